/*
 * Rejects a change-account-password orchestration when the target account is not valid or the new
 * password breaks the password policy. The user key, application instance name, account key and
 * encrypted password are read from the orchestration parameters. The account key is checked first
 * through DOBProvisioningUtil. Then the password is decrypted and handed to PasswordMgmtService,
 * together with a User built from the user key and the resolved locale. Each failure is reported
 * as a ValidationFailedException built by ProvisioningUtil, and passing means returning normally.
 */
package oracle.iam.provisioning.handlers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.util.ProvisioningUtil;

/**
 * Only the single-orchestration validate does work: the bulk variant accepts everything and
 * initialize keeps no configuration, so instances hold no state.
 */
public class ChangeAccountPasswordValidationHandler implements ValidationHandler {
    
    @Override
    public void initialize(HashMap<String, String> parameters) {
    }
    
    @Override
    public void validate(long processId, long eventId, Orchestration orchestration)
    throws ValidationException, ValidationFailedException {
        final String METHOD_NAME = "validate";
        
        HashMap orchParameters = orchestration.getParameters();
        
        // All four parameters are cast to String, so a value of another type raises
        // ClassCastException before any check runs.
        String usrKey = (String)orchParameters.get("usr_key");
        String appInstName = (String)orchParameters.get("AppInstanceName");
        String accountId = (String)orchParameters.get("AccountKey");
        String encryptedPwd = (String)orchParameters.get("AccountPassword");
        
        try {
            // Long.valueOf throws NumberFormatException for a null or non-numeric AccountKey, and
            // only GenericProvisioningException is caught below, so that error leaves the method
            // as it is.
            boolean isAccountValid = DOBProvisioningUtil.isAccountValid(Long.valueOf(accountId));
            if(!isAccountValid) {
                String errorCode = "IAM-4065033";
                Serializable[] params = {accountId};
                __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                // An invalid account stops validation under IAM-4065033, with the account key as
                // the only message argument, before the password is looked at.
                throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
            }
        } catch(GenericProvisioningException e) {
            String errorCode = "IAM-4065014";
            Serializable[] params = {getClass() +"/" +METHOD_NAME, accountId, e.getMessage()};
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
            // Lookup failures are wrapped under IAM-4065014 with the cause attached, so the caller
            // still sees the original exception.
            throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, e, params);
        }
        
        char[] newPassword = null;
        try {
            // On CryptoException only a warning is logged and newPassword stays null, and that
            // null is what the policy check below receives.
            newPassword = CryptoUtil.getDecryptedPassword(encryptedPwd, null);
        } catch(CryptoException e) {
            __.LOGGER.log(Level.WARNING, "IAM-4065014", new Serializable[] { getClass().getName() +"/" +METHOD_NAME, accountId, e.getMessage() });
        }

        User user = new User(usrKey);
        PasswordMgmtService pwdMgmtSvc = Platform.getService(PasswordMgmtService.class);
        Locale locale = ContextManager.getResolvedLocale();
        // The policy is resolved for this user and application instance, and the resolved locale
        // is passed so rule texts come back in that locale.
        ValidationResult validationResult = pwdMgmtSvc.validatePasswordAgainstPolicy(newPassword, user, appInstName, locale);
        
        // A null result counts as a pass, the same as a valid one.
        if (validationResult != null && !validationResult.isPasswordValid()) {
            InvalidPasswordException invalidPasswordException = new InvalidPasswordException(validationResult.getPasswordPolicyDescription(), validationResult.getPolicyViolationsDescription());

            validationResult.getValidationErrorMessage();
            String violationStr = validationResult.getPolicyViolationsDescription().getHeaderDisplayValue();
            
            List<PasswordRuleDescription> rules = validationResult.getPolicyViolationsDescription().getPasswordRulesDescription();
            // The message is the violation header followed by each broken rule's text plus a
            // newline; with header "H:" and rules "A" and "B" it becomes "H:A\nB\n".
            for(int i=0;i<rules.size();i++)
                violationStr+= rules.get(i).getDisplayValue() + "\n";
             
            Serializable[] params ={getClass() +"/" +METHOD_NAME, accountId, violationStr};
            
            // violationStr is passed as the message, and the InvalidPasswordException carrying
            // both the policy and the violation descriptions is passed as the cause.
            throw ProvisioningUtil.createValidationFailedException("IAM-4065014", violationStr, processId, invalidPasswordException, params);
        }
    }
    
    @Override
    public void validate(long processId, long eventId, BulkOrchestration orchestration)
    throws ValidationException, ValidationFailedException {
        
    }
}
