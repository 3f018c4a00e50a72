package oracle.iam.identity.utils;
import com.selmedor.xl.dataobj.APIUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import javax.security.auth.login.LoginException;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.idm.common.ipf.api.vo.Challenge;
import oracle.idm.common.ipf.api.vo.Message;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.ValidationResult;

public class Utils {
    // Maximum number of values put into a single IN / NOT IN list of a search criteria
    public static int SQL_MAX_IN_OP_LIST_SIZE = 1000;

    public static UserChallenges getChallengesWithId(HashMap<String, Object> qa, UserInfo info) {
        Set<Challenge> challengesWithIDs = new HashSet<Challenge>();
        Set<Challenge> idStoreChallenges = new HashSet<Challenge>();
        if ((info != null) && (info.getChallenges() != null) &&
            (info.getChallenges().getChallenges() != null)) {
            idStoreChallenges = info.getChallenges().getChallenges();
        }
        // A null map yields an empty UserChallenges.
        if (qa != null) {
            for (Map.Entry<String, Object> entry : qa.entrySet()) {
                // "-1" is the id of any answer whose question text matches no challenge in the id
                // store, including every answer when info carries no challenges.
                String id = "-1";
                for (Challenge idstorechallenge : idStoreChallenges) {
                    // Matched on display text; the first matching challenge supplies the id.
                    if (entry.getKey().toString().equals(idstorechallenge.getDisplayValue())) {
                        id = idstorechallenge.getId();
                        break;
                    }
                }
                Challenge c = new Challenge(id);
                c.setDisplayValue(entry.getKey());
                // A null answer is stored as the string "null".
                c.setResponse(String.valueOf(entry.getValue()));
                challengesWithIDs.add(c);
            }
        }
        return new UserChallenges(challengesWithIDs);
    }

