/*
 * Reads and writes the database data behind a CSV loading flow, using stored procedures and HQL
 * queries. One procedure issues a new request id; another stores one CSV row at a time, tagged
 * with a request id and a loader type, and reports success as a string; a third, named by the
 * caller, receives a request id, a method string, an operator code and any number of extra values.
 * The last two methods read rows of the AtmTmpTicketLog entity, either all rows for one request id
 * in id order or the highest stored request id. The methods share no instance state, and each
 * procedure method closes its own statement in a finally block.
 */
package it.keyclient.atm.dataaccess.custom;

import it.keyclient.atm.dataaccess.BaseHibernateDAO;
import it.keyclient.atm.dataaccess.generated.AtmTmpTicketLog;
import it.softeam.weblibrary.BusinessException;
import it.softeam.weblibrary.InfrastructureException;
import it.softeam.weblibrary.data.HQLBuilder;
import it.softeam.weblibrary.util.StringUtil;

import java.sql.CallableStatement;
import java.sql.Types;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Query;

/**
 * Statement creation (getStmtForSPCall), statement closing (closeStmt) and HQL preparation
 * (prepareHQL) are not declared in this class and come from the BaseHibernateDAO hierarchy.
 */
public class LoaderDataDAOCustom extends BaseHibernateDAO
{
    /**
     * Public and static, so every instance and any outside code writes to the same log category;
     * failures are logged at fatal level before being rethrown as business errors.
     */
    public static Logger logger = Logger.getLogger("it.keyclient.atm");
   
    /**
     * Asks the request id procedure for the next request id and returns it as a string; a null or
     * empty answer and any lower-level error both end in a BusinessException with the same
     * message.
     */
    public String getNextRequestId() throws BusinessException
    {
        
        // Holds the procedure's output; it is overwritten by getString before it is checked.
        String res = ""; 
        CallableStatement cstmt = null;
       
        try
        {
            // The second argument is 1, matching the single placeholder used below, which is both
            // the output and the only parameter.
            cstmt = this.getStmtForSPCall("pkg_atm_gui_loader.get_next_req_id", 1);
            cstmt.registerOutParameter(1, Types.VARCHAR);
            // Parameter 1 is registered as output and is also given an empty string as input, so
            // the same slot carries the input and the result.
            cstmt.setString(1,"");
            
            cstmt.execute();
            
            // Reads back the output slot filled by the procedure during execute; it can be null if
            // the procedure sets nothing.
            res = cstmt.getString(1);
            
            // Treats an empty answer as a failure here, so callers never receive an empty request
            // id from this method.
            if (StringUtil.isEmpty(res))
                throw new BusinessException("Impossibile risalire al prossimo request id");
            return res;
        }catch (BusinessException exc) {
            throw exc;
        }catch (Exception exc)
        {
            // Any other failure, such as a SQL error while preparing or executing, is logged with
            // its cause, and only a plain BusinessException without the cause is passed on.
            logger.fatal("Impossibile risalire al prossimo request id", exc);
            throw new BusinessException("Impossibile risalire al prossimo request id");
        }
        finally
        {
           // Runs on success and on every failure path, so the statement is released even when the
           // result check throws.
           closeStmt(cstmt);
        }

    }

