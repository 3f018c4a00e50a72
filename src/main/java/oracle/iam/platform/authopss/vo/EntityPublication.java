/*
 * Holds one entity published into a scope: the entity's id and type, the numeric scope and root
 * scope it sits under, the hierarchical flag and the scope names. Entity ids that parse as a long
 * go into entityIdAsLong and all others go into extEntityId. getEntityId folds both back into one
 * string, and equals and hashCode use that string. The entity type is kept both as its string id
 * and as the matching PolicyConstants.Resources constant. Scope ids arrive as strings or Longs and
 * are stored only as Long.
 */
package oracle.iam.platform.authopss.vo;

import java.io.Serializable;

import oracle.iam.platform.authopss.api.PolicyConstants;

public class EntityPublication implements Serializable {
	
	public EntityPublication () {}

	public static enum Attribute {
		SCOPE_NAME, SCOPE_HIERARCHY, ENITY_TYPE, ENTITY_NAME};

	/**
	 * Identifies the publication record itself and takes no part in equals or hashCode.
	 */
	private Long entityPublicationId = null;

	/**
	 * setEntityId fills only one of these two fields, and getEntityId prefers extEntityId when
	 * both are set.
	 */
	private String extEntityId = null;
	private Long entityIdAsLong = null;
	private String entityType = null;
	/**
	 * The constructors and setEntityType keep this in step with entityType. It is null when the
	 * string matches no Resources constant.
	 */
	private PolicyConstants.Resources entityTypeAsEnum;
		
	private Long scopeIdAsLong = null;
	private Long rootScopeIdAsLong = null;

	private String rootScopeName = null;
	
	private boolean hierarchicalScope = false;

	private String scopeName;

	private String scopeType;
	
	public void setEntityPublicationId(Long entityPublicationId) {
		this.entityPublicationId = entityPublicationId;
	}

	public Long getEntityPublicationId() {
		return entityPublicationId;
	}

	/**
	 * The string scope id goes through setScopeId, so null leaves the scope unset and a
	 * non-numeric string such as "abc" throws NumberFormatException from Long.valueOf.
	 */
	public EntityPublication(String entityId, PolicyConstants.Resources entityType, String scopeId, boolean hierarchicalScope) {
		this.setEntityId(entityId);
		// entityType must not be null here. Both forms of the type are stored, so either getter
		// works without a lookup.
		this.entityType = entityType.getId();
		this.entityTypeAsEnum = entityType;
		this.setScopeId(scopeId);
		this.hierarchicalScope = hierarchicalScope;
	}

	public EntityPublication(String entityId, PolicyConstants.Resources entityType, Long scopeId, boolean hierarchicalScope) {
		this.setEntityId(entityId);
		this.entityType = entityType.getId();
		this.entityTypeAsEnum = entityType;
		this.scopeIdAsLong = scopeId;
		this.hierarchicalScope = hierarchicalScope;
	}

	// Numeric ids are kept as Long, all others as external id
	public final void setEntityId(String entityId) {
		// For example, "42" is stored as entityIdAsLong 42, while "u42" or null goes to
		// extEntityId. Neither branch clears the other field.
		boolean isNumeric = EntityPublication.isNumeric(entityId);
		if (isNumeric) {
			this.entityIdAsLong = Long.valueOf(entityId);
		}
		else {
			this.extEntityId = entityId;
			}
	}

	public final String getEntityId() {
		// Returns the external id first, then the numeric id as a string, and null if neither is
		// set.
		return this.extEntityId!=null ? this.extEntityId:(this.entityIdAsLong!=null ? this.entityIdAsLong.toString():null);
	}

	public final void setEntityType(String entityType) {
		this.entityType = entityType;
		// A type string that matches no Resources id leaves the enum null but still keeps the
		// string.
		this.entityTypeAsEnum=findEnumForStringEntityType(entityType);
	}

	public final String getEntityType() {
		return entityType;
	}

	/**
	 * Scans Resources.values() in order; the first constant whose getId equals the string wins,
	 * and null is returned if none matches.
	 */
	private PolicyConstants.Resources findEnumForStringEntityType(String entityType) {
		PolicyConstants.Resources entityTypeEnum = null;
		for (PolicyConstants.Resources res: PolicyConstants.Resources.values()) {
			if (res.getId().equals(entityType)) {
				entityTypeEnum = res;
				break;
			}
		}
		return entityTypeEnum;
	}

