/*
 * Declares the provisioning lookups that request code calls through one helper. They cover
 * resource and lookup-code maps, IT resource instances, beneficiaries and resource dependencies,
 * entities offered for selection, application instance and entitlement keys and display names, and
 * validation of a request's entitlement application instances. Thirteen methods declare
 * RequestServiceException, six declare plain Exception and eight declare none.
 * RequestContextResolverImpl reaches two of them through RequestUtil.getProvHelper().
 */
package oracle.iam.request.plugins;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestEntity;

public interface RequestProvHelper {
	
	public Map<String, String> getResources(long[] requestIds, String requestOperation, String moduleKey, Map<String, Object> filterMap) throws RequestServiceException;
	
	public Map<String, String> getLookupCodeValues(String lookupCode, Map<String, String> filterMap) throws RequestServiceException;
	
	public Map<String, String> getITResourceInstances(Map<String, String> attributeMap) throws RequestServiceException;
	
	public Map<String, String> getResourceDescriptiveData(List<String> list) throws RequestServiceException;
	
	public List<Beneficiary> getResourceDependencies(List<String> keyList, List<Beneficiary> beneficiaries) throws RequestServiceException;
	
	public List<Beneficiary> getBeneficiariesForEntity(String requestId, long beneficiaryId, Map<String, Object> filterMap) throws RequestServiceException;

	public Map<String, List<RequestEntity>> getEntitiesForSelection(long[] requestId, List<String> resourceTypes,
			String requestOperation, Set<String> resourceNameSet, Map<String, Object> searchParams)
			throws RequestServiceException;

	public List<String> getAllowedResources(String operationType, String[] validMethods, Map<String, Object> filterMap);

	public RequestEntity getEntityDetails(RequestEntity requestEntity, String requestId) throws RequestServiceException;

	public RequestBeneficiaryEntity getBeneficiaryEntityDetails(RequestBeneficiaryEntity beneficiaryTargetEntity)
			throws RequestServiceException;

	public String getResourceName(String resourceKey);

	public Set<String> getResourceKeys(String namePattern);

	public Map<String, String> getResourceAttr(String resourceKey);

	public Map<String, String> getObjKeyAndName(String resourceKey);

	public List<String> lookUpResource(String parentObjectKey, String resourcetypeKey);

	public List<String> lookUpResourceTypes();

	public Map<String, String> getAppInstanceKeyAndName(String Query) throws Exception;
	
	public String getAppInstanceName(String appInstKey) throws Exception;
	
	public Map<String,String> getCatalogMetaDataDefinitionAttribute() throws Exception;

	public Set<String> getApplicationInstanceKeys(String beneficiaryEntryKey);

	/**
	 * RequestContextResolverImpl passes a single account key here and reads element 0 of the
	 * result as that account's application instance key. It relies on the reply holding at least
	 * one element.
	 */
	public List<String> getApplicationInstanceKeysForAccounts(List<String> entityKeys) throws RequestServiceException;
	
	/**
	 * RequestContextResolverImpl passes a single entitlement instance key here and reads element 0
	 * of the result as the entitlement key it compares with the requested entity id.
	 */
	public List<String> getEntitlementKeysForInstances(List<String> entitlementKeys)throws RequestServiceException;
	
	public Map<String, String> getAppInstanceKeyAndDisplayName(String query) throws Exception;

	public String getAppInstanceDisplayName(String entityName) throws Exception;
	
	public String getEntitlementDisplayName(String entityName) throws Exception;
	
	public void validateEntitlementAppInstances(Request req)throws RequestServiceException;

	public RequestBeneficiaryEntity getDependsOnEntity(RequestBeneficiaryEntity requestBeneficiaryEntity) throws RequestServiceException;
	
}
