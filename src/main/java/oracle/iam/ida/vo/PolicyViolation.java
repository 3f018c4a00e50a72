/*
 * Policy violation entity whose values live in the attribute map inherited from
 * AbstractFixedEntity rather than in fields: each typed accessor reads or writes that map under a
 * fixed string key taken from one of the enums. Attribute keys cover values held on the violation
 * itself, with setters for some; ForeignAttribute keys have getters only. Status and Action are
 * stored as enum constants, severity as a string and the detection count as an Integer, and both
 * enums map resource bundle keys back to constants.
 */
package oracle.iam.ida.vo;

import java.util.Date;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;
import oracle.iam.policyengine.vo.PolicyConstants;

/**
 * A class that represents a policy violation
 */
public final class PolicyViolation extends AbstractFixedEntity {
    private static final long serialVersionUID = 319553917236713796L;
	/**
	 * Returned by getEntityType for every instance, whichever constructor built it.
	 */
	public static final String ENTITY_TYPE = "PolicyViolation";
    /**
     * Passed by the no-argument constructor, so a default-constructed violation is not a child
     * entity.
     */
    private static final boolean IS_CHILD_ENTITY = false;

	//
	// Enum to hold attributes of simple type,
	// that's why it's inlined instead of mapped to a foreign table
	//
	public enum Attribute {
		ENTITY_ID( "id" ),
		NAME( "name" ),
		CREATE_DATE( "create" ),
		CREATE_BY_ID( "createById" ),
		UPDATE_DATE( "update" ),
		UPDATE_BY_ID( "updateById" ),
		POLICY_ID( "policyId" ),
		TARGET_USER_ID( "targetUserId" ),
		TARGET_ROLE_ID( "targetRoleId" ),
		DETECTION_COUNT( "detectionCount" ),
		STATUS( "status" ),
		ACTION( "action" ),
		COMMENT( "comment" ),
		SEVERITY( "severity" );

		/**
		 * Key used with the inherited getAttribute and setAttribute; a typed getter and its setter
		 * see the same value only because both pass this same string.
		 */
		public final String attributeName;

		private Attribute(String attributeName) {
			this.attributeName = attributeName;
		}
	};

	//
	// Enum to hold attributes that are mapped to a foreign table,
	// that's why it's forked separately based on complex property
	//
	public enum ForeignAttribute {
		POLICY_NAME( "policyName" ),
		POLICY_DESCRIPTION( "policyDescription" ),
		TARGET_USER_DISPLAY_NAME( "targetUserDisplayName" ),
		TARGET_ROLE_DISPLAY_NAME( "targetRoleDisplayName" ),
		TARGET_USER_LOGIN("targetUserLogin"),
		TARGET_USER_EMAIL("targetUserEmail"),
		TARGET_USER_TITLE("targetUserTitle"),
		TARGET_USER_EMPLOYEE_NUMBER("targetUserEmployeeNumber"),
		TARGET_USER_MANAGER_NAME("targetUserManagerName"),
		TARGET_USER_ORGANIZATION_NAME("targetUserOrganizationName"),
		REMEDIATOR_USER_ID("remediatorUserId"),
		REMEDIATOR_USER_DISPLAY_NAME("remediatorUserDisplayName"),
		REMEDIATOR_ROLE_ID("remediatorRoleId"),
		REMEDIATOR_ROLE_DISPLAY_NAME("remediatorRoleDisplayName"),
		REMEDIATOR_ASSIGN_DATE("remediatorAssignDate"),
		LAST_DETECTED_DATE("lastDetectedDate");

		/**
		 * Getters below read these keys, but this class defines no setter for them, so any value
		 * here has to come through the inherited setAttribute.
		 */
		public final String attributeName;

		private ForeignAttribute(String attributeName) {
			this.attributeName = attributeName;
		}		
	};
	
	/**
	 * Keys with a common "searchPseudoAttribute." prefix, distinct from every Attribute and
	 * ForeignAttribute name; no accessor in this class reads or writes them.
	 */
	public enum SearchPseudoAttribute {
		SCAN_TOKEN( "searchPseudoAttribute.scanToken" ),
		REQUEST_ID( "searchPseudoAttribute.requestId" );
		
		public final String attributeName;
		
		private SearchPseudoAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	};

	public enum Status {
		ASSIGNED( "policyviolation.status.assigned" ),
		CLOSED( "policyviolation.status.closed" ),
		EXPIRED( "policyviolation.status.expired" ),
		OPEN( "policyviolation.status.open" ),
		PREVIEW( "policyviolation.status.preview" ),
		REMEDIATION_COMPLETED( "policyviolation.status.remediationcompleted" ),
		REMEDIATION_IN_PROGRESS( "policyviolation.status.remediationinprogress" ),
		REMEDIATION_UNDER_REVIEW( "policyviolation.status.remediationunderreview" );

		/**
		 * A key text, not a display label; setStatus stores the Status constant itself, not this
		 * string.
		 */
		public final String resourceBundleKey;

		private Status(String resourceBundleKey) {
			this.resourceBundleKey = resourceBundleKey;
		}

