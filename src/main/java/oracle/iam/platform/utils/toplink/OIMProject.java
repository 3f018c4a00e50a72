/*
 * Builds the whole EclipseLink object-relational mapping for the session in the constructor. Each
 * mapX method registers descriptors through the map helpers, which take attribute-to-column pairs,
 * key counts and sequences, and then links descriptors with one-to-one, one-to-many and
 * many-to-many mappings. Relations find their target through getMapped, which searches only
 * descriptors already added, so a target class must be mapped before any relation to it. A class
 * that cannot be loaded is logged and skipped, and so is every relation touching it. After
 * everything is mapped, booleansAsNumbers makes a last pass that stores boolean attributes without
 * a converter as integers.
 */
package oracle.iam.platform.utils.toplink;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.descriptors.DescriptorEventAdapter;
import org.eclipse.persistence.descriptors.RelationalDescriptor;
import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.mappings.AggregateObjectMapping;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.mappings.DirectToFieldMapping;
import org.eclipse.persistence.mappings.ManyToManyMapping;
import org.eclipse.persistence.mappings.OneToManyMapping;
import org.eclipse.persistence.mappings.OneToOneMapping;
import org.eclipse.persistence.mappings.UnidirectionalOneToManyMapping;
import org.eclipse.persistence.mappings.converters.EnumTypeConverter;
import org.eclipse.persistence.mappings.converters.SerializedObjectConverter;
import org.eclipse.persistence.queries.ObjectLevelReadQuery;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Project;

/**
 * The mapping of the EclipseLink session "oim" (META-INF/oim-sessions.xml): the objects read and
 * written through Platform.getToplinkSession(), each mapped attribute by attribute to a column of
 * its table in db/schema.sql.
 */
public class OIMProject extends Project {

    private static final long serialVersionUID = 1L;

    /**
     * Used only by newDescriptor, to report classes that are left out of the mapping.
     */
    private static final Logger LOGGER = Logger.getLogger(OIMProject.class.getName());

    /**
     * Each mapX call adds its descriptors to the project immediately, so this order decides which
     * targets later relations can find. In this list no method relates to a class that a later
     * method maps.
     */
    public OIMProject() {
        setName("oim");
        mapJobHistory();
        mapPasswords();
        mapSystemProperties();
        mapRules();
        mapNotifications();
        mapWorkflows();
        mapCallbacks();
        mapAdminRoles();
        mapApprovalPolicies();
        mapContexts();
        mapReconciliation();
        mapRequests();
        // Must stay last: it visits only descriptors already added and skips mappings that already
        // carry a converter, so a descriptor or converter added after this call would keep storing
        // booleans as booleans.
        booleansAsNumbers();
    }

    /**
     * The scheduler's record of each job run.
     */
    private void mapJobHistory() {
        // With the default of one key, ID is both the primary key and the column filled from
        // JOB_HISTORY_SEQ; every other pair becomes a plain direct mapping.
        map("oracle.iam.scheduler.vo.JobHistory", "JOB_HISTORY", "JOB_HISTORY_SEQ",
            "id", "ID",
            "jobName", "JOB_NAME",
            "status", "STATUS",
            "infotype", "INFOTYPE",
            "jobStartTime", "JOB_START_TIME",
            "jobEndTime", "JOB_END_TIME",
            "errorData", "ERROR_DATA");
    }

    /**
     * Password policies (their settings stored in the policy row), their assignments to
     * resources, and the users' password history.
     */
    private void mapPasswords() {
        // Only the policy row's own five attributes are mapped here. PWR_KEY is the key filled
        // from PWR_SEQ, and the remaining PWR_ columns are reached through the aggregate below.
        RelationalDescriptor policy = map("oracle.iam.passwordmgmt.vo.OimPasswordPolicy", "PWR", "PWR_SEQ",
            "id", "PWR_KEY",
            "create", "PWR_CREATE",
            "createBy", "PWR_CREATEBY",
            "update", "PWR_UPDATE",
            "updateBy", "PWR_UPDATEBY");
        // Registered as an aggregate with no table or key of its own, so these columns are read
        // from and written to the PWR row of the policy that holds the details; its id also reads
        // PWR_KEY.
        RelationalDescriptor policyInfo = aggregate("oracle.idm.common.ipf.api.vo.PasswordPolicyInfo",
            "id", "PWR_KEY",
            "name", "PWR_NAME",
            "desc", "PWR_DESC",
            "minLength", "PWR_MIN_LENGTH",
            "maxLength", "PWR_MAX_LENGTH",
            "minAlphabets", "PWR_MIN_ALPHA",
            "minNumerals", "PWR_MIN_NUMBER",
            "minAlphaNumerals", "PWR_MIN_ALPHANUM",
            "minSpecialChars", "PWR_MIN_SPECIALCHAR",
            "maxSpecialChars", "PWR_MAX_SPECIALCHAR",
            "maxRepeatedChars", "PWR_MAX_REPEATED",
            "minUniqueChars", "PWR_MIN_UNIQUE",
            "minUpperCase", "PWR_MIN_UPPERCASE",
            "minLowerCase", "PWR_MIN_LOWERCASE",
            "minUnicodeChars", "PWR_MIN_UNICODE",
            "maxUnicodeChars", "PWR_MAX_UNICODE",
            "passwordExpiresAfterInDays", "PWR_EXPIRES_AFTER",
            "passwordWarningAfterInDays", "PWR_WARN_AFTER",
            "minPasswordAgeInDays", "PWR_MIN_AGE",
            "numPasswordsInHistory", "PWR_HISTORY_SIZE",
            "requiredChars", "PWR_REQD_CHARS",
            "disallowedChars", "PWR_INVALID_CHARS",
            "allowedChars", "PWR_VALID_CHARS",
            "disallowedSubstrings", "PWR_INVALID_STRINGS",
            "startsWithAlphabet", "PWR_STARTS_WITH_CHAR",
            "userIdDisallowed", "PWR_DISALLOW_USERID",
            "firstNameDisallowed", "PWR_DISALLOW_FNAME",
            "lastNameDisallowed", "PWR_DISALLOW_LNAME",
            "complexPolicy", "PWR_COMPLEX",
            "dictionaryLocation", "PWR_DICTIONARY_LOCATION",
            "dictionaryDelimiter", "PWR_DICTIONARY_DELIMITER",
            "lockoutDuration", "PWR_LOCKOUT_DURATION",
            "maxIncorrectAttempts", "PWR_MAX_INCORRECT_ATTEMPTS",
            "chEnabled", "PWR_CH_ENABLED",
            "chSource", "PWR_CH_SOURCE",
            "chDefaultQuestions", "PWR_CH_DEFAULT_QUESTIONS",
            "chMinQuestions", "PWR_CH_MIN_QUESTIONS",
            "chMinAnswers", "PWR_CH_MIN_ANSWERS",
            "chResponseMinLength", "PWR_CH_RESPONSE_MIN_LENGTH",
            "chMaxIncorrectAttempts", "PWR_CH_MAX_INCORRECT_ATTEMPTS",
            "chAllAtOnce", "PWR_CH_ALL_AT_ONCE",
            "chAllowDuplicateResponses", "PWR_CH_ALLOW_DUPLICATES",
            "chSendMail", "PWR_CH_SEND_MAIL");
        // The aggregate link and the converters are added only when both classes loaded. With only
        // the details missing, the policy keeps just its five direct attributes.
        if (policy != null && policyInfo != null) {
            // the policy's key is written by the policy's own id, set through its setter, which
            // gives the details the key the sequence assigns
            policyInfo.getMappingForAttributeName("id").readOnly();
            policy.getMappingForAttributeName("id").setGetMethodName("getId");
            policy.getMappingForAttributeName("id").setSetMethodName("setId");
            // Each character-set attribute gets its own SetConverter built with true, and
            // disallowedSubstrings gets one built with false. The casts hold because
            // addDirectMapping created DirectToFieldMapping instances.
            for (String characters : new String[] { "requiredChars", "disallowedChars", "allowedChars" }) {
                ((DirectToFieldMapping) policyInfo.getMappingForAttributeName(characters))
                    .setConverter(new SetConverter(true));
            }
            ((DirectToFieldMapping) policyInfo.getMappingForAttributeName("disallowedSubstrings"))
                .setConverter(new SetConverter(false));
            // set through its setter, which also makes the policy's rules from the details
            AggregateObjectMapping details = new AggregateObjectMapping();
            // The mapping reads and writes passwordPolicyInfo through the named accessor methods
            // rather than the field.
            details.setAttributeName("passwordPolicyInfo");
            details.setGetMethodName("getPasswordPolicyInfo");
            details.setSetMethodName("setPasswordPolicyInfo");
            // The reference class is taken from the aggregate descriptor, so it is the same class
            // that newDescriptor already loaded.
            details.setReferenceClass(policyInfo.getJavaClass());
            // With null allowed, a row whose detail columns are all null reads back as a null
            // passwordPolicyInfo instead of an empty details object.
            details.setIsNullAllowed(true);
            policy.addMapping(details);
            // The query key lets queries on the policy filter by name. For example,
            // get("name").equal(x) becomes a condition on PWR_NAME, even though the name attribute
            // lives in the aggregate.
            policy.addDirectQueryKey("name", "PWR_NAME");
        }

        // resourceID, passwordPolicyID and ruleID are mapped as plain values, not as relations to
        // the mapped Rule or policy classes, so reading an assignment loads no referenced object.
        map("oracle.iam.passwordmgmt.domain.determination.PasswordPolicyAssignment", "RPW", "RPW_SEQ",
            "id", "RPW_KEY",
            "resourceID", "OBJ_KEY",
            "passwordPolicyID", "PWR_KEY",
            "ruleID", "RUL_KEY",
            "priority", "RPW_PRIORITY");

        // History rows are keyed by ID from PASSWORD_HISTORY_SEQ; userKey is a plain USR_KEY
        // value, not a relation.
        map("oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry", "PASSWORD_HISTORY",
            "PASSWORD_HISTORY_SEQ",
            "id", "ID",
            "userKey", "USR_KEY",
            "hashedPassword", "HASHED_PASSWORD",
            "createDate", "CREATE_DATE",
            "createBy", "CREATE_BY",
            "updateDate", "UPDATE_DATE",
            "updateBy", "UPDATE_BY");
    }

