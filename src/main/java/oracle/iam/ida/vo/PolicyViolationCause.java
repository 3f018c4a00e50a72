/*
 * Represents one cause of a policy violation as an entity whose scalar values live in the
 * inherited attribute map, each stored and read under the attributeName of an enum constant. The
 * typed accessors only cast what the map holds, so reading a value stored with another type fails
 * with ClassCastException. The cause details are the exception: they sit in a plain field, and
 * equals and hashCode depend on their complete cause text. Status and Action translate resource
 * bundle keys back to constants, and the foreign attribute getters read values that this class
 * never sets.
 */
package oracle.iam.ida.vo;

import java.util.Date;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;
import oracle.iam.policyengine.vo.Condition;

public final class PolicyViolationCause extends AbstractFixedEntity {

	private static final long serialVersionUID = 2887392291646796205L;
	/**
	 * Returned by getEntityType for every instance, whatever the constructor was given.
	 */
	public static final String ENTITY_TYPE = "PolicyViolationCause";
	private static final boolean IS_CHILD_ENTITY = false;
	/**
	 * Held outside the attribute map, so setCause and getCause never touch the CAUSE key of
	 * Attribute.
	 */
	private PolicyViolationCauseDetails causeDetails;

	/**
	 * Each constant's attributeName is the map key its accessor uses; toString returns that key,
	 * so a constant prints as, for example, createById rather than CREATE_BY_ID.
	 */
	public enum Attribute {

		/* Primary Keys and Revision */
		ENTITY_ID("id"), NAME("name"), CREATE_DATE("create"), CREATE_BY_ID("createById"), UPDATE_DATE("update"), UPDATE_BY_ID(
				"updateById"),

		/* Foreign Keys */
		POLICY_VIOLATION_ID("policyViolationId"), RULE_ID("ruleId"),

		/* Local Attributes */
		CAUSE("cause"), CAUSE_REQUEST_ID("causeRequestId"), STATUS("status"), ACTION("action"), RISK_ACCEPTED_EXPIRATION(
				"riskAcceptedExpiration"), REMEDIATION_REQUEST_ID("remediationRequestId"), REMEDIATION_ENTITY_TYPE(
				"remediationEntityType"), REMEDIATION_ENTITY_PARENT_ID("remediationEntityParentId"), REMEDIATION_ENTITY_ID(
				"remediationEntityId"), COMMENT("comment");

		public final String attributeName;

		private Attribute(String attributeName) {
			this.attributeName = attributeName;
		}
		
		public String toString() { 
			return attributeName;
		}

	}

	/**
	 * Keys for the values read by the getters at the end of the class; no setter here writes them,
	 * so they are null unless something else puts them in the map.
	 */
	public enum ForeignAttribute {

		/* Foreign Keys */
		RULE_NAME("ruleName"), RULE_DESCRIPTION("ruleDescription"), RULE_CONDITION("ruleCondition"), RULE_GROOVY_EXPRESSION(
				"ruleGroovyExpression");
		public final String attributeName;

		private ForeignAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

	/**
	 * Names carry the searchPseudoAttribute. prefix, which keeps them distinct from every
	 * Attribute key.
	 */
	public enum SearchPseudoAttribute {

		SCAN_TOKEN("searchPseudoAttribute.scanToken"), REQUEST_ID("searchPseudoAttribute.requestId");

		public final String attributeName;

		private SearchPseudoAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

	public enum Status {
		ACTIVE("policyviolationcause.status.active"), MANUALLY_FIXED("policyviolationcause.status.fixedmanually"), REMEDIATION_INFERRED(
				"policyviolationcause.status.remediationinferred"), REMEDIATION_REQUESTED(
				"policyviolationcause.status.remediationrequested"), RESOLVED("policyviolationcause.status.resolved"), RISK_ACCEPTED(
				"policyviolationcause.status.riskaccepted");

		public final String resourceBundleKey;

		private Status(String resourceBundleKey) {
			this.resourceBundleKey = resourceBundleKey;
		}

		/**
		 * Scans the constants in declaration order and returns the first whose key equals the
		 * argument, or null when none does; for example policyviolationcause.status.resolved gives
		 * RESOLVED. A null argument throws NullPointerException, since equals is called on it.
		 */
		public static Status resourceBundleKeyToInstance(String resourceBundleKey) {
			Status matched = null;
			for (Status action : Status.values()) {
				if (resourceBundleKey.equals(action.resourceBundleKey)) {
					matched = action;
					break;
				}
			}
			return matched;
		}
	}

	public enum Action {
		ACTIVATE("policyviolationcause.action.activate"), ACCEPT_RISK("policyviolationcause.action.acceptrisk"), FIXED_MANUALLY(
				"policyviolationcause.action.fixedmanually"), INFER_REMEDIATION(
				"policyviolationcause.action.inferremediation"), REQUEST_REMEDIATION(
				"policyviolationcause.action.requestremediation"), RESOLVE("policyviolationcause.action.resolve");

		public final String resourceBundleKey;

		private Action(String resourceBundleKey) {
			this.resourceBundleKey = resourceBundleKey;
		}

		/**
		 * Same lookup as in Status: policyviolationcause.action.acceptrisk gives ACCEPT_RISK, an
		 * unknown key gives null and a null key throws NullPointerException.
		 */
		public static Action resourceBundleKeyToInstance(String resourceBundleKey) {
			Action matched = null;
			for (Action action : Action.values()) {
				if (resourceBundleKey.equals(action.resourceBundleKey)) {
					matched = action;
					break;
				}
			}
			return matched;
		}
	}

