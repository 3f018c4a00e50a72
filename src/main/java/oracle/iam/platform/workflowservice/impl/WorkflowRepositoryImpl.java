/*
 * Inserts or updates a workflow definition, keyed by name, in one unit of work on the persistence
 * session, then releases the session.
 */
package oracle.iam.platform.workflowservice.impl;

import oracle.iam.platform.Platform;
import oracle.iam.platform.workflowservice.api.WorkflowRepository;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Workflow definitions stored through the persistence session.
 */
public class WorkflowRepositoryImpl implements WorkflowRepository {

    public WorkflowRepositoryImpl() {
    }

    public void updateHumanTaskURI(WorkflowDefinition workflowDefinition) throws IAMWorkflowException {
        Session session = Platform.getToplinkSession();
        try {
            UnitOfWork uow = session.acquireUnitOfWork();
            // The lookup matches on name only, so a definition whose name is already stored
            // updates that row instead of adding a second one.
            WorkflowDefinition stored = (WorkflowDefinition) uow.readObject(WorkflowDefinition.class,
                new ExpressionBuilder().get("name").equal(workflowDefinition.getName()));
            if (stored == null) {
                uow.registerNewObject(workflowDefinition);
            } else {
                // Only the task list is copied onto the stored definition; its other fields keep
                // their stored values.
                stored.setListOfTasks(workflowDefinition.getListOfTasks());
            }
            uow.commit();
        } catch (RuntimeException e) {
            throw new IAMWorkflowException(e);
        } finally {
            // Runs on success and failure alike, so the session is released even when the read or
            // the commit throws.
            session.release();
        }
    }
}
