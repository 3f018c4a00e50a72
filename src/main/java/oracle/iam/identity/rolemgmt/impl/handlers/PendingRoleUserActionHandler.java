/*
 * Carries out dated role grants for a list of users. Each key in userKeys is handled in turn, with
 * its own timestamp, by writing, rewriting or deleting one RoleUser relation between the role and
 * that user through the entity manager. A modify reads the user's current grant attributes through
 * grant, deletes the relation, then adds it back with those attributes overlaid by any new dates,
 * so no relation is edited in place. Bulk orchestrations are refused.
 */
package oracle.iam.identity.rolemgmt.impl.handlers;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.impl.DefaultActionHandler;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * The action of the PendingRoleUser orchestrations (the role-assignment plug-in's dated grants and
 * grant changes): a pending grant is a grant of the RoleUser relation whose start date is still
 * to come. CREATE grants the role ("roleKey") to the users ("userKeys") with the given start and
 * end dates, MODIFY gives their grants the new dates (the grant must be there), DELETE removes the
 * grants.
 */
public class PendingRoleUserActionHandler extends DefaultActionHandler {

    private static final String ROLE_USER = "RoleUser";

    private static final String[] DATES = { RoleManagerConstants.ROLE_GRANT_START_DATE, RoleManagerConstants.ROLE_GRANT_END_DATE };

    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        // The role key passes through String.valueOf and is also the return value; the one-element
        // role list is built once and reused for every user.
        String roleKey = String.valueOf(params.get("roleKey"));
        List<String> role = Collections.singletonList(roleKey);
        EntityManager entityMgr = Platform.getService(EntityManager.class);
        for (Object userKey : (Collection<?>) params.get("userKeys")) {
            List<String> user = Collections.singletonList(String.valueOf(userKey));
            Date now = new Date();
            Map<String, Object> attrs = new HashMap<String, Object>();
            if ("CREATE".equals(operation)) {
                attrs.put(RoleManagerConstants.ROLE_GRANT_CREATE_DATE, now);
            } else if ("MODIFY".equals(operation)) {
                // The existing grant's attributes are copied first, so values not given again
                // survive the delete and re-add. When the user has no such grant, grant throws
                // NoSuchRoleGrantException before anything is deleted.
                attrs.putAll(grant(entityMgr, roleKey, user.get(0)));
                entityMgr.deleteRelations(ROLE_USER, role, user, Collections.singletonList(now));
            } else if ("DELETE".equals(operation)) {
                // Deleting ends here: continue skips the date copy and addRelations below, so
                // nothing is added back.
                entityMgr.deleteRelations(ROLE_USER, role, user, Collections.singletonList(now));
                continue;
            } else {
                // The operation is checked inside the loop, so with an empty userKeys collection
                // any operation returns roleKey without reaching this throw.
                throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", operation), null, null, null);
            }
            for (String date : DATES) {
                // This tests containsKey, not for null, so a date passed as null is still copied
                // and, on MODIFY, replaces the old date taken from the grant.
                if (params.containsKey(date)) {
                    attrs.put(date, params.get(date));
                }
            }
            attrs.put(RoleManagerConstants.ROLE_GRANT_UPDATE_DATE, now);
            entityMgr.addRelations(ROLE_USER, role, user, Collections.singletonList(attrs));
        }
        return roleKey;
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", orchestration.getOperation()),
                                       null, null, null);
    }

    /**
     * The attributes of the user's grant of the role.
     */
    private static Map<String, Object> grant(EntityManager entityMgr, String roleKey, String userKey) throws Exception {
        // Walks the user's grants relations, with 0 and -1 passed as the range bounds, and returns
        // the attributes of the first relation whose role participant matches. An Entity
        // participant is compared by its ID, and any other value by its string form.
        for (Relation relation : entityMgr.findRelation(new Entity("User", userKey), "grants", null, 0L, -1L, null, null)) {
            Object role = relation.getParticipants().get("role");
            if (roleKey.equals(role instanceof Entity ? ((Entity) role).getID() : String.valueOf(role))) {
                return relation.getAttributes();
            }
        }
        throw new NoSuchRoleGrantException("Role " + roleKey + " is not granted to user " + userKey);
    }
}