	public PolicyViolationCause(String entityId, boolean isChildEntity) {
		super(entityId, isChildEntity);
	}

	public PolicyViolationCause() {
		// Starts with a null entity id and as a top-level, not child, entity.
		super(null, false);
	}

	public String getEntityType() {
		return ENTITY_TYPE;
	}

	// Foreign Key Getters/Setters

	public void setPolicyViolationId(String policyViolationId) {
		setAttribute(Attribute.POLICY_VIOLATION_ID.attributeName, policyViolationId);
	}

	public String getPolicyViolationId() {
		// Casts the raw map value, so an unset key returns null.
		return (String) getAttribute(Attribute.POLICY_VIOLATION_ID.attributeName);
	}

	public void setRuleId(String ruleId) {
		setAttribute(Attribute.RULE_ID.attributeName, ruleId);
	}

	public String getRuleId() {
		return (String) getAttribute(Attribute.RULE_ID.attributeName);
	}

	// Other Getters/Setters

	public void setCause(PolicyViolationCauseDetails causeDetails) {
		this.causeDetails = causeDetails;
	}

	public PolicyViolationCauseDetails getCause() {
		return causeDetails;
	}

	public void setCauseRequestId(String causeRequestId) {
		setAttribute(Attribute.CAUSE_REQUEST_ID.attributeName, causeRequestId);
	}

	public String getCauseRequestId() {
		return (String) getAttribute(Attribute.CAUSE_REQUEST_ID.attributeName);
	}

	public void setStatus(Status status) {
		// Stores the enum constant itself, not its resource bundle key, which is why getStatus can
		// cast straight back to Status.
		setAttribute(Attribute.STATUS.attributeName, status);
	}

	public Status getStatus() {
		return (Status)getAttribute(Attribute.STATUS.attributeName);
	}

	public void setAction(Action action) {
		// Stores the Action constant as is, so getAction casts it straight back.
		setAttribute(Attribute.ACTION.attributeName, action);
	}
	
	public Action getAction() {
		return (Action)getAttribute(Attribute.ACTION.attributeName);
	}
	
	public void setRiskAcceptedExpiration(Date riskAcceptedExpiration) {
		setAttribute(Attribute.RISK_ACCEPTED_EXPIRATION.attributeName, riskAcceptedExpiration);
	}
	
	public Date getRiskAcceptedExpiration() {
		return (Date)getAttribute(Attribute.RISK_ACCEPTED_EXPIRATION.attributeName);
	}

	public void setRemediationRequestId(String remediationRequestId) {
		setAttribute(Attribute.REMEDIATION_REQUEST_ID.attributeName, remediationRequestId);
	}

	public String getRemediationRequestId() {
		return (String) getAttribute(Attribute.REMEDIATION_REQUEST_ID.attributeName);
	}

	public void setRemediationEntityType(String remediationEntityType) {
		setAttribute(Attribute.REMEDIATION_ENTITY_TYPE.attributeName, remediationEntityType);
	}

	public String getRemediationEntityType() {
		return (String) getAttribute(Attribute.REMEDIATION_ENTITY_TYPE.attributeName);
	}

	public void setRemediationEntityParentId(String remediationEntityParentId) {
		setAttribute(Attribute.REMEDIATION_ENTITY_PARENT_ID.attributeName, remediationEntityParentId);
	}

	public String getRemediationEntityParentId() {
		return (String) getAttribute(Attribute.REMEDIATION_ENTITY_PARENT_ID.attributeName);
	}

	public void setRemediationEntityId(String remediationEntityId) {
		setAttribute(Attribute.REMEDIATION_ENTITY_ID.attributeName, remediationEntityId);
	}

	public String getRemediationEntityId() {
		return (String) getAttribute(Attribute.REMEDIATION_ENTITY_ID.attributeName);
	}
	
	public void setComment(String comment) {
		setAttribute(Attribute.COMMENT.attributeName, comment);
	}

	public String getComment() {
		return (String) getAttribute(Attribute.COMMENT.attributeName);
	}
	
	/**
	 * Equality depends only on the complete cause text, not on the id or any other attribute.
	 * Objects without cause details are equal only to themselves. Any other non-null
	 * type throws ClassCastException. hashCode follows the complete cause text.
	 */
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		PolicyViolationCause pvc = (PolicyViolationCause)obj;
		// True only when both sides have details and the complete cause strings match; this
		// object's complete cause must be non-null here, since equals is called on it.
		if (pvc.getCause()!=null && getCause()!=null)
		    return getCause().getCompleteCause().equals(pvc.getCause().getCompleteCause());
		else
		    return false;
	}

	public int hashCode() {
		// Returns the text's hash, so two causes with the same complete cause text share a hash
		// code as equals requires; with no details or no text the hash is 0.
		if (getCause() != null && getCause().getCompleteCause() != null)
		    return getCause().getCompleteCause().hashCode();
		return 0;
	}

	// Foreign Attribute Getters

	public String getRuleName() {
		// Cast to String from the foreign attribute entry; null when the entry is absent.
		return (String) getAttribute(ForeignAttribute.RULE_NAME.attributeName);
	}

	public String getRuleDescription() {
		return (String) getAttribute(ForeignAttribute.RULE_DESCRIPTION.attributeName);
	}

	public Condition getRuleCondition() {
		// Unlike its neighbours, the rule condition is cast to the policy engine's Condition type.
		return (Condition) getAttribute(ForeignAttribute.RULE_CONDITION.attributeName);
	}

	public String getRuleGroovyExpression() {
		return (String) getAttribute(ForeignAttribute.RULE_GROOVY_EXPRESSION.attributeName);
	}
}
