/*
 * Vetoes a single provision-entitlement orchestration unless its application instance, optional
 * target account and entitlement form configuration check out; bulk orchestrations are not
 * validated. validate wraps checkConfiguration between setting and clearing the encrypted user key
 * and turns unexpected exceptions into IAM-4060049. checkConfiguration reads keys and the
 * Entitlement object from the parameters and resolves the application instance. When an account
 * key is given, it checks that account's status, instance, owner and existing entitlement, then
 * asks ProvisioningUtil whether the entitlement's form suits the instance type. initialize must
 * run before validate because it fills the allowed-status list.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.api.ProvisioningServiceInternal;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * The ProvisionEntitlementValidationHandler class is a biz Logic class that validates a request for
 * provisioning an entitlement.
 * It implements the ValidationHandler of the Kernel Plugin Framework.
 *
 * @see oracle.iam.platform.kernel.spi.ValidationHandler
 */
public class ProvisionEntitlementValidationHandler implements ValidationHandler {

    /**
     * Account statuses that still allow an entitlement to be added. It stays null until initialize
     * runs, and a null list would make the status check throw when an account key is given, ending
     * as IAM-4060029.
     */
    List<String> status;

    /**
     * Initializes the validation handler. It is called only once during the life of this handler.
     * No initialization parameters provided
     * {@inheritDoc}
     */
    @Override
    public void initialize(HashMap<String, String> hashMap) {
        // Matching uses List.contains, so it is exact and case-sensitive; an account in status
        // Revoked, for example, fails with IAM-4060023.
        status = new ArrayList<String>();
        status.add("Provisioned");
        status.add("Enabled");
        status.add("Disabled");
    }

