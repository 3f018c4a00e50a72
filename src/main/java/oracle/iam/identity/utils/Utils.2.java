package oracle.iam.identity.utils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareDate;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.SuperResourceBundle;

/** Identity utility methods. */
public class Utils {

    /**
     * A null key targets the entity type as a whole rather than one instance.
     */
    public static Orchestration getOrchestration(String key, String type, String operation, boolean mode) {
        OrchestrationTarget target = null;
        if (key != null) {
            target = new EntityOrchestration(type, key);
        } else {
            target = new EntityOrchestration(type);
        }

        Orchestration orchChange = new Orchestration(operation, mode, target);
        return orchChange;
    }

    public static Orchestration getOrchestration(String type, String operation, Map<String, Object> args, boolean mode) {

        Orchestration orchChange = getOrchestration(type, operation, mode);
        addParameters(orchChange, args);
        return orchChange;
    }

    public static Orchestration getOrchestration(String key, String type, String operation, Map<String, Object> args, boolean mode) {

        Orchestration orchChange = getOrchestration(key, type, operation, mode);
        addParameters(orchChange, args);
        return orchChange;
    }

    /**
     * Copies each argument through the matching typed addParameter overload. A value of any type
     * not listed here is skipped without error. args must be non-null.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    public static void addParameters(Orchestration orchChange, Map<String, Object> args) {
        for (String argKey : args.keySet()) {
            Object value = args.get(argKey);
            if (value instanceof Long) {
                orchChange.addParameter(argKey, (Long) value);
            } else if (value instanceof Integer) {
                orchChange.addParameter(argKey, (Integer) value);
            } else if (value instanceof Double) {
                orchChange.addParameter(argKey, (Double) value);
            } else if (value instanceof String) {
                orchChange.addParameter(argKey, value.toString());
            } else if (value instanceof Date) {
                orchChange.addParameter(argKey, (Date) value);
            } else if (value instanceof Timestamp) {
                orchChange.addParameter(argKey, (Timestamp) value);
            } else if (value instanceof HashMap) {
                orchChange.addParameter(argKey, (HashMap) value);
            } else if (value instanceof HashSet) {
                orchChange.addParameter(argKey, (HashSet) value);
            } else if (value instanceof ArrayList) {
                orchChange.addParameter(argKey, (ArrayList) value);
            } else if (value instanceof char[]) {
                orchChange.addParameter(argKey, (char[]) value);
            } else if (value instanceof SearchRule) {
                orchChange.addParameter(argKey, (SearchRule) value);
            }else if (value instanceof Catalog) {
                orchChange.addParameter(argKey, (Catalog)value);
            }
            // A null value matches none of the instanceof tests above, so it is added here
            // explicitly. The key is kept with a null value rather than dropped.
            if (value == null) {
                orchChange.addParameter(argKey, null);
            }
        }
    }

    /**
     * Passes null keys, so the target is the whole entity type.
     */
    public static BulkOrchestration getBulkOrchestration(String type, String operation, boolean mode) {
        return getBulkOrchestration(null, type, operation, mode);
    }

    public static BulkOrchestration getBulkOrchestration(Set<String> keys, String type, String operation, boolean mode) {

        OrchestrationTarget target = null;
        if (keys != null)  {
            // Key order in the array follows the set's iteration order.
            String[] keysArray = keys.toArray(new String[keys.size()]);
            target = new EntityOrchestration(type, keysArray);
        } else {
            target = new EntityOrchestration(type);
        }
        
        BulkOrchestration orchChange = new BulkOrchestration(operation, mode, target);
        return orchChange;
    }

    public static BulkOrchestration getBulkOrchestration(Set<String> keys, String type, String operation, Map<String, Object> args, boolean mode) {

        BulkOrchestration orchChange = getBulkOrchestration(keys, type, operation, mode);
        addParameters(orchChange, keys, args);
        return orchChange;
    }

