package oracle.iam.request.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.ValueObject;
import oracle.iam.policyengine.vo.conditions.AbstractCondition;
import oracle.iam.request.approval.ApprovalMethodology;
import oracle.iam.request.approval.metadata.ApprovalEvaluationData;
import oracle.iam.request.approval.vo.ApprovalRule;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.MethodologyParam;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalData;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.BasicRequest;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestConstants;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Chooses the approval process among the approval policies that apply to a request.
 */
public class ApprovalPolicyManager {

    /**
     * Returned when no policy yields an approval process.
     */
    public static final String NO_MATCH_FOUND = "_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND";

    /** The entities of a request whose data the approval rules read, as the first part of a path. */
    public static final String[] RULE_ENTITIES = { "Request", "Requester", "Beneficiary" };

    /**
     * Created eagerly; the class keeps no per-call state, so one instance serves all callers.
     */
    private static final ApprovalPolicyManager INSTANCE = new ApprovalPolicyManager();

    private ApprovalPolicyManager() {
    }

    public static ApprovalPolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * The policies come in priority order; the first one whose rules hold for the request's data
     * wins, as the policy engine evaluates conditions. A policy without rules always holds.
     *
     * @return the approval process of the winning policy (null, AUTO_APPROVAL, when it approves at
     *         once), or NO_MATCH_FOUND
     * @throws ApprovalPolicyServiceException when the rules of a policy cannot be read or evaluated
     */
    public String getApprovalProcess(List<ApprovalPolicy> policies, ApprovalEvaluationData data)
            throws ApprovalPolicyServiceException {
        // Built once, and only when a policy with conditions is reached. A list whose first policy
        // has no conditions never reads user attributes.
        ValueObject input = null;
        for (ApprovalPolicy policy : policies) {
            if (policy.getApprovalRules() != null) {
                ApprovalRule rule = policy.getApprovalRule();
                // A rule with no conditions makes its policy match at once, like a policy without
                // rules.
                if (!rule.getCondition().isEmpty()) {
                    if (input == null) {
                        input = evaluationInput(data);
                    }
                    if (!holds(policy, rule, input)) {
                        continue;
                    }
                }
            }
            // The first match ends the search even when its process is null, which the caller
            // tells apart from NO_MATCH_FOUND.
            return policy.getApprovalProcess();
        }
        return NO_MATCH_FOUND;
    }

    /**
     * The conditions of the rule, joined with AND (the policy's rule criteria "All") or OR ("Any"),
     * evaluated on the input by the policy engine's conditions.
     */
    private static boolean holds(ApprovalPolicy policy, ApprovalRule rule, ValueObject input)
            throws ApprovalPolicyServiceException {
        // Any criteria but "Any", in any letter case and including null, joins the conditions with
        // AND.
        SearchCriteria.Operator join = "Any".equalsIgnoreCase(policy.getRuleCriteria()) ? SearchCriteria.Operator.OR
                : SearchCriteria.Operator.AND;
        Condition condition = null;
        try {
            for (ApprovalRule.RuleCondition ruleCondition : rule.getCondition()) {
                // valueOf throws on an operator name that is not a SearchCriteria.Operator
                // constant; the catch below turns that into this policy's error.
                Condition next = new Condition(ruleCondition.getAttribute(), ruleCondition.getValue(),
                        SearchCriteria.Operator.valueOf(ruleCondition.getOperator()));
                // Conditions nest to the left with one join throughout: c1, c2, c3 become ((c1
                // join c2) join c3).
                condition = condition == null ? next : new Condition(condition, next, join);
            }
            return AbstractCondition.newCondition(condition, policy.getPolicyName())
                    .isTrue(input, new HashMap<String, Object>(), false, false);
        } catch (RuntimeException e) {
            // Runtime failures are wrapped with the policy name, so a bad rule can be traced to
            // its policy.
            throw new ApprovalPolicyServiceException("Cannot evaluate the rules of approval policy "
                    + policy.getPolicyName(), e);
        }
    }

    /**
     * The request's data the rules read: "Request" (its model name, justification and requester
     * key), "Requester" and "Beneficiary" (the first one's) with their user attributes.
     */
    private static ValueObject evaluationInput(ApprovalEvaluationData data) throws ApprovalPolicyServiceException {
        ValueObject input = new ValueObject();
        try {
            Request request = data.getRequestData();
            ValueObject requestValues = new ValueObject();
            // These names are the second part of a rule's path under "Request".
            requestValues.add("Model Name", request.getRequestModelName());
            requestValues.add("Justification", request.getJustification());
            requestValues.add("Requester Key", request.getRequesterKey());
            // Request is always present. Requester and Beneficiary are present only when their
            // keys exist, so otherwise rules on them see no data.
            input.add(RULE_ENTITIES[0], requestValues);
            if (request.getRequesterKey() != null) {
                input.add(RULE_ENTITIES[1], userValues(data, request.getRequesterKey()));
            }
            if (request.getBeneficiaries() != null && !request.getBeneficiaries().isEmpty()) {
                // Only the first beneficiary counts; rules see nothing of the others.
                input.add(RULE_ENTITIES[2], userValues(data, request.getBeneficiaries().get(0).getBeneficiaryKey()));
            }
        } catch (ApprovalServiceException e) {
            throw new ApprovalPolicyServiceException(e);
        }
        return input;
    }

