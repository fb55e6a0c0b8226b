/*
 * Checked exception that carries the details of a failed WWS call: the operation, order number,
 * ATM codes, call time, elapsed milliseconds, result text, message, user, context and simulation
 * flag. The simulated connector creates it empty and fills it through the setters from the call's
 * log, copying only non-empty values, so any field may be null. The three constructors cover calls
 * with every field, without the order number, or without the ATM codes.
 */
package it.keyclient.atm.wws.AurigaWwsExceptions;

import java.util.Date;

public class AurigaWwsException extends Exception 
{
	private String operation;
	private String numOrdAss;
	private Long elapsedTime;
	private Date dtCall;
	private String result;
	/**
	 * getMessage below overrides Throwable's, so this field, not a detail message, is what
	 * getMessage and toString show.
	 */
	private String message;
	private String user;
	private String codAbi;
	private String codAtm;
	private String context;
	private String isSimulation;
	
	/**
	 * No constructor sets this field, so it stays null until setEsitoChiamata is called.
	 */
	private String esitoChiamata;
	
	public AurigaWwsException() 
	{
        // No detail message is passed to Throwable, and every field starts null.
        super();
    }
		
	public AurigaWwsException(String operation,String numOrdAss,Long elapsedTime,Date dtCall,String result,String message,String user,String codAbi,String codAtm,String context,String isSimulation) 
	{
        super();
        this.operation = operation;
        this.numOrdAss=numOrdAss;
        this.elapsedTime=elapsedTime;
        this.dtCall=dtCall;
        this.result=result;
        this.message=message;
        this.user=user;
        this.codAbi=codAbi;
        this.codAtm=codAtm;
        this.context=context;
        this.isSimulation=isSimulation;
    }
	
	// Costruttore senza l'id univoco dell'ordine di assistenza
	public AurigaWwsException(String operation,Long elapsedTime,Date dtCall,String result,String message,String user,String codAbi,String codAtm,String context,String isSimulation) 
	{
        // numOrdAss is left null.
        super();
        this.operation = operation;
        this.elapsedTime=elapsedTime;
        this.dtCall=dtCall;
        this.result=result;
        this.message=message;
        this.user=user;
        this.codAbi=codAbi;
        this.codAtm=codAtm;
        this.context=context;
        this.isSimulation=isSimulation;
    }
	
	// Costruttore senza il codAbi e il codAtm
	public AurigaWwsException(String operation,String numOrdAss,Long elapsedTime,Date dtCall,String result,String message,String user,String context,String isSimulation) 
	{
        // codAbi and codAtm are left null.
        super();
        this.operation = operation;
        this.numOrdAss=numOrdAss;
        this.elapsedTime=elapsedTime;
        this.dtCall=dtCall;
        this.result=result;
        this.message=message;
        this.user=user;
        this.context=context;
        this.isSimulation=isSimulation;
    }

	public String getOperation() 
	{
		return operation;
	}

	public void setOperation(String operation) 
	{
		this.operation = operation;
	}

	public String getNumOrdAss() 
	{
		return numOrdAss;
	}

	public void setNumOrdAss(String numOrdAss) 
	{
		this.numOrdAss = numOrdAss;
	}

	/**
	 * In the simulated connector this is the end time minus the start milliseconds recorded in the
	 * log.
	 */
	public Long getElapsedTime() 
	{
		return elapsedTime;
	}

	public void setElapsedTime(Long elapsedTime) 
	{
		this.elapsedTime = elapsedTime;
	}

	public Date getDtCall() 
	{
		return dtCall;
	}

	public void setDtCall(Date dtCall) 
	{
		this.dtCall = dtCall;
	}

	/**
	 * In the simulated connector, a failure with code "1" gives "KO. codAuriga: 1".
	 */
	public String getResult() 
	{
		return result;
	}

	public void setResult(String result) 
	{
		this.result = result;
	}

	/**
	 * Overrides Throwable.getMessage and returns the field, not the Throwable detail message.
	 */
	public String getMessage() 
	{
		return message;
	}

	public void setMessage(String message) 
	{
		this.message = message;
	}

	public String getUser() 
	{
		return user;
	}

	public void setUser(String user) 
	{
		this.user = user;
	}

	public String getCodAbi() 
	{
		return codAbi;
	}

	public void setCodAbi(String codAbi) 
	{
		this.codAbi = codAbi;
	}

	public String getCodAtm() 
	{
		return codAtm;
	}

	public void setCodAtm(String codAtm) 
	{
		this.codAtm = codAtm;
	}

	/**
	 * The simulated connector sets "S" for assistance-order calls and "N" for ATM registry calls.
	 */
	public String getContext() 
	{
		return context;
	}

	public void setContext(String context) 
	{
		this.context = context;
	}

	/**
	 * This is a String flag, not a boolean, and the simulated connector sets "S".
	 */
	public String getIsSimulation() 
	{
		return isSimulation;
	}

	public void setIsSimulation(String isSimulation) 
	{
		this.isSimulation = isSimulation;
	}

	public String getEsitoChiamata() 
	{
		return esitoChiamata;
	}

	public void setEsitoChiamata(String esitoChiamata) 
	{
		this.esitoChiamata = esitoChiamata;
	}
	
}
