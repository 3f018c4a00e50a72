/*
 * Base for password validation handlers in the orchestration kernel. Its single-orchestration
 * validate, bulk validate and initialize do nothing, so a subclass overrides validate and uses the
 * protected helpers. The helpers decide whether a password parameter was given, decrypt that
 * parameter, build a User from the orchestration, turn a policy violation description into one
 * message string, and test a user's data level. The helpers keep no state of their own and can be
 * called in any order.
 */
package oracle.iam.passwordmgmt.eventhandlers.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.utils.MLSUtils;
import oracle.iam.passwordmgmt.vo.PasswordPolicyViolationsDescription;
import oracle.iam.passwordmgmt.vo.UserInfo;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;

public class PasswordValidationHandler implements ValidationHandler {

    protected static final int PASSWORD_WARN_AFTER_NOT_SET = -1;
    protected static final int PASSWORD_EXPIRY_AFTER_NOT_SET = -1;

    public PasswordValidationHandler() {

    }

    @Override
    public void validate(long processId, long eventId, Orchestration orchestration) throws ValidationException,
            ValidationFailedException {

    }

    /**
     * Only null counts as missing, so an empty value still goes on to decryption and policy
     * checks.
     */
    protected boolean isPasswordNotProvided(Object passwdOrchParam) {
        return (passwdOrchParam == null);
    }

    protected String getValidationErrorMessage(PasswordPolicyViolationsDescription policyViolationsDescription) {

        StringBuffer validationErrorMessage = new StringBuffer();
        // The header text is not followed by a separator, while each rule's text ends with a
        // newline. For example, header "H" and rules "A" and "B" give "HA\nB\n". With no rules,
        // only the header is returned.
        validationErrorMessage.append(policyViolationsDescription.getDisplayValue());
        List<PasswordRuleDescription> violatedRulesDescription =
                policyViolationsDescription.getPasswordRulesDescription();
        for (PasswordRuleDescription violatedRuleDescription : violatedRulesDescription) {
            validationErrorMessage.append(violatedRuleDescription.getDisplayValue());
            validationErrorMessage.append("\n");
        }
        return validationErrorMessage.toString();
    }

    protected char[] getDecryptedPasswordAsCharArray(Object passwdOrchParam) {
        String password = null;
        char[] decryptPassword = null;
        // A ContextAware parameter is unwrapped to its held value first; any other object is used
        // through its own toString.
        if (passwdOrchParam instanceof ContextAware) {
            password = ((ContextAware) passwdOrchParam).getObjectValue().toString();
        }
        else {
            password = passwdOrchParam.toString();
        }
        try{
            // The decrypted password comes back as a char array, not a String.
            decryptPassword = CryptoUtil.getDecryptedPassword(password, null);
        }catch (CryptoException e){
            // The failure is only logged, and the method goes on to return null.
            PasswordMgmtLogger.LOGGER.log(Level.WARNING, "Encryption of password is not Successful");
        }        
        return decryptPassword;
    }

    /**
     * Builds the user from the orchestration target, or from the orchestration parameters
     * when no target entity is set.
     */
    protected User getUser(Orchestration orchestration) {
        // With a target entity id, the User holds just that id and none of the orchestration
        // parameters.
        if( orchestration.getTarget() != null &&  orchestration.getTarget().getEntityId() != null ) {
            return new User(orchestration.getTarget().getEntityId());
        }
        
        HashMap<String, Serializable> orchParams = orchestration.getParameters();
        // Without a target id, for example during a create, the User has a null id and gets every
        // orchestration parameter copied in as an attribute under the same name.
        User user = new User(null);
        Set<String> orchParamNames = orchParams.keySet();

        for (String orchParamName : orchParamNames) {
            user.setAttribute(orchParamName, orchParams.get(orchParamName));
        }
        // This runs after all parameters are copied, so it sees the full attribute set.
        MLSUtils.setStringValuesForMLSAttributes(user);

        return user;
    }    
    
    @Override
    public void validate(long process, long eventId, BulkOrchestration bulkOrchestration)
            throws ValidationException, ValidationFailedException {
    }

    @Override
    public void initialize(HashMap<String, String> initParams) {

    }    
    
    /**
     * Checks whether data level of USR is in disallow row modification or allow row delete mode or not
     */

    protected boolean isProtected(UserInfo userInfo) {
        // String.valueOf turns a missing attribute into the text "null", which matches neither
        // constant, so the result is false.
        String userDataLevel = String.valueOf(userInfo.getAttribute( UserManagerConstants.AttributeName.USR_DATA_LEVEL.getId() ) );
        // Only the two listed data levels count as protected; any other value, including none,
        // gives false.
        if ( !( UserManagerConstants.AttributeValues.DATA_LEVEL_DISALLOW_ROW_MODIFICATION.getId().equals( userDataLevel ) ||
                        UserManagerConstants.AttributeValues.DATA_LEVEL_ALLOW_ROW_DELETE.getId().equals( userDataLevel ) ) ){
            return false;
        }
        return true;
    }    
}
