package it.keyclient.atm.bl;

import java.math.BigDecimal;

public class ListinoFornitoriBL {

	/**
	 * Parses Italian number format. Dots are dropped as thousands separators, then the comma
	 * becomes the decimal point. For example "12,5" gives 12.5, which is valid, and "1.000,5"
	 * gives 1000.5, which is rejected. The range 0 to 1000 is accepted, both ends included. Null
	 * or non-numeric text throws instead of returning false.
	 */
	public boolean checkValoreSLA(String stringaValoreSla)
	{
		stringaValoreSla = stringaValoreSla.replace(".", "");
		stringaValoreSla = stringaValoreSla.replace(",", ".");
		
		BigDecimal numValoreSla = new BigDecimal(stringaValoreSla);
		// Se il valore del campo SLA è minore di 0 la validazione del numero non va bene, quindi restituisco un valore falso 
		if (numValoreSla.compareTo(new BigDecimal("0.0")) < 0)
		{
			return false;
		}
		
		// Se il valore del campo SLA è maggiore di 1000 la validazione del numero non va bene, quindi restituisco un valore falso 
		if (numValoreSla.compareTo(new BigDecimal("1000.0")) > 0)
		{
			return false;
		}
		
		return true;
	}
	
}
