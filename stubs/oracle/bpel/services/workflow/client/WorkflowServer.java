// Stand-in for the human-workflow task service of the SOA suite: one in-memory server that keeps the
// contexts, tasks, rules, views, task metadata and display settings it is given; task definitions
// of deployed composites come from the composite management stand-in.
package oracle.bpel.services.workflow.client;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.common.model.Participant;
import oracle.bpel.services.workflow.metadata.ITaskMetadataService;
import oracle.bpel.services.workflow.metadata.taskattributes.model.TaskAttribute;
import oracle.bpel.services.workflow.metadata.taskdefinition.model.TaskDefinition;
import oracle.bpel.services.workflow.query.ITaskQueryService;
import oracle.bpel.services.workflow.query.model.ClauseType;
import oracle.bpel.services.workflow.query.model.PredicateType;
import oracle.bpel.services.workflow.repos.Predicate;
import oracle.bpel.services.workflow.runtimeconfig.IRuntimeConfigService;
import oracle.bpel.services.workflow.runtimeconfig.model.TaskDisplayInfoType;
import oracle.bpel.services.workflow.task.ITaskService;
import oracle.bpel.services.workflow.task.model.Task;
import oracle.bpel.services.workflow.user.IUserMetadataService;
import oracle.bpel.services.workflow.user.model.RuleDetail;
import oracle.bpel.services.workflow.user.model.RuleInfoType;
import oracle.bpel.services.workflow.user.model.RuleList;
import oracle.bpel.services.workflow.user.model.UserViewDetail;
import oracle.bpel.services.workflow.user.model.UserViewList;
import oracle.bpel.services.workflow.user.model.ViewSummaryType;
import oracle.bpel.services.workflow.verification.IWorkflowContext;
import oracle.soa.management.facade.LocatorFactory;

final class WorkflowServer {

    private static final String STANDARD_VIEW = "STANDARD_VIEW";

    private static final WorkflowServer INSTANCE = new WorkflowServer();

    private final Map<String, Context> contexts = new LinkedHashMap<String, Context>();
    private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
    private final Map<String, RuleDetail> rules = new LinkedHashMap<String, RuleDetail>();
    private final Map<String, UserViewDetail> views = new LinkedHashMap<String, UserViewDetail>();
    private final List<TaskAttribute> taskAttributes = new ArrayList<TaskAttribute>();
    private final Map<String, TaskDefinition> taskDefinitions = new LinkedHashMap<String, TaskDefinition>();
    private final Map<String, List<TaskDisplayInfoType>> displayInfo = new LinkedHashMap<String, List<TaskDisplayInfoType>>();

    static WorkflowServer getInstance() {
        return INSTANCE;
    }

    /**
     * Only the security principal and credentials are read; the provider URL, mode and SOAP end
     * point are ignored, so every client reaches this single in-memory server rather than a remote
     * one.
     */
    IWorkflowServiceClient newClient(Map<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> properties) {
        String principal = properties == null ? null
                : properties.get(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_PRINCIPAL);
        String credentials = properties == null ? null
                : properties.get(IWorkflowServiceClientConstants.CONNECTION_PROPERTY.EJB_SECURITY_CREDENTIALS);
        return new Client(principal, credentials);
    }

    private static final class Context implements IWorkflowContext {
        private final String token = UUID.randomUUID().toString();
        private final String user;
        private final String realm;

        Context(String user, String realm) {
            this.user = user;
            this.realm = realm;
        }

        public String getUser() {
            return user;
        }

        public String toString() {
            return user + "@" + realm;
        }
    }

    private synchronized void check(IWorkflowContext context) throws WorkflowException {
        if (!(context instanceof Context) || !contexts.containsKey(((Context) context).token)) {
            throw new WorkflowException("Invalid or destroyed workflow context");
        }
    }

    private synchronized Context open(String user, String realm) {
        Context context = new Context(user, realm);
        contexts.put(context.token, context);
        return context;
    }