    /**
     * System properties.
     */
    private void mapSystemProperties() {
        // With no sequence, EclipseLink assigns no key, and the PTY_KEY value the object carries
        // is written as it is.
        map("oracle.iam.conf.vo.SystemProperty", "PTY", null,
            "id", "PTY_KEY",
            "ptyKeyword", "PTY_KEYWORD",
            "ptyValue", "PTY_VALUE");
    }

    /**
     * Rules and their elements.
     */
    private void mapRules() {
        // RUL_SEQ fills RUL_KEY, which the class holds as ruleID.
        map("oracle.iam.rules.domain.Rule", "RUL", "RUL_SEQ",
            "ruleID", "RUL_KEY",
            "operator", "RUL_OPERATOR",
            "defaultRule", "RUL_DEFAULT");

        // With two keys, the primary key is the pair RUL_KEY and RUE_INDEX, so a rule has at most
        // one element per index. There is no sequence, so both values come from the object.
        map("oracle.iam.rules.domain.repository.RuleElementEntry", "RUE", null, 2,
            "ruleId", "RUL_KEY",
            "elementIndex", "RUE_INDEX",
            "attributeName", "RUE_ATTRIBUTE",
            "comparisonOperator", "RUE_OPERATION",
            "attributeValue", "RUE_VALUE");
    }

    /**
     * Notification templates and their texts by locale.
     */
    private void mapNotifications() {
        map("oracle.iam.notification.vo.NotificationTemplate", "NOTIFICATIONTEMPLATE", "NOTIFICATIONTEMPLATE_SEQ",
            "id", "ID",
            "eventname", "EVENTNAME",
            "templatename", "TEMPLATENAME",
            "snmpsupported", "SNMPSUPPORTED",
            "description", "DESCRIPTION",
            "datalevel", "DATALEVEL",
            "creationdate", "CREATIONDATE",
            "lastupdated", "LASTUPDATED",
            "lastuser", "LASTUSER",
            "createuser", "CREATEUSER",
            "status", "STATUS");

        // LocalTemplate is mapped after NotificationTemplate, so the relation below can find its
        // target.
        RelationalDescriptor localTemplate = map("oracle.iam.notification.vo.LocalTemplate", "LOCALTEMPLATE",
            "LOCALTEMPLATE_SEQ",
            "id", "ID",
            "locale", "LOCALE",
            "subject", "SUBJECT",
            "shortmessage", "SHORTMESSAGE",
            "longmessage", "LONGMESSAGE",
            "encoding", "ENCODING",
            "contenttype", "CONTENTTYPE",
            "createuser", "CREATEUSER",
            "lastuser", "LASTUSER",
            "creationdate", "CREATIONDATE",
            "lastupdated", "LASTUPDATED");
        // oneToOne qualifies the foreign key with this descriptor's table, giving
        // LOCALTEMPLATE.TEMPLATEID pointing at NOTIFICATIONTEMPLATE.ID. The attribute is reached
        // through the named getter and setter.
        oneToOne(localTemplate, "notificationtemplate", "getNotificationTemplate", "setNotificationTemplate",
            "oracle.iam.notification.vo.NotificationTemplate", "TEMPLATEID", "NOTIFICATIONTEMPLATE.ID");
    }

    /**
     * Workflow definitions and instances.
     */
    private void mapWorkflows() {
        // The instance class maps only its key, INSTANCE_ID.
        map("oracle.iam.platform.workflowservice.vo.WorkflowInstance", "WF_INSTANCE", null,
            "instanceID", "INSTANCE_ID");

        // name is the key, stored in DEFINITIONID. There is no sequence, so definitions are
        // inserted with the name they carry.
        map("oracle.iam.platform.workflowservice.vo.WorkflowDefinition", "WF_DEFINITION", null,
            "name", "DEFINITIONID",
            "category", "CATEGORY",
            "providerType", "PROVIDERTYPE",
            "serviceName", "SERVICENAME",
            "enabled", "ENABLED",
            "listOfTasks", "LISTOFTASKS");
    }

    /**
     * Callbacks: invocations, payloads, destinations and failed deliveries.
     */
    private void mapCallbacks() {
        // Each callback class is keyed by its first pair, filled from that class's own sequence.
        // The ids that point at other rows, here and in FailedCallbacks, are plain values rather
        // than relations.
        map("oracle.iam.callbacks.vo.CallbackInvocationResult", "CALLBACK_INVOCATION_RESULT",
            "CALLBACK_INVOCATION_RESULT_SEQ",
            "correlationId", "CORRELATION_ID",
            "orchestrationId", "ORCHESTRATION_ID",
            "eventId", "EVENT_ID",
            "requestId", "REQUEST_ID",
            "externalMsgId", "EXTERNAL_MSG_ID",
            "callbackName", "CALLBACK_NAME",
            "status", "STATUS",
            "errorMessage", "ERROR_MESSAGE");

        map("oracle.iam.callbacks.vo.CallbackDestinations", "CALLBACK_DESTINATIONS", "CALLBACK_DESTINATIONS_SEQ",
            "callbackDestinationId", "CALLBACK_DESTINATION_ID",
            "callbackDestination", "CALLBACK_DESTINATION");

        map("oracle.iam.callbacks.vo.CallbackPayload", "CALLBACK_PAYLOAD", "CALLBACK_PAYLOAD_SEQ",
            "callbackPayloadId", "CALLBACK_PAYLOAD_ID",
            "callbackPayloadData", "CALLBACK_PAYLOAD_DATA");

        map("oracle.iam.callbacks.vo.FailedCallbacks", "FAILED_CALLBACKS", "FAILED_CALLBACKS_SEQ",
            "failedCallbackId", "FAILED_CALLBACK_ID",
            "correlationId", "CORRELATION_ID",
            "callbackDestinationId", "CALLBACK_DESTINATION_ID",
            "callbackPayloadId", "CALLBACK_PAYLOAD_ID",
            "failedTime", "FAILED_TIME");
    }

