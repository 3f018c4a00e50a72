/*
 * Registers, lists, enables and disables workflow definitions kept through the persistence
 * session, each found by its name, the composite's DN. Mapped registration first asks the SOA
 * locator for the composite's human-task components, so nothing is stored for an undeployed
 * composite. It then stores the definition enabled, with those task names. store and setEnabled
 * each read the stored definition in a unit of work, change it and commit; read works without a
 * unit of work. Each helper releases the session in a finally block.
 */
package oracle.iam.platformservice.impl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.iam.platformservice.api.WorkflowRegistrationService;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.Component;
import oracle.soa.management.facade.Locator;
import oracle.soa.management.facade.LocatorFactory;
import oracle.soa.management.util.ComponentFilter;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Workflow definitions (WF_DEFINITION, through the persistence session), each naming a composite
 * by its DN (domain/name!revision). A definition is registered for a composite deployed on the SOA
 * server, with the human tasks (workflow components) the composite has; without mapping it is
 * stored as given. A registered definition is enabled; disabling keeps it but takes it out of use.
 */
public class WorkflowRegistrationServiceImpl implements WorkflowRegistrationService {

    /**
     * This engine type is given to the component filter so that only the composite's human-task
     * components are listed.
     */
    private static final String HUMAN_TASK_ENGINE = "workflow";

    public void registerWorkFlowDefinition(WorkflowDefinition definition) throws IAMWorkflowException {
        // The task list is looked up before anything is stored, so an undeployed composite or a
        // locator failure leaves the stored definitions unchanged.
        definition.setListOfTasks(humanTasks(definition.getName()));
        definition.setEnabled(true);
        store(definition);
    }

    public void registerWFDefinitionNoMapping(WorkflowDefinition definition) throws IAMWorkflowException {
        // Stores the task list and the enabled flag exactly as the caller set them, without asking
        // the SOA server.
        store(definition);
    }

    public List getAllWorkflowDefinitions() {
        return read(null);
    }

    /**
     * The definitions whose name matches the pattern ('*' for any characters) and, when given, of
     * the category.
     */
    public List getWorkflowDefinitions(String name, String category) throws IAMWorkflowException {
        ExpressionBuilder builder = new ExpressionBuilder();
        // Turns the '*' wildcard into LIKE's '%': "Approval*" becomes "Approval%", and a null name
        // becomes "%", which matches every name. A '%' or '_' already in the name keeps its LIKE
        // meaning.
        Expression where = builder.get("name").like(name == null ? "%" : name.replace('*', '%'));
        if (category != null) {
            where = where.and(builder.get("category").equal(category));
        }
        return read(where);
    }

    /** Answers whether the definition was enabled before. */
    public boolean disableWorkflowDefinition(String name) throws IAMWorkflowException {
        return setEnabled(name, false);
    }

    public void enableWorkFlowDefinition(String name) throws IAMWorkflowException {
        setEnabled(name, true);
    }

    /** The composite's human tasks, comma-separated; fails when the composite is not deployed. */
    private static String humanTasks(String compositeDN) throws IAMWorkflowException {
        Locator locator = null;
        try {
            locator = LocatorFactory.createLocator(new Hashtable<String, String>());
            // A null DN and a composite the locator cannot find both end here with the same
            // message.
            if (compositeDN == null || locator.lookupComposite(new CompositeDN(compositeDN)) == null) {
                throw new IAMWorkflowException("No composite " + compositeDN + " is deployed");
            }
            ComponentFilter filter = new ComponentFilter();
            filter.setCompositeDN(compositeDN);
            filter.setEngineType(HUMAN_TASK_ENGINE);
            List<String> tasks = new ArrayList<String>();
            for (Component component : locator.getComponents(filter)) {
                tasks.add(component.getName());
            }
            // Components ApprovalTask and ReviewTask give "ApprovalTask,ReviewTask"; a composite
            // with no human tasks gives an empty string.
            return String.join(",", tasks);
        } catch (IAMWorkflowException e) {
            // The exception thrown above passes through as is, so only other failures are wrapped
            // in a new IAMWorkflowException.
            throw e;
        } catch (Exception e) {
            throw new IAMWorkflowException(e);
        } finally {
            if (locator != null) {
                // The locator is closed even when the lookup fails; it stays null only if creating
                // it threw.
                locator.close();
            }
        }
    }

    private static void store(WorkflowDefinition definition) throws IAMWorkflowException {
        Session session = Platform.getToplinkSession();
        try {
            UnitOfWork uow = session.acquireUnitOfWork();
            WorkflowDefinition stored = (WorkflowDefinition) uow.readObject(WorkflowDefinition.class,
                new ExpressionBuilder().get("name").equal(definition.getName()));
            // When the name is not stored yet, the given object is registered as new. Otherwise
            // its fields are copied onto the stored copy, which keeps its name, and the given
            // object itself is not registered.
            if (stored == null) {
                uow.registerNewObject(definition);
            } else {
                stored.setCategory(definition.getCategory());
                stored.setProviderType(definition.getProviderType());
                stored.setServiceName(definition.getServiceName());
                stored.setListOfTasks(definition.getListOfTasks());
                stored.setEnabled(definition.isEnabled());
            }
            // Changes reach the database only on commit; a runtime failure while reading, copying
            // or committing is rethrown as an IAMWorkflowException.
            uow.commit();
        } catch (RuntimeException e) {
            throw new IAMWorkflowException(e);
        } finally {
            session.release();
        }
    }

    private static boolean setEnabled(String name, boolean enabled) throws IAMWorkflowException {
        Session session = Platform.getToplinkSession();
        try {
            UnitOfWork uow = session.acquireUnitOfWork();
            WorkflowDefinition stored = (WorkflowDefinition) uow.readObject(WorkflowDefinition.class,
                new ExpressionBuilder().get("name").equal(name));
            if (stored == null) {
                throw new IAMWorkflowException("No workflow definition " + name);
            }
            // The flag is read before the change so the caller learns the previous state.
            // Disabling an enabled definition answers true; disabling one that is already disabled
            // answers false.
            boolean was = stored.isEnabled();
            stored.setEnabled(enabled);
            uow.commit();
            return was;
        } catch (RuntimeException e) {
            throw new IAMWorkflowException(e);
        } finally {
            session.release();
        }
    }

    private static List<WorkflowDefinition> read(Expression where) {
        Session session = Platform.getToplinkSession();
        try {
            List<WorkflowDefinition> found = new ArrayList<WorkflowDefinition>();
            // A null expression reads every definition; otherwise only the matching ones are read.
            for (Object o : where == null ? session.readAllObjects(WorkflowDefinition.class)
                                          : session.readAllObjects(WorkflowDefinition.class, where)) {
                found.add((WorkflowDefinition) o);
            }
            return found;
        } finally {
            session.release();
        }
    }
}
