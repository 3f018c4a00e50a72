// Stand-in for the platform security services' policy enforcement point factory
// (oracle.security.jps.openaz.pep): requests are decided against this process's policy store.
// A resource "App/Type/Name" is looked up in application App. The subject holds the
// application roles one of its principals (by name) is a member of, directly or through other
// roles, and the roles named like one of its principals. A policy applies when it names a held
// role (all of them for the AND semantic), has a resource action of that type whose name pattern
// fits Name and that lists the action, and its rule's condition holds for the environment
// attributes. A deny rule wins; a grant adds the policy's obligations to the response.
package oracle.security.jps.openaz.pep;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

import com.bea.security.RuntimeAction;

import oracle.security.jps.search.SearchQuery;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.AttributeAssignment;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.DataType;
import oracle.security.jps.service.policystore.info.Expression;
import oracle.security.jps.service.policystore.info.ObligationEntry;
import oracle.security.jps.service.policystore.info.PolicyDomainEntry;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PolicyRuleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;
import oracle.security.jps.service.policystore.search.AppRoleSearchQuery;
import oracle.security.jps.service.policystore.search.ComparatorType;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;

import org.openliberty.openaz.azapi.pep.PepRequestFactory;

public class PepRequestFactoryImpl {

    public static PepRequestFactory getPepRequestFactory() {
        return proxy(PepRequestFactory.class, (name, args, method) -> {
            if ("newPepRequest".equals(name)) {
                final Subject subject = (Subject) args[0];
                final String action = String.valueOf(args[1]);
                final String resource = String.valueOf(args[2]);
                final Map<?, ?> env = (Map<?, ?>) args[3];
                return proxy(method.getReturnType(), (n, a, m) -> {
                    if ("decide".equals(n)) {
                        return response(m, decide(subject, action, resource, env));
                    }
                    throw new UnsupportedOperationException(n);
                });
            }
            if ("newQueryPepRequest".equals(name)) {
                final Subject subject = (Subject) args[0];
                final Map<?, ?> env = (Map<?, ?>) args[1];
                final String scope = String.valueOf(args[2]);
                return proxy(method.getReturnType(), (n, a, m) -> {
                    if ("decide".equals(n)) {
                        return response(m, query(subject, env, scope));
                    }
                    throw new UnsupportedOperationException(n);
                });
            }
            throw new UnsupportedOperationException(name);
        });
    }

    private interface Handler {
        Object handle(String name, Object[] args, Method method) throws Exception;
    }

    private static <T> T proxy(Class<T> type, final Handler handler) {
        return type.cast(Proxy.newProxyInstance(PepRequestFactoryImpl.class.getClassLoader(), new Class<?>[] { type },
                (p, method, args) -> {
                    switch (method.getName()) {
                    case "hashCode":
                        return System.identityHashCode(p);
                    case "equals":
                        return p == args[0];
                    case "toString":
                        return type.getSimpleName();
                    default:
                        return handler.handle(method.getName(), args == null ? new Object[0] : args, method);
                    }
                }));
    }

    /** The outcome of a request: allowed or not, obligations by name, allowed actions of a query. */
    private static final class Decision {
        boolean allowed;
        final Map<String, Map<String, String>> obligations = new LinkedHashMap<String, Map<String, String>>();
        final List<RuntimeAction> actions = new ArrayList<RuntimeAction>();
    }

    private static Object response(Method decide, final Decision decision) {
        Class<?> responseType = decide.getReturnType();
        return proxy(responseType, (n, a, m) -> {
            switch (n) {
            case "allowed":
                return decision.allowed;
            case "getAction":
                return decision.actions;
            case "getObligations":
                Class<?> obligationType = valueType(m.getGenericReturnType());
                Map<String, Object> result = new LinkedHashMap<String, Object>();
                for (final Map.Entry<String, Map<String, String>> o : decision.obligations.entrySet()) {
                    result.put(o.getKey(), proxy(obligationType, (on, oa, om) -> {
                        if ("getStringValues".equals(on)) {
                            return o.getValue();
                        }
                        if (on.startsWith("get") && om.getReturnType() == String.class && oa.length == 0) {
                            return o.getKey();
                        }
                        throw new UnsupportedOperationException(on);
                    }));
                }
                return result;
            default:
                throw new UnsupportedOperationException(n);
            }
        });
    }