    /**
     * Admin roles, their capabilities, rule scopes and members, and the entities published to scopes.
     */
    private void mapAdminRoles() {
        // Capability keys come from the objects themselves, because no sequence is given.
        RelationalDescriptor capability = map("oracle.iam.platform.authopss.vo.Capability", "CAPABILITY", null,
            "capabilityId", "CAPABILITY_ID",
            "resourceName", "RESOURCE_NAME",
            "actionName", "ACTION_NAME",
            "type", "TYPE",
            "visible", "VISIBLE",
            "oESApplicationRole", "OES_APPLICATION_ROLE",
            "associatedWithPolicy", "ASSOCIATED_WITH_POLICY");
        if (capability != null) {
            // the seeded capabilities are only linked to roles: a unit of work takes them as they are
            capability.setReadOnly();
        }

        // Mapped before AdminRole so the role's memRuleScopes list can find it. Its ROLE_ID is the
        // plain adminRoleId value, and that value is what ties a scope to its role.
        map("oracle.iam.platform.authopss.vo.AdminRoleRuleScope", "ADMIN_ROLE_RULE_SCOPE", "ADMIN_ROLE_RULE_SCOPE_SEQ",
            "arrsKey", "ARRS_KEY",
            "adminRoleId", "ROLE_ID",
            "scopeId", "SCOPE_ID",
            "hierarchicalScope", "HIERARCHICAL_SCOPE");

        RelationalDescriptor adminRole = map("oracle.iam.platform.authopss.vo.AdminRole", "ADMIN_ROLE",
            "ADMIN_ROLE_SEQ",
            "roleId", "ROLE_ID",
            "roleName", "ROLE_NAME",
            "roleDisplayName", "ROLE_DISPLAY_NAME",
            "roleDescription", "DESCRIPTION",
            "scoped", "SCOPED",
            "custom", "CUSTOM",
            "evaluateMembershipRuleLater", "EVALUATE_RULE_LATER",
            "membershipRule", "MEMBERSHIP_RULE");
        // membershipRule is stored as the Java-serialized bytes of the object in MEMBERSHIP_RULE.
        if (adminRole != null) {
            ((DirectToFieldMapping) adminRole.getMappingForAttributeName("membershipRule"))
                .setConverter(new SerializedObjectConverter());
        }
        // Relation rows ADMIN_ROLE_CAPABILITY(ROLE_ID, CAPABILITY_ID) join ADMIN_ROLE.ROLE_ID to
        // CAPABILITY.CAPABILITY_ID, and the list is read eagerly into an ArrayList. The call does
        // nothing if either class was left out.
        manyToMany(adminRole, "capabilities", "oracle.iam.platform.authopss.vo.Capability", "ADMIN_ROLE_CAPABILITY",
            "ROLE_ID", "ADMIN_ROLE.ROLE_ID", "CAPABILITY_ID", "CAPABILITY.CAPABILITY_ID");
        // The scopes are those whose ADMIN_ROLE_RULE_SCOPE.ROLE_ID equals the role's ROLE_ID. The
        // column is written from each scope's own adminRoleId, so a scope added to the list must
        // carry the role's id.
        oneToMany(adminRole, "memRuleScopes", "oracle.iam.platform.authopss.vo.AdminRoleRuleScope",
            "ADMIN_ROLE_RULE_SCOPE.ROLE_ID", "ADMIN_ROLE.ROLE_ID");

        // The two membership classes are separate descriptors over the same table and sequence.
        // Each gets its own link to AdminRole and its own root-scope listener.
        for (String membership : new String[] { "oracle.iam.platform.authopss.vo.AdminRoleMembership",
            "oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy" }) {
            RelationalDescriptor descriptor = map(membership, "ADMIN_ROLE_MEMBERSHIP", "ADMIN_ROLE_MEMBERSHIP_SEQ",
                "roleMembershipId", "ID",
                "userId", "USER_ID",
                "scopeIdAsLong", "SCOPE_ID",
                "rootScopeIdAsLong", "ROOT_SCOPE_ID",
                "hierarchicalScope", "HIERARCHICAL_SCOPE");
            // No getter is given, so the adminRole field is accessed directly. The mapping links
            // ADMIN_ROLE_MEMBERSHIP.ROLE_ID to ADMIN_ROLE.ROLE_ID and is read eagerly.
            oneToOne(descriptor, "adminRole", null, null, "oracle.iam.platform.authopss.vo.AdminRole", "ROLE_ID",
                "ADMIN_ROLE.ROLE_ID");
            // Only the WithoutHierarchy class maps ARM_RULE_BASED; the other class reads and
            // writes rows without that column.
            if (descriptor != null && membership.endsWith("WithoutHierarchy")) {
                descriptor.addDirectMapping("ruleBased", "ARM_RULE_BASED");
            }
            // A null descriptor, from a class left out, is ignored by the helper.
            rootScopeIsTheScope(descriptor);
        }

        // Passing no entity type means this class adds no filter and reads every row of
        // ENTITY_PUBLICATION.
        entityPublication("oracle.iam.platform.authopss.vo.EntityPublication", null);
        // the publications of one entity type, as the publication service looks them up
        entityPublication("oracle.iam.platform.authopss.vo.RolePublication", "Role");
        entityPublication("oracle.iam.platform.authopss.vo.AppInstancePublication", "ApplicationInstance");
        entityPublication("oracle.iam.platform.authopss.vo.EntitlementPublication", "Entitlement");
        entityPublication("oracle.iam.platform.authopss.vo.AdminRolePublication", "AdminRole");
    }

    /**
     * A membership or publication stored with no root scope is a row of the scope it was given
     * in, so that scope is its root: the services find the given rows by their root scope.
     */
    private static void rootScopeIsTheScope(RelationalDescriptor descriptor) {
        // Null comes from map when the class could not be loaded.
        if (descriptor == null) {
            return;
        }
        // The listener is attached per descriptor, so each membership and publication class gets
        // its own.
        descriptor.getEventManager().addListener(new DescriptorEventAdapter() {
            @Override
            public void aboutToInsert(DescriptorEvent event) {
                // Attributes are read through the row's own mappings, so the listener works
                // whether a mapping uses the field or accessor methods.
                ClassDescriptor descriptorOfRow = event.getDescriptor();
                Object row = event.getObject();
                // Only an insert with a null root is filled: a row with scope 42 and no root
                // writes ROOT_SCOPE_ID 42, while a row given root 7 keeps 7. Updates are not
                // touched, and a null scope just copies null.
                if (descriptorOfRow.getMappingForAttributeName("rootScopeIdAsLong").getAttributeValueFromObject(row) == null) {
                    // updateAttributeWithObject sets the value both in the row being inserted and
                    // on the object, so the object in memory matches what is stored.
                    event.updateAttributeWithObject("rootScopeIdAsLong",
                        descriptorOfRow.getMappingForAttributeName("scopeIdAsLong").getAttributeValueFromObject(row));
                }
            }
        });
    }

    /**
     * Maps a class of entity publications to their table, only the rows of the given entity type
     * when one is given.
     */
    private void entityPublication(String className, String entityTypeId) {
        // All publication classes share ENTITY_PUBLICATION and ENTITY_PUBLICATION_SEQ. Here
        // hierarchicalScope maps to INCLUDE_HIERARCHY, not to the HIERARCHICAL_SCOPE column the
        // memberships use.
        RelationalDescriptor descriptor = map(className, "ENTITY_PUBLICATION", "ENTITY_PUBLICATION_SEQ",
            "entityPublicationId", "ID",
            "entityIdAsLong", "ENTITY_ID",
            "extEntityId", "EXT_ENTITY_ID",
            "entityType", "ENTITY_TYPE",
            "scopeIdAsLong", "SCOPE_ID",
            "rootScopeIdAsLong", "ROOT_SCOPE_ID",
            "hierarchicalScope", "INCLUDE_HIERARCHY");
        if (descriptor == null) {
            return;
        }
        // Root defaulting applies to every publication class, whether typed or not.
        rootScopeIsTheScope(descriptor);
        // set through its setter, which also sets the type as enum
        DatabaseMapping entityType = descriptor.getMappingForAttributeName("entityType");
        entityType.setGetMethodName("getEntityType");
        entityType.setSetMethodName("setEntityType");
        // For a typed class, the extra condition is added to every query the descriptor issues.
        // For example, reading RolePublication objects also requires entityType to equal Role, so
        // rows of other types are never read through that class.
        if (entityTypeId != null) {
            descriptor.getQueryManager().setAdditionalJoinExpression(
                new ExpressionBuilder().get("entityType").equal(entityTypeId));
        }
    }

