/*
 * Scheduled job that activates accounts and entitlements whose start date has arrived, in two
 * phases: accounts first, then entitlements. Each phase repeatedly fetches the next batch of keys
 * in ascending order, above the last key already handed out. It runs one worker per key in a new
 * fixed-size thread pool. It waits for that pool before fetching again, and the loop ends when a
 * query returns nothing, the time limit passes or the stop flag is set. Job parameters set the
 * application instance filter, which entity types to handle and an optional time limit.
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

/**
 * Scheduled task that processes the sunrise of accounts and entitlements
 * whose start date has been reached.
 */
public class ProvisioningSunriseTask extends TaskSupport {
    /**
     * Core and maximum size of each batch's thread pool.
     */
    long threadsize = 10;
    /**
     * Rows per batch; passed as the rownum upper bound and also used in the FIRST_ROWS hint.
     */
    long batchsize = 100;

    /**
     * Null, empty or "ALL" means no application instance filter in either batch query.
     */
    String appInstNames = null;
    String entityTypesToProcess = "ALL";
    
    boolean processEntFlag = true;
    boolean processAcctFlag = true;
    
    /**
     * Long.MIN_VALUE is the "no limit" marker; hasTimeExpired returns false for it.
     */
    long maxExecutionTimeMins = Long.MIN_VALUE;
    long startTime = 0;