    /**
     * Unlike the single-orchestration variant, SearchRule and Catalog values are not copied here
     * and are skipped like any other unlisted type. When args is non-empty, keys must be non-null,
     * because its size sets the length of the parameter array.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addParameters(BulkOrchestration orchChange, Set<String> keys, Map<String, Object> args) {
        Set<String> argKeys = args.keySet();
        HashMap<String, Serializable> params = null;
        if (argKeys.size() > 0) {
            params = new HashMap<String, Serializable>();
            
            for (String argKey : argKeys) {
                Object value = args.get(argKey);
                if (value instanceof Long) {
                    params.put(argKey, (Long) value);
                } else if (value instanceof Integer) {
                    params.put(argKey, (Integer) value);
                } else if (value instanceof Double) {
                    params.put(argKey, (Double) value);
                } else if (value instanceof String) {
                    params.put(argKey, value.toString());
                } else if (value instanceof Date) {
                    params.put(argKey, (Date) value);
                } else if (value instanceof Timestamp) {
                    params.put(argKey, (Timestamp) value);
                } else if (value instanceof HashMap) {
                    params.put(argKey, (HashMap) value);
                } else if (value instanceof HashSet) {
                    params.put(argKey, (HashSet) value);
                } else if (value instanceof ArrayList) {
                    params.put(argKey, (ArrayList) value);
                } else if (value instanceof char[]) {
                    params.put(argKey, (char[]) value);
                }
                if (value == null) {
                    params.put(argKey, null);
                }
            }
        }
        
        // every key of the bulk orchestration shares the same parameter map
        HashMap<String, Serializable>[] parameters = null;
        // With empty args, params stays null and setBulkParameters receives null rather than an
        // array of empty maps.
        if (params != null) {
            parameters = (HashMap<String, Serializable>[])new HashMap[keys.size()];
            for (int                                      i = 0;
                 i < parameters.length; 
                 i++) {
                // Every slot holds the same map instance, so a change made through one index is
                // seen through all of them.
                parameters[i] = params;
            }
        }
        orchChange.setBulkParameters(parameters);
    }

    /**
     * Returns a new map, which is empty when the orchestration has no parameters. ContextAware
     * wrappers are unwrapped before the Boolean check, so a wrapped Boolean is also turned into
     * "1" or "0".
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> getParameters(AbstractGenericOrchestration orchestration) {
        HashMap<String, Serializable> oParams = orchestration.getParameters();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (oParams != null) {
            for (String name : oParams.keySet()) {
                Serializable value = oParams.get(name);
                if (value instanceof ContextAware) {
                    value = (Serializable)((ContextAware)value).getObjectValue();
                }
                // Convert Boolean to "1"/"0", except for "Evaluate Rule"
                if (value instanceof Boolean &&
                    !(name.equals("Evaluate Rule"))) {
                    value = ((Boolean)value).booleanValue() ? "1" : "0";
                }                
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * bulkParams must be non-null. The result is index-aligned with the bulk parameters. Each slot
     * gets its own new map, even when the input slots share one map instance. Unlike the single
     * version, "Evaluate Rule" is not exempt from the Boolean conversion.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object>[] getParameters(BulkOrchestration orchestration) {
        HashMap<String, ? extends Serializable>[] bulkParams = orchestration.getBulkParameters();
        HashMap<String, Object>[] paramsList = new HashMap[bulkParams.length];
        int i = 0;
        for (HashMap<String, ? extends Serializable> oParams : bulkParams) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            for (String key : oParams.keySet()) {
                Object value = oParams.get(key);
                if (value instanceof ContextAware) {
                    value = ((ContextAware)value).getObjectValue();
                }
                // Convert Boolean to "1"/"0"
                if (value instanceof Boolean) {
                    value = ((Boolean)value).booleanValue() ? "1" : "0";
                }
                params.put(key, value);
            }
            paramsList[i] = params;
            i++;
        }
        return paramsList;
    }

    public static String getErrorMessage(String message, String errCode, Object[] errData) {
        return UserManagerUtils.getErrorMessage(message, errCode, errData);
    }

    /**
     * The message is looked up by errCode, with errData as arguments when given, and then passed
     * through getErrorMessage. The cause's own message becomes the additional message. Error data
     * is set only when errData or a ProviderException cause supplies it.
     */
    @SuppressWarnings("unchecked")
    public static EventFailedException createEventFailedException(final SuperResourceBundle LRB, 
                                                                  Throwable cause, 
                                                                  String eventName, 
                                                                  String errCode, 
                                                                  Object[] errData) {
        String message;
        if (errData != null) {
            message = LRB.getString(errCode, errData);
        } else {
            message = LRB.getString(errCode);
        }
        
        message = getErrorMessage(message, errCode, errData);

        String adlMessage = null;
        if (cause != null) {
            adlMessage = cause.getMessage();
        }

        EventFailedException efe = new EventFailedException(errCode, message, adlMessage, eventName, cause);
        if (errData != null) {
            efe.setErrorData(errData);
        }
        // a provider error without error data passes its message as error data
        if (cause != null) {
            if (cause instanceof ProviderException) {
                ProviderException pe = (ProviderException) cause;
                if (errData == null) {
                    efe.setErrorData(new Object[] { pe.getMessage() });
                }
            }
        }
        return efe;
    }