    private static Class<?> valueType(Type mapType) {
        if (mapType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) mapType).getActualTypeArguments();
            if (args.length == 2 && args[1] instanceof Class) {
                return (Class<?>) args[1];
            }
        }
        throw new UnsupportedOperationException("obligation type of " + mapType);
    }

    // ---- the decision

    private static Decision decide(Subject subject, String action, String resource, Map<?, ?> env)
            throws PolicyStoreException {
        Decision decision = new Decision();
        String[] parts = resource.split("/", 3);
        if (parts.length < 3) {
            return decision;
        }
        ApplicationPolicy application = application(parts[0]);
        if (application == null) {
            return decision;
        }
        evaluate(application, heldRoles(application, subject), parts[1], parts[2], action, env, decision);
        return decision;
    }

    /** "resource = App/Type/Name, actions = a,b, ..." gives the allowed actions (all actions of the type when none are named). */
    private static Decision query(Subject subject, Map<?, ?> env, String scope) throws PolicyStoreException {
        Decision result = new Decision();
        String resource = null;
        List<String> actions = new ArrayList<String>();
        String key = null;
        for (String item : scope.split(",")) {
            String value = item;
            int eq = item.indexOf('=');
            if (eq >= 0) {
                key = item.substring(0, eq).trim();
                value = item.substring(eq + 1);
            }
            if ("resource".equals(key)) {
                resource = value.trim();
            } else if ("actions".equals(key) && !value.trim().isEmpty()) {
                actions.add(value.trim());
            }
        }
        String[] parts = resource == null ? new String[0] : resource.split("/", 3);
        ApplicationPolicy application = parts.length < 3 ? null : application(parts[0]);
        if (application == null) {
            return result;
        }
        if (actions.isEmpty()) {
            try {
                ResourceTypeEntry type = application.getResourceType(parts[1]);
                actions.addAll(type.getValidActions());
            } catch (PolicyStoreException e) {
                return result;
            }
        }
        Set<String> held = heldRoles(application, subject);
        for (String action : actions) {
            Decision one = new Decision();
            evaluate(application, held, parts[1], parts[2], action, env, one);
            if (one.allowed) {
                result.allowed = true;
                result.actions.add(new RuntimeAction(action));
            }
        }
        return result;
    }

    private static ApplicationPolicy application(String name) {
        try {
            return PolicyStore.getStore().getApplicationPolicy(name);
        } catch (PolicyStoreException e) {
            return null;
        }
    }

    private static Set<String> heldRoles(ApplicationPolicy application, Subject subject) {
        Set<String> held = new HashSet<String>();
        if (subject != null) {
            for (Principal p : subject.getPrincipals()) {
                held.add(p.getName());
            }
        }
        List<AppRoleEntry> roles = application.getAppRoles(new AppRoleSearchQuery(AppRoleSearchQuery.SEARCH_PROPERTY.NAME,
                false, ComparatorType.EQUALITY, "", SearchQuery.MATCHER.ANY));
        boolean grown = true;
        while (grown) {
            grown = false;
            for (AppRoleEntry role : roles) {
                if (held.contains(role.getName())) {
                    continue;
                }
                for (PrincipalEntry member : role.getMembers()) {
                    if (held.contains(member.getName())) {
                        held.add(role.getName());
                        grown = true;
                        break;
                    }
                }
            }
        }
        return held;
    }

    private static void evaluate(ApplicationPolicy application, Set<String> held, String type, String name,
            String action, Map<?, ?> env, Decision decision) {
        List<PolicyEntry> policies = new ArrayList<PolicyEntry>();
        PolicySearchQuery all = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.NAME, false,
                ComparatorType.EQUALITY, "", SearchQuery.MATCHER.ANY);
        try {
            policies.addAll(application.getPolicyManager().getPolicies(all));
            for (PolicyDomainEntry domain : application.getPolicyDomains()) {
                policies.addAll(domain.getPolicies(all));
            }
        } catch (PolicyStoreException e) {
            return;
        }
        boolean granted = false;
        Map<String, Map<String, String>> obligations = new LinkedHashMap<String, Map<String, String>>();
        for (PolicyEntry policy : policies) {
            if (!principalsHeld(policy, held) || !coversResource(policy, type, name, action)) {
                continue;
            }
            PolicyRuleEntry.EffectType effect = PolicyRuleEntry.EffectType.GRANT;
            if (!policy.getRules().isEmpty()) {
                PolicyRuleEntry rule = policy.getRules().get(0);
                if (rule.getCondition() != null && !isTrue(rule.getCondition().getExpressionComp(), env)) {
                    continue;
                }
                effect = rule.getEffect();
            }
            if (effect == PolicyRuleEntry.EffectType.DENY) {
                return;
            }
            granted = true;
            for (ObligationEntry obligation : policy.getObligations()) {
                Map<String, String> values = obligations.computeIfAbsent(obligation.getName(),
                        k -> new LinkedHashMap<String, String>());
                if (obligation.getAttributeAssignments() != null) {
                    for (AttributeAssignment<? extends DataType> assignment : obligation.getAttributeAssignments()) {
                        String value = assignment.getAttribute() != null
                                ? String.join(",", values(env.get(assignment.getAttribute().getName())))
                                : String.valueOf(assignment.getValue());
                        values.merge(assignment.getName(), value, (x, y) -> x + "," + y);
                    }
                }
            }
        }
        decision.allowed = granted;
        if (granted) {
            decision.obligations.putAll(obligations);
        }
    }

    private static boolean principalsHeld(PolicyEntry policy, Set<String> held) {
        if (policy.getPrincipals().isEmpty()) {
            return false;
        }
        boolean all = policy.getSemantic() == PolicyEntry.POLICY_SEMANTIC.AND;
        for (PrincipalEntry p : policy.getPrincipals()) {
            boolean has = held.contains(p.getName());
            if (has && !all) {
                return true;
            }
            if (!has && all) {
                return false;
            }
        }
        return all;
    }

    private static boolean coversResource(PolicyEntry policy, String type, String name, String action) {
        for (ResourceActionsEntry ra : policy.getResourceActions()) {
            if (type.equals(ra.getResourceType()) && ra.getResourceNameExpression().matches(name)
                    && ra.getActionList().contains(action)) {
                return true;
            }
        }
        return false;
    }

    // ---- conditions

    private static boolean isTrue(Expression expression, Map<?, ?> env) {
        return Boolean.TRUE.equals(value(expression, env));
    }

    /** Evaluates a condition component: a boolean, a string, or a list of strings. */
    private static Object value(Object component, Map<?, ?> env) {
        if (component instanceof DataType) {
            return ((DataType) component).getValue();
        }
        if (component instanceof AttributeEntry) {
            return values(env == null ? null : env.get(((AttributeEntry<?>) component).getName()));
        }
        if (!(component instanceof Expression)) {
            return component;
        }
        Expression e = (Expression) component;
        List<Object> args = e.getExpressionComponents();
        switch (e.getFunction().getName()) {
        case "AND":
            for (Object arg : args) {
                if (!Boolean.TRUE.equals(value(arg, env))) {
                    return false;
                }
            }
            return true;
        case "OR":
            for (Object arg : args) {
                if (Boolean.TRUE.equals(value(arg, env))) {
                    return true;
                }
            }
            return false;
        case "ATTRIBUTE_HAS_VALUE":
            return !values(env == null ? null : env.get(String.valueOf(value(args.get(0), env)))).isEmpty();
        case "BOOLEAN_EQUAL":
            return value(args.get(0), env).equals(value(args.get(1), env));
        case "STRING_IS_IN": {
            List<String> first = values(value(args.get(0), env));
            return !first.isEmpty() && values(value(args.get(1), env)).contains(first.get(0));
        }
        case "STRING_AT_LEAST_ONE_MEMBER_OF": {
            List<String> second = values(value(args.get(1), env));
            for (String v : values(value(args.get(0), env))) {
                if (second.contains(v)) {
                    return true;
                }
            }
            return false;
        }
        default:
            return false;
        }
    }

    private static List<String> values(Object value) {
        List<String> result = new ArrayList<String>();
        if (value instanceof Collection) {
            for (Object v : (Collection<?>) value) {
                if (v != null) {
                    result.add(String.valueOf(v));
                }
            }
        } else if (value instanceof Object[]) {
            result.addAll(values(Arrays.asList((Object[]) value)));
        } else if (value != null && !String.valueOf(value).isEmpty()) {
            result.add(String.valueOf(value));
        }
        return result;
    }
}
