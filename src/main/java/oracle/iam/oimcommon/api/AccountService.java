package oracle.iam.oimcommon.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.catalog.vo.Catalog;
import oracle.iam.certification.vo.CertificationCreationContext;
import oracle.iam.certification.vo.IDCEndPointAttributeValue;
import oracle.iam.oimcommon.vo.Account;
import oracle.iam.oimcommon.vo.AccountAttributeValue;
import oracle.iam.oimcommon.vo.RiskContext;

/**
 * AccountService
 * 
 * Account lookup service.
 */

public abstract interface AccountService {
	/**
	 * The attribute flags are distinct powers of two so they combine with bitwise OR into one int;
	 * for example MANDATORY_ATTRIBUTES | AUDITABLE_ATTRIBUTES = 1 | 4 = 5.
	 */
	public static final int MANDATORY_ATTRIBUTES = 1;
	public static final int MANAGED_ATTRIBUTES = 2;
	public static final int AUDITABLE_ATTRIBUTES = 4;
	public static final int IMPORTABLE_ATTRIBUTES = 8;

	public static final int MINABLE_ATTRIBUTES = 16;
	public static final int ENTITLEMENT_MINABLE_ATTRIBUTES = 32;
	public static final int CERTIFIABLE_ATTRIBUTES = 64;

	/**
	 * 1 | 2 = 3.
	 */
	public static final int MANGED_MANDATORY_ATTRIBUTES = MANDATORY_ATTRIBUTES
			| MANAGED_ATTRIBUTES;
	/**
	 * 1+2+4+8+16+32+64 = 127; a new flag must be the next power of two, 128, and must be added
	 * here too.
	 */
	public static final int ALL_ATTRIBUTES = (MANDATORY_ATTRIBUTES
			| MANAGED_ATTRIBUTES | AUDITABLE_ATTRIBUTES | IMPORTABLE_ATTRIBUTES
			| MINABLE_ATTRIBUTES | ENTITLEMENT_MINABLE_ATTRIBUTES | CERTIFIABLE_ATTRIBUTES);

	/**
	 * ALL_ACCOUNTS and ACTIVE_ACCOUNTS are plain values, not flags, and they share the numbers 1
	 * and 2 with MANDATORY_ATTRIBUTES and MANAGED_ATTRIBUTES, so passing a constant from the wrong
	 * group to an int parameter compiles without complaint.
	 */
	public static final int ALL_ACCOUNTS = 1;
	
	public static final int ACTIVE_ACCOUNTS = 2;

	/**
	 * Return map of user key + List of accounts owned by user
	 * 
	 * @param userKeys
	 * @param attributesToReturn
	 * @param certifyEntitlement
	 * 
	 * @return
	 */
	public Map<Long, List<Account>> getUserAccountsMap(List<Long> userKeys,
			int attributesToReturn,
			CertificationCreationContext certifyEntitlement);

	/**
	 * Four overloads share this name; a call such as getUserAccountsMap(keys, flags, null) binds
	 * to the CertificationCreationContext overload, not the Object one, because Java picks the
	 * most specific parameter type.
	 */
	public Map<Long, List<Account>> getUserAccountsMap(
			List<Long> userIds,
			int attributesToReturn,
			boolean distinct,
			CertificationCreationContext configCriteria,
			int mode);

	/**
	 * Return map of user key + List of accounts owned by user
	 * 
	 * @param userKeys
	 * @param attributesToReturn
	 * @param ctx
	 * @param forceDL
	 * @param configCriteria
	 * 
	 * @return
	 */
	public Map<Long, List<Account>> getUserAccountsMap(List<Long> userKeys,
			int attributesToReturn, RiskContext ctx,
			int forceDL, CertificationCreationContext configCriteria);

	/**
	 * Returns map of user key + List of accounts owned by user and resource id
	 * in list
	 * 
	 * @param users
	 * @param resources
	 * @param attributesToReturn
	 * 
	 * @return Map <users Key, List of their accounts>
	 */
	public Map<Long, List<Account>> getUserAccountsMapByResource(
			List<Long> users, List<Long> resources, int attributesToReturn);

	/**
	 * Return is a map of user key + List of Account objects which
	 * are on the list of application instances given to the function.
	 * 
	 * @param userKeys
	 * @param appInsts
	 * @param attributesToReturn
	 * @param certifyEntitlement
	 * @param mode
	 * 
	 * @return Map<User key, List of their accounts belonging to app instances>
	 */
	public Map<Long, List<Account>> getUserAccountsMapByAppInstanceIds(
			List<Long> userKeys, List<Long> appInsts, int attributesToReturn,
			CertificationCreationContext certifyEntitlement, int mode);
	
	/**
	 * Differs from the overload above only by the boolean placed before configCriteria; both end
	 * with an int mode.
	 */
	public Map<Long, List<Account>> getUserAccountsMapByAppInstanceIds(
			List<Long> userIds, List<Long> appInstanceIds,
			int attributesToReturn, boolean v,
			CertificationCreationContext configCriteria, int mode);
	/**
	 * 
	 * @param entitlementDefinitionId
	 * @return
	 */
	public List<Account> getAccountsByEntitlementDefinition(Long entitlementDefinitionId);
    /**
     * 
     * @param dataOwnerId
     * @return accounts List
     */
    public List<Account> getAccountsByDataOwner(Long dataOwnerId);

