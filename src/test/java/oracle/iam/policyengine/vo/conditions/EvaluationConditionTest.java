package oracle.iam.policyengine.vo.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.ValueObject;

import org.junit.Test;

/**
 * A policy rule's condition evaluated against the policy input the way the policy engine does it:
 * AbstractCondition.newCondition turns the rule's Condition into an EvaluationCondition, whose
 * isTrue checks the input value object (and, when asked, records the matched values).
 */
public class EvaluationConditionTest {

    private static ValueObject input() {
        ValueObject input = new ValueObject();
        input.add("user.User Login", "jdoe");
        input.add("user.Manager Login", "boss");
        input.add("user.Department", "Sales");
        input.add("user.Level", Integer.valueOf(10));
        return input;
    }

    private static boolean isTrue(Condition condition, ValueObject input) {
        return AbstractCondition.newCondition(condition, "rule").isTrue(input, new HashMap<String, Object>(), false, false);
    }

    /** As the home-organization rule does, a value is compared with a literal (ignoring case) or with another input value. */
    @Test
    public void aConditionComparesAnInputWithALiteralOrAnotherInput() {
        ValueObject input = input();
        assertTrue(isTrue(new Condition("user.User Login", "$(user.User Login)", Operator.EQUAL), input));
        assertFalse(isTrue(new Condition("user.User Login", "$(user.Manager Login)", Operator.EQUAL), input));
        assertTrue(isTrue(new Condition("user.Department", "SALES", Operator.EQUAL), input));
        assertTrue(isTrue(new Condition("user.Department", "Sa", Operator.BEGINS_WITH), input));
        assertFalse(isTrue(new Condition("user.Title", "Manager", Operator.EQUAL), input));
    }

    /** A number in the input is compared with the rule's value as a number, not as text. */
    @Test
    public void numbersAreComparedAsNumbers() {
        ValueObject input = input();
        assertTrue(isTrue(new Condition("user.Level", "9", Operator.GREATER_THAN), input));
        assertFalse(isTrue(new Condition("user.Level", "11", Operator.GREATER_THAN), input));
        assertTrue(isTrue(new Condition("user.Level", "10", Operator.LESS_EQUAL), input));
        assertFalse(isTrue(new Condition("user.Level", "10", Operator.LESS_THAN), input));
    }

    /** AND needs both parts, OR either; with output asked for, the matched value is recorded under its path. */
    @Test
    public void compositeConditionsJoinTheirPartsAndRecordTheMatchedValues() {
        Condition sales = new Condition("user.Department", "Sales", Operator.EQUAL);
        Condition senior = new Condition("user.Level", "20", Operator.GREATER_THAN);
        assertFalse(isTrue(new Condition(sales, senior, Operator.AND), input()));
        assertTrue(isTrue(new Condition(sales, senior, Operator.OR), input()));

        Map<String, Object> output = new HashMap<String, Object>();
        assertTrue(AbstractCondition.newCondition(new Condition(senior, sales, Operator.OR), "rule")
                .isTrue(input(), output, true, false));
        assertEquals("Sales", output.get("user.Department"));
    }

    /** Operators the engine does not evaluate are refused when the condition is made. */
    @Test
    public void unsupportedOperatorsAreRefused() {
        try {
            AbstractCondition.newCondition(new Condition("user.Department", "Sales", Operator.NOT));
            fail("a NOT condition was made");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /** An in-hierarchy condition, which the engine does not evaluate, is refused when it is made for a rule. */
    @Test
    public void anInHierarchyConditionIsRefused() {
        try {
            AbstractCondition.newCondition(new Condition("user.Organization", "Sales", Operator.IN_HIERARCHY), "rule");
            fail("an IN_HIERARCHY condition was made");
        } catch (UnsupportedOperationException expected) {
        }
    }

    /** As approval policies evaluate it (no output, no short-circuit), a "[#a]" path holds when one element meets both parts. */
    @Test
    public void aDiscriminatedPathHoldsWhenOneElementMeetsBothParts() {
        ValueObject input = new ValueObject();
        input.add("user.Roles[#1].Name", "Admin");
        input.add("user.Roles[#1].Type", "Custom");
        input.add("user.Roles[#2].Name", "Viewer");
        Condition custom = new Condition("user.Roles[#a].Type", "Custom", Operator.EQUAL);
        assertTrue(isTrue(new Condition(new Condition("user.Roles[#a].Name", "Admin", Operator.EQUAL), custom, Operator.AND), input));
        assertFalse(isTrue(new Condition(new Condition("user.Roles[#a].Name", "Viewer", Operator.EQUAL), custom, Operator.AND), input));
    }

    private static ValueObject lists() {
        ValueObject input = new ValueObject();
        input.add("user.Groups", Arrays.asList("Sales", "HR", "IT"));
        input.add("role.Groups", Arrays.asList("Sales", "HR"));
        input.add("other.Groups", Arrays.asList("Sales", "HR", "Ops"));
        return input;
    }

    /** Two lists: CONTAINS holds when the left one holds every item of the right one, NOT_EQUAL when they differ. */
    @Test
    public void twoListsAreComparedAsWholes() {
        assertTrue(isTrue(new Condition("user.Groups", "$(role.Groups)", Operator.CONTAINS), lists()));
        assertTrue(isTrue(new Condition("user.Groups", "$(other.Groups)", Operator.NOT_EQUAL), lists()));
    }

    /** With output asked for, two lists compare as without: CONTAINS records the matched list; NOT_EQUAL holds when they differ. */
    @Test
    public void twoListsWithOutputRecordTheMatchedList() {
        Map<String, Object> output = new HashMap<String, Object>();
        assertTrue(AbstractCondition.newCondition(new Condition("user.Groups", "$(role.Groups)", Operator.CONTAINS), "rule")
                .isTrue(lists(), output, true, false));
        assertEquals(Arrays.asList("Sales", "HR", "IT"), output.get("user.Groups"));
        assertTrue(AbstractCondition.newCondition(new Condition("user.Groups", "$(other.Groups)", Operator.NOT_EQUAL), "rule")
                .isTrue(lists(), new HashMap<String, Object>(), true, false));
    }
}
