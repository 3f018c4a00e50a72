/*
 * A post-process request handler that, after provisioning work on a request, decides whether the
 * orchestration event finishes now or keeps waiting. execute loads the request by its context key
 * and resets it to "Request Approved Fulfillment Pending", then reloads it. It reads the optional
 * "taskStatus" parameter. If that status is blank and keepHandlerPending finds no reason to wait,
 * the event completes at once. Otherwise the RequestStatus and FailureReason parameters are
 * applied to the request, and updateOrchEventResult turns the task status into the event result.
 * Every exception is logged under IAM-2040502 and surfaces as an EventFailedException.
 */
package oracle.iam.requestactions.eventhandlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.eventhandlers.RequestEventHandler;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;
import oracle.iam.requestactions.impl.RequestactionsLogger;
import oracle.iam.requestactions.resources.LRB;

public class CheckProvisioningStatus extends RequestEventHandler implements
        PostProcessHandler

{

    private static final String CLASS_NAME = "CheckProvisioningStatus";
    /**
     * Task statuses that end the wait; built once and wrapped unmodifiable because it is shared
     * static state. The lookup is case-sensitive, so "c" does not match "C".
     */
    private static final Set<String> TASKSTATUS_SET = createTaskStatusSet();

    private static Set<String> createTaskStatusSet() {
        Set<String> taskStatusSet = new HashSet<String>();
        taskStatusSet.add("C");
        taskStatusSet.add("X");
        taskStatusSet.add("MC");
        taskStatusSet.add("UC");
        return Collections.unmodifiableSet(taskStatusSet);
    }

    @Override
    public boolean cancel(long processId, long eventId,
            AbstractGenericOrchestration orchestration) {
        return false;
    }

    @Override
    public void compensate(long processId, long eventId,
            AbstractGenericOrchestration orchestration) {
    }

    @Override
    public EventResult execute(long processId, long eventId,
            Orchestration orchestration) {
        final String METHOD_NAME = "execute";

        RequestactionsLogger.LOGGER.entering(CLASS_NAME, METHOD_NAME,
                new Object[]
                { processId, eventId, orchestration });
        RequestactionsLogger.LOGGER.log(
                Level.INFO,
                "IAMREQACTION-00013",
                "Process id " + processId + "." + "Event Id " + eventId + ".");
        String requestKey = String.valueOf(getRequestKeyFromContext());
        RequestactionsLogger.LOGGER.log(Level.INFO,
                "Request Key: " + requestKey);
        RequestInternalService requestInternalService =
                Platform.getService(RequestInternalService.class);
        RequestService requestService =
                Platform.getService(RequestService.class);
        Request request = null;
        String requestStatus = "";
        try {
            // The request is loaded again after the status reset so that
            // updateRequestStausAndFailureReason compares against the new status. Without the
            // reload, a RequestStatus parameter equal to the reset status would trigger a second,
            // redundant update.
            request = getRequestVOFromReqKey(requestKey);
            // Revert to Approved State
            requestInternalService.updateRequestStatus(request.getRequestID(),
                    "Request Approved Fulfillment Pending");
            request = getRequestVOFromReqKey(requestKey);

            OrchestrationEngine orchEngine =
                    Platform.getService(OrchestrationEngine.class);

            Object objIsTaskStatusComplete = null;
            String taskStatus = "";
            // taskStatus stays "" when the parameter is missing, null or not a String; the blank
            // check below treats all three the same.
            if (orchestration.getParameters().containsKey("taskStatus")) {
                objIsTaskStatusComplete =
                        orchestration.getParameters().get("taskStatus");
                if (objIsTaskStatusComplete != null
                        && objIsTaskStatusComplete instanceof String) {
                    taskStatus =
                            (String) orchestration.getParameters().get(
                                    "taskStatus");
                }
            }
            RequestactionsLogger.LOGGER.info(CLASS_NAME + "/" + METHOD_NAME
                    + ":taskStatus: " + taskStatus);
            System.out.println(CLASS_NAME
                + "/"
                + METHOD_NAME
                + ":taskStatus: "
                + taskStatus);
            // keepHandlerPending runs only when taskStatus is blank, thanks to short-circuit
            // evaluation, so the provisioning lookup is skipped whenever a status is present. For
            // example, with taskStatus "" and keepHandlerPending false, the event completes and
            // RequestStatus and FailureReason are never applied. With taskStatus "C", the
            // parameters are applied and the result comes from updateOrchEventResult.
            if (isNullOrEmpty(taskStatus) && !keepHandlerPending(orchestration)) {
                RequestactionsLogger.LOGGER
                        .info("CheckProvisioningStatus.execute():completing CheckProvisioningStatus as taskStatus is blank ");
                System.out.println("CheckProvisioningStatus.execute()..returning after completing handler.");
                return completeOrchEvent();
            } else {
                updateRequestStatus(orchestration, request, processId);
            }
            return updateOrchEventResult(taskStatus, processId, eventId,
                    orchEngine);
        } catch (RequestServiceException e) {
            Object[] params =
                    { e.getMessage() };
            RequestactionsLogger.LOGGER.log(
                    Level.SEVERE,
                    "IAM-2040502",
                    params);
            throw new EventFailedException(processId,
                    LRB.DEFAULT.getString("IAM-2040502"), e.getMessage(),
                    e.getMessage(), getClass().getName(), e);

        } catch (Exception e) {
            Object[] params =
                { e.getMessage() };
            RequestactionsLogger.LOGGER.log(
                    Level.SEVERE,
                    "IAM-2040502",
                    params);
            throw new EventFailedException(processId,
                    LRB.DEFAULT.getString("IAM-2040502"), e.getMessage(),
                    e.getMessage(), getClass().getName(), e);
        }
    }


    /**
     * Result with processing wait turned off, used for the blank-status path that finishes the
     * handler at once.
     */
    private EventResult completeOrchEvent() {
        EventResult eventResult = new EventResult();
        eventResult.setProcessingWait(false);
        return eventResult;
    }

    /**
     * Returns true when the handler should keep waiting: the target has no entity key, or the
     * event is a PROVISION of an ApplicationInstance whose account meets one of the listed
     * conditions. Those conditions are: the account is missing, its instance type is Disconnected,
     * its status is WAITING, or it is DOB-based and still PROVISIONING. Any other operation or
     * entity type yields false. Lookup or parse failures propagate to execute.
     */
    private boolean keepHandlerPending(Orchestration orchestration) throws Exception  {
        boolean blnRetValue = false;
        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        final String METHOD_NAME ="checkIfAccountInWaitingOrDisconnected";
        String entityType = orchestration.getTarget().getType();
        String operation = orchestration.getOperation();
        String entityKey = orchestration.getTarget().getEntityId();

        System.out.println(CLASS_NAME + "/" + METHOD_NAME
                + ": entityType: " + entityType + " operation: " + operation + " entityKey: " + entityKey);
        RequestactionsLogger.LOGGER.log(Level.INFO,
                "entityType: " + entityType + " operation: " + operation + " entityKey: " + entityKey);
        // A blank key returns true straight away. The logged blnRetValue at this point is still
        // false and does not match the value returned.
        if (isNullOrEmpty(entityKey)) {
            RequestactionsLogger.LOGGER.info(CLASS_NAME
                    + "/"
                    + METHOD_NAME
                    + " :entityKey = null, blnRetValue: "
                    + blnRetValue);
           return true;
    }
    if ("PROVISION".equalsIgnoreCase(operation)
            && "ApplicationInstance".equalsIgnoreCase(entityType)) {
        Account account = null;
        // Long.valueOf throws NumberFormatException for a non-numeric key, and that exception
        // reaches execute's generic catch.
        account = provisioningService.getMinimalAccountDetails(Long.valueOf(entityKey));
        // The null check comes first so that the later getAppInstance() calls never run on a
        // missing account. A DOB-based instance keeps the handler pending only while its status is
        // PROVISIONING.
        if (account == null
                || ApplicationInstance.TYPE.Disconnected.equals(account.getAppInstance().getType())
                ||
                ProvisioningConstants.ObjectStatus.WAITING.getId().equalsIgnoreCase(account.getAccountStatus())
                || (ApplicationInstance.TYPE.DOBBased.equals(account.getAppInstance().getType()) &&
                        ProvisioningConstants.ObjectStatus.PROVISIONING.getId().
                        equalsIgnoreCase(account.getAccountStatus()))) {
                blnRetValue = true;
                RequestactionsLogger.LOGGER.info(CLASS_NAME
                        + "/"
                        + METHOD_NAME + ": appInstanceType:"
                + (account == null ? null : account.getAppInstance().getType()) + " entityType: "
                        + entityType
                + " operation: " + operation
                + " entityKey: " + entityKey
                + " account status: " + (account == null ? null : account.getAccountStatus())
                + " blnRetValue: " + blnRetValue);
            }
        }
        RequestactionsLogger.LOGGER.info(CLASS_NAME + "/" + METHOD_NAME + " blnRetValue: " + blnRetValue);
        return blnRetValue;
    }

    /**
     * Reads the optional RequestStatus and FailureReason parameters and defaults each to "", which
     * updateRequestStausAndFailureReason treats as nothing to write. A non-String value in either
     * parameter throws ClassCastException, which execute wraps.
     */
    private void updateRequestStatus(Orchestration orchestration,
            Request request, long processId) {
        String requestStatusToSet = "";
        String taskFailureReason = "";

        if (orchestration.getParameters()
                .containsKey("RequestStatus") && orchestration.getParameters()
                        .get("RequestStatus") != null) {
            requestStatusToSet =
                    (String) orchestration.getParameters().get("RequestStatus");
        }

        if (orchestration.getParameters().containsKey("FailureReason") &&
orchestration.getParameters().get("FailureReason") != null) {
            taskFailureReason =
                    (String) orchestration.getParameters()
                            .get("FailureReason");
        }
        String currentRequestStatus = request.getRequestID();
        currentRequestStatus = request.getRequestStatus();
        updateRequestStausAndFailureReason(request, requestStatusToSet,taskFailureReason, processId);
    }

    /**
     * A status in TASKSTATUS_SET turns the processing wait off, and "X" also vetoes the event. For
     * example, "X" gives veto true and wait false, and "MC" gives wait false only. Any other
     * value, such as "" or "c", returns the result exactly as constructed.
     */
    private EventResult updateOrchEventResult(String taskStatus,
            long processId, long eventId, OrchestrationEngine orchEngine) {
        EventResult eventResult = new EventResult();
        if (TASKSTATUS_SET.contains(taskStatus)) {
            if ("X".equalsIgnoreCase(taskStatus)) {
                eventResult.setVeto(true);
            }
            eventResult.setProcessingWait(false);

        }
        return eventResult;
    }

    /**
     * Update Request Status and failure reason
     * @param request
     * @param newRequestStatus
     * @param requestFailureReason
     * @param processId
     */
    private void updateRequestStausAndFailureReason(Request request,
            String newRequestStatus, String requestFailureReason,
            long processId) {
        RequestInternalService requestInternalService =
                Platform.getService(RequestInternalService.class);
        String requestId = request.getRequestID();
        String currentRequestStatus = request.getRequestStatus();
        try {
            // The status is written only when it is non-blank and differs, ignoring case, from the
            // request's current status. For example, a current status of "Request Approved
            // Fulfillment Pending" with the same RequestStatus makes no call. The failure reason
            // is written independently whenever it is non-empty.
            if (newRequestStatus != null
                    && !newRequestStatus.trim().equals("")
                    && !newRequestStatus.equalsIgnoreCase(currentRequestStatus)) {
                requestInternalService.updateRequestStatus(requestId,
                        newRequestStatus);
            }
            if (requestFailureReason != null && !requestFailureReason.equals("")) {
                requestInternalService.updateRequestWithError(requestId,
                        requestFailureReason);
            }
        } catch (RequestServiceException e) {
            // Uses the same failure mapping as execute. Because the exception thrown here is
            // unchecked, execute's generic catch wraps it a second time.
            Object[] params =
                    { e.getMessage() };
            RequestactionsLogger.LOGGER.log(
                    Level.SEVERE,
                    "IAM-2040502",
                    params);
            throw new EventFailedException(processId,
                    LRB.DEFAULT.getString("IAM-2040502"), e.getMessage(),
                    e.getMessage(), getClass().getName(), e);
        }
    }

    @Override
    public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        return null;
    }

    @Override
    public void initialize(HashMap<String, String> parameters) {
    }

    public boolean isApplicable() {
        return false;
    }

    public Request getRequestVOFromReqKey(String reqKey) {
        return APIUtils.getRequestVOFromRequestKey(reqKey);
    }

    /**
     * True for null or for a String that is empty after trimming, such as "  ". Any non-String
     * object counts as present.
     */
    private boolean isNullOrEmpty(Object val) {
        if (val == null) {
            return true;
        }
        if (val instanceof String && "".equals(((String) val).trim())) {
            return true;
        }
        return false;
    }
}
