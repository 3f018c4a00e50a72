/*
 * Builds and refreshes the orchestration for a request that modifies an entitlement instance. Both
 * methods take the first beneficiary's first target entity and treat its key as an entitlement
 * instance key. They load the entitlement through the provisioning service and fill a child-data
 * map from the entity data, the request dataset and the entitlement's child form fields.
 * createOrchestration also creates the orchestration on that entity and adds beneficiary and
 * entitlement instance key parameters. updateOrchestrationParameters fills the map already stored
 * in the parameters instead. Every failure surfaces as IAM-4064011.
 */
package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ProvisioningPluginUtil;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;

public class ModifyEntitlementPlugin extends RequestOrchestration{
    @Override
    public Orchestration createOrchestration(Request request) throws RequestServiceException {
        String METHOD_NAME = "createOrchestration";
        __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);

        RequestService requestService = null;
        String modelName = null;
        RequestModel model = null;
        Beneficiary beneficiary = null;
        RequestBeneficiaryEntity targetEntity = null;
        String targetEntityKey = "";
        OrchestrationTarget target = null;
        Orchestration orchChange = null;
        String beneficiaryKey = "";
        HashMap<String, Object> childData = new HashMap<String, Object>();
        Serializable params[] = null;
        try{
            requestService = Platform.getService(RequestService.class);
            modelName = request.getRequestModelName();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "modelName: " + modelName);
            model = PluginUtil.getRequestModel(requestService, modelName);
            beneficiary = request.getBeneficiaries().get(0);
            targetEntity = beneficiary.getTargetEntities().get(0);
            
            List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();

            // Unlike the account plugin, the dataset is looked up from the target entity itself
            // rather than from the model name and subtype.
            RequestDataSet requestDataSet = requestService.getRequestDataSet(targetEntity);
            targetEntityKey = targetEntity.getEntityKey();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "targetEntityKey: " + targetEntityKey);
            target = new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
            // The orchestration takes its operation from the request model, so the model named by
            // the request decides what the kernel runs.
            orchChange = new Orchestration(model.getOperation(), false, target, true, false);
            PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
            
            beneficiaryKey = beneficiary.getBeneficiaryKey();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "beneficiaryKey: " + beneficiaryKey);
            orchChange.addParameter("BeneficiaryKey",beneficiaryKey);
            
            //Fetch Entitlement Instance and thus Entitlement
            orchChange.addParameter ("EntitlementInstanceKey", targetEntityKey);
            // The entitlement is loaded only to supply its child form fields, which go to the
            // populate call below as its last argument.
            Entitlement entitlement = getEntitlement(targetEntityKey);
            
            ProvisioningPluginUtil.populateEntitlementDataInOrchastration(childData, entityDataAttributes, requestDataSet, ProvisioningPluginUtil.getChildFormFields(entitlement));
            // ChildData is added only after it has been filled.
            orchChange.addParameter("ChildData",childData);
        }catch(Exception exp){
            params = new Serializable[] { this.getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
            String errorCode= "IAM-4064011";
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
            String errorMessage = LRB.DEFAULT.getString(errorCode, params);
            throw new RequestServiceException(errorCode, errorMessage, params,exp);
        }

        __.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
        return orchChange;
    }

    /**
     * Parses targetEntityKey with Long.valueOf, so a non-numeric key throws NumberFormatException.
     * Both callers turn that, and any lookup failure, into IAM-4064011. Returns the entitlement
     * attached to the instance.
     */
    private Entitlement getEntitlement(String targetEntityKey) throws Exception {
        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        EntitlementInstance entitlementInstance = provisioningService.getEntitlementInstance(Long.valueOf(targetEntityKey).longValue());
        return entitlementInstance.getEntitlement();
    }

    @Override
    public void updateOrchestrationParameters(Request request,  HashMap<String, Serializable> orchParams) throws RequestServiceException {
        String METHOD_NAME = "updateOrchestrationParameters";
        __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
        RequestService requestService = null;
        String modelName = null;
        RequestModel model = null;
        Beneficiary beneficiary = null;
        RequestBeneficiaryEntity targetEntity = null;
        String targetEntityKey = "";
        String beneficiaryKey = "";
        HashMap<String, Object> childData = null;
        Serializable params[] = null;
        try{
            requestService = Platform.getService(RequestService.class);
            modelName = request.getRequestModelName();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "modelName: " + modelName);
            model = PluginUtil.getRequestModel(requestService, modelName);
            beneficiary = request.getBeneficiaries().get(0);
            beneficiaryKey  = beneficiary.getBeneficiaryKey();
            targetEntity = beneficiary.getTargetEntities().get(0);
            targetEntityKey = targetEntity.getEntityKey();
            
            List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
            
            RequestDataSet requestDataSet = requestService.getRequestDataSet(targetEntity);
            // The map is taken as stored and put back under the same key. The populate call then
            // writes into that same map, so the filled data is reachable through orchParams.
            childData = (HashMap<String, Object>) orchParams.get("ChildData");
            orchParams.put("ChildData", childData);
            Entitlement entitlement = getEntitlement(targetEntityKey);
            ProvisioningPluginUtil.populateEntitlementDataInOrchastration(childData, entityDataAttributes, requestDataSet, ProvisioningPluginUtil.getChildFormFields(entitlement));
        }catch(Exception exp){
            // Uses the same error code as createOrchestration; the METHOD_NAME passed to the log
            // tells the two failures apart.
            params = new Serializable[] { this.getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
            String errorCode= "IAM-4064011";
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
            String errorMessage = LRB.DEFAULT.getString(errorCode, params);
            throw new RequestServiceException(errorCode, errorMessage, params,exp);
        }
    }

}
