package oracle.iam.platform.authopss.api;

import java.io.Serializable;

import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.DenialReason;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.vo.Obligation;

/**
 * The answer to an access check: allowed or not, the obligations of an allowed access, and for a
 * denied relationship check which check failed.
 */
public interface AuthorizationResult extends Serializable {

    boolean isAllowed();

    boolean hasObligations();

    /**
     * The obligation of the given name (one of PolicyConstants.Obligations), or null.
     */
    Obligation getObligation(String obligationId);

    /**
     * The reason and the deny result concern a denied result. The reason is given for a denied
     * relationship check.
     */
    DenialReason getReason();

    DenyResult getDenyResult();

    /**
     * Which subject was denied which action on which resource.
     */
    public static class DenyResult implements Serializable {

        /**
         * It is serializable like the enclosing result type, which returns it.
         */
        private static final long serialVersionUID = 1L;

        private final String subjectId;

        private final Actions action;

        private final Resources resourceType;

        private final String resourceId;

        /**
         * The fields are final and set only here, so a deny result does not change after
         * construction.
         */
        public DenyResult(String subjectId, Actions action, Resources resourceType, String resourceId) {
            this.subjectId = subjectId;
            this.action = action;
            this.resourceType = resourceType;
            this.resourceId = resourceId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public Actions getAction() {
            return action;
        }

        public Resources getResourceType() {
            return resourceType;
        }

        public String getResourceId() {
            return resourceId;
        }
    }
}