	public final PolicyConstants.Resources getEntityTypeAsEnum() {
		return entityTypeAsEnum;
	}
	
	public final void setScopeId(String scopeId) {
		// A null scope id is ignored and keeps any earlier value. A non-numeric string throws
		// NumberFormatException.
		if (scopeId!=null)
			this.scopeIdAsLong = Long.valueOf(scopeId);
	}

	public final String getScopeId() {
		return this.scopeIdAsLong!=null ? this.scopeIdAsLong.toString():null;
	}

	public final void setHierarchicalScope(boolean hierarchicalScope) {
		this.hierarchicalScope = hierarchicalScope;
	}

	public final boolean isHierarchicalScope() {
		return hierarchicalScope;
	}
	
	public final void setRootScopeId(String rootScopeId) {
		// Same rules as setScopeId, applied to the root scope.
		if (rootScopeId!=null)
			this.rootScopeIdAsLong = Long.valueOf(rootScopeId);
	}

	public final String getRootScopeId() {
		return this.rootScopeIdAsLong !=null ? this.rootScopeIdAsLong.toString():null;
	}


	public final String getScopeName() {
		return scopeName;
	}

	public final void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}

	public final String getScopeType() {
		return scopeType;
	}

	public final void setScopeType(String scopeType) {
		this.scopeType = scopeType;
	}

	public Long getEntityIdAsLong() {
		return entityIdAsLong;
	}

	public void setEntityIdAsLong(Long entityIdAsLong) {
		this.entityIdAsLong = entityIdAsLong;
	}

	/**
	 * Any exception counts as not numeric. So null, "", "12a" and "9223372036854775808" (beyond
	 * the long range) all return false and end up as external ids.
	 */
	private static boolean isNumeric(String str) {
		try {
			Long.parseLong(str);
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	
	
	public Long getScopeIdAsLong() {
		return scopeIdAsLong;
	}

	public void setScopeIdAsLong(Long scopeIdAsLong) {
		this.scopeIdAsLong = scopeIdAsLong;
	}

	public Long getRootScopeIdAsLong() {
		return rootScopeIdAsLong;
	}

	public void setRootScopeIdAsLong(Long rootScopeIdAsLong) {
		this.rootScopeIdAsLong = rootScopeIdAsLong;
	}


	public final String getExtEntityId() {
		return extEntityId;
	}

	public final void setExtEntityId(String extEntityId) {
		this.extEntityId = extEntityId;
	}

	public final String getRootScopeName() {
		return rootScopeName;
	}

	public final void setRootScopeName(String rootScopeName) {
		this.rootScopeName = rootScopeName;
	}

	/**
	 * Prints the merged entity id and the raw scope Long, so a missing scope shows as "null".
	 */
	public String toString() {
		
		return "EntityPublication [entityPublicationId="
				+ entityPublicationId + ", entityType=" + entityType
				+ ", EntityId=" + this.getEntityId()
				+ ", scopeId=" + scopeIdAsLong + "]";
	}

	/**
	 * Hashes getEntityId(), the same entity id that equals compares, which may come from
	 * the external id. Entity type and scope id are used in both.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + 	(this.getEntityId() == null ? 0 : this.getEntityId().hashCode());		
		result = prime * result + (entityType == null ? 0 : entityType.hashCode());
		result = prime * result + (this.scopeIdAsLong == null ? 0 : this.scopeIdAsLong.hashCode());
		return result;
	}

	/**
	 * The getClass comparison means an instance never equals an instance of a subclass.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EntityPublication other = (EntityPublication) obj;
		
		// Entity ids are compared in their merged string form. An object built from "42" therefore
		// equals one whose extEntityId was set to "42", given the same type and scope. Root scope,
		// names and the hierarchical flag take no part.
		return (areEqual(this.getEntityId(),other.getEntityId()) && areEqual(entityType,other.entityType) && 
				areEqual(scopeIdAsLong, other.scopeIdAsLong));
	}

	/**
	 * Null-safe equality: two nulls are equal, while one null and one value are not.
	 */
	private static boolean areEqual(Object obj1, Object obj2) {
		if (obj1 == obj2) return true;
		if (obj1 == null || obj2 == null) return false;
		return obj1.equals(obj2);
	}

	

}
