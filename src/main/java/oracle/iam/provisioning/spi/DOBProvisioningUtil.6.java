package oracle.iam.provisioning.spi;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.EntitlementUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.provisioning.vo.RiskSummary;

public class DOBProvisioningUtil {
    private static HashMap<String, String> entitlementFieldMap = null;

    /** 
     * Retrieves a list of Entitlements provisioned to an OIM user with support
     * for pagination, sorting and filtering.
     * 
     * @param userId A valid Identity key.
     * @param criteria Search criteria.
     * @param configparams other Optional config params.
     *                     keys can be: SORTEDBY, SORTORDER,STARTROW, ENDROW
     * @return List of Entitlements
     * @throws UserNotFoundException
     * @throws GenericProvisioningException
     */
    public static List<EntitlementInstance> getEntitlementsForUser(String userId, SearchCriteria criteria, HashMap<String, Object> configparams) throws UserNotFoundException,GenericProvisioningException{
        final String METHOD_NAME = "getEntitlementsForUser";
        Serializable[] params = null;
        // The user must exist before any query is built; otherwise the error reports the login
        // name when it can be resolved and falls back to the raw key.
        boolean isUserExist = DOBProvisioningUtil.checkUserExists(userId, false);
        if (!isUserExist){
            String userName = ProvisioningUtil.getUserLoginFromUserKey(userId);
            if (userName != null) {
                params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, userName };
            } else {
                params = new Serializable[] { DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, userId };
            }
            __.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4060025", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4060025", params);
            throw new UserNotFoundException("IAM-4060025", errorMessage, params);
        }
        // The field map has to be ready before SORTEDBY is looked up and before the where clause
        // is built from the criteria.
        initEntitlementFieldMap();

        List<String> pstmtArgs = new ArrayList<String>();

        int startRow = -1;
        int endRow = -1;
        Searchable.SortOrder sortOrder = null;
        // SORTEDBY is translated through entitlementFieldMap, so a sort key with no entry there
        // gives null and falls back to ordering by ENT_LIST.ENT_LIST_KEY; only mapped column names
        // ever reach the ORDER BY text.
        String sortBy = null;
        if (configparams != null) {
            if (configparams.get("STARTROW") != null) {
                startRow = (Integer) configparams.get("STARTROW");
            }
            if (configparams.get("ENDROW") != null) {
                endRow = (Integer) configparams.get("ENDROW");
            }
            if (configparams.get("SORTORDER") != null) {
                sortOrder = (Searchable.SortOrder) configparams.get("SORTORDER");
            }
            if (configparams.get("SORTEDBY") != null) {
                sortBy = entitlementFieldMap.get(configparams.get("SORTEDBY"));
            }
        }

        // The base query is expected to end with a WHERE clause holding exactly one placeholder
        // for the user key; the search clause is appended after it, and its values are collected
        // in pstmtArgs in the same order as their placeholders.
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT_PROVISIONED_TO_USER") + " AND (" + CommonUtil.buildSearchWhereClause(criteria, entitlementFieldMap, pstmtArgs) + ")";
        if(sortBy!=null && !sortBy.isEmpty()){
            query+=" ORDER BY "+sortBy;
        }else{
            // Ordering by the entitlement list key when no sort field is mapped keeps paginated
            // pages stable between calls.
            query+=" ORDER BY ENT_LIST.ENT_LIST_KEY";
        }
        if(sortOrder!=null){
            if(sortOrder.equals(Searchable.SortOrder.ASCENDING)){
                query+=" ASC";
            }else if (sortOrder.equals(Searchable.SortOrder.DESCENDING)){
                query+=" DESC";
            }
        }
        // Placeholder index 1 always takes the user key, so the criteria values bind from index 2
        // onward, in the order buildSearchWhereClause added them to pstmtArgs.
        int count = 1;
        long start = -1l;
        long end = -1l;
        try{
            __.LOGGER.info("DOBProvisioningUtil.getEntitlementsForUser(): query: "+ query);
            start = System.currentTimeMillis();
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(DOBProvisioningUtil.getDatabase(), query);
            pstmt.setString(count++, userId);

            // The criteria values are bound only when the final query text holds at least one '?';
            // the user key placeholder alone already satisfies this, so the test separates nothing
            // once that placeholder is present.
            if (query.indexOf('?') > 0) {
                for (int i = 0; i < pstmtArgs.size(); i++) {
                    pstmt.setString(count++, pstmtArgs.get(i).toString());
                }
            }

            // Pagination is used only when both STARTROW and ENDROW were supplied; if just one is
            // given, the full result set is fetched.
            if (startRow != -1 && endRow != -1) {
                pstmt.executePaginated(startRow, endRow);
            } else {
                pstmt.execute();
            }       
            end = System.currentTimeMillis();
            __.LOGGER.info("DOBProvisioningUtil.getEntitlementsForUser(): time to execute query is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));
            System.out.println("DOBProvisioningUtil.getEntitlementsForUser(): time to execute query is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));
        
            tcDataSet ds = pstmt.getDataSet();

            return populateEntitlementInstances(ds);
        }catch(Exception e){
            throw new GenericProvisioningException(e);
        }     
    }

    /**
     * This method constructs the EntitlementInstanceVO beans.
     * @param ds dataset of the entitlement instances provisioned to the user
     * @return the entitlement instances that have an entitlement set
     * @throws GenericProvisioningException
     */

    private static List<EntitlementInstance> populateEntitlementInstances(tcDataSet ds) throws GenericProvisioningException {
        __.LOGGER.info("DOBProvisioningUtil.populateEntitlementInstances entered : " +  APIUtils.covertMilliSecToReadbleFormat(System.currentTimeMillis()));
        // this will contain the entitlement instances 
        ArrayList<EntitlementInstance> entInstanceList = new ArrayList<EntitlementInstance>();
        
        // This map will have childTableName --> {childPrimaryKey1,childPrimaryKey2,childPrimaryKey3 } mapping
        Map<String, List<Long>> childNameToPrimaryKeysMap = new HashMap<String, List<Long>>();
    
        // This set will houlist the entitlement keys i.e ent list keys
        Set<Long> entKeysSet = new HashSet<Long>();
        
        /* This map will have entListKey --> EntitlementVO mapping */
        Map<Long,Entitlement> entListKeyToEntitementMap = new HashMap<Long,Entitlement>();

        
        // this map will have childTablePrimaryKey:childTableKey --> EntitlementInstanceVO 
        Map<String,EntitlementInstance> childPrimaryKeyToEntitementInstanceMap = new HashMap<String,EntitlementInstance>();
        
        // we will need mapping of entitlementInstance key to its corresponding entitlement
        Map<Long,Long> entAssignKeyToEntListKeyMap = new HashMap<Long,Long>();
        
        // we will need mapping of entitlementInstance key to its corresponding requestKey
        Map<Long,Long> entAssignKeyToRequestKeyMap = new HashMap<Long,Long>();
               
        // we will need mapping of request key to request ID
        Map<Long,Long> requestKeyTorequestIDMap = new HashMap<Long,Long>();
        // to store mapping between childTableKey : childTableActiveVersion 
        Map<Long,Integer> childTableKeyToActiveVersionMap = new HashMap<Long,Integer>();
        // to store mapping between childTableKey : FormInfo of the active version of the child form
        Map<Long,FormInfo> childTableKeyToChildFormInfoMap = new HashMap<Long,FormInfo>();
        // To store mapping between childTableName : childTableKey
        // This would help in locating EntitlementInstance record for each dataset entry
        Map<String,Long> childTableNameToChildTableKeyMap = new HashMap<String,Long>();

        long populateEntInstanceStart = -1l;
        long populateEntInstanceEnd = -1l;
        

        List<Long> childPrimaryKeysList = null;

        StringBuffer queryBuff = new StringBuffer();  

        long start = -1l;
        long end = -1l;
        int totalNumRows = 0;
        String inClause = "";
        int childTableActiveVersion = -1;


        /*
         * Populate the values for the below fields
         * String accountName
         * Long accountKey
         * String resourceName
         * for EntitlementInstanceVO
         */

        queryBuff = new StringBuffer();
        Set<Long> requestKeySet = new HashSet<Long>();

        // this part of code prepares following data structure
        // entInstanceList: ArrayList<EntitlementInstanceVO> 
        // entKeysSet: Set<Long>(entListKey)
        // childNameToPrimaryKeysMap: Map<String, List<Long>> childName -> {childTablePrimaryKey1,childTablePrimaryKey2,childTablePrimaryKey3} 
        // childPrimaryKeyToEntitementInstanceMap: Map<String,EntitlementInstanceVO> childTablePk:childTableKey --> EntitlementInstanceVO
        // entAssignKeyToEntListKeyMap: Map<Long,Long> entAssignKey --> EntLinstKey 
        // childTableKeyToActiveVersionMap: Map<Long,Integer> childTableKey --> childTableActiveVersion  
        populateEntInstanceStart = System.currentTimeMillis();

         try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();  

            totalNumRows = ds.getRowCount();
            __.LOGGER.finest("DOBProvisioningUtil.populateEntitlementInstances entitlementInstance record count: totalNumRows: "+totalNumRows);
            start = System.currentTimeMillis();
            // First pass: one EntitlementInstance per row. Each instance is indexed by
            // "childPrimaryKey:childTableKey" so that the child table rows read in Part-2 can be
            // matched back to it; for example, child row 42 of the table with key 7 is stored
            // under "42:7".
            for(int i=0; i < totalNumRows; i++){
                ds.goToRow(i);
                long usrKey= ds.getLong("USR_KEY");
            String childTableName= ds.getString("SDK_NAME");
            long childTableKey= ds.getLong("SDK_KEY");
            childTableActiveVersion = ds.getInt("SDK_ACTIVE_VERSION");

            long entitlementKey = ds.getLong("ENT_LIST_KEY");
            long childTablePrimaryKey = ds.getLong("UD_CHILD_KEY");

            long accountKey= ds.getLong("OIU_KEY");
            long entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");

            String entProvMechanism = ds.getString("ENT_ASSIGN_PROV_MECHANISM");

            String entProvBy = ds.getString("ENT_ASSIGN_PROV_BY");
            String entStatus = ds.getString("ENT_STATUS");
            String accountName= ds.getString("ORC_TOS_INSTANCE_KEY");
            String resourceName= ds.getString("OBJ_NAME");

            Date validFrom =ds.getDate("VALID_FROM_DATE");
            // A date of epoch zero is treated as no date and stored as null. This applies to every
            // date column below.
            if(validFrom != null && validFrom.getTime() == 0)
                validFrom = null;
            
            Date validTo = ds.getDate("VALID_TO_DATE");
            if(validTo != null && validTo.getTime() == 0)
                validTo= null;
            
            Date provisionedOn = ds.getDate("ENT_ASSIGN_CREATE");
            if(provisionedOn != null && provisionedOn.getTime() == 0)
                provisionedOn = null;
            

            Integer provisioningMethodRisk = ds.getInt("ENT_ASSIGN_PROV_MECH_RISK");
            Integer summaryRisk = ds.getInt("ENT_ASSIGN_SUMMARY_RISK");
            Integer itemRisk = ds.getInt("ENT_ASSIGN_ITEM_RISK");
            Boolean openSodViolations = ds.getBoolean("ENT_ASSIGN_OPEN_SOD_VIOLATION");
            Integer lastCertificationDecision = ds.getInt("ENT_ASSIGN_LAST_CERT_DECISION");
            Integer lastCertificationRisk = ds.getInt("ENT_ASSIGN_LAST_CERT_RISK");
            Date riskUpdateDate = ds.getDate("ENT_ASSIGN_RISK_UPDATE_DATE");
            if(riskUpdateDate != null && riskUpdateDate.getTime() == 0)
                riskUpdateDate = null;

            // to store risk assesment information
            RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate, summaryRisk);

                EntitlementInstance entInstance = new EntitlementInstance(riskSummary);
                entInstance.setChildTablePrimaryKey(childTablePrimaryKey);
                entInstance.setProvisionedOn(provisionedOn);
                entInstance.setAccountKey(accountKey);
                entInstance.setEntitlementInstanceKey(entitlementInstanceKey);
                entInstance.setProvisionedByMechanism(entProvMechanism);
                entInstance.setProvisionedBy(entProvBy);
                entInstance.setStatus(entStatus);
                entInstance.setValidFromDate(validFrom);
                entInstance.setValidToDate(validTo);
                entInstance.setUsrKey(usrKey);
                entInstance.setAccountName(accountName);
                entInstance.setResourceName(resourceName);
                
                // childTablePrimaryKey:childTableKey to entitlement instance mapping
                childPrimaryKeyToEntitementInstanceMap.put(childTablePrimaryKey+":"+childTableKey, entInstance);
                // entitlement instance to entlist key mapping
                entAssignKeyToEntListKeyMap.put(entitlementInstanceKey,entitlementKey);
                // childTableKey to active Version mapping
                childTableKeyToActiveVersionMap.put(childTableKey,childTableActiveVersion);
                // entitlement listKey Set
                entKeysSet.add(entitlementKey);
                
                // The child primary keys are grouped by table name, so each child table is queried
                // once with an IN clause rather than once per row.
                if(childNameToPrimaryKeysMap.containsKey(childTableName)){
                    childNameToPrimaryKeysMap.get(childTableName).add(childTablePrimaryKey);                }
                else{
                            childPrimaryKeysList = new ArrayList<Long>();
                            childPrimaryKeysList.add(childTablePrimaryKey);
                            childNameToPrimaryKeysMap.put(childTableName, childPrimaryKeysList);
               }

                entInstanceList.add(entInstance);
            }  
            end = System.currentTimeMillis();
            __.LOGGER.finest("time to partially populate : "+totalNumRows + " number of EntInstance in first pass is: "+APIUtils.covertMilliSecToReadbleFormat(end-start));

            Set<Long> childTableKeySet = childTableKeyToActiveVersionMap.keySet();
            __.LOGGER.finest("Get the child FormInfo details for "+ childTableKeySet.size() +" number of child tables.");
            start = System.currentTimeMillis();
            // The form info is fetched once per distinct child table key. The reverse map from
            // form name to key relies on the form name being the same as the child table name in
            // SDK_NAME, because Part-2 looks it up by that table name.
            for(Long childFormKey: childTableKeySet){
                int childFormVersion = childTableKeyToActiveVersionMap.get(childFormKey).intValue();
                // get the formInfo
                FormInfo childFormInfo = CommonUtil.getChildFormInfo(childFormKey, childFormVersion);
                childTableKeyToChildFormInfoMap.put(childFormKey,childFormInfo);
                childTableNameToChildTableKeyMap.put(childFormInfo.getName(),childFormKey);
            }

            end = System.currentTimeMillis();
            __.LOGGER.finest("time to get the child FormInfo details for : "+childTableKeySet.size()+" number of child tables is: " + APIUtils.covertMilliSecToReadbleFormat(end-start));
                /*
                 * =========================================================================================
                 * Part-1. 
                 * Create List object one one pass and Set Entitlement
                 * We will assume
                 * Entitlement Instance 'key i.e.entitlementInstanceKey'    --> Entitlement Key
                 * Entitlement 'key i.e. entitlementKey: ents.ent_list_key' --> Entitiement List Key
                 * =========================================================================================
                 */

                if(entKeysSet!=null && entKeysSet.size()>0){
                    queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance(). getQueries("GET_ENTITLEMENT"));
                    
                    inClause = APIUtils.getInClause(new ArrayList<Long>(entKeysSet), "ent_list_key", false, true);
                    queryBuff.append(inClause);

                    // This pstmt is the instance created at the start of the try block, reused
                    // here; the later queries each get a new instance.
                    pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());

                    __.LOGGER.finest("sqlQuery to get entList records: \n" + queryBuff);
                    start = System.currentTimeMillis();
                    pstmt.execute();
                    end = System.currentTimeMillis();

                    __.LOGGER.finest("time to execute query for entKeysSet given set of entListKey : "+ APIUtils.covertMilliSecToReadbleFormat(end-start));    
                    ds = pstmt.getDataSet();


                    totalNumRows = ds.getRowCount();
                    __.LOGGER.finest("entitlements record count: totalNumRows: "+totalNumRows);

                    start = System.currentTimeMillis();
                    for(int i=0;i<totalNumRows;i++){
                        ds.goToRow(i);

                        long entitlementKey = ds.getLong("ENT_LIST_KEY");

                        // populate Entitlement Contents
                        Entitlement entitlement = getEntitlementVO(ds);
                        entListKeyToEntitementMap.put(entitlementKey, entitlement);
                    }
                        end = System.currentTimeMillis();
                        __.LOGGER.finest("time to populate Entitlement + entListKeyToEntitementMap : "+APIUtils.covertMilliSecToReadbleFormat(end-start));
                }

                /*
                 * =========================================================================================
                 * Part-2. setChildFormName setChildFormValues
                 * 
                 * ================================================================================================
                 */

           
                // get the child table dataset from each of the child table using its primary key

                

                for(Map.Entry<String, List<Long>> entry : childNameToPrimaryKeysMap.entrySet()){
                     String childName = entry.getKey();
                        Long childTabKey = childTableNameToChildTableKeyMap.get(childName);
                        List<Long> childPrimaryKeys = entry.getValue();
             
                        String childPrimaryKeyName = childName+"_KEY";
                        inClause = APIUtils.getInClause(new ArrayList<Long>(childPrimaryKeys), childPrimaryKeyName, false, true);
                        queryBuff = new StringBuffer("SELECT * FROM "+childName+" WHERE " + inClause);
                        pstmt = new PreparedStatementUtil();
                        pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());
                        pstmt.execute();
                        tcDataSet childDataDs = pstmt.getDataSet();

                        
                        int rowCount = childDataDs.getRowCount();
                        for(int i=0;i<rowCount;i++){
                            childDataDs.goToRow(i);
                            long childPrimKey = childDataDs.getLong(childPrimaryKeyName);
                            long policyKey = childDataDs.getLong("POL_KEY");
                            long requestKey = childDataDs.getLong("REQUEST_KEY");
                            // Only positive request keys are collected for the request id lookup
                            // in Part-3.
                            if(requestKey > 0)
                                requestKeySet.add(requestKey);
                            long processInstanceKey= childDataDs.getLong("ORC_KEY");
                                // we will need childPrimKey:childTableKey
                            
                                String tempKeyToLocateEntInstance = childPrimKey+":"+childTabKey;
                                // A child row is used only if it matches an instance from the
                                // first pass. The key is built from the table key resolved by
                                // name, so a form name that differs from the table name leaves
                                // childTabKey null and nothing matches.
                                if(childPrimaryKeyToEntitementInstanceMap.containsKey(tempKeyToLocateEntInstance))
                                {
                                    EntitlementInstance entInstance = childPrimaryKeyToEntitementInstanceMap.get(tempKeyToLocateEntInstance);
                                    if(entInstance != null)
                                    {
                                        // let us first set the policy key
                                        entInstance.setPolicyKey(policyKey);
                                        // let us first set the processInstanceKey
                                        entInstance.setProcessInstanceKey(processInstanceKey);
                                        // Now need entListKey for entitlementInstance
                                        Entitlement entitlement = entListKeyToEntitementMap.get(entAssignKeyToEntListKeyMap.get(entInstance.getEntitlementInstanceKey()));
                                        if(entitlement != null){
                                            // we should have active version key of the childFormInfo
                                            long childFormKey = entitlement.getFormKey();
                                            // This looks up the form info by the entitlement's
                                            // form key, so it assumes the entitlement's form is
                                            // one of the child tables read in the first pass; if
                                            // it is not, childFormInfo is null and the next line
                                            // throws, failing the whole call.
                                            FormInfo childFormInfo = childTableKeyToChildFormInfoMap.get(childFormKey);
                                            // The same Entitlement object is shared by every
                                            // instance of that entitlement, so this sets the form
                                            // name and form on all of them.
                                            entitlement.setFormName(childFormInfo.getName());
                                            entitlement.setChildForm(childFormInfo);

                                            HashMap<String, Object> childFormValues = new HashMap<String, Object>();
                                            // get the fields
                                            childFormValues = DOBProvisioningUtil.getFormData(childFormInfo, childDataDs);
                                            entInstance.setEntitlement(entitlement);
                                            entInstance.setChildFormName(childFormInfo.getName());
                                            // populate childFormValues
                                            entInstance.setChildFormValues(childFormValues);
                                            // keep track of requestKey
                                            entAssignKeyToRequestKeyMap.put(entInstance.getEntitlementInstanceKey(), requestKey);
                                        }  
                                }
                                
                            }      
                        }             
                  
                    
                    
                }  
                /*
                 * =========================================================================================
                 * Part-3. 
                 * Set Request Details
                 * 
                 * =========================================================================================
                 */
                // we need to get requestID from requestKeySet
                // get the requestID
            if(requestKeySet!=null && requestKeySet.size()>0){
                    queryBuff = new StringBuffer(ProvisioningMechanismFactory.getInstance(). getQueries("GET_REQUEST_ID")); 
                    
                    inClause = APIUtils.getInClause(new ArrayList<Long>(requestKeySet), "REQUEST_KEY", false, true);
                    queryBuff.append(inClause);

                    pstmt = new PreparedStatementUtil();
                    pstmt.setStatement(DOBProvisioningUtil.getDatabase(),queryBuff.toString());

                    __.LOGGER.finest("sqlQuery to get requestList records: \n" + queryBuff);
                    start = System.currentTimeMillis();
                    pstmt.execute();
                    end = System.currentTimeMillis();

                    __.LOGGER.finest("time to execute query for requestList given set of requestKeySet : "+ APIUtils.covertMilliSecToReadbleFormat(end-start));

                    ds = pstmt.getDataSet();
                    totalNumRows = ds.getRowCount();
                    __.LOGGER.finest("request record count: totalNumRows: "+totalNumRows);
                    start = System.currentTimeMillis();
                    long requestID = -1l;
                    long requestKey=-1l;
                    for(int i=0;i<totalNumRows;i++){
                        ds.goToRow(i);
                        requestKey = ds.getLong("REQUEST_KEY");
                        requestID = ds.getLong("REQUEST_ID");

                        requestKeyTorequestIDMap.put(requestKey, requestID);
                  
                    }
                    end = System.currentTimeMillis();
                    __.LOGGER.finest("time to populate requestKeyTorequestIDMap : "+APIUtils.covertMilliSecToReadbleFormat(end-start));       
            } 
                
            start = System.currentTimeMillis();
            for(EntitlementInstance entInstance : entInstanceList){

                Long tempRequestKey = entAssignKeyToRequestKeyMap.get(entInstance.getEntitlementInstanceKey());
                // Only request keys greater than 1 are resolved here, while Part-2 collected every
                // key greater than 0, so an instance whose request key is exactly 1 never gets a
                // request id. The value stored through setRequestKey is the request id, written as
                // a string.
                if(tempRequestKey != null && tempRequestKey > 1 ){
                    if(requestKeyTorequestIDMap.get(tempRequestKey)!=null){
                        entInstance.setRequestKey(requestKeyTorequestIDMap.get(tempRequestKey)+"");
                    }
                }
                
            }
            end=System.currentTimeMillis();
            __.LOGGER.finest("time to populate entInstanceList with requestID : "+APIUtils.covertMilliSecToReadbleFormat(end-start));
    }catch (Exception e) {
        __.LOGGER.severe("DOBProvisioningUtil.populateEntitlementInstances() : "+ APIUtils.covertMilliSecToReadbleFormat(System.currentTimeMillis())+"\n"+ DOBProvisioningUtil.getPrintableStackTrace(e));
        throw new GenericProvisioningException(e);   
    } finally{
        // The total timing is logged from the finally block, so it is logged on failure as well as
        // on success.
        populateEntInstanceEnd  = System.currentTimeMillis(); 
        __.LOGGER.finest("time to populate entInstanceList : "+APIUtils.covertMilliSecToReadbleFormat(populateEntInstanceEnd-populateEntInstanceStart)); 
        System.out.println("time to populate entInstanceList : "+APIUtils.covertMilliSecToReadbleFormat(populateEntInstanceEnd-populateEntInstanceStart)); 
    }

                // get rid of entitlements which are null
                ArrayList<EntitlementInstance> finalEntInstList = new ArrayList<EntitlementInstance>();
                // Instances left without an entitlement are dropped here, so the result can be
                // shorter than the number of rows in the data set passed in.
                for(EntitlementInstance enInst : entInstanceList){
                    Entitlement entitlement = enInst.getEntitlement();
                    if(entitlement==null)
                        continue;
                    finalEntInstList.add(enInst);
                }
        return finalEntInstList;

    }

    /**
     * Retrieves a single Entitlement based on the unique key of the Entitlement passed
     * 
     * @param key A valid Entitlement key.
     * @return Entitlement
     * @throws GenericProvisioningException
     */
    private static Entitlement findEntitlement(long key) throws GenericProvisioningException {
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        Entitlement entitlement = null;
        List<Entitlement> entitlementList = new ArrayList<Entitlement>();
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT"); 
        try {
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(DOBProvisioningUtil.getDatabase(), query);
            psUtil.setLong(1, key);
            psUtil.execute();
            ds = psUtil.getDataSet();
             entitlementList = EntitlementUtil.populateEntitlements(ds);
            if(!entitlementList.isEmpty())
                entitlement = entitlementList.get(0);
            return entitlement;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        } 
       
    }
}
