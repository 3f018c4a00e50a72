/*
 * Checks a user's password during an orchestration before it is stored. The validate method skips
 * requests still in the approval stage. It then refuses any change when the stored user's data
 * level forbids it. When no password is supplied, it only insists on an email address for a reset.
 * Otherwise it decrypts the password, derives a change type from the initiator held in
 * ContextManager, fetches the applicable policy and has IpfApi validate it, using the new-user
 * check for create types. A policy violation or an IpfApi error leaves as a
 * ValidationFailedException with a message code.
 */
package oracle.iam.passwordmgmt.eventhandlers.ldap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.passwordmgmt.eventhandlers.base.PasswordValidationHandler;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.vo.Constants;
import oracle.iam.passwordmgmt.vo.UserInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.PasswordValidationResult;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserStatus;

/**
 * Relies on getUser, isPasswordNotProvided and getDecryptedPasswordAsCharArray, which are called
 * here but not declared in this class.
 */
public class UserPasswordLDAPValidationHandler extends PasswordValidationHandler {

    /**
     * Returns normally when the password may proceed and otherwise throws
     * ValidationFailedException. The data-level check runs before the no-password branch, so it
     * also applies when no password is supplied.
     */
    @Override
    public void validate(long processId, long eventId, Orchestration orchestration)
            throws ValidationException, ValidationFailedException {
        //@formatter:off
        /**
         * 
         * If the request is in stage that approval workflow has to process, 
         * return from here
         * 
         */
        //@formatter:on
        if (Utils.isRequestInApprovalStage()) {
            // Returning here means none of the data-level, email or policy checks run for a
            // request in the approval stage.
            return;
        }

        HashMap<String, Serializable> orchParams = orchestration
                .getParameters();

        // detect operation from orchestration.
        String operation = orchestration.getOperation();

        User user = getUser(orchestration);

        Object passwdOrchParam = orchParams
                .get(UserManagerConstants.AttributeName.PASSWORD.getId());
        // A null entity id skips the data-level lookup, because there is then no stored user row
        // to read.
        String entityId = user.getEntityId();

        if (entityId != null) {
            disallowPasswordChangeBasedOnDataLevel(entityId);
        }

        // Without a password, only a reset fails, and only when the userInfo parameter lacks an
        // email. Every other operation returns with no policy check.
        if (isPasswordNotProvided(passwdOrchParam)) {
            UserInfo userInfo = (UserInfo) orchParams.get("userInfo");
            if (operation.equalsIgnoreCase(
                    Constants.Operations.RESET_PASSWORD.toString())
                    && !isValid(userInfo)) {
                ValidationFailedException vfe = new ValidationFailedException(
                        "IAM-3030004:"
                                + LRB.DEFAULT.getString("IAM-3030004"));
                vfe.setErrorCode("IAM-3030004");

                throw vfe;

            }
            return;
        }

        char[] password = null;
        if (passwdOrchParam != null) {
            password = getDecryptedPasswordAsCharArray(passwdOrchParam);
        }

        try {

            IpfApi ipf = Platform.getBean(IpfApi.class);
            // Store Policy in applicationContext map
            Map<String, Object> appContext = new HashMap<String, Object>(5);
            String initiator = (String) ContextManager
                    .getValue("passwordchangeinitiator");
            // For a create, the createuserinitiator value replaces passwordchangeinitiator. The
            // initiator and operation together choose the PasswordChangeType that drives the
            // branch below.
            if (operation
                    .equals(UserManagerConstants.Operations.CREATE.toString())) {
                initiator = (String) ContextManager
                        .getValue("createuserinitiator");
            }

            UserStatus.PasswordChangeType type = oracle.iam.passwordmgmt.utils.Utils
                    .getPasswordChangeType(initiator, operation);

            PasswordValidationResult validationResult = null;
            Locale locale = ContextManager.getResolvedLocale();

            // The create types have no stored user yet, so an empty id is used. The policy then
            // receives a UserInfo built from the orchestration's first name, last name and login
            // instead of a stored identity.
            if (type.equals(UserStatus.PasswordChangeType.ADMIN_CREATE)
                    || type.equals(UserStatus.PasswordChangeType.SELFREG_CREATE)) {
                // hard coded to false, neglect super admin use.
                UserId userId = UserManagerUtils.getUserId("", false);

                // VO UserInfo is used instead of User
                // ignore the status == 0
                oracle.idm.common.ipf.api.vo.UserInfo userInfo = new oracle.idm.common.ipf.api.vo.UserInfo(
                        userId, 0);
                userInfo.setFirstName(user.getFirstName());
                userInfo.setLastName(user.getLastName());
                userInfo.setLoginId(user.getLogin());

                // The policy is looked up with an empty id and the orchestration, and appContext
                // is handed on to the validate call.
                PasswordPolicy applicablePolicy = UserManagerUtils
                        .fetchPasswordPolicyFromIPForInterEventData("", false,
                                orchestration, appContext);

                validationResult = ipf.validatePasswordAgainstPolicyForNewUser(
                        userInfo, type, password, applicablePolicy, locale,
                        appContext);

            } else {
                // boolean passed hard coded to false.
                UserId userId = UserManagerUtils
                        .getUserId(user.getEntityId(), false);

                // Non-create types look up the policy and validate against the existing user named
                // by its entity id.
                PasswordPolicy applicablePolicy = UserManagerUtils
                        .fetchPasswordPolicyFromIPForInterEventData(
                                user.getEntityId(), false, orchestration,
                                appContext);

                validationResult = ipf.validatePasswordAgainstPolicy(userId,
                        type, password, applicablePolicy, locale, appContext);

            }
            // On failure, the policy and violation descriptions are converted to the VOs in
            // oracle.iam.passwordmgmt.vo and wrapped in an InvalidPasswordException. That
            // exception becomes the cause of a ValidationFailedException coded IAM-3030006, so
            // callers can read the per-rule errors from the cause.
            if (!validationResult.isValid()) {
                InvalidPasswordException invalidPasswordException = new InvalidPasswordException(
                        oracle.iam.passwordmgmt.utils.Utils
                                .getOimPasswordPolicyDescriptionVO(
                                        validationResult
                                                .getPasswordPolicyDescription()),
                        oracle.iam.passwordmgmt.utils.Utils
                                .getOimPasswordPolicyViolationsDescriptionVO(
                                        validationResult
                                                .getPasswordPolicyViolationsDescription()));
                String message = UserManagerUtils.getErrorMessage(
                        validationResult.getDisplayValue(),
                        "IAM-3030006", (String[]) null);
                ValidationFailedException ve = new ValidationFailedException(
                        message, invalidPasswordException);
                ve.setErrorCode("IAM-3030006");
                ve.setErrorData((String[]) null);
                PasswordMgmtLogger.LOGGER.log(Level.SEVERE,
                        LRB.DEFAULT.getString("IAM-3053083",
                                validationResult.getDisplayValue()),
                        ve);
                throw ve;
            }
        } catch (PasswordManagementException e) {
            // IpfApi errors are logged and rethrown as a validation failure coded IAM-3053083. Its
            // message comes from the exception's cause when one exists, else from the exception
            // itself.
            PasswordMgmtLogger.LOGGER.log(Level.SEVERE,
                    LRB.DEFAULT.getString("IAM-3053083", e.getMessage()), e);
            throw UserManagerUtils.createValidationFailedException(
                    e.getCause() == null ? new Exception(e.getMessage())
                            : new Exception(e.getCause().getMessage()),
                    "IAM-3053083", LRB.DEFAULT);
        }
    }

