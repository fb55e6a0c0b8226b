/*
 * Lists, filters, pages, downloads and deletes uploaded files kept under three root directories
 * read from configuration, turning each file into a bean that holds its name, size in KB and
 * modification time. eseguiRicercaFilesUpload picks a listing method by upload type. That method
 * walks the folder layout for the type and hands each folder to getFilesInDir, which applies the
 * file-name pattern, the abi/anno/mese template and the user's abi authorization before it builds
 * beans. The merged list is then sliced into the requested page. The filter fields are instance
 * state read by every listing method, so the setters must run before the search; a new instance
 * has no filters. Download and delete resolve a path under the matching root and refuse any file
 * whose canonical path lies outside it.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.constants.AtmConst;
import it.keyclient.atm.config.AppConfig.TIPO_FILE_UPLOAD;
import it.keyclient.atm.config.ConfigTable;
import it.keyclient.atm.dataaccess.custom.UploadedFileBean;
import it.keyclient.atm.dataaccess.custom.UploadedObjectBean;
import it.keyclient.atm.dataaccess.custom.UploadedReportBean;
import it.keyclient.atm.dataaccess.custom.UploadedReportProdSlaBean;
import it.keyclient.atm.security.Utente;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.io.ResponseOutData;
import it.softeam.weblibrary.util.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Each instance reads its root directories and templates from ConfigTable once, in the
 * constructor, so a configuration change is seen only by instances created after it.
 */
public class UploadedFileBl {
    
    /**
     * Root for marketing files (one subfolder per abi) and for anomaly reports (laid out as
     * abi/reportsSla/anno). It is also the only root that deleteFile and the occupied-space
     * methods work on.
     */
    private File UploadDirAnom = null;
    /**
     * Root for production reports; whether it holds per-abi subfolders or one flat folder depends
     * on splitUploadDirProd.
     */
    private File UploadDirProd = null;
    /**
     * Root for SLA reports, which are scanned as one flat folder; getLogErroriAnom also looks up
     * the weekly error log here.
     */
    private File UploadDirSla = null;
    /**
     * True only when ATM_REPPROD_SPLIT is exactly "S" (case-sensitive). It switches
     * production-report listing and download between per-abi subfolders and a flat folder.
     */
    private boolean splitUploadDirProd = false;
    /**
     * Filename templates that may contain %ANNO%, %MESE%, %ABI% and %ABI_ERRORI_ANOM%.
     * prepareFileTemplate turns them into regular expressions, so any regex metacharacters already
     * in the configured text keep their regex meaning.
     */
    private String tmplUploadProdFile = "";
    private String tmplUploadSlaFile = "";
    /**
     * Text inserted in place of %ABI_ERRORI_ANOM%, whatever the other filters are.
     */
    private String tmplUploadSlaFileErrAnomAbi = "";
    private File TempDir = null;
    /**
     * An empty abiFilter, annoFilter or meseFilter means no restriction. abiFilter and annoFilter
     * also act as exact folder names when folders are walked, and all three are pasted into the
     * templates.
     */
    private String abiFilter = "";
    private String annoFilter = "";
    private String meseFilter = "";
    /**
     * Holds a regex fragment already built by setNomeFileFilter, not the raw text the user typed;
     * an empty value disables name filtering.
     */
    private String nomeFileFilter = "";
    /**
     * Placeholder tokens, replaced literally with String.replace and not as regular expressions.
     */
    private String annoTemplate = "%ANNO%";
    private String meseTemplate = "%MESE%";
    private String abiTemplate = "%ABI%";
    private String abiErroriAnomTemplate = "%ABI_ERRORI_ANOM%";
    
    // log4j
	protected static Logger logger = Logger.getLogger("it.keyclient.atm");
    
    /**
     * Any exception while reading the configuration keys or building the File objects is logged
     * and replaced with a generic Exception, so a caller cannot tell which key failed.
     */
    public UploadedFileBl() throws Exception {
        
        try {
            UploadDirAnom = new File(ConfigTable.get("ATM_OTO_DIR"));
            UploadDirProd = new File(ConfigTable.get("ATM_REPPROD_DIR"));
            UploadDirSla = new File(ConfigTable.get("ATM_REPSLA_DIR"));
            String tmpAtmRepProdDirSplit = ConfigTable.get("ATM_REPPROD_SPLIT");
            tmplUploadProdFile = ConfigTable.get("ATM_REPPROD_TMPL");
            tmplUploadSlaFile = ConfigTable.get("ATM_REPSLA_TMPL");
            tmplUploadSlaFileErrAnomAbi = ConfigTable.get("REPSLA_ANOM_ERR_ABI");
            // Only the exact string "S" enables split mode; "s", "Y" or any other value leaves it
            // off.
            if(tmpAtmRepProdDirSplit.equals("S")) {
                splitUploadDirProd = true;
            } else {
                splitUploadDirProd = false;
            }    
            
            TempDir = new File(ConfigTable.get("ATM_OTO_TEMP_DIR"));
            
        } catch(Exception exc) {
            logger.fatal("Errore durante il recupero delle directory di upload files");
            logger.fatal(exc);
            throw new Exception("impossibile procedere con il recupero dei files");
        }
        
    }
    
    public String getAbiFilter() {
        return this.abiFilter;
    }

    public void setAbiFilter(String abiFilter) {
        this.abiFilter = abiFilter;
    }

    public String getAnnoFilter() {
        return annoFilter;
    }

    public void setAnnoFilter(String annoFilter) {
        this.annoFilter = annoFilter;
    }

    public String getMeseFilter() {
        return meseFilter;
    }

    public void setMeseFilter(String meseFilter) {
        this.meseFilter = meseFilter;
    }

    public String getNomeFileFilter() {
        return nomeFileFilter;
    }

