/*
 * Adds a paged, filtered search over AtmMerchSetupOperations and a lookup that turns a row's error
 * text into a description through a stored database function. findByFormPaged builds an HQL query
 * from the search form's non-empty fields and the chosen record state. It adds the ABI list and
 * host code returned by the inherited getABIs and getCodHost when present, then validates and
 * applies the requested ordering. Pagination runs the query and is filled in place.
 */
package it.keyclient.atm.dataaccess.generated;

import it.keyclient.atm.security.Utente;
import it.keyclient.atm.web.struts.forms.ListAtmMerchSetupOperationsForm;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.data.HibernateSessionFactory;
import it.softeam.weblibrary.data.Pagination;
import it.softeam.weblibrary.util.StringUtil;
import it.softeam.weblibrary.web.struts.IBasicForm;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

import org.hibernate.Query;

/**
 * DAO Custom per la list operazioni di setup.
 */
public class AtmMerchSetupOperationsDAOCustom extends AtmMerchSetupOperationsDAO {


    public AtmMerchSetupOperationsDAOCustom() {
    }

    /**
     * Passes the Utente to the inherited setUtente before any query runs.
     */
    public AtmMerchSetupOperationsDAOCustom(Utente ut) {
        setUtente(ut);
    }

    /**
     * The form must be a ListAtmMerchSetupOperationsForm, otherwise the cast fails and surfaces as
     * an InfrastructureException. Each non-empty search field adds one equality condition to the
     * builder.
     */
    @Override
    public Pagination findByFormPaged(Serializable instance, IBasicForm form, Pagination pagination) throws InfrastructureException {
        try {
            ListAtmMerchSetupOperationsForm f = (ListAtmMerchSetupOperationsForm) form;
            HQLBuilder q = null;
            q = new HQLBuilder("from AtmMerchSetupOperations a");
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupCodAbi()))
                q.append("a.atmTermTest.id.atmTtAbi = ?", f.getAtmMerchSetupCodAbi()); 
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupCodAtm()))
                q.append("a.atmTermTest.id.atmTtCodAtm = ?", f.getAtmMerchSetupCodAtm());
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupCodHost())) 
                q.append("a.atmTermTest.atmTtCodHost = ?", f.getAtmMerchSetupCodHost());
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupFlusso())) 
                q.append("a.atmChiaveUnivocaReq = ?",f.getAtmMerchSetupFlusso());
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupTipoMovimento())) 
                q.append("a.atmTipoOp = ?", f.getAtmMerchSetupTipoMovimento());
            if (StringUtil.isNotEmpty(f.getAtmMerchSetupEsito())) 
                q.append("a.atmEsito = ?",f.getAtmMerchSetupEsito());
            // The state filter works as follows: "B" requires atmEsito and atmDataInvio both null,
            // "I" requires a send date without an outcome, and "R" requires both. Any other value
            // adds nothing, and rows with atmEsito set but no atmDataInvio fall into none of the
            // three.
            if(StringUtil.isNotEmpty(f.getAtmMerchSetupStatoRecord()))
            {
                if(f.getAtmMerchSetupStatoRecord().equals("B"))     //Bozze
                {
                    q.append("a.atmEsito IS NULL");
                    q.append("a.atmDataInvio IS NULL");
                }
                else if(f.getAtmMerchSetupStatoRecord().equals("I"))    //Inviate
                {
                    q.append("a.atmEsito IS NULL");
                    q.append("a.atmDataInvio IS NOT NULL");
                }
                else if(f.getAtmMerchSetupStatoRecord().equals("R"))    //Ricevute
                {
                    q.append("a.atmEsito IS NOT NULL");
                    q.append("a.atmDataInvio IS NOT NULL");
                }
            }

            // Verifica gli abi dell'utente loggato
            if (getABIs() != null) {
                // This applies only when getABIs returns a list; a null result leaves rows of
                // every ABI in the result.
                q.appendIn("a.atmTermTest.id.atmTtAbi", getABIs(), null); 
            }
            
            // Verifica CODICEHOST collegato all'utente loggato
            if (StringUtil.isNotEmpty(getCodHost())) {
                // decode keeps atmTtCodHost when it equals '9' and yields 'NC' otherwise, and that
                // result is compared with getCodHost. For example, a row with host code '12' gives
                // 'NC', so it matches only when getCodHost is 'NC'.
                q.append("decode(a.atmTermTest.atmTtCodHost,'9',a.atmTermTest.atmTtCodHost, 'NC') = ?", getCodHost());
            }
            
            // Impostare ordinamento univoco
            if ((StringUtil.isNotEmpty(f.getOrderBy()) && !f.getOrderBy().matches("[A-Za-z_][A-Za-z0-9_.]*"))
                    || (StringUtil.isNotEmpty(f.getOrderDir()) && !f.getOrderDir().trim().matches("(?i)asc|desc")))
                throw new InfrastructureException("Ordinamento non valido");
            // Ordering reaches this point only if orderBy is a dotted identifier and orderDir is
            // asc or desc in any case. For example, orderBy "a.atmDataIns" with orderDir "desc"
            // gives "a.atmDataIns desc, a.atmOpId ". atmOpId breaks ties, so rows with equal sort
            // values keep a fixed order across pages.
            String filtro = f.getOrderBy() + " " + f.getOrderDir() + ", a.atmOpId ";
            
            q.order(filtro, f.getOrderDir());
            logger.debug(q.toString());
            Query query = prepareHQL(q);

            // The same Pagination object passed in receives the query, the session and the
            // collected parameters, and it is the one returned.
            pagination.applyFilter(query, getSession(), q.getParams());
            return pagination; 
            
        } catch (Exception e) {
            // Any exception, including the InfrastructureException thrown above for bad ordering,
            // is logged and rewrapped in a new InfrastructureException that keeps only the
            // message. The original stack trace survives only in the log.
            logger.error("find by form failed", e);
            throw new InfrastructureException(e.getMessage());
        }
    
    }


    /**
     * Calls pkg_atm_acquiring.TranslateError with the row's atmDescErrore and a separator, and
     * returns its VARCHAR result, which may be null. The connection comes from
     * HibernateSessionFactory's session and is left open; only the statement is closed here.
     */
    public String getDescErrore(AtmMerchSetupOperations operazione) throws BusinessException {
        String risultato = null;
        CallableStatement cs = null;
        try {
            Connection conn = HibernateSessionFactory.getSession().connection();
            cs = conn.prepareCall("{? = call pkg_atm_acquiring.TranslateError(?, ?)}");                                                  
            cs.registerOutParameter(1, Types.VARCHAR);
            cs.setString(2, operazione.getAtmDescErrore());
            // The separator is the second input of the function, after the stored error text.
            cs.setString(3, "; \n");
          
            cs.execute();
            risultato = cs.getString(1);
            
            return risultato;
        }
        catch(Exception exc)
        {
            // Any failure, including a null operazione, is logged at fatal level and replaced by a
            // BusinessException without the original cause.
            logger.fatal("Impossibile ricavare la descrizione dell'errore tramite stored procedure", exc);
            throw new BusinessException("Impossibile ricavare la descrizione dell'errore tramite stored procedure");
        } 
        finally
        {
            // Closes the statement on every path, whether the call succeeded or threw.
            closeStmt(cs);
        }
    }
}
