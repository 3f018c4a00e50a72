/*
 * Stores four rules in RUL and RUE once for the class and reads each back with findRule. Each rule
 * is then checked against maps of lower-case attribute names: an AND rule, an OR rule, a default
 * rule with no elements and a rule on the organization key. A lookup of a key that is not stored
 * is expected to fail.
 */
package oracle.iam.rules.domain.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.passwordmgmt.domain.rules.RuleNotFoundException;
import oracle.iam.platform.Platform;
import oracle.iam.rules.domain.Rule;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that pick a password policy for a resource, as PasswordPolicyDeterminer reads and
 * evaluates them: stored in RUL/RUE, read through DBRuleRepository and matched against the
 * user's (lower-cased) attributes.
 */
public class DBRuleRepositoryTest {

    /**
     * Kept as strings because findRule takes one; rule and element parse them back to long for the
     * key column.
     */
    private static final String AND_RULE = "940001";
    private static final String OR_RULE = "940002";
    private static final String DEFAULT_RULE = "940003";
    private static final String ORG_RULE = "940004";

    @BeforeClass
    public static void storeRules() throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            rule(c, AND_RULE, "AND", 0);
            element(c, AND_RULE, 0, "USR_TYPE", "0", "End-User");
            element(c, AND_RULE, 1, "usr_status", "1", "Disabled");
            rule(c, OR_RULE, "OR", 0);
            element(c, OR_RULE, 0, "usr_type", "0", "Contractor");
            element(c, OR_RULE, 1, "usr_emp_type", "0", "Full-Time");
            // Default flag 1 and no elements, and the test below expects it to match even an empty
            // map.
            rule(c, DEFAULT_RULE, "AND", 1);
            rule(c, ORG_RULE, "AND", 0);
            // The stored value is the organization's name, yet the test expects key "1" to match
            // and the name itself not to.
            element(c, ORG_RULE, 0, "ACT_KEY", "0", "Top");
        }
    }

    @Test
    public void anAndRuleMatchesOnlyWhenEveryElementDoes() {
        Rule rule = new DBRuleRepository().findRule(AND_RULE);
        // Case does not matter: END-USER meets the first element, disabled fails the second, and a
        // map without usr_type fails the whole rule.
        assertTrue(rule.matches(attributes("usr_type", "END-USER", "usr_status", "Active")));
        assertFalse(rule.matches(attributes("usr_type", "End-User", "usr_status", "disabled")));
        assertFalse(rule.matches(attributes("usr_status", "Active")));
    }

    @Test
    public void anOrRuleMatchesWhenAnyElementDoes() {
        Rule rule = new DBRuleRepository().findRule(OR_RULE);
        // End-User fails the first element, but Full-Time meets the second, which is enough.
        assertTrue(rule.matches(attributes("usr_type", "End-User", "usr_emp_type", "Full-Time")));
        assertTrue(rule.matches(attributes("usr_type", "Contractor")));
        assertFalse(rule.matches(attributes("usr_type", "End-User", "usr_emp_type", "Part-Time")));
    }

    @Test
    public void aDefaultRuleMatchesEveryoneAndAMissingRuleIsReported() {
        assertTrue(new DBRuleRepository().findRule(DEFAULT_RULE).matches(new HashMap<String, Object>()));
        try {
            // There is no RUL row for 949999, so findRule should throw RuleNotFoundException. The
            // empty catch is the passing path.
            new DBRuleRepository().findRule("949999");
            fail("a rule that is not stored was found");
        } catch (RuleNotFoundException expected) {
        }
    }

    /** An element on the organization key in capitals is stored with the organization's name. */
    @Test
    public void anOrganizationKeyElementInCapitalsMatchesTheOrganizationsKey() {
        Rule rule = new DBRuleRepository().findRule(ORG_RULE);
        assertTrue(rule.matches(attributes("act_key", "1")));
        assertFalse(rule.matches(attributes("act_key", "Top")));
    }

    /**
     * Pairs each name with the value after it; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> attributes(String... namesAndValues) {
        Map<String, Object> attributes = new HashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attributes.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return attributes;
    }

    /**
     * Uses the caller's connection without closing it; the key string must parse as a long.
     */
    private static void rule(Connection c, String key, String operator, int isDefault) throws Exception {
        try (PreparedStatement s = c.prepareStatement("INSERT INTO RUL (RUL_KEY, RUL_OPERATOR, RUL_DEFAULT) VALUES (?, ?, ?)")) {
            s.setLong(1, Long.parseLong(key));
            s.setString(2, operator);
            s.setInt(3, isDefault);
            s.executeUpdate();
        }
    }

    private static void element(Connection c, String rule, int index, String attribute, String operation, String value)
            throws Exception {
        try (PreparedStatement s = c.prepareStatement(
                "INSERT INTO RUE (RUL_KEY, RUE_INDEX, RUE_ATTRIBUTE, RUE_OPERATION, RUE_VALUE) VALUES (?, ?, ?, ?, ?)")) {
            s.setLong(1, Long.parseLong(rule));
            s.setInt(2, index);
            s.setString(3, attribute);
            s.setString(4, operation);
            s.setString(5, value);
            s.executeUpdate();
        }
    }
}
