/*
 * Stores a rule and a policy through the platform's rule and policy services, links them, and
 * evaluates the policy by name through the PolicyManagerProvider plug-in taken from the plug-in
 * registry. The rule ANDs a department check with an operation check and returns a capability
 * value. So Sales yields the capability, HR does not, and a disabled policy yields no capability
 * key at all. The second test checks that an unknown policy key and an unknown policy name are
 * each refused with their own exception. input builds the evaluation map that both tests share.
 */
package oracle.iam.policyengine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.PolicyManagerProvider;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.policyengine.api.PolicyManager;
import oracle.iam.policyengine.api.RuleManager;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;

import org.junit.Test;

/**
 * A policy kept through the policy service (Platform.getService) with a rule, evaluated the way
 * the authorization code asks for self-capabilities: through the PolicyManagerProvider plug-in,
 * by policy name, with "user."-prefixed attributes and operation=login.
 */
public class PolicyManagerImplTest {

    /**
     * The plug-in point and implementation class names used to look the provider up in the
     * registry.
     */
    private static final String PROVIDER = "oracle.iam.platform.authopss.spi.PolicyManagerProvider";
    private static final String PROVIDER_IMPL = "oracle.iam.policyengine.impl.PolicyManagerProviderImpl";

    /**
     * The keys carry the "user." prefix the rule's condition is written against. Only the
     * department varies between calls.
     */
    private static Map<String, Object> input(String department) {
        Map<String, Object> input = new HashMap<String, Object>();
        input.put("user.Department", department);
        input.put("operation", "login");
        return input;
    }

    @Test
    public void aStoredPolicyReturnsItsRuleValuesOnlyWhenTheRuleHolds() throws Exception {
        PolicyManager policies = Platform.getService(PolicyManager.class);
        RuleManager rules = Platform.getService(RuleManager.class);

        Rule rule = new Rule();
        rule.setName("PolicyTest-SalesAtLogin");
        // Two EQUAL leaves joined by AND, so both must hold: the department must be Sales and the
        // operation must be login.
        rule.setCondition(new Condition(new Condition("user.Department", "Sales", Operator.EQUAL),
                new Condition("operation", "login", Operator.EQUAL), Operator.AND));
        ReturnValue capability = new ReturnValue();
        capability.setAttributeName("capability");
        capability.setAttributeValue("View Self");
        List<ReturnValue> values = new ArrayList<ReturnValue>();
        values.add(capability);
        // The return values go in as the rule's "returnValues" attribute, a list of name/value
        // pairs. Evaluation is expected to yield capability = "View Self".
        rule.setAttribute("returnValues", values);
        String ruleKey = rules.create(rule).getEntityId();

        Policy policy = new Policy();
        policy.setName("PolicyTest Self Capabilities");
        String policyKey = policies.create(policy).getEntityId();
        // Rule and policy are created first, because the assignment links them by the entity ids
        // that create returned.
        policies.assignRuleToPolicy(policyKey, ruleKey, null);

        assertEquals("PolicyTest Self Capabilities", policies.getDetails(policyKey, null).getAttribute("name"));
        List<Rule> assigned = policies.getRulesAssignedToPolicy(policyKey);
        assertEquals(1, assigned.size());
        // Reading back the stored condition checks that the tree survived storage: the root keeps
        // AND, and its first child is the department leaf with "Sales" as second argument.
        Condition stored = assigned.get(0).getCondition();
        assertEquals(Operator.AND, stored.getOperator());
        assertEquals("Sales", ((Condition) stored.getFirstArgument()).getSecondArgument());

        // Taken from the registry here, unlike the direct construction in the second test. The
        // cast fails if the registered instance is not a PolicyManagerProvider.
        PolicyManagerProvider provider = (PolicyManagerProvider) PluginFramework.getPluginRegistry()
                .getPluginInstance(PROVIDER, PROVIDER_IMPL);
        assertEquals("View Self", provider.evaluate("PolicyTest Self Capabilities", input("Sales")).get("capability"));
        // For HR the AND fails, so the map must have no capability value. The map itself must be
        // non-null, since out is dereferenced.
        Map out = provider.evaluate("PolicyTest Self Capabilities", input("HR"));
        assertNull(out.get("capability"));

        policies.disable(policyKey);
        // After disable, the key must be absent altogether, which is stricter than the null check
        // above.
        assertFalse(provider.evaluate("PolicyTest Self Capabilities", input("Sales")).containsKey("capability"));
    }

    @Test
    public void anUnknownPolicyIsRefused() throws Exception {
        try {
            Platform.getService(PolicyManager.class).getDetails("987654321", null);
            fail("an unknown policy key was read");
        } catch (NoSuchEntityException expected) {
        }
        // Constructed directly. An unknown name must throw IllegalArgumentException rather than
        // return a map.
        PolicyManagerProvider provider = new PolicyManagerProviderImpl();
        try {
            provider.evaluate("PolicyTest No Such Policy", input("Sales"));
            fail("an unknown policy was evaluated");
        } catch (IllegalArgumentException expected) {
        }
    }
}
