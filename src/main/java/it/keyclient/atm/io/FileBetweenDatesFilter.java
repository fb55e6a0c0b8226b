package it.keyclient.atm.io;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;

/**
 * Implementazione di un Filtro Java che permette di ottenere solo i file
 * modificati in un periodo (DataInizio e DataFine).
 */
public class FileBetweenDatesFilter
    implements FileFilter {

    private Date DataInizio;
    private Date DataFine;

    public FileBetweenDatesFilter() {

    }

    /**
     * True se il file specificato appartiene all'intervallo temporale di date.
     *
     */
    @Override
    public boolean accept(File file) {
      // If either bound is unset, no file is accepted. Both bounds are inclusive.
      if ((this.DataInizio != null) && (this.DataFine != null)) {
        //portiamo la data di fine alle 23:59:59 in modo da comprendere anche i file
        //salvati nella data fine dopo le 00:00
        Date fine = new Date(this.DataFine.getTime());
        fine.setHours(23);
        fine.setMinutes(59);
        fine.setSeconds(59);

        long UltimaModifica = file.lastModified();
        Date dataUltimaModifica = new Date(UltimaModifica);

        if (this.DataInizio.compareTo(dataUltimaModifica) <= 0) {
          if (fine.compareTo(dataUltimaModifica) >= 0) {
            return true;
          }
          else {
            return false;
          }

        }
        else {
          return false;
        }

      }
      else {
        return false;
      }
    }

    public Date getDataInizio() {
      return DataInizio;
    }

    public void setDataInizio(Date dataInizio) {
      DataInizio = dataInizio;
    }

    public Date getDataFine() {
      return DataFine;
    }

    public void setDataFine(Date dataFine) {
      DataFine = dataFine;
    }
}
