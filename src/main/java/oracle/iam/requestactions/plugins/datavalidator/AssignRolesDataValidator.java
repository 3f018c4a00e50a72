/*
 * Rejects a role-assignment request when a beneficiary is not in an allowed status, a requested
 * role cannot be read or (under an LDAP data provider) has the Dynamic subtype, or a requested
 * role is already granted or pending for that beneficiary. Beneficiaries are handled one at a
 * time. The user lookup comes first and records the login for later messages. Each target role is
 * then read, its name is recorded, and its grant state is checked. Clashing roles are collected so
 * that one exception names all of them, and a request with no beneficiaries passes.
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
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

public class AssignRolesDataValidator implements RequestDataValidator {

    /**
     * Returns normally only when every beneficiary passes; the first failure throws, so later
     * beneficiaries are not examined.
     */
    @Override
    public void validate(RequestData reqData) throws InvalidRequestDataException {
            List<Beneficiary> beneficiaryList = reqData.getBeneficiaries();
                if (beneficiaryList != null && beneficiaryList.size () > 0 ) {
                for (Beneficiary beneficiary: beneficiaryList) {
                    // Becomes true once any target role is found granted or pending, and gates the
                    // aggregated error after the role loop.
                    boolean flag = false;
                    List<String> failedGroups = 
                        new ArrayList<String>();
                    // Both maps are rebuilt for each beneficiary, so names from one beneficiary
                    // never appear in another's message.
                    HashMap<String, String> userNameMap = new HashMap<String, String>();
                    HashMap<String, String> roleNameMap = new HashMap<String, String>();
                    String beneficiaryID = beneficiary.getBeneficiaryKey();
                    // usrKey and beneficiaryID hold the same key: the grant checks use usrKey and
                    // the error data looks up beneficiaryID.
                    String usrKey = beneficiaryID;
                    List<RequestBeneficiaryEntity> entityData = beneficiary.getTargetEntities();
                    try {
                        // Only key, login and status are fetched: status drives the check below
                        // and login feeds every later error message.
                        Set<String> retAttrs = new HashSet<String>();
                        retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
                        retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
                        retAttrs.add(UserManagerConstants.AttributeName.STATUS.getId());

                        Identity user = Platform.getService(UserManagerInternal.class).getDetails(beneficiaryID, retAttrs, false);
                        String status = (String)user.getAttribute(UserManagerConstants.AttributeName.STATUS.getId());
                        // Active, disabled and disabled-until-start-date users pass, compared
                        // ignoring case; any other status is rejected with IAM-2040067. A missing
                        // status makes equalsIgnoreCase throw, and the generic catch wraps that.
                        if(!status.equalsIgnoreCase(UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId()) && !status.equalsIgnoreCase(UserManagerConstants.AttributeValues.USER_STATUS_DISABLED.getId()) && !status.equalsIgnoreCase(UserManagerConstants.AttributeValues.USER_STATUS_DISABLED_UNTIL_START_DATE.getId())) {
                        	String message = LRB.DEFAULT.getString("IAM-2040067");
                        	__.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message);
                        	// The raw text is logged before PluginUtil formats it, and the same
                        	// key becomes the exception's error code.
                        	message = PluginUtil.getErrorMessage(message, "IAM-2040067", null);
                        	throw new InvalidRequestDataException("IAM-2040067", message, null);
                        }
                        else {
                        	userNameMap.put(beneficiaryID, 
                                                user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()).toString());
                        }
                    } catch(InvalidRequestDataException irde) {
                    	// Rethrown unchanged so the status rejection keeps its error code instead
                    	// of being rewrapped by the generic catch below.
                    	throw irde;
                    }
                    catch (Exception e) {
                        // Any other lookup failure becomes an InvalidRequestDataException that
                        // carries only the cause's message and the cause.
                        throw new InvalidRequestDataException(e.getMessage(), e);
                    }
                    RoleManagerInternal mgr = Platform.getService(RoleManagerInternal.class);
                    // entityData is iterated without a null check, so each beneficiary must carry
                    // a target entity list.
                    for (RequestBeneficiaryEntity entity: entityData) {                        
                        String groupKey = entity.getEntityKey();
                        try {
                            Set<String> retAttrs = new HashSet<String>(2);
                            retAttrs.add(RoleManagerConstants.ROLE_KEY);
                            retAttrs.add(RoleManagerConstants.ROLE_NAME);
                            // The subtype is requested only for an LDAP data provider because only
                            // that branch reads it.
                            if (Utils.isLDAPDataProvider()) {
                            	retAttrs.add(RoleManagerConstants.SUB_TYPE);
                            }
                            Role role = mgr.getDetails(groupKey, retAttrs);
                            String roleName = role.getName();
                            // Recorded before the subtype check so the grant check below can
                            // report this role by name.
                            roleNameMap.put(groupKey, roleName);
                            if (Utils.isLDAPDataProvider()) {
	                            String roleType = (String) role.getAttribute(RoleManagerConstants.SUB_TYPE);
	                            // A Dynamic role, matched ignoring case, is rejected with
	                            // IAM-2040453; a null subtype passes.
	                            if ( roleType != null && roleType.equalsIgnoreCase("Dynamic")) { 
	                                String message = LRB.DEFAULT.getString("IAM-2040453");
	                                __.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message);
	                                message = PluginUtil.getErrorMessage(message, "IAM-2040453", null);
	                                throw new InvalidRequestDataException("IAM-2040453", message, null);
	                            }
                            }
                        }
                        catch (InvalidRequestDataException irde) {
                        	throw irde;
                        }
                        catch (Exception e) {
                              throw new InvalidRequestDataException(e.getMessage(), e);
                        }  try {
                            // A role that is neither granted nor pending skips to the next role;
                            // otherwise its name is queued and the loop goes on, so every clash is
                            // gathered.
                            if (!(mgr.isRoleGranted(groupKey, usrKey, false)) && 
                                !(mgr.isPendingRoleGrant(groupKey, usrKey))) {
                                continue;
                            }
                            flag = true;
                            failedGroups.add(roleNameMap.get(groupKey));
                        } catch (Exception e) {
                            // A failure in either grant check aborts with IAM-2040031, which names
                            // the beneficiary by login rather than naming the role.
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
                    // Example: if roles A and B are both already held, failedGroups is [A, B], so
                    // the key switches to IAM-2040042 and the whole array goes in the error data;
                    // with only A it stays IAM-2040032 and carries the single name.
                    if (flag) {
                        String bundleKey = "IAM-2040032";
                        String roleAttrName = RoleManagerConstants.ROLE_NAME;
                        // flag is set only next to an add, so failedGroups holds at least one
                        // entry here.
                        Serializable failedGrp = failedGroups.get(0);
                        if (failedGroups.size() > 1) {
                          bundleKey = "IAM-2040042";
                          roleAttrName = RoleManagerConstants.ROLE_NAME;
                          failedGrp = failedGroups.toArray();
                        }
                        // Both bundle keys receive the same four slots: role attribute name, role
                        // name or names, login attribute name, login.
                        Serializable[] errorData = {roleAttrName, failedGrp, 
                                                    UserManagerConstants.AttributeName.USER_LOGIN.getId(), 
                                                    userNameMap.get(beneficiaryID)};
                        String message = LRB.DEFAULT.getString(bundleKey, errorData);
                        __.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message);
                        message = PluginUtil.getErrorMessage(message, bundleKey, errorData);
                        throw new InvalidRequestDataException(bundleKey, message, errorData);                      
                    }
                }
         }
    }
}
