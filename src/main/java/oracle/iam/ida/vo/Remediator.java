package oracle.iam.ida.vo;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

/**
 * Value object for a remediator. The key setters take Long, and the getters accept a stored value
 * held as either a Long or a String.
 */
public class Remediator extends AbstractFixedEntity {

	public static final String ENTITY_TYPE_NAME = "Remediator";

	public enum Attribute {

		/* Primary Keys and Revision */
		ENTITY_ID("id"), CREATE_DATE("create"), CREATE_BY_ID("createById"), UPDATE("update"), UPDATE_BY_ID("updateById"),

		/* Foreign Keys */
		POLICY_VIOLATION_ID("policyViolationId"), REMEDIATOR_USER_KEY("remediatorUserId"), REMEDIATOR_ROLE_KEY(
				"remediatorRoleId"), PROXY_USER_KEY("proxyUserId"), PROXY_ROLE_KEY("proxyRoleId"),

		/* Local Attributes */
		IS_ACTIVE("isActive");

		public final String attributeName;

		private Attribute(String attributeName) {
			this.attributeName = attributeName;
		}

		public String toString() {
			return attributeName;
		}

	}

	public enum ForeignAttribute {

		/* Foreign Keys */
		REMEDIATOR_USER_DISPLAY_NAME("targetUserDisplayName"), REMEDIATOR_ROLE_DISPLAY_NAME("targetRoleDisplayName");

		private static final long serialVersionUID = 1L;
		public final String attributeName;

		private ForeignAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

	/**
	 * USER maps to "User" and ROLE to "Group"; toString returns that label rather than the
	 * constant name.
	 */
	public enum RemediatorType {
		USER("User"), ROLE("Group");

		public final String name;

		private RemediatorType(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * Passes the entity type name where the other constructor passes an entity id.
	 */
	public Remediator() {
		super(ENTITY_TYPE_NAME, false);
	}

	public Remediator(String entityId, boolean isChildEntity) {
		super(entityId, isChildEntity);
	}

	public String getEntityType() {
		return ENTITY_TYPE_NAME;
	}

	public void setPolicyViolationId(String policyViolationId) {
		setAttribute(Attribute.POLICY_VIOLATION_ID.attributeName, policyViolationId);
	}

	public String getPolicyViolationId() {
		// Throws NullPointerException when the attribute is unset, because toString is called on
		// the value.
		return (getAttribute(Attribute.POLICY_VIOLATION_ID.attributeName)).toString();
	}

	public void setRemediatorUserKey(Long remediatorUserKey) {
		setAttribute(Attribute.REMEDIATOR_USER_KEY.attributeName, remediatorUserKey);
	}

	/**
	 * Returns the stored value as a String, whether the map holds a Long from setRemediatorUserKey
	 * or a String.
	 */
	public String getRemediatorUserKey() {
		Object remediatorUserKey = getAttribute(Attribute.REMEDIATOR_USER_KEY.attributeName);
		return (remediatorUserKey != null ? remediatorUserKey.toString() : null);
	}

	public void setRemediatorRoleKey(Long remediatorRoleKey) {
		setAttribute(Attribute.REMEDIATOR_ROLE_KEY.attributeName, remediatorRoleKey);
	}

	public String getRemediatorRoleKey() {
		Object remediatorRoleKey = getAttribute(Attribute.REMEDIATOR_ROLE_KEY.attributeName);
		return (remediatorRoleKey != null ? remediatorRoleKey.toString() : null);
	}

	public void setProxyUserKey(Long proxyUserKey) {
		setAttribute(Attribute.PROXY_USER_KEY.attributeName, proxyUserKey);
	}

	/**
	 * Expects the value stored as a Long or a decimal string. Returns null when unset and throws
	 * NumberFormatException on text that is not a number.
	 */
	public Long getProxyUserKey() {
		Object proxyUserKey = getAttribute(Attribute.PROXY_USER_KEY.attributeName);
		return (proxyUserKey != null ? Long.valueOf(proxyUserKey.toString()) : null);
	}

	public void setProxyRoleKey(Long proxyRoleKey) {
		setAttribute(Attribute.PROXY_ROLE_KEY.attributeName, proxyRoleKey);
	}

	public Long getProxyRoleKey() {
		Object proxyRoleKey = getAttribute(Attribute.PROXY_ROLE_KEY.attributeName);
		return (proxyRoleKey != null ? Long.valueOf(proxyRoleKey.toString()) : null);
	}

	public void setIsActive(Boolean isActive) {
		setAttribute(Attribute.IS_ACTIVE.attributeName, isActive);
	}

	public Boolean isActive() {
		return (Boolean) getAttribute(Attribute.IS_ACTIVE.attributeName);
	}

	public String getRemediatorUserDisplayName() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_USER_DISPLAY_NAME.attributeName);
	}

	public String getRemediatorRoleDisplayName() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_ROLE_DISPLAY_NAME.attributeName);
	}

}