    private static boolean matches(Task task, PredicateType predicate) throws WorkflowException {
        if (predicate == null) {
            return true;
        }
        if (predicate.getLhs() != null) {
            boolean left = matches(task, predicate.getLhs());
            if (predicate.getRhs() == null) {
                return left;
            }
            boolean right = matches(task, predicate.getRhs());
            return predicate.getLogicalOperator().intValue() == Predicate.AND ? left && right : left || right;
        }
        boolean result = true;
        for (ClauseType clause : predicate.getClause()) {
            boolean value = test(task, clause);
            Integer join = clause.getJoinOperator();
            if (join == null) {
                result = value;
            } else if (join.intValue() == Predicate.AND) {
                result = result && value;
            } else {
                result = result || value;
            }
        }
        return result;
    }

    private static boolean test(Task task, ClauseType clause) throws WorkflowException {
        String actual = column(task, clause.getColumn());
        if (clause.getOperator() == Predicate.OP_IN) {
            for (Object value : clause.getValueList().getValue()) {
                if (value != null && String.valueOf(value).equals(actual)) {
                    return true;
                }
            }
            return false;
        }
        // Every operator other than OP_IN is treated as string equality with the column's value,
        // so comparison and LIKE operators that the real query service supports match only exact
        // strings here.
        return clause.getValue() != null && String.valueOf(clause.getValue()).equals(actual);
    }

    private static String column(Task task, String column) throws WorkflowException {
        // Only these six columns can be filtered on, with the name compared case-insensitively;
        // any other column fails the whole query with a WorkflowException, whereas the real query
        // service accepts many more task columns.
        String name = column.toLowerCase();
        if (name.equals("identificationkey")) {
            return task.getIdentificationKey();
        } else if (name.equals("state")) {
            return task.getSystemAttributes().getState();
        } else if (name.equals("tasknamespace")) {
            return task.getTaskNamespace();
        } else if (name.equals("title")) {
            return task.getTitle();
        } else if (name.equals("taskid")) {
            return task.getSystemAttributes().getTaskId();
        } else if (name.equals("acquiredby")) {
            return task.getSystemAttributes().getAcquiredBy();
        }
        throw new WorkflowException("Unknown task column " + column);
    }

    private static String key(String taskNamespace, String revision, String partition) {
        return taskNamespace + "|" + revision + "|" + partition;
    }

