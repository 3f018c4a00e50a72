// Stand-in for the platform security services' utility factory (oracle.security.jps.tools.utility):
// its deployment support reads an application's jazn-data policy file into the policy store.
package oracle.security.jps.tools.utility;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.security.jps.JpsException;
import oracle.security.jps.search.SearchQuery;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyObjectNotFoundException;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.BasicPolicyRuleEntry;
import oracle.security.jps.service.policystore.info.BasicPrincipalEntry;
import oracle.security.jps.service.policystore.info.BasicResourceActionsEntry;
import oracle.security.jps.service.policystore.info.BooleanExpressionEntry;
import oracle.security.jps.service.policystore.info.Expression;
import oracle.security.jps.service.policystore.info.FunctionEntry;
import oracle.security.jps.service.policystore.info.OpssBoolean;
import oracle.security.jps.service.policystore.info.OpssString;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PolicyRuleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceNameExpression;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;
import oracle.security.jps.service.policystore.search.AppRoleSearchQuery;
import oracle.security.jps.service.policystore.search.ComparatorType;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JpsUtilityFactory {

    private static final DeploymentSupportUtil DEPLOYMENT_SUPPORT = new DeploymentSupportUtil();

    public static DeploymentSupportUtil getDeploymentSupportUtil() {
        return DEPLOYMENT_SUPPORT;
    }

    /** Moves the policies packaged with an application into the shared policy store. */
    public static class DeploymentSupportUtil {

        /**
         * Reads a jazn-data document and puts the application roles (with their members),
         * resource types and grants of its application named appName (or of its first
         * application when none has that name) into the stripe's application policy, which is
         * made when missing (a null stripe means the application's own name). Entries already in the stripe are kept unless overwrite is set.
         * Each grant becomes one application-level policy: its grantees are the principals and
         * its permissions (and permission sets) the resource actions, and its condition (if any) the
         * condition of the policy's grant rule: a function (name, then its arguments), an attribute
         * of the request, a string or a boolean, e.g.
         * {@code <condition><function name="OR"><attribute>A</attribute>...</function></condition>}.
         */
        public void migrateAppPolicyToFarmLevelPolicyStore(InputStream jaznData, boolean overwrite, String appName,
                String stripe) throws JpsException {
            Element root;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                // the caller's stream stays open: the parser closes what it reads
                root = factory.newDocumentBuilder().parse(new FilterInputStream(jaznData) {
                    public void close() {
                    }
                }).getDocumentElement();
            } catch (Exception e) {
                throw new JpsException("Cannot read the policy file: " + e.getMessage(), e);
            }
            Element application = null;
            for (Element policyStore : children(root, "policy-store")) {
                for (Element applications : children(policyStore, "applications")) {
                    for (Element app : children(applications, "application")) {
                        if (application == null || Objects.equals(appName, text(app, "name"))) {
                            application = app;
                        }
                    }
                }
            }
            if (application == null) {
                return;
            }
            if (stripe == null) {
                stripe = text(application, "name");
            }
            PolicyStore store = PolicyStore.getStore();
            synchronized (store) {
                ApplicationPolicy target;
                try {
                    target = store.getApplicationPolicy(stripe);
                } catch (PolicyObjectNotFoundException e) {
                    target = store.createApplicationPolicy(stripe, stripe, null);
                }
                migrateAppRoles(application, target, overwrite);
                migrateResourceTypes(application, target, overwrite);
                migrateGrants(application, target, overwrite);
            }
        }

        private static void migrateAppRoles(Element application, ApplicationPolicy target, boolean overwrite)
                throws PolicyStoreException {
            for (Element roles : children(application, "app-roles")) {
                for (Element role : children(roles, "app-role")) {
                    String name = text(role, "name");
                    if (!target.getAppRoles(roleQuery(name)).isEmpty()) {
                        if (!overwrite) {
                            addMembers(role, target, target.getAppRole(name));
                            continue;
                        }
                        target.deleteAppRole(name, false);
                    }
                    addMembers(role, target,
                            target.createAppRole(name, text(role, "display-name"), text(role, "description")));
                }
            }
        }

        private static void addMembers(Element role, ApplicationPolicy target, AppRoleEntry entry)
                throws PolicyStoreException {
            List<PrincipalEntry> members = new ArrayList<PrincipalEntry>();
            for (Element list : children(role, "members")) {
                for (Element member : children(list, "member")) {
                    members.add(new BasicPrincipalEntry(text(member, "class"), text(member, "name")));
                }
            }
            target.grantAppRole(entry, members);
        }

        private static AppRoleSearchQuery roleQuery(String name) {
            return new AppRoleSearchQuery(
                    AppRoleSearchQuery.SEARCH_PROPERTY.NAME, false,
                    ComparatorType.EQUALITY, name,
                    SearchQuery.MATCHER.EXACT);
        }

        private static void migrateResourceTypes(Element application, ApplicationPolicy target, boolean overwrite) {
            for (Element types : children(application, "resource-types")) {
                for (Element type : children(types, "resource-type")) {
                    String name = text(type, "name");
                    try {
                        target.getResourceType(name);
                        if (!overwrite) {
                            continue;
                        }
                    } catch (PolicyStoreException e) {
                        // not there yet
                    }
                    ResourceTypeEntry entry = new ResourceTypeEntry(name, text(type, "display-name"),
                            text(type, "description"));
                    entry.getValidActions().addAll(split(text(type, "actions"), text(type, "actions-delimiter")));
                    target.putResourceType(entry);
                }
            }
        }

        private static void migrateGrants(Element application, ApplicationPolicy target, boolean overwrite)
                throws PolicyStoreException {
            Map<String, List<ResourceActionsEntry>> permissionSets = new HashMap<String, List<ResourceActionsEntry>>();
            for (Element sets : children(application, "permission-sets")) {
                for (Element set : children(sets, "permission-set")) {
                    List<ResourceActionsEntry> resources = new ArrayList<ResourceActionsEntry>();
                    for (Element list : children(set, "member-resources")) {
                        for (Element resource : children(list, "member-resource")) {
                            resources.add(new BasicResourceActionsEntry(
                                    new ResourceNameExpression(text(resource, "type-name"),
                                            text(resource, "resource-name")),
                                    split(text(resource, "actions"), null)));
                        }
                    }
                    permissionSets.put(text(set, "name"), resources);
                }
            }
            PolicyManager policies = target.getPolicyManager();
            for (Element jaznPolicy : children(application, "jazn-policy")) {
                for (Element grant : children(jaznPolicy, "grant")) {
                    List<PrincipalEntry> principals = new ArrayList<PrincipalEntry>();
                    for (Element grantee : children(grant, "grantee")) {
                        for (Element list : children(grantee, "principals")) {
                            for (Element principal : children(list, "principal")) {
                                principals.add(new BasicPrincipalEntry(text(principal, "class"),
                                        text(principal, "name")));
                            }
                        }
                    }
                    List<ResourceActionsEntry> resourceActions = new ArrayList<ResourceActionsEntry>();
                    for (Element list : children(grant, "permissions")) {
                        for (Element permission : children(list, "permission")) {
                            resourceActions.add(new BasicResourceActionsEntry(
                                    new ResourceNameExpression(text(permission, "class"), text(permission, "name")),
                                    split(text(permission, "actions"), null)));
                        }
                    }
                    for (Element list : children(grant, "permission-set-refs")) {
                        for (Element ref : children(list, "permission-set-ref")) {
                            List<ResourceActionsEntry> set = permissionSets.get(text(ref, "name"));
                            if (set != null) {
                                resourceActions.addAll(set);
                            }
                        }
                    }
                    String name = principals + " " + resourceActions;
                    if (!policies.getPolicies(policyQuery(name)).isEmpty()) {
                        if (!overwrite) {
                            continue;
                        }
                        policies.deletePolicy(name);
                    }
                    PolicyRuleEntry rule = null;
                    for (Element condition : children(grant, "condition")) {
                        rule = new BasicPolicyRuleEntry(name, name, null, PolicyRuleEntry.EffectType.GRANT,
                                new BooleanExpressionEntry((Expression) expression(children(condition, null).get(0))));
                    }
                    policies.createPolicy(name, name, null, rule, principals, null, resourceActions, null, null,
                            PolicyEntry.POLICY_SEMANTIC.OR);
                }
            }
        }

        /** A condition component of the policy file as the policy store keeps it. */
        private static Object expression(Element component) {
            String text = component.getTextContent().trim();
            switch (component.getLocalName() != null ? component.getLocalName() : component.getNodeName()) {
            case "function":
                Expression expression = new Expression(new FunctionEntry(component.getAttribute("name")));
                for (Element argument : children(component, null)) {
                    expression.addExpressionComponent(expression(argument));
                }
                return expression;
            case "attribute":
                return new AttributeEntry<OpssString>(text, text, null, OpssString.class,
                        AttributeEntry.AttributeCategory.DYNAMIC, false);
            case "boolean":
                return new OpssBoolean(Boolean.parseBoolean(text));
            default:
                return new OpssString(text);
            }
        }

        private static PolicySearchQuery policyQuery(String name) {
            return new PolicySearchQuery(
                    PolicySearchQuery.SEARCH_PROPERTY.NAME, false,
                    ComparatorType.EQUALITY, name,
                    SearchQuery.MATCHER.EXACT);
        }

        private static List<String> split(String actions, String delimiter) {
            List<String> result = new ArrayList<String>();
            if (actions != null && !actions.trim().isEmpty()) {
                String d = delimiter == null || delimiter.isEmpty() ? "," : delimiter;
                for (String action : Arrays.asList(actions.split(Pattern.quote(d)))) {
                    result.add(action.trim());
                }
            }
            return result;
        }

        /** The child elements of that name (all of them for a null name). */
        private static List<Element> children(Element parent, String localName) {
            List<Element> result = new ArrayList<Element>();
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
                    if (localName == null || localName.equals(name)) {
                        result.add((Element) n);
                    }
                }
            }
            return result;
        }

        private static String text(Element parent, String localName) {
            List<Element> found = children(parent, localName);
            return found.isEmpty() ? null : found.get(0).getTextContent().trim();
        }
    }
}
