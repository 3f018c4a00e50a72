/*
 * Holds an admin role membership with an extra rule-based flag and defines equality by user,
 * scope, role id and hierarchical-scope flag. The nested enum lists the membership kinds STATIC,
 * DYNAMIC and ALL, with a parameter name constant beside it.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

public class AdminRoleMembershipWithoutHierarchy extends AdminRoleMembership implements Serializable {

	private boolean ruleBased;

	public AdminRoleMembershipWithoutHierarchy() {
		super();
	}
	
	
	public static enum MEMBERSHIP_TYPE {STATIC, DYNAMIC, ALL};
	public static final String MEMBERSHIP_TYPE_PARAM = "ARMType";
	
	/**
	 * Two memberships are equal when user id, numeric scope id, role id and hierarchical-scope
	 * flag all match, and ruleBased is ignored. A null user id, scope id, admin role or role id on
	 * this object, or a null admin role on obj, throws NullPointerException.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof AdminRoleMembershipWithoutHierarchy) {
			AdminRoleMembershipWithoutHierarchy arm = (AdminRoleMembershipWithoutHierarchy)obj;
			return (this.getUserId().equals(arm.getUserId()) && this.getScopeIdAsLong().equals(arm.getScopeIdAsLong()) &&
					this.getAdminRole().getRoleId().equals(arm.getAdminRole().getRoleId()) && this.isHierarchicalScope()==arm.isHierarchicalScope());
		}
		return false;
	}


	public boolean isRuleBased() {
		return ruleBased;
	}


	public void setRuleBased(boolean ruleBased) {
		this.ruleBased = ruleBased;
	}



}
