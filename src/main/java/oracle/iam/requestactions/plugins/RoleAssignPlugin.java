/*
 * Turns a role assign, remove or grant-modify request into an orchestration for either a pending
 * role grant or a direct role-user link. createOrchestration scans the first target entity's
 * attributes for a policy name, requester id, extra operation data and start and end dates. It
 * then picks the target and operation from those dates and from the suffix of the model's
 * operation. updateOrchestrationParameters copies only the start and end dates from the request
 * into an existing parameter map.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAwareHashMap;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;

public class RoleAssignPlugin extends RequestOrchestration
{

  public RoleAssignPlugin()
  {
  }

  @Override
  public Orchestration createOrchestration(Request request)
          throws RequestServiceException {
      Log.LOGGER.entering(super.getClass().getName(),
              "createOrchestration",
              new Object[]{request});

      Orchestration orchChange = null;

      String modelName = null;
      RequestService requestService = Platform.getService(RequestService.class);

      modelName = request.getRequestModelName();

      // get Request Model details
      RequestModel model = PluginUtil.getRequestModel(requestService, modelName);

      // get Beneficiary details
      Beneficiary beneficiary = request.getBeneficiaries().get(0);
      // The beneficiary key is the user and the first target entity key is the role; both are used
      // for the pending-grant check further down.
      String userKey = beneficiary.getBeneficiaryKey();

      // get RequestBeneficiaryEntity details
      RequestBeneficiaryEntity targetEntity = beneficiary.getTargetEntities().get(0);
      String roleKey = targetEntity.getEntityKey();

      List<RequestBeneficiaryEntityAttribute> entityAttrs = targetEntity.getEntityData();

      //default values
      String policyName = null;
      String anyOpData = null;

      Date startDate = null;
      Date endDate = null;
      // The two flags below record whether a date attribute was present at all, even with a null
      // value, which is separate from whether a date was found.
      Boolean isPendingApprovalGrant = false;

      boolean isStartDatePassed = false;
      boolean isEndDatePassed = false;

      // check If any RequestBeneficiaryEntityAttribute is present and retain it's value
      for (RequestBeneficiaryEntityAttribute attr : entityAttrs) {
          if (attr.getName().equals("Policy Name")) {
              // Policy Name is kept as a string and is added to the orchestration later only when
              // it was found.
              policyName = new String(attr.getValue().toString());
          } else if (attr.getName().equals("RequestorID") && (attr.getValue() != null)) {
              // put the RequestorID into the audit context
              String requesterId = attr.getValue().toString();
              HashMap<String, ContextAwareString> contextMap = new HashMap();
              contextMap.put("RequestorID", new ContextAwareString(requesterId));
              // The requester id is written into the audit context under FAAuditContext as a
              // one-entry map, as a side effect of the scan rather than as an orchestration
              // parameter.
              ContextManager.setValue("FAAuditContext", new ContextAwareHashMap(contextMap));
          } else if (attr.getName().equals("FAOpData") && (attr.getValue() != null)) {
              // put the FAOpData
              anyOpData = attr.getValue().toString();
          } else if (attr.getName().equals("startDate")) {
              isStartDatePassed = true;
              if (attr.getValue() != null) {
                  // Dates go through RoleManagerUtils.getMidnight, as does the current date below,
                  // so the comparison with currentDate compares values normalized the same way.
                  startDate = RoleManagerUtils.getMidnight((Date) attr.getValue());
              }
          } else if (attr.getName().equals("endDate")) {
              isEndDatePassed = true;
              if (attr.getValue() != null) {
                  endDate = RoleManagerUtils.getMidnight((Date) attr.getValue());
              }
          }

      }

      String targetEntityKey = targetEntity.getEntityKey();
      // The pending branch is taken for a start date other than today or for any end date, unless
      // the operation ends in REMOVEROLES, and always for an operation ending in MODIFYGRANT. For
      // example, ASSIGNROLES with a start date tomorrow goes pending with CREATE, ASSIGNROLES with
      // today's start date and no end date goes direct, and REMOVEROLES with an end date still
      // goes direct with DELETE.
      Date currentDate = RoleManagerUtils.getMidnight(new Date());

      //check if it's a dated grant that is not a removal, or a request for role modify grant
      if
              (
              (((startDate != null && !startDate.equals(currentDate)) || endDate != null)
              && (!model.getOperation().endsWith("REMOVEROLES")))
              || (model.getOperation().endsWith("MODIFYGRANT"))
              ) {
          //now it's a start date in the future, an end date or a grant modification
          OrchestrationTarget target = new EntityOrchestration("PendingRoleUser");
          String orchOperation = null;
          // The operation suffix maps to the orchestration operation: ASSIGNROLES becomes CREATE,
          // MODIFYGRANT becomes MODIFY, and any other operation is passed through unchanged.
          if ((model.getOperation().endsWith("ASSIGNROLES"))) {
              orchOperation = "CREATE";
          } else if ((model.getOperation().endsWith("MODIFYGRANT"))) {
              orchOperation = "MODIFY";
          } else {
              orchOperation = model.getOperation();
          }
          orchChange = new Orchestration(orchOperation, false, target);

          PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);

          String beneficiaryKey = beneficiary.getBeneficiaryKey();
          
          ArrayList<String> l = new ArrayList<String>();
          l.add(beneficiaryKey);
          // userKeys is a single-element list holding the beneficiary key, alongside the role key
          // under roleKey.
          orchChange.addParameter("userKeys", l);
          orchChange.addParameter("roleKey", targetEntityKey);

          // A date attribute that was present but empty is still added as null, while an absent
          // attribute adds nothing.
          if (isStartDatePassed) {
              orchChange.addParameter("startDate", startDate);
          }
          if (isEndDatePassed) {
              orchChange.addParameter("endDate", endDate);
          }

          if (policyName != null ) {
              orchChange.addParameter("Policy Name", policyName);
          }
          if (anyOpData != null ) {
              // FAOpData is passed as a char array rather than a String.
              orchChange.addParameter("FAOpData", anyOpData.toCharArray());
          }
      } else {
          //it's a direct role grant or removal, so prepare an orchestration for the role user

          OrchestrationTarget target = new EntityOrchestration("RoleUser");

          // Even without dates, an existing pending grant for this role and user switches the
          // target to PendingRoleUser; if the check throws, the target stays RoleUser.
          RoleManagerInternal roleMgr = Platform.getService(RoleManagerInternal.class);
          try {
              if (roleMgr.isPendingRoleGrant(roleKey, userKey))  {
                  target = new EntityOrchestration("PendingRoleUser");
              }
          } catch (Exception e ) {
              //we will just accept the role as being granted, no exception
          }

          String orchOperation = null;
          // Here REMOVEROLES maps to DELETE in place of the MODIFYGRANT case, since an operation
          // ending in MODIFYGRANT always takes the pending branch.
          if ((model.getOperation().endsWith("ASSIGNROLES"))) {
              orchOperation = "CREATE";
          } else if ((model.getOperation().endsWith("REMOVEROLES"))) {
              orchOperation = "DELETE";
          } else {
              orchOperation = model.getOperation();
          }
          orchChange = new Orchestration(orchOperation, false, target);

          PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);
          String beneficiaryKey = beneficiary.getBeneficiaryKey();
          
          ArrayList<String> l = new ArrayList<String>();
          l.add(beneficiaryKey);
          orchChange.addParameter("userKeys", l);
          orchChange.addParameter("roleKey", targetEntityKey);

          // This branch adds startDate only when it is non-null and never adds endDate.
          if (startDate != null) {
              orchChange.addParameter("startDate", startDate);
          }          
          if (policyName != null ) {
              orchChange.addParameter("Policy Name", policyName);
          }
          if (anyOpData != null ) {
              orchChange.addParameter("FAOpData", anyOpData.toCharArray());
          }
      }



      // now add logged in users information into context
      PluginUtil.updateLoggedUserInContext();

      return orchChange;
  }

 /*
  * Update the orchestration parameters with the start and end dates present in the request.
  *
  * @param request The request for which orchestration parameters have to be updated
  * @param orchParams Existing orchestration parameters that will have to be updated with the new values
  */

  @Override
  public void updateOrchestrationParameters(Request request, HashMap<String,Serializable> orchParams) throws RequestServiceException {
        // Unlike createOrchestration, the dates are copied as given, without getMidnight, and only
        // when the matching attribute is present. A present attribute with a null value puts null,
        // replacing any earlier value in orchParams.
        boolean isStartDatePassed = false;
        boolean isEndDatePassed = false;

        Date startDate = null;
        Date endDate = null;

       // get Beneficiary details
       Beneficiary beneficiary = request.getBeneficiaries().get(0);
       RequestBeneficiaryEntity targetEntity = beneficiary.getTargetEntities().get(0);
       List<RequestBeneficiaryEntityAttribute> entityAttrs = targetEntity.getEntityData();


       // Other attributes, such as Policy Name, are ignored here, so this method changes only the
       // two date entries.
       for(RequestBeneficiaryEntityAttribute attr:entityAttrs) {

                    if(attr.getName().equals("startDate")){
                      startDate = (Date) attr.getValue();
                      isStartDatePassed = true;
                    } else if(attr.getName().equals("endDate")){
                       endDate = (Date) attr.getValue();
                       isEndDatePassed = true;
                    }

       }

       if (isStartDatePassed) {
         orchParams.put("startDate", startDate);
       }
       if (isEndDatePassed) {
           orchParams.put("endDate", endDate);
       }
  }

 
}
