package oracle.iam.provisioning.spi;
import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.catalog.vo.OIMType;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.EntitlementInstanceNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * Description : Class contains utility methods which are specific to this provisioning SPI
 *
 */

public class DOBProvisioningUtil {

        /**
         * Maps a search attribute key to the grant table that CommonUtil uses when building
         * queries for it. It is shared by the user search and the account search, so changing an
         * entry changes the SQL of both.
         */
        private static Map<String, String> grantTablesMap = new HashMap<String, String>() {
                {
                    put("ENT_LIST_KEY", "ENT_ASSIGN");
                    put("APP_INSTANCE_KEY", "OIU");
                }
            };

    /**
     * Loads the entitlement instances of an account, grouped by form name.
     */
    private static Map<String, List<EntitlementInstance>> getEntitlementInstances(String accountId)
            throws GenericProvisioningException {
       
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_BY_ACCOUNT_KEY");

        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setString(1, accountId);
            pstmt.execute();

            tcDataSet ds = pstmt.getDataSet();

            List<EntitlementInstance> entitlementInstances = populateEntitlementInstances(ds);

            Map<String, List<EntitlementInstance>> entitlementInstanceMap = new HashMap<>();

            // Instances are grouped by form name, and each list keeps the order the rows were
            // populated in.
            for (EntitlementInstance entitlementInstance : entitlementInstances) {
                String formName = entitlementInstance.getEntitlement().getFormName();

                if (entitlementInstanceMap.containsKey(formName)) {
                    entitlementInstanceMap.get(formName).add(entitlementInstance);
                } else {
                    List<EntitlementInstance> entitlementInstanceList = new ArrayList<>();
                    entitlementInstanceList.add(entitlementInstance);
                    entitlementInstanceMap.put(formName, entitlementInstanceList);
                }
            }

            return entitlementInstanceMap;
        } catch (Exception e) {
            // Any failure, including a query lookup or row error, reaches callers as
            // GenericProvisioningException.
            throw new GenericProvisioningException(e);
        }
    }

    public static EntitlementInstance getEntitlementInstance(long entitlementInstanceKey) throws GenericProvisioningException,
                                                                               EntitlementInstanceNotFoundException {

        final String METHOD_NAME = "getEntitlementInstance";
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_INSTANCE_DETAILS");

        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, entitlementInstanceKey);

            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();

            // An empty result becomes EntitlementInstanceNotFoundException. Otherwise only the
            // first populated instance is returned.
            if (ds.getRowCount() == 0) {
                Serializable[] params =
                    { "oracle.iam.provisioning.spi.DOBProvisioningUtil/" + METHOD_NAME, entitlementInstanceKey };
                String errorCode = "IAM-4067026";
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE,
                        "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME, errorCode, params);
                String errorMessage = LRB.DEFAULT.getString(errorCode, params);
                throw new EntitlementInstanceNotFoundException(errorCode, errorMessage, params);
            }

            List<EntitlementInstance> entList = populateEntitlementInstances(ds);
            return entList.get(0);
        } catch (EntitlementInstanceNotFoundException e) {
            throw e;
        } catch (tcDataAccessException e) {
            throw new GenericProvisioningException(e);
        } catch (tcDataSetException e) {
            throw new GenericProvisioningException(e);
        }
    }

    public static boolean isServiceAccount(String accountId) throws GenericProvisioningException,
                                                                    AccountNotFoundException {

        final String METHOD_NAME = "isServiceAccount(String accountId)";
        String serviceAccount = null;
        boolean isServiceAccount = false;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;

        psUtil = new PreparedStatementUtil();
        String query =
            ProvisioningMechanismFactory.getInstance().getQueries("GET_OIU_RECORD_FOR_ACCOUNT_KEY");

        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, accountId);

        try {
            psUtil.execute();
            ds = psUtil.getDataSet();

            // No OIU row for the account key is reported as AccountNotFoundException rather than
            // returning false.
            if (ds.getRowCount() == 0) {
                Serializable[] params =
                    { "oracle.iam.provisioning.spi.DOBProvisioningUtil/" + METHOD_NAME, accountId };
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4067002", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4067002", params);
                throw new AccountNotFoundException("IAM-4067002", errorMessage,
                                                   params);
            }

            ds.goToRow(0);
            serviceAccount = ds.getString("OIU_SERVICEACCOUNT");

            // Only the value "1", after trimming, marks a service account. A null or any other
            // value yields false.
            if (serviceAccount != null && serviceAccount.trim().equals("1")) {
                isServiceAccount = true;
            }

            return isServiceAccount;

        } catch (AccountNotFoundException exp) {
            // This is rethrown as is so the catch-all below does not wrap it into
            // GenericProvisioningException.
            throw exp;
        } catch (Exception exp) {
            throw new GenericProvisioningException(exp);
        }

    }

    public static Set<String> getUniqueUsersBasedOnSearchCriteria(SearchCriteria sc) throws Exception {

        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        tcDataSet ds = null;
        Set<String> usrSet = new HashSet<String>();

        String columnToFetch = "usr_key";

        // DISTINCT together with the set means each usr_key is returned once.
        String query = "select distinct " + columnToFetch + " from " + CommonUtil.buildQuery(sc, columnToFetch,grantTablesMap);

        psUtil.setStatement(getDatabase(), query);
        psUtil.execute();
        ds = psUtil.getDataSet();
        int totalNumRows = ds.getRowCount();

        for (int i = 0; i < totalNumRows; i++) {
            ds.goToRow(i);
            usrSet.add(ds.getString("usr_key"));
        }

        return usrSet;
    }

       public static Map<String, List<Account>> searchAccounts(SearchCriteria sc, Map<String,String> controls) throws Exception {

        Map<String, List<Account>> userAccountListMap = new HashMap<String, List<Account>>();
        boolean populateAccountData = true;

        OIMInternalClient oimClient = null;
        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        tcDataSet ds = null;
        long searchAccountStart     = -1;
        long searchAccountEnd       = -1;
        long start                  = -1;
        long end                    = -1;

        searchAccountStart      = System.currentTimeMillis();

        Map<String,List<String>> auditableEntitiesFromCatalog = new HashMap<String, List<String>>();

        boolean isAuditable=false;

        //populate auditable entities from the catalog
        if (controls!=null && controls.containsKey("Auditable") && controls.get("Auditable").equalsIgnoreCase("true")) {
            isAuditable=true;
            start = System.currentTimeMillis();
            auditableEntitiesFromCatalog = getAuditableEntitiesFromCatalog();
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("time to load auditable entities from catalog in MAP: " + (end - start) + " msec ie." + APIUtils.covertMilliSecToReadbleFormat(end - start));
        }

        String columnToFetch = "oiu_key";

        String oiuQuery = "select oiu_key, app_instance_key from oiu where oiu_key in " 
        	+ CommonUtil.buildQueryForOwner(sc, columnToFetch,grantTablesMap,"usr_key");

        // The caller's user name is read before the legacy client starts, so the finally block can
        // hand it back when the client ends.
        String loggedInUserName = ContextManager.getOIMUser();

        try {
            // Start an internal client with the legacy API.
            oimClient = CommonUtil.beginLegacyAuth();

            psUtil.setStatement(getDatabase(), oiuQuery);
            start = System.currentTimeMillis();
            psUtil.execute();
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("time to load exeute query to get distinct oiuKeys: " + (end - start) + " msec ie. " + APIUtils.covertMilliSecToReadbleFormat(end - start));
            ds = psUtil.getDataSet();
            int totalNumRows = ds.getRowCount();
            List<String> oiuKeyList = new ArrayList<String>();
            long oiuKey=-1;

            // An empty result returns the empty map early, and the finally block still ends the
            // legacy client.
            if (totalNumRows==0) {
                return userAccountListMap;
            }

            for (int i = 0; i < totalNumRows; i++) {
                ds.goToRow(i);
                oiuKey = ds.getLong("OIU_KEY");
                String appInstanceKey = ds.getString("APP_INSTANCE_KEY");
                // add oiukey to list.
                if(!isAuditable || auditableEntitiesFromCatalog.containsKey(appInstanceKey)){
                oiuKeyList.add(oiuKey + "");
                }
            }

            start = System.currentTimeMillis();
            userAccountListMap = populateUserAccountListMap(oimClient, oiuKeyList, auditableEntitiesFromCatalog, populateAccountData, isAuditable);
            end = System.currentTimeMillis();
            oracle.iam.provisioning.util.__.LOGGER.info("Total time to load userAccountListMap: " + (end - start) +" msec ie. " + APIUtils.covertMilliSecToReadbleFormat(end - start));

        } finally {
            // This runs on every path, including the early return and exceptions, so the legacy
            // session is always closed.
            CommonUtil.endLegacyAuth(oimClient, loggedInUserName);
        }

        searchAccountEnd    = System.currentTimeMillis();
        oracle.iam.provisioning.util.__.LOGGER.info("Total time to load userAccountListMap: " + (searchAccountEnd - searchAccountStart) +" msec ie. " + APIUtils.covertMilliSecToReadbleFormat(searchAccountEnd - searchAccountStart));
        return userAccountListMap;
    }

    /**
     * Filters out managed entitlements based on Auditable flag from auditable
     * entitlements fetched from catalog
     *
     * @param account
     * @param auditableEntitiesFromCatalog
     */
    private static void filterAuditableEntitlementGrants(Account account,
                                                         Map<String, List<String>> auditableEntitiesFromCatalog) {

        List<EntitlementInstance> entitlementGrants = account.getEntitlementGrants();
        List<EntitlementInstance> entitlementInstanceToRemove = new ArrayList<>();

        // Grants to drop are collected first and removed after the loop, so the list is not
        // modified while it is being iterated.
        for (EntitlementInstance entitlementInstance : account.getEntitlementGrants()) {
            long entitlementKey = entitlementInstance.getEntitlement().getEntitlementKey();

            // A grant survives only if its entitlement key appears in the auditable list of the
            // account's application instance.
            if (!(auditableEntitiesFromCatalog.get(String.valueOf(account.getAppInstance().getApplicationInstanceKey()))).contains(String.valueOf(entitlementKey))) {
                entitlementInstanceToRemove.add(entitlementInstance);
            }
        }

        if (entitlementInstanceToRemove.size() > 0) {
            entitlementGrants.removeAll(entitlementInstanceToRemove);
            account.setEntitlementGrants(entitlementGrants);
        }
    }

    /**
     * Filters out the account fields and child forms that are not auditable
     *
     * @param account
     * @param auditableEntitiesFromCatalog
     */
    private static void filterAccountByAuditableAttributes(Account account,
                                                           Map<String, List<String>> auditableEntitiesFromCatalog) {

        // The iterator's remove deletes fields during the walk. A field is kept only when its form
        // field has the Auditable property "true", ignoring case.
        for (Iterator<String> parentDataIterator = account.getAccountData().getData().keySet().iterator();
                parentDataIterator.hasNext(); ) {
            String fldName = parentDataIterator.next();
            String isAuditable = (String)account.getAppInstance().getAccountForm().getFormField(fldName).getProperty("Auditable");
            if (!isAuditable.equalsIgnoreCase("true")) {
                parentDataIterator.remove();
            }
        }

        // Child data is dropped for each child form that has no auditable field.
        for (Iterator<String> childDataIterator = account.getAccountData().getChildData().keySet().iterator();
                childDataIterator.hasNext(); ) {
            String childFormName = childDataIterator.next();
            
            if (!isChildFormAuditable(account.getAppInstance().getChildForms(),
                childFormName)) {
                childDataIterator.remove();
            }
        }
    }

    
    
    /**
     * Determines whether the child form is auditable or not by looking at auditable form fields.
     * 
     * @param formInfos
     * @param childFormName
     * @return
     */
    private static boolean isChildFormAuditable(List<FormInfo> formInfos, String childFormName) {
        boolean isChildFormAuditable=false;
        
        // Form names are compared ignoring case. One auditable field is enough to make the child
        // form auditable.
        for(FormInfo formInfo:formInfos){
        if(formInfo.getName().equalsIgnoreCase(childFormName)){
        for(FormField formField :formInfo.getFormFields()){
            String isAuditable = (String)formField.getProperty("Auditable");
            if(isAuditable.equalsIgnoreCase("true")){
                isChildFormAuditable=true;
                break;
            }
        }
        }
        }
        return isChildFormAuditable;
    }
    /**
     * Fetches auditable Instances and Entitlements from catalog
     * Logic works in 2 steps,
     * 1.fetch auditable Instances and Entitlements from catalog
     * 2.preares map for auditable instance and list of entitlements under it
     *
     * @return Map<String, List < String>>
     * @throws Exception
     */
        private static Map<String, List<String>> getAuditableEntitiesFromCatalog() throws Exception {

        SearchCriteria sc1= new SearchCriteria("ENTITY_TYPE", "ApplicationInstance,Entitlement", SearchCriteria.Operator.IN);
        SearchCriteria sc2= new SearchCriteria("IS_AUDITABLE", "1", SearchCriteria.Operator.EQUAL);
        // Both conditions apply together: only application instances and entitlements that are
        // flagged auditable.
        SearchCriteria searchCriteria= new SearchCriteria (sc1,sc2, SearchCriteria.Operator.EQUAL);

        CatalogService catalogService = Platform.getService(CatalogService.class);
        CategoryTally categoryTally = catalogService.getCategoryWithCountForComplexSearchCriteria(searchCriteria);
        Integer totalCount = categoryTally.getTotalCount();
        int batchSize = 500;	
        int startRow = 1;
        int endRow = batchSize;
        List<Catalog> findCatalog = new ArrayList<Catalog>();
        // The loop runs at least once and pages in blocks of 500 (rows 1-500, 501-1000, and so
        // on). It stops once the collected count reaches the tally. For example, a total of 1200
        // takes three calls.
        do {
            findCatalog.addAll(catalogService.findCatalog(searchCriteria, startRow, endRow, "ENTITY_TYPE", CatalogSearchCriteria.SortCriteria.ASCENDING));
            startRow += batchSize;
            endRow += batchSize;
        } while (findCatalog.size() < totalCount);

        Map<String, List<String>> auditableEntities = new HashMap<String, List<String>>();

        // findCatalog is sorted ascending by ENTITY_TYPE, so "ApplicationInstance" rows come
        // before "Entitlement" rows. Each instance's list therefore exists before its entitlements
        // are added. An entitlement whose parent instance is not auditable is skipped.
        for (Catalog catalog : findCatalog) {
            if (catalog.getEntityType().getValue().equals(OIMType.ApplicationInstance.getValue())) {
                auditableEntities.put(catalog.getEntityKey(), new ArrayList<String>());
            } else {
                if (auditableEntities.containsKey(catalog.getParentEntityKey())) {
                    (auditableEntities.get(catalog.getParentEntityKey())).add(catalog.getEntityKey());
                }
            }
        }
        return auditableEntities;
    }


    /**
     * Returns the entitlement key for the given entitlement name, or null if it is not found uniquely.
     */
    public static String getEntitlementIdFromName(String name) {
        
        final String METHOD_NAME     = "getEntitlementKeyFromName";
        String key                  = null;
        String sqlQuery             = ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_KEY_FROM_NAME");
        PreparedStatementUtil preparedStatementUtil = new PreparedStatementUtil();
        preparedStatementUtil.setStatement(getDatabase(), sqlQuery);
        preparedStatementUtil.setString(1, name);
        try {
            
            preparedStatementUtil.execute();
            tcDataSet appInst = preparedStatementUtil.getDataSet();
            // A result of zero rows, or of more than one row, leaves the key null. A data access
            // error is logged and also yields null, so callers cannot tell these cases apart.
            if (appInst.getRowCount() == 1) {
                appInst.goToRow(0);
                key = appInst.getString("ent_list_key");
            }
        } catch (tcDataAccessException e) {
            oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME,
                                              "Error while finding entitlement key for entitlement name " + name);
        } catch (tcDataSetException e) {
            oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, "oracle.iam.provisioning.spi.DOBProvisioningUtil", METHOD_NAME,
                                              "Error while finding entitlement key for entitlement name " + name);
        }
        return key;
    }

    /**
     * Replaces a name given as search value with the matching entity key.
     */
    private static Object getIdFromName(Object arg1, Object arg2) {

        // Attribute names are matched ignoring case. For any other attribute the value is returned
        // unchanged.
        if (ProvisioningConstants.EntitlementInstanceSearchAttribute.ENTITLEMENT_CODE.getId().equalsIgnoreCase((String)arg1)) {
            arg2 = getEntitlementIdFromName((String)arg2);
            }
        else if (ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId().equalsIgnoreCase((String)arg1)) {
            arg2 = getAppInstanceIdFromName((String)arg2);
        }
        return arg2;
    }

    /**
     * Get the list of invalid search attributes in the criteria.
     * @param sc
     * @return
     */
    public static Set<String> getInvalidSearchAttributes(SearchCriteria sc, boolean isUserIdAllowed) {
       
        Set<String> invalidSearchableAttributes = new HashSet<String>();

        Object arg1 = sc.getFirstArgument();
        Object arg2 = sc.getSecondArgument();

        // Both sides are walked recursively. A leaf attribute is invalid when it has no entry in
        // accountSearchFieldMap, or when it is USER_ID and USER_ID is not allowed.
        if (arg2 instanceof SearchCriteria) {
            invalidSearchableAttributes.addAll(getInvalidSearchAttributes((SearchCriteria)arg2, isUserIdAllowed));
        }

        if (arg1 instanceof SearchCriteria) {
            invalidSearchableAttributes.addAll(getInvalidSearchAttributes((SearchCriteria)arg1, isUserIdAllowed));
        } else if (arg1 instanceof String) {

            if (!accountSearchFieldMap.containsKey(arg1) ||
                ((!isUserIdAllowed) && (arg1.equals(ProvisioningConstants.AccountSearchAttribute.USER_ID.getId())))) {
                invalidSearchableAttributes.add((String)arg1);
            }
        }

        return invalidSearchableAttributes;
    }

    /**
     * Throws a RuntimeException if the criteria has invalid attributes, or if a
     * USER_ID criteria is required but not at the top level.
     */
    public static void validateSearchCriteria(SearchCriteria searchCriteria, boolean isUserIDAllowed) {
       
        Set<String> invalidSearchAttribtues = getInvalidSearchAttributes(searchCriteria, isUserIDAllowed);
        
        if (!invalidSearchAttribtues.isEmpty()) {
            
            StringBuffer sb = new StringBuffer();
            sb.append("[ ");
            for (String attr : invalidSearchAttribtues) {
                sb.append(attr);
                sb.append(" ");
            }
            sb.append("]");
            throw new RuntimeException("The following search criteria attributes are invalid: " + sb.toString());

        } else if (isUserIDAllowed && !isUserIDSearchCriteriaTopLevel(searchCriteria)) {
            throw new RuntimeException("The USER_ID search criteria is not at the top level");
        }
    }

    /**
     * Check whether the search criteria has the UserId search criteria at the top level.
     * @param searchCriteria
     * @return
     */
    private static boolean isUserIDSearchCriteriaTopLevel(SearchCriteria searchCriteria) {
       
        boolean isTopLevel = false;
        Object arg1 = searchCriteria.getFirstArgument();
        Object arg2 = searchCriteria.getSecondArgument();

        // Only the first argument of each direct child is checked, so a USER_ID criteria nested
        // deeper does not count. A plain leaf criteria at the root always returns false.
        if (arg2 instanceof SearchCriteria) {
            Object arg = ((SearchCriteria)arg2).getFirstArgument();
            if (arg instanceof String &&
                ProvisioningConstants.AccountSearchAttribute.USER_ID.getId().equalsIgnoreCase((String)arg)) {
                isTopLevel = true;
            }
        }

        if (arg1 instanceof SearchCriteria) {
            Object arg = ((SearchCriteria)arg1).getFirstArgument();
            if (arg instanceof String &&
                ProvisioningConstants.AccountSearchAttribute.USER_ID.getId().equalsIgnoreCase((String)arg)) {
                isTopLevel = true;
            }

        }
        return isTopLevel;
    }
    
    public static SearchCriteria transformSearchCriteria(SearchCriteria filter) {
        
        SearchCriteria result = null;
        Object arg1 = filter.getFirstArgument();
        Object arg2 = filter.getSecondArgument();

        if (arg2 instanceof SearchCriteria) {
            arg2 = transformSearchCriteria((SearchCriteria)arg2);
        }

        // If the first argument is neither a criteria nor a string, the result stays null.
        if (arg1 instanceof SearchCriteria) {
            arg1 = transformSearchCriteria((SearchCriteria)arg1);
            result = new SearchCriteria(arg1, arg2, filter.getOperator());
        } else if (arg1 instanceof String) {
            // If the first argument is an string, then look for a mapping in the
            // accountSearchField map and replace it accordingly.

            if (entitykeyNameMap.containsKey(arg1)) {
                // The name is resolved to a key while arg1 still holds the original attribute name
                // that getIdFromName compares against. Swapping these two lines would break the
                // lookup.
                arg2 = getIdFromName(arg1, arg2);
                arg1 = entitykeyNameMap.get(arg1);
            }
            // Every leaf attribute is replaced by its mapped column. An attribute with no mapping
            // becomes null.
            arg1 = accountSearchFieldMap.get(arg1);
            result = new SearchCriteria(arg1, arg2, filter.getOperator());
        }
        return result;
    }
}
