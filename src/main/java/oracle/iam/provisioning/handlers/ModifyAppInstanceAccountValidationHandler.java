/*
 * Checks a modify-account orchestration before the action runs. The AccountKey must parse to a
 * number and the account must be fetchable. Each child form named in ChildData must also pass
 * ProvisioningUtil.isConfigurationValid for the application instance type. The fetched Account is
 * stored back in the orchestration as "Account" for the action handler. A failing step raises
 * ValidationFailedException with that step's code, and any other exception is wrapped as
 * IAM-4060049 by validate. The encrypted user key is set in the context around the check and
 * cleared in finally blocks.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * Only single orchestrations are checked: the bulk validate accepts everything and initialize
 * keeps no configuration.
 */
public class ModifyAppInstanceAccountValidationHandler implements ValidationHandler {

    /* (non-Javadoc)
     * @see oracle.iam.platform.kernel.spi.ValidationHandler#validate(long, long, oracle.iam.platform.kernel.vo.Orchestration)
     */
    @Override
    public void validate(long processId, long eventId, Orchestration orchestration)
            throws ValidationException, ValidationFailedException {
        final String METHOD_NAME = "validate";
        Serializable[] params = null;

        __.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId,eventId,orchestration});
        try {
            APIUtils.setEncryptedUserKeyInContext();
            // checkAccountExists sets and clears the user key itself, so the context is already
            // cleared when control returns, and the outer finally clears it a second time.
            checkAccountExists(processId, eventId, orchestration);
        } catch (ValidationFailedException e) {
            throw e;
        } catch (Exception e) {
            params = new Serializable[] {getClass().getName(), processId, eventId, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,"IAM-4060049", params);
            // Anything else that escapes checkAccountExists becomes IAM-4060049, with the process
            // and event IDs as message arguments.
            throw ProvisioningUtil.createValidationFailedException(
                    "IAM-4060049", null, processId, e, params);
        } finally {
            APIUtils.clearEncryptedUserKeyFromContext();
        }
        // Logged only on success, since every failure path leaves through a throw.
        __.LOGGER.exiting(getClass().getName(), METHOD_NAME,new Object[]{processId,eventId,orchestration});
        
    }

	@Override
	public void validate(long processId, long eventId, BulkOrchestration orchestration) throws ValidationException, ValidationFailedException {
	}

    /* (non-Javadoc)
     * @see oracle.iam.platform.kernel.spi.ValidationHandler#initialize(java.util.HashMap)
     */
    @Override
    public void initialize(HashMap<String, String> parameters) {
    	
    }
    
    /**
     * Runs three steps in order, each with its own catch and error code: read BeneficiaryKey,
     * parse AccountKey, then fetch the account and check its child forms.
     */
    private void checkAccountExists(long processId, long eventId, Orchestration orchestration){
        final String METHOD_NAME = "checkAccountExists";
        __.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId,eventId,orchestration});

        Serializable[] params = null;
        String accountId = "";
        String userId = "";

        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        EntitlementInstance objEntitlementInstance = null;

        HashMap orchParameters = orchestration.getParameters();

        // Only a ClassCastException can fail here; a null BeneficiaryKey is logged and accepted,
        // and userId is not used after this step.
        try {
            // Get the userId from the orchestration parameter
            userId  = (String)orchParameters.get("BeneficiaryKey");
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,  "userId: " + userId);
        } catch (Exception e) {
            params  = new Serializable[] { getClass().getName(), userId, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060000", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060000", null, processId, e, params);
        }
        
        long accountKey;
        try {
            accountId  = (String)orchParameters.get("AccountKey");
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,  "entitlementInstanceId: " + accountId);
            // A null, empty or non-numeric AccountKey throws NumberFormatException and is reported
            // as IAM-40600011; "15" parses to 15.
            accountKey = Long.parseLong(accountId);
        } catch (Exception e) {
            params  = new Serializable[] { getClass().getName(), accountId, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600011", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-40600011", null, processId, e, params);
        }
        
        //validate for Account existance
        Account objExistingAccount = null;
        try {
            // The key is set again here, and the finally below clears it when this method ends,
            // before validate's own finally runs.
            APIUtils.setEncryptedUserKeyInContext();
            objExistingAccount = provisioningService.getAccountDetails(accountKey);
            // keep the fetched account for the modify action handler
            orchestration.addParameter("Account", objExistingAccount);
            
            //validations for child forms
            ApplicationInstance appInst = objExistingAccount.getAppInstance();
            List<FormInfo> childFormInfo = appInst.getChildForms(); 
            HashMap<String, ArrayList<ChildTableRecord>> orchChildData = (HashMap<String, ArrayList<ChildTableRecord>>)orchParameters.get("ChildData");
            // Only child forms present in the request are checked. Each one gets a fresh map
            // holding the instance type and, when an app-instance child form has the same name
            // ignoring case, that form's key.
            for(String childFormName : orchChildData.keySet()){
                HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
                configCheckMap.put("APPINST_TYPE", appInst.getType());
                for(FormInfo childForm : childFormInfo) {
                    if(childForm.getName().equalsIgnoreCase(childFormName)){
                        configCheckMap.put("FORM_KEY", childForm.getFormKey());
                        // The first child form whose name matches wins.
                        break;
                    }
                }
                // The first child form that fails stops validation with IAM-4062080, which names
                // that form.
                if(!ProvisioningUtil.isConfigurationValid(configCheckMap)) {
                    params = new Serializable[] {childFormName};
                    __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4062080", params);
                    throw ProvisioningUtil.createValidationFailedException("IAM-4062080", null, processId, null, params);
                }
            }
        } catch (ValidationFailedException e) {
            throw e;
        } catch (Exception e) {
            params  = new Serializable[] { getClass().getName(), accountId, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600011", params);
            // Lookup and other failures in this step share the code used for an unparsable
            // AccountKey.
            throw ProvisioningUtil.createValidationFailedException("IAM-40600011", null, processId, e, params);
        } finally {
            APIUtils.clearEncryptedUserKeyFromContext();
        }
    }
}
