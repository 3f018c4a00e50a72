/*
 * Scheduled job that ends time-bound grants whose end date has passed: first user accounts, then
 * entitlement assignments, each in batches. execute reads the job parameters into fields. It then
 * repeatedly pulls the next batch of keys with getAccountBatchToProcess or
 * getEntitlementBatchToProcess and hands each key to a worker task on a new fixed-size thread
 * pool. The last key of a batch becomes the lower bound of the next query, so batches walk the
 * keys in ascending order until a query comes back empty, the job is stopped, or the time limit
 * runs out. The appInstNames field, set in execute, narrows both queries to the named application
 * instances.
 */
package oracle.iam.provisioning.scheduletasks;

import com.selmedor.xl.dataobj.APIUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.scheduler.vo.TaskSupport;

public class ProvisioningSunsetTask extends TaskSupport {
	
    // Algorithm Parameters
    long threadsize = 10l;      // Number of threads to execute simultaneously
    /**
     * Also the FIRST_ROWS hint value in both queries; execute passes it as endIndex, so each batch
     * holds at most this many keys.
     */
    long batchsize = 100l;	    // Number of records to process each time
   
    String entityTypesToProcess = null;
    String appInstNames = null;
    /**
     * Compared case-sensitively with "DISABLE" when building the account query, and passed to each
     * AccountSunsetThread.
     */
    String acctSunsetAction = "DISABLE";
    /**
     * Long.MIN_VALUE means no time limit: hasTimeExpired then returns false without calling
     * ProvisioningUtil.
     */
    long maxExecutionTimeMins =  Long.MIN_VALUE;
    
    /**
     * Cleared by execute when Process Entity Types is ENTITLEMENT; processEntFlag is cleared for
     * ACCOUNT, and any other value leaves both phases on.
     */
    boolean processAcctFlag=true;
    boolean processEntFlag=true;
    /**
     * Time-limit reference in milliseconds; execute resets it on entry, so the limit counts from
     * the start of each run.
     */
    long startTime = 0;
    
	public void init() {   
        startTime = System.currentTimeMillis();

	}
	
