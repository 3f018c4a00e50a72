package oracle.iam.oimcommon.api;

import java.util.List;
import java.util.Set;

import oracle.iam.oimcommon.vo.Organization;

/**
 * getOrganizations has a no-argument form and a form taking organization ids; keys in this
 * interface are Long throughout.
 */
public abstract interface OrganizationService {
	
	/**
	 * Returns organizations
	 * 
	 * @return List of Organizations
	 */
	public List<Organization> getOrganizations();
	/**
	 * 
	 * @param orgKeys
	 * @return
	 */
	public List<Long> getUserIdsByOrganizations(List<Long> orgKeys);
	/**
	 * 
	 * @param orgIds
	 * @return List<Organization>
	 */
	public List<Organization> getOrganizations(List<Long> orgIds);
	/**
	 * 
	 * @param orgKey
	 * @return
	 */
	public List<Long> getOrganizationManagersAsList(Long orgKey);
	/**
	 * 
	 * @param orgKey
	 * @return Organiazation
	 */
	public Organization getOrganization(Long orgKey);
	/**
	 * 
	 * @param orgKeys
	 * @return
	 */
	public List<Long> getRoleIdsByOrganizations(List<Long> orgKeys);
	/**
	 * 
	 * @param roleId
	 * @return
	 */
	public List<Organization> getOrganizationsByRole(Long roleId);
    /**
	   * 
	   * @return
	   */
	  public Set<String> getAllAttributes();
}