    /**
     * Validates the input to the handler
     * {@inheritDoc}
     */
    @Override
    public void validate(long processId, long eventId, Orchestration orchestration) throws ValidationException, ValidationFailedException {
        final String METHOD_NAME = "validate";
        Serializable[] params = null;
        oracle.iam.provisioning.spi.__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});

        try {
            APIUtils.setEncryptedUserKeyInContext();

            checkConfiguration(processId, eventId,orchestration);

        } catch (ValidationFailedException vfe) {
            // Failures from checkConfiguration keep their specific code; only other exceptions
            // become IAM-4060049 below.
            throw vfe;
        } catch (Exception e) {
            params = new Serializable[] {getClass().getName(), processId, eventId, e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                    "IAM-4060049", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060049", null,
                    processId, e, params);
        }finally{
            // Cleared in finally so the key leaves the context on success, on a rethrown
            // validation failure and on a wrapped exception alike.
            APIUtils.clearEncryptedUserKeyFromContext();
        }

        oracle.iam.provisioning.spi.__.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[] {processId, eventId, orchestration});
    }

    /**
     * Bulk event orchestrations are not validated.
     */
    @Override
    public void validate(long processId, long eventId, BulkOrchestration bulkOrchestration) throws ValidationException, ValidationFailedException {
        //Do nothing.
    }

    /*
     * Validates the application instance, the optional account and the entitlement configuration.
     */
    private void checkConfiguration(long processId, long eventId, Orchestration orchestration) {
        final String METHOD_NAME = "checkConfiguration";
        oracle.iam.provisioning.spi.__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});

        Serializable[] params = null;

        String entitlementId = "";
        String userId = "";
        String childFormName = "";
        ApplicationInstance objAppInstance = null;
        ApplicationInstanceService appInstanceService = Platform.getService(ApplicationInstanceService.class);
        ProvisioningServiceInternal provisioningServiceInt = Platform.getService(ProvisioningServiceInternal.class);
        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        Entitlement objEntitlement = null;
        String accountId = null;

        HashMap orchParameters = orchestration.getParameters();
        String appInstanceKey;
        try{
            // Each value is cast from the raw parameter map. A wrong type throws
            // ClassCastException and is reported as IAM-4060005, while an absent key leaves the
            // variable null.
            userId = (String)orchParameters.get("BeneficiaryKey");
            entitlementId = (String) orchParameters.get("EntitlementKey");
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "entitlementId: " + entitlementId);

            objEntitlement = (Entitlement) orchParameters.get("Entitlement");
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "Entitlement: " + objEntitlement);

            appInstanceKey = (String) orchParameters.get("AppInstanceKey");
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "AppInstanceKey: " + appInstanceKey);

            accountId = (String) orchParameters.get("AccountKey");
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "AccountKey: " + accountId);

        }catch (Exception e){
            params = new Serializable[]{getClass().getName(), entitlementId, e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060005", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060005", null, processId, e, params);
        }

        try {

            // The instance is found by an equality search on the AppInstanceKey value taken from
            // the orchestration.
            SearchCriteria crit = new SearchCriteria("appInstanceKey", appInstanceKey, SearchCriteria.Operator.EQUAL);
            HashMap<String, Object> configParams = new HashMap<String, Object>();
            configParams.put("appInstanceKey",String.valueOf(appInstanceKey));
            List<ApplicationInstance> objApplicationInstanceList = ApplicationInstanceUtil.findAppInstances(crit, null);
            // A null or empty result is turned into an exception so that, like any other lookup
            // error, it is reported by the catch below as IAM-4065008 with the key as parameter.
            if (objApplicationInstanceList == null || objApplicationInstanceList.size() == 0){
                throw new ApplicationInstanceNotFoundException();
            }
            // Only the first match is used; later steps read its type and child forms.
            objAppInstance = objApplicationInstanceList.get(0);
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "appInstanceKey: " + appInstanceKey);

        }catch(Exception e){
            params = new Serializable[]{getClass().getName(), String.valueOf(appInstanceKey), e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4065008", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4065008",
                    null,
                    processId, e, params);
        }

        // If accountId is specified, validate it and do additional checks
        if (accountId != null && !accountId.equals("")) {
            try {
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINE,getClass().getName(), METHOD_NAME, "Validating account with key " + accountId);

                // Long.parseLong throws NumberFormatException for a key that is not a decimal
                // number, such as abc, which the outer catch reports as IAM-4060029.
                Account account = provisioningServiceInt.findProvisionedAccount(Long.parseLong(accountId));

                String accountStatus = account.getAccountStatus();
                String beneficiaryUserKey = account.getUserKey();
                // The account's instance key is turned into a String so it can be compared with
                // the orchestration's string key. For an account on instance 42, the check below
                // passes only if AppInstanceKey is exactly the text 42.
                String accountAppInstKey = String.valueOf(account.getAppInstance().getApplicationInstanceKey());

                // The order fixes which code is reported, because only the first failure is
                // thrown: status (IAM-4060023), then application instance (IAM-4060030), then
                // owner (IAM-4060031), then an already provisioned entitlement (IAM-4060020).
                if (!status.contains(accountStatus)) {
                    String errorCode = "IAM-4060023";
                    params = new Serializable[]{objEntitlement.getDisplayName(), accountStatus };

                    oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                    throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
                }

                if (!appInstanceKey.equals(accountAppInstKey)) {
                    String errorCode = "IAM-4060030";
                    params = new Serializable[]{accountId, accountAppInstKey, appInstanceKey};

                    oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                    throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
                }

                // The account must belong to the beneficiary named in the orchestration.
                if (!userId.equals(beneficiaryUserKey)) {
                    String errorCode = "IAM-4060031";
                    params = new Serializable[]{accountId, beneficiaryUserKey, userId};

                    oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                    throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
                }

                // if entitlement is specified, then verify
                if (entitlementId!=null && !entitlementId.equals("")){
                    EntitlementInstance entInst = null;
                    // check if the entitlement is already provisioned
                    try {
                        // Any lookup failure, including a non-numeric EntitlementKey, is
                        // swallowed. entInst then stays null and the duplicate check below is
                        // skipped.
                        entInst = provisioningService.getEntitlementInstance(Long.parseLong(accountId), Long.parseLong(entitlementId.toString()));
                    }catch(Exception e) {}

                    // Only an existing instance whose status is Provisioned, in any letter case,
                    // blocks the request; an instance in any other status lets it continue.
                    if ((entInst != null) && (entInst.getStatus().equalsIgnoreCase("Provisioned"))) {
                        String errorCode = "IAM-4060020";
                        params = new Serializable[] { entInst.getEntitlement().getDisplayName(), ProvisioningUtil.getUserLoginFromUserKey(userId)};

                        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                        throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
                    }
                }

            } catch (ValidationFailedException vfe) {
                // Rethrown as-is so the codes above are not replaced; any other exception in the
                // account block becomes IAM-4060029.
                throw vfe;
            } catch (Exception e) {
                String errorCode = "IAM-4060029";
                params = new Serializable[]{accountId, objEntitlement.getDisplayName()};

                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
                throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, e, params);
            }


        }

        HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
        // This runs whether or not an account was given. A null Entitlement parameter makes
        // getEntitlementKey throw here, outside any try, so validate reports it as IAM-4060049.
        configCheckMap.put("ENTITLEMENT_KEY",objEntitlement.getEntitlementKey());
        configCheckMap.put("FORM_KEY",objEntitlement.getFormKey());
        configCheckMap.put("APPINST_TYPE",objAppInstance.getType());
        try {
            // A false result leads to IAM-4062080, while an exception thrown by the check itself
            // is reported as IAM-4060021 instead.
            boolean isConfigValid = ProvisioningUtil.isConfigurationValid(configCheckMap);
            if (!isConfigValid) {
                // Get the appropriate child form name for entitlement's formKey
                List<FormInfo> childFormInfo = objAppInstance.getChildForms();
                // The name of the first child form whose key matches the entitlement's form key
                // goes into the message; if none matches, childFormName keeps its initial value.
                for (FormInfo childForm : childFormInfo) {
                    if (childForm.getFormKey() == objEntitlement.getFormKey()) {
                        childFormName = childForm.getName();
                        break;
                    }
                }
                params = new Serializable[]{childFormName};
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4062080", params);
                throw ProvisioningUtil.createValidationFailedException("IAM-4062080", null, processId, null, params);
            }
        }catch(ValidationFailedException e){
            // Keeps IAM-4062080 from being rewrapped as IAM-4060021 by the catch below.
            throw e;
        } catch (Exception e){
            String errorCode = "IAM-4060021";
            params = new Serializable[]{entitlementId, userId, e.getMessage()};

            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
            throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, e, params);
        }
        // Reached only when every check has passed.
        oracle.iam.provisioning.spi.__.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});
    }
}
