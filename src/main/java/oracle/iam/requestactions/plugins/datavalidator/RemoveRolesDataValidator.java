/*
 * Rejects a role-removal request when a beneficiary does not hold one of the targeted roles. For
 * each beneficiary, validate treats every target entity key as a role and checks it against the
 * user key. A role counts as missing when it is neither granted nor pending grant, and the names
 * of missing roles are collected. If a check itself throws, the request fails at once with
 * IAM-2040031. After a beneficiary's roles are checked, any missing roles raise
 * InvalidRequestDataException, so the first beneficiary with a gap stops validation. A null or
 * empty beneficiary list passes without checks.
 */
package oracle.iam.requestactions.plugins.datavalidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.plugins.RequestDataValidator;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

public class RemoveRolesDataValidator implements RequestDataValidator{
	
	
	@Override
	public void validate(RequestData reqData) throws InvalidRequestDataException {
				
		
		RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
		
		// The internal user service is used through the UserManager type, only to read logins for
		// error messages.
		UserManager userManager = Platform.getService(UserManagerInternal.class);
		/*
		 * Get Beneficiary Information
		 */
		List<Beneficiary> beneficiaryList = reqData.getBeneficiaries();
		
		if( beneficiaryList != null && beneficiaryList.size() > 0 ){
		
			for(Beneficiary beneficiary:beneficiaryList) {
				boolean flag=false;
				List<String> failedGroupNames = new ArrayList<String>();
				String userKey=beneficiary.getBeneficiaryKey(); 
				String userLogin = null;
				
				List<RequestBeneficiaryEntity> targetEntities = beneficiary.getTargetEntities();
				for (RequestBeneficiaryEntity beneficiaryEntity : targetEntities) {
					
					
					String groupKey = beneficiaryEntity.getEntityKey();
					Set<String> groupRetAttrs=new HashSet<String>();
					groupRetAttrs.add(RoleManagerConstants.ROLE_NAME);
					
					try{
						
						// A role counts as held if it is granted or awaiting grant; only the
						// missing case loads the role, asking for its name alone, for use in the
						// message.
						if(!roleManager.isRoleGranted(groupKey,userKey,false) && !roleManager.isPendingRoleGrant(groupKey,userKey)){
							
							flag = true;
							Role role=roleManager.getDetails(groupKey, groupRetAttrs);
							failedGroupNames.add(role.getName());	
						}
					} catch(Exception e){
						
						User user = null;
						Set<String> userRetAttrs=new HashSet<String>();
						userRetAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
						// Lookup failures are ignored so the message can still be built, in which
						// case userLogin stays null.
						try {
							user = userManager.getDetails(userKey,userRetAttrs, false);
							userLogin = user.getLogin();
						} catch (NoSuchUserException e1) {
						} catch (UserLookupException e1) {
						}
						Object[] errorData = null;
						// The user is named by login when the lookup found it, otherwise by the
						// raw user key.
						if(userLogin == null){
							
							errorData= new Object[]{ UserManagerConstants.AttributeName.USER_KEY.getId(), userKey};
						
						}else {
							
							errorData = new Object[]{ UserManagerConstants.AttributeName.USER_LOGIN.getId(), userLogin};
						}
						String message = LRB.DEFAULT.getString("IAM-2040031",errorData);
						Log.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message, e);
						message = PluginUtil.getErrorMessage(message, "IAM-2040031",errorData);
						throw new InvalidRequestDataException(message, e);
					}
				}
				if(flag){
					String bundleKey = "IAM-2040033";
					String roleAttributeName="Role";
					// One missing role uses IAM-2040033 with its name; two or more switch to
					// IAM-2040043 with the array of names, so roles A and B give the array of A
					// and B under the label Roles.
					Object failedGroups= failedGroupNames.get(0);
					if(failedGroupNames.size()>1){
						bundleKey = "IAM-2040043";
						roleAttributeName="Roles";
						failedGroups=failedGroupNames.toArray();
					}
					Object[] errorData = null;
					User user = null;
					Set<String> userRetAttrs=new HashSet<String>();
					userRetAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
					try {
						user = userManager.getDetails(userKey,userRetAttrs, false);
						userLogin = user.getLogin();
					} catch (NoSuchUserException e) {
					} catch (UserLookupException e) {
					}
					// Same fallback as above: the login when the lookup succeeded, otherwise the
					// user key.
					if(userLogin == null){
					
						errorData= new Object[]{ roleAttributeName, failedGroups, UserManagerConstants.AttributeName.USER_KEY.getId(), userKey};
					
					}else {
					
						errorData = new Object[]{ roleAttributeName, failedGroups, UserManagerConstants.AttributeName.USER_LOGIN.getId(), userLogin};
					}
					String message = LRB.DEFAULT.getString(bundleKey,errorData);
					Log.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", message);
					message = PluginUtil.getErrorMessage(message, bundleKey,errorData);
					throw new InvalidRequestDataException(message);
				}
			}
		}
	}
}