    public static boolean containsErrorCode(ValidationResult result, String errorCode) {
        for (Message m : result.getMessages()) {
            // result must not be null, and a message without a resource bundle key throws
            // NullPointerException here.
            if (m.getResourceBundleKey().equals(errorCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method populates Force Unlink flag in request data
     * @param requestData
     * @param forceUnlink
     */
    public static void populateForceUnlink(RequestData requestData,
                                             Boolean forceUnlink) {
        List<RequestEntity> entities = requestData.getTargetEntities();
        for (RequestEntity requestEntity : entities) {
            List<RequestEntityAttribute> attrs =
                requestEntity.getEntityData();
            attrs.add(new RequestEntityAttribute("Force Unlink", forceUnlink,
                                                 RequestEntityAttribute.TYPE.Boolean));
            // Written back so the added attribute is stored whether or not the getter returned the
            // live list. Each call appends one more "Force Unlink" entry per target entity.
            requestEntity.setEntityData(attrs);
        }
    }

    /**
     * Method updates request status and status comment (with failure reason)
     * @param requestId
     * @param newRequestStatus
     * @param requestFailureReason
     * @throws RequestServiceException
     */
    public static void updateRequestStatusAndFailureReason(String requestId,
                                                           String newRequestStatus,
                                                           String requestFailureReason) throws RequestServiceException {
        RequestInternalService requestInternalService =
            Platform.getService(RequestInternalService.class);
        // requestId must parse as a long, or NumberFormatException is thrown.
        Request request =
            requestInternalService.getRequest(new Long(requestId));
        String currentRequestStatus = request.getRequestStatus();
        // A blank status, or one equal to the current status ignoring case, leaves the status
        // untouched.
        if ((newRequestStatus != null) &&
            (!newRequestStatus.trim().equals("")) &&
            !newRequestStatus.equalsIgnoreCase(currentRequestStatus)) {
            requestInternalService.updateRequestStatus(requestId,
                                                       newRequestStatus);
        }
        // The failure reason is written independently of the status change. Only null or "" is
        // skipped, so a whitespace-only reason is still written.
        if ((requestFailureReason != null) && (!requestFailureReason.equals(""))) {
            requestInternalService.updateRequestWithError(requestId,
                                                          requestFailureReason);
        }
    }

    public static Request getRequestVOFromRequestKey(Long reqKey) {
        Request request = null;
        RequestInternalService requestInternalService =
            Platform.getService(RequestInternalService.class);
        try {
            // Any failure is logged at WARNING and the method returns null.
            request = requestInternalService.getRequest(reqKey);
        } catch (Exception e) {
            Log.LOGGER.log(Level.WARNING,
                           "Request details from request key " + reqKey +
                           " could not be fetched");
        }
        return request;
    }

    public static String getUserHashKey(String user) {
        // With the DB data provider, the input is returned unchanged as the key.
        if(isDBDataProvider()){
            return user;
        }
        String hashKey = null;
        // The value is matched against both user key and login. A hash key is returned only when
        // exactly one entity comes back; otherwise, or on any failure, the result is null.
        SearchCriteria sc1 =
            new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), user,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc2 =
            new SearchCriteria(UserManagerConstants.AttributeName.USER_LOGIN.getId(), user,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc =
            new SearchCriteria(sc1, sc2, SearchCriteria.Operator.OR);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
        retAttrs.add(UserManagerConstants.AttributeName.HASH_KEY.getId());
        try {
            List<Entity> entities =
                em.findEntities("User", sc,
                                retAttrs, 0L, 1L, UserManagerConstants.AttributeName.USER_LOGIN.getId(),
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                hashKey =
                        (String)entities.get(0).getAttribute(UserManagerConstants.AttributeName.HASH_KEY.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashKey;
    }

    public static String getRoleHashKey(String role) {
        if(isDBDataProvider()){
            return role;
        }
        String hashKey = null;
        SearchCriteria sc1 =
            new SearchCriteria(RoleManagerConstants.ROLE_KEY, role,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc2 =
            new SearchCriteria(RoleManagerConstants.ROLE_NAME, role,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc =
            new SearchCriteria(sc1, sc2, SearchCriteria.Operator.OR);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_NAME);
        retAttrs.add(RoleManagerConstants.ROLE_HASH_KEY);
        try {
            List<Entity> entities =
                em.findEntities("Role", sc,
                                retAttrs, 0L, 1L, RoleManagerConstants.ROLE_NAME,
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                hashKey =
                        (String)entities.get(0).getAttribute(RoleManagerConstants.ROLE_HASH_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashKey;
    }

    public static String getUserGUIDFromHashKey(String hashKey) {
        if(isDBDataProvider()){
            return hashKey;
        }
        String guid = null;
        // The hash key is parsed outside the try. A non-numeric value throws NumberFormatException
        // to the caller instead of returning null.
        SearchCriteria sc = new SearchCriteria(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.HASH_KEY.getId(),
                new Long(hashKey), SearchCriteria.Operator.EQUAL);
        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<>();
        retAttrs.add(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_LOGIN.getId());
        retAttrs.add(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_KEY.getId());
        try {
            List<Entity> entities = em.findEntities("User", sc, retAttrs, 0l, 1l,
                oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_LOGIN.getId(), Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                guid = (String )entities.get(0).getAttribute(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_KEY.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guid;
    }

    public static String getRoleGUIDFromHashKey(String hashKey) {
        if(isDBDataProvider()){
            return hashKey;
        }
        String guid = null;
        SearchCriteria sc =
            new SearchCriteria(RoleManagerConstants.ROLE_HASH_KEY, hashKey,
                               SearchCriteria.Operator.EQUAL);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_NAME);
        retAttrs.add(RoleManagerConstants.ROLE_KEY);
        try {
            List<Entity> entities =
                em.findEntities("Role", sc,
                                retAttrs, 0L, 1L, RoleManagerConstants.ROLE_NAME,
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                // Unlike the user lookup, the hash key is matched as a string and the entity id is
                // returned rather than a returned attribute.
                guid = (String)entities.get(0).getID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guid;
    }

    public static Identity getOrg(String orgId) {
        Organization org = null;
        OrganizationManagerInternal orgManagerInternal =
            Platform.getService(OrganizationManagerInternal.class);
        try {
            // Returns null when the organization cannot be fetched.
            org =
                    orgManagerInternal.getDetails(orgId, null, Boolean.FALSE);
        } catch (OrganizationManagerException e) {
            Log.LOGGER.log(Level.SEVERE,
                           "Entity Id {},  OrganizationManagerException {}",
                           new Object[] { orgId, e.getMessage() });
        }
        return org;
    }

    public static void addUnlockAttributes(HashMap<String, Serializable> contextParams) {
        // Resets the account to status "0", clears lock date and lock reason, and zeroes both
        // attempt counters and the lock duration, all counters as long.
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
                          "0");
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCKED_ON.getId(),
                          null);
        contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),
                          null);
        contextParams.put(UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId(),
                          (long)0);
        contextParams.put(UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId(),
                          (long)0);
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCK_DURATION_INSEC.getId(),
                          (long)0);
    }

    public static void addLockAttributes(HashMap<String, Serializable> contextParams) {
        // Read before any put, so only a MANUALLY_LOCKED key supplied by the caller counts. A key
        // present with a null value also counts, and that null is kept.
        boolean isManuallyLockedParamSet =
            contextParams.containsKey(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId());

        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
                          UserManagerConstants.AttributeValues.ACCOUNT_STATUS_LOCKED.getId());
        // The lock starts now. The duration below is 3,153,600,000 seconds, which is above the int
        // maximum of 2,147,483,647; the 365L literal keeps the product in long.
        Date SYSTEM_DATE = new Date();
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCKED_ON.getId(),
                          SYSTEM_DATE);
        // lock duration of 100 years, in seconds
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCK_DURATION_INSEC.getId(),
                          365L * 100 * 24 * 60 * 60);

        /*
             * Set Locked Reason Attribute accordingly
             */
        if(!isManuallyLockedParamSet){
            // With no caller-supplied reason, the lock is recorded as manual.
            contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),
                  UserManagerConstants.AttributeValues.LOCK_REASON_DUE_TO_MANUAL.getId());
        }else{
            // keep the lock reason supplied by the caller
            contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),contextParams.get(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId()));
        }
    }

    /**
     * Utility function to generate a lengthy search criteria out of a huge collection,
     * split into lists of at most SQL_MAX_IN_OP_LIST_SIZE values
     */
    public static SearchCriteria generateInCriteria(List lst, String key) {
        return generateListCriteria(lst, key, SearchCriteria.Operator.IN);
    }

    public static SearchCriteria generateListCriteria(List lst, String key, SearchCriteria.Operator op) {
        SearchCriteria criteria = null;
        // Rounds up, so the list is cut into ceil(size / 1000) batches; 2500 values give (2499 +
        // 1000) / 1000 = 3 batches of 1000, 1000 and 500. An empty list gives 999 / 1000 = 0
        // batches, and the method then returns null.
        int totalBatch  = (lst.size() - 1 + SQL_MAX_IN_OP_LIST_SIZE) / SQL_MAX_IN_OP_LIST_SIZE;
        // For NOT_IN, we need to AND the searches
        SearchCriteria.Operator conjunction = (op == SearchCriteria.Operator.NOT_IN) ? SearchCriteria.Operator.AND : SearchCriteria.Operator.OR;
        for (int i = 0; i < totalBatch; i++) {
            int sindex = i * SQL_MAX_IN_OP_LIST_SIZE;
            // Only the last batch runs to the end of the list; every earlier batch holds exactly
            // SQL_MAX_IN_OP_LIST_SIZE values.
            int eindex = (i + 1 == totalBatch) ? lst.size() : sindex + SQL_MAX_IN_OP_LIST_SIZE;
            // The batch is copied out of the subList view, so later changes to the caller's list
            // do not reach the criteria.
            SearchCriteria scSL = new SearchCriteria(key, new ArrayList(lst.subList(sindex, eindex)), op);
            if (null == criteria) {
                criteria = scSL;
            } else {
                // Batches are chained left-deep. For IN and IN_HIERARCHY a value matches when it
                // is in any batch, so OR is used. For NOT_IN it must be absent from every batch,
                // so AND is used.
                criteria = new SearchCriteria(criteria, scSL, conjunction);
            }
        }
        return criteria;
    }

    public static SearchCriteria generateInCriteria(Set set, String key) {
        // Copying the set into a list loses any ordering guarantee, so the batch contents follow
        // the set's iteration order.
        return generateInCriteria(new ArrayList(set), key);
    }

    public static SearchCriteria generateInHierarchyCriteria(List lst, String key) {
        return generateListCriteria(lst, key, SearchCriteria.Operator.IN_HIERARCHY);
    }

    public static SearchCriteria generateInHierarchyCriteria(Set set, String key) {
        return generateInHierarchyCriteria(new ArrayList(set), key);
    }

    public static SearchCriteria generateNotInCriteria(List lst, String key) {
        return generateListCriteria(lst, key, SearchCriteria.Operator.NOT_IN);
    }

    public static SearchCriteria generateNotInCriteria(Set set, String key) {
        return generateNotInCriteria(new ArrayList(set), key);
    }

    /**
     * Remembers the current user key and logs in as admin
     * @return
     * @throws LoginException
     */
    public static OIMInternalClient beginLegacyAuth() throws LoginException {
        OIMInternalClient oimClient = new OIMInternalClient();
        // Stores the caller's user key on this thread before loginAsAdmin changes the identity;
        // endLegacyAuth clears it.
        APIUtils.loggedInUserThreadLocal.set((String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()));
        ContextManager.getOIMUser();
        final String loggedInUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        // From here the client acts as admin. The caller must hand it to endLegacyAuth to switch
        // back and log out.
        oimClient.loginAsAdmin();
        return oimClient;
    }

    /**
     * Clears the remembered user key, logs back in as the given user and logs the client out
     * @param oimClient
     * @param loggedInUser
     */
    public static void endLegacyAuth(final OIMInternalClient oimClient, final String loggedInUser) {
        final String loggedInUserKey = (String) APIUtils.loggedInUserThreadLocal.get();
        // The thread-local key is cleared whether or not the re-login below succeeds.
        if (loggedInUserKey != null) {
            APIUtils.loggedInUserThreadLocal.set(null);
        }
        try {
            // Any failure to log back in as the user is swallowed; the finally block still logs
            // the client out.
            oimClient.signatureLogin(loggedInUser);
        } catch (Exception e) {
            return;
        } finally {
            oimClient.logout();
        }
    }

    public static boolean removeForeignDeniedAttributes(Set<String> lookupableAttrs, List<String> deniedAttributes, String entityType, HashSet<String> searchCriteriaAttributes){
        boolean isSearchAttributesContainsDeniedAttrs = false;
        final ConfigManagerInternal cfg = Platform.getService(ConfigManagerInternal.class);
        Set<String> allDeniedAttributes = new HashSet<>();
        try {
            // The entity type is upper-cased to match the enum constant. An unknown name throws
            // IllegalArgumentException, which the catch below turns into a false result with
            // nothing removed.
            final Map<String,AttributeDefinition> ads = cfg.getAttributes(oracle.iam.configservice.api.Constants.Entity.valueOf(entityType.toUpperCase()), oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE, "ENTITY");
            AttributeDefinition ad;
            for(String attr : ads.keySet()){
                ad = ads.get(attr);
                if( deniedAttributes.contains(attr)){
                    allDeniedAttributes.addAll(ad.getSummaryAttrs());
                }
            }
            // Only the summary attributes of denied attributes are removed from lookupableAttrs.
            // The denied names themselves join the set after this removal and are used only for
            // the criteria check.
            lookupableAttrs.removeAll(allDeniedAttributes);
            allDeniedAttributes.addAll(deniedAttributes);
            // check whether any search criteria attribute is denied
            if(searchCriteriaAttributes!=null){
                // This changes the caller's set: afterwards it holds only the criteria attributes
                // that are denied, directly or as summary attributes.
                searchCriteriaAttributes.retainAll(allDeniedAttributes);
                if(!searchCriteriaAttributes.isEmpty()){
                    isSearchAttributesContainsDeniedAttrs = true;
                }
            }
        } catch (Exception e) {
            //in case of unexpected scenario still response with lookup attributes
            Log.LOGGER.log(Level.INFO, e.getMessage(),e);
        }
        return isSearchAttributesContainsDeniedAttrs;
    }

    /**
     * Helper method will returns true if request from request flow
     * @return
     */
    public static boolean isRequestFlow(){
        boolean isRequest = false;
        // A REQUEST context type decides on its own. Otherwise only a context value whose text is
        // "true", ignoring case, yields true.
        if(ContextManager.getContextType() != null && ContextManager.getContextType() == ContextManager.ContextTypes.REQUEST) {
             isRequest = true;
        }else{
            Object value = ContextManager.getValue("InitiatedFromRequestFlow");
            if(value!=null){
                isRequest = Boolean.valueOf(value.toString());
            }
        }
        return isRequest;
    }
}
