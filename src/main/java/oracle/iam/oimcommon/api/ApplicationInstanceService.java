package oracle.iam.oimcommon.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.oimcommon.vo.ApplicationInstance;

/**
 * The filter methods take and return Sets, so duplicate ids collapse; the id lookups take Lists,
 * which can carry duplicates.
 */
public abstract interface ApplicationInstanceService {
	/**
	 * 
	 * @param endpointIds
	 * @return
	 */
	public Set<Long> filterHighItemRiskEndpointIds(Set<Long> endpointIds);
	/**
	 * 
	 * @param entitlmentIds
	 * @return
	 */
	public Set<Long> filterHighItemRiskEntitlementEndpointIds(Set<Long> entitlmentIds);
	/**
	 * 
	 * @param appInstanceIds
	 * @return
	 */
	public List<ApplicationInstance> getApplicationInstancesByIds(List<Long> appInstanceIds);
	/**
	 * 
	 * @param appInstanceIds
	 * @param includeNotProvisioned
	 * @return
	 */
	public List<ApplicationInstance> getApplicationInstancesByIds(List<Long> appInstanceIds, boolean includeNotProvisioned);

	/**
	 * @param appInstanceIds
	 * @return
	 */
	public Map<Long, List<Long>> getApplicationInstanceEntitlementIdsMap(List<Long> appInstanceIds);
	
	/**
	 * returns all provisioned application instances
	 * @return
	 */
	public List<ApplicationInstance> findAllApplicationInstances();
}
