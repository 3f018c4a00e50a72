package oracle.iam.identity.usermgmt.utils;

import static java.util.logging.Level.FINE;
import static java.util.logging.Level.SEVERE;
import static java.util.logging.Level.WARNING;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcColumnNotFoundException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.Operations.tcLookupOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.provider.ids.IDSUtils;
import oracle.iam.platform.entitymgr.spi.entity.UserRowVersionGetable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.schema.AttributeSchema;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.UserStatus;

/**
 * Collection of utilties used in UserManager Module
 *
 */
public class UserManagerUtils {

    public static final java.util.logging.Logger LOGGER = __.LOGGER;
    public static final String NOTIFICATION_LANGUAGES = "Notification.Languages";
    public static final String NOTIFICATION_FORMNAME = "User Defined Field Definition.FormName";

    private static EntityManager m_entityMgr = null;

    public static final String NEW_USER_STATE = "NEW_USER_STATE";

    public static final String CURRENT_USER_ATTR = "CURRENT_USER";
    public static final String PSWD_CHANGE_DATE = "PSWD_CHANGE_DATE";

    public static final String APPLICABLE_PWD_CHQ_POLICY = "APPLICABLE_PWD_CHQ_POLICY";

    /**
     * This methods fetches the PasswordPolicy from IP and stores it inside
     * inter-event data. If the policy is already present in inter-event data,
     * it is returned directly from there.
     *
     * @param userID
     * @param isUserLogin Flag to specify if the userID is login or not.
     * @param orchestration to be used for acquiring, initializing & storing
     * inter-event data
     * @param appContext to be passed to IP
     * @return PasswordPolicy
     * @throws PasswordManagementException
     */

    @SuppressWarnings("unchecked")
    public static PasswordPolicy fetchPasswordPolicyFromIPForInterEventData(String userID, boolean isUserLogin,
            Orchestration orchestration, Map<String, Object> appContext) throws PasswordManagementException {
        // Inter-event data is created and attached when absent, so the cached policy put below is
        // visible to later events of the same orchestration.
        HashMap<String, Serializable> ied = orchestration.getInterEventData();
        if (ied == null) {
            ied = new HashMap<>();
            orchestration.setInterEventData(ied);
        }
        if (appContext == null) {
            appContext = new HashMap<>();
        }

        // A policy cached by an earlier call is returned as is; the user id, organization and
        // appContext of this call are then not consulted.
        if (ied.get(APPLICABLE_PWD_CHQ_POLICY) != null) {
            return (PasswordPolicy) ied.get(APPLICABLE_PWD_CHQ_POLICY);
        }

        UserId ipfUserId = getUserId(userID, isUserLogin);
        // The organization key is taken from the orchestration parameters, not from the stored
        // user, so it reflects the value being set in this operation.
        Object orgKey = orchestration.getParameters().get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
        if (orgKey != null) {
            appContext.put("organizationId", orgKey);
        }
        IpfApi ipf = Platform.getBean(IpfApi.class);
        PasswordPolicy pp = ipf.getApplicablePasswordPolicy(ipfUserId, ContextManager.getResolvedLocale(), appContext);
        // A null policy is turned into a NO_POLICY exception, so callers never receive null and
        // nothing is cached.
        if (pp == null) {
            throw new PasswordManagementException(PasswordManagementException.PSWDEXCEPTIONTYPE.NO_POLICY, "");
        }

        ((HashMap) ied).put(APPLICABLE_PWD_CHQ_POLICY, pp);
        return pp;
    }

    /*
     * Converts OIM User ID to IPF User ID
     *
     * @param userID
     *
     * @param isUserLogin Flag to indicate if the given userID is userLogin
     *
     * @return UserId
     */
    public static final UserId getUserId(String userID, boolean isUserLogin) {
        UserId ufId;
        IpfApi ipf = Platform.getBean(IpfApi.class);
        // A null, empty or blank id yields a UserId with no type and an empty value, which is the
        // form used for a user that does not exist yet.
        if (userID == null || userID.trim().isEmpty()) {
            ufId = new UserId(null, null, "", "");
        } else {
            // isUserLogin picks how the value is read: true treats it as the login name, false as
            // the GUID.
            ufId = new UserId(isUserLogin ? UserId.Type.LOGIN : UserId.Type.GUID, null, userID, "");
        }
        return ufId;
    }

