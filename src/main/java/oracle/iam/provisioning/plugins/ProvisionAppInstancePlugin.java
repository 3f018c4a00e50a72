/*
 * Builds and refreshes the orchestration that provisions an account for a request on an
 * application instance. createOrchestration reads the request model and the first target entity of
 * the first beneficiary. It then creates an orchestration aimed at that entity and attaches the
 * beneficiary key, parent request id, application instance key and two maps for parent and child
 * account data. updateOrchestrationParameters refills the same two maps inside an existing
 * parameter map. Both methods fill the maps through ProvisioningPluginUtil, then encrypt password
 * fields in the parent data, and turn any failure into a RequestServiceException with key
 * IAM-4064005.
 */
package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ProvisioningPluginUtil;
import oracle.iam.provisioning.vo.ChildTableRecord;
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

public class ProvisionAppInstancePlugin extends RequestOrchestration {

    /**
     * @param request Contains a reference to the request data.
     * @return A related orchestration object instance for the request
     *         <code>request</code> parameter.
     * @throws RequestServiceException 
     */
    @Override
    public Orchestration createOrchestration(Request request) throws RequestServiceException {
        final String METHOD_NAME = "createOrchestration";
        __.LOGGER.entering(getClass().getName(), METHOD_NAME);
        
        RequestService requestService = null;
        ApplicationInstanceService appInstanceService = null;
        String modelName = null;
        RequestModel model = null;
        Beneficiary beneficiary = null;
        RequestBeneficiaryEntity targetEntity = null;
        // The keys start as empty strings so the catch block can still build its message
        // parameters when the failure comes before they are read.
        String targetEntityKey = "";
        OrchestrationTarget target = null;
        Orchestration orchChange = null;
        String beneficiaryKey = "";
        // These empty maps are added as orchestration parameters first and filled afterwards, so
        // the later steps work on these same map objects.
        HashMap<String, Object> parentData = new HashMap<String, Object>();
        HashMap<String, ArrayList<ChildTableRecord>> childData =
                                                new HashMap<String, ArrayList<ChildTableRecord>>();
        Serializable[] params = null;
        
        try {
            requestService = Platform.getService(RequestService.class);
            appInstanceService = Platform.getService(ApplicationInstanceService.class);
            modelName = request.getRequestModelName();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                           "modelName: " + modelName);
            model = PluginUtil.getRequestModel(requestService, modelName);
            
            // Get target entity.
            beneficiary = request.getBeneficiaries().get(0);
            // Both get(0) calls throw on an empty list, and that error leaves as a
            // RequestServiceException. Any further beneficiaries or target entities in the request
            // are ignored.
            targetEntity = beneficiary.getTargetEntities().get(0);
            List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
            // The data set is looked up by the model name plus the entity subtype, and it is
            // passed with the entity attributes when the account data is filled.
            RequestDataSet requestDataSet = requestService.getRequestDataSet(model.getName(),
                                                                             targetEntity.getEntitySubType());
            //Get Target Entity Key.
            targetEntityKey = targetEntity.getEntityKey();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                           "targetEntityKey: " + targetEntityKey);
            //Setting Target Details
            target = new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
            
            // Create a new orchestration instance.
            orchChange = new Orchestration(model.getOperation(), false, target, true, false);
            // Beneficiary information is added before the named parameters below.
            PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
            
