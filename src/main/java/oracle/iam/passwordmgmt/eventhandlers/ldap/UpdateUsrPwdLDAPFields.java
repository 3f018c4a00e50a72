package oracle.iam.passwordmgmt.eventhandlers.ldap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.passwordmgmt.PasswordManagerFactory;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.IpfApi;
import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.schema.AttributeSchema;
import oracle.idm.common.ipf.api.vo.PasswordChangeResult;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.UserStatus;

/**
 * Pre-process handler which converts OIM style attribute names to IPF style attribute names and vice versa. <br>
 * On CREATE USER it updates the IPF owned attributes of the new user (password, password policy, status)
 * and sets them back in the orchestration parameters.<br>
 * On MODIFY USER it overrides the IPF status attributes from the form data.<br>
 */
public class UpdateUsrPwdLDAPFields implements PreProcessHandler {

    /**
     * Both results are created once in initialize and returned unchanged on every call, so this
     * handler never adds data to them.
     */
    protected EventResult result;
    protected BulkEventResult bulkEventResult;

    /**
     * Interface override method
     */
    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    /**
     * Interface override method
     */
    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    /**
     * To handle events related to attributes which are owned by IPF: password status and user status.
     */
    @Override
    public EventResult execute(long processId, long eventId, Orchestration orchestration) {
        try {
            String operation = orchestration.getOperation();
            // Operations other than CREATE and MODIFY pass through unchanged.
            if (operation.equals("CREATE")) {
                updateUserPwdFields(orchestration);
            } else if (operation.equals("MODIFY")) {
                /*
                 Override the status attributes of IPF when user is modified.
                */
                OrchestrationTarget target = orchestration.getTarget();
                // MODIFY assumes a target is set; a null target ends in the generic failure below.
                String entityId = target.getEntityId();
                overrideStatus(orchestration,entityId);

            }
            return result;
        } catch (Exception e) {
            PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "updateipfpwdfields",
                    "Exeception while converting IPF owned attributes to orchestration", e);
            // The cause is reported when present so the event failure carries the underlying error
            // rather than the wrapper.
            throw UserManagerUtils.createEventFailedException(e.getCause() == null ? e : e.getCause(), "execute",
                    "IAM-3053082", LRB.DEFAULT);

        }
    }

    /**
     * Interface handler method
     */
    @Override
    public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Bulk orchestrations are not processed; the shared empty result is returned.
        return bulkEventResult;
    }

    /**
     * Interface handler method
     */
    @Override
    public void initialize(HashMap<String, String> parameters) {
        result = new EventResult();
        bulkEventResult = new BulkEventResult();
    }

    /**
     * Gets the some of the IPF owned attributes, like
     * <ol>
     * <li> password
     * <li> password policy
     * <li> user status
     * </ol>
     * from IPF and binds it to the orchestration.
     */
    protected void updateUserPwdFields(Orchestration orch) {
        HashMap<String, Serializable> contextParams = orch.getParameters();
        IpfApi ipf = Platform.getBean(IpfApi.class);
        // A missing or empty initiator defaults to "Admin", which decides the password change
        // type.
        String initiator = (String) ContextManager.getValue("createuserinitiator");
        if(initiator==null || initiator.equals("")){
            initiator="Admin";
        }
        // Stays true unless a password is supplied, in which case IPF is asked to generate one.
        boolean isPasswordAutoGeneratedFlag = true;
        try {
            String operation = orch.getOperation();
            UserStatus.PasswordChangeType type = Utils.getPasswordChangeType(initiator, operation);
            Object firstname = contextParams.get(UserManagerConstants.AttributeName.FIRSTNAME.getId());
            Object lastname = contextParams.get(UserManagerConstants.AttributeName.LASTNAME.getId());
            Object login = contextParams.get(UserManagerConstants.AttributeName.USER_LOGIN.getId());
            Object password = contextParams.get("usr_password");
            Object commonID = contextParams.get(PasswordManagerFactory.getCommonIDLogicalAttribute());
            // A new UserInfo with an empty id is built because the user does not exist yet.
            UserId newuserId = UserManagerUtils.getUserId("",false);
            UserInfo userInfo = new UserInfo(newuserId, 0);
            userInfo.setFirstName(firstname == null ? null : firstname.toString());
            userInfo.setLastName(lastname == null ? null : lastname.toString());
            userInfo.setLoginId(login == null ? null : login.toString());
            userInfo.setCommonId(commonID == null ? null : commonID.toString());

            char[] dpassword = null;
            // Decrypt failure raises CryptoException and is reported as IAM-3053081, unlike other
            // failures.
            if (null != password) {
                dpassword = CryptoUtil.getDecryptedPassword(password.toString(), null);
                isPasswordAutoGeneratedFlag = false;
            }

            PasswordPolicy applicablePolicy = UserManagerUtils.fetchPasswordPolicyFromIPForInterEventData("",false, orch, null);
            // Updates only the in-memory userInfo; the status overrides after it alter the same
            // object before its attributes are read back.
            PasswordChangeResult result = ipf.updateInfoForNewUser(userInfo, newuserId, type, dpassword,
                    null, applicablePolicy, null, isPasswordAutoGeneratedFlag, true, true, true, null);

            // over ride status coming from form data.
            overrideStatus(userInfo, orch);
            // over ride password coming from form data, only for auto generate password policy.
            overridePassword(result, isPasswordAutoGeneratedFlag, orch);


            // now bind all IPF owned attributes back in the orchestration.
            populateOrchestrationWithIPFAttributes(orch, ipf, userInfo);

        } catch (CryptoException e) {
            PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "updateusrpwdfields",
                    e.getMessage(), e);
            throw UserManagerUtils.createEventFailedException(e.getCause() == null ? e : e.getCause(), "execute",
                    "IAM-3053081", LRB.DEFAULT);
        } catch (PasswordManagementException e) {
            PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "updateusrpwdfields",
                    e.getMessage(), e);
            // A new Exception is built from the message so the error does not keep the IPF
            // exception type.
            throw UserManagerUtils.createEventFailedException(
                    e.getCause() == null ? new Exception(e.getMessage()) : new Exception(e.getCause().getMessage()),
                    "execute", "IAM-3053082", new Object[] { e.getMessage() }, LRB.DEFAULT);
        } catch (Exception e) {
            PasswordMgmtLogger.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "updateusrpwdfields",
                    e.getMessage(), e);
            throw UserManagerUtils.createEventFailedException(e.getCause() == null ? e : e.getCause(), "execute",
                    "IAM-3053082", new Object[] { e.getMessage() }, LRB.DEFAULT);
        }
    }

    /**
     * Retrieves the identity attributes from IPF and binds it in the orchestration object.
     * 
     * @throws PasswordManagementException
     */
    private void populateOrchestrationWithIPFAttributes(Orchestration orch, IpfApi ipf, UserInfo userInfo)
            throws PasswordManagementException {
        // The mask 1 selects which attribute set IPF returns; the same value is used by getInfo in
        // the modify flow.
        int mask = 1;
        Map<String, Object> idStoreAttrs = ipf.getIdStoreAttrsFromInfo( userInfo, mask, false, true, null);
        
        // Names are converted to OIM style before merging, so they overwrite same-named
        // parameters.
        UserManagerUtils.convertIPFAttributesInOIMStyle(idStoreAttrs);
        orch.getParameters().putAll( idStoreAttrs);
    }

    /**
     * Overrides the IPF user status attributes from form data
     */
    private void overrideStatus(UserInfo userInfo, Orchestration orch) {
        // The form values are removed so they reach the orchestration only through the IPF
        // attributes merged later.
        Object value = orch.getParameters().remove(UserManagerConstants.AttributeName.STATUS.getId());
        if (null != value
                && value.toString().equals(UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId())) {
            userInfo.getStatus().setEnabledFlag(true);
        } else {
            // A missing or non-active status disables the new user.
            userInfo.getStatus().setEnabledFlag(false);
        }

        // Account Status
        value = orch.getParameters().remove(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId());
        if (null != value
                && value.toString().equals(UserManagerConstants.AttributeValues.ACCOUNT_STATUS_LOCKED.getId())) {
            // -1 as lockout duration is passed with a MANUAL reason; only a LOCKED value locks,
            // and any other value leaves the account as is.
            long lockoutDuration = -1L;
            userInfo.getStatus().lock(AttributeSchema.LockedReason.MANUAL, lockoutDuration);
        }
    }

    /**
     * Overrides the IPF status attributes from form data in modify flow
     * 1. must_change_password
     * 2. Status
     * @throws PasswordManagementException 
     */
    private void overrideStatus(Orchestration orch, String entitykey) throws PasswordManagementException {
        IpfApi ipf = Platform.getBean(IpfApi.class);
        // Loads the stored user state so only the supplied flags change.
        UserInfo userInfo = ipf.getInfo(UserManagerUtils.getUserId(entitykey, false), 1, null, null, ContextManager.getResolvedLocale(), null);
        boolean ipfAttributesModified = false;
        Object value = orch.getParameters().remove(UserManagerConstants.AttributeName.STATUS.getId());
        if (null != value)
        {
            if (value.toString().equals(UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId())) {
                userInfo.getStatus().setEnabledFlag(true);
            } else {
                userInfo.getStatus().setEnabledFlag(false);
            }
            // Parameters are merged back only when a flag was supplied, leaving other modify
            // requests untouched.
            ipfAttributesModified = true;
        }

        value = orch.getParameters().remove(UserManagerConstants.AttributeName.CHANGE_PWD_AT_NEXT_LOGON.getId());
        if (null != value)
        {
            // Any non-null value other than the true constant clears the must-change flag.
            if (value.toString().equals(UserManagerConstants.AttributeValues.CHANGE_PASSWORD_AT_NEXT_LOGIN_TRUE.getId())) {
                userInfo.getStatus().setPasswordMustChangeFlag(true);
            } else {
                userInfo.getStatus().setPasswordMustChangeFlag(false);
            }
            ipfAttributesModified = true;
        }

        if(ipfAttributesModified)
        {
            populateOrchestrationWithIPFAttributes(orch, ipf, userInfo);
        }
    }

    /**
     * If password is auto generated then get the password from password method call result.
     * @throws CryptoException
     */
    private void overridePassword(PasswordChangeResult result, boolean isPasswordAutoGeneratedFlag, Orchestration orch) throws CryptoException{
        // If password is auto generated then get the password from password method call result else save the password from form data as it is.
        if (isPasswordAutoGeneratedFlag) {
        // A generated password is encrypted before it is stored, matching the encrypted form
        // expected for a supplied password.
        String encryptedPassword = CryptoUtil.getEncryptedPassword(result.getPassword(), null);
        orch.getParameters().put(UserManagerConstants.AttributeName.PASSWORD.getId(), encryptedPassword);
        }
    }

}