	/**
	 * Sends one CSV row to the temporary table procedure, bound by position; parametri must hold
	 * at least 350 values (indices 0 to 349), and any extra entries are ignored. The method
	 * returns nothing: success is a non-empty output other than "N", while an empty output, "N" or
	 * any error raises a BusinessException.
	 */
	public void inserisciRigaCsvTabTemporanea (String requestId, String loaderType, String[] parametri)
		throws BusinessException
	{
        // Receives the procedure's status string, read after execute.
        String res = ""; 
        CallableStatement cstmt = null;
        try
        {
            // Declares 353 placeholders: 1 output, request id, loader type, plus 350 CSV values at
            // indices 4 to 353.
            cstmt = this.getStmtForSPCall("pkg_atm_gui_loader.insert_tab_temporanea", 353);
            cstmt.registerOutParameter(1, Types.VARCHAR);
            // As in getNextRequestId, the output slot also gets an empty input value.
            cstmt.setString(1,"");
            cstmt.setString(2,requestId);
            cstmt.setString(3,loaderType);
            // csv values start at index 4: the first three are the result, request id and loader type
            int i = 4;
            // j is the start offset into parametri and i the start placeholder, so array element k
            // always goes to placeholder k + 4.
            int j = 0;
            // Worked example: element 0 goes to placeholder 4, element 10 to 14 and element 49 to
            // 53; a shorter array fails on the first missing index with an
            // ArrayIndexOutOfBoundsException, which the generic catch turns into a
            // BusinessException.
            cstmt.setString(i+0,parametri[j+0]);
            cstmt.setString(i+1,parametri[j+1]);
            cstmt.setString(i+2,parametri[j+2]);
            cstmt.setString(i+3,parametri[j+3]);
            cstmt.setString(i+4,parametri[j+4]);
            cstmt.setString(i+5,parametri[j+5]);
            cstmt.setString(i+6,parametri[j+6]);
            cstmt.setString(i+7,parametri[j+7]);
            cstmt.setString(i+8,parametri[j+8]);
            cstmt.setString(i+9,parametri[j+9]);
            cstmt.setString(i+10,parametri[j+10]);
            cstmt.setString(i+11,parametri[j+11]);
            cstmt.setString(i+12,parametri[j+12]);
            cstmt.setString(i+13,parametri[j+13]);
            cstmt.setString(i+14,parametri[j+14]);
            cstmt.setString(i+15,parametri[j+15]);
            cstmt.setString(i+16,parametri[j+16]);
            cstmt.setString(i+17,parametri[j+17]);
            cstmt.setString(i+18,parametri[j+18]);
            cstmt.setString(i+19,parametri[j+19]);
            cstmt.setString(i+20,parametri[j+20]);
            cstmt.setString(i+21,parametri[j+21]);
            cstmt.setString(i+22,parametri[j+22]);
            cstmt.setString(i+23,parametri[j+23]);
            cstmt.setString(i+24,parametri[j+24]);
            cstmt.setString(i+25,parametri[j+25]);
            cstmt.setString(i+26,parametri[j+26]);
            cstmt.setString(i+27,parametri[j+27]);
            cstmt.setString(i+28,parametri[j+28]);
            cstmt.setString(i+29,parametri[j+29]);
            cstmt.setString(i+30,parametri[j+30]);
            cstmt.setString(i+31,parametri[j+31]);
            cstmt.setString(i+32,parametri[j+32]);
            cstmt.setString(i+33,parametri[j+33]);
            cstmt.setString(i+34,parametri[j+34]);
            cstmt.setString(i+35,parametri[j+35]);
            cstmt.setString(i+36,parametri[j+36]);
            cstmt.setString(i+37,parametri[j+37]);
            cstmt.setString(i+38,parametri[j+38]);
            cstmt.setString(i+39,parametri[j+39]);
            cstmt.setString(i+40,parametri[j+40]);
            cstmt.setString(i+41,parametri[j+41]);
            cstmt.setString(i+42,parametri[j+42]);
            cstmt.setString(i+43,parametri[j+43]);
            cstmt.setString(i+44,parametri[j+44]);
            cstmt.setString(i+45,parametri[j+45]);
            cstmt.setString(i+46,parametri[j+46]);
            cstmt.setString(i+47,parametri[j+47]);
            cstmt.setString(i+48,parametri[j+48]);
            cstmt.setString(i+49,parametri[j+49]);
            // Blocks of fifty continue the same mapping, written as i+(50+n): element 50 lands on
            // placeholder 54, so the relation k to k + 4 holds across every block.
            cstmt.setString(i+(50+0),parametri[j+(50+0)]);
            cstmt.setString(i+(50+1),parametri[j+(50+1)]);
            cstmt.setString(i+(50+2),parametri[j+(50+2)]);
            cstmt.setString(i+(50+3),parametri[j+(50+3)]);
            cstmt.setString(i+(50+4),parametri[j+(50+4)]);
            cstmt.setString(i+(50+5),parametri[j+(50+5)]);
            cstmt.setString(i+(50+6),parametri[j+(50+6)]);
            cstmt.setString(i+(50+7),parametri[j+(50+7)]);
            cstmt.setString(i+(50+8),parametri[j+(50+8)]);
            cstmt.setString(i+(50+9),parametri[j+(50+9)]);
            cstmt.setString(i+(50+10),parametri[j+(50+10)]);
            cstmt.setString(i+(50+11),parametri[j+(50+11)]);
            cstmt.setString(i+(50+12),parametri[j+(50+12)]);
            cstmt.setString(i+(50+13),parametri[j+(50+13)]);
            cstmt.setString(i+(50+14),parametri[j+(50+14)]);
            cstmt.setString(i+(50+15),parametri[j+(50+15)]);
            cstmt.setString(i+(50+16),parametri[j+(50+16)]);
            cstmt.setString(i+(50+17),parametri[j+(50+17)]);
            cstmt.setString(i+(50+18),parametri[j+(50+18)]);
            cstmt.setString(i+(50+19),parametri[j+(50+19)]);
            cstmt.setString(i+(50+20),parametri[j+(50+20)]);
            cstmt.setString(i+(50+21),parametri[j+(50+21)]);
            cstmt.setString(i+(50+22),parametri[j+(50+22)]);
            cstmt.setString(i+(50+23),parametri[j+(50+23)]);
            cstmt.setString(i+(50+24),parametri[j+(50+24)]);
            cstmt.setString(i+(50+25),parametri[j+(50+25)]);
            cstmt.setString(i+(50+26),parametri[j+(50+26)]);
            cstmt.setString(i+(50+27),parametri[j+(50+27)]);
            cstmt.setString(i+(50+28),parametri[j+(50+28)]);
            cstmt.setString(i+(50+29),parametri[j+(50+29)]);
            cstmt.setString(i+(50+30),parametri[j+(50+30)]);
            cstmt.setString(i+(50+31),parametri[j+(50+31)]);
            cstmt.setString(i+(50+32),parametri[j+(50+32)]);
            cstmt.setString(i+(50+33),parametri[j+(50+33)]);
            cstmt.setString(i+(50+34),parametri[j+(50+34)]);
            cstmt.setString(i+(50+35),parametri[j+(50+35)]);
            cstmt.setString(i+(50+36),parametri[j+(50+36)]);
            cstmt.setString(i+(50+37),parametri[j+(50+37)]);
            cstmt.setString(i+(50+38),parametri[j+(50+38)]);
            cstmt.setString(i+(50+39),parametri[j+(50+39)]);
            cstmt.setString(i+(50+40),parametri[j+(50+40)]);
            cstmt.setString(i+(50+41),parametri[j+(50+41)]);
            cstmt.setString(i+(50+42),parametri[j+(50+42)]);
            cstmt.setString(i+(50+43),parametri[j+(50+43)]);
            cstmt.setString(i+(50+44),parametri[j+(50+44)]);
            cstmt.setString(i+(50+45),parametri[j+(50+45)]);
            cstmt.setString(i+(50+46),parametri[j+(50+46)]);
            cstmt.setString(i+(50+47),parametri[j+(50+47)]);
            cstmt.setString(i+(50+48),parametri[j+(50+48)]);
            cstmt.setString(i+(50+49),parametri[j+(50+49)]);
            // Third block: elements 100 to 149 go to placeholders 104 to 153.
            cstmt.setString(i+(100+0),parametri[j+(100+0)]);
            cstmt.setString(i+(100+1),parametri[j+(100+1)]);
            cstmt.setString(i+(100+2),parametri[j+(100+2)]);
            cstmt.setString(i+(100+3),parametri[j+(100+3)]);
            cstmt.setString(i+(100+4),parametri[j+(100+4)]);
            cstmt.setString(i+(100+5),parametri[j+(100+5)]);
            cstmt.setString(i+(100+6),parametri[j+(100+6)]);
            cstmt.setString(i+(100+7),parametri[j+(100+7)]);
            cstmt.setString(i+(100+8),parametri[j+(100+8)]);
            cstmt.setString(i+(100+9),parametri[j+(100+9)]);
            cstmt.setString(i+(100+10),parametri[j+(100+10)]);
            cstmt.setString(i+(100+11),parametri[j+(100+11)]);
            cstmt.setString(i+(100+12),parametri[j+(100+12)]);
            cstmt.setString(i+(100+13),parametri[j+(100+13)]);
            cstmt.setString(i+(100+14),parametri[j+(100+14)]);
            cstmt.setString(i+(100+15),parametri[j+(100+15)]);
            cstmt.setString(i+(100+16),parametri[j+(100+16)]);
            cstmt.setString(i+(100+17),parametri[j+(100+17)]);
            cstmt.setString(i+(100+18),parametri[j+(100+18)]);
            cstmt.setString(i+(100+19),parametri[j+(100+19)]);
            cstmt.setString(i+(100+20),parametri[j+(100+20)]);
            cstmt.setString(i+(100+21),parametri[j+(100+21)]);
            cstmt.setString(i+(100+22),parametri[j+(100+22)]);
            cstmt.setString(i+(100+23),parametri[j+(100+23)]);
            cstmt.setString(i+(100+24),parametri[j+(100+24)]);
            cstmt.setString(i+(100+25),parametri[j+(100+25)]);
            cstmt.setString(i+(100+26),parametri[j+(100+26)]);
            cstmt.setString(i+(100+27),parametri[j+(100+27)]);
            cstmt.setString(i+(100+28),parametri[j+(100+28)]);
            cstmt.setString(i+(100+29),parametri[j+(100+29)]);
            cstmt.setString(i+(100+30),parametri[j+(100+30)]);
            cstmt.setString(i+(100+31),parametri[j+(100+31)]);
            cstmt.setString(i+(100+32),parametri[j+(100+32)]);
            cstmt.setString(i+(100+33),parametri[j+(100+33)]);
            cstmt.setString(i+(100+34),parametri[j+(100+34)]);
            cstmt.setString(i+(100+35),parametri[j+(100+35)]);
            cstmt.setString(i+(100+36),parametri[j+(100+36)]);
            cstmt.setString(i+(100+37),parametri[j+(100+37)]);
            cstmt.setString(i+(100+38),parametri[j+(100+38)]);
            cstmt.setString(i+(100+39),parametri[j+(100+39)]);
            cstmt.setString(i+(100+40),parametri[j+(100+40)]);
            cstmt.setString(i+(100+41),parametri[j+(100+41)]);
            cstmt.setString(i+(100+42),parametri[j+(100+42)]);
            cstmt.setString(i+(100+43),parametri[j+(100+43)]);
            cstmt.setString(i+(100+44),parametri[j+(100+44)]);
            cstmt.setString(i+(100+45),parametri[j+(100+45)]);
            cstmt.setString(i+(100+46),parametri[j+(100+46)]);
            cstmt.setString(i+(100+47),parametri[j+(100+47)]);
            cstmt.setString(i+(100+48),parametri[j+(100+48)]);
            cstmt.setString(i+(100+49),parametri[j+(100+49)]);
            cstmt.setString(i+(150+0),parametri[j+(150+0)]);
            cstmt.setString(i+(150+1),parametri[j+(150+1)]);
            cstmt.setString(i+(150+2),parametri[j+(150+2)]);
            cstmt.setString(i+(150+3),parametri[j+(150+3)]);
            cstmt.setString(i+(150+4),parametri[j+(150+4)]);
            cstmt.setString(i+(150+5),parametri[j+(150+5)]);
            cstmt.setString(i+(150+6),parametri[j+(150+6)]);
            cstmt.setString(i+(150+7),parametri[j+(150+7)]);
            cstmt.setString(i+(150+8),parametri[j+(150+8)]);
            cstmt.setString(i+(150+9),parametri[j+(150+9)]);
            cstmt.setString(i+(150+10),parametri[j+(150+10)]);
            cstmt.setString(i+(150+11),parametri[j+(150+11)]);
            cstmt.setString(i+(150+12),parametri[j+(150+12)]);
            cstmt.setString(i+(150+13),parametri[j+(150+13)]);
            cstmt.setString(i+(150+14),parametri[j+(150+14)]);
            cstmt.setString(i+(150+15),parametri[j+(150+15)]);
            cstmt.setString(i+(150+16),parametri[j+(150+16)]);
            cstmt.setString(i+(150+17),parametri[j+(150+17)]);
            cstmt.setString(i+(150+18),parametri[j+(150+18)]);
            cstmt.setString(i+(150+19),parametri[j+(150+19)]);
            cstmt.setString(i+(150+20),parametri[j+(150+20)]);
            cstmt.setString(i+(150+21),parametri[j+(150+21)]);
            cstmt.setString(i+(150+22),parametri[j+(150+22)]);
            cstmt.setString(i+(150+23),parametri[j+(150+23)]);
            cstmt.setString(i+(150+24),parametri[j+(150+24)]);
            cstmt.setString(i+(150+25),parametri[j+(150+25)]);
            cstmt.setString(i+(150+26),parametri[j+(150+26)]);
            cstmt.setString(i+(150+27),parametri[j+(150+27)]);
            cstmt.setString(i+(150+28),parametri[j+(150+28)]);
            cstmt.setString(i+(150+29),parametri[j+(150+29)]);
            cstmt.setString(i+(150+30),parametri[j+(150+30)]);
            cstmt.setString(i+(150+31),parametri[j+(150+31)]);
            cstmt.setString(i+(150+32),parametri[j+(150+32)]);
            cstmt.setString(i+(150+33),parametri[j+(150+33)]);
            cstmt.setString(i+(150+34),parametri[j+(150+34)]);
            cstmt.setString(i+(150+35),parametri[j+(150+35)]);
            cstmt.setString(i+(150+36),parametri[j+(150+36)]);
            cstmt.setString(i+(150+37),parametri[j+(150+37)]);
            cstmt.setString(i+(150+38),parametri[j+(150+38)]);
            cstmt.setString(i+(150+39),parametri[j+(150+39)]);
            cstmt.setString(i+(150+40),parametri[j+(150+40)]);
            cstmt.setString(i+(150+41),parametri[j+(150+41)]);
            cstmt.setString(i+(150+42),parametri[j+(150+42)]);
            cstmt.setString(i+(150+43),parametri[j+(150+43)]);
            cstmt.setString(i+(150+44),parametri[j+(150+44)]);
            cstmt.setString(i+(150+45),parametri[j+(150+45)]);
            cstmt.setString(i+(150+46),parametri[j+(150+46)]);
            cstmt.setString(i+(150+47),parametri[j+(150+47)]);
            cstmt.setString(i+(150+48),parametri[j+(150+48)]);
            cstmt.setString(i+(150+49),parametri[j+(150+49)]);
            // Fifth block: elements 200 to 249 go to placeholders 204 to 253.
            cstmt.setString(i+(200+0),parametri[j+(200+0)]);
            cstmt.setString(i+(200+1),parametri[j+(200+1)]);
            cstmt.setString(i+(200+2),parametri[j+(200+2)]);
            cstmt.setString(i+(200+3),parametri[j+(200+3)]);
            cstmt.setString(i+(200+4),parametri[j+(200+4)]);
            cstmt.setString(i+(200+5),parametri[j+(200+5)]);
            cstmt.setString(i+(200+6),parametri[j+(200+6)]);
            cstmt.setString(i+(200+7),parametri[j+(200+7)]);
            cstmt.setString(i+(200+8),parametri[j+(200+8)]);
            cstmt.setString(i+(200+9),parametri[j+(200+9)]);
            cstmt.setString(i+(200+10),parametri[j+(200+10)]);
            cstmt.setString(i+(200+11),parametri[j+(200+11)]);
            cstmt.setString(i+(200+12),parametri[j+(200+12)]);
            cstmt.setString(i+(200+13),parametri[j+(200+13)]);
            cstmt.setString(i+(200+14),parametri[j+(200+14)]);
            cstmt.setString(i+(200+15),parametri[j+(200+15)]);
            cstmt.setString(i+(200+16),parametri[j+(200+16)]);
            cstmt.setString(i+(200+17),parametri[j+(200+17)]);
            cstmt.setString(i+(200+18),parametri[j+(200+18)]);
            cstmt.setString(i+(200+19),parametri[j+(200+19)]);
            cstmt.setString(i+(200+20),parametri[j+(200+20)]);
            cstmt.setString(i+(200+21),parametri[j+(200+21)]);
            cstmt.setString(i+(200+22),parametri[j+(200+22)]);
            cstmt.setString(i+(200+23),parametri[j+(200+23)]);
            cstmt.setString(i+(200+24),parametri[j+(200+24)]);
            cstmt.setString(i+(200+25),parametri[j+(200+25)]);
            cstmt.setString(i+(200+26),parametri[j+(200+26)]);
            cstmt.setString(i+(200+27),parametri[j+(200+27)]);
            cstmt.setString(i+(200+28),parametri[j+(200+28)]);
            cstmt.setString(i+(200+29),parametri[j+(200+29)]);
            cstmt.setString(i+(200+30),parametri[j+(200+30)]);
            cstmt.setString(i+(200+31),parametri[j+(200+31)]);
            cstmt.setString(i+(200+32),parametri[j+(200+32)]);
            cstmt.setString(i+(200+33),parametri[j+(200+33)]);
            cstmt.setString(i+(200+34),parametri[j+(200+34)]);
            cstmt.setString(i+(200+35),parametri[j+(200+35)]);
            cstmt.setString(i+(200+36),parametri[j+(200+36)]);
            cstmt.setString(i+(200+37),parametri[j+(200+37)]);
            cstmt.setString(i+(200+38),parametri[j+(200+38)]);
            cstmt.setString(i+(200+39),parametri[j+(200+39)]);
            cstmt.setString(i+(200+40),parametri[j+(200+40)]);
            cstmt.setString(i+(200+41),parametri[j+(200+41)]);
            cstmt.setString(i+(200+42),parametri[j+(200+42)]);
            cstmt.setString(i+(200+43),parametri[j+(200+43)]);
            cstmt.setString(i+(200+44),parametri[j+(200+44)]);
            cstmt.setString(i+(200+45),parametri[j+(200+45)]);
            cstmt.setString(i+(200+46),parametri[j+(200+46)]);
            cstmt.setString(i+(200+47),parametri[j+(200+47)]);
            cstmt.setString(i+(200+48),parametri[j+(200+48)]);
            cstmt.setString(i+(200+49),parametri[j+(200+49)]);
            cstmt.setString(i+(250+0),parametri[j+(250+0)]);
            cstmt.setString(i+(250+1),parametri[j+(250+1)]);
            cstmt.setString(i+(250+2),parametri[j+(250+2)]);
            cstmt.setString(i+(250+3),parametri[j+(250+3)]);
            cstmt.setString(i+(250+4),parametri[j+(250+4)]);
            cstmt.setString(i+(250+5),parametri[j+(250+5)]);
            cstmt.setString(i+(250+6),parametri[j+(250+6)]);
            cstmt.setString(i+(250+7),parametri[j+(250+7)]);
            cstmt.setString(i+(250+8),parametri[j+(250+8)]);
            cstmt.setString(i+(250+9),parametri[j+(250+9)]);
            cstmt.setString(i+(250+10),parametri[j+(250+10)]);
            cstmt.setString(i+(250+11),parametri[j+(250+11)]);
            cstmt.setString(i+(250+12),parametri[j+(250+12)]);
            cstmt.setString(i+(250+13),parametri[j+(250+13)]);
            cstmt.setString(i+(250+14),parametri[j+(250+14)]);
            cstmt.setString(i+(250+15),parametri[j+(250+15)]);
            cstmt.setString(i+(250+16),parametri[j+(250+16)]);
            cstmt.setString(i+(250+17),parametri[j+(250+17)]);
            cstmt.setString(i+(250+18),parametri[j+(250+18)]);
            cstmt.setString(i+(250+19),parametri[j+(250+19)]);
            cstmt.setString(i+(250+20),parametri[j+(250+20)]);
            cstmt.setString(i+(250+21),parametri[j+(250+21)]);
            cstmt.setString(i+(250+22),parametri[j+(250+22)]);
            cstmt.setString(i+(250+23),parametri[j+(250+23)]);
            cstmt.setString(i+(250+24),parametri[j+(250+24)]);
            cstmt.setString(i+(250+25),parametri[j+(250+25)]);
            cstmt.setString(i+(250+26),parametri[j+(250+26)]);
            cstmt.setString(i+(250+27),parametri[j+(250+27)]);
            cstmt.setString(i+(250+28),parametri[j+(250+28)]);
            cstmt.setString(i+(250+29),parametri[j+(250+29)]);
            cstmt.setString(i+(250+30),parametri[j+(250+30)]);
            cstmt.setString(i+(250+31),parametri[j+(250+31)]);
            cstmt.setString(i+(250+32),parametri[j+(250+32)]);
            cstmt.setString(i+(250+33),parametri[j+(250+33)]);
            cstmt.setString(i+(250+34),parametri[j+(250+34)]);
            cstmt.setString(i+(250+35),parametri[j+(250+35)]);
            cstmt.setString(i+(250+36),parametri[j+(250+36)]);
            cstmt.setString(i+(250+37),parametri[j+(250+37)]);
            cstmt.setString(i+(250+38),parametri[j+(250+38)]);
            cstmt.setString(i+(250+39),parametri[j+(250+39)]);
            cstmt.setString(i+(250+40),parametri[j+(250+40)]);
            cstmt.setString(i+(250+41),parametri[j+(250+41)]);
            cstmt.setString(i+(250+42),parametri[j+(250+42)]);
            cstmt.setString(i+(250+43),parametri[j+(250+43)]);
            cstmt.setString(i+(250+44),parametri[j+(250+44)]);
            cstmt.setString(i+(250+45),parametri[j+(250+45)]);
            cstmt.setString(i+(250+46),parametri[j+(250+46)]);
            cstmt.setString(i+(250+47),parametri[j+(250+47)]);
            cstmt.setString(i+(250+48),parametri[j+(250+48)]);
            cstmt.setString(i+(250+49),parametri[j+(250+49)]);
            // Final block: elements 300 to 349 go to placeholders 304 to 353; placeholder 353 is
            // the last one declared when the statement was created above.
            cstmt.setString(i+(300+0),parametri[j+(300+0)]);
            cstmt.setString(i+(300+1),parametri[j+(300+1)]);
            cstmt.setString(i+(300+2),parametri[j+(300+2)]);
            cstmt.setString(i+(300+3),parametri[j+(300+3)]);
            cstmt.setString(i+(300+4),parametri[j+(300+4)]);
            cstmt.setString(i+(300+5),parametri[j+(300+5)]);
            cstmt.setString(i+(300+6),parametri[j+(300+6)]);
            cstmt.setString(i+(300+7),parametri[j+(300+7)]);
            cstmt.setString(i+(300+8),parametri[j+(300+8)]);
            cstmt.setString(i+(300+9),parametri[j+(300+9)]);
            cstmt.setString(i+(300+10),parametri[j+(300+10)]);
            cstmt.setString(i+(300+11),parametri[j+(300+11)]);
            cstmt.setString(i+(300+12),parametri[j+(300+12)]);
            cstmt.setString(i+(300+13),parametri[j+(300+13)]);
            cstmt.setString(i+(300+14),parametri[j+(300+14)]);
            cstmt.setString(i+(300+15),parametri[j+(300+15)]);
            cstmt.setString(i+(300+16),parametri[j+(300+16)]);
            cstmt.setString(i+(300+17),parametri[j+(300+17)]);
            cstmt.setString(i+(300+18),parametri[j+(300+18)]);
            cstmt.setString(i+(300+19),parametri[j+(300+19)]);
            cstmt.setString(i+(300+20),parametri[j+(300+20)]);
            cstmt.setString(i+(300+21),parametri[j+(300+21)]);
            cstmt.setString(i+(300+22),parametri[j+(300+22)]);
            cstmt.setString(i+(300+23),parametri[j+(300+23)]);
            cstmt.setString(i+(300+24),parametri[j+(300+24)]);
            cstmt.setString(i+(300+25),parametri[j+(300+25)]);
            cstmt.setString(i+(300+26),parametri[j+(300+26)]);
            cstmt.setString(i+(300+27),parametri[j+(300+27)]);
            cstmt.setString(i+(300+28),parametri[j+(300+28)]);
            cstmt.setString(i+(300+29),parametri[j+(300+29)]);
            cstmt.setString(i+(300+30),parametri[j+(300+30)]);
            cstmt.setString(i+(300+31),parametri[j+(300+31)]);
            cstmt.setString(i+(300+32),parametri[j+(300+32)]);
            cstmt.setString(i+(300+33),parametri[j+(300+33)]);
            cstmt.setString(i+(300+34),parametri[j+(300+34)]);
            cstmt.setString(i+(300+35),parametri[j+(300+35)]);
            cstmt.setString(i+(300+36),parametri[j+(300+36)]);
            cstmt.setString(i+(300+37),parametri[j+(300+37)]);
            cstmt.setString(i+(300+38),parametri[j+(300+38)]);
            cstmt.setString(i+(300+39),parametri[j+(300+39)]);
            cstmt.setString(i+(300+40),parametri[j+(300+40)]);
            cstmt.setString(i+(300+41),parametri[j+(300+41)]);
            cstmt.setString(i+(300+42),parametri[j+(300+42)]);
            cstmt.setString(i+(300+43),parametri[j+(300+43)]);
            cstmt.setString(i+(300+44),parametri[j+(300+44)]);
            cstmt.setString(i+(300+45),parametri[j+(300+45)]);
            cstmt.setString(i+(300+46),parametri[j+(300+46)]);
            cstmt.setString(i+(300+47),parametri[j+(300+47)]);
            cstmt.setString(i+(300+48),parametri[j+(300+48)]);
            cstmt.setString(i+(300+49),parametri[j+(300+49)]);
            // The procedure runs only after all 353 positions are bound; a row is never sent with
            // some values missing.
            cstmt.execute();
            
            // The status comes back through the output slot registered at index 1.
            res = cstmt.getString(1);
            
            // A null or empty status means the outcome cannot be known and is treated as a
            // failure.
            if (StringUtil.isEmpty(res))
                throw new BusinessException("Impossibile risalire al risultato dell'inserimento in tabella temporanea");

            // "N" is the one status value the code treats as a failed insert; any other non-empty
            // value counts as success and the method returns normally.
            if (res.equals("N"))
                throw new BusinessException("Inserimento in tabella temporanea non effettuato correttamente");

        }catch (BusinessException exc) {
            // Keeps the two specific status messages above instead of passing them through the
            // generic handler.
            throw exc;
        }catch (Exception exc)
        {
            // The log line holds the request id, loader type and the first fifteen CSV values
            // (indices 0 to 14), so a failed row can be identified without writing all 350 values
            // to the log.
            String logMsg = "Impossibile inserire riga csv nella tabella temporanea. Parametri (solo i primi 15): req_id "+requestId+", loaderType "+loaderType+", parametri[0] "+parametri[0]+", parametri[1] "+parametri[1]+
                            ", parametri[2] "+parametri[2]+", parametri[3] "+parametri[3]+", parametri[4] "+parametri[4]+", parametri[5] "+parametri[5]+", parametri[6] "+parametri[6]+", parametri[7] "+parametri[7]+
                            ", parametri[8] "+parametri[8]+", parametri[9] "+parametri[9]+", parametri[10] "+parametri[10]+", parametri[11] "+parametri[11]+", parametri[12] "+parametri[12]+", parametri[13] "+parametri[13]+", parametri[14] "+parametri[14];
            logger.fatal(logMsg, exc);
            // The caller gets a fixed message; the cause and the row details appear only in the
            // fatal log entry.
            throw new BusinessException("Impossibile inserire riga csv nella tabella temporanea");
        }
        finally
        {
           // Closes the statement after success, after a status failure and after an unexpected
           // error.
           closeStmt(cstmt);
        }
        


	}
    
