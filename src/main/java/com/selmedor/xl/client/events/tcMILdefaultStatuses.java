/*
 * When a tcMIL is flagged to create default statuses, links each of eight status codes to two user
 * groups by saving one tcMSG row per group and status pair. Group and status keys are looked up by
 * name in ugp and sta with prepared statements, one query per lookup. Any exception is logged and
 * stops the remaining pairs; the run status is not changed by it.
 */
package com.selmedor.xl.client.events;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcMIL;
import com.selmedor.xl.dataobj.tcMSG;
import com.selmedor.xl.util.logging.LoggerMessages;

/**
 * Event Handlers assigning specific statuses upon creation of a new Mil 
 */
public class tcMILdefaultStatuses extends tcBaseEvent
{
   private static Logger logger = Logger.getLogger("Xellerate.JavaClient");
   
   public tcMILdefaultStatuses() {
        setEventName("Assigning major statuses (P,PX,W,C,R,S,UC,X,PX) to System Administrators group.");
   }

   @Override
protected void implementation() throws Exception 
   {
		// Data objects of other types pass through untouched.
		if (getDataObject() instanceof tcMIL) 
		{
		    // Get the newly inserted MIL data
		    tcMIL moMil = (tcMIL)getDataObject();
		    
        if (moMil.isCreateDefaultStatuses())
		{            
            String[] maGroups = { "SYSTEM ADMINISTRATORS", "ALL USERS" };
            String[] aStat = { "P", "PX", "W", "C", "R", "S", "UC", "X" };

            try {
				for (int j = 0; j < maGroups.length; j++) 
				{
				    // The MIL key is read inside the group loop, but it is the same on every pass.
				    String sMilKey = moMil.getString("mil_key");
				    
				    // assign the default statuses to
				    // each of the groups
				    tcDataSet tcdataset = new tcDataSet();
				    PreparedStatementUtil pstmt = new PreparedStatementUtil();
				    String strQuery = "select ugp_key, ugp_name from ugp where ugp_name = ?";
				    pstmt.setStatement(getDatabase(), strQuery);
				    pstmt.setString(1, maGroups[j]);
				    pstmt.execute(1);
				    tcdataset = pstmt.getDataSet();			    
				    
				    // Only the first returned row's key is used for the group.
				    String psGrpKey = tcdataset.getString("ugp_key").trim();
				    
				    for (int i = 0; i < aStat.length; i++) 
				    {
						// Search the STA table for key of the
						// respective status
						tcDataSet tcdataset1 = new tcDataSet();
						pstmt = new PreparedStatementUtil();
						pstmt.setStatement(getDataBase(), "select sta_key, sta_status from sta where sta_status = ?");
						pstmt.setString(1, aStat[i]);
						pstmt.execute();
						tcdataset1 = pstmt.getDataSet();								
						String psStaKey = tcdataset1.getString("sta_key").trim();
								
						// Set the default statuses for the group
						tcMSG tcmsg = new tcMSG(moMil, sMilKey, psStaKey, psGrpKey, new byte [] {} );						
						tcmsg.setString("mil_key", sMilKey);
						tcmsg.setString("sta_key", psStaKey);
						tcmsg.setString("ugp_key", psGrpKey);
						tcmsg.save();
  				    }
				    // Logged once per group, after all eight of its statuses are saved.
				    logger.info("\n\n * * * Assigning the major statuses (P, PX, W, C, R, S, UC, X) --  done! * * * \n\n");
				}
            }
            catch (Exception exception) {
                    logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcMILdefaultStatuses/implementation", exception.getMessage()),exception);
                }
		    }
		}
    }
}