    /*
     * This utility methods converts attributes that are IPF Style to OIM Style.
     * The modification is done in place in the passed Map (so callers
     * beware...) and hence the Map is not returned.
     *
     * This should be invoked when actual IPF values are returned, but the
     * attribute values are set to null.
     *
     * This is so as the IPF style value does not explicitly support null (it
     * uses a special value INVALID). Hence for handling nulls in IPF style must
     * be converted to a non-IPF style Null value, which can only be done by
     * setting the attribute value to java null.
     *
     * @param ipfAttributes
     */
    public static void convertIPFAttributesInOIMStyle(Map<String, Object> ipfAttributes) {
        // Convert attributes in IPF Style to OIM Style(null)..

        IDSUtils.convertAttributesInOIMStyle(ipfAttributes, false);
    }

    /*
     * Returns the IPF Style Lock attributes with default values for them. This
     * wil not do null conversion of specific attributes that should be non-null
     * in the calling class, a null will be returned in the Lock Control
     * attributes.
     *
     * This should be invoked when actual IPF values are returned, but the
     * attribute values are set to null.
     *
     * @param usrAttrs
     *
     * @throws Exception
     *
     * @return Map with IPF Style Lock control attributes.
     */

    public static Map<String, Object> getIPFLockControlsForReservationEntry(HashMap<String, Object> usrAttrs)
            throws Exception {
        // An empty id gives a typeless UserId, so the policy engine treats this as a new user with
        // no stored record.
        UserId newuserId = getUserId("", false);
        UserInfo userInfo = new UserInfo(newuserId, 0);

        IpfApi ipf = Platform.getBean(IpfApi.class);

        // Passing some default values that cannot be set null in IPF, so that
        // the updateInfoForNewUser method can go ahead to set account to locked
        // state..

        Object password = usrAttrs.get("usr_password");
        Object firstname = usrAttrs.get(UserManagerConstants.AttributeName.FIRSTNAME.getId());
        Object lastname = usrAttrs.get(UserManagerConstants.AttributeName.LASTNAME.getId());
        Object login = usrAttrs.get(UserManagerConstants.AttributeName.USER_LOGIN.getId());
        // The common id is read from the user login attribute, so both identifiers carry the same
        // value.
        Object commonID = usrAttrs.get(UserManagerConstants.AttributeName.USER_LOGIN.getId());

        userInfo.setFirstName(firstname == null ? null : firstname.toString());
        userInfo.setLastName(lastname == null ? null : lastname.toString());
        userInfo.setLoginId(login == null ? null : login.toString());
        userInfo.setCommonId(commonID == null ? null : commonID.toString());

        // Without a password nothing is computed and null is returned; callers must handle that
        // case.
        if (password != null) {
            // The stored value is decrypted to a char array before being handed to the policy
            // engine for the new user.
            char[] dpassword = CryptoUtil.getDecryptedPassword(password.toString(), null);
            ipf.updateInfoForNewUser(userInfo, newuserId, UserStatus.PasswordChangeType.ADMIN_CREATE, dpassword, null,
                    null, null, false, true, true, true, null);

            // lock the account for the time being, until approval rejection.
            userInfo.getStatus().lock(AttributeSchema.LockedReason.MANUAL, -1L);

            // Obtain the Password Management+ Base Schema attributes from the
            // UserInfo object and append to current value..
            // This should have the status as Locked..
            int mask = 65537;
            // The id-store attributes are read after the lock is applied, so the returned map
            // reflects the locked status.
            Map<String, Object> idStoreAttrs = ipf.getIdStoreAttrsFromInfo(userInfo, mask, true, true, null);
            Map<String, Object> map = new HashMap<>(2);
            map.putAll(idStoreAttrs);
            return map;
        }

        return null;
    }

