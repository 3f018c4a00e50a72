/*
 * Rejects a role-grant modification when a requested role is neither granted to nor pending for
 * the beneficiary, which is the reverse of the assignment check. For each beneficiary it looks up
 * the login, reads every target role to record its name, and then checks grant state. Roles
 * without a grant are collected so one exception lists all of them. The message joins a parent
 * text with a per-role text, and a request with no beneficiaries passes.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

public class ModifyRoleGrantDataValidator implements RequestDataValidator {

    public ModifyRoleGrantDataValidator() {
    }

    @Override
    public void validate(RequestData reqData) throws InvalidRequestDataException {
      List<Beneficiary> beneficiaryList = reqData.getBeneficiaries();
      if (beneficiaryList != null && beneficiaryList.size () > 0 ) {
        for (Beneficiary beneficiary: beneficiaryList) {
          // Becomes true once any target role lacks both a grant and a pending grant, and gates
          // the error after the loop.
          boolean flag = false;
          List<String> failedGroups = 
              new ArrayList<String>();
          HashMap<String, String> userNameMap = new HashMap<String, String>();
          HashMap<String, String> roleNameMap = new HashMap<String, String>();      
          String beneficiaryID = beneficiary.getBeneficiaryKey();
          // Same key as beneficiaryID: the grant checks use usrKey and the error data looks up
          // beneficiaryID.
          String usrKey = beneficiaryID;
          List<RequestBeneficiaryEntity> entityData = beneficiary.getTargetEntities();
          try {
              // Only key and login are fetched, so user status is not checked here, unlike in the
              // assignment validator.
              Set<String> retAttrs = new HashSet<String>();
              retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
              retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());

              // A failed lookup stops validation with the cause attached.
              Identity user = Platform.getService(UserManagerInternal.class).getDetails(beneficiaryID, retAttrs, false);
              userNameMap.put(beneficiaryID, 
                              user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()).toString());
          } catch (Exception e) {
              throw new InvalidRequestDataException(e.getMessage(), e);
          }
          RoleManagerInternal mgr = Platform.getService(RoleManagerInternal.class);
          // entityData is iterated without a null check, so each beneficiary must carry a target
          // entity list.
          for (RequestBeneficiaryEntity attribute: entityData) {                        
              String groupKey = attribute.getEntityKey();
              try {
                  Set<String> retAttrs = new HashSet<String>(2);
                  retAttrs.add(RoleManagerConstants.ROLE_KEY);
                  retAttrs.add(RoleManagerConstants.ROLE_NAME);
                  Role role = mgr.getDetails(groupKey, retAttrs);
                  String roleName = role.getName();
                  roleNameMap.put(groupKey, roleName);
              }
              catch (Exception e) {
                    // A role that cannot be read aborts with the cause attached; there is no
                    // subtype check in this validator.
                    throw new InvalidRequestDataException(e.getMessage(), e);
              }  try {
                  // Granted or pending roles pass silently; a role with neither is recorded by
                  // name and the loop continues, so all gaps are gathered.
                  if (!(mgr.isRoleGranted(groupKey, usrKey, false)) && 
                      !(mgr.isPendingRoleGrant(groupKey, usrKey))) {
                      flag = true;
                      failedGroups.add(roleNameMap.get(groupKey));
                  }
              } catch (Exception e) {
                  // A failure in either grant check aborts with IAM-2040031, which names the
                  // beneficiary by login rather than naming the role.
                  Serializable[] errorData = {UserManagerConstants.AttributeName.USER_LOGIN.getId(), 
                                              userNameMap.get(beneficiaryID)};
                  String message = LRB.DEFAULT.getString("IAM-2040031", errorData);
                  __.LOGGER.logp(Level.SEVERE, 
                        getClass().getName(), "validate", 
                        message, e);
                    message = PluginUtil.getErrorMessage(message, "IAM-2040031", errorData);
                  throw new InvalidRequestDataException("IAM-2040031",
                                                        message, errorData, 
                                                        e);
              } 
           }
          // Example: if roles A and C both lack a grant, failedGroups is [A, C], the key becomes
          // IAM-2040043 and the array goes in the error data; with only A it stays IAM-2040033
          // with the single name.
          if (flag) {
              String parentBundleKey = "IAM-2040084";
              String bundleKey = "IAM-2040033";
              String roleAttrName = RoleManagerConstants.ROLE_NAME;
              // flag is set only next to an add, so failedGroups holds at least one entry here.
              Serializable failedGrp = failedGroups.get(0);
              if (failedGroups.size() > 1) {
                bundleKey = "IAM-2040043";
                roleAttrName = RoleManagerConstants.ROLE_NAME;
                failedGrp = failedGroups.toArray();
              }
              Serializable[] errorData = {roleAttrName, failedGrp, 
                                          UserManagerConstants.AttributeName.USER_LOGIN.getId(), 
                                          userNameMap.get(beneficiaryID)};
              // The parent text IAM-2040084 takes no error data and is joined to the detail text
              // with a space. Only bundleKey reaches PluginUtil and the exception, so the error
              // code is the detail key.
              StringBuilder message = new 
                  StringBuilder(LRB.DEFAULT.getString(parentBundleKey)).append(" ");
              message.append(LRB.DEFAULT.getString(bundleKey, errorData));
              __.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message.toString());
              String messageStr = PluginUtil.getErrorMessage(message.toString(), bundleKey, errorData);
              throw new InvalidRequestDataException(bundleKey, messageStr, errorData);                      
          }
        }
     }
    }
}