    private static ValueObject userValues(ApprovalEvaluationData data, String userKey) throws ApprovalServiceException {
        ValueObject values = new ValueObject();
        Map<String, Object> attributes = data.getUserAttributes(userKey);
        // No attributes for the key gives an entity with no values rather than a missing entity.
        if (attributes != null) {
            for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
                values.add(attribute.getKey(), attribute.getValue());
            }
        }
        return values;
    }

    /**
     * The approval process of a request: the one of the model's request-level approval policies,
     * else the one its model's (operation-level) approval methodology picks, else the default
     * request approval composite of the configuration. The methodology is given the model's
     * methodology parameters, the request key ("reqKey") and the key of the request's target
     * entity, under the names the application instance methodology reads it by
     * ("ApplicationInstanceKey", and "AccountKey" for the account status changes).
     *
     * @return the process, or NO_MATCH_FOUND when none applies
     */
    @SuppressWarnings("unchecked")
    public String getRequestApprovalProcess(long reqKey) throws RequestServiceException {
        RequestRepository repository = RequestRepository.getInstance();
        Request request = repository.getRequest(reqKey);
        RequestModel model = repository.getRequestModel(request.getRequestModelName());
        try {
            ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
            ExpressionBuilder builder = new ExpressionBuilder();
            // Only the model's request-level policies, in ascending priority, since
            // getApprovalProcess takes the first that holds.
            query.setSelectionCriteria(builder.get("modelName").equal(request.getRequestModelName())
                    .and(builder.get("policyLevel").equal(ApprovalPolicy.REQUEST_APPROVAL)));
            query.addAscendingOrdering("priority");
            List<ApprovalPolicy> policies = (List<ApprovalPolicy>) Platform.getToplinkSession().executeQuery(query);
            String process = NO_MATCH_FOUND;
            // With no policies, the request's data is never read.
            if (!policies.isEmpty()) {
                ApprovalEvaluationData data = new ApprovalEvaluationData();
                data.setRequest(request);
                process = getApprovalProcess(policies, data);
            }
            // Runs only when no policy matched. A matching policy with a null process (auto
            // approval) is kept and skips the methodology.
            if (NO_MATCH_FOUND.equals(process) && model != null && model.getApproval() != null
                    && model.getApproval().getMethodology() != null) {
                HashMap<String, String> variables = new HashMap<String, String>();
                String entityKey = targetEntityKey(request);
                if (entityKey != null) {
                    // The same key goes in under both names, for the methodology to read either.
                    variables.put(RequestConstants.APPLICATION_INSTANCE_KEY, entityKey);
                    variables.put("AccountKey", entityKey);
                }
                // Parameters go in after the entity key, so a parameter with one of those names
                // replaces it; reqKey goes in last and always wins.
                for (MethodologyParam param : model.getApproval().getMethodologyParam()) {
                    variables.put(param.getName(), param.getValue());
                }
                variables.put("reqKey", String.valueOf(reqKey));
                ApprovalMethodology methodology = (ApprovalMethodology) PluginFramework.getPluginRegistry()
                        .getPluginInstance(ApprovalMethodology.class.getName(), model.getApproval().getMethodology());
                // The methodology's answer is returned as it is, without the default composite
                // below.
                return methodology.getApprovalProcess(variables);
            }
            if (NO_MATCH_FOUND.equals(process)) {
                String composite = Platform.getConfiguration().getBPELConfig().getDefaultRequestApprovalComposite();
                // A null or empty default leaves NO_MATCH_FOUND.
                if (composite != null && composite.length() > 0) {
                    process = composite;
                }
            }
            return process;
        } catch (PluginException e) {
            // Each failure is logged once here and rethrown wrapped as the service's exception.
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        } catch (ApprovalServiceException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        } catch (ApprovalPolicyServiceException e) {
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new RequestServiceException(e);
        }
    }

    /**
     * The key of the first target entity of the request's first beneficiary, or of its first
     * target entity; null when it has none.
     */
    private static String targetEntityKey(Request request) {
        // A target of the first beneficiary wins over the request's own targets.
        if (request.getBeneficiaries() != null && !request.getBeneficiaries().isEmpty()
                && request.getBeneficiaries().get(0).getTargetEntities() != null
                && !request.getBeneficiaries().get(0).getTargetEntities().isEmpty()) {
            return request.getBeneficiaries().get(0).getTargetEntities().get(0).getEntityKey();
        }
        if (request.getTargetEntities() != null && !request.getTargetEntities().isEmpty()) {
            return request.getTargetEntities().get(0).getEntityKey();
        }
        return null;
    }

    /**
     * Starts the approval process of the request through the workflow provider and keeps its
     * instance with the request as a pending approval.
     */
    public void initiateApproval(long reqKey, String approvalProcess) throws RequestServiceException {
        Request request = RequestRepository.getInstance().getRequest(reqKey);
        String instance;
        try {
            // The payload carries only the request ID. On failure the exception is thrown before
            // anything is stored.
            instance = new BPELProvider().initiate("<request-id>" + request.getRequestID() + "</request-id>",
                    approvalProcess, null, null, request.getRequestID());
        } catch (IAMWorkflowException e) {
            Serializable[] params = { String.valueOf(reqKey), e.getMessage() };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
            throw new RequestServiceException(e);
        }
        Session session = Platform.getToplinkSession();
        UnitOfWork work = session.acquireUnitOfWork();
        // Read through the unit of work so the approval added to it is written at commit.
        BasicRequest stored = (BasicRequest) work.readObject(BasicRequest.class,
                new ExpressionBuilder().get("reqKey").equal(reqKey));
        // The new approval is registered and linked both ways before the single commit, so both
        // sides are written together.
        ApprovalData approval = (ApprovalData) work.registerObject(new ApprovalData());
        approval.setApprovalInstanceID(instance);
        approval.setStatus(RequestEngine.APPROVAL_PENDING);
        approval.setRequest(stored);
        stored.addApprovalData(approval);
        work.commit();
    }
}
