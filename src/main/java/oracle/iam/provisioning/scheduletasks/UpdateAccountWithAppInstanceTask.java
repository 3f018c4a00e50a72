package oracle.iam.provisioning.scheduletasks;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Sets the application instance on accounts that have none, user by user, in rounds of up to
 * threadsize parallel threads.
 */
public class UpdateAccountWithAppInstanceTask extends TaskSupport {
	

	    // Algorithm Parameters
	   long threadsize = 1l;      // Number of threads to execute simultaneously
	   long batchsize = 1000l;	    // Number of users to process each time
	   long usrsizelimit = 10l;
	   
	   /**
	    * Cursor shared across calls to getUserBatchToProcess; it holds the last user key read, so
	    * each query continues past users already fetched.
	    */
	   long usrKey=0;
	
	public void execute(HashMap params) throws Exception {
		
	     if (OIMEnv.isLDAPDataProvider()) {
	            __.LOGGER.logp(Level.FINE, getClass().getName(), "execute", "IAM-4068011", "Update Accounts With App Instance Job");
	            return;
	        }
	    
		long usrcount = 0;
		HashMap <Integer, ArrayList>usrKeyMap;
		
		if(params.get("Batch Size")!=null)
			this.batchsize = (Long)params.get("Batch Size");

		if(params.get("Thread Size")!=null)
			this.threadsize = (Long)params.get("Thread Size");
	
		try {

			/**
			 *  Get list of user Keys to process. Returns a hashmap of numbers based on number of threads
			 *  Hashmap key is the thread number and value is the list of user keys
			 */	     
	        usrKeyMap = this.getUserBatchToProcess(batchsize, threadsize);
	        
	        // usrcount adds up whole batches, so a round starts only while fewer than usrsizelimit
	        // users are done; the last round can go past the limit.
	        while (usrcount < this.usrsizelimit && (!usrKeyMap.isEmpty())) {
	        	
	        	int currThreadCount = usrKeyMap.size();
	        	
	            // Create array to store the threads
	        	UserProcessThread[] usrThreads = new UserProcessThread[currThreadCount];

	        	    
	        	// Create one thread for each batch of users
	        	for(int i=0; i<currThreadCount; i++)
	        	{ 
	        	    // Map keys are 0..size-1 with no gaps, because getUserBatchToProcess stops at
	        	    // the first empty query.
	        	    ArrayList usrBatch = usrKeyMap.get(new Integer(i));
	        	    usrThreads[i] = new UserProcessThread(usrBatch);
	        	   
	        	    usrcount = usrcount+usrBatch.size();
	        	}
	        	    
        	    // Start all the threads
        	    for(int k=0; k<currThreadCount; k++)
        	    	usrThreads[k].start();
        	    
        	    //Wait for all the threads to complete execution
        	    for(int j=0; j<currThreadCount; j++) {
        	    	
        	    	try {
						 usrThreads[j].join();
					} catch ( Exception e) {
						 __.LOGGER.logp(Level.WARNING, this.getClass().getName(), "execute", "IAM-4068003");
					}
        	    }
        	    
        	    // Fetch the next round only after every thread has joined, so the same user is
        	    // never in two threads at once.
        	    usrKeyMap = this.getUserBatchToProcess(batchsize, threadsize);

	        } // end of while when Hash Map is empty
		} catch (Exception e) {
			throw e;
		}
		

	} // end of execute()

	/**
	 * Builds up to threadsize batches of up to batchsize distinct users each, in the map under
	 * keys 0, 1, 2 and so on; an empty map means nothing is left.
	 */
	public HashMap<Integer, ArrayList> getUserBatchToProcess(long batchsize, long threadsize) throws Exception {

		Statement stmt = null;
		ResultSet rs  = null;
		Connection conn = null;
		HashMap<Integer, ArrayList> usrMap = new HashMap<Integer, ArrayList>();
		
		try
		{	      
			conn = Platform.getOperationalDS().getConnection();

			int usrcount = 0;

			for(int threadcount=0; threadcount<threadsize; threadcount++){

				ArrayList<Long> usrbatch = new ArrayList<Long>();
				// A new statement per pass; each one replaces the previous reference before the
				// earlier one is closed.
				stmt = conn.createStatement();
				String sqlStr = "select usr_key from (select distinct usr_key from oiu where oiu.app_instance_key is null and usr_key > "+ usrKey+ " order by usr_key asc) where rownum <="+ batchsize;
				rs = stmt.executeQuery(sqlStr);

				// No more rows: stop and return the batches already filled.
				if(rs.next()==false)  break;

				do{
					// Moves the shared cursor forward so the next pass starts after this user.
					usrKey = rs.getLong(1);
					usrbatch.add(usrKey);
					usrcount++;			
				}while (rs.next());
				
				usrMap.put(threadcount, usrbatch);
			}
			
			return usrMap;

		} catch(SQLException sqle) {
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getUserBatchToProcess", "IAM-4068004");
			throw sqle;
		}
		finally {
			if (null != rs)
				try { rs.close(); rs = null; }catch(SQLException nsqle){}
			if (null != stmt)
				try { stmt.close(); stmt = null; }catch(SQLException nsqle){}
			if (null != conn)
				try { conn.close();  conn = null; } catch (SQLException nsqle) {}
		}
	}


	public HashMap getAttributes()
	{
		return null;
	}

	public void setAttributes() {
	}                                           

}