    public void init() {
        startTime = System.currentTimeMillis();
    }
    @Override
    public void execute(HashMap params) throws Exception {
        if(OIMEnv.isLDAPDataProvider()) {
            // No sunrise processing when LDAP is the data provider
            __.LOGGER.logp(Level.FINE, this.getClass().getName(), "execute", "IAM-4068011", "Sunrise of Accounts and entitlements");
            return;
        }
        
        // Resets the clock so the time limit is measured from the start of this execution.
        startTime = System.currentTimeMillis();
        
        if(params.get("Application Instance Name") != null){
            appInstNames = (String)params.get("Application Instance Name");        
        }
        
        // Only "ACCOUNT" or "ENTITLEMENT" (any case) turn a phase off; any other value leaves both
        // phases on.
        if(params.get("Process Entity Types") != null){
            entityTypesToProcess = (String)params.get("Process Entity Types");    
            if(entityTypesToProcess.equalsIgnoreCase("ACCOUNT")){
                processEntFlag = false;
            }
            if(entityTypesToProcess.equalsIgnoreCase("ENTITLEMENT")){
                processAcctFlag = false;
            }
        }
        
        if(params.get("Max Execution Time") != null){
            // The parameter value must be a Long, since it is cast directly.
            maxExecutionTimeMins = (Long)params.get("Max Execution Time");    
        }

        // Highest account key submitted so far; each query asks only for keys above it, so every
        // batch is read from rownum 1 to batchsize. For example, if a batch returns keys 101 to
        // 200, oiuKey ends at 200 and the next batch starts above 200.
        long oiuKey = 0;
        try {
            
    if(processAcctFlag){
      do {
          //check for max execution time and STOP flag
            if(hasTimeExpired(startTime, maxExecutionTimeMins) || isStop()){
                break;
            }
        ArrayList<Long> acctKeys = getAccountBatchToProcess(1, this.batchsize, oiuKey);
          if (acctKeys.size() == 0) {
              System.out.println("No account instances found");
              break;
          }
          // A new pool per batch; the unbounded queue holds every task beyond the threads that are
          // busy.
          BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
          ThreadPoolExecutor tpe =
              new ThreadPoolExecutor(new Long(this.threadsize).intValue(), new Long(this.threadsize).intValue(), 0L,
                                     TimeUnit.SECONDS, workQueue, Executors.defaultThreadFactory());
          for (int i = 0; i < acctKeys.size(); i++) {
              oiuKey = acctKeys.get(i);
              AccountSunriseThread sunriseThread =
                  new AccountSunriseThread(oiuKey);
              tpe.execute(sunriseThread);
          }
          // Stops new submissions but lets the queued workers finish.
          tpe.shutdown();
          
          // Waits in 60-second steps, rechecking the time limit and stop flag between steps, and
          // leaves as soon as all workers have finished.
          do {
            if(hasTimeExpired(startTime, maxExecutionTimeMins) || isStop()){
                    break;
             }
             if(tpe.awaitTermination(60L, TimeUnit.SECONDS)){
                    break;
             }
          }while(true);
          // If the wait ended on time or stop, this interrupts workers still running; the outer
          // loop's check then ends the phase.
          tpe.shutdownNow();
      } while (true);
    }
    if(processEntFlag){
      // Highest entitlement assignment key submitted so far; it plays the same role as oiuKey in
      // the account phase.
      long eaKey = 0;
      do {
          //check for max execution time and STOP flag
            if(hasTimeExpired(startTime, maxExecutionTimeMins) || isStop()){
                break;
            }
        ArrayList<Long> entKeys = getEntitlementBatchToProcess(1, this.batchsize, eaKey);
          if (entKeys.size() == 0) {
              System.out.println(" No entitlement instances found");
              break;
          }
          BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
          ThreadPoolExecutor tpe =
              new ThreadPoolExecutor(new Long(this.threadsize).intValue(), new Long(this.threadsize).intValue(), 0L,
                                     TimeUnit.SECONDS, workQueue, Executors.defaultThreadFactory());
          for (int i = 0; i < entKeys.size(); i++) {
              eaKey = entKeys.get(i);
              EntitlementSunriseThread sunriseThread =
                  new EntitlementSunriseThread(eaKey);
              tpe.execute(sunriseThread);
          }
          tpe.shutdown();
        
        do {
          if(hasTimeExpired(startTime, maxExecutionTimeMins) || isStop()){
                break;
        }
        if(tpe.awaitTermination(60L, TimeUnit.SECONDS)){
                break;
        }
        } while (true);
        tpe.shutdownNow();
      } while (true);
    }
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Returns account keys for active users whose accounts are Disabled, marked BEFORE_SUNRISE and
     * whose provisioning start date has passed. Only keys above minOiuKey are returned, in
     * ascending order, limited to rows startIndex through endIndex inclusive.
     */
    public ArrayList<Long> getAccountBatchToProcess(long startIndex,
                                                          long endIndex,
                                                          long minOiuKey) throws Exception {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        System.out.println("Sunrise: Getting account batches");
        ArrayList<Long> acctbatch = new ArrayList<>();
        String sqlStr;

        try {
            conn = Platform.getOperationalDS().getConnection();
            long acctKey = 0;
            
            List<String> pstmtArgs = new ArrayList<String>();
            
               sqlStr =
                    "select oiu_key, ost.ost_key, ost.ost_status, oiu.oiu_prov_start_date, usr.usr_status from oiu, usr, ost where oiu.usr_key=usr.usr_key and oiu.ost_key=ost.ost_key and usr.usr_status = 'Active' and ost.ost_status = 'Disabled' and oiu.oiu_prov_start_date <= sysdate and oiu.oiu_temporal_grant_status='BEFORE_SUNRISE' and " +
                    "oiu.oiu_key >" + minOiuKey +" order by oiu_key";
               
               // The clause returned by APIUtils is spliced into the SQL, and the values it adds
               // to pstmtArgs are bound in order below.
               if (appInstNames != null &&  (!appInstNames.equals("")) && (!appInstNames.equals("ALL"))) {
                   sqlStr =
                        "select oiu_key, ost.ost_key, ost.ost_status, oiu.oiu_prov_start_date, usr.usr_status from oiu, usr, ost, app_instance where oiu.usr_key=usr.usr_key and oiu.ost_key=ost.ost_key and usr.usr_status = 'Active' and ost.ost_status = 'Disabled' and oiu.oiu_prov_start_date <= sysdate and oiu.oiu_temporal_grant_status='BEFORE_SUNRISE' and " +
                        "app_instance.app_instance_key=oiu.app_instance_key " + 
                        APIUtils.getInClauseForString(appInstNames,"APP_INSTANCE_NAME",true,true,pstmtArgs) + 
                        " and oiu.oiu_key > " + minOiuKey +" order by oiu_key";
               }
              
            String optimizerHint = "/*+ FIRST_ROWS("+this.batchsize+") */";
               
            //final paginated SQL for OracleDB
            String paginatedQuery =
                "select * from (select " + optimizerHint + " a.*, rownum  rnum from (" + sqlStr + ") a where rownum <= " +
                endIndex + ") where rnum >=" + startIndex;
            System.out.println(paginatedQuery);
            ps = conn.prepareStatement(paginatedQuery);
            
            // JDBC parameters are numbered from 1, so list entry i binds to placeholder i+1.
            for (int i = 0; i < pstmtArgs.size(); i++) {
                String dynamicArgValue = pstmtArgs.get(i).toString(); 
                ps.setString(i+1, dynamicArgValue);               
            }   
            rs = ps.executeQuery();
            while (rs.next()) {
                acctKey = rs.getLong("OIU_KEY");
                acctbatch.add(acctKey);
            }
        } catch (SQLException sqle) {
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getUserBatchToProcess", "IAM-4068004");
            // Rethrown after logging, so the task's execute fails rather than treating the error
            // as an empty batch.
            throw sqle;
        } finally {
            //            finish and close statement/ResultSet
            if (rs != null) {
                // Closes here are not individually guarded, so a failing result-set close skips
                // the statement close; the connection close has its own guard.
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
        return acctbatch;
    }

    /**
     * Returns entitlement assignment keys with status Future_Grant whose valid-from date has
     * passed. Only keys above minEAKey are returned, in ascending order, limited to rows
     * startIndex through endIndex inclusive.
     */
    public ArrayList<Long> getEntitlementBatchToProcess(long startIndex,
                                                          long endIndex,
                                                          long minEAKey) throws Exception {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        System.out.println("Sunrise: Getting entitlement batches");
        ArrayList<Long> entAssignbatch = new ArrayList<>();
        String sqlStr;

        try {
            conn = Platform.getOperationalDS().getConnection();
            long entAssignKey = 0;
            List<String> pstmtArgs = new ArrayList<String>();
         
            sqlStr = "select ent_assign.ent_assign_key from ent_assign where ent_assign.ent_status='Future_Grant' and ent_assign.valid_from_date <= sysdate and ent_assign.ent_assign_key > " + minEAKey + " order by ent_assign_key";
            if (appInstNames != null &&  (!appInstNames.equals("")) && (!appInstNames.equals("ALL"))) {
                // When filtering, the join goes through oiu to app_instance so that the IN clause
                // on instance names applies.
                sqlStr = "select ent_assign.ent_assign_key from ent_assign, oiu, app_instance where ent_assign.ent_status='Future_Grant' and ent_assign.valid_from_date <= sysdate and oiu.oiu_key=ent_assign.oiu_key and oiu.app_instance_key=app_instance.app_instance_key " + 
                APIUtils.getInClauseForString(appInstNames,"app_instance.app_instance_name",true,true,pstmtArgs) + " and ent_assign.ent_assign_key > " + minEAKey + " order by ent_assign_key";
            }
            
            String optimizerHint = "/*+ FIRST_ROWS("+this.batchsize+") */";
               
            //final paginated SQL for OracleDB
            String paginatedQuery =
                "select * from (select " + optimizerHint + " a.*, rownum  rnum from (" + sqlStr + ") a where rownum <= " +
                endIndex + ") where rnum >=" + startIndex;
            System.out.println("Paginated SQL query:"+paginatedQuery);
            
            ps = conn.prepareStatement(paginatedQuery);
            
            for (int i = 0; i < pstmtArgs.size(); i++) {
                String dynamicArgValue = pstmtArgs.get(i).toString(); 
                ps.setString(i+1, dynamicArgValue);               
            }
            
            rs = ps.executeQuery();
            while (rs.next()) {
                // Read by position because the assignment key is the first column of the paginated
                // result.
                entAssignKey = rs.getLong(1);
                entAssignbatch.add(entAssignKey);
            }
        } catch (SQLException sqle) {
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getUserBatchToProcess", "IAM-4068004");
            throw sqle;
        } finally {
            //            finish and close statement/ResultSet
            if(null != rs)
            {
                // Each close has its own guard, so a failure closing one resource does not stop
                // the others from being closed.
                try {
                    rs.close();                    
                } catch (SQLException e) {
                }            
            }
            if(null != ps)
            {
                try {
                    ps.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn)
            {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
        return entAssignbatch;
    }


    @Override
    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void setAttributes() {

    }

    /**
     * Applies a limit only when one was supplied; otherwise it delegates to ProvisioningUtil with
     * the start time and limit.
     */
    private boolean hasTimeExpired(long startTime, long maxExecutionTimeMins) {
        if(maxExecutionTimeMins > Long.MIN_VALUE){
            return ProvisioningUtil.hasTimeExpired(startTime, maxExecutionTimeMins);
        }
        return false;
    }
}
