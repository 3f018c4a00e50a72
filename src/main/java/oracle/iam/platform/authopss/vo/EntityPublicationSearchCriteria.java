/*
 * Collects the filters for looking up entity publications. These are entity id, entity type,
 * scope, role and role category names, application instance and entitlement display names, and an
 * attached SearchCriteria. isValid checks the combination before use and either returns true or
 * throws SuperRuntimeException. Ids and scope are kept exactly as given. The string and Long
 * entity ids are stored separately and never derived from each other.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;

public class EntityPublicationSearchCriteria implements Serializable {
	
	private String entityId = null;
	/**
	 * Set on its own; neither entity id setter fills the other.
	 */
	private Long entityIdAsLong = null;
	private PolicyConstants.Resources entityType = null;
	private String scopeId = null;
	private String roleName = null;
	private String roleCategoryName = null;
	private String scopeName = null;
	private String scopeType = null;
	private boolean hierarchicalScope = false;
	
	private String appInstanceName;
	private String appInstanceDisplayName;
	private String appInstanceType;
	private String entitlementDisplayName;

	/**
	 * Carried with the other filters; isValid does not look at it.
	 */
	private SearchCriteria searchCriteria;
	
	
	
	
	
	public EntityPublicationSearchCriteria() {
		super();
	}

	/**
	 * Never returns false. It returns true only for a supported entity type and otherwise throws,
	 * so a normal return means the criteria passed.
	 */
	public boolean isValid() {
		// Only these six fields count as a filter. A criteria with only app instance fields,
		// scopeType, entityIdAsLong or searchCriteria set still fails here.
		if (this.entityId==null && this.entityType==null  && 
				this.scopeId==null && this.roleName==null && this.roleCategoryName==null && this.scopeName==null) {
			throw new SuperRuntimeException("EntityPublicationSearchCriteria does not contain a valid search criteria.");
		}
		// Entity type is required even when another filter is set; for example, roleName "X" alone
		// fails with this message.
		if (this.entityType==null) {
			throw new SuperRuntimeException("EntityPublicationSearchCriteria cannot determine the entity-type for lookup.");
		}
		// Compares by identity against four Resources constants, and any other constant throws.
		if (this.entityType==PolicyConstants.Resources.ROLE ||
				this.entityType==PolicyConstants.Resources.APPLICATION_INSTANCE ||
				this.entityType==PolicyConstants.Resources.ADMIN_ROLES ||
				this.entityType==PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT) {
			return true;
		}
		else {
			throw new SuperRuntimeException("Only ROLE, APPLICATION-INSTANCE, ADMIN_ROLES and ENTITLEMENT publication supported.");
		}
			
	}
	
	public final String getEntityId() {
		return entityId;
	}

	public final void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public final PolicyConstants.Resources getEntityType() {
		return entityType;
	}

	public final void setEntityType(PolicyConstants.Resources entityType) {
		this.entityType = entityType;
	}

	public final String getScopeId() {
		return scopeId;
	}

	public final void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}

	public final String getRoleName() {
		return roleName;
	}

	public final void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public final String getRoleCategoryName() {
		return roleCategoryName;
	}

	public final void setRoleCategoryName(String roleCategoryName) {
		this.roleCategoryName = roleCategoryName;
	}

	public final String getScopeName() {
		return scopeName;
	}

	public final void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}

	public final boolean isHierarchicalScope() {
		return hierarchicalScope;
	}

	public final void setHierarchicalScope(boolean hierarchicalScope) {
		this.hierarchicalScope = hierarchicalScope;
	}

	public final String getScopeType() {
		return scopeType;
	}

	public final void setScopeType(String scopeType) {
		this.scopeType = scopeType;
	}

	public final String getAppInstanceName() {
		return appInstanceName;
	}

	public final void setAppInstanceName(String appInstanceName) {
		this.appInstanceName = appInstanceName;
	}

	public final String getAppInstanceDisplayName() {
		return appInstanceDisplayName;
	}

	public final void setAppInstanceDisplayName(String appInstanceDisplayName) {
		this.appInstanceDisplayName = appInstanceDisplayName;
	}

	public final String getAppInstanceType() {
		return appInstanceType;
	}

	public final void setAppInstanceType(String appInstanceType) {
		this.appInstanceType = appInstanceType;
	}

	public final String getEntitlementDisplayName() {
		return entitlementDisplayName;
	}

	public final void setEntitlementDisplayName(String entitlementDisplayName) {
		this.entitlementDisplayName = entitlementDisplayName;
	}

	public final Long getEntityIdAsLong() {
		return entityIdAsLong;
	}

	public final void setEntityIdAsLong(Long entityIdAsLong) {
		this.entityIdAsLong = entityIdAsLong;
	}

	public final void setSearchCriteria(SearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public final SearchCriteria getSearchCriteria() {
		return searchCriteria;
	}
	
	

}