            beneficiaryKey = beneficiary.getBeneficiaryKey();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                           "beneficiaryKey: " + beneficiaryKey);
            orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
            
            Request parentRequest = request.getParentRequest();
            //Setting Parent Request Id.
            String parentRequestId = "";
            // For a request with no parent, ParentRequestId is the empty string rather than null,
            // so the parameter is always set.
            if (parentRequest != null) {
                parentRequestId = parentRequest.getRequestID();
            }
            orchChange.addParameter("ParentRequestId", parentRequestId);
            
            // Setting Application Instance Key.
            orchChange.addParameter("AppInstanceKey", targetEntityKey);
            
            // Setting Parent Data and Child Data Hashmaps
            orchChange.addParameter("ParentData", parentData);
            orchChange.addParameter("ChildData", childData);
            // This call passes true, while updateOrchestrationParameters passes false. What the
            // flag changes is decided inside ProvisioningPluginUtil.
            ProvisioningPluginUtil.populateAccountDataInOrchastration(parentData, childData,
                                                                      entityDataAttributes,
                                                                      requestDataSet, true);
            // Encryption runs after population so that password values just copied into parentData
            // are covered. childData is not passed here.
            ProvisioningPluginUtil.encryptPasswordFields(false, targetEntityKey, parentData);
        } catch (Exception exp) {
            // The parameter order is class name, target entity key, beneficiary key and exception
            // message. The same array feeds the log entry, the localized text and the exception,
            // so all three agree.
            params = new Serializable[] { getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4064005", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4064005", params);
            throw new RequestServiceException("IAM-4064005", errorMessage, params, exp);
        }
        // The exit is logged only on success, because a failure leaves through the throw above.
        __.LOGGER.exiting(getClass().getName(), METHOD_NAME);
        return orchChange;
    }

    /**
     * @param request Contains a reference to the request data.
     * @param orchParams Type: <code>HashMap<String, Serializable></code>
     * This parameter contains a reference to a map of orchestration parameters
     * that will be passed to the orchestration process. The map is indexed by
     * parameter name; the values of the map are the values of the parameters.
     * Missing <code>ParentData</code> and <code>ChildData</code> entries are
     * created.
     * @throws RequestServiceException 
     */
    @Override
    public void updateOrchestrationParameters(Request request,
                                              HashMap<String, Serializable> orchParams) throws RequestServiceException {
        final String METHOD_NAME = "updateOrchestrationParameters";
        __.LOGGER.entering(getClass().getName(), METHOD_NAME);
        RequestService requestService = null;
        String modelName = null;
        RequestModel model = null;
        Beneficiary beneficiary = null;
        RequestBeneficiaryEntity targetEntity = null;
        String targetEntityKey = "";
        String beneficiaryKey = "";
        HashMap<String, Object> parentData = null;
        HashMap<String, ArrayList<ChildTableRecord>> childData = null;
        Serializable[] params = null;
        
        try {
            requestService = Platform.getService(RequestService.class);
            modelName = request.getRequestModelName();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                           "modelName: " + modelName);
            model = PluginUtil.getRequestModel(requestService, modelName);
            beneficiary = request.getBeneficiaries().get(0);
            beneficiaryKey = beneficiary.getBeneficiaryKey();
            targetEntity = beneficiary.getTargetEntities().get(0);
            targetEntityKey = targetEntity.getEntityKey();
            List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
            RequestDataSet requestDataSet = requestService.getRequestDataSet(model.getName(),
                                                                             targetEntity.getEntitySubType());
            // The unchecked cast throws ClassCastException if the entry holds another type, and
            // that error is reported through the catch below. A missing entry is replaced by a new
            // empty map.
            parentData = (HashMap<String, Object>)orchParams.get("ParentData");
            if (parentData == null) {
                parentData = new HashMap<String, Object>();
            }
            childData =
                    (HashMap<String, ArrayList<ChildTableRecord>>)orchParams.get("ChildData");
            if (childData == null) {
                childData = new HashMap<String, ArrayList<ChildTableRecord>>();
            }
            // Putting the maps back stores any newly created ones in orchParams. For existing
            // entries this puts the same object back, so the data filled in below lands in the
            // caller's map either way.
            orchParams.put("ParentData", parentData);
            orchParams.put("ChildData", childData);
            // false marks this as the update path, unlike the true passed when the orchestration
            // is first created. Data is added into whatever the maps already hold.
            ProvisioningPluginUtil.populateAccountDataInOrchastration(parentData, childData,
                                                                      entityDataAttributes,
                                                                      requestDataSet, false);
            // As in createOrchestration, only the parent data is encrypted, after it has been
            // populated.
            ProvisioningPluginUtil.encryptPasswordFields(false, targetEntityKey, parentData);
        } catch (Exception exp) {
            // The error handling matches createOrchestration. No exit is logged on either path of
            // this method.
            params = new Serializable[] { getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4064005", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4064005", params);
            throw new RequestServiceException("IAM-4064005", errorMessage, params, exp);
        }
    }
}