    /**
     * Method which adds the latest identity to interevent data
     *
     * @param orchestration
     *
     */
    public static Identity[] addLatestIdentityToInterEventData(BulkOrchestration orchestration) {
        String[] userKeys = orchestration.getTarget().getAllEntityId();
        Identity users[] = null;
        // With no target ids, nothing is stored in inter-event data and null is returned.
        if (userKeys != null && userKeys.length > 0) {
            users = new Identity[userKeys.length];
            int i = 0;
            Set<String> userEntityAttrs = getUserAttributes();
            for (String userKey : userKeys) {
                try {
                    UserManagerInternal um = Platform.getService(UserManagerInternal.class);
                    Identity u = um.getDetails(userKey, userEntityAttrs, false);
                    // A user whose lookup fails is logged and skipped, leaving trailing null
                    // entries; the array length always equals the number of keys.
                    users[i++] = u;
                } catch (Exception e) {
                    __.LOGGER.log(WARNING, "IAM-4051000", new Object[] { userKey, e });
                }
            }
            HashMap<String, Serializable> ied = orchestration.getInterEventData();
            if (ied == null) {
                ied = new HashMap<>();
                orchestration.setInterEventData(ied);
            }
            // The array is stored under NEW_USER_STATE even when some entries are null.
            ied.put(UserManagerUtils.NEW_USER_STATE, users);
        }

        return users;
    }

    /**
     * Method which adds the latest identity to interevent data
     *
     * @param orchestration
     *
     * @return
     */
    public static Identity addLatestIdentityToInterEventData(AbstractGenericOrchestration orchestration) {
        return addLatestIdentityToInterEventData(orchestration, null);
    }

    /**
     * Method which adds the latest identity to interevent data
     *
     * @param orchestration
     * @param usrKey
     *
     * @return
     */
    public static Identity addLatestIdentityToInterEventData(AbstractGenericOrchestration orchestration, String usrKey) {
        Identity u = null;

        String userKey = usrKey;
        // An explicit key wins; null or empty falls back to the orchestration target's entity id.
        if (usrKey == null || "".equals(usrKey)) {
            userKey = orchestration.getTarget().getEntityId();
        }

        if (userKey != null) {
            try {
                // lookupUser logs and returns null on failure, so NEW_USER_STATE may be stored as
                // null.
                u = lookupUser(orchestration, userKey);
                HashMap<String, Serializable> ied = orchestration.getInterEventData();
                if (ied == null) {
                    ied = new HashMap<>();
                    orchestration.setInterEventData(ied);
                }
                ied.put(UserManagerUtils.NEW_USER_STATE, u);

            } catch (Exception e) {
                __.LOGGER.log(WARNING, "IAM-4051000", new Object[] { userKey, e });
            }
        }
        return u;
    }

    private static Identity lookupUser(AbstractGenericOrchestration orchestration, String userKey) {
        EntityManager entityManager;
        Identity user = null;
        if (userKey != null) {
            try {

                Set<String> userAttributes = getUserAttributes();
                entityManager = Platform.getService(EntityManager.class);
                // The entity type comes from the orchestration target, while the attribute list
                // always comes from the User definition.
                Entity userEntity = entityManager.findEntity(orchestration.getTarget().getType(), userKey,
                        userAttributes);

                // Each attribute of the found entity is copied onto a new User carrying the same
                // id.
                user = new User(userEntity.getID());

                for (String attrName : userAttributes) {
                    user.setAttribute(attrName, userEntity.getAttribute(attrName));
                }

            } catch (Exception e) {
                __.LOGGER.log(SEVERE, "IAM-4051001", new Object[] { userKey, e });

            }
        }

        return user;
    }

