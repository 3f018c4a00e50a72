/*
 * Answers workflow queries from three sources: composites come through a SOA locator, disabled
 * definitions are read from the persistence session, and approval tasks come from the in-memory
 * instances kept by BPELProvider. The locator and the session are closed or released in finally
 * blocks.
 */
package oracle.iam.platform.workflowservice.impl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.workflowservice.api.WorkflowService;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.ApprovalTask;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Composite;
import oracle.soa.management.facade.Locator;
import oracle.soa.management.facade.LocatorFactory;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;

/**
 * The workflow service (bean "oracle.iam.platform.workflowservice.api.WorkflowService"): the
 * composites deployed on the SOA server, the workflow definitions (WF_DEFINITION) that are
 * disabled, and the approval tasks of the workflow instances the BPEL provider started.
 */
public class WorkflowServiceImpl implements WorkflowService {

    /** The deployed composites whose property named compositeType has the given value. */
    public List<Composite> getAllSOACompositesByType(String compositeType, String activeOnly) throws IAMWorkflowException {
        Locator locator = null;
        try {
            locator = LocatorFactory.createLocator(new Hashtable<String, String>());
            List<Composite> composites = new ArrayList<Composite>();
            for (CompositeDN dn : locator.listComposites()) {
                // String.valueOf turns a missing property into "null", so matching does not throw
                // on it; the comparison ignores case, e.g. activeOnly "true" matches a property
                // value "TRUE".
                if (activeOnly.equalsIgnoreCase(String.valueOf(LocatorFactory.getCompositeProperty(dn, compositeType)))) {
                    composites.add(locator.lookupComposite(dn));
                }
            }
            return composites;
        } catch (Exception e) {
            // Any failure while listing, looking up or reading properties becomes an
            // IAMWorkflowException.
            throw new IAMWorkflowException(e);
        } finally {
            // The locator is still null when createLocator itself threw, so there is nothing to
            // close.
            if (locator != null) {
                locator.close();
            }
        }
    }

    public List<WorkflowDefinition> getAllDisabledWorkflows() throws IAMWorkflowException {
        Session session = Platform.getToplinkSession();
        try {
            List<WorkflowDefinition> found = new ArrayList<WorkflowDefinition>();
            // readAllObjects returns untyped objects, so each definition whose enabled flag is
            // false is cast while being copied.
            for (Object o : session.readAllObjects(WorkflowDefinition.class, new ExpressionBuilder().get("enabled").equal(false))) {
                found.add((WorkflowDefinition) o);
            }
            return found;
        } catch (RuntimeException e) {
            throw new IAMWorkflowException(e);
        } finally {
            session.release();
        }
    }

    /** The task of the workflow instance taskUid (none when there is no such open instance). */
    public ApprovalTask[] getApprovalTasks(String taskUid, boolean includeHistory, boolean includeCompleted)
        throws IAMWorkflowException {
        // The result holds at most one task: it is empty when BPELProvider has no instance for
        // taskUid, or has a closed one and includeCompleted is false.
        ApprovalTask task = BPELProvider.approvalTask(taskUid, includeCompleted);
        return task == null ? new ApprovalTask[0] : new ApprovalTask[] {task};
    }

    public boolean isApprovalTaskAssigned(String taskUid, boolean includeCompleted) throws IAMWorkflowException {
        ApprovalTask task = BPELProvider.approvalTask(taskUid, includeCompleted);
        // A found task counts as assigned only when reassignTasks gave its instance an assignee.
        return task != null && task.getAssignee() != null;
    }
}