    public void setNomeFileFilter(String nomeFileFilter) {
		// Null or empty input is ignored and leaves any previous filter in place, so this setter
		// cannot clear a filter once one is set.
		if(StringUtil.isNotEmpty(nomeFileFilter)) {
			nomeFileFilter = nomeFileFilter.toLowerCase();
			// The text is quoted so it matches literally, and then each wildcard closes the quote,
			// inserts a regex token and reopens it. For example "ab?%" becomes \Qab\E.\Q\E.*\Q\E:
			// "ab", then any one character, then anything.
			nomeFileFilter = Pattern.quote(nomeFileFilter).replace("?", "\\E.\\Q").replace("%", "\\E.*\\Q");
			this.nomeFileFilter = nomeFileFilter;
		}
    }
    
    
    /****
     * Effettua la ricerca dei files in base al tipo
     * @param pagination
     * @param utente
     * @param tipo_file_upload
     * @return Pagination
     * @throws it.softeam.weblibrary.BusinessException
     */
    public Pagination eseguiRicercaFilesUpload (Pagination pagination, Utente utente, TIPO_FILE_UPLOAD tipo_file_upload) throws BusinessException {  
        // Starts empty, so a type that matches none of the four branches produces a page with zero
        // records rather than an error.
        List<UploadedObjectBean> listaFile = new ArrayList<UploadedObjectBean>();
        int size;
    
        try {
            
            if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.MARKETING)) {
                listaFile = getElencoFileUploadati(utente);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_ANOMALIE)) {
                listaFile = getElencoReport(utente);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD)) {
                listaFile = getElencoReportProd(utente);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_SLA)) {
                listaFile = getElencoReportSla(utente);
            }

            // A null list makes the whole search return null in place of the Pagination.
            if(listaFile == null) {
                return null;
            }

            // Page count is rounded up. With 23 files and a page size of 10, 23/10 gives 2 and the
            // remainder of 3 adds one, so 3 pages. A page size of zero throws an
            // ArithmeticException, which ends up as the BusinessException below.
            int defaultPageSize = pagination.getPageSize();
            size = listaFile.size();
            int pageCount = size / defaultPageSize;
            if(size % defaultPageSize != 0) {
                pageCount++;
            }
            pagination.setRecordCount(size);
            pagination.setPageCount(pageCount);
            pagination.setPageSize(defaultPageSize);

            // Positions are 1-based and inclusive. For page 2 with size 10, rangeMin = 10*(2-1)+1
            // = 11 and rangeMax = 20. A page past the end gives an empty result list.
            int rangeMin = pagination.getPageSize() * (pagination.getPage() - 1) + 1;
            int rangeMax = rangeMin + pagination.getPageSize() - 1;
            List<UploadedObjectBean> listaRecordInPagina = getRecordsByPage(listaFile, rangeMin, rangeMax);

            pagination.setResults(listaRecordInPagina);

            return pagination;

        } 
        catch(Exception exc) {
            // The cause is neither attached nor logged here, so the listing methods' own fatal log
            // entries are the only record of what failed.
            throw new BusinessException("Impossibile eseguire ricerca files");
        }
    }

    /**
     * Preleva l'elenco di tutti i files presenti all'interno della main dir (ATM_OTO_DIR)
     * @return  List
     * @throws java.lang.Exception
     */
    public List<UploadedObjectBean> getElencoFileUploadati(Utente utente) throws Exception {
    
        List<UploadedObjectBean> listaFile = new ArrayList<UploadedObjectBean>();
        List<UploadedObjectBean> lista;
        
        try {
            
            // Recupero tutte le sottocartelle
            String[] sottoDirectories = UploadDirAnom.list(new FilenameFilter() {
                @Override
                public boolean accept(File current, String name) {
                    File file = new File(current,name);
                    boolean isDir = file.isDirectory();
                    // se il filtro non e' settato li prendo tutti (solo se sono directory)
                    if (StringUtil.isEmpty(abiFilter)) return isDir;
                    if (file.getName().equals(abiFilter)) return true;
                    return false;
                }
            });

            // Le ordino in modo alfabetico
            Arrays.sort(sottoDirectories);

            // Recupero i files all'interno di ogni sottocartella
            for(String subDir : sottoDirectories) {
                File subDirObj = new File(UploadDirAnom, subDir);
                // The folder name becomes the bean's abi. Marketing folders have no year level, so
                // anno and mese are passed as null.
                lista = this.getFilesInDir(subDirObj, subDirObj.getName(), null, null, utente, TIPO_FILE_UPLOAD.MARKETING);
                if(lista != null) {
                    listaFile.addAll(lista);
                }
            }

            return listaFile;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare i files sezione marketing. AbiFilter=" + this.abiFilter, exc);
            // The original exception is logged with the abi filter, and callers receive only a new
            // Exception carrying the message.
            throw new Exception("Impossibile ricavare i files sezione marketing. AbiFilter=" + this.abiFilter);
        }
    }
	
	
    /**
     * Preleva l'elenco di tutti i report presenti all'interno della main dir (ATM_OTO_DIR)
     * @return  List
     * @throws java.lang.Exception
     */
    public List<UploadedObjectBean> getElencoReport(Utente utente) throws Exception {
    
        List<UploadedObjectBean> listaFile = new ArrayList<UploadedObjectBean>();
        List<UploadedObjectBean> lista;
        
        try {
            
            logger.info("Inizio getElencoReport");
            
            // Recupero tutte le sottocartelle
            String[] sottoDirectories = UploadDirAnom.list(new FilenameFilter() {
                @Override
                public boolean accept(File current, String name) {
                    File file = new File(current,name);
                    boolean isDir = file.isDirectory();
                    // se il filtro non e' settato li prendo tutti (solo se sono directory)
                    if (StringUtil.isEmpty(abiFilter)) return isDir;
                    if (file.getName().equals(abiFilter)) return true;
                    return false;
                }
            });

            // File.list returns null when the root is not a directory or cannot be read; these
            // branches only log the outcome, and the null case is skipped below.
            if(sottoDirectories == null) {
                logger.info("Non ho ricavato alcuna sottodirectory abi. Abifilter=" + this.abiFilter);
            } else if(sottoDirectories.length == 0) {
                logger.info("Non ho ricavato alcuna sottodirectory abi. Size = 0, Abifilter=" + this.abiFilter);
            } else {
                logger.info("Ho ricavato delle sottodirectory abi. Il numero di sottodir abi ricavate e' " + sottoDirectories.length + ". Abifilter=" + this.abiFilter);
            }
            
            if(sottoDirectories != null) {

                // Le ordino in modo alfabetico
                Arrays.sort(sottoDirectories);

                // Recupero i files all'interno di ogni sottocartella
                for(String subDirAbi : sottoDirectories) {

                    // Builds the layout ATM_OTO_DIR/abi/reportsSla/. Each matching year folder
                    // inside it is then listed, and backslashes are rewritten to slashes before
                    // the File is created.
                    String pathSubDir = UploadDirAnom.getAbsolutePath() + "//" + subDirAbi + "//" + "reportsSla" + "//";
                    pathSubDir = pathSubDir.replace("\\", "//");

                    logger.info("pathSubDirAbi: " + pathSubDir);
                    File objSubDirAbi = new File(pathSubDir);

                    // Same rule as the abi level: with no annoFilter every year subdirectory is
                    // taken; otherwise only the entry whose name equals annoFilter.
                    String[] sottoDirAnno = objSubDirAbi.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File current, String name) {
                            File file = new File(current,name);
                            boolean isDir = file.isDirectory();
                            // se il filtro non e' settato li prendo tutti (solo se sono directory)
                            if (StringUtil.isEmpty(annoFilter)) return isDir;
                            if (file.getName().equals(annoFilter)) return true;
                            return false;
                        }
                    });

                    if(sottoDirAnno == null) {
                        logger.info("Non ho ricavato alcuna sottodirectory anno, per l'abi=" + subDirAbi + ". Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                    } else if(sottoDirAnno.length == 0) {
                        logger.info("Non ho ricavato alcuna sottodirectory anno, per l'abi=" + subDirAbi + " (size = 0). Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                    } else {
                        logger.info("Ho ricavato delle sottodirectory anno, per l'abi=" + subDirAbi + ". Il numero di sottodir anno ricavate e' " + sottoDirAnno.length + ". Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                    }

                    if(sottoDirAnno != null) {

                        for(String singleSubDirAnno : sottoDirAnno) {
                            File subDirObj = new File(pathSubDir, singleSubDirAnno);

                            // Passes the abi and year folder names so that each UploadedReportBean
                            // records where the file was found; no month filter applies to anomaly
                            // reports.
                            lista = this.getFilesInDir(subDirObj, subDirAbi, singleSubDirAnno, null, utente, TIPO_FILE_UPLOAD.REPORT_ANOMALIE);
                            if(lista != null) {
                                listaFile.addAll(lista);
                            }
                        }
                    }
                }
            }
            
            logger.info("Fine getElencoReport");
            return listaFile;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare i report caricati", exc);

            throw new Exception("Impossibile ricavare i report caricati");
        }
    }
    
    /**
     * Preleva l'elenco di tutti i report di produzione caricati
     * @return  List
     * @throws java.lang.Exception
     */
    public List<UploadedObjectBean> getElencoReportProd(Utente utente) throws Exception {
    
        List<UploadedObjectBean> listaFile = new ArrayList<UploadedObjectBean>();
        List<UploadedObjectBean> lista;
        
        try {
            
            logger.info("Inizio getElencoReportProd");
            
            // A seconda che siano divise le sottodir abi o meno cambia il metodo di recupero
            if(this.splitUploadDirProd == true) {
                
                String[] sottoDirectories = UploadDirProd.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File current, String name) {
                        File file = new File(current,name);
                        boolean isDir = file.isDirectory();
                        // se il filtro non e' settato li prendo tutti (solo se sono directory)
                        if (StringUtil.isEmpty(abiFilter)) return isDir;
                        if (file.getName().equals(abiFilter)) return true;
                        return false;
                    }
                });

                if(sottoDirectories == null) {
                    logger.info("Non ho ricavato alcuna sottodirectory abi. Abifilter=" + this.abiFilter);
                } else if(sottoDirectories.length == 0) {
                    logger.info("Non ho ricavato alcuna sottodirectory abi. Size = 0, Abifilter=" + this.abiFilter);
                } else {
                    logger.info("Ho ricavato delle sottodirectory abi. Il numero di sottodir abi ricavate e' " + sottoDirectories.length + ". Abifilter=" + this.abiFilter);
                }

                if(sottoDirectories != null) {

                    Arrays.sort(sottoDirectories);

                    for(String subDirAbi : sottoDirectories) {
                        
                        // Controllo se si e' autorizzati ad accedere a questo Abi
                        if(new ReportProdSlaBL().IsAutorizzatoAbi(utente, subDirAbi)) {
                        
                            String pathSubDir = UploadDirProd.getAbsolutePath() + "//" + subDirAbi + "//" + "reportsProd" + "//";
                            pathSubDir = pathSubDir.replace("\\", "//");

                            logger.info("pathSubDirAbi: " + pathSubDir);
                            File objSubDirAbi = new File(pathSubDir);

                            String[] sottoDirAnno = objSubDirAbi.list(new FilenameFilter() {
                                @Override
                                public boolean accept(File current, String name) {
                                    File file = new File(current,name);
                                    boolean isDir = file.isDirectory();
                                    // se il filtro non e' settato li prendo tutti (solo se sono directory)
                                    if (StringUtil.isEmpty(annoFilter)) return isDir;
                                    if (file.getName().equals(annoFilter)) return true;
                                    return false;
                                }
                            });

                            if(sottoDirAnno == null) {
                                logger.info("Non ho ricavato alcuna sottodirectory anno, per l'abi=" + subDirAbi + ". Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                            } else if(sottoDirAnno.length == 0) {
                                logger.info("Non ho ricavato alcuna sottodirectory anno, per l'abi=" + subDirAbi + " (size = 0). Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                            } else {
                                logger.info("Ho ricavato delle sottodirectory anno, per l'abi=" + subDirAbi + ". Il numero di sottodir anno ricavate e' " + sottoDirAnno.length  + ". Abifilter=" + this.abiFilter + ", annoFilter=" + this.annoFilter);
                            }

                            if(sottoDirAnno != null) {

                                for(String singleSubDirAnno : sottoDirAnno) {
                                    File subDirObj = new File(pathSubDir, singleSubDirAnno);

                                    // The folder names are passed as abi and anno for logging
                                    // only. The filename template is still built from the
                                    // instance's abiFilter, annoFilter and meseFilter fields.
                                    lista = this.getFilesInDir(subDirObj, subDirAbi, singleSubDirAnno, this.meseFilter, utente, TIPO_FILE_UPLOAD.REPORT_PROD);
                                    if(lista != null) {
                                        listaFile.addAll(lista);
                                    }
                                }
                            }
                        }
                    }
                }
                
            } else {
             
                // Se non sono divise per sottodir abi
                // Recupera i files per abi solo a partire dal nome
                lista = this.getFilesInDir(UploadDirProd, this.abiFilter, this.annoFilter, this.meseFilter, utente, TIPO_FILE_UPLOAD.REPORT_PROD);
                if(lista != null) {
                    listaFile.addAll(lista);
                }
            }
            
            logger.info("Fine getElencoReportProd");
            return listaFile;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare i report caricati", exc);

            throw new Exception("Impossibile ricavare i report caricati");
        }
    }
    
    /**
     * Preleva l'elenco di tutti i report di sla/numero gruppi di errori anom caricati
     * @return  List
     * @throws java.lang.Exception
     */
    public List<UploadedObjectBean> getElencoReportSla(Utente utente) throws Exception {
    
        List<UploadedObjectBean> listaFile = new ArrayList<UploadedObjectBean>();
        List<UploadedObjectBean> lista;
        
        try {
            
            logger.info("Inizio getElencoReportSla");
            
            // SLA reports are always flat in UploadDirSla; selection depends only on the filename
            // template, the name filter and the per-file authorization.
            lista = this.getFilesInDir(UploadDirSla, this.abiFilter, this.annoFilter, this.meseFilter, utente, TIPO_FILE_UPLOAD.REPORT_SLA);
            if(lista != null) {
                listaFile.addAll(lista);
            }
          
            
            logger.info("Fine getElencoReportSla");
            return listaFile;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare i report caricati", exc);

            throw new Exception("Impossibile ricavare i report caricati");
        }
    }
    
    
    
    /**
     * Preleva l'elenco dei files all'interno di una directory
     * @param   dir
     * @return  List of UploadedObjectBean
     * @throws  java.lang.Exception
     */
    public List<UploadedObjectBean> getFilesInDir(File dir, String abiFilter, String annoFilter, String meseFilter, Utente utente, TIPO_FILE_UPLOAD tipo_file_upload) throws Exception {

        List<UploadedObjectBean> elencoFileBean = new ArrayList<UploadedObjectBean>();
        // Built lazily from the first matching file and then reused for the rest of this call,
        // because the filters it depends on do not change during the loop.
        String finalTemplateUploadFile = "";
        
        try {
            
            // Returns null rather than an empty list when the path is missing or is a file; every
            // caller in this class skips a null result.
            if(!dir.isDirectory()) {
                return null;
            }
            
            File[] listaFiles = dir.listFiles();
            
            // Ordino l'esito per nome file
            FileByNameComparatorBl comparatore = new FileByNameComparatorBl();
            comparatore.setOrder("asc");
            Arrays.sort(listaFiles, comparatore);

            for(File f : listaFiles) {
                // Subdirectories are skipped; only regular files directly inside the folder are
                // listed, with no recursion.
                if(f != null) {
                    if(f.isFile()) {
                        
                        // The name filter applies first to every upload type, before any
                        // type-specific test.
                        if(this.isOkForFilenameFilter(f.getName())) {
                            
                            UploadedObjectBean fileBean = new UploadedObjectBean();
                        
                            if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.MARKETING)) {
                                
                                fileBean = this.getUploadedFileBeanFromFile(f, abiFilter);
                                
                            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_ANOMALIE)) {
                                
                                fileBean = this.getUploadedReportBeanFromFile(f, abiFilter, annoFilter);
                                
                            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD)) {
                                
                                // Preparo il template ATM_REPPROD_TMPL con i parametri passati in input
                                if(StringUtil.isEmpty(finalTemplateUploadFile)) {
                                    finalTemplateUploadFile = this.prepareFileTemplate(tmplUploadProdFile);
                                }
                                
                                // The filename has to contain a match of the template regex,
                                // compared in lower case. Files that fail are dropped by setting
                                // the bean to null.
                                if(this.isOkForAbiMeseAnnoFilter(f.getName(), finalTemplateUploadFile)) {
                                    
                                    String codAbiFromName = new ReportProdBL().getAbiFromReportFilename(f.getName());
                                    
                                    // Faccio effettuare il controllo di abi autorizzati solo se riesco a verificare cosa ci si aspettava di trovare nel nome file
                                    if(StringUtil.isEmpty(codAbiFromName) || new ReportProdSlaBL().IsAutorizzatoAbi(utente, codAbiFromName)) {
                                        // Prod and SLA beans take abi, year, month and day from
                                        // the filename, not from the folder they were found in.
                                        fileBean = this.getUploadedRepProdSlaBeanFromFile(f, TIPO_FILE_UPLOAD.REPORT_PROD);
                                    } else {
                                        fileBean = null;
                                    }
                                } else {
                                    fileBean = null;
                                }
                                
                            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_SLA)) {
                                
                                // Preparo il template ATM_REPSLA_TMPL con i parametri passati in input
                                if(StringUtil.isEmpty(finalTemplateUploadFile)) {
                                    finalTemplateUploadFile = this.prepareFileTemplate(tmplUploadSlaFile);
                                }
                                
                                if(this.isOkForAbiMeseAnnoFilter(f.getName(), finalTemplateUploadFile)) {
                                    
                                    // Same flow as production reports, but the abi is parsed with
                                    // ReportSlaBL's filename rules.
                                    String codAbiFromName = new ReportSlaBL().getAbiFromReportFilename(f.getName());
                                    
                                    // Faccio effettuare il controllo di abi autorizzati solo se riesco a verificare cosa ci si aspettava di trovare nel nome file
                                    if(StringUtil.isEmpty(codAbiFromName) || new ReportProdSlaBL().IsAutorizzatoAbi(utente, codAbiFromName)) {
                                        fileBean = this.getUploadedRepProdSlaBeanFromFile(f, TIPO_FILE_UPLOAD.REPORT_SLA);
                                    } else {
                                        fileBean = null;
                                    }
                                } else {
                                    fileBean = null;
                                } 
                            }
                            // A null bean marks a file rejected by the template or authorization
                            // test; it is left out without an error.
                            if(fileBean != null) {
                                elencoFileBean.add(fileBean);
                            }
                        } // fine if filtro filename
                    }
                }
            }
            
            return elencoFileBean;

        } catch(Exception exc) {
            // Any failure while listing or building a bean aborts the whole folder; it is logged
            // with the path and rethrown with a message that names only the abi.
            logger.fatal("Impossibile ricavare i files all'interno della directory: " + dir + ", abi: " + abiFilter, exc);
            throw new Exception("Impossibile ricavare i files per l'abi: " + abiFilter);    
        }
    }
    
    /**
     * @param filename
     * @return true/false
     */
    public boolean isOkForFilenameFilter(String filename) {
    
        // With no name filter every file passes, including one with an empty name.
        if(StringUtil.isEmpty(this.nomeFileFilter)) {
            return true;
        }
        
        if(StringUtil.isEmpty(filename)) {
            return false;
        }

        // Lower-casing matches setNomeFileFilter, which stored a lower-case pattern, so the
        // comparison ignores case. The surrounding ".*" turns String.matches, which needs a
        // whole-string match, into a search anywhere in the name. For example, the pattern from
        // "ab?%" matches "xxab1.csv".
        filename = filename.toLowerCase();
        if(filename.matches(".*" + this.nomeFileFilter + ".*")) {
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * @param originalTemplateUploadFile
     * @return String finalTemplateFile
     */
    private String prepareFileTemplate(String originalTemplateUploadFile) {
    
        // Each placeholder gets the filter value or a digit pattern. For example,
        // "rep_%ABI%_%ANNO%%MESE%" with only annoFilter set to a four-digit year becomes
        // "rep_[0-9]{5}_" + that year + "[0-9]{2}". Filter values are inserted unescaped, so they
        // take part in the regex.
        String finalTemplateFile = originalTemplateUploadFile;
        
        // %ANNO% 
        if(this.annoFilter != null && !this.annoFilter.isEmpty()) {
            finalTemplateFile = finalTemplateFile.replace(this.annoTemplate,this.annoFilter);
        } else {
            finalTemplateFile = finalTemplateFile.replace(this.annoTemplate,"[0-9]{4}");
        }
        
        // %MESE%
        if(this.meseFilter != null && !this.meseFilter.isEmpty()) {
            finalTemplateFile = finalTemplateFile.replace(this.meseTemplate,this.meseFilter);
        } else {
            finalTemplateFile = finalTemplateFile.replace(this.meseTemplate,"[0-9]{2}");
        }
        
        // %ABI%
        if(this.abiFilter != null && !this.abiFilter.isEmpty()) {
            finalTemplateFile = finalTemplateFile.replace(this.abiTemplate,this.abiFilter);
        } else {
            finalTemplateFile = finalTemplateFile.replace(this.abiTemplate,"[0-9]{5}");
        }
        
        // %ABI_ERRORI_ANOM%
        finalTemplateFile = finalTemplateFile.replace(this.abiErroriAnomTemplate, this.tmplUploadSlaFileErrAnomAbi);

        return finalTemplateFile;
    }
    
    
    /**
     * @param filename
     * @param finalTemplateUploadFile
     * @return true/false
     */
    public boolean isOkForAbiMeseAnnoFilter(String filename, String finalTemplateUploadFile) {
    
        // Both the name and the template are lower-cased, so template letters match regardless of
        // case. The ".*" on each side lets the template match anywhere in the name.
        if(StringUtil.isEmpty(filename)) {
            return false;
        }

        filename = filename.toLowerCase();
        if(filename.toLowerCase().matches(".*" + finalTemplateUploadFile.toLowerCase() + ".*")) {
            return true;
        } else {
            return false;
        }
    }
    
    
    /**
     * 
     * @param f
     * @param codAbi
     * @return UploadedFileBean
     * @throws BusinessException
     */
    public UploadedFileBean getUploadedFileBeanFromFile(File f, String codAbi) throws BusinessException {
    
        String filename = "";
        // A new SimpleDateFormat is created on each call rather than held in a field.
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            
            if(f == null) {
                throw new BusinessException("File nullo.");
            }

            filename = f.getName();

            UploadedFileBean fileBean = new UploadedFileBean();
            fileBean.setCodAbi(codAbi);
            
            // Size in KB with three decimals: 1536 bytes gives 1536/1024 = 1.5, formatted as
            // "1.500" (String.format uses the default locale's decimal separator). An empty file
            // skips the division and gets the literal "0.000".
            if(f.length() != 0) {
                Float kilobytesFactor = new Float(1024);
                fileBean.setDimensioni(String.format("%.3f", f.length() / kilobytesFactor.floatValue()));
            } else {
                fileBean.setDimensioni("0.000");
            }
            
            fileBean.setNomeFile(f.getName());
            // lastModified gives epoch milliseconds as a long, which DateFormat.format(Object)
            // accepts as a Number.
            fileBean.setDtModifica(fmt.format(f.lastModified()));

            return fileBean;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare l'oggetto UploadedFileBean per l'abi=" + codAbi + ", filename=" + filename, exc);
            throw new BusinessException("Impossibile ricavare l'oggetto UploadedFileBean per l'abi=" + codAbi + ", filename=" + filename);
        }
    }
    
    /**
     * 
     * @param f
     * @param codAbi
     * @param anno
     * @return UploadedReportBean
     * @throws BusinessException
     */
    public UploadedReportBean getUploadedReportBeanFromFile(File f, String codAbi, String anno) throws BusinessException {
    
        String filename = "";
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            
            if(f == null) {
                throw new BusinessException("File nullo.");
            }

            filename = f.getName();

            UploadedReportBean fileBean = new UploadedReportBean();
            fileBean.setCodAbi(codAbi);
            
            if(f.length() != 0) {
                Float kilobytesFactor = new Float(1024);
                fileBean.setDimensioni(String.format("%.3f", f.length() / kilobytesFactor.floatValue()));
            } else {
                fileBean.setDimensioni("0.000");
            }
            
            fileBean.setNomeFile(f.getName());
            fileBean.setDtModifica(fmt.format(f.lastModified()));
            // The year comes from the folder the file was found in, as passed by getElencoReport.
            fileBean.setAnno(anno);

            return fileBean;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare l'oggetto UploadedReportBean per l'abi=" + codAbi + ", filename=" + filename, exc);
            throw new BusinessException("Impossibile ricavare l'oggetto UploadedReportBean per l'abi=" + codAbi + ", filename=" + filename);
        }
    }
    
    
    /**
     * @param f
     * @param tipoFile
     * @return UploadedReportProdSlaBean
     * @throws BusinessException
     */
    public UploadedReportProdSlaBean getUploadedRepProdSlaBeanFromFile(File f, TIPO_FILE_UPLOAD tipoFile) throws BusinessException {
    
        String filename = "";
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        ReportProdSlaBL reportProdSlaBl;
        // Any type other than REPORT_PROD, including REPORT_SLA, gets the ReportSlaBL filename
        // parser.
        if(tipoFile == TIPO_FILE_UPLOAD.REPORT_PROD) {
            reportProdSlaBl = new ReportProdBL();
        } else {
            reportProdSlaBl = new ReportSlaBL();
        }

        try {
            
            if(f == null) {
                throw new BusinessException("File nullo.");
            }

            filename = f.getName();

            UploadedReportProdSlaBean fileBean = new UploadedReportProdSlaBean(tipoFile);
            
            // Ricavo da filename abi anno mese e giorno
            fileBean.setCodAbi(reportProdSlaBl.getAbiFromReportFilename(filename, false));
            fileBean.setAnno(reportProdSlaBl.getAnnoFromReportFilename(filename, false));
            fileBean.setMese(reportProdSlaBl.getMeseFromReportFilename(filename, false));
            fileBean.setGiorno(reportProdSlaBl.getGiornoFromReportFilename(filename, false));
            
            if(f.length() != 0) {
                Float kilobytesFactor = new Float(1024);
                fileBean.setDimensioni(String.format("%.3f", f.length() / kilobytesFactor.floatValue()));
            } else {
                fileBean.setDimensioni("0.000");
            }
            
            fileBean.setNomeFile(f.getName());
            fileBean.setDtModifica(fmt.format(f.lastModified()));

            return fileBean;

        } catch(Exception exc) {
            logger.fatal("Impossibile ricavare l'oggetto UploadedReportBean per il filename=" + filename, exc);
            throw new BusinessException("Impossibile ricavare l'oggetto UploadedReportBean per il filename=" + filename);
        }
    }
    
    
    
    /**
     * 
     * @param nomeFile
     * @param abi
     * @throws BusinessException
     */
    public void deleteFile(String nomeFile, String abi) throws BusinessException { 
        // Delegates with isReport false, so the file is looked up in the folder named by abi under
        // UploadDirAnom.
        this.deleteFile(nomeFile, abi, false);
    }
    
    
    /**
     * 
     * @param nomeFile
     * @param abi
     * @throws BusinessException
     */
    public void deleteFile(String nomeFile, String abi, boolean isReport) throws BusinessException { 
        
        String subDir = "";
        
        try {
            
            // For a report the folder is derived from the filename by OneToOneBL and abi is used
            // only in messages; otherwise the folder is the abi itself.
            if(isReport) {
                OneToOneBL oneToOneBl = new OneToOneBL();
                subDir = oneToOneBl.getDirUploadSingleReport(nomeFile);
            } else {
                subDir = abi;   
            }
            
            File directory = new File(UploadDirAnom, subDir);

            if(directory == null) {
                throw new Exception("Errore durante cancellazione file: impossibile risalire alla directory corretta (nomeFile=" + nomeFile + ", abi=" + abi + ")");
            }
            
            // The folder has to exist as a directory under UploadDirAnom before anything is
            // deleted.
            if (!directory.isDirectory()) {
                throw new Exception("Errore durante cancellazione file: impossibile risalire alla directory corretta (nomeFile=" + nomeFile + ", abi=" + abi + ")");
            }
            
            File daCancellare;
            daCancellare = new File(directory.getAbsolutePath(), nomeFile);
            // Rejects names that resolve outside UploadDirAnom, for example a nomeFile containing
            // "../" that climbs above the root once the canonical path is computed.
            if(!isInsideDir(UploadDirAnom, daCancellare)) {
                throw new Exception("Errore durante cancellazione file: percorso non valido (nomeFile=" + nomeFile + ", abi=" + abi + ")");
            }
            if(daCancellare != null) {
                daCancellare.delete();
            }
            
        } 
        catch(Exception exc) {
            // Every failure, including the path checks above, reaches the caller as a
            // BusinessException with one generic message; the cause is only logged.
            logger.fatal(exc);
            String message = "Impossibile cancellare il file=" + nomeFile + " all'interno della directory dell'abi=" + abi;
            logger.fatal(message);
            throw new BusinessException(message);
        }
        
    }
    
    
    /** 
     * Dato l'elenco di records della lista, estrapola solo i records richiesti per la pagina selezionata
     * @param listaFile
     * @param rangeMin
     * @param rangeMax
     * @return 
     */
    public List<UploadedObjectBean> getRecordsByPage(List<UploadedObjectBean> listaFile, int rangeMin, int rangeMax) {
   
        List<UploadedObjectBean> listaRecordPagina = new ArrayList<UploadedObjectBean>();
        
        if(listaFile == null) {
            return null;
        }
        
        // Counts positions from 1 to match rangeMin and rangeMax. The whole list is walked even
        // after rangeMax is passed, so the cost grows with the full list size, not the page size.
        int cont = 1;
        for(UploadedObjectBean file : listaFile) {
            if(rangeMin <= cont && cont <= rangeMax) {
                listaRecordPagina.add(file);
            }
            cont++;
        }   
        
        return listaRecordPagina;
    }
    
    
    /**
     * 
     * @return
     * @throws java.lang.Exception
     */
    public String getMainOccupiedSpace() throws Exception {
    
        try {
            // Total bytes under the marketing/anomaly root divided by 1024 and formatted with
            // three decimals, in the same unit as the file beans.
            float KbytesFactor = new Float(1024);
            float dim = FileUtils.sizeOfDirectory(UploadDirAnom) / KbytesFactor;
            return String.format("%.3f", dim);
        } 
        catch(Exception exc) {
            String message = "Impossibile calcolare spazio totale occupato dalla cartella principale di upload";
            logger.fatal(message, exc);
            throw new Exception(message);
        } 
    }
    
    
    /**
     * 
     * @param abi
     * @return
     * @throws java.lang.Exception
     */
    public String getAbiDirOccupiedSpace(String abi) throws Exception {
    
        try {
            
            // An empty abi is rejected here and caught by the outer handler, so the caller gets
            // the generic message.
            if(StringUtil.isEmpty(abi)) {
                throw new Exception("Abi non valorizzato");
            }
            
            float dim = 0;
            
            // Any failure measuring the abi folder, such as a folder that does not exist, is
            // logged and reported as 0 rather than thrown.
            try {
                File dir = new File(UploadDirAnom, abi);
                float KbytesFactor = new Float(1024);
                dim = FileUtils.sizeOfDirectory(dir) / KbytesFactor;
            } catch(Exception exc) {
                logger.fatal("Errore durante retrieve directory upload per abi " + abi);
                dim = 0;
            }
        
            return String.format("%.3f", dim);
        } 
        catch(Exception exc) {
            String message = "Impossibile calcolare spazio totale occupato dalla cartella associata all'abi=" + abi;
            logger.fatal(message, exc);
            throw new Exception(message);
        } 
    }
    
    
    /**
     * 
     * @param filename
     * @param abi
     * @return File fileToDownload
     * @throws java.lang.Exception
     */
    public File getFileForDownload(String filename, String abi, Utente utente, TIPO_FILE_UPLOAD tipo_file_upload) throws Exception {
    
        try {
            
            String subDir = "";
            
            // abi is mandatory only for marketing and anomaly downloads; production and SLA files
            // locate their folder from the filename.
            if(StringUtil.isEmpty(abi) && tipo_file_upload != TIPO_FILE_UPLOAD.REPORT_PROD && tipo_file_upload != TIPO_FILE_UPLOAD.REPORT_SLA) {
                throw new Exception("Abi non valorizzato");
            }
            
            // For production and SLA files the abi is read from the name, and the user must be
            // authorized for it. A name with no readable abi is allowed through, the same rule
            // used when listing.
            if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD) || tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_SLA)) {
                //Controllo che si sia autorizzati ad accedere questa risorsa
                // Il controllo di abi autorizzato viene eseguito solo se il nome file permette di ricavare l'abi
                String codAbiFromName = "";
                if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD)) {
                    codAbiFromName = new ReportProdBL().getAbiFromReportFilename(filename);
                } else {
                    codAbiFromName = new ReportSlaBL().getAbiFromReportFilename(filename);
                }    
                
                // Faccio effettuare il controllo di abi autorizzati solo se riesco a verificare cosa ci si aspettava di trovare nel nome file
                if(!StringUtil.isEmpty(codAbiFromName) && !new ReportProdSlaBL().IsAutorizzatoAbi(utente, codAbiFromName)) {
                    // This BusinessException is caught below and rethrown as a plain Exception, so
                    // callers see the same message for a denied file and a missing one.
                    throw new BusinessException("Non si e' autorizzati per scaricare questo file");
                }
            }
            
            // Folder resolution per type: marketing uses the abi folder, anomaly and production
            // reports derive it from the filename (production also by split mode), and SLA files
            // sit at the root.
            if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.MARKETING)) {
                subDir = abi;  
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_ANOMALIE)) {
                OneToOneBL otoBL = new OneToOneBL();
                subDir = otoBL.getDirUploadSingleReport(filename);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD)) {
                subDir = new ReportProdBL().getDirUploadSingleReport(filename, this.splitUploadDirProd);
            }  else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_SLA)) {
                subDir = "";
            } 
            
            File dir = null;
            File baseDir = null;
            // baseDir is the root used by the containment check below, chosen to match the root
            // that dir was built from.
            if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.MARKETING) || tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_ANOMALIE)) {
                baseDir = UploadDirAnom;
                dir = new File(UploadDirAnom, subDir);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_PROD)) {
                baseDir = UploadDirProd;
                dir = new File(UploadDirProd, subDir);
            } else if(tipo_file_upload.equals(TIPO_FILE_UPLOAD.REPORT_SLA)) {
                baseDir = UploadDirSla;
                dir = new File(UploadDirSla, subDir);
            }

            File fileToDownload = null;
            
            if(dir != null) {
                fileToDownload = new File(dir, filename);
            }
            
            if(fileToDownload == null) {
                throw new BusinessException("File inesistente");
            }
            
            // Blocks filenames that resolve outside the type's root, such as ones containing
            // "../", before any file-system check on the target.
            if(!isInsideDir(baseDir, fileToDownload)) {
                throw new BusinessException("Il percorso non corrisponde ad un file valido");
            }
            
            // The target must exist as a regular file; a directory or a missing path fails here.
            if(!fileToDownload.isFile()) {
                throw new BusinessException("Il percorso non corrisponde ad un file valido");
            }
            
            return fileToDownload;
        } 
        catch(Exception exc) {
        
            // The abi appears in the message only when one was supplied, as production and SLA
            // downloads may not have one.
            String tmpAbiString = "";
            if(!StringUtil.isEmpty(abi)) {
                tmpAbiString = " associato all'abi=" + abi;
            }
            String message = "Impossibile risalire al file " + filename + tmpAbiString;
            logger.fatal(message, exc);
            throw new Exception(message);
        } 
    }
    
    
    /**
     * Compares canonical paths, which resolve "." and ".." segments, and appends a separator to
     * the base so a sibling with the same prefix fails. With base /data/up, /data/up/a.txt passes
     * but /data/upload/a.txt does not; the base directory itself also fails.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if(!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }
    
    
    /**
     * Ricava la lista di anni per la dropdown list della ricerca report
     * @return 
     */
    public Object getAnniForDropDownList(boolean opzioneQualsiasi, String txtOpzioneQualsiasi, TIPO_FILE_UPLOAD tipo_file_upload) {
    
        ArrayList<LabelValueBean> list = new ArrayList<LabelValueBean>();
        
        // The "any" option comes first with an empty value, which the listing methods treat as no
        // year filter.
        if(opzioneQualsiasi) {
            list.add(new LabelValueBean(txtOpzioneQualsiasi, ""));
        }
        
        int annoCorrente = Calendar.getInstance().get(Calendar.YEAR);
        // Marketing and any other type keep the anomaly-report start year; only production and SLA
        // switch to their own start constant.
        int annoIterazione = AtmConst.ANNO_RILASCIO_UPLOAD_REPORT_ANOM;
        
        if(tipo_file_upload == TIPO_FILE_UPLOAD.REPORT_ANOMALIE) {
            annoIterazione = AtmConst.ANNO_RILASCIO_UPLOAD_REPORT_ANOM;
        } else if(tipo_file_upload == TIPO_FILE_UPLOAD.REPORT_PROD || tipo_file_upload == TIPO_FILE_UPLOAD.REPORT_SLA) {
            annoIterazione = AtmConst.ANNO_RILASCIO_UPLOAD_REPORT_PROD_SLA;
        }
        
        // Adds each year from the start year up to the year before the current one, then the
        // current year once. With a start year S and current year C this gives C-S+1 entries; when
        // S is after C, only C is added.
        while(annoIterazione < annoCorrente) {
            list.add(new LabelValueBean(String.valueOf(annoIterazione) , String.valueOf(annoIterazione)));
            annoIterazione++;
        }
        list.add(new LabelValueBean(String.valueOf(annoCorrente) , String.valueOf(annoCorrente)));
    
        return list;
    }
    
    
    /**
     * Per effettuare il download del log degli errori reportsla anom, trovo prima il file corretto da caricare in base alle date di invio stabilite
     * @return ResponseOutData
     * @throws java.lang.Exception
     */
    public ResponseOutData getLogErroriAnom() throws Exception {
        
        // Trovo il file da caricare a partire dal lunedi' della settimana corrente, poi da quello precedente
        String fileTmpl = ConfigTable.get("REPSLA_ANOM_ERR_TMPL");

        Calendar c = Calendar.getInstance();
        // Moves the calendar to Monday of the current week, where the week boundary follows the
        // default locale's first day of week.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        int counter = 0;
        
        // At most two attempts: this week's Monday and then the Monday seven days earlier. The
        // first existing file wins.
        while(counter < 2) {
        
            if(counter == 1) {
                c.add(Calendar.DATE, -7);
            } 
            
            Date date = c.getTime();
            // The Monday's date in yyyyMMdd form fills %DATE% in both the stored filename and the
            // download name.
            String dateString = new SimpleDateFormat("yyyyMMdd").format(date);

            String fileName = fileTmpl.replace("%DATE%", dateString);
            
            // Se lo trovo non effettuo altre iterazioni
            File fileToDownload = new File(UploadDirSla, fileName);
            if(fileToDownload != null && fileToDownload.isFile()) {
                
                // The name offered for download is built from separate templates: %PERIODO% takes
                // the REPSLANEWFILE_SETT value and %DATE% the same Monday date.
                String newFileName = ConfigTable.get("REPSLANEWFILE_ANOERR");
                newFileName = newFileName.replace("%PERIODO%", ConfigTable.get("REPSLANEWFILE_SETT")).replace("%DATE%", dateString);
                
                ReadFileContentsBl leggiFileBl = new ReadFileContentsBl();
                StringBuffer sb = leggiFileBl.getFileContents(UploadDirSla + "/" + fileName);

                // The length passed is sb.length(), a count of characters, not of encoded bytes.
                ResponseOutData outData = new ResponseOutData("text/plain", sb.length(), newFileName, true, "T", null, sb);
                
                return outData;
            }
            
            counter++;
        }
        
        // Reached only when neither this Monday's nor last Monday's file exists as a regular file
        // in UploadDirSla.
        throw new Exception("Impossibile trovare il file di log");
        
    }

}
