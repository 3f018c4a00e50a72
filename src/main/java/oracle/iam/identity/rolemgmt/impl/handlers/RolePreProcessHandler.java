/*
 * Fills in the derived role attributes of a Role orchestration before it runs, writing into the
 * orchestration's own parameter map. On DELETE it instead revokes every existing grant first,
 * running one RoleUser DELETE orchestration per member. A value already present in the parameters
 * is never overwritten. Bulk orchestrations are refused, compensate does nothing and cancel always
 * declines.
 */
package oracle.iam.identity.rolemgmt.impl.handlers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.utils.EntityOperations;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.spi.PreProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.RelationOrchestration;

/**
 * Does for a Role orchestration of a role request (whose data holds only the role's form
 * attributes) what the role service does around the roles it changes itself: on CREATE it gives
 * the namespace, the unique name and the create and update dates; on MODIFY the unique name of a
 * new name and the update date (values the orchestration already has are kept); on DELETE the
 * role's remaining grants are revoked first, each as a RoleUser DELETE orchestration.
 */
public class RolePreProcessHandler implements PreProcessHandler {

    public void initialize(HashMap<String, String> parameters) {
    }

    public EventResult execute(long processId, long eventId, Orchestration orchestration) {
        if ("DELETE".equals(orchestration.getOperation())) {
            // Revocation runs before the delete goes on, and this path adds nothing to the
            // parameters.
            revokeGrants(orchestration.getTarget().getEntityId());
            return new EventResult();
        }
        HashMap<String, Serializable> params = orchestration.getParameters();
        boolean create = "CREATE".equals(orchestration.getOperation());
        // The snapshot is taken before the namespace is added, so both namespace lookups below see
        // the original values. When no namespace is given, both fall back to
        // DEFAULT_ROLE_NAMESPACE.
        HashMap<String, Object> attrs = new HashMap<String, Object>(params);
        if (create && params.get(RoleManagerConstants.ROLE_NAMESPACE) == null) {
            params.put(RoleManagerConstants.ROLE_NAMESPACE,
                       RoleManagerUtils.getStringValue(RoleManagerUtils.getRoleNamespace(attrs)));
        }
        String name = RoleManagerUtils.getStringValue(params.get(RoleManagerConstants.ROLE_NAME));
        // This runs only when a name is given, so a MODIFY that leaves the name alone gets no
        // unique name. Example: the name Auditors with no namespace gives Auditors, and with a
        // namespace whose text is Finance it gives Finance::Auditors.
        if (name != null && params.get(RoleManagerConstants.ROLE_UNIQUE_NAME) == null) {
            params.put(RoleManagerConstants.ROLE_UNIQUE_NAME,
                       RoleManagerUtils.getRoleNameUnique(name, RoleManagerUtils.getRoleNamespace(attrs)));
        }
        // One timestamp serves both dates, so on CREATE the create and update dates are equal
        // unless one of them was given.
        Date now = new Date();
        if (create && params.get(RoleManagerConstants.ROLE_CREATE_DATE) == null) {
            params.put(RoleManagerConstants.ROLE_CREATE_DATE, now);
        }
        if (params.get(RoleManagerConstants.ROLE_UPDATE_DATE) == null) {
            params.put(RoleManagerConstants.ROLE_UPDATE_DATE, now);
        }
        return new EventResult();
    }

    /**
     * Revokes the role from each user it is granted to, each as a RoleUser DELETE orchestration.
     */
    private static void revokeGrants(String roleKey) {
        try {
            // Reads the role's members relations, with 0 and -1 as the range bounds. Each user key
            // comes from the user participant, as an Entity's ID or otherwise the value's string
            // form.
            for (Relation grant : Platform.getService(EntityManager.class).findRelation(
                     new Entity(RoleManagerConstants.ROLE_ENTITY_NAME, roleKey), "members", null, 0L, -1L, null, null)) {
                Object user = grant.getParticipants().get("user");
                String userKey = user instanceof Entity ? ((Entity) user).getID() : String.valueOf(user);
                RelationOrchestration target = new RelationOrchestration("RoleUser");
                target.addParticipant("role", new ContextAwareString(roleKey));
                target.addParticipant("user", new ContextAwareString(userKey));
                Orchestration revoke = new Orchestration("DELETE", true, target);
                revoke.addParameter(RoleManagerConstants.USER_KEYS_PARAM, new ArrayList<String>(Collections.singletonList(userKey)));
                revoke.addParameter(RoleManagerConstants.ROLE_KEY_PARAM, roleKey);
                EntityOperations.run(revoke, "DELETE of RoleUser " + roleKey + "," + userKey, RoleGrantRevokeException::new);
            }
        } catch (Exception e) {
            // A failure on any member stops the loop and is rethrown as EventFailedException
            // IAM-0080001 with its cause, so members after it keep their grants and the delete
            // does not go on.
            throw new EventFailedException("IAM-0080001", LRB.DEFAULT.getString("IAM-0080001"), null, null, e);
        }
    }

    public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", orchestration.getOperation()),
                                       null, null, null);
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }
}