	public void execute(HashMap params) throws Exception {
		
	     // With an LDAP data provider the job logs at FINE and returns without touching any
	     // account or entitlement.
	     if (OIMEnv.isLDAPDataProvider()) {
	            __.LOGGER.logp(Level.FINE, getClass().getName(), "execute", "IAM-4068011", "Sunset of Accounts and entitlements");
	            return;
	        }
	     
	    startTime = System.currentTimeMillis();   
        	     
		if(params.get("Account Sunset Action")!=null)
			this.acctSunsetAction = (String)params.get("Account Sunset Action");
		
		if(params.get("Process Entity Types")!=null){
			entityTypesToProcess = (String)params.get("Process Entity Types");
			if(entityTypesToProcess.equalsIgnoreCase("ACCOUNT")){
				processEntFlag=false;
			}
			if(entityTypesToProcess.equalsIgnoreCase("ENTITLEMENT")){
			    processAcctFlag=false;
			}
		}
		
		if(params.get("Application Instance Name")!=null)
			appInstNames = ((String)params.get("Application Instance Name")).trim();
		
		// First process all Account Sunset.
		try {
			
			if(processAcctFlag){

				// Lower bound for the keyset query; starting at 0 makes the first batch begin at
				// the smallest key above 0.
				long oiuKey=0l;
				
				while (true && !hasTimeExpired(startTime, this.maxExecutionTimeMins) && !isStop()) {
					
					ArrayList<Long> acctKeys=null;
					//Get the account to process  		
					acctKeys  = this.getAccountBatchToProcess(1, batchsize, oiuKey, acctSunsetAction);
	        	    
	        	    if(acctKeys.size()==0) {
	        	        System.out.println("No account instances found");
	        	        break;
	        	    }
	        	    
	        	    // Create ThreadPool for the Threads to be executed
	        	    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();	        	    
	        	    // A new pool per batch with threadsize core and maximum threads; the unbounded
	        	    // queue accepts every key without rejection while at most threadsize tasks run
	        	    // at once.
	        	    ThreadPoolExecutor tpe = new ThreadPoolExecutor(new Long(threadsize).intValue(), new Long(threadsize).intValue(),0L, TimeUnit.SECONDS, workQueue, Executors.defaultThreadFactory());
	        	        
	        	    
	        	    //Populate the ThreadBuckets with AccountSunsetThreads
	        	    for(int i=0;i<acctKeys.size();i++)
	        	    { 
	        	    	// Ends the loop holding the batch's largest key, because the query orders
	        	    	// by oiu_key; a batch ending at 512 makes the next query ask for oiu_key >
	        	    	// 512.
	        	    	oiuKey=acctKeys.get(i);

	        	    	AccountSunsetThread sunsetThread = new AccountSunsetThread(oiuKey,acctSunsetAction);
	        	    	tpe.execute(sunsetThread);
	        	    }
        	    
	        	    // shutdown lets queued tasks finish but accepts no new ones, which
	        	    // awaitTermination needs before it can return true. The loop below waits in
	        	    // 60-second slices until the pool finishes, the job is stopped or time runs
	        	    // out.
	        	    tpe.shutdown();
	        	    
	        	    
	        	    //Wait for all the threads to complete execution
	        	    while((!hasTimeExpired(startTime, this.maxExecutionTimeMins)) && !isStop() &&(!tpe.awaitTermination(60l, TimeUnit.SECONDS))){}
	        	    
	
	        	    // Interrupts tasks still running only when the wait ended early on stop or
	        	    // time limit; after a normal finish there is nothing left to stop. Either way,
	        	    // the next batch is queried only after this point.
	        	    tpe.shutdownNow();
				} // end of while (true)
					
			
			} // end of if(processAcctFlag)
			
			    // Now process Entitlements sunset tasks
			if(processEntFlag) {

    			// Same keyset lower bound as oiuKey, over ent_assign keys.
    			long eaKey=0l;    			
				while (true && !hasTimeExpired(startTime, this.maxExecutionTimeMins) && !isStop()) {

					ArrayList<Long> entKeys=null;
				    //Get the entities to process  		
					entKeys  = this.getEntitlementBatchToProcess(1, batchsize, eaKey);
	        	    
	        	    if(entKeys.size()==0) {
	        	        System.out.println(" No entitlement instances found");
            
	        	        break;
	        	    }
	        	    
	        	    // Create ThreadPool for the Threads to be executed
	        	    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();	        	    
	        	    ThreadPoolExecutor tpe = new ThreadPoolExecutor(new Long(threadsize).intValue(), new Long(threadsize).intValue(),0L, TimeUnit.SECONDS, workQueue, Executors.defaultThreadFactory());

	        	    //Populate the ThreadBuckets with EntitlementSunsetThreads
	        	    for(int i=0;i<entKeys.size();i++)
	        	    { 
	        	    	eaKey=entKeys.get(i);
	        	    	
	        	    	// Entitlement workers get only the assignment key; the account sunset
	        	    	// action plays no part here.
	        	    	EntitlementSunsetThread sunsetThread = new EntitlementSunsetThread(entKeys.get(i));
	        	    	tpe.execute(sunsetThread);
	        	    }
	        	    
	        	    //Wait for all the threads to complete execution
	        	    tpe.shutdown();
	        	    while((!hasTimeExpired(startTime, this.maxExecutionTimeMins)) && !isStop() && (!tpe.awaitTermination(this.maxExecutionTimeMins*60l, TimeUnit.SECONDS))){}
	
	        	    tpe.shutdownNow();
				} // end of while(true)
					
			} //end of if(processEntFlag)

		} catch (Exception e) {
			throw e;
		}
		

	}

