/*
 * Checks a new user password against password policy while a user orchestration is being
 * validated. Nothing is checked when the request is in an approval stage or when the orchestration
 * carries no password parameter. The inherited helpers build the User and decrypt the password. On
 * CREATE the password is checked against the organization's policy, or the default policy if no
 * organization is given; other operations use the user's own policy. A failed check throws a
 * ValidationFailedException coded IAM-3030006; a passing check stores the policy's lifecycle data
 * as inter-event data for later handlers.
 */
package oracle.iam.passwordmgmt.eventhandlers;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.eventhandlers.base.PasswordValidationHandler;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.vo.ValidationResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Validation handler. This will take care of password polices attached to user and provides password policy attributes of user.
 */
public class UserPasswordValidationHandler extends PasswordValidationHandler {

    @Override
    public void validate(long processId, long eventId, Orchestration orchestration) throws ValidationException,
            ValidationFailedException {

        //Validation has to be skipped for approval stage.
        if(Utils.isRequestInApprovalStage()){
            return;
        }            
        
        HashMap<String, Serializable> orchParams = orchestration.getParameters();
        String operation = orchestration.getOperation();
        // Built before the password check, so it is built even when no password is present and the
        // method returns below.
        User user = getUser(orchestration);
        char[] password = null;
        Object passwdOrchParam = orchParams.get(UserManagerConstants.AttributeName.PASSWORD.getId());
        //If Password is not provided, return.
        if (isPasswordNotProvided(passwdOrchParam)) {
            return;
        }
        if (passwdOrchParam != null) {
            // The helper returns null when decryption fails, because it only logs the
            // CryptoException, and that null is what the policy service then receives.
            password = getDecryptedPasswordAsCharArray(passwdOrchParam);
        }

        ValidationResult validationResult = null;
        PasswordMgmtService passwordMgmtService = Platform.getService(PasswordMgmtService.class);
        // Only CREATE can use an organization or default policy; MODIFY and any other operation
        // check against the policy that already applies to the user. A null operation would throw
        // a NullPointerException here.
        if (operation.equals("CREATE")) {
            // The organization key is passed on as its string form, whatever type the parameter
            // holds.
            Object orgKey = orchParams.get(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
            if (orgKey != null) {
                validationResult =
                        passwordMgmtService.validatePasswordAgainstPolicyForOrg(orgKey.toString(), user, password, 
                                ContextManager.getResolvedLocale());
            } else {
                //default organization
                validationResult =
                        passwordMgmtService.validatePasswordAgainstDefaultPolicy(password, user,
                                ContextManager.getResolvedLocale());
            }
        } else {
            validationResult = passwordMgmtService.validatePasswordAgainstPolicy(password, user,
                    ContextManager.getResolvedLocale());
        }
        // All three branches assign the result, so it is read here without a null check.
        if (!validationResult.isPasswordValid()) {
            //Throwing IAM-3030006 as the password did not match policy
            InvalidPasswordException invalidPasswordException =
                    new InvalidPasswordException(validationResult.getPasswordPolicyDescription(), validationResult
                            .getPolicyViolationsDescription());
            
            // The message is the overall violation text followed by each violated rule's text,
            // built by the base class.
            String message = getValidationErrorMessage(validationResult.getPolicyViolationsDescription());
            ValidationFailedException ex = new ValidationFailedException(UserManagerUtils.getErrorMessage(
                    message, "IAM-3030006", null), invalidPasswordException);
            ex.setErrorCode("IAM-3030006");
            // The message and the InvalidPasswordException cause carry the details, and no extra
            // error data is attached.
            ex.setErrorData(null);
            throw ex;
            
        } 
        
        //Set Inter Event data for the password lifecycle attributes
        oracle.iam.passwordmgmt.utils.Utils.addInterEventDataForPasswordLifecycleAttributes( orchestration,validationResult.getPasswordPolicyInfo());
    }
}
