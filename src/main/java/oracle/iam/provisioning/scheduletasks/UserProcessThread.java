/*
 * Worker thread that, for each user key in its batch, finds that user's accounts with no
 * application instance, oldest first, and asks ProvisioningServiceInternal to fill in their
 * application instance and type. The constructor opens one database connection;
 * getAccountKeysForUser reuses it for every user, and run closes it at the end. run logs in as the
 * internal client before fetching the service and logs out in its finally block.
 */
package oracle.iam.provisioning.scheduletasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.GenericProvisioningException;

/**
 * This is a wrapper for the threads that do the actual processing
 *
 */
public class UserProcessThread extends Thread {

	/**
	 * Expected to hold Long user keys; run unboxes each element as a long.
	 */
	private ArrayList usrBatch = null;    // List of users to process
	private Connection conn = null; // Connection object
		
    public UserProcessThread(ArrayList usrBatch) {
    	
        this.usrBatch = usrBatch;
        try {
			// A failure here is swallowed and leaves conn null; each later getAccountKeysForUser
			// call then fails inside its own try, logs, and returns an empty list, so no account
			// is updated.
			this.conn = Platform.getOperationalDS().getConnection();
		} catch (Exception e) {
		}
    }
    
    /**
     * This is the main thread method that is used to process a batch
     * Creates Prov Internal Service client API and updates each account of the users with its application instance
     */
    public void run() {

        long usrkey;
	    Iterator<Long> iter = usrBatch.iterator();
	    OIMInternalClient oimClient = null;
	    
	    try {
	    	
	    	// Get the service client instance
			oimClient = new OIMInternalClient();

			oimClient.loginAsOIMInternal();
	    	ProvisioningServiceInternal provInternalSvc = oimClient.getService(ProvisioningServiceInternal.class);
	    	ArrayList<Long> oiuKeys;

	        while (iter.hasNext()) {
	    	    usrkey = iter.next();
	    	    oiuKeys = getAccountKeysForUser(usrkey);
	    	    for(int i=0; i < oiuKeys.size(); i++) {
	    	    	long oiuKey = oiuKeys.get(i);
	    	    	
	    	    	// A GenericProvisioningException on one account is logged and the loop moves
	    	    	// on to the next account; any other exception leaves the while loop, is logged
	    	    	// by the outer catch, and skips the rest of the batch.
	    	    	try {
	    	    		provInternalSvc.updateAccountWithAppInstanceAndType(oiuKey);
	    	    	} catch(GenericProvisioningException gpe) {
	    	    		__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "run", "IAM-4068001");
	    	    	}
	    	    }
	        }			
	    } catch (Exception e) {

	    	__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "Method : UpdateAccountWithAppInstanceTask/run ", e.getMessage());
	    } finally {
	        if (oimClient != null) {
	            oimClient.logout();
	        }
	        if (null != conn) {
	            try { conn.close(); } catch(Exception nre) {}
	        }
	    }
    }
    
    private ArrayList<Long> getAccountKeysForUser(long usrkey) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        long oiuKey = 0;
        ArrayList<Long> oiuKeys = new ArrayList<Long>();

        try {
 	   	    
            // Ordered by creation time, so a user's accounts are updated oldest first.
            pstmt = conn.prepareStatement("SELECT OIU_KEY FROM OIU WHERE APP_INSTANCE_KEY is NULL AND USR_KEY=? ORDER BY OIU_CREATE");
            
            pstmt.setLong(1, usrkey);

   	   	    rs = pstmt.executeQuery();
   	   	    
   	   	    while (rs.next())
   	   	    {
   	   	    	oiuKey = rs.getLong("OIU_KEY");
   	   	    	oiuKeys.add(oiuKey);
   	   	    }
   	    
        } catch (Exception e) {
        	// Errors are logged and the keys read so far are returned, so a partly read user is
        	// still processed.
        	__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getAccountKeysForUser", "IAM-4068002");
        } finally {
   	    	
            if (null != pstmt) 
                 try { pstmt.close();} catch(Exception nre) {}
   	    	if (null != rs) 
               try{rs.close();} catch(Exception nre) {}
       }	            	  
        return oiuKeys;
    }
}
