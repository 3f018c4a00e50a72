/*
 * Describes one role that matches a main role, built on a relationship whose first id is the
 * entitlement match percentage in text form and whose second id is the matched role's key. The
 * main role key, the matched role name, the membership match and the entitlement key lists of both
 * roles travel as attributes.
 */
package oracle.iam.identity.rolemgmt.vo;

import java.util.List;
import java.util.Map;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.vo.RelationshipImpl;

public class RoleConsolidation extends RelationshipImpl
{
  private static final long serialVersionUID = 1L;

  public RoleConsolidation(Float percentMatch, String roleKey)
  {
    // The percentage is stored as text, so 75.5f becomes "75.5"; a null percentMatch throws here.
    super(percentMatch.toString(), roleKey);
  }

  public RoleConsolidation(Float percentMatch, String roleKey, Map<String, Object> attrs) {
    super(percentMatch.toString(), roleKey, attrs);
  }

  public Float getPercentMatch() {
    // Parses the stored text back, so "75.5" gives 75.5f.
    return Float.valueOf(getID1());
  }

  public String getRoleKey() {
    return getID2();
  }

  public void setRoleName(String roleName) {
    setAttribute(RoleManagerConstants.ROLE_NAME, roleName);
  }

  public String getRoleName() {
    return (String)getAttribute(RoleManagerConstants.ROLE_NAME);
  }

  public void setRoleMembershipMatch(Float membershipMatch) {
    setAttribute("MEMBERSHIP_MATCH", membershipMatch);
  }

  public Float getRoleMembershipMatch() {
    return (Float)getAttribute("MEMBERSHIP_MATCH");
  }

  public void setMainRoleKey(String roleKey) {
    // The main role's key goes under ROLE_KEY, while the matched role's key is the second id read
    // by getRoleKey.
    setAttribute(RoleManagerConstants.ROLE_KEY, roleKey);
  }

  public String getMainRoleKey() {
    return (String)getAttribute(RoleManagerConstants.ROLE_KEY);
  }

  public void setMainEntitlementKeys(List<String> entitlements) {
    setAttribute("ENTITLEMENTS_OF_ROLE", entitlements);
  }

  public List<String> getMainEntitlementKeys() {
    return (List)getAttribute("ENTITLEMENTS_OF_ROLE");
  }

  public List<String> getRoleEntitlementKeys() {
    return (List)getAttribute("ENTITLEMENTS_OF_MATCH");
  }

  public void setRoleEntitlementKeys(List<String> entitlements) {
    setAttribute("ENTITLEMENTS_OF_MATCH", entitlements);
  }

  /**
   * Prints one labelled line per value; absent attributes print as null.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Main Role Key            : " + getMainRoleKey()).append("\n");
    sb.append("Match Role Key           : " + getRoleKey()).append("\n");
    sb.append("Match Role Name          : " + getRoleName()).append("\n");
    sb.append("Entitlement Match %      : " + getPercentMatch()).append("\n");
    sb.append("Membership Match %       : " + getRoleMembershipMatch()).append("\n");
    sb.append("Entitlements of Main Role: " + getMainEntitlementKeys()).append("\n");
    sb.append("Entitlements of Match    : " + getRoleEntitlementKeys());

    return sb.toString();
  }
}