        /**
         * Linear scan over values() that returns the first constant whose key equals the argument,
         * or null when none does; the argument must be non-null because equals is called on it.
         * Example: "policyviolation.status.closed" returns CLOSED, while "closed" returns null.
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
	};

	public enum Action {
		ASSIGN( "policyviolation.action.assign" ),
		CAUSE_ACTION( "policyviolation.action.causeaction" ),
		CLOSE( "policyviolation.action.close" ),
		COMPLETE( "policyviolation.action.complete" ),
		CREATE( "policyviolation.action.create" ),
		DESTROY( "policyviolation.action.destroy" ),
		EXPIRE( "policyviolation.action.expire" ),
		FORCE_CLOSE( "policyviolation.action.forceclose" ),
		OPEN( "policyviolation.action.open" );

		public final String resourceBundleKey;

		private Action(String resourceBundleKey) {
			this.resourceBundleKey = resourceBundleKey;
		}

		/**
		 * Same lookup as for Status: "policyviolation.action.forceclose" returns FORCE_CLOSE, an
		 * unknown key returns null, and a null argument throws NullPointerException.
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
	};

	public PolicyViolation(String entityId, boolean isChildEntity) {
		super(entityId, isChildEntity);
	}

	/**
	 * Leaves the entity id null and marks the violation as a top-level entity through
	 * IS_CHILD_ENTITY.
	 */
	public PolicyViolation() {
		super(null, IS_CHILD_ENTITY);
	}

	@Override
	public String getEntityType() {
		return ENTITY_TYPE;
	}

	public void setPolicyId(String policyId) {
		setAttribute(Attribute.POLICY_ID.attributeName, policyId);
	}

	public String getPolicyId() {
		return (String) getAttribute(Attribute.POLICY_ID.attributeName);
	}

	public void setTargetUserId(String targetUserId) {
		setAttribute(Attribute.TARGET_USER_ID.attributeName, targetUserId);
	}

	public String getTargetUserId() {
		return (String) getAttribute(Attribute.TARGET_USER_ID.attributeName);
	}

	public void setTargetRoleId(String targetRoleId) {
		setAttribute(Attribute.TARGET_ROLE_ID.attributeName, targetRoleId);
	}

	public String getTargetRoleId() {
		return (String) getAttribute(Attribute.TARGET_ROLE_ID.attributeName);
	}

	public void setDetectionCount(int detectionCount) {
		// Stored as an Integer; the getter reads any numeric type, so a Long loaded value also
		// works.
		setAttribute(Attribute.DETECTION_COUNT.attributeName,
				new Integer(detectionCount));
	}

	/**
	 * The stored value must be a Number or the cast fails; a loaded Long is narrowed by intValue,
	 * which keeps only its low 32 bits.
	 */
	public int getDetectionCount() {
		return ((Number) getAttribute(Attribute.DETECTION_COUNT.attributeName))
				.intValue();
	}

	/**
	 * Stores the enum constant, which getStatus casts back; to set from a resource bundle key,
	 * convert it first with Status.resourceBundleKeyToInstance.
	 */
	public void setStatus(Status status) {
		setAttribute(Attribute.STATUS.attributeName, status);
	}

	public Status getStatus() {
		return (Status) getAttribute(Attribute.STATUS.attributeName);
	}

	/**
	 * Stores the Action constant, which getAction casts back unchanged.
	 */
	public void setAction(Action action) {
		setAttribute(Attribute.ACTION.attributeName, action);
	}

	public Action getAction() {
		return (Action) getAttribute(Attribute.ACTION.attributeName);
	}

	public void setComment(String comment) {
		setAttribute(Attribute.COMMENT.attributeName, comment);
	}

	public String getComment() {
		return (String) getAttribute(Attribute.COMMENT.attributeName);
	}

	public void setSeverity(PolicyConstants.Severity severity) {
		// A null severity is skipped, so it never clears an earlier value; a non-null one is
		// stored as its toString text.
		if (severity != null) {
			setAttribute(Attribute.SEVERITY.attributeName, severity.toString());
		}
	}

	/**
	 * Reads the string that setSeverity stored and converts it to a Severity through
	 * stringToPolicySeverity.
	 */
	public PolicyConstants.Severity getSeverity() {
		return PolicyConstants.Severity.stringToPolicySeverity((String) getAttribute(Attribute.SEVERITY.attributeName));
	}

	/**
	 * Reads a ForeignAttribute key; with no setter in this class, the result depends on what was
	 * put into the attribute map under that name.
	 */
	public String getPolicyName() {
		return (String) getAttribute(ForeignAttribute.POLICY_NAME.attributeName);
	}

	public String getPolicyDescription() {
		return (String) getAttribute(ForeignAttribute.POLICY_DESCRIPTION.attributeName);
	}

	public String getTargetUserDisplayName() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_DISPLAY_NAME.attributeName);
	}

	public String getTargetUserLogin() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_LOGIN.attributeName);
	}

	public String getTargetUserEmail() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_EMAIL.attributeName);
	}

	public String getTargetUserTitle() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_TITLE.attributeName);
	}

	public String getTargetUserEmployeeNumber() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_EMPLOYEE_NUMBER.attributeName);
	}

	public String getTargetUserManagerName() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_MANAGER_NAME.attributeName);
	}

	public String getTargetUserOrganizationName() {
		return (String) getAttribute(ForeignAttribute.TARGET_USER_ORGANIZATION_NAME.attributeName);
	}

	public String getRemediatorUserId() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_USER_ID.attributeName);
	}

	public String getRemediatorUserDisplayName() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_USER_DISPLAY_NAME.attributeName);
	}

	public String getRemediatorRoleId() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_ROLE_ID.attributeName);
	}

	public String getRemediatorRoleDisplayName() {
		return (String) getAttribute(ForeignAttribute.REMEDIATOR_ROLE_DISPLAY_NAME.attributeName);
	}

	/**
	 * Whatever sits under this key must be a java.util.Date, or the cast throws
	 * ClassCastException; the same holds for the last detected date below.
	 */
	public Date getRemediatorAssignDate() {
		return (Date) getAttribute(ForeignAttribute.REMEDIATOR_ASSIGN_DATE.attributeName);
	}

	public Date getLastDetectedDate() {
		return (Date) getAttribute(ForeignAttribute.LAST_DETECTED_DATE.attributeName);
	}
}
