/*
 * Works out, for one role or organization, which users its membership rule adds or removes, by
 * comparing the users the rule finds with the members already flagged as rule-based. The
 * relationship type picks the entity type and the relation attribute that carries that flag. The
 * rule comes from the passed entity or else from the stored copy. The result is a
 * RelationshipChanges of user ids. getRuleEngine hands out one shared instance with no fields of
 * its own, and each call fetches the EntityManager service anew, so calls share no state.
 */
package oracle.iam.identity.ruleengine.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.ruleengine.vo.RelationshipChanges;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Evaluates the user membership rules of roles ("RoleUser") and organizations
 * ("OrganizationUser").
 */
public class RuleEngine {

    /**
     * Created when the class loads. The instance has no fields, so sharing it between callers and
     * threads keeps no per-call data.
     */
    private static final RuleEngine RULE_ENGINE = new RuleEngine();

    private static final String USER_ENTITY = "User";

    public static RuleEngine getRuleEngine() {
        return RULE_ENGINE;
    }

    /**
     * The changes the membership rule of the role or organization makes: the users that match the
     * rule and are not yet rule-based members are to be added. With fullRefresh, the rule-based
     * members that no longer match are to be removed as well; otherwise nothing is removed. An
     * entity without a rule matches no users.
     */
    public RelationshipChanges getRelationshipChanges(String relationshipType, Identity entity, boolean fullRefresh)
        throws Exception {
        String entityType;
        String ruleBasedAttribute;
        // Only these two literal types are accepted; any other value, including null, throws
        // before any lookup is made.
        if ("RoleUser".equals(relationshipType)) {
            entityType = RoleManagerConstants.ROLE_ENTITY_NAME;
            ruleBasedAttribute = RoleManagerConstants.ROLE_GRANT_RULE_BASED;
        } else if ("OrganizationUser".equals(relationshipType)) {
            entityType = OrganizationManagerConstants.ORG_ENTITY_NAME;
            ruleBasedAttribute = OrganizationManagerConstants.USER_MBR_ATTRNAME_RULEBASED;
        } else {
            throw new IllegalArgumentException("Unknown relationship type: " + relationshipType);
        }
        EntityManager em = Platform.getService(EntityManager.class);
        String ruleAttribute = SearchRuleUtils.getRuleAttributeName(relationshipType);
        // Only the rule attribute is requested, so stored is used solely for its rule and as the
        // source of the member relations below; when the entity is not stored it is null.
        Entity stored = em.findEntity(entityType, entity.getEntityId(), Collections.singleton(ruleAttribute));

        // A rule set on the passed entity wins over the stored one, so an unsaved rule is
        // evaluated instead of the saved rule.
        Object ruleValue = entity.getAttribute(ruleAttribute);
        if (ruleValue == null && stored != null) {
            ruleValue = stored.getAttribute(ruleAttribute);
        }
        // The value may already be a SearchRule or a string form that SearchRuleUtils parses for
        // User entities.
        SearchRule rule = (ruleValue instanceof SearchRule) ? (SearchRule) ruleValue
                          : SearchRuleUtils.getSearchRule(ruleValue == null ? null : ruleValue.toString(), USER_ENTITY);

        Set<String> matching = new HashSet<String>();
        if (rule != null) {
            String userKey = UserManagerConstants.AttributeName.USER_KEY.getId();
            // Only the user key is fetched; each matching user's id goes into a set, so duplicates
            // collapse.
            for (Entity user : em.findEntities(USER_ENTITY, rule, Collections.singleton(userKey), 0L, -1L, null, null)) {
                matching.add(user.getID());
            }
        }

        Set<String> current = new HashSet<String>();
        // With no stored entity there are no current members, so every matching user lands in
        // toAdd.
        if (stored != null) {
            List<Relation> relations = em.findRelation(stored, OrganizationManagerConstants.MEMBERSHIP_RELATION_TYPE,
                                                       null, 0L, -1L, null, null);
            for (Relation relation : relations) {
                Object ruleBased = relation.getAttribute(ruleBasedAttribute);
                Object member = relation.getParticipants().get(OrganizationManagerConstants.MEMBERSHIP_TARGET_PARTICIPANT);
                // Only relations whose flag reads exactly "1" count, so members added any other
                // way never enter current and are never removed here. Relations without a member
                // participant are skipped.
                if (member != null && ruleBased != null && "1".equals(ruleBased.toString())) {
                    current.add(member instanceof Entity ? ((Entity) member).getID() : member.toString());
                }
            }
        }

        // Example: matching {a, b}, current {b, c} gives toAdd {a}; with fullRefresh toRemove is
        // {c}, without it toRemove stays empty.
        Set<String> toAdd = new HashSet<String>(matching);
        toAdd.removeAll(current);
        Set<String> toRemove = new HashSet<String>();
        if (fullRefresh) {
            toRemove.addAll(current);
            toRemove.removeAll(matching);
        }
        return new RelationshipChanges(toAdd, toRemove);
    }
}
