/*
 * Reads, creates, changes and deletes approval policies through the platform's persistence
 * session, finding each policy by its name alone. Writes go through a unit of work acquired from
 * that session, so nothing reaches the store until its commit. Creation and modification first
 * check that the policy's request model exists in the request repository. Both stamp the stored
 * policy with the current time, and modification compares that stamp against the caller's copy to
 * refuse a stale change.
 */
package oracle.iam.request.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.request.api.ApprovalPolicyService;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.ApprovalPolicySearchCriteria;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * The approval policies of the request models, kept through the persistence session, and the
 * outcome of a request's approval.
 */
public class ApprovalPolicyServiceImpl implements ApprovalPolicyService {

    /**
     * Each call asks the platform for its persistence session; the class keeps no session of its
     * own.
     */
    private static Session session() {
        return Platform.getToplinkSession();
    }

    /**
     * Works on a session or on a unit of work, which is itself a session, so callers that write
     * read working copies through it; gives null when no policy has the name.
     */
    private static ApprovalPolicy read(Session session, String name) {
        return (ApprovalPolicy) session.readObject(ApprovalPolicy.class,
                new ExpressionBuilder().get("policyName").equal(name));
    }

    /** All policies, in model and priority order (the criteria select nothing narrower). */
    @SuppressWarnings("rawtypes")
    public List search(ApprovalPolicySearchCriteria criteria) throws ApprovalPolicyServiceException {
        // Sorts by model name, then priority, so each model's policies sit together: (B,1), (A,2),
        // (A,1) come back as (A,1), (A,2), (B,1).
        ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
        query.addAscendingOrdering("modelName");
        query.addAscendingOrdering("priority");
        return (List) session().executeQuery(query);
    }

    public ApprovalPolicy getApprovalPolicy(String approvalPolicyName) throws ApprovalPolicyServiceException {
        ApprovalPolicy policy = read(session(), approvalPolicyName);
        // Unlike read, a missing name is an error here, so this method never returns null.
        if (policy == null) {
            throw new ApprovalPolicyServiceException("No approval policy " + approvalPolicyName);
        }
        return policy;
    }

    /**
     * Stores a new policy of a known request model under a name no other policy has.
     *
     * @return the key of the stored policy
     */
    public String createApprovalPolicy(ApprovalPolicy approvalPolicy) throws ApprovalPolicyServiceException {
        // A null name is refused before any lookup, and a stored name is refused, keeping names
        // unique for the lookups by name in modify and delete.
        if (approvalPolicy.getPolicyName() == null || read(session(), approvalPolicy.getPolicyName()) != null) {
            throw new ApprovalPolicyServiceException("Approval policy " + approvalPolicy.getPolicyName()
                    + " exists or has no name");
        }
        // Checked before the unit of work is acquired, so a policy of an unknown model leaves
        // nothing registered.
        checkModel(approvalPolicy.getModelName());
        UnitOfWork work = session().acquireUnitOfWork();
        ApprovalPolicy stored = (ApprovalPolicy) work.registerObject(approvalPolicy);
        // The stamp is set on the working copy that registerObject returns, which the commit
        // writes.
        stored.setLastUpdatedTimestamp(new Timestamp(System.currentTimeMillis()));
        work.commit();
        // The key is read back by name after the commit rather than taken from the argument; an ID
        // of 42 is returned as "42".
        return String.valueOf(read(session(), approvalPolicy.getPolicyName()).getId());
    }

    private static void checkModel(String modelName) throws ApprovalPolicyServiceException {
        try {
            // A null model name fails without asking the repository; a repository failure is
            // wrapped the same way.
            if (modelName == null || RequestRepository.getInstance().getRequestModel(modelName) == null) {
                throw new ApprovalPolicyServiceException("No request model " + modelName);
            }
        } catch (RequestServiceException e) {
            throw new ApprovalPolicyServiceException(e);
        }
    }