	/**
	 * Returns one page of oiu keys of Active users whose provisioning end date is at or before
	 * sysdate, whose temporal grant status is AFTER_SUNRISE or BEFORE_SUNSET, and whose key is
	 * above minOIUKey, in ascending order. startIndex and endIndex are 1-based inclusive rownum
	 * bounds. The method opens its own connection and closes it before returning; a SQLException
	 * is logged and rethrown.
	 */
	public ArrayList<Long> getAccountBatchToProcess(long startIndex, long endIndex, long minOIUKey, String acctSunsetAction) throws Exception {

		PreparedStatement ps = null;
		ResultSet rs  = null;
		Connection conn = null;
		ArrayList<Long> acctbatch = new ArrayList<Long>();
				
		try
		{	      
			conn = Platform.getOperationalDS().getConnection();

            long acctKey=0l;

			List<String> pstmtArgs = new ArrayList<String>();
			// With the action DISABLE only Provisioned and Enabled accounts match; any other
			// action also takes Disabled accounts.
			String statusInSqlStr="('Provisioned', 'Enabled')";
			
			if(!acctSunsetAction.equals("DISABLE"))
				statusInSqlStr="('Provisioned', 'Enabled', 'Disabled')";

			String sqlStr = "select oiu_key, ost.ost_key, ost.ost_status, oiu.oiu_prov_end_date, usr.usr_status from oiu, usr, ost where oiu.usr_key=usr.usr_key and oiu.ost_key=ost.ost_key and usr.usr_status = 'Active' and ost.ost_status in "+statusInSqlStr+" and oiu.oiu_prov_end_date <= sysdate and oiu.oiu_temporal_grant_status in ('AFTER_SUNRISE','BEFORE_SUNSET') and oiu.oiu_key > "+minOIUKey+" order by oiu_key";

			// Null, empty or ALL leaves the query unfiltered; otherwise it joins app_instance and
			// appends the APIUtils fragment for the names, whose bind values are collected in
			// pstmtArgs.
			if(appInstNames !=null && !appInstNames.equals("") && !appInstNames.equals("ALL"))
			    sqlStr="select oiu_key, ost.ost_key, ost.ost_status, oiu.oiu_prov_end_date, usr.usr_status from oiu, usr, ost, app_instance where oiu.usr_key=usr.usr_key and oiu.ost_key=ost.ost_key and usr.usr_status = 'Active' and ost.ost_status in "+statusInSqlStr+" and oiu.oiu_prov_end_date <= sysdate and oiu.oiu_temporal_grant_status in ('AFTER_SUNRISE','BEFORE_SUNSET') and oiu.app_instance_key=app_instance.app_instance_key "+APIUtils.getInClauseForString(appInstNames, "APP_INSTANCE_NAME", true, true, pstmtArgs)+" and oiu.oiu_key > "+minOIUKey+" order by oiu_key";

			String optimizerHint="/*+ FIRST_ROWS("+this.batchsize+") */";

			// rownum is taken over the already ordered inner query, so rnum numbers rows in key
			// order; with startIndex 1 and endIndex 100 the outer filter keeps rnum 1 to 100.
			String paginatedQuery = "select * from (select "+optimizerHint+" a.*, rownum  rnum from ("+ sqlStr +") a where rownum <= "+endIndex+") where rnum >="+startIndex;			

			System.out.println("Paginated SQL query:"+paginatedQuery);
			
			ps = conn.prepareStatement(paginatedQuery);

			// Binds pstmtArgs in list order to placeholders 1, 2, and so on, so their order must
			// match the order of the ? markers in the query.
			for(int i=0;i<pstmtArgs.size();i++)
			{
				String dynamicArgValue = pstmtArgs.get(i).toString();
				ps.setString(i+1, dynamicArgValue);
			}

			rs = ps.executeQuery();

			while (rs.next()) {
				
				acctKey = rs.getLong(1);
				acctbatch.add(acctKey);
			}

			
		} catch(SQLException sqle) {
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getUserBatchToProcess", "IAM-4068004");
			throw sqle;
		}
		finally {
			// Close errors are swallowed, so they hide neither a thrown exception nor the returned
			// batch.
			if (null != rs)
				try { rs.close(); rs = null; }catch(SQLException nsqle){}
			if (null != ps)
				try { ps.close(); ps = null; }catch(SQLException nsqle){}
			if (null != conn)
				try { conn.close();  conn = null; } catch (SQLException nsqle) {}
		}
		
		return acctbatch;
	}

