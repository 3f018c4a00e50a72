/*
 * Writes or removes one role-hierarchy relation through the entity manager and returns null. The
 * two role keys come from the orchestration's named participants, not from the entity id. Only
 * CREATE and DELETE are accepted; other operations and every bulk orchestration fail with
 * IAM-0080015.
 */
package oracle.iam.identity.rolemgmt.impl.handlers;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.impl.DefaultActionHandler;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.RelationOrchestration;

/**
 * The action of the RoleRole relation (role hierarchies): CREATE adds the parent ("parent"
 * participant) and child ("child") with the orchestration's parameters as the relation's
 * attributes, DELETE removes them. The parent is kept first (GPG.UGP_KEY), whatever the names of
 * the participants sort to.
 */
public class RoleRoleActionHandler extends DefaultActionHandler {

    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        RelationOrchestration target = (RelationOrchestration) orchestration.getTarget();
        List<String> parent = participant(target, RoleManagerConstants.ROLEROLE_RELATIONSHIP_PARENT);
        List<String> child = participant(target, RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILD);
        EntityManager entityMgr = Platform.getService(EntityManager.class);
        if ("CREATE".equals(operation)) {
            // The orchestration's parameter map is passed unchanged as the relation's attribute
            // map.
            entityMgr.addRelations(target.getRelationType(), parent, child, Collections.<Map<String, Object>>singletonList(params));
        } else if ("DELETE".equals(operation)) {
            // The current time is passed with the pair, as PendingRoleUserActionHandler does for
            // its deletes.
            entityMgr.deleteRelations(target.getRelationType(), parent, child, Collections.singletonList(new Date()));
        } else {
            throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", operation), null, null, null);
        }
        return null;
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", orchestration.getOperation()),
                                       null, null, null);
    }

    /**
     * Each participant becomes a one-element list of its value's string form, the shape
     * addRelations and deleteRelations take. String.valueOf turns a null value into "null" instead
     * of failing.
     */
    private static List<String> participant(RelationOrchestration target, String role) {
        return Collections.singletonList(String.valueOf(target.getParticipants().get(role).getObjectValue()));
    }
}