    /**
     * Approval policies of the request models.
     */
    private void mapApprovalPolicies() {
        // Keyed by ID from APPROVAL_POLICY_SEQ; all other columns are plain values.
        map("oracle.iam.request.vo.ApprovalPolicy", "APPROVAL_POLICY", "APPROVAL_POLICY_SEQ",
            "id", "ID",
            "policyName", "POLICY_NAME",
            "description", "DESCRIPTION",
            "modelName", "MODEL_NAME",
            "policyLevel", "POLICY_LEVEL",
            "scopeType", "SCOPE_TYPE",
            "approvalScope", "APPROVAL_SCOPE",
            "scopeName", "SCOPE_NAME",
            "approvalProcess", "APPROVAL_PROCESS",
            "priority", "PRIORITY",
            "ruleName", "RULE_NAME",
            "ruleCriteria", "RULE_CRITERIA",
            "approvalRules", "APPROVAL_RULES",
            "lastUpdatedTimestamp", "LAST_UPDATED");
    }

    /**
     * Stored contexts and their values.
     */
    private void mapContexts() {
        RelationalDescriptor contextValue = map("oracle.iam.platform.context.dao.ContextValue", "CONTEXT_VALUE",
            "CONTEXT_VALUE_SEQ",
            "id", "ID",
            "name", "NAME",
            "classname", "CLASSNAME",
            "type", "TYPE",
            "value", "VALUE_DATA");
        // enumConverter expects a non-null descriptor, hence the check. type is stored by the
        // names of the nested enum ContextManager$type, and value as serialized bytes in
        // VALUE_DATA.
        if (contextValue != null) {
            enumConverter(contextValue, "type", "oracle.iam.platform.context.ContextManager$type");
            ((DirectToFieldMapping) contextValue.getMappingForAttributeName("value"))
                .setConverter(new SerializedObjectConverter());
        }
        RelationalDescriptor context = map("oracle.iam.platform.context.dao.Context", "CONTEXT", "CONTEXT_SEQ",
            "id", "ID",
            "contextKey", "CONTEXT_KEY",
            "contextType", "CONTEXT_TYPE",
            "contextSubType", "CONTEXT_SUBTYPE");
        // A context's parent is another Context, which getMapped finds because Context was added
        // on the line above. PARENT_ID holds the parent's CONTEXT.ID and is written from
        // parentContext.
        oneToOne(context, "parentContext", null, null, "oracle.iam.platform.context.dao.Context", "PARENT_ID",
            "CONTEXT.ID");
        if (context != null && contextValue != null) {
            // the values do not know their context: the mapping writes their foreign key
            UnidirectionalOneToManyMapping values = new UnidirectionalOneToManyMapping();
            values.setAttributeName("values");
            values.setReferenceClass(contextValue.getJavaClass());
            // On insert, CONTEXT_VALUE.CONTEXT_ID gets the owning context's ID, even though
            // ContextValue maps no such attribute.
            values.addTargetForeignKeyFieldName("CONTEXT_VALUE.CONTEXT_ID", "CONTEXT.ID");
            values.useCollectionClass(ArrayList.class);
            // Values are read together with their context, into an ArrayList.
            values.dontUseIndirection();
            // Values are private-owned, so no value row outlives its place in a context's list.
            values.privateOwnedRelationship();
            context.addMapping(values);
        }
    }

