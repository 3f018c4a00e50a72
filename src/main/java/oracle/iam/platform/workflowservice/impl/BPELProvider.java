package oracle.iam.platform.workflowservice.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.bpel.services.workflow.task.model.Task;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.ApprovalTask;

/**
 * Workflow provider for the SOA (BPEL) engine. This server has no SOA engine to talk to, so the
 * provider keeps the workflow instances it starts in memory (shared by all providers of the JVM)
 * and answers from them: their titles, outcomes, assignees and whether they are closed. It holds
 * no engine tasks, so task queries find none.
 */
public class BPELProvider implements WorkflowProvider {

    /**
     * Compared ignoring case with an instance's assignee type; any other type counts as a user.
     */
    private static final String GROUP = "Group";

    private static final class Instance {

        final int number;

        final String compositeName;

        final String payload;

        String outcome;

        String updatedBy;

        String assignee;

        String assigneeType;

        boolean closed;

        Instance(int number, String compositeName, String payload) {
            this.number = number;
            this.compositeName = compositeName;
            this.payload = payload;
        }
    }

    /**
     * Static, so every provider in the JVM sees the same instances; nothing is ever removed,
     * closed ones included.
     */
    private static final Map<String, Instance> INSTANCES = new ConcurrentHashMap<String, Instance>();

    /**
     * Numbers start at 1 and are unique in the JVM; checkAuthzForManualSOATask finds an instance
     * by its number.
     */
    private static final AtomicInteger NUMBERS = new AtomicInteger();

    public String initiate(String payload, String compositeName, String serviceName, String operationName,
                           String payloadID) throws IAMWorkflowException {
        // Only the composite name is required; a null payload is stored, but such an instance is
        // never withdrawn.
        if (compositeName == null) {
            throw new IAMWorkflowException("No composite to start");
        }
        // The key has no relation to the number; callers must keep it to reach the instance again.
        String key = UUID.randomUUID().toString();
        INSTANCES.put(key, new Instance(NUMBERS.incrementAndGet(), compositeName, payload));
        return key;
    }

    /**
     * No composite's human tasks are known here: the list is empty.
     */
    public String getAllHumanTasksForComposite(String compositeName) throws IAMWorkflowException {
        return "";
    }

    private Instance get(String identificationKey) throws IAMWorkflowException {
        // A null key is reported as an unknown instance instead of reaching ConcurrentHashMap.get,
        // which throws on null.
        Instance instance = identificationKey == null ? null : INSTANCES.get(identificationKey);
        if (instance == null) {
            throw new IAMWorkflowException("No workflow instance " + identificationKey);
        }
        return instance;
    }

    public void updateTask(String identificationKey, String user, String outcome) throws IAMWorkflowException {
        Instance instance = get(identificationKey);
        instance.updatedBy = user;
        instance.outcome = outcome;
    }

    public void reassignTasks(List<String> identificationKeys, String assignee, String assigneeType)
        throws IAMWorkflowException {
        // Keys are handled in order; an unknown key throws after the earlier ones were already
        // reassigned.
        for (String key : identificationKeys) {
            Instance instance = get(key);
            instance.assignee = assignee;
            instance.assigneeType = assigneeType;
        }
    }

    /**
     * The title of an instance is the name of its composite.
     */
    public String getTaskTitle(String identificationKey) throws IAMWorkflowException {
        return get(identificationKey).compositeName;
    }

    public Map<String, String> getTaskTitles(List<String> identificationKeys) throws IAMWorkflowException {
        Map<String, String> titles = new HashMap<String, String>();
        // One unknown key fails the whole call; no partial map is returned.
        for (String key : identificationKeys) {
            titles.put(key, getTaskTitle(key));
        }
        return titles;
    }

    public List<Task> getManualFulfilmentTasks(Map<Object, Object> entitlementAssignments) throws IAMWorkflowException {
        return new ArrayList<Task>();
    }

    public Task getTaskDetailsByID(String taskId) throws IAMWorkflowException {
        throw new IAMWorkflowException("No task " + taskId);
    }

    /**
     * Closes the task's instance with the outcome REJECT, updated by the assignee.
     */
    public void rejectTask(Task task, String assignee, boolean isAssignedToGroup) throws IAMWorkflowException {
        Instance instance = get(task.getIdentificationKey());
        instance.updatedBy = assignee;
        instance.outcome = "REJECT";
        instance.closed = true;
    }

    /**
     * Closes the open instances whose payload holds every value of the filter; without a filter,
     * those whose composite is the task name (all when it is null).
     */
    public void withdrawTasks(String taskName, boolean byPayload, Map<String, String> payloadFilter)
        throws IAMWorkflowException {
        for (Instance instance : INSTANCES.values()) {
            // Closed instances and those without a payload are skipped in both modes.
            if (instance.closed || instance.payload == null) {
                continue;
            }
            boolean matches = true;
            // A null filter falls back to the task name even when byPayload is set; an empty
            // filter matches every instance.
            if (byPayload && payloadFilter != null) {
                for (String value : payloadFilter.values()) {
                    // A plain substring test on the payload text; null values in the filter are
                    // ignored.
                    if (value != null && !instance.payload.contains(value)) {
                        matches = false;
                        break;
                    }
                }
            } else if (taskName != null) {
                // With neither filter nor task name, matches stays true and every open instance
                // with a payload is closed.
                matches = taskName.equals(instance.compositeName);
            }
            if (matches) {
                instance.closed = true;
            }
        }
    }

    /**
     * True when the open instance of that number is assigned to the user, or to a group that is
     * one of the user's roles.
     */
    public boolean checkAuthzForManualSOATask(int taskNumber, String userLogin, List<String> roleNames,
                                              Map<String, String> entities) throws IAMWorkflowException {
        for (Instance instance : INSTANCES.values()) {
            // Numbers are unique, so at most one instance passes this test and the loop answers
            // for it.
            if (instance.number != taskNumber || instance.closed || instance.assignee == null) {
                continue;
            }
            if (GROUP.equalsIgnoreCase(instance.assigneeType)) {
                // Role names must match exactly, while the user login is compared ignoring case.
                return roleNames != null && roleNames.contains(instance.assignee);
            }
            return instance.assignee.equalsIgnoreCase(userLogin);
        }
        return false;
    }

    /**
     * The approval task of the instance, with its assignee; null when there is no such instance, or
     * it is closed and completed ones are not asked for.
     */
    static ApprovalTask approvalTask(String identificationKey, boolean includeCompleted) {
        Instance instance = identificationKey == null ? null : INSTANCES.get(identificationKey);
        // An open instance is returned whatever includeCompleted says.
        if (instance == null || instance.closed && !includeCompleted) {
            return null;
        }
        ApprovalTask task = new ApprovalTask();
        task.setAssignee(instance.assignee);
        task.setAssigneeType(instance.assigneeType);
        return task;
    }

    public void close(String identificationKey) throws IAMWorkflowException {
        get(identificationKey).closed = true;
    }
}