	/**
	 * Same paging as getAccountBatchToProcess, over ent_assign keys whose status is Provisioned or
	 * Future_Grant and whose valid_to_date is at or before sysdate. The application filter reaches
	 * app_instance through the assignment's oiu row.
	 */
	public ArrayList<Long> getEntitlementBatchToProcess(long startIndex, long endIndex, long minEAKey) throws Exception {

		PreparedStatement ps = null;
		ResultSet rs  = null;
		Connection conn = null;
		List<String> pstmtArgs = new ArrayList<String>();

		ArrayList<Long> entAssignbatch = new ArrayList<Long>();
				
		try
		{	      
			conn = Platform.getOperationalDS().getConnection();

            long entAssignKey=0l;

			String sqlStr = "select ent_assign.ent_assign_key from ent_assign where ent_assign.ent_status in ('Provisioned','Future_Grant') and ent_assign.valid_to_date <= sysdate  and ent_assign.ent_assign_key > "+minEAKey+" order by ent_assign_key";

			if(appInstNames !=null && !appInstNames.equals("") && !appInstNames.equals("ALL"))
			    sqlStr = "select ent_assign.ent_assign_key from ent_assign, app_instance, oiu where ent_assign.ent_status in ('Provisioned','Future_Grant') and ent_assign.valid_to_date <= sysdate and app_instance.app_instance_key=oiu.app_instance_key and oiu.oiu_key=ent_assign.oiu_key "+APIUtils.getInClauseForString(appInstNames, "APP_INSTANCE_NAME", true, true, pstmtArgs)+"and ent_assign.ent_assign_key > "+minEAKey+" order by ent_assign_key";

			String optimizerHint="/*+ FIRST_ROWS("+this.batchsize+") */";

			String paginatedQuery = "select * from (select "+optimizerHint+" a.*, rownum  rnum from ("+ sqlStr +") a where rownum <= "+endIndex+") where rnum >="+startIndex;			

			System.out.println("Paginated SQL query:"+paginatedQuery);
			
			ps = conn.prepareStatement(paginatedQuery);
			for(int i=0;i<pstmtArgs.size();i++)
			{
				String dynamicArgValue = pstmtArgs.get(i).toString();
				ps.setString(i+1, dynamicArgValue);
			}	

			rs = ps.executeQuery();

			while (rs.next()) {
				
				entAssignKey = rs.getLong(1);	
				entAssignbatch.add(entAssignKey);
			}

			
		} catch(SQLException sqle) {
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getUserBatchToProcess", "IAM-4068004");
			throw sqle;
		}
		finally {
			if (null != rs)
				try { rs.close(); rs = null; }catch(SQLException nsqle){}
			if (null != ps)
				try { ps.close(); ps = null; }catch(SQLException nsqle){}
			if (null != conn)
				try { conn.close();  conn = null; } catch (SQLException nsqle) {}
		}
		
		return entAssignbatch;
	}

	public HashMap getAttributes() {
		return null;
	}

	public void setAttributes() {
		
	}

 	 /**
 	  * Takes its arguments rather than the fields; any limit above Long.MIN_VALUE goes to
 	  * ProvisioningUtil.hasTimeExpired, while Long.MIN_VALUE means the job runs without a limit.
 	  */
 	 private boolean hasTimeExpired(long startTime, long maxExecutionTimeMins){

 		if(maxExecutionTimeMins>Long.MIN_VALUE) {
        return ProvisioningUtil.hasTimeExpired(startTime, maxExecutionTimeMins);
     }else{
    	 return false;
    	 } 
     }

}