    private static Set<String> getUserAttributes() {
        EntityDefinition entityDef = null;
        try {
            EntityManager entityManager = Platform.getService(EntityManager.class);
            // If the User definition is missing, the error is logged and entityDef stays null, so
            // the next line throws NullPointerException.
            entityDef = entityManager.getEntityDefinition("User");
        } catch (NoSuchEntityException e) {
            __.LOGGER.log(SEVERE, "IAM-4051002");
        }
        Set<String> attrs = entityDef.getAttributeNames();
        // A copy is returned so callers can modify the set without touching the definition's own
        // set.
        return new HashSet<>(attrs);
    }

    /**
     * Method used to get the serializable objects from the value obtained from EntityDefinition.getAttribute method,
     *
     * @param value
     *
     * @return
     */
    public static Serializable getSerializable(Object value) {
        // Non-serializable values become null, so they can be placed into inter-event data without
        // failing.
        if (value instanceof Serializable) {
            return (Serializable) value;
        }
        return null;
    }

    /*
     * Utility to construct an error message to be sent back
     *
     * @param errCode
     *
     * @param errData
     *
     * @return String
     */
    public static String getErrorMessage(String message, String errCode, Object[] errData) {
        // The result has the form code:message:data. For example, code IAM-1, message "bad" and
        // data {"a", {1, 2}} give "IAM-1:bad:a:1,2".
        StringBuilder msg = new StringBuilder();
        msg.append(errCode).append(":");
        msg.append(message).append(":");

        if (errData != null) {
            int count = 0;
            for (Object errDatum : errData) {
                // A nested array is joined with commas inside a single colon-separated field.
                if (errDatum instanceof Object[]) {
                    Object[] errors = (Object[]) errDatum;
                    int count1 = 0;
                    for (Object error : errors) {
                        // Dates are formatted with the default DateFormat of the current JVM
                        // locale; other values use their toString.
                        msg.append(error instanceof java.util.Date ? DateFormat.getInstance().format(error) : error);
                        if (++count1 < errors.length) {
                            msg.append(",");
                        }
                    }
                } else {
                    msg.append(errDatum instanceof java.util.Date ? DateFormat.getInstance().format(errDatum) : errDatum);
                }
                if (++count < errData.length) {
                    msg.append(":");
                }
            }
        }
        return msg.toString();
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param cause
     *
     * @param eventName
     *
     * @param errCode
     *
     * @param errData
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode,
            Object[] errData) {

        return createEventFailedException(cause, eventName, errCode, errData, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param cause
     *
     * @param eventName
     *
     * @param errCode
     *
     * @param errData
     *
     * @param bundle Resource Bundle to fetch the externalized string
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode,
            Object[] errData, SuperResourceBundle bundle) {
        String message;
        if (errData != null) {
            // Error data fills the placeholders of the bundle text; the same data is appended
            // again by getErrorMessage.
            message = bundle.getString(errCode, errData);
        } else {
            message = bundle.getString(errCode);
        }
        message = getErrorMessage(message, errCode, errData);
        String adlMessage = null;

        if (cause != null) {
            // The cause's own message is passed as the additional message; it is null when there
            // is no cause.
            adlMessage = cause.getMessage();
        }

        EventFailedException efe = new EventFailedException(errCode, message, adlMessage, eventName, cause);

        if (errData != null) {
            efe.setErrorData(errData);
        }
        return efe;
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param cause
     *
     * @param eventName
     *
     * @param errCode
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode,
            SuperResourceBundle bundle) {

        return createEventFailedException(cause, eventName, errCode, null, bundle);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param eventName
     *
     * @param errCode
     *
     * @param errData
     *
     * @param bundle Resource Bundle to fetch the externalized string
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(String eventName, String errCode, Object[] errData,
            SuperResourceBundle bundle) {

        return createEventFailedException(null, eventName, errCode, errData, bundle);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param eventName
     *
     * @param errCode
     *
     * @param bundle Resource Bundle to fetch the externalized string
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(String eventName, String errCode,
            SuperResourceBundle bundle) {
        return createEventFailedException(null, eventName, errCode, null, bundle);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param cause
     *
     * @param eventName
     *
     * @param errCode
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode) {
        return createEventFailedException(cause, eventName, errCode, null, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param eventName
     *
     * @param errCode
     *
     * @param errData
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(String eventName, String errCode, Object[] errData) {
        return createEventFailedException(null, eventName, errCode, errData, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a EventFailedException
     *
     * @param eventName
     *
     * @param errCode
     *
     * @return EventFailedException
     */
    public static EventFailedException createEventFailedException(String eventName, String errCode) {
        return createEventFailedException(null, eventName, errCode, null, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param cause
     *
     * @param errCode
     *
     * @param errData
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
            Object[] errData) {

        return createValidationFailedException(cause, errCode, errData, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param cause
     *
     * @param errCode
     *
     * @param errData
     *
     * @param bundle Resource Bundle to fetch the externalized string
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
            Object[] errData, SuperResourceBundle bundle) {

        String message;
        if (errData != null) {
            // The message is built the same way as for EventFailedException, so both exception
            // kinds share the code:message:data format.
            message = bundle.getString(errCode, errData);
        } else {
            message = bundle.getString(errCode);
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

        return vfe;
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param cause
     *
     * @param errCode
     *
     * @param bundle Resource Bundle to fetch the externalized string
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode,
            SuperResourceBundle bundle) {
        return createValidationFailedException(cause, errCode, null, bundle);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param errCode
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(String errCode,
            SuperResourceBundle bundle) {
        return createValidationFailedException(null, errCode, null, bundle);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param errCode
     *
     * @param errData
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(String errCode, Object[] errData,
            SuperResourceBundle bundle) {
        return createValidationFailedException(null, errCode, errData, bundle);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param cause
     *
     * @param errCode
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode) {
        return createValidationFailedException(cause, errCode, null, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param errCode
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(String errCode) {
        return createValidationFailedException(null, errCode, null, LRB.DEFAULT);
    }

    /*
     * Utility method to generate a ValidationFailedException
     *
     * @param errCode
     *
     * @param errData
     *
     * @return ValidationFailedException
     */
    public static ValidationFailedException createValidationFailedException(String errCode, Object[] errData) {
        return createValidationFailedException(null, errCode, errData, LRB.DEFAULT);
    }

    /**
     * Method to get Organization Keys of given organization and its Child Organizations
     *
     * @param parentKey
     *
     * @return Set
     *
     */
    public static Set<String> getKeysForAllOrgsInHierarchy(String parentKey) {
        final String IDENTITY_QUERIES = "META-INF/IdentityScripts.sql";
        String orgKey = null;
        int rowCount;
        InputStream queriesIS = null;
        Set<String> orgKeys = new HashSet<>();
        try {
            queriesIS = UserManagerUtils.class.getClassLoader()
                    .getResourceAsStream(IDENTITY_QUERIES);
            Properties queries = new Properties();
            // Properties.load is given a null stream if the resource is missing; the resulting
            // exception is logged at FINE and an empty set is returned.
            queries.load(queriesIS);
            queriesIS.close();

            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(XLDatabase.getInstance(), queries.getProperty("GET_ORG_HIERARCHY"));
            // The parent key is bound as a parameter, not concatenated into the query text.
            pstmt.setString(1, parentKey);
            pstmt.execute();
            tcDataSet allOrgsInHierarchy = pstmt.getDataSet();
            if (allOrgsInHierarchy.getRowCount() > 0) {
                rowCount = allOrgsInHierarchy.getRowCount();
                for (int i = 0; i < rowCount; ++i) {
                    allOrgsInHierarchy.goToRow(i);
                    orgKey = allOrgsInHierarchy
                            .getString(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                    orgKeys.add(orgKey);
                }
            }
        } catch (Exception e) {
            // Any failure is logged only at FINE, so callers cannot tell an error apart from an
            // organization with no children.
            String message = LRB.DEFAULT.getString("IAM-3050118", new Object[] { e });
            __.LOGGER.logp(FINE, "UserManagerUtils", "getKeysForAllOrgsInHierarchy", message);
        } finally {
            try {
                // The stream is closed again here for the failure path; the exception from a
                // second close or from a null stream is ignored.
                queriesIS.close();
            } catch (Exception ignore) {
            }
        }
        return orgKeys;
    }

    /**
     * This method which returns the organization key of given user key
     *
     * @param userKey
     *
     * @return OrgKey of user
     *
     */
    public static String getUsersOrg(String userKey) {
        HashSet<String> retAttrs = new HashSet<>();
        retAttrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
        Entity userEntity = null;

        try {
            // A failed lookup is only logged, so userEntity stays null and the next line throws
            // NullPointerException.
            userEntity = UserMgrUtil.findEntity(userKey, retAttrs);
        } catch (UserLookupException e) {
            __.LOGGER.log(WARNING, e.getMessage(), e);
        } catch (NoSuchUserException e) {
            __.LOGGER.log(WARNING, e.getMessage(), e);
        }
        Object orgKeyObj = userEntity.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
        String orgKey = null;
        if (orgKeyObj != null) {
            orgKey = orgKeyObj.toString();
        }

        return orgKey;
    }

    /**
     * Method which returns locals supported for notification
     *
     * @return Set<String> containing locales supported for notification
     */
    public static Set<String> getNotificationLocales() throws ValidationFailedException {
        Set<String> localeSet = new HashSet<>();

        tcLookupOperationsIntf intf = Platform.getService(tcLookupOperationsIntf.class);
        tcResultSet resultSet;
        String localeCode;
        try {
            resultSet = intf.getLookupValues(NOTIFICATION_LANGUAGES);
            // Each row's locale code is read from the Code Key column of the
            // Notification.Languages lookup.
            for (int i = 0; i < resultSet.getRowCount(); i++) {
                resultSet.goToRow(i);
                localeCode = resultSet.getStringValue("Lookup Definition.Lookup Code Information.Code Key");
                localeSet.add(localeCode);
            }
        } catch (tcAPIException e) {
            // Every lookup failure is reported as the same validation error IAM-3050027.
            throw UserManagerUtils.createValidationFailedException("IAM-3050027");
        } catch (tcInvalidLookupException e) {
            throw UserManagerUtils.createValidationFailedException("IAM-3050027");
        } catch (tcColumnNotFoundException e) {
            throw UserManagerUtils.createValidationFailedException("IAM-3050027");
        }
        return localeSet;
    }

    /**
     * This method returns the Organization type from lookup
     *
     * @return ArrayList
     *
     */
    public static ArrayList<String> getOrganizationType() {
        ArrayList<String> result1 = new ArrayList<>();
        tcResultSet result = null;
        tcLookupOperationsIntf lookup;
        String orgtypeValue;
        try {
            lookup = Platform.getService(tcLookupOperationsIntf.class);
            // Only the encoded values of Lookup.Organization.Type are collected; on failure the
            // list returned so far is kept and the error is logged at FINE.
            result = lookup.getLookupValuesForEncoded("Lookup.Organization.Type", "");
            if (result.getRowCount() > 0) {
                int rowCount = result.getRowCount();
                for (int i = 0; i < rowCount; i++) {
                    result.goToRow(i);
                    orgtypeValue = result.getStringValue("lkv_encoded");
                    result1.add(orgtypeValue);
                }
            }
        } catch (Exception e) {
            String message = LRB.DEFAULT.getString("IAM-3050121", new Object[] { e });
            __.LOGGER.logp(FINE, "UserManagerUtils", "getOrganizationType", message);
        }
        return result1;

    }

    /**
     * This method just replaces all occurrences of "_" with "-" in the given
     * locale.
     *
     * @param locale
     *
     * @return
     */
    public static String convertLocale(String locale) {
        // The argument is a regular expression; underscore has no special meaning there, so every
        // underscore is replaced. For example, "en_US" becomes "en-US".
        return locale.replaceAll("_", "-");
    }

    /**
     * This method checks if the organization with given organization key
     * matches organization search criteria.
     *
     * @param orgCriteria
     *
     * @param orgKey
     *
     * @return
     */
    public static boolean checkOrgMatchesOrgSearchCriteria(SearchCriteria orgCriteria, Long orgKey) {
        // A null criteria always gives false, even if the organization exists.
        if (orgCriteria != null) {
            // orgKey must be non-null when criteria are given. The criteria are ANDed with an
            // equality on the organization key, so a match means this exact organization meets
            // them.
            SearchCriteria userOrgCriteria = new SearchCriteria(
                    OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), orgKey.toString(),
                    SearchCriteria.Operator.EQUAL);
            orgCriteria = new SearchCriteria(userOrgCriteria, orgCriteria, SearchCriteria.Operator.AND);
            Set<String> retAttr = null;
            retAttr = new HashSet<>();
            retAttr.add(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());
            OrganizationManager orgManagerService = null;
            orgManagerService = (OrganizationManager) Platform.getService(OrganizationManagerInternal.class);
            ArrayList<Organization> identity = null;
            try {
                identity = (ArrayList) orgManagerService.search(orgCriteria, retAttr, null);
            } catch (Exception e) {
                __.LOGGER.logp(SEVERE, "UserManagerUtils", "checkOrgMatchesOrgSearchCriteria",
                        "IAM-3050030", e);
            }
            if (identity != null && identity.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param message
     */
    public static String extractErrorMessage(String message) {
        String errMessage = "";
        if (null == message || message.trim().equalsIgnoreCase("")) {
            return "";
        }
        // Check for message with error code
        // Example is IAM-XXXXXXX : Error message
        if (Pattern.matches("IAM-[0-9]{7}\\s*:.*", message)) {
            int firstIndex = message.indexOf(":");
            if (firstIndex < 0) {
                errMessage = message;
            } else {
                String[] contents = message.split(":");
                if (contents.length >= 2) {
                    errMessage = contents[1];
                } else {
                    errMessage = message;
                }
            }
        } else {
            // For text with a colon between whitespace, the part before the first colon is taken.
            // For example, "Login failed : details" gives "Login failed ".
            if (Pattern.matches(".*\\s:\\s.*", message)) {
                int firstIndex = message.indexOf(":");
                if (firstIndex < 0) {
                    errMessage = message;
                } else {
                    String[] contents = message.split(":");
                    if (contents.length >= 1) {
                        errMessage = contents[0];
                    } else {
                        errMessage = message;
                    }
                }
            } else {
                errMessage = message;
            }
        }

        return errMessage;
    }

    /**
     * Utility which reads the attribute names from search criteria and creates set or attributes
     *
     * @param criteria
     *
     * @return
     */
    public static Set<String> getAttributeSet(SearchCriteria criteria) {
        Set<String> attrs = new HashSet<>();

        if (criteria == null) {
            return attrs;
        }
        Object arg1 = criteria.getFirstArgument();
        Object arg2 = criteria.getSecondArgument();
        String attr = null;
        if (arg1 instanceof SearchCriteria) {
            attrs.addAll(getAttributeSet((SearchCriteria) arg1));
        } else if (arg1 != null) {
            attr = arg1.toString();
        }

        if (arg2 instanceof SearchCriteria) {
            attrs.addAll(getAttributeSet((SearchCriteria) arg2));
        } else {
            // When arg1 is itself a criteria, attr is still null here, so a null entry can be
            // added to the set.
            attrs.add(attr);
        }

        return attrs;
    }

    /**
     * Utility method to handle ALL obligation
     *
     * @return
     */
    public static Set<String> handleAllObligation() {
        EntityDefinition entityDef = null;
        // The entity manager is cached lazily in a static field shared across calls.
        if (m_entityMgr == null) {
            m_entityMgr = Platform.getService(EntityManager.class);
        }

        try {
            entityDef = m_entityMgr.getEntityDefinition("User");
        } catch (NoSuchEntityException e) {
            __.LOGGER.logp(SEVERE, "UserManagerUtils", "handleAllObligation", "IAM-3050030", e);
        }
        // The definition's own set is returned as is, unlike getUserAttributes, which returns a
        // copy.
        return entityDef.getAttributeNames();
    }

    /**
     * Method to check if the user is OOTB or not
     *
     * @param userID key of the user
     * @return true if OOTB : false (otherwise)
     */
    public static boolean isOOTBUser(String userID) {
        return isOOTBUser(userID, false);
    }

    /**
     * Method to check if the user is OOTB or not
     *
     * @param userID
     * @param isUserLogin
     * @return
     */
    public static boolean isOOTBUser(String userID, boolean isUserLogin) {
        try {
            InputStream queriesIS = Utils.class.getClassLoader()
                    .getResourceAsStream("META-INF/IdentityScripts.sql");
            Properties queries = new Properties();
            queries.load(queriesIS);
            queriesIS.close();
            PreparedStatementUtil pstmnt = new PreparedStatementUtil();
            // The flag picks the query: lookup by login name or by user key.
            if (isUserLogin) {
                pstmnt.setStatement(XLDatabase.getInstance(),
                        (String) queries.get("CHECK_OOTB_USER_FOR_USERLOGIN"));
            } else {
                pstmnt.setStatement(XLDatabase.getInstance(),
                        (String) queries.get("CHECK_OOTB_USER_FOR_USERKEY"));
            }
            pstmnt.setString(1, userID);
            pstmnt.execute();
            tcDataSet dataset = pstmnt.getDataSet();
            // Any returned row marks the user as OOTB; an empty result or a listed exception gives
            // false.
            if (!dataset.isEmpty()) {
                return true;
            }
        } catch (IOException e) {
            __.LOGGER.log(SEVERE, "IAM-3056050", e);
            return false;
        } catch (tcDataAccessException e) {
            __.LOGGER.log(SEVERE, "IAM-3056050", e);
            return false;
        } catch (tcDataSetException e) {
            __.LOGGER.log(SEVERE, "IAM-3056050", e);
            return false;
        }
        return false;
    }

    /**
     * Method to get USR_ROW_VER of a user, with the passed in user key.
     *
     * @param userKey  -  Key of the user, whose USR_ROW_VER needs to be retrieved
     * @return        -  USR_ROW_VER, being returned as byte array
     */
    public static byte[] getUserRowVersion(String userKey) {

        final String METHOD_NAME = "getUserRowVersion";
        UserRowVersionGetable userRowVersionGetable;
        byte[] rowver = null;
        try {

            if(m_entityMgr == null) {
                m_entityMgr = Platform.getService(EntityManager.class);
            }
            // Row version is read through an entity capability, so it works only when the User
            // provider supports UserRowVersionGetable.
            userRowVersionGetable = m_entityMgr.getEntityCapability("User", UserRowVersionGetable.class);
            rowver = userRowVersionGetable.getUserRowVersion(userKey);

        } catch (NoSuchEntityException ex) {
            // On failure the error is logged and null is returned.
            __.LOGGER.logp(SEVERE, "UserManagerUtils", METHOD_NAME, "IAM-3050030", ex);
        } catch (oracle.iam.platform.entitymgr.UnsupportedOperationException ex) {
            __.LOGGER.logp(SEVERE, "UserManagerUtils", METHOD_NAME, "IAM-3050030", ex);
        }

        return rowver;
    }

    /**
     * Method to get the date, with time as 23:59:59:999 for the passed in eodDate
     *
     *
     * @param date
     * @return
     */
    public static Date getEndOfDay(Date date) {
        Date eodEndDate = null;
        if (date != null) {
            // The default time zone of the JVM is used. For example, 10:15 on a given day becomes
            // 23:59:59.999 on that same day; a null date returns null.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);

            eodEndDate = calendar.getTime();
        }
        return eodEndDate;
    }

}