    /**
     * Calls the stored procedure named by procedura and returns its output string as is. Unlike
     * the other two procedure methods, a null or empty result is not checked and goes straight
     * back to the caller, so callers must handle it themselves.
     */
    public String invocaProcedura(String procedura, String requestId, String codOperatore, LinkedHashMap<String, String> paramsInput, String metodo) throws BusinessException
    {
        String res = "";
        CallableStatement cstmt = null;
        // The fixed part uses four placeholders: output, request id, method and operator code.
        int numeroParametri = 4;
        try
        {
            // Each map entry adds one placeholder; example: two entries give 4 + 2 = 6
            // placeholders for the call.
            if(paramsInput!=null && paramsInput.size()>0){
                numeroParametri = numeroParametri + paramsInput.size();
            }
            // The count passed here must equal the highest index bound below, or the call does not
            // match its placeholders.
            cstmt = this.getStmtForSPCall(procedura, numeroParametri);
            // Here the output slot is only registered and gets no input value, unlike the other
            // procedure methods in this class.
            cstmt.registerOutParameter(1, Types.VARCHAR);
            // Fixed order: request id at 2, the metodo argument at 3 and the operator code at 4;
            // the procedure must expect them in this order.
            cstmt.setString(2, requestId);
            cstmt.setString(3, metodo);
            cstmt.setString(4, codOperatore);
            
            // The counter is raised before each bind, so the first extra value goes to placeholder
            // 5.
            int offset = 4;
            if (paramsInput != null) {
                // LinkedHashMap iterates in insertion order, so the order in which the caller put
                // entries decides each value's position in the procedure call.
                Iterator it = paramsInput.entrySet().iterator();
                while (it.hasNext()) {
                    offset++;
                    Map.Entry pairs = (Map.Entry)it.next();
                    // Only the value is bound; keys have no effect beyond setting the order.
                    // Example: entries a→"x", b→"y" bind "x" at 5 and "y" at 6.
                    cstmt.setString(offset, (String)pairs.getValue());
                }
            }
                        
            cstmt.execute();
            
            // Whatever the procedure wrote to the output slot, including null, is what the caller
            // gets.
            res = cstmt.getString(1);
            
            return res;
        }
        catch (Exception exc)
        {
            // A single catch covers every failure, including any BusinessException raised inside
            // the try, so all errors are logged as fatal and rethrown with a message naming the
            // procedure.
            logger.fatal("Impossibile invocare correttamente la procedura "+procedura, exc);
            throw new BusinessException("Impossibile invocare correttamente la procedura "+procedura);
        }
        finally
        {
           // Closes the statement whether the call succeeded or failed.
           closeStmt(cstmt);
        }
    }
    
