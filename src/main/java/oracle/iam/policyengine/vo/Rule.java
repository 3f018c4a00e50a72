/*
 * Rule is a fixed entity whose fields live in a named attribute map. The Attribute enum lists the
 * keys a rule stores, and ForeignAttribute lists the owner details that are only read. The getters
 * and setters use literal keys that match those enum values, and isDisabled derives a flag from
 * the status.
 */
package oracle.iam.policyengine.vo;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

public class Rule extends AbstractFixedEntity {
	private static final long serialVersionUID = -9094112852034862928L;
	
	/**
	 * The getters below use string literals, not these constants, so a changed key must be updated
	 * in both places.
	 */
	public enum Attribute {
		ENTITY_ID("id"),
		NAME("name"),
		CREATE_DATE("create"),
		CREATE_BY_ID("createById"),
		UPDATE_DATE("update"),
		UPDATE_BY_ID("updateById"),
		TYPE_ID("typeId"),
		STATUS("status"),
		LOCKED("locked"),
		DATA_LEVEL("dataLevel"),
		DESCRIPTION("description"),
		OWNER_ID("ownerId"),
		GROOVY_EXPERSSION("groovyExpression"),
		CONDITION("condition")
		;
		
		private static final long serialVersionUID = 0L;
		
		public final String attributeName;
		private Attribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}
	
	/**
	 * Owner details that are only read here, with no setters; OWNER_LOGIN_NAME maps to
	 * "ownerLogin", which getOwnerLogin reads.
	 */
	public enum ForeignAttribute {
		OWNER_FIRST_NAME("ownerFirstName"),
		OWNER_LAST_NAME("ownerLastName"),
		OWNER_DISPLAY_NAME("ownerDisplayName"),
		OWNER_EMAIL("ownerEmail"),
		OWNER_LOGIN_NAME("ownerLogin")
		;
		
		private static final long serialVersionUID = 1L;
		
		public final String attributeName;
		private ForeignAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

    public Rule() {}

    public Rule(String entityId, boolean childEntity) {
        super(entityId, childEntity);
    }

    @Override
    public String getEntityType() {
        return "Rule";
    }

    public String getTypeId() {
        return (String) getAttribute("typeId");
    }

    public void setTypeId(String typeId) {
        setAttribute("typeId", typeId);
    }

    public String getStatus() {
        return (String) getAttribute("status");
    }

    public void setStatus(String status) {
        setAttribute("status", status);
    }

    public String getGroovyExpression() {
        return (String) getAttribute("groovyExpression");
    }

    public void setGroovyExpression(String groovyExpression) {
        setAttribute("groovyExpression", groovyExpression);
    }

    /**
     * The unchecked cast fails with ClassCastException if a non-Condition was stored under
     * "condition".
     */
    public Condition getCondition() {
        return (Condition) getAttribute("condition");
    }

    public void setCondition(Condition condition) {
        setAttribute("condition", condition);
    }

    /**
     * The null test comes first so equals is never called on null. Only the exact, case-sensitive
     * "disabled" counts: "Disabled" or a null status both give false.
     */
    public boolean isDisabled() {
        boolean result = false;
        if (getStatus() != null && getStatus().equals("disabled")) {
            result = true;
        }
        return result;
    }

    public String getOwnerFirstName() {
        return (String) getAttribute("ownerFirstName");
    }

    public String getOwnerLastName() {
        return (String) getAttribute("ownerLastName");
    }

    public String getOwnerDisplayName() {
        return (String) getAttribute("ownerDisplayName");
    }

    public String getOwnerEmail() {
        return (String) getAttribute("ownerEmail");
    }

    public String getOwnerLogin() {
        return (String) getAttribute("ownerLogin");
    }
}
