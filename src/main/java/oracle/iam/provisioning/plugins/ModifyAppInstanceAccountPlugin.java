/*
 * Builds and refreshes the orchestration for a request that modifies an application-instance
 * account. createOrchestration reads the first beneficiary and its first target entity, then
 * creates an orchestration on that entity using the request model's operation. It attaches
 * beneficiary, parent request and account key parameters, plus parent-form and child-table maps
 * filled from the entity data and the request dataset. updateOrchestrationParameters repeats only
 * the data step, against maps already held in an existing parameter map. Both methods report every
 * failure as IAM-4064005 with the target and beneficiary keys.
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

public class ModifyAppInstanceAccountPlugin extends RequestOrchestration {

  @Override
  public Orchestration createOrchestration(Request request) throws RequestServiceException {
    String METHOD_NAME = "createOrchestration";
    __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
    RequestService requestService = null;
    ApplicationInstanceService appInstanceService = null;
    String modelName = null;
    RequestModel model = null;
    Beneficiary beneficiary = null;
    RequestBeneficiaryEntity targetEntity = null;
    String targetEntityKey = "";
    OrchestrationTarget target = null;
    Orchestration orchChange = null;
    String beneficiaryKey = "";
    HashMap<String, Object> parentData = new HashMap<String, Object>();
    HashMap<String, ArrayList<ChildTableRecord>> childData = new HashMap<String, ArrayList<ChildTableRecord>>();
    Serializable params[] = null;
    try {
      requestService = Platform.getService(RequestService.class);
      appInstanceService =
          Platform.getService(ApplicationInstanceService.class);
      modelName = request.getRequestModelName();
      __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                     "modelName: " + modelName);
      model = PluginUtil.getRequestModel(requestService, modelName);
      beneficiary = request.getBeneficiaries().get(0);
      targetEntity = beneficiary.getTargetEntities().get(0);
      List<RequestBeneficiaryEntityAttribute> entityDataAttributes =
        targetEntity.getEntityData();
      // The dataset is chosen by model name plus entity subtype, so the subtype decides which form
      // definition the entity data is mapped against.
      RequestDataSet requestDataSet =
        requestService.getRequestDataSet(model.getName(), targetEntity.getEntitySubType());
      // The entity key doubles as the orchestration target key and as the AccountKey parameter.
      targetEntityKey = targetEntity.getEntityKey();
      __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "targetEntityKey: " + targetEntityKey);
      target =
          new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
      orchChange =
          new Orchestration(model.getOperation(), false, target, true, false);
      PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
      beneficiaryKey = beneficiary.getBeneficiaryKey();
      __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "beneficiaryKey: " + beneficiaryKey);
      orchChange.addParameter("BeneficiaryKey",
                              beneficiaryKey);
      Request parentRequest = request.getParentRequest();
      // An empty string, not null, is stored when there is no parent request, so ParentRequestId
      // is always set.
      String parentRequestId = "";
      if (parentRequest != null) {
        parentRequestId = parentRequest.getRequestID();
      }
      orchChange.addParameter("ParentRequestId",
                              parentRequestId);
      orchChange.addParameter ("AccountKey", targetEntityKey);
      // Both maps are registered while still empty. The populate call below writes into these same
      // map objects.
      orchChange.addParameter("ParentData", parentData);
      orchChange.addParameter("ChildData", childData);
      // Runs before encryptPasswordFields so the password values written here are already in
      // parentData when encryption runs. This call passes true, where the update path passes
      // false.
      ProvisioningPluginUtil.populateAccountDataInOrchastration(parentData, childData, entityDataAttributes, requestDataSet, true);
      ProvisioningPluginUtil.encryptPasswordFields(true, targetEntityKey, parentData);
    } catch(Exception exp) {
      // targetEntityKey and beneficiaryKey are still "" if the failure happens before they are
      // read, so the message can show blanks for them.
      params = new Serializable[]{this.getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage()};
      __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                     "IAM-4064005",params);
      String errorMessage =
          LRB.DEFAULT.getString("IAM-4064005",params);
      throw new RequestServiceException("IAM-4064005",errorMessage,params, exp);  
    }
    __.LOGGER.exiting(this.getClass().getName(), METHOD_NAME);
    return orchChange;
  }
  
   @Override
   public void updateOrchestrationParameters(Request request,  HashMap<String, Serializable> orchParams) throws RequestServiceException {
     String METHOD_NAME = "createOrchestration";
     __.LOGGER.entering(this.getClass().getName(), METHOD_NAME);
     RequestService requestService = null;
     ApplicationInstanceService appInstanceService = null;
     String modelName = null;
     RequestModel model = null;
     Beneficiary beneficiary = null;
     RequestBeneficiaryEntity targetEntity = null;
     String targetEntityKey = "";
     String beneficiaryKey = "";
     HashMap<String, Object> parentData = new HashMap<String, Object>();
     HashMap<String, ArrayList<ChildTableRecord>> childData = new HashMap<String, ArrayList<ChildTableRecord>>();
     Serializable params[] = null;
     try {
       requestService = Platform.getService(RequestService.class);
       appInstanceService =
           Platform.getService(ApplicationInstanceService.class);
       modelName = request.getRequestModelName();
       __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
                      "modelName: " + modelName);
       model = PluginUtil.getRequestModel(requestService, modelName);
       beneficiary = request.getBeneficiaries().get(0);
       // The beneficiary key is read before the target entity here, so it is available to the
       // error message even when the entity lookup fails.
       beneficiaryKey = beneficiary.getBeneficiaryKey();
       targetEntity = beneficiary.getTargetEntities().get(0);
       targetEntityKey = targetEntity.getEntityKey();
       List<RequestBeneficiaryEntityAttribute> entityDataAttributes =
         targetEntity.getEntityData();
       RequestDataSet requestDataSet =
         requestService.getRequestDataSet(model.getName(), targetEntity.getEntitySubType());
       // Unchecked cast: a value of another type under this key fails with ClassCastException,
       // which is reported as IAM-4064005.
       parentData = (HashMap<String,Object>) orchParams.get("ParentData");
       if (parentData == null) {
         parentData = new HashMap<String,Object>();
       }
       childData = (HashMap<String, ArrayList<ChildTableRecord>>)orchParams.get("ChildData");
       if (childData == null) {
         childData = new HashMap<String, ArrayList<ChildTableRecord>>();          
       }
       // Putting the maps back keeps any newly created empty map in orchParams; a map that was
       // already there is simply stored again.
       orchParams.put("ParentData", parentData);
       orchParams.put("ChildData", childData);
       ProvisioningPluginUtil.populateAccountDataInOrchastration(parentData, childData, entityDataAttributes, requestDataSet, false);
       // Encryption runs on parentData after the new entity data has been merged into it.
       ProvisioningPluginUtil.encryptPasswordFields(true, targetEntityKey, parentData);
     }  catch(Exception exp) {
       params = new Serializable[]{this.getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage()};
       __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                      "IAM-4064005",params);
       String errorMessage =
           LRB.DEFAULT.getString("IAM-4064005",params);
       throw new RequestServiceException("IAM-4064005",errorMessage,params, exp);  
     }
   }
}