    private final class Client implements IWorkflowServiceClient, ITaskQueryService, ITaskService,
            IUserMetadataService, ITaskMetadataService, IRuntimeConfigService {

        private final String principal;
        private final String credentials;

        Client(String principal, String credentials) {
            this.principal = principal;
            this.credentials = credentials;
        }

        public ITaskQueryService getTaskQueryService() {
            return this;
        }

        public ITaskService getTaskService() {
            return this;
        }

        public IUserMetadataService getUserMetadataService() {
            return this;
        }

        public ITaskMetadataService getTaskMetadataService() {
            return this;
        }

        public IRuntimeConfigService getRuntimeConfigService() {
            return this;
        }

        /** Only the identity the client connected with is known to this server, when one was given. */
        public IWorkflowContext authenticate(String user, char[] password, String realm) throws WorkflowException {
            if (user == null || password == null) {
                throw new WorkflowException("User and password are required");
            }
            // With no principal given to the client, any non-null user and password are accepted;
            // with one, only that user name (case ignored) gets in, with the matching credentials,
            // or with any password if no credentials were given. The real service checks
            // credentials against its identity store.
            if (principal != null && !(principal.equalsIgnoreCase(user)
                    && (credentials == null || credentials.equals(new String(password))))) {
                throw new WorkflowException("Authentication failed for " + user);
            }
            return open(user, realm);
        }

        public IWorkflowContext authenticateOnBehalfOf(IWorkflowContext adminContext, String user)
                throws WorkflowException {
            // Any live context passes as the admin context, with no check that its user may act
            // for others, unlike the real service, which requires an administrator's context.
            check(adminContext);
            return open(user, ((Context) adminContext).realm);
        }

        public void destroyWorkflowContext(IWorkflowContext context) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                contexts.remove(((Context) context).token);
            }
        }

        public List queryTasks(IWorkflowContext context, List displayColumns, List optionalInfo,
                AssignmentFilter assignmentFilter, String keywords, Predicate predicate, List ordering,
                int startRow, int endRow) throws WorkflowException {
            check(context);
            // The assignment filter, keywords, display columns, optional info and ordering are
            // ignored, so every stored task that matches the predicate comes back in insertion
            // order; the real service also filters by assignment and keywords and sorts by the
            // ordering.
            PredicateType type = predicate == null ? null : predicate.getPredicateType();
            List<Task> result = new ArrayList<Task>();
            synchronized (WorkflowServer.this) {
                for (Task task : tasks.values()) {
                    if (matches(task, type)) {
                        result.add(task);
                    }
                }
            }
            // Rows are numbered from 1; 0 for both bounds means all rows.
            if (startRow > 0 || endRow > 0) {
                int from = Math.min(Math.max(startRow - 1, 0), result.size());
                int to = endRow > 0 ? Math.min(endRow, result.size()) : result.size();
                return new ArrayList<Task>(result.subList(from, Math.max(from, to)));
            }
            return result;
        }

        public Task withdrawTask(IWorkflowContext context, String taskId) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                Task task = tasks.get(taskId);
                if (task == null) {
                    throw new WorkflowException("No task " + taskId);
                }
                task.getSystemAttributes().setState("WITHDRAWN");
                return task;
            }
        }

        public RuleDetail createRule(IWorkflowContext context, RuleDetail rule) throws WorkflowException {
            check(context);
            Calendar now = Calendar.getInstance();
            RuleInfoType info = rule.getGeneralInfo();
            info.setRuleId(UUID.randomUUID().toString());
            info.setCreatedDate(now);
            info.setUpdatedDate(now);
            synchronized (WorkflowServer.this) {
                rules.put(info.getRuleId(), rule);
            }
            return rule;
        }

        public RuleDetail getRuleDetail(IWorkflowContext context, String ruleId) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                RuleDetail rule = rules.get(ruleId);
                if (rule == null) {
                    throw new WorkflowException("No rule " + ruleId);
                }
                return rule;
            }
        }

        public void updateRule(IWorkflowContext context, RuleDetail rule) throws WorkflowException {
            check(context);
            RuleInfoType info = rule.getGeneralInfo();
            synchronized (WorkflowServer.this) {
                if (!rules.containsKey(info.getRuleId())) {
                    throw new WorkflowException("No rule " + info.getRuleId());
                }
                info.setUpdatedDate(Calendar.getInstance());
                rules.put(info.getRuleId(), rule);
            }
        }

        public void deleteRule(IWorkflowContext context, String ruleId) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                if (rules.remove(ruleId) == null) {
                    throw new WorkflowException("No rule " + ruleId);
                }
            }
        }

        public RuleList getRuleList(IWorkflowContext context, Participant owner) throws WorkflowException {
            check(context);
            RuleList list = new RuleList();
            synchronized (WorkflowServer.this) {
                for (RuleDetail rule : rules.values()) {
                    RuleInfoType info = rule.getGeneralInfo();
                    if (info.getOwner() != null && info.getOwner().getName() != null
                            && info.getOwner().getName().equalsIgnoreCase(owner.getName())) {
                        list.getRule().add(info);
                    }
                }
            }
            return list;
        }

        public UserViewList getStandardTaskViewList(IWorkflowContext context) throws WorkflowException {
            check(context);
            UserViewList list = new UserViewList();
            synchronized (WorkflowServer.this) {
                for (UserViewDetail view : views.values()) {
                    if (STANDARD_VIEW.equals(view.getViewType())) {
                        ViewSummaryType summary = new ViewSummaryType();
                        summary.setId(view.getId());
                        summary.setName(view.getName());
                        list.getView().add(summary);
                    }
                }
            }
            return list;
        }

        public UserViewDetail getStandardTaskViewDetails(IWorkflowContext context, String viewId)
                throws WorkflowException {
            UserViewDetail view = getUserTaskViewDetails(context, viewId);
            if (!STANDARD_VIEW.equals(view.getViewType())) {
                throw new WorkflowException("View " + viewId + " is not a standard view");
            }
            return view;
        }

        public UserViewDetail getUserTaskViewDetails(IWorkflowContext context, String viewId)
                throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                UserViewDetail view = views.get(viewId);
                if (view == null) {
                    throw new WorkflowException("No view " + viewId);
                }
                return view;
            }
        }

        public void createUserTaskView(IWorkflowContext context, UserViewDetail view) throws WorkflowException {
            check(context);
            view.setId(UUID.randomUUID().toString());
            synchronized (WorkflowServer.this) {
                views.put(view.getId(), view);
            }
        }

        public void updateUserTaskView(IWorkflowContext context, UserViewDetail view) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                if (!views.containsKey(view.getId())) {
                    throw new WorkflowException("No view " + view.getId());
                }
                views.put(view.getId(), view);
            }
        }

        public void deleteUserTaskView(IWorkflowContext context, String viewId) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                if (views.remove(viewId) == null) {
                    throw new WorkflowException("No view " + viewId);
                }
            }
        }

        public List<TaskAttribute> getTaskAttributes(IWorkflowContext context) throws WorkflowException {
            // Nothing adds to taskAttributes, so this always gives an empty list, whereas the real
            // service lists the task attributes it defines.
            check(context);
            synchronized (WorkflowServer.this) {
                return new ArrayList<TaskAttribute>(taskAttributes);
            }
        }

        public TaskDefinition getTaskDefinitionById(IWorkflowContext context, String taskDefinitionId)
                throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                TaskDefinition definition = taskDefinitions.get(taskDefinitionId);
                int slash = taskDefinitionId.lastIndexOf('/');
                String namespace = definition != null || slash < 0 ? null
                        : LocatorFactory.getComponentTargetNamespace(taskDefinitionId.substring(0, slash),
                                taskDefinitionId.substring(slash + 1));
                if (namespace != null) {
                    // A human task of a composite deployed to the SOA server.
                    definition = new TaskDefinition();
                    definition.setId(taskDefinitionId);
                    definition.setTargetNamespace(namespace);
                    taskDefinitions.put(taskDefinitionId, definition);
                }
                if (definition == null) {
                    throw new WorkflowException("No task definition " + taskDefinitionId);
                }
                return definition;
            }
        }

        public List<TaskDisplayInfoType> getTaskDisplayInfo(IWorkflowContext context, String taskNamespace,
                String revision, String partition, String applicationName) throws WorkflowException {
            check(context);
            List<TaskDisplayInfoType> result = new ArrayList<TaskDisplayInfoType>();
            synchronized (WorkflowServer.this) {
                List<TaskDisplayInfoType> stored = displayInfo.get(key(taskNamespace, revision, partition));
                if (stored != null) {
                    for (TaskDisplayInfoType info : stored) {
                        if (applicationName == null || applicationName.equals(info.getApplicationName())) {
                            result.add(info);
                        }
                    }
                }
            }
            return result;
        }

        public void setTaskDisplayInfo(IWorkflowContext context, String taskNamespace, String revision,
                String partition, List<TaskDisplayInfoType> info) throws WorkflowException {
            check(context);
            synchronized (WorkflowServer.this) {
                displayInfo.put(key(taskNamespace, revision, partition), new ArrayList<TaskDisplayInfoType>(info));
            }
        }
    }
}