    /**
     * Changes the stored policy of the same name; refused when it changed since the caller read it.
     */
    public boolean modifyApprovalPolicy(ApprovalPolicy approvalPolicy) throws ApprovalPolicyServiceException,
            StaleDataException {
        checkModel(approvalPolicy.getModelName());
        UnitOfWork work = session().acquireUnitOfWork();
        // Reading through the unit of work gives a working copy whose changes the commit writes.
        ApprovalPolicy stored = read(work, approvalPolicy.getPolicyName());
        if (stored == null) {
            throw new ApprovalPolicyServiceException("No approval policy " + approvalPolicy.getPolicyName());
        }
        // The stale check applies only when both stamps are set and differ: caller stamp 1000
        // against stored 2000 throws, while a caller copy without a stamp skips the check.
        if (approvalPolicy.getLastUpdatedTimestamp() != null && stored.getLastUpdatedTimestamp() != null
                && !approvalPolicy.getLastUpdatedTimestamp().equals(stored.getLastUpdatedTimestamp())) {
            throw new StaleDataException("Approval policy " + approvalPolicy.getPolicyName() + " has changed");
        }
        // Each of these fields takes the caller's value; the name, which found the record, is
        // kept.
        stored.setDescription(approvalPolicy.getDescription());
        stored.setModelName(approvalPolicy.getModelName());
        stored.setPolicyLevel(approvalPolicy.getPolicyLevel());
        stored.setScopeType(approvalPolicy.getScopeType());
        stored.setApprovalScope(approvalPolicy.getApprovalScope());
        stored.setScopeName(approvalPolicy.getScopeName());
        stored.setApprovalProcess(approvalPolicy.getApprovalProcess());
        stored.setPriority(approvalPolicy.getPriority());
        stored.setRuleName(approvalPolicy.getRuleName());
        stored.setRuleCriteria(approvalPolicy.getRuleCriteria());
        stored.setApprovalRules(approvalPolicy.getApprovalRules());
        // A fresh stamp makes every copy read before this change stale for the next modify.
        stored.setLastUpdatedTimestamp(new Timestamp(System.currentTimeMillis()));
        work.commit();
        return true;
    }

    /**
     * The entities whose data approval rules read (ApprovalPolicyManager.RULE_ENTITIES) whose name
     * matches the pattern ('*' as a wildcard) and, when given, is the entity name.
     */
    @SuppressWarnings("rawtypes")
    public List getApprovalRuleEntity(String namePattern, String entityName, boolean populateData)
            throws ApprovalPolicyServiceException {
        // Each '*' becomes '.*', a null pattern matches all, and matches needs the whole name to
        // fit: "Req*" becomes "Req.*", matching Request and Requester but not Beneficiary.
        String regex = namePattern == null ? ".*" : namePattern.replace("*", ".*");
        List<String> entities = new ArrayList<String>();
        for (String entity : ApprovalPolicyManager.RULE_ENTITIES) {
            // A given entityName must equal the entity exactly, so pattern "*" with name
            // "Requester" returns only Requester.
            if (entity.matches(regex) && (entityName == null || entityName.equals(entity))) {
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Deletes the policies, given by name or as policies.
     */
    @SuppressWarnings("rawtypes")
    public boolean deleteApprovalPolicy(List approvalPolicies) throws ApprovalPolicyServiceException {
        // All deletions share one unit of work committed at the end; a missing name throws before
        // the commit, so none of the list is deleted.
        UnitOfWork work = session().acquireUnitOfWork();
        for (Object policy : approvalPolicies) {
            // Any entry that is not an ApprovalPolicy is taken as a name through String.valueOf,
            // so a null entry is looked up as "null".
            String name = policy instanceof ApprovalPolicy ? ((ApprovalPolicy) policy).getPolicyName() : String.valueOf(policy);
            ApprovalPolicy stored = read(work, name);
            if (stored == null) {
                throw new ApprovalPolicyServiceException("No approval policy " + name);
            }
            work.deleteObject(stored);
        }
        work.commit();
        return true;
    }

    /**
     * The outcome (APPROVE or REJECT) of the pending approval of the request with the ID.
     */
    public void updateApprovalResult(String targetID, String result) throws Exception {
        // Delegates to the request engine's completeApproval; whatever it throws propagates
        // unchanged.
        RequestEngine.getfeatureEngine().completeApproval(targetID, result);
    }

    /** The data sets that the request models name. */
    @SuppressWarnings("rawtypes")
    public List getDatasetNames(String s) throws ApprovalPolicyServiceException {
        List<String> names = new ArrayList<String>();
        try {
            RequestRepository repository = RequestRepository.getInstance();
            for (String model : repository.getAllModelNames()) {
                // A non-null s keeps only the model of that exact name; null walks every model.
                if (s != null && !s.equals(model)) {
                    continue;
                }
                String name = repository.getRequestDataSetName(model, null, null);
                // Names are kept once each in first-seen order and null names are skipped: models
                // A and B both naming data set D give [D].
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        } catch (RequestServiceException e) {
            // Repository failures are logged before being wrapped for the caller.
            RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new ApprovalPolicyServiceException(e);
        }
        return names;
    }

    /** The policies of the request model, in priority order. */
    @SuppressWarnings("rawtypes")
    public List getApprovalPolicies(String s) throws ApprovalPolicyServiceException {
        ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
        query.setSelectionCriteria(new ExpressionBuilder().get("modelName").equal(s));
        // Ascending priority is the order in which ApprovalPolicyManager lets the first matching
        // policy win.
        query.addAscendingOrdering("priority");
        return (List) session().executeQuery(query);
    }
}
