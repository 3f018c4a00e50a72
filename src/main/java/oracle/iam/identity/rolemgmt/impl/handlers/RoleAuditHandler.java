/*
 * Turns role orchestrations into audit events and writes them through the audit event service.
 * events builds the list from the operation, the target and one role's parameters, and log writes
 * it, so a single orchestration and each role of a bulk one take the same path. Relation targets
 * take their keys from the participants. Plain role targets give one event for the operation, plus
 * a rule event when the membership rule is among the parameters. Writing stops at the first
 * failure, which becomes an EventFailedException.
 */
package oracle.iam.identity.rolemgmt.impl.handlers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.auditevent.api.AuditEventManager;
import oracle.iam.auditevent.vo.AuditConstants;
import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.utils.AuditUtils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.AuditHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.kernel.vo.RelationOrchestration;

/**
 * Keeps the history of a role as audit events (AuditEventManager, entity type "Role", the role's
 * key as the entity id), which RoleManager.searchRoleHistory reads: a Role CREATE, MODIFY or
 * DELETE as that action with the values given; a change of the user membership rule also as
 * CREATE_RULE, MODIFY_RULE or DELETE_RULE; a grant (RoleUser) as ADD, UPDATE or REMOVE to the
 * user (to-entity type "User"); a hierarchy change (RoleRole) as ADD or REMOVE on both roles, each
 * to the other (to-entity type "Role"). The actor is the signed-in user.
 */
public class RoleAuditHandler implements AuditHandler {

    private static final String ROLE = RoleManagerConstants.ROLE_ENTITY_NAME;

    public void initialize(HashMap<String, String> parameters) {
    }

    public void audit(long processId, long eventId, Orchestration orchestration) {
        // getEntityId is read for relation targets too, but events ignores the role key there and
        // uses the participants.
        log(events(orchestration.getOperation(), orchestration.getTarget(), orchestration.getTarget().getEntityId(),
                   orchestration.getParameters()));
    }

    /** Each role of a bulk orchestration with its own parameters. */
    public void audit(long processId, long eventId, BulkOrchestration orchestration) {
        // Keys and parameter maps are paired by index. A role without its own map, because none
        // were given or there are fewer maps than keys, is audited with an empty map, so its name
        // must be looked up.
        String[] roleKeys = orchestration.getTarget().getAllEntityId();
        HashMap<String, Serializable>[] params = orchestration.getBulkParameters();
        List<AuditEvent> events = new ArrayList<AuditEvent>();
        for (int i = 0; i < roleKeys.length; i++) {
            events.addAll(events(orchestration.getOperation(), orchestration.getTarget(), roleKeys[i],
                                 params != null && i < params.length ? params[i] : new HashMap<String, Serializable>()));
        }
        // The events of all roles are collected before any is written, so a failure while building
        // one role's events writes none.
        log(events);
    }

    private static List<AuditEvent> events(String operation, OrchestrationTarget orchestrationTarget, String roleKey,
                                           HashMap<String, Serializable> params) {
        List<AuditEvent> events = new ArrayList<AuditEvent>();
        if (orchestrationTarget instanceof RelationOrchestration) {
            RelationOrchestration target = (RelationOrchestration) orchestrationTarget;
            // The kernel operation is translated to an audit action through
            // AuditUtils.relationOperationMap, and both relation branches use that action.
            String action = AuditUtils.relationOperationMap.get(operation);
            if ("RoleUser".equals(target.getRelationType())) {
                String grantRoleKey = participant(target, "role");
                String userKey = participant(target, "user");
                AuditEvent event = event(action, grantRoleKey, params);
                event.setToEntityType(AuditUtils.EntityType.USER.getName());
                event.setToEntityId(userKey);
                event.setToEntityName(AuditUtils.getEntityName(userKey, AuditUtils.EntityType.USER));
                events.add(event);
            } else {
                // Any relation type other than RoleUser is taken as the hierarchy and gives two
                // events: one on the parent pointing at the child and one on the child pointing at
                // the parent, so the change shows in the history of both roles.
                String parent = participant(target, RoleManagerConstants.ROLEROLE_RELATIONSHIP_PARENT);
                String child = participant(target, RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILD);
                events.add(related(action, parent, child, params));
                events.add(related(action, child, parent, params));
            }
        } else {
            events.add(event(operation, roleKey, params));
            String rule = RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE;
            // There is no rule event on DELETE. Example: a MODIFY whose rule text is empty or null
            // gives DELETE_RULE, a CREATE with a rule gives CREATE_RULE, and any other operation
            // with a rule gives MODIFY_RULE.
            if (params.containsKey(rule) && !"DELETE".equals(operation)) {
                String value = RoleManagerUtils.getStringValue(params.get(rule));
                String ruleAction = value == null || value.length() == 0
                    ? AuditConstants.AuditEventActions.DELETE_RULE.name()
                    : "CREATE".equals(operation) ? AuditConstants.AuditEventActions.CREATE_RULE.name()
                    : AuditConstants.AuditEventActions.MODIFY_RULE.name();
                // The rule event carries only the rule value, with no role name, so event looks
                // the name up by key.
                HashMap<String, Serializable> ruleValue = new HashMap<String, Serializable>();
                ruleValue.put(rule, value);
                events.add(event(ruleAction, roleKey, ruleValue));
            }
        }
        return events;
    }

    private static void log(List<AuditEvent> events) {
        AuditEventManager auditEvents = Platform.getService(AuditEventManager.class);
        try {
            for (AuditEvent event : events) {
                auditEvents.log(event);
            }
        } catch (Exception e) {
            // Events written before the failing one stay written here; the rest are skipped.
            throw new EventFailedException(e.getMessage(), e);
        }
    }

    private static AuditEvent related(String action, String roleKey, String otherRoleKey, Map<String, Serializable> params) {
        AuditEvent event = event(action, roleKey, params);
        event.setToEntityType(ROLE);
        event.setToEntityId(otherRoleKey);
        event.setToEntityName(AuditUtils.getEntityName(otherRoleKey, AuditUtils.EntityType.ROLE));
        return event;
    }

    /** An event of the action on the role, with the values given (keys resolved to names). */
    private static AuditEvent event(String action, String roleKey, Map<String, Serializable> params) {
        AuditEvent event = new AuditEvent();
        event.setEventAction(action);
        event.setContainedEntityType(ROLE);
        event.setContainedEntityId(roleKey);
        // A name in the parameters wins; otherwise it is looked up by key. On DELETE there is no
        // lookup, so the name stays null unless the parameters give one.
        String name = RoleManagerUtils.getStringValue(params.get(RoleManagerConstants.ROLE_NAME));
        if (name == null && !"DELETE".equals(action)) {
            name = AuditUtils.getEntityName(roleKey, AuditUtils.EntityType.ROLE);
        }
        event.setContainedEntityName(name);
        event.setEventActorId(ContextManager.getLoggedInUserId());
        event.setEventActorName(ContextManager.getOIMUser());
        // The parameters are copied into a new map before AuditUtils.getStateMap builds the added
        // values from them.
        event.setEventValuesAdded(AuditUtils.getStateMap(new HashMap<String, Object>(params)));
        return event;
    }

    private static String participant(RelationOrchestration target, String name) {
        return String.valueOf(target.getParticipants().get(name).getObjectValue());
    }
}