	/**
	 * Returns map of user key + List of accounts owned by user and resource type
	 * in list
	 * 
	 * @param users
	 * @param resTypKeys
	 * @param attributesToReturn
	 * 
	 * @return
	 */
	public Map<Long, List<Account>> getUserAccountsByResourceTypes(
			List<Long> users, List<Long> resTypKeys, int attributesToReturn);
	
	/**
	 * Returns map of user key + List of accounts owned by user and resource type
	 * in list
	 * 
	 * @param users
	 * @param resTypKeys
	 * @param attributesToReturn
	 * @param allAccounts
	 * 
	 * @return
	 */
	public Map<Long,List<Account>>getUserAccountsByResourceTypes(List<Long> users,List<Long>resTypKeys,int attributesToReturn, boolean allAccounts);

	/**
	 * 
	 * @param backups
	 */
	public void updateAccountsRiskAttributes(List<Account> backups);

	/**
	 * 
	 * @param accountId
	 * @param appId
	 * @param opensod
	 */
	public void updateAccountOpenSod(
			long accountId, 
			long appId,
			boolean opensod);
	
	/**
	 * All three ids are longs, so swapped arguments compile silently; the order is entSgId,
	 * asgnkey, entKey.
	 */
	public void updateEntAsgnOpenSod(
			long entSgId, 
			long asgnkey,
			long entKey,
			boolean opensod);
	
	
	/**
	 * Counterpart of updateAccountsRiskAttributes that takes AccountAttributeValue entries rather
	 * than Account objects.
	 */
	public void updateAccountsAttributeValueRiskAttributes(List<AccountAttributeValue> backups);
	
	/**
	 * Finds catalog items by catalog keys
	 * 
	 * @param catKeys
	 * @return
	 */
	public List<Catalog> findCatalogs(List<Long> catKeys);

	
	/**
	 * 
	 * @param userKeys
	 * @param attributesToReturn
	 * @param customQueryFilter
	 * @return
	 */
	public Map<Long, List<Account>> getUserAccountsMap(List<Long> userKeys,
			int attributesToReturn, Object customQueryFilter);

	/**
	 * 
	 * @param attId
	 * @param value
	 * @param certifyEntitlement
	 * @return
	 */
	public List<Account> getAccountsByAttributeValue(Long attId,
			Long value, CertificationCreationContext certifyEntitlement);

	
	/**
	 * 
	 * @param acc_key
	 * @param user_key
	 * @param app_instid
	 * @return
	 */
	public Map<Long, AccountAttributeValue> getAccountAttributes(Long acc_key,
			Long user_key, Long app_instid);
	
	/**
	 * 
	 * @param entityId
	 * @return
	 */
	public Long getAppInstanceIDByEntityId(Long entityId);
	
	/**
	 * 
	 * @param entityId
	 * @return
	 */
	public String getAttributeValueByEntityId(Long entityId);
	
	/**
	 * 
	 * @param entityId
	 * @return
	 */
	public Long getAttributeIdByEntityId(Long entityId);
	
	/**
	 * 
	 * @param entityId
	 * @return
	 */
	public Integer getItemRiskByEntityId(Long entityId);
	
	/**
	 * 
	 * @param entityIds
	 * @return
	 */
	public List<IDCEndPointAttributeValue> filterHighItemAttributeValueIds(List<IDCEndPointAttributeValue> entityIds);
	/**
	 * 
	 * @param entKeys
	 * @return
	 */
	public List<Catalog> findCatalogsByEntitlementIds(List<Long> entKeys);

	
	
	/**
	 * 
	 * @param dataownerId
	 * @return
	 */
	public List<Long> getEntityIdsByDataOwnerId(Long dataownerId);
	
	/**
	 * 
	 * @param endpoinId
	 * @return
	 */
	public Long getDataOwnerIdByEntityId(Long endpoinId);
	
	/**
	 * 
	 * @param itemrisk
	 * @param newItemRisk
	 */
	public void setDefaultItemRisksInCatalog(Integer itemrisk,Integer newItemRisk);

	/**
	 * 
	 * @param ents
	 * @return
	 */
	@Deprecated
	public Map<Long,Long> getAttributeMapByEntitlementIds(List<Long> ents);
	/**
	 * 
	 * @param ents
	 * @return
	 */
	public Map<Long,AccountAttributeValue> getAttributesByEntitlementIds(List<Long> ents);
	/**
	 * 
	 * @param ents
	 * @return
	 */
	public Map<Long, Long> getAppInstanceMapByEntitlementIds(List<Long> ents);
	/**
	 * 
	 * @param ents
	 * @param itemDataLevel
	 * @param flag
	 * @param configurationCriteria
	 * @return
	 */
	public Map<String,List<Account>> getAccountsMapByEntitlementIds(List<Long> ents,
			Long itemDataLevel, int flag,CertificationCreationContext configurationCriteria);
	
    /**
     * Differs from the overload above by the Set of application instance ids placed before
     * configurationCriteria; like it, the result map is keyed by String, unlike the Long-keyed
     * user maps.
     */
    public Map<String,List<Account>> getAccountsMapByEntitlementIds(List<Long> ents,Long itemDataLevel, 
            int flag,Set<Long> appInstIds,CertificationCreationContext configurationCriteria);
}
