package oracle.iam.requestactions.eventhandlers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.impl.RelationDefaultActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.RelationOrchestration;

/**
 * The action of a RoleUser CREATE (grant) or DELETE (revoke). The role plug-in of the requests
 * (RoleAssignPlugin) orchestrates the grant as an entity, with the role's key in "roleKey" and the
 * users' in "userKeys": each user's grant is written as the RoleUser relation of the role
 * (participant "role") and the user ("user"), the orchestration's parameters its attributes. A
 * RoleUser relation orchestration (the role service's) is written as the kernel writes relations.
 */
public class RoleUserActionHandler implements ActionHandler {

    private static final String ROLE_USER = "RoleUser";

    private final RelationDefaultActionHandler relationAction = new RelationDefaultActionHandler();

    @SuppressWarnings("unchecked")
    public Serializable execute(long processId, long eventId, Orchestration orchestration) {
        // Relation orchestrations, which are not entity ones, go straight to the kernel's default
        // relation handler.
        if (!(orchestration.getTarget() instanceof EntityOrchestration)) {
            return relationAction.execute(processId, eventId, orchestration);
        }
        HashMap<String, Serializable> params = orchestration.getParameters();
        String roleKey = (String) params.get(RoleManagerConstants.ROLE_KEY_PARAM);
        // One RoleUser relation write per user key. An empty list writes nothing and still returns
        // the role key. A missing list throws NullPointerException.
        for (String userKey : (List<String>) params.get(RoleManagerConstants.USER_KEYS_PARAM)) {
            RelationOrchestration target = new RelationOrchestration(ROLE_USER);
            target.addParticipant("role", new ContextAwareString(roleKey));
            target.addParticipant("user", new ContextAwareString(userKey));
            // The original operation is kept, so CREATE grants and DELETE revokes.
            Orchestration grant = new Orchestration(orchestration.getOperation(), true, target);
            // Every parameter, including the role key and the user key list, becomes an attribute
            // of each relation.
            grant.setParameter(params);
            relationAction.execute(processId, eventId, grant);
        }
        // Only the role key is returned; the results of the individual writes are dropped.
        return roleKey;
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Bulk orchestrations are passed to the relation handler unchanged.
        return relationAction.execute(processId, eventId, orchestration);
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    public void initialize(HashMap<String, String> parameters) {
    }
}
