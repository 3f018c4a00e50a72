/*
 * Applies a modify-account orchestration. It takes the Account left in the parameters by the
 * validation handler, or loads it by AccountKey. It then overlays the requested parent data, child
 * data, service-account flag and validity dates, and saves the result through
 * ProvisioningService.modify. The encrypted user key is put into the context for the whole run and
 * removed in finally on every exit. Failures become EventFailedException, except two provisioning
 * error codes that are only logged as warnings, and the returned ContextAwareNumber carries the
 * account's numeric ID.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ChildTableRecord;

/**
 * Only the single-orchestration execute does work: cancel refuses, compensate does nothing and the
 * bulk execute returns null.
 */
public class ModifyAppInstanceAccountActionHandler implements ActionHandler {

    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {

    }

    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        return null;
    }

    @Override
    public void initialize(HashMap<String, String> parameters) {

    }

    /**
     * Modifies the account given in the orchestration parameters together with its child form data.
     * @param processId
     * @param eventId
     * @param orchestration
     * @throws EventFailedException
     */
    @Override
    public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
        __.LOGGER.entering(getClass().getName(), "execute", new Object[]{Long.valueOf(processId), Long.valueOf(eventId), orchestration});
        final String METHOD_NAME = "execute";
        Account existingAccount = null;
        Object[] params = null;
        String appInstanceId = "";
        long oiuKey = 0;
        String userId = "";

        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        
        try {
            // Set before any service call and cleared in the finally block, so the context does
            // not keep the key after this method returns.
            APIUtils.setEncryptedUserKeyInContext();
            HashMap orchParameters = orchestration.getParameters();

            /*
             * Retrieve Account details for which updateAccount is to be performed
             */
            try {
            	
            	// The modify validation handler stores the Account it fetched under this key,
            	// which saves a second lookup here.
            	existingAccount = (Account) orchParameters.get("Account");

                if (existingAccount == null) {
                    // Fallback when the action runs without that parameter; a missing or
                    // non-numeric AccountKey ends in the catch below.
                    String accountId = (String) orchParameters.get("AccountKey");
                    // get Account information
                    existingAccount = provisioningService.getAccountDetails(Long.valueOf(accountId));
                }
                
                // oiuKey and userId live outside the try so the later error messages and the
                // return value can use them; an account ID that is not a number also lands in the
                // catch below.
                oiuKey = Long.parseLong(existingAccount.getAccountID());
                userId = existingAccount.getUserKey();
                
            } catch (Exception e) {
                params = new Object[] { getClass().getName(), appInstanceId, e.getMessage() };
                __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060001", params);

                // This EventFailedException is thrown inside the outer try, and the first outer
                // catch rethrows it unchanged, so IAM-4060001 reaches the caller instead of being
                // rewrapped as IAM-40600019.
                throw ProvisioningUtil.createEventFailedException("IAM-4060001", null, getClass().getName(), e, params);
            }
            
            // The account is rebuilt from the request data before modify is called; building it
            // also sets ParentData in the orchestration map to null.
            Account modifiedAccount = updateExistingAccount(existingAccount, orchParameters);
            provisioningService.modify(modifiedAccount);

            /*
				Update the request status in the orchestration parameters
            */
            APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);
        } catch (EventFailedException objEventFailedException) {
            // If it is an 'EventFailedException' that is thrown and re-throw it
            throw objEventFailedException;
        } catch (GenericProvisioningException e) {
            e.getErrorCode();
            
            // These two codes count as non-fatal: they are only logged, the method carries on and
            // still returns oiuKey.
            if("IAM-4065027".equalsIgnoreCase(e.getErrorCode())
                    || "IAM-4065028".equalsIgnoreCase(e.getErrorCode())) {
                 __.LOGGER.logp(Level.WARNING, getClass().getName(), METHOD_NAME, e.getMessage());
            } else {
                params = new Object[] { getClass().getName(), oiuKey + "", userId, e.getMessage() };
                __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600019", params);
                throw ProvisioningUtil.createEventFailedException("IAM-40600019", null, getClass().getName(), e, params);
            }
            
        } catch (Exception e) {
            params = new Object[] { getClass().getName(), oiuKey +"", userId, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600019", params);
            throw ProvisioningUtil.createEventFailedException("IAM-40600019", null, getClass().getName(), e, params);

        } finally {
            APIUtils.clearEncryptedUserKeyFromContext();
        }

        return new ContextAwareNumber(oiuKey);
    }
    
    /**
     * Mutates and returns the same Account instance; any exception goes up to execute, which wraps
     * it.
     */
    private Account updateExistingAccount(Account existingAccount, HashMap orchParameters) throws Exception {
        HashMap<String, ArrayList<ChildTableRecord>> orchChildData = (HashMap<String, ArrayList<ChildTableRecord>>)orchParameters.get("ChildData");
        // Parent data is converted from the orchestration map before ParentData is set to null at
        // the end, so this order has to stay.
        HashMap<String, Object> parentData = ProvisioningUtil.convertOrchDataToProcessParentData(existingAccount.getAppInstance(), orchParameters);
        // The new AccountData uses the account form's key and reuses the existing UD table primary
        // key of the account data.
        AccountData objAccountData = new AccountData(String.valueOf(existingAccount.getAppInstance().getAccountForm().getFormKey()), existingAccount.getAccountData().getUdTablePrimaryKey(), parentData);
        // Child records from the request are passed through the app instance's child-form mapping
        // before being attached to the account data.
        orchChildData = ProvisioningUtil.updateChildTableRecordDataMap(existingAccount.getAppInstance(), orchChildData);
        existingAccount.setAccountPasswordEncrypted(true);
        objAccountData.setChildData(orchChildData);
        existingAccount.setAccountData(objAccountData);
        //set Service Account
        Boolean serviceAccount = ProvisioningUtil.getServiceAccountFromOrchParameters(orchParameters);
        // The flag changes only when the request supplies one and it differs; a null leaves the
        // account's flag as it was.
        if(null != serviceAccount && existingAccount.isServiceAccount() != serviceAccount) {
            existingAccount.setServiceAccount(serviceAccount);
        }
        
        HashMap<String, Object> orchParentData = (HashMap<String, Object>)orchParameters.get("ParentData");
        // A date is set only when its key is present in ParentData; an absent key keeps the
        // account's current validity date.
        if (orchParentData != null && orchParentData.containsKey("startDate")){
            Date sunriseDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ParentData", "startDate");
            existingAccount.setValidFromDate(sunriseDate);
        }
        
        if (orchParentData != null && orchParentData.containsKey("endDate")) {
            Date sunsetDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ParentData", "endDate");
            existingAccount.setValidToDate(sunsetDate);
        }

        //set parent data as null
        orchParameters.put("ParentData", null);
        
        return existingAccount;
    }
}