    /**
     * Loads only the data-level and login attributes of the user. A failed lookup becomes
     * IAM-3050008. A data level equal to either the disallow-row-modification or allow-row-delete
     * value becomes IAM-3050011, with a message naming the login.
     */
    private void disallowPasswordChangeBasedOnDataLevel(String entityId) {
        Entity usr = null;
        EntityManager entityMgr = Platform.getService(EntityManager.class);
        Set<String> attrs = new HashSet<String>();
        attrs.add(UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId());
        attrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());

        try {
            usr = entityMgr.findEntity("User", entityId, attrs);
        } catch (Exception e) {
            String msg = oracle.iam.selfservice.self.resources.LRB.DEFAULT
                    .getString("IAM-3050010", entityId);
            PasswordMgmtLogger.LOGGER.logp(Level.FINE, getClass().getName(),
                    "validate", msg);
            msg = oracle.iam.selfservice.self.resources.LRB.DEFAULT
                    .getString("IAM-3050008");
            ValidationFailedException ex = new ValidationFailedException(msg);
            ex.setErrorCode("IAM-3050008");
            throw ex;
        }

        // String.valueOf turns an absent attribute into the text "null" rather than null. A
        // missing level therefore matches neither blocked value, and the change is allowed.
        String userDataLevel = String.valueOf(usr.getAttribute(
                UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId()));
        String userLogin = String.valueOf(usr.getAttribute(
                UserManagerConstants.AttributeName.USER_LOGIN.getId()));

        if (userDataLevel != null
                && (userDataLevel.equals(UserManagerConstants.AttributeValues.DATA_LEVEL_DISALLOW_ROW_MODIFICATION
                        .getId())
                        || userDataLevel.equals(UserManagerConstants.AttributeValues.DATA_LEVEL_ALLOW_ROW_DELETE
                                .getId()))) {
            String msg = oracle.iam.selfservice.self.resources.LRB.DEFAULT
                    .getString("IAM-3050010", userLogin);
            PasswordMgmtLogger.LOGGER.logp(Level.FINE, getClass().getName(),
                    "validate", msg);
            ValidationFailedException ex = new ValidationFailedException(msg);
            ex.setErrorCode("IAM-3050011");
            throw ex;
        }
    }

    /**
     * True only for a non-null, non-empty email. For example, "" gives false, while " " gives true
     * because no trimming is done.
     */
    private boolean isValid(UserInfo userInfo) {

        if (userInfo.getUserEmailID() != null
                && !userInfo.getUserEmailID().equals("")) {
            return true;
        }
        return false;
    }

}
