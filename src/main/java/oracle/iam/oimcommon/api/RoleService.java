/*
 * Declares a contract for reading and updating roles by Long key: fetching roles, their status and
 * category names, user grants and member users, and writing risk attributes and an opensod flag
 * back onto role grants. Only signatures are declared here, so all behaviour comes from the
 * implementation.
 */
package oracle.iam.oimcommon.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.catalog.vo.Catalog;
import oracle.iam.oimcommon.vo.Role;
import oracle.iam.oimcommon.vo.RoleGrant;
import oracle.iam.oimcommon.vo.User;
import oracle.iam.oimcommon.vo.UserRoleAssignment;

/**
 * 
 * Role lookup service
 */

public interface RoleService {

  public Role getRole(Long roleKey);
  
  /**
   * Status is returned as a primitive long, so no null can signal an unknown role.
   */
  public long getRoleStatus(Long roleKey);

  public String getRoleCategoryName(Long roleKey);

  public Map<Long,String> getRoleCatMap();

  public void updateRoleGrantRiskAttributes(List<RoleGrant> grants);

	/**
	 * Takes primitive longs, so unlike the Long-keyed lookups it can never receive a null key.
	 */
	public void updateRoleGrantOpenSod(
			long sgkey,
			long appInstKey,
			boolean opensod);
	
	/**
	 * 
	 * @param users
	 * @return
	 */
  public Map<Long, List<RoleGrant>> getRoleGrantsMap(List<Long> users);
  
  /**
   * 
   * @param role
   * @return
   */
	public List<UserRoleAssignment> getRoleUserAssignments(Role role);
	
	/**
	 * Returns full User objects for a role key, whereas getUserIdsByRole returns only their keys.
	 */
	public List<User> getUsersByRole(Long roleKey);

   /**
    * 
    * @param roleKey
    * @return
    */
  public List<Long> getUserIdsByRole(Long roleKey);

   /**
    * 
    * @param roleKeys
    * @return
    */
   public List<Role> getRoles(List<Long> roleKeys);
   
   /**
    * 
    * @param roleName
    * @return
    */
   public Role	getRoleByRoleName(String roleName);
   /**
    * 
    * @param entKeys
    * @return
    */
   public List<Catalog> findCatalogs(List<Long> entKeys);
   /**
    * 
    * @param defaultItemRisk
    */
   public void setDefaultItemRisksInCatalog(Integer defaultItemRisk);
   
   
   /**
	 * 
	 * @param givenEntityIds
	 * @param endpointKey
	 * @return
	 */
	public Set<Long> filterRolesByItemRisk(List<Long> givenEntityIds,Integer endpointKey);
   
}