    /**
     * Reconciliation jobs, batches, events and what the events matched, with the queries by name
     * that reconciliation reads with.
     */
    private void mapReconciliation() {
        // The USR, ACT, OBJ, ORC and ROLE_CATEGORY tables are mapped with only the columns
        // reconciliation reads, and with no sequence, so their keys come from existing rows.
        RelationalDescriptor usr = map("oracle.iam.reconciliation.dao.xl.Usr", "USR", null,
            "usrKey", "USR_KEY",
            "usrLogin", "USR_LOGIN");
        // findUsrByKey reads one Usr whose usrKey equals its single argument, which is named
        // usrKey.
        namedQuery(usr, "findUsrByKey", false, "usrKey");
        RelationalDescriptor act = map("oracle.iam.reconciliation.dao.xl.Act", "ACT", null,
            "actKey", "ACT_KEY",
            "actName", "ACT_NAME");
        namedQuery(act, "findActByKey", false, "actKey");
        map("oracle.iam.reconciliation.dao.xl.Obj", "OBJ", null,
            "objKey", "OBJ_KEY",
            "objName", "OBJ_NAME");
        RelationalDescriptor orc = map("oracle.iam.reconciliation.dao.xl.Orc", "ORC", null,
            "orcKey", "ORC_KEY",
            "orcTosInstanceKey", "ORC_TOS_INSTANCE_KEY");
        // In Orc, the attributes usrKey and actKey hold Usr and Act objects joined through
        // ORC.USR_KEY and ORC.ACT_KEY. Both targets are mapped above, so getMapped finds them.
        oneToOne(orc, "usrKey", null, null, "oracle.iam.reconciliation.dao.xl.Usr", "USR_KEY", "USR.USR_KEY");
        oneToOne(orc, "actKey", null, null, "oracle.iam.reconciliation.dao.xl.Act", "ACT_KEY", "ACT.ACT_KEY");
        namedQuery(orc, "findOrcByKey", false, "orcKey");
        map("oracle.iam.reconciliation.dao.xl.Category", "ROLE_CATEGORY", null,
            "id", "ROLE_CATEGORY_KEY",
            "name", "ROLE_CATEGORY_NAME");

        // rjKey is a plain value, and it is also the column the job's batch list matches on.
        RelationalDescriptor batch = map("oracle.iam.reconciliation.dao.event.ReconBatch", "RECON_BATCHES",
            "RECON_BATCHES_SEQ",
            "rbKey", "RB_KEY",
            "rjKey", "RJ_KEY",
            "rbBatchStatus", "RB_BATCH_STATUS",
            "rbNote", "RB_NOTE",
            "rbEvtOpenCnt", "RB_EVT_OPEN_CNT",
            "rbEvtManLkCnt", "RB_EVT_MAN_LK_CNT",
            "rbEvtAutoLkCnt", "RB_EVT_AUTO_LK_CNT",
            "rbEvtFailedCnt", "RB_EVT_FAILED_CNT");
        namedQuery(batch, "findReconBatch", false, "rbKey");
        RelationalDescriptor job = map("oracle.iam.reconciliation.dao.event.ReconJob", "RECON_JOBS", "RECON_JOBS_SEQ",
            "rjKey", "RJ_KEY",
            "rjName", "RJ_NAME",
            "rjJobStatus", "RJ_JOB_STATUS",
            "rjEventCnt", "RJ_EVENT_CNT",
            "rjStartTime", "RJ_START_TIME",
            "rjEndTime", "RJ_END_TIME",
            "rjTotalTime", "RJ_TOTAL_TIME",
            "rjRowver", "RJ_ROWVER");
        // A job's batches are those whose RECON_BATCHES.RJ_KEY equals the job's RJ_KEY, read
        // eagerly. The list writes no foreign key, so each batch's own rjKey decides its job.
        oneToMany(job, "reconBatchCollection", "oracle.iam.reconciliation.dao.event.ReconBatch",
            "RECON_BATCHES.RJ_KEY", "RECON_JOBS.RJ_KEY");
        namedQuery(job, "findReconJob", false, "rjKey");
        RelationalDescriptor event = map("oracle.iam.reconciliation.dao.event.ReconEvent", "RECON_EVENTS",
            "RECON_EVENTS_SEQ",
            "reKey", "RE_KEY",
            "rjKey", "RJ_KEY",
            "objKey", "OBJ_KEY",
            "usrKey", "USR_KEY",
            "actKey", "ACT_KEY",
            "orcKey", "ORC_KEY",
            "ugpKey", "UGP_KEY",
            "parentUgpKey", "PARENT_UGP_KEY",
            "reRetryCount", "RE_CURR_RETRY_CNT",
            "reEntityType", "RE_ENTITY_TYPE",
            "reChangeType", "RE_CHANGE_TYPE",
            "reStatus", "RE_STATUS",
            "reLinkSource", "RE_LINK_SOURCE",
            "reReason", "RE_REASON",
            "reNote", "RE_NOTE",
            "reCreate", "RE_CREATE",
            "reCreator", "RE_CREATOR",
            "reModify", "RE_MODIFY",
            "reModifier", "RE_MODIFIER",
            "reRowver", "RE_ROWVER",
            "reKeyField", "RE_KEYFIELD",
            "reActionDate", "RE_ACTION_DATE",
            "multiValAllData", "MULTI_ATTR_ALL_DATA");
        OneToOneMapping eventBatch = oneToOne(event, "reconBatch", null, null,
            "oracle.iam.reconciliation.dao.event.ReconBatch", "RB_KEY", "RECON_BATCHES.RB_KEY");
        if (eventBatch != null) {
            // Basic indirection wraps the batch in a value holder that is read on first access
            // rather than with each event, so the reconBatch attribute must have a value-holder
            // type.
            eventBatch.useBasicIndirection();
        }
        namedQuery(event, "findReconEvent", false, "reKey");
        // The path reconBatch.rbKey walks the relation: the criteria join RECON_BATCHES and
        // compare RB_KEY with the argument named reconBatch.rbKey, returning every matching event.
        namedQuery(event, "findEventsByBatchId", true, "reconBatch.rbKey");
        // Unlike the batch query, this compares the event's own RJ_KEY column, so no join is
        // needed.
        namedQuery(event, "findEventsByJobId", true, "rjKey");
        namedQuery(event, "findAllEventsByStatus", true, "reStatus");
        // map's result is passed straight in. When the class is missing, namedQuery gets null and
        // adds nothing.
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconHistory", "RECON_HISTORY", "RECON_HISTORY_SEQ",
            "rhKey", "RH_KEY",
            "reKey", "RE_KEY",
            "rhStatus", "RH_STATUS",
            "rhNote", "RH_NOTE",
            "rhActionPerformed", "RH_ACTION_PERFORMED",
            "rhModifier", "RH_MODIFIER",
            "rhModify", "RH_MODIFY"), "findReconHistoryByEventId", true, "reKey");

        // Match tables have no sequence; their keys are the first two or three pairs. Here RE_KEY
        // with USR_KEY gives one row per event and user.
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconUserMatch", "RECON_USER_MATCH", null, 2,
            "reKey", "RE_KEY",
            "usrKey", "USR_KEY"), "findMatchedUsersByEventId", true, "reKey");
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconOrgMatch", "RECON_ORG_MATCH", null, 2,
            "reKey", "RE_KEY",
            "actKey", "ACT_KEY"), "findMatchedOrgsByEventId", true, "reKey");
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconAccountMatch", "RECON_ACCOUNT_MATCH", null, 2,
            "reKey", "RE_KEY",
            "orcKey", "ORC_KEY"), "findMatchedAccountsByEventId", true, "reKey");
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconRoleMatch", "RECON_ROLE_MATCH", null, 2,
            "reKey", "RE_KEY",
            "ugpKey", "UGP_KEY"), "findMatchedRolesByEventId", true, "reKey");
        // Three keys: RE_KEY, UGP_KEY and USR_KEY together identify a matched role membership.
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconRoleMemberMatch", "RECON_ROLE_MEMBER_MATCH", null, 3,
            "reKey", "RE_KEY",
            "ugpKey", "UGP_KEY",
            "usrKey", "USR_KEY"), "findMatchedRoleMembersByEventId", true, "reKey");
        namedQuery(map("oracle.iam.reconciliation.dao.event.ReconRoleHierarchyMatch", "RECON_ROLE_HIERARCHY_MATCH",
            null, 3,
            "reKey", "RE_KEY",
            "ugpKey", "UGP_KEY",
            "parentUgpKey", "PARENT_UGP_KEY"), "findMatchedRoleHierarchyByEventId", true, "reKey");
    }

    /**
     * Requests: beneficiaries, entities and their data, approvals, template attributes, comments, history and stages.
     */
    private void mapRequests() {
        // REQUEST_KEY, filled from REQUEST_SEQ, is the key; reqID is a separate REQUEST_ID column.
        RelationalDescriptor request = map("oracle.iam.request.vo.BasicRequest", "REQUEST", "REQUEST_SEQ",
            "reqKey", "REQUEST_KEY",
            "reqID", "REQUEST_ID",
            "requestTemplateName", "REQUEST_TEMPLATE_NAME",
            "requestModelName", "REQUEST_MODEL_NAME",
            "justification", "REQUEST_JUSTIFICATION",
            "requestStatus", "REQUEST_STATUS",
            "requestStage", "REQUEST_STAGE",
            "executionDate", "REQUEST_EXECUTION_DATE",
            "endDate", "REQUEST_END_DATE",
            "beneficiaryType", "REQUEST_BENEFICIARY_TYPE",
            "requesterKey", "REQUESTER_KEY",
            "creationDate", "REQUEST_CREATION_DATE",
            "isParent", "REQUEST_ISPARENT",
            "orchID", "ORCHESTRATION_PROCESS_ID",
            "eventID", "EVENT_ID",
            "error", "REQUEST_ERROR",
            "dependsOnRequestId", "DEPENDS_ON_REQUEST_ID",
            "isDirectOperation", "IS_DIRECT_OPERATION");
        // A request's parent is another request through REQUEST.REQUEST_PARENT_KEY, loaded on
        // first access once the indirection below is set.
        OneToOneMapping parentRequest = oneToOne(request, "parentRequest", null, null,
            "oracle.iam.request.vo.BasicRequest",
            "REQUEST_PARENT_KEY", "REQUEST.REQUEST_KEY");
        if (parentRequest != null) {
            parentRequest.useBasicIndirection();
        }
        // childRequests matches rows whose REQUEST_PARENT_KEY holds this request's key. Each
        // child's parentRequest mapping writes that column, so a child is stored under the parent
        // it points to.
        OneToManyMapping childRequests = oneToMany(request, "childRequests", "oracle.iam.request.vo.BasicRequest",
            "REQUEST.REQUEST_PARENT_KEY", "REQUEST.REQUEST_KEY");
        if (childRequests != null) {
            childRequests.useBasicIndirection();
        }

        // With zero keys, neither pair becomes the key; the composite key is set below.
        // REQUEST_KEY is written by the request relation, not by a direct attribute.
        RelationalDescriptor beneficiary = map("oracle.iam.request.vo.Beneficiary", "REQUEST_BENEFICIARY", null, 0,
            "beneficiaryKey", "BENEFICIARY_KEY",
            "beneficiaryType", "BENEFICIARY_TYPE");
        if (beneficiary != null) {
            // one beneficiary row per request and user: the request's key is part of the key
            beneficiary.addPrimaryKeyFieldName("REQUEST_KEY");
            beneficiary.addPrimaryKeyFieldName("BENEFICIARY_KEY");
            // reqKey is only a query key, letting queries filter beneficiaries by REQUEST_KEY
            // without an attribute.
            beneficiary.addDirectQueryKey("reqKey", "REQUEST_KEY");
        }
        // This mapping writes REQUEST_BENEFICIARY.REQUEST_KEY, which is also half of the key, so
        // that key value comes from the referenced request.
        OneToOneMapping beneficiaryRequest = oneToOne(beneficiary, "request", null, null,
            "oracle.iam.request.vo.BasicRequest", "REQUEST_KEY", "REQUEST.REQUEST_KEY");
        if (beneficiaryRequest != null) {
            beneficiaryRequest.useBasicIndirection();
        }
        // The request's beneficiaries are the rows with its REQUEST_KEY, read eagerly and owned by
        // the request.
        owned(oneToMany(request, "beneficiaries", "oracle.iam.request.vo.Beneficiary",
            "REQUEST_BENEFICIARY.REQUEST_KEY", "REQUEST.REQUEST_KEY"));

        // entitySubType is stored in the RBE_ENTITY_NAME column.
        RelationalDescriptor beneficiaryEntity = map("oracle.iam.request.vo.RequestBeneficiaryEntity",
            "REQUEST_BENEFICIARY_ENTITIES", "REQUEST_BENEFICIARY_ENTITIES_SEQ",
            "key", "RBE_KEY",
            "entityType", "RBE_ENTITY_TYPE",
            "entitySubType", "RBE_ENTITY_NAME",
            "entityKey", "RBE_ENTITY_KEY",
            "operation", "RBE_OPERATION");
        // Two-column foreign key: RBE_REQUEST_KEY and RBE_BENEFICIARY_KEY together match the
        // beneficiary's composite key set above, pair by pair.
        OneToOneMapping entityBeneficiary = oneToOne(beneficiaryEntity, "beneficiary", null, null,
            "oracle.iam.request.vo.Beneficiary",
            "RBE_REQUEST_KEY", "REQUEST_BENEFICIARY.REQUEST_KEY",
            "RBE_BENEFICIARY_KEY", "REQUEST_BENEFICIARY.BENEFICIARY_KEY");
        if (entityBeneficiary != null) {
            entityBeneficiary.useBasicIndirection();
        }
        // An entity may depend on another row of the same table through RBE_DEPENDS_ON_KEY
        // pointing at RBE_KEY, read eagerly.
        oneToOne(beneficiaryEntity, "dependsOnEntity", null, null, "oracle.iam.request.vo.RequestBeneficiaryEntity",
            "RBE_DEPENDS_ON_KEY", "REQUEST_BENEFICIARY_ENTITIES.RBE_KEY");
        // A beneficiary's entities are matched on both key columns, which each entity's
        // beneficiary mapping writes.
        owned(oneToMany(beneficiary, "targetEntities", "oracle.iam.request.vo.RequestBeneficiaryEntity",
            "REQUEST_BENEFICIARY_ENTITIES.RBE_REQUEST_KEY", "REQUEST_BENEFICIARY.REQUEST_KEY",
            "REQUEST_BENEFICIARY_ENTITIES.RBE_BENEFICIARY_KEY", "REQUEST_BENEFICIARY.BENEFICIARY_KEY"));

        RelationalDescriptor requestEntity = map("oracle.iam.request.vo.RequestEntity", "REQUEST_ENTITIES",
            "REQUEST_ENTITIES_SEQ",
            "key", "REN_KEY",
            "entityType", "REN_ENTITY_TYPE",
            "entitySubType", "REN_ENTITY_NAME",
            "entityKey", "REN_ENTITY_KEY",
            "operation", "REN_OPERATION");
        // Both classes must be loaded. The query keys let queries use reqKey and entityName on
        // REN_REQUEST_KEY and REN_ENTITY_NAME; the latter column is also mapped as entitySubType.
        if (request != null && requestEntity != null) {
            requestEntity.addDirectQueryKey("reqKey", "REN_REQUEST_KEY");
            requestEntity.addDirectQueryKey("entityName", "REN_ENTITY_NAME");
            // the entities do not know their request: the mapping writes their foreign key
            UnidirectionalOneToManyMapping targetEntities = new UnidirectionalOneToManyMapping();
            targetEntities.setAttributeName("targetEntities");
            targetEntities.setReferenceClass(requestEntity.getJavaClass());
            // On insert, REN_REQUEST_KEY gets the holding request's REQUEST_KEY.
            targetEntities.addTargetForeignKeyFieldName("REQUEST_ENTITIES.REN_REQUEST_KEY", "REQUEST.REQUEST_KEY");
            targetEntities.useCollectionClass(ArrayList.class);
            targetEntities.dontUseIndirection();
            targetEntities.privateOwnedRelationship();
            request.addMapping(targetEntities);
        }

        // Beneficiary-entity attributes live in REQUEST_BENEFICIARY_ENTITYDATA with RBED_ columns
        // and point to REQUEST_BENEFICIARY_ENTITIES.RBE_KEY through RBED_RBE_KEY.
        entityAttributes(beneficiaryEntity, "oracle.iam.request.vo.RequestBeneficiaryEntityAttribute",
            "REQUEST_BENEFICIARY_ENTITYDATA", "RBED", "RBE_KEY");
        // Request-entity attributes live in REQUEST_ENTITY_DATA with RED_ columns and point to
        // REQUEST_ENTITIES.REN_KEY through RED_REN_KEY.
        RelationalDescriptor entityAttribute = entityAttributes(requestEntity,
            "oracle.iam.request.vo.RequestEntityAttribute", "REQUEST_ENTITY_DATA", "RED", "REN_KEY");
        if (entityAttribute != null) {
            // Only request-entity attributes carry the multi-valued flag and the three serialized
            // list columns.
            entityAttribute.addDirectMapping("multiValued", "RED_MULTI_VALUED");
            String[] lists = { "values", "RED_VALUES", "internalValues", "RED_INTERNAL_VALUES",
                "internalBlobValues", "RED_INTERNAL_BLOB_VALUES" };
            // The loop steps two at a time: values to RED_VALUES, internalValues to
            // RED_INTERNAL_VALUES, and internalBlobValues to RED_INTERNAL_BLOB_VALUES, each stored
            // serialized.
            for (int i = 0; i < lists.length; i += 2) {
                ((DirectToFieldMapping) entityAttribute.addDirectMapping(lists[i], lists[i + 1]))
                    .setConverter(new SerializedObjectConverter());
            }
        }

        // Approval data is keyed by the approval instance id it carries; REQUEST_KEY is written by
        // its request relation.
        RelationalDescriptor approvalData = map("oracle.iam.request.vo.ApprovalData", "REQUEST_APPROVAL_DATA", null,
            "approvalInstanceID", "APPROVAL_INSTANCE_ID",
            "status", "STATUS");
        oneToOne(approvalData, "request", null, null, "oracle.iam.request.vo.BasicRequest", "REQUEST_KEY",
            "REQUEST.REQUEST_KEY");
        owned(oneToMany(request, "approvalData", "oracle.iam.request.vo.ApprovalData",
            "REQUEST_APPROVAL_DATA.REQUEST_KEY", "REQUEST.REQUEST_KEY"));

        // Zero keys: the composite key is set below, and REQUEST_KEY comes from the request
        // relation.
        RelationalDescriptor templateAttribute = map("oracle.iam.request.vo.RequestTemplateAttribute",
            "REQUEST_TEMPLATE_ATTRIBUTES", null, 0,
            "name", "NAME",
            "type", "TYPE",
            "value", "VALUE_DATA");
        if (templateAttribute != null) {
            // one row per request and attribute name
            templateAttribute.addPrimaryKeyFieldName("REQUEST_KEY");
            templateAttribute.addPrimaryKeyFieldName("NAME");
            // type is stored by name from RequestEntityAttribute's nested TYPE enum, and value
            // serialized in VALUE_DATA.
            enumConverter(templateAttribute, "type", "oracle.iam.request.vo.RequestEntityAttribute$TYPE");
            ((DirectToFieldMapping) templateAttribute.getMappingForAttributeName("value"))
                .setConverter(new SerializedObjectConverter());
        }
        oneToOne(templateAttribute, "request", null, null, "oracle.iam.request.vo.BasicRequest", "REQUEST_KEY",
            "REQUEST.REQUEST_KEY");
        owned(oneToMany(request, "templateAttributes", "oracle.iam.request.vo.RequestTemplateAttribute",
            "REQUEST_TEMPLATE_ATTRIBUTES.REQUEST_KEY", "REQUEST.REQUEST_KEY"));

        // the class has no key of its own: a comment is keyed by its request and creation time
        RelationalDescriptor comment = map("oracle.iam.request.vo.RequestComment", "REQUEST_COMMENTS", null, 0,
            "requestKey", "REQUEST_KEY",
            "createdOn", "CREATED_ON",
            "taskId", "TASK_ID",
            "commentType", "COMMENT_TYPE",
            "requestComment", "REQUEST_COMMENT",
            "createdBy", "CREATED_BY",
            "updatedBy", "UPDATED_BY",
            "updatedOn", "UPDATED_ON");
        if (comment != null) {
            comment.addPrimaryKeyFieldName("REQUEST_KEY");
            comment.addPrimaryKeyFieldName("CREATED_ON");
            // commentType is stored by the names of RequestComment's nested TYPE enum.
            enumConverter(comment, "commentType", "oracle.iam.request.vo.RequestComment$TYPE");
        }

        // History rows are keyed by HISTORY_KEY from their sequence; requestKey is a plain value,
        // not a relation to the request.
        map("oracle.iam.request.vo.RequestHistory", "REQUEST_HISTORY", "REQUEST_HISTORY_SEQ",
            "historyKey", "HISTORY_KEY",
            "requestKey", "REQUEST_KEY",
            "updateComment", "UPDATE_COMMENT",
            "modifications", "MODIFICATIONS",
            "modifiedOn", "MODIFIED_ON",
            "modifiedBy", "MODIFIED_BY",
            "modificationType", "MODIFICATION_TYPE");

        // Stages have no sequence, so REQUEST_STAGE_KEY comes from the object.
        map("oracle.iam.request.vo.RequestStage", "REQUEST_STAGES", null,
            "stageKey", "REQUEST_STAGE_KEY",
            "stageName", "REQUEST_STAGE_NAME");
    }

    private RelationalDescriptor map(String className, String table, String sequence,
            String... attributesAndColumns) {
        // Shorthand for one key: the first pair's column is the primary key.
        return map(className, table, sequence, 1, attributesAndColumns);
    }

    /**
     * Maps a class to a table: the attributes to the columns given in pairs, the first pairs (as
     * many as keys; with none, the caller names the key columns) being the primary key, whose
     * first column gets its values from the named database sequence when one is given. A class
     * that cannot be loaded is left out (null), so the session still starts.
     */
    private RelationalDescriptor map(String className, String table, String sequence, int keys,
            String... attributesAndColumns) {
        // For a class that cannot be loaded, null is returned here, before any table, key or
        // mapping is set, and nothing is added to the project.
        RelationalDescriptor descriptor = newDescriptor(className);
        if (descriptor == null) {
            return null;
        }
        descriptor.setTableName(table);
        // Pair i's column is at index 2i+1. With keys 2 and pairs (ruleId, RUL_KEY, elementIndex,
        // RUE_INDEX), the key is RUL_KEY then RUE_INDEX. More keys than pairs throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keys; i++) {
            descriptor.addPrimaryKeyFieldName(attributesAndColumns[2 * i + 1]);
        }
        if (sequence != null) {
            // The sequence always fills the first pair's column at index 1, whatever the key count
            // is.
            descriptor.setSequenceNumberFieldName(attributesAndColumns[1]);
            descriptor.setSequenceNumberName(sequence);
        }
        // The descriptor is added to the project inside addDirectMappings, after its keys and
        // sequence are set.
        return addDirectMappings(descriptor, attributesAndColumns);
    }

    /**
     * A new descriptor of the class, or null (logged) when the class cannot be loaded.
     */
    private RelationalDescriptor newDescriptor(String className) {
        Class<?> javaClass;
        try {
            // With initialize false, the class's static initializers do not run here; the class is
            // resolved with this project's class loader.
            javaClass = Class.forName(className, false, OIMProject.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            LOGGER.log(Level.WARNING, "Not mapped, class not loaded: " + className + ": " + e);
            return null;
        }
        RelationalDescriptor descriptor = new RelationalDescriptor();
        descriptor.setJavaClass(javaClass);
        return descriptor;
    }

    /**
     * Maps the attributes to the columns given in pairs and adds the descriptor to the project.
     */
    private RelationalDescriptor addDirectMappings(RelationalDescriptor descriptor, String... attributesAndColumns) {
        // An odd-length array fails at the last attribute with ArrayIndexOutOfBoundsException,
        // since each step reads i+1.
        for (int i = 0; i < attributesAndColumns.length; i += 2) {
            descriptor.addDirectMapping(attributesAndColumns[i], attributesAndColumns[i + 1]);
        }
        // Adding the descriptor here, before the caller attaches relations, is what lets later
        // getMapped calls find this class.
        addDescriptor(descriptor);
        return descriptor;
    }

    /**
     * Maps a list attribute to the objects of another mapped class that are linked to the object
     * through a relation table (sourceKey and targetKey are its columns, referring to the given
     * table.column keys).
     */
    private void manyToMany(RelationalDescriptor descriptor, String attribute, String referenceClassName,
            String relationTable, String sourceKey, String sourcePrimaryKey, String targetKey,
            String targetPrimaryKey) {
        // getMapped searches only descriptors already added, so the reference class must be mapped
        // before this call.
        ClassDescriptor reference = getMapped(referenceClassName);
        if (descriptor == null || reference == null) {
            return;
        }
        ManyToManyMapping mapping = new ManyToManyMapping();
        mapping.setAttributeName(attribute);
        mapping.setReferenceClass(reference.getJavaClass());
        mapping.setRelationTableName(relationTable);
        // The relation table is prefixed here, while the primary keys arrive already qualified:
        // for roles, ADMIN_ROLE_CAPABILITY.ROLE_ID is linked to ADMIN_ROLE.ROLE_ID.
        mapping.addSourceRelationKeyFieldName(relationTable + "." + sourceKey, sourcePrimaryKey);
        mapping.addTargetRelationKeyFieldName(relationTable + "." + targetKey, targetPrimaryKey);
        mapping.useCollectionClass(ArrayList.class);
        // The list is read together with the object instead of on first access.
        mapping.dontUseIndirection();
        descriptor.addMapping(mapping);
    }

    /**
     * Maps a list attribute to the objects of another mapped class whose foreign key columns
     * (table.column) hold the object's key columns (table.column), given in pairs; the objects'
     * own mapping back to the object writes their foreign key.
     */
    private OneToManyMapping oneToMany(RelationalDescriptor descriptor, String attribute, String referenceClassName,
            String... targetForeignAndSourceKeys) {
        // The same rule applies here: the target class must already be mapped, or nothing is added
        // and null is returned.
        ClassDescriptor reference = getMapped(referenceClassName);
        if (descriptor == null || reference == null) {
            return null;
        }
        OneToManyMapping mapping = new OneToManyMapping();
        mapping.setAttributeName(attribute);
        mapping.setReferenceClass(reference.getJavaClass());
        // Each step takes the target foreign key then the source key. Two pairs make a composite
        // join, as for a beneficiary's entities.
        for (int i = 0; i < targetForeignAndSourceKeys.length; i += 2) {
            mapping.addTargetForeignKeyFieldName(targetForeignAndSourceKeys[i], targetForeignAndSourceKeys[i + 1]);
        }
        mapping.useCollectionClass(ArrayList.class);
        // Eager by default; callers switch the returned mapping to basic indirection where they
        // want lazy loading.
        mapping.dontUseIndirection();
        descriptor.addMapping(mapping);
        return mapping;
    }

    /**
     * Stores the boolean attributes (and the values compared with them in queries) as 1 and 0, the
     * numbers of their NUMBER(1) columns: a boolean compared with such a column is refused by the
     * database when it prepares the statement again with its values bound, as it does after a
     * change of its schema (another session's ALTER TABLE) between the statement's prepare and run.
     * The requested entities' attributes keep their flag MASKED as they are: its columns are text.
     */
    private void booleansAsNumbers() {
        // The descriptors visited include the aggregate password details and every class added so
        // far.
        for (ClassDescriptor descriptor : getOrderedDescriptors()) {
            for (DatabaseMapping mapping : descriptor.getMappings()) {
                // Mappings with a converter are skipped because the converter decides the stored
                // type, as for the serialized and enum attributes.
                if (mapping instanceof DirectToFieldMapping && !((DirectToFieldMapping) mapping).hasConverter()
                        && !mapping.getField().getName().endsWith("_MASKED")) {
                    // Initializing the accessor against the class resolves the field or get
                    // method, which getAttributeClass needs in order to report the attribute's
                    // type.
                    mapping.getAttributeAccessor().initializeAttributes(descriptor.getJavaClass());
                    Class<?> type = mapping.getAttributeAccessor().getAttributeClass();
                    // Both primitive and boxed booleans qualify; other types keep their default
                    // classification.
                    if (type == boolean.class || type == Boolean.class) {
                        ((DirectToFieldMapping) mapping).setFieldClassification(Integer.class);
                    }
                }
            }
        }
    }

    /**
     * Stores the values of an enum attribute by their names.
     */
    private void enumConverter(RelationalDescriptor descriptor, String attribute, String enumClassName) {
        // The cast holds only for direct mappings; the descriptor must be non-null and already map
        // the attribute.
        DirectToFieldMapping mapping = (DirectToFieldMapping) descriptor.getMappingForAttributeName(attribute);
        // Passing false selects names rather than ordinal values, so each enum constant is stored
        // as its name.
        EnumTypeConverter converter = new EnumTypeConverter(mapping, enumClassName, false);
        // The converter was built with only the enum's class name; this loads the enum class now
        // through the project's class loader.
        converter.convertClassNamesToClasses(OIMProject.class.getClassLoader());
        mapping.setConverter(converter);
    }

    /**
     * Adds a query by name to the class, which reads the objects (all, or the first) whose
     * attributes (or attribute paths, "a.b") equal the arguments given in this order.
     */
    private void namedQuery(RelationalDescriptor descriptor, String name, boolean all, String... attributes) {
        if (descriptor == null) {
            return;
        }
        // all selects ReadAllQuery, which returns a list of results; otherwise ReadObjectQuery
        // returns a single object.
        ObjectLevelReadQuery query = all ? new ReadAllQuery(descriptor.getJavaClass())
            : new ReadObjectQuery(descriptor.getJavaClass());
        ExpressionBuilder builder = query.getExpressionBuilder();
        Expression criteria = null;
        for (String attribute : attributes) {
            Expression path = builder;
            // Each dotted part becomes one get, so reconBatch.rbKey yields
            // builder.get("reconBatch").get("rbKey").
            for (String part : attribute.split("\\.")) {
                path = path.get(part);
            }
            // The parameter is named by the whole attribute string, matching the argument added
            // below, so callers pass the arguments in the order the attributes were given.
            Expression equal = path.equal(builder.getParameter(attribute));
            // Several attributes are combined with AND. With none, criteria stays null and the
            // query gets no selection criteria.
            criteria = criteria == null ? equal : criteria.and(equal);
            query.addArgument(attribute);
        }
        query.setSelectionCriteria(criteria);
        // The query is registered on the descriptor's query manager, so running it by name for
        // this class finds it.
        descriptor.getQueryManager().addQuery(name, query);
    }

    /**
     * Makes the objects of a list belong to the object that holds it: they are deleted with it, or
     * when taken out of the list.
     */
    private void owned(OneToManyMapping mapping) {
        // Null comes from a relation that was not mapped because one of its classes was left out.
        if (mapping != null) {
            mapping.privateOwnedRelationship();
        }
    }

    /**
     * The descriptor of the mapped class of this name, null when it was left out.
     */
    private ClassDescriptor getMapped(String className) {
        // This is a linear search by class name. A class not yet mapped returns null just as a
        // missing one does, which is why mapping order matters.
        for (ClassDescriptor mapped : getOrderedDescriptors()) {
            if (mapped.getJavaClassName().equals(className)) {
                return mapped;
            }
        }
        return null;
    }

    /**
     * Maps the attributes (the data) of a requested entity, stored in rows of the given table whose
     * columns start with the prefix: the entity's list of attributes (its rows hold the entity's
     * key), and the tree of child attributes (their rows hold the parent's key). Values, their
     * localized values and the types and actions are kept as they are given.
     */
    private RelationalDescriptor entityAttributes(RelationalDescriptor entity, String className, String table,
            String prefix, String entityKey) {
        // Column names are built from the prefix. With RED, dataKey maps to RED_KEY, the key
        // filled from REQUEST_ENTITY_DATA_SEQ, and name maps to RED_ENTITY_FIELD_NAME.
        RelationalDescriptor attribute = map(className, table, table + "_SEQ",
            "dataKey", prefix + "_KEY",
            "name", prefix + "_ENTITY_FIELD_NAME",
            "value", prefix + "_ENTITY_FIELD_VALUE",
            "type", prefix + "_TYPE",
            "action", prefix + "_ACTION",
            "rowKey", prefix + "_ROW_KEY",
            "masked", prefix + "_MASKED",
            "mls", prefix + "_MLS",
            "defaultMLSValue", prefix + "_DEFAULT_MLS_VALUE",
            "mlsMap", prefix + "_MLS_MAP",
            "hasChild", prefix + "_HAS_CHILD",
            "additional", prefix + "_ADDITIONAL");
        // By this point the attribute class is already mapped with its direct columns; only the
        // converters and relations are skipped when either class is missing.
        if (entity == null || attribute == null) {
            return null;
        }
        // The nested enum names are built from the attribute class, for example
        // RequestEntityAttribute$TYPE and RequestEntityAttribute$ACTION.
        enumConverter(attribute, "type", className + "$TYPE");
        enumConverter(attribute, "action", className + "$ACTION");
        for (String serialized : new String[] { "value", "mlsMap" }) {
            ((DirectToFieldMapping) attribute.getMappingForAttributeName(serialized))
                .setConverter(new SerializedObjectConverter());
        }
        // With table REQUEST_ENTITY_DATA, prefix RED and key REN_KEY, this gives
        // REQUEST_ENTITY_DATA.RED_REN_KEY for the foreign key and REQUEST_ENTITIES.REN_KEY for the
        // entity key.
        String entityForeignKey = table + "." + prefix + "_" + entityKey;
        String entityPrimaryKey = entity.getTableName() + "." + entityKey;
        // the entity's list writes the entity's key into its attributes' rows
        UnidirectionalOneToManyMapping attributes = new UnidirectionalOneToManyMapping();
        attributes.setAttributeName("attributes");
        attributes.setReferenceClass(attribute.getJavaClass());
        attributes.addTargetForeignKeyFieldName(entityForeignKey, entityPrimaryKey);
        attributes.useCollectionClass(ArrayList.class);
        attributes.dontUseIndirection();
        attributes.privateOwnedRelationship();
        entity.addMapping(attributes);
        // Both classes are in the project at this point, so this mapping is never null. It shares
        // the column the list writes, which is why it is made read-only below.
        OneToOneMapping owner = oneToOne(attribute, "entity", null, null, entity.getJavaClassName(),
            prefix + "_" + entityKey, entityPrimaryKey);
        // The owning entity is read on first access through a value holder.
        owner.useBasicIndirection();
        owner.readOnly();
        // A self-reference: map added the attribute class above, so getMapped finds it.
        // RED_PARENT_KEY points at the parent row's RED_KEY.
        OneToOneMapping parent = oneToOne(attribute, "parentAttribute", null, null, className,
            prefix + "_PARENT_KEY", table + "." + prefix + "_KEY");
        parent.useBasicIndirection();
        // Children are the rows whose parent key holds this row's key, written through each
        // child's parentAttribute. They are loaded on first access and deleted with their parent.
        OneToManyMapping children = oneToMany(attribute, "childAttributes", className,
            table + "." + prefix + "_PARENT_KEY", table + "." + prefix + "_KEY");
        children.useBasicIndirection();
        children.privateOwnedRelationship();
        return attribute;
    }

    /**
     * Maps a class whose objects are stored in the rows of the objects that hold them: its
     * attributes to the columns given in pairs. Null when the class cannot be loaded.
     */
    private RelationalDescriptor aggregate(String className, String... attributesAndColumns) {
        RelationalDescriptor descriptor = newDescriptor(className);
        if (descriptor == null) {
            return null;
        }
        // An aggregate descriptor has no table or primary key of its own; its columns live in the
        // table of the object that holds it.
        descriptor.descriptorIsAggregate();
        return addDirectMappings(descriptor, attributesAndColumns);
    }

    /**
     * Maps an attribute, read and set through the given methods (or the field when null), to the
     * object of another mapped class whose key columns (table.column) the foreign key columns hold,
     * given in pairs (foreign key, key). Nothing is mapped when either class was left out.
     */
    private OneToOneMapping oneToOne(RelationalDescriptor descriptor, String attribute, String getter, String setter,
            String referenceClassName, String... foreignAndTargetKeys) {
        // The target class must already be mapped; otherwise nothing is added and null is
        // returned.
        ClassDescriptor reference = getMapped(referenceClassName);
        if (descriptor == null || reference == null) {
            return null;
        }
        OneToOneMapping mapping = new OneToOneMapping();
        mapping.setAttributeName(attribute);
        // Without a getter, the setter argument is ignored and the field is used.
        if (getter != null) {
            mapping.setGetMethodName(getter);
            mapping.setSetMethodName(setter);
        }
        mapping.setReferenceClass(reference.getJavaClass());
        // Foreign keys are qualified with this descriptor's table: for LocalTemplate, TEMPLATEID
        // becomes LOCALTEMPLATE.TEMPLATEID, pointing at NOTIFICATIONTEMPLATE.ID.
        for (int i = 0; i < foreignAndTargetKeys.length; i += 2) {
            mapping.addForeignKeyFieldName(descriptor.getTableName() + "." + foreignAndTargetKeys[i],
                foreignAndTargetKeys[i + 1]);
        }
        // Eager unless the caller switches the returned mapping to basic indirection.
        mapping.dontUseIndirection();
        descriptor.addMapping(mapping);
        return mapping;
    }
}
