/*
 * Describes a stored request stage by key and name. It also defines two enums of display strings:
 * the stages in which a request is still pending and the statuses in which it has ended.
 * isRequstEndStatus matches on each constant's text, not on its constant name.
 */
package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * A request stage as stored: its key and name.
 */
public class RequestStage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stages in which a request is still pending; getRequestStage gives the stage name.
     */
    public enum RequestPendingStageEnum {
        REQUEST_AWAITING_APPROVAL("Request Awaiting Approval"),
        OBTAINING_REQUEST_APPROVAL("Obtaining Request Approval"),
        OBTAINING_TEMPLATE_APPROVAL("Obtaining Template Approval"),
        OBTAINING_OPERATION_APPROVAL("Obtaining Operation Approval"),
        REQUEST_AWAITING_DEPENDENT_REQUEST_COMPLETION("Request Awaiting Dependent Request Completion"),
        REQUEST_AWAITING_COMPLETION("Request Awaiting Completion"),
        REQUEST_APPROVED_FULFILLMENT_PENDING("Request Approved Fulfillment Pending");

        private final String requestStage;

        RequestPendingStageEnum(String requestStage) {
            this.requestStage = requestStage;
        }

        public String getRequestStage() {
            return requestStage;
        }
    }

    /**
     * Statuses in which a request has ended.
     */
    public enum RequestClosedStatusEnum {
        REQUEST_COMPLETED("Request Completed"),
        REQUEST_COMPLETED_WITH_ERRORS("Request Completed with Errors"),
        REQUEST_PARTIALLY_FAILED("Request Partially Failed"),
        REQUEST_FAILED("Request Failed"),
        REQUEST_CLOSED("Request Closed"),
        REQUEST_WITHDRAWN("Request Withdrawn"),
        REQUEST_APPROVAL_REJECTED("Request Approval Rejected"),
        TEMPLATE_APPROVAL_REJECTED("Template Approval Rejected"),
        OPERATION_APPROVAL_REJECTED("Operation Approval Rejected"),
        REQUEST_APPROVED_FULFILLMENT_REJECTED("Request Approved Fulfillment Rejected");

        private final String requestStatus;

        RequestClosedStatusEnum(String requestStatus) {
            this.requestStatus = requestStatus;
        }

        public String getRequestStatus() {
            return requestStatus;
        }

        /**
         * @return true when the status is one in which a request has ended
         */
        public static boolean isRequstEndStatus(String status) {
            // Scans all ten closed statuses and calls equals on the constant's text, so a null
            // status gives false rather than an exception. "Request Withdrawn" returns true, while
            // "Request Awaiting Completion", a pending stage, returns false. The match is
            // case-sensitive, so "request withdrawn" also returns false.
            for (RequestClosedStatusEnum closed : values()) {
                if (closed.requestStatus.equals(status)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Primitive long, so an unset key reads as 0.
     */
    protected long stageKey;

    protected String stageName;

    public long getStageKey() {
        return stageKey;
    }

    public void setStageKey(long value) {
        this.stageKey = value;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String value) {
        this.stageName = value;
    }
}