   @SuppressWarnings("unchecked")
   public List<AtmTmpTicketLog> recuperaLog(String request_id)
   {
       HQLBuilder q = null;
       q = new HQLBuilder("select a from AtmTmpTicketLog a");
       // The string is converted to long before it is bound, so the filter compares numbers and
       // not text.
       q.append("a.id.requestId = ?", Long.parseLong(request_id));
       // Sorting by the id part of the key gives rows in ascending id order within the request.
       q.order("a.id.id", "asc");
       logger.debug(q.toString());
       Query query = prepareHQL(q);
       // list() is called once for this null check and again for the value returned, so the result
       // comes from the second call; an empty match gives back an empty list.
       if(query.list() != null){
           return(List<AtmTmpTicketLog>)query.list();
       }else{
           return null;
       }
   }
   
   /**
    * Returns the highest request id found in AtmTmpTicketLog, as text.
    */
   public String recuperaMaxRequestId() throws InfrastructureException
   {
       HQLBuilder q = null;
       // The aggregate gives one row; on a table with no rows that row holds null instead of a
       // number.
       q = new HQLBuilder("select max(a.id.requestId) from AtmTmpTicketLog a");
       logger.debug(q.toString());
       Query query = prepareHQL(q);
       // The null check on the first element covers the empty-table case, which ends in the
       // exception below rather than a null return.
       if(query.list() != null && !query.list().isEmpty() && query.list().get(0)!= null){
           // toString turns the numeric maximum into text; example: a maximum of 42 comes back as
           // "42".
           return (query.list().get(0)).toString();
       }else{
           // The exception is an InfrastructureException, not a BusinessException, so callers
           // handling only business errors will not catch it.
           throw new InfrastructureException("Impossibile recuperare l'identificativo dell'ultimo caricamento dati");
       }
   }
}