    public static EventFailedException createEventFailedException(Throwable cause, 
                                                                  String eventName, 
                                                                  String errCode, 
                                                                  Object[] errData) {
        return createEventFailedException(LRB.DEFAULT, cause, eventName, errCode, errData);
    }

    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode) {
        return createEventFailedException(cause, eventName, errCode, null);
    }

    public static EventFailedException createEventFailedException(String eventName, String errCode, Object[] errData) {
        return createEventFailedException(null, eventName, errCode, errData);
    }

    public static EventFailedException createEventFailedException(String eventName, String errCode) {
        return createEventFailedException(null, eventName, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(Throwable cause, 
                                                                                String errCode, 
                                                                                Object[] errData) {
        return createValidationFailedException(LRB.DEFAULT, cause, errCode, errData);         
    }


    /**
     * Resolves the message the same way as createEventFailedException. The error code is set
     * separately because the constructor takes only the message and the cause.
     */
    public static ValidationFailedException createValidationFailedException(final SuperResourceBundle LRB, 
                                                                                Throwable cause, 
                                                                                String errCode, 
                                                                                Object[] errData) {
        String message;
        if (errData != null) {
            message = LRB.getString(errCode, errData);
        } else {
            message = LRB.getString(errCode);
        }

        message = getErrorMessage(message, errCode, errData);
        ValidationFailedException vfe;
        if (cause != null) {
            vfe = new ValidationFailedException(message, cause);
        } else {
            vfe = new ValidationFailedException(message);
        }
        vfe.setErrorCode(errCode);
        if (errData != null) {
            vfe.setErrorData(errData);
        }
        // a provider error without error data passes its message as error data
        if (cause != null) {
            if (cause instanceof ProviderException) {
                ProviderException pe = (ProviderException) cause;
                if (errData == null) {
                    vfe.setErrorData(new Object[] { pe.getMessage() });
                }
            }
        }
        
        return vfe;
    }

    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode) {
        return createValidationFailedException(cause, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(String errCode) {
        return createValidationFailedException(null, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(String errCode, 
                                                                                Object[] errData) {
        return createValidationFailedException(null, errCode, errData);
    }

    /**
     * A wrapped change-password value must be a ContextAwareString and a wrapped expiry date a
     * ContextAwareDate. Any other ContextAware type causes a ClassCastException. The
     * change-password control is written only when its value is non-null.
     */
    public static void updateOrchWithPwdAttr(HashMap<String, Serializable> orchParams, 
                                             HashMap<String, Object> controls) {
        String changePwdAtNextLogin = null;
        if (orchParams.get("usr_change_pwd_at_next_logon") != null) {
            if (orchParams.get("usr_change_pwd_at_next_logon") instanceof ContextAware) {
                changePwdAtNextLogin = (String)((ContextAwareString)orchParams.get("usr_change_pwd_at_next_logon")).getObjectValue();
            } else {
                changePwdAtNextLogin = (String)orchParams.get("usr_change_pwd_at_next_logon");
            }
        }
        if (changePwdAtNextLogin != null) {
            controls.put("orclpwdchangerequired", changePwdAtNextLogin);
        }
        
        // Uses containsKey rather than a null check. A key present with a null value stores a null
        // expiry control, while an absent key falls back to the fixed default below.
        if (orchParams.containsKey("usr_pwd_expire_date")) {
            Date pwdExpiryDate = null;
            
            if (orchParams.get("usr_pwd_expire_date") != null) {
                if (orchParams.get("usr_pwd_expire_date") instanceof ContextAware) {
                    pwdExpiryDate = (Date)((ContextAwareDate)orchParams.get("usr_pwd_expire_date")).getObjectValue();
                } else {
                    pwdExpiryDate = (Date)orchParams.get("usr_pwd_expire_date");                    
                } 
            }
            controls.put("orclPwdExpirationDate", pwdExpiryDate);
        } else {
            // no expiry date given: use 1900-01-01 00:00:00 GMT
            Calendar cal = Calendar.getInstance();
            // clear() zeroes every field, including milliseconds, which set() leaves untouched.
            // Month 0 is January.
            cal.clear();
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));
            cal.set(1900, 0, 1, 0, 0, 0);
            controls.put("orclPwdExpirationDate", cal.getTime());
        }
    }


    /**
     * A key present with a null value is copied as null. Absent keys leave the control unset.
     */
    public static void updateStatusControlAttr(HashMap<String, Object> params, 
                                               HashMap<String, Object> controls) {
        
        if (params.containsKey("Locked On")) {
            controls.put("orcluserlockedon", params.get("Locked On"));
        }
        if (params.containsKey("Manually Locked")) {
            controls.put("orclmanuallocked", params.get("Manually Locked"));
        }
        if (params.containsKey("Automatically Delete On")) {
            controls.put("orclautodeleteon", params.get("Automatically Delete On"));
        }
        
        if (params.containsKey("usr_pwd_reset_attempts_ctr")) {
            controls.put("orcluserpwdresetattemptsctr", params.get("usr_pwd_reset_attempts_ctr"));
        }
        if (params.containsKey("usr_login_attempts_ctr")) {
            controls.put("orclloginattemptsctr", params.get("usr_login_attempts_ctr"));
        }        
    }

    /**
     * The result is keyed by the mapped name, and each value is read from params under its
     * original name. The EntityManager service is fetched from Platform on every call.
     */
    public static Map<String, Object> logical2physical(String entity, Map<String, Object> params) {
        Map<String, Object> controls = new HashMap<String, Object>();
        
        EntityManager entityMgr = Platform.getService(EntityManager.class);

        try {
            Map<String, String> mapping = entityMgr.mapEntityAttributes(entity, params.keySet());

            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();

                controls.put(val, params.get(key));
            }
        } catch (NoSuchEntityException e) {
            // unknown entity: an empty or partial map is returned
        }
        return controls;
    }

    public static Map<String, Serializable> physical2logical(String entity, Map<String, ? extends Object> params) {
        Map<String, Serializable> controls = new HashMap<String, Serializable>();
        
        EntityManager entityMgr = Platform.getService(EntityManager.class);

        try {
            Map<String, String> mapping = entityMgr.mapEntityTargetFields(entity, params.keySet());

            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();

                // Each value must be Serializable, or the cast throws ClassCastException.
                controls.put(val, (Serializable)params.get(key));
            }
        } catch (NoSuchEntityException e) {
            // unknown entity: an empty or partial map is returned
        }
        return controls;
    }

    /**
     * entity and retAttrs must be non-null. The returned User carries only the requested
     * attributes plus the user key.
     */
    public static User getUser(String userKey, Entity entity, Set<String> retAttrs) {

        User user = new User(entity.getID());
        
        for (String key : retAttrs) {
            user.setAttribute(key, entity.getAttribute(key));
        }
        // Set last, so userKey overrides any user key value copied from the entity attributes
        // above.
        user.setAttribute(UserManagerConstants.AttributeName.USER_KEY.getId(), userKey);

        return user;
    }
    
    /**
     * This method is to add manager name to User object
     * @param user
     */
    public static void addManagerName(User user) {
        // Wraps the single user in a list so the batch path handles it. The user is updated in
        // place.
        List<User> users = new ArrayList<User>();
        users.add(user);
        addManagerName(users);
    }
    
    /**
     * This method is to add organization name to User object
     * @param user
     */
    public static void addOrganizationName(User user) {
        List<User> users = new ArrayList<User>();
        users.add(user);
        addOrganizationName(users);
    }
    
    /**
     * This method is to add manager and organization name to User object
     * @param user
     */
    public static void addManagerOrganizationName(User user) {
        List<User> users = new ArrayList<User>();
        users.add(user);
        addManagerOrganizationName(users);
    }
    
    /**
     * This method is to add manager name to List<User> object
     * @param users
     */
    public static void addManagerName(List<User> users) {
        // An empty list returns without running any search.
        if (users.size() > 0) {
            Map<String, String> userKeyMgrKeyMap = getAllUsersManagerKeys(users);
            addManagerName(users, userKeyMgrKeyMap);
        }
    }
    
    /**
     * This method is to add manager name to List<User> object
     * @param users
     * @param userKeyMgrKeyMap
     */
    private static void addManagerName(List<User> users, Map<String, String> userKeyMgrKeyMap) {
                 
        // Get all managers information in a single shot
        Map<Object, Object> managers = new HashMap<Object, Object>();
        
        // Users who share a manager contribute the same key more than once, which repeats terms in
        // the search.
        List mgrKeys = new ArrayList(userKeyMgrKeyMap.values());
       
        if (mgrKeys != null && mgrKeys.size() > 0) {
        
            // search for the matching manager keys
            SearchCriteria searchCriteria =
                new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), mgrKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            
            // Chains one EQUAL term per key into a left-nested OR. Keys [5, 7, 9] give ((key=5 OR
            // key=7) OR key=9).
            for (int i = 1; i < mgrKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), mgrKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
          
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());

            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            searchControlParams.put("STARTROW", 1);
            searchControlParams.put("ENDROW", -1);
            searchControlParams.put("SORTEDBY", UserManagerConstants.AttributeName.USER_KEY.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

            UserManager usrMgr = Platform.getService(UserManager.class);
            List<User> searchAllUsers = new ArrayList<User>();
            try {
                searchAllUsers = usrMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                // A failed search is logged and not rethrown. The result list stays empty, so
                // every user with a manager key gets a null manager name below.
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
                               "IAM-3051212", new Object[] { e });
            }
            
            Object managerKey = null;
            for (int i = 0; i < searchAllUsers.size(); i++) {
                Identity user = searchAllUsers.get(i);
                managerKey = user.getEntityId();
                managers.put(managerKey, user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()));
            }
            
            Object mgrKey = null;
            Object mgrName = null;
            for (User user : users) {
                mgrKey = userKeyMgrKeyMap.get(user.getEntityId());
                // Users with no entry in the key map keep their existing manager name attribute.
                if (mgrKey != null) {
                    // The lookup uses the key's string form, which must equal the entity id stored
                    // in the map for a name to be found. A manager the search did not return
                    // yields null.
                    mgrName = managers.get(mgrKey.toString());
                    user.setAttribute(UserManagerConstants.AttributeName.MANAGER_NAME.getId(), mgrName);
                }
            }
        }
    }
    
    /**
     * This method is to add organization name to List<User> object
     * @param users
     */
    public static void addOrganizationName(List<User> users) {
        // An empty list returns without running any search.
        if (users.size() > 0) {
            Map<String, String> userKeyorgKeyMap = getAllUsersOrgKeys(users);
            addOrganizationName(users, userKeyorgKeyMap);
        }
    }
    
    /**
     * This method is to add organization name to List<User> object
     * @param users
     * @param userKeyorgKeyMap
     */
    private static void addOrganizationName(List<User> users, Map<String, String> userKeyorgKeyMap) {
        
        // Get all organizations information in a single shot
        Map<Object, Object> organizations = new HashMap<Object, Object>();
              
        List orgKeys = new ArrayList(userKeyorgKeyMap.values());
       
        if (orgKeys != null && orgKeys.size() > 0) {
        
            // search for the matching organization key
            SearchCriteria searchCriteria =
                new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), orgKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            
            // Same left-nested OR chain as for managers, with one EQUAL term per organization key.
            for (int i = 1; i < orgKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), orgKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
          
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());

            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            searchControlParams.put("STARTROW", 1);
            searchControlParams.put("ENDROW", -1);
            searchControlParams.put("SORTEDBY", OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

            OrganizationManager orgMgr = Platform.getService(OrganizationManager.class);
            List<Organization> searchAllOrgs = new ArrayList<Organization>();
            // A failed search is logged and not rethrown. Every user with an organization key then
            // gets a null organization name.
            try {
                searchAllOrgs = orgMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
                               "IAM-3051304", new Object[] { e });
            }
            
            Identity org = null;
            Object orgKey = null;
            for (int i = 0; i < searchAllOrgs.size(); i++) {
                org = searchAllOrgs.get(i);
                orgKey = org.getEntityId();
                organizations.put(orgKey, org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId()));
            }
            
            Object orgName = null;
            for (Iterator iter = users.iterator(); iter.hasNext(); ) {
                User user = (User)iter.next();
                orgKey = userKeyorgKeyMap.get(user.getEntityId());
                // Users with no entry in the key map keep their existing organization name
                // attribute.
                if (orgKey != null) {
                    // Found only when the key's string form equals the stored entity id. An
                    // organization the search did not return yields null.
                    orgName = organizations.get(orgKey.toString());
                    user.setAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId(), orgName);
                }
            }
        }
    }
}
