/*
 * Turns a single relation orchestration into one entity-manager call. The object values of the two
 * participants become one-element left and right id lists, and the operation picks adding or
 * deleting the relation. Bulk orchestrations are refused with the unsupported-operation message.
 */
package oracle.iam.platform.kernel.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.RelationOrchestration;

/**
 * Default action of a relation orchestration: CREATE adds, DELETE removes the relation between
 * its two participants (taken in the order of their names), through the entity manager.
 */
public class RelationDefaultActionHandler extends DefaultActionHandler {

    @Override
    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        RelationOrchestration target = (RelationOrchestration) orchestration.getTarget();
        HashMap<String, ContextAware> participants = target.getParticipants();
        List<String> names = new ArrayList<String>(participants.keySet());
        // Sorting the names fixes which participant comes first, whatever the map's order: with
        // names "role" and "user", "role" gives the first list and "user" the second.
        Collections.sort(names);
        // Zero, one, or three or more participants fail the event before the entity manager is
        // reached.
        if (names.size() != 2) {
            throw new EventFailedException("Relation " + target.getRelationType() + " needs two participants, has "
                                           + names);
        }
        // String.valueOf turns a null object value into the text "null" instead of throwing.
        List<String> first = Collections.singletonList(String.valueOf(participants.get(names.get(0)).getObjectValue()));
        List<String> second = Collections.singletonList(String.valueOf(participants.get(names.get(1)).getObjectValue()));
        EntityManager entityMgr = Platform.getService(EntityManager.class);
        if ("CREATE".equals(operation)) {
            List<Map<String, Object>> attrs = new ArrayList<Map<String, Object>>();
            // The parameters become the attribute map of the single relation being added.
            attrs.add(params);
            entityMgr.addRelations(target.getRelationType(), first, second, attrs);
        } else if ("DELETE".equals(operation)) {
            // Deletion passes a single current Date alongside the pair.
            entityMgr.deleteRelations(target.getRelationType(), first, second,
                                      Collections.singletonList(new Date()));
        } else {
            // Any other operation fails with message IAM-0080015 filled with the operation name.
            // The comparison is case-sensitive, so "create" also fails.
            throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", operation), null, null,
                                           null);
        }
        // Both supported operations return null here.
        return null;
    }

    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Every bulk orchestration fails, and the message names the operation with a "BULK "
        // prefix, such as "BULK CREATE".
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", "BULK "
                                       + orchestration.getOperation()), null, null, null);
    }
}
