/*
 * Holds the policy engine's JDBC access as static helpers. update and query bind arguments by
 * position on a fresh connection for each call, and the RowReader constants build Policy, Rule and
 * ReturnValue objects from result rows by column position. Rules read by key, by policy or in bulk
 * get their return values attached under the "returnValues" attribute. Rule conditions are stored
 * as Java-serialized bytes through toBytes and toCondition. matches evaluates SearchCriteria trees
 * in memory against entity attributes.
 */
package oracle.iam.policyengine.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;

/**
 * The SQL of the policy engine (tables PE_POLICY, PE_RULE, PE_POLICY_RULE and PE_RETURN_VALUE of
 * db/policyengine.sql), shared by the policy and rule managers.
 */
final class PolicyEngineDB
{
  static final String STATUS_ENABLED = "enabled";
  static final String STATUS_DISABLED = "disabled";
  static final String RESULT_COMPLETED = "COMPLETED";

  /**
   * Each reader fetches columns by position, so the column order of these SELECTs must stay in
   * step with POLICY_READER, RULE_READER and RETURN_VALUE_READER.
   */
  private static final String POLICY_COLUMNS = "SELECT POL_KEY, POL_NAME, POL_DESCRIPTION, POL_TYPE_ID, POL_STATUS, POL_LOCKED FROM PE_POLICY";
  /**
   * Ends at the table name with no alias, so callers can append a WHERE clause or, as
   * rulesOfPolicy does, the alias R.
   */
  private static final String RULE_COLUMNS = "SELECT RUL_KEY, RUL_NAME, RUL_DESCRIPTION, RUL_TYPE_ID, RUL_STATUS, RUL_LOCKED, RUL_CONDITION FROM PE_RULE";
  private static final String RETURN_VALUE_COLUMNS = "SELECT RTV_KEY, RTV_NAME, RTV_VALUE FROM PE_RETURN_VALUE";

  private PolicyEngineDB() {}

  interface RowReader<T>
  {
    T read(ResultSet rs) throws SQLException;
  }

  static long nextKey(String sequence) throws SQLException
  {
    // The sequence name is concatenated into the SQL text rather than bound. SELECT ... FROM DUAL
    // yields exactly one row, which get(0) takes.
    List<Long> keys = query("SELECT " + sequence + ".NEXTVAL FROM DUAL", new RowReader<Long>() {
      public Long read(ResultSet rs) throws SQLException { return rs.getLong(1); }
    });
    return keys.get(0);
  }

  static int update(String sql, Object... args) throws SQLException
  {
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement ps = conn.prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, args[i]);
      }
      // Returns the affected row count; the statement and connection are closed on return and on
      // failure.
      return ps.executeUpdate();
    }
  }

  static <T> List<T> query(String sql, RowReader<T> reader, Object... args) throws SQLException
  {
    List<T> rows = new ArrayList<T>();
    try (Connection conn = Platform.getOperationalDS().getConnection();
         PreparedStatement ps = conn.prepareStatement(sql)) {
      for (int i = 0; i < args.length; i++) {
        ps.setObject(i + 1, args[i]);
      }
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          // The reader is called once per row, after next() has moved onto it. The list therefore
          // keeps the SQL's row order and is empty when no row matches.
          rows.add(reader.read(rs));
        }
      }
    }
    return rows;
  }

  /** The key as a number; a key that is no number names no stored entity (null). */
  static Long toKey(String key)
  {
    try {
      // " 42 " gives 42; "abc" gives null through the caught NumberFormatException; null stays
      // null.
      return key == null ? null : Long.valueOf(key.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- policies

  private static final RowReader<Policy> POLICY_READER = new RowReader<Policy>() {
    public Policy read(ResultSet rs) throws SQLException {
      Policy policy = new Policy(String.valueOf(rs.getLong(1)), false);
      policy.setName(rs.getString(2));
      policy.setAttribute(Rule.Attribute.DESCRIPTION.attributeName, rs.getString(3));
      policy.setTypeId(rs.getString(4));
      policy.setStatus(rs.getString(5));
      // POL_LOCKED is a number, and any non-zero value becomes Boolean.TRUE, which is exactly what
      // isLocked tests for.
      policy.setAttribute(Rule.Attribute.LOCKED.attributeName, rs.getInt(6) != 0);
      return policy;
    }
  };

  static Policy findPolicy(String policyKey) throws SQLException
  {
    Long key = toKey(policyKey);
    // A key that is not a number returns null without querying the database.
    if (key == null) {
      return null;
    }
    List<Policy> found = query(POLICY_COLUMNS + " WHERE POL_KEY = ?", POLICY_READER, key);
    return found.isEmpty() ? null : found.get(0);
  }

  static Policy findPolicyByName(String name) throws SQLException
  {
    List<Policy> found = query(POLICY_COLUMNS + " WHERE POL_NAME = ?", POLICY_READER, name);
    // If several policies share the name, only the first row returned is used.
    return found.isEmpty() ? null : found.get(0);
  }

  static List<Policy> allPolicies() throws SQLException
  {
    return query(POLICY_COLUMNS + " ORDER BY POL_KEY", POLICY_READER);
  }

  /** The rules of the policy in their sequence order. */
  static List<Rule> rulesOfPolicy(String policyKey) throws SQLException
  {
    // The same key is bound twice: once for the membership subquery and once for the ordering
    // subquery. Rules sort by PRL_SEQUENCE, with RUL_KEY breaking ties. A non-numeric policy key
    // binds NULL, which matches no row, so the list is empty.
    List<Rule> rules = query(RULE_COLUMNS + " R WHERE R.RUL_KEY IN (SELECT PR.RUL_KEY FROM PE_POLICY_RULE PR WHERE PR.POL_KEY = ?)"
        + " ORDER BY (SELECT PR.PRL_SEQUENCE FROM PE_POLICY_RULE PR WHERE PR.POL_KEY = ? AND PR.RUL_KEY = R.RUL_KEY), R.RUL_KEY",
        RULE_READER, toKey(policyKey), toKey(policyKey));
    for (Rule rule : rules) {
      // One extra query per rule loads its return values, stored under the attribute name that
      // returnValuesCarried reads.
      rule.setAttribute("returnValues", returnValuesOfRule(rule.getEntityId()));
    }
    return rules;
  }

  // ---------------------------------------------------------------- rules

  private static final RowReader<Rule> RULE_READER = new RowReader<Rule>() {
    public Rule read(ResultSet rs) throws SQLException {
      Rule rule = new Rule(String.valueOf(rs.getLong(1)), false);
      rule.setName(rs.getString(2));
      rule.setAttribute(Rule.Attribute.DESCRIPTION.attributeName, rs.getString(3));
      rule.setTypeId(rs.getString(4));
      rule.setStatus(rs.getString(5));
      rule.setAttribute(Rule.Attribute.LOCKED.attributeName, rs.getInt(6) != 0);
      // A NULL RUL_CONDITION gives a null condition; unreadable bytes raise an SQLException from
      // toCondition.
      rule.setCondition(toCondition(rs.getBytes(7)));
      return rule;
    }
  };

  static Rule findRule(String ruleKey) throws SQLException
  {
    Long key = toKey(ruleKey);
    if (key == null) {
      return null;
    }
    List<Rule> found = query(RULE_COLUMNS + " WHERE RUL_KEY = ?", RULE_READER, key);
    if (found.isEmpty()) {
      return null;
    }
    Rule rule = found.get(0);
    rule.setAttribute("returnValues", returnValuesOfRule(rule.getEntityId()));
    return rule;
  }

  static Rule findRuleByName(String name) throws SQLException
  {
    List<Rule> found = query(RULE_COLUMNS + " WHERE RUL_NAME = ?", RULE_READER, name);
    // Unlike findRule, this rule carries no "returnValues" attribute, because no return values are
    // loaded here.
    return found.isEmpty() ? null : found.get(0);
  }

  static List<Rule> allRules() throws SQLException
  {
    List<Rule> rules = query(RULE_COLUMNS + " ORDER BY RUL_KEY", RULE_READER);
    for (Rule rule : rules) {
      rule.setAttribute("returnValues", returnValuesOfRule(rule.getEntityId()));
    }
    return rules;
  }

  static boolean isLocked(Entity entity)
  {
    // Anything but Boolean.TRUE counts as unlocked, including a missing attribute or the string
    // "true".
    return Boolean.TRUE.equals(entity.getAttribute(Rule.Attribute.LOCKED.attributeName));
  }

  // ---------------------------------------------------------------- return values

  private static final RowReader<ReturnValue> RETURN_VALUE_READER = new RowReader<ReturnValue>() {
    public ReturnValue read(ResultSet rs) throws SQLException {
      ReturnValue value = new ReturnValue(String.valueOf(rs.getLong(1)), true);
      value.setAttributeName(rs.getString(2));
      value.setAttributeValue(rs.getString(3));
      return value;
    }
  };

  static List<ReturnValue> returnValuesOfRule(String ruleKey) throws SQLException
  {
    return query(RETURN_VALUE_COLUMNS + " WHERE RUL_KEY = ? ORDER BY RTV_KEY", RETURN_VALUE_READER, toKey(ruleKey));
  }

  static void insertReturnValue(String ruleKey, ReturnValue value) throws SQLException
  {
    // The key is taken from the sequence before the insert so it can be both stored and handed
    // back; afterwards the value's entity id holds it, for example "57".
    long key = nextKey("PE_RETURN_VALUE_SEQ");
    update("INSERT INTO PE_RETURN_VALUE (RTV_KEY, RUL_KEY, RTV_NAME, RTV_VALUE) VALUES (?, ?, ?, ?)",
        key, toKey(ruleKey), value.getAttributeName(), value.getAttributeValue());
    value.setEntityId(String.valueOf(key));
  }

  /** The ReturnValue objects a rule carries under its "returnValues" attribute, if any. */
  static List<ReturnValue> returnValuesCarried(Entity rule)
  {
    List<ReturnValue> values = new ArrayList<ReturnValue>();
    Object carried = rule.getAttribute("returnValues");
    // A missing attribute, or one that is not a Collection, yields an empty list; an element that
    // is not a ReturnValue fails with ClassCastException.
    if (carried instanceof Collection) {
      for (Object o : (Collection<?>) carried) {
        values.add((ReturnValue) o);
      }
    }
    return values;
  }

  // ---------------------------------------------------------------- conditions

  static byte[] toBytes(Condition condition)
  {
    if (condition == null) {
      return null;
    }
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The ObjectOutputStream is closed before toByteArray so that its buffered data is flushed
      // into the byte stream; reading the bytes inside the try could miss the tail.
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(condition);
      }
      return bytes.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException("Cannot store the condition " + condition, e);
    }
  }

  static Condition toCondition(byte[] bytes) throws SQLException
  {
    if (bytes == null) {
      return null;
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      return (Condition) in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      // Corrupt bytes, or a condition class missing from the class path, surface as SQLException,
      // so they travel through the same throws clause as database errors.
      throw new SQLException("Cannot read a stored rule condition", e);
    }
  }

  // ---------------------------------------------------------------- search

  /**
   * Whether the entity's attributes meet the criteria: AND and OR join criteria, the other
   * operators compare the named attribute ("id" is the entity key) with the second argument as
   * text. A null criteria matches everything.
   */
  static boolean matches(SearchCriteria criteria, Entity entity) throws ValidationFailedException
  {
    if (criteria == null) {
      return true;
    }
    SearchCriteria.Operator operator = criteria.getOperator();
    if (operator == SearchCriteria.Operator.AND) {
      // AND and OR evaluate the first argument first and short-circuit; each argument must itself
      // be a SearchCriteria.
      return matches((SearchCriteria) criteria.getFirstArgument(), entity)
          && matches((SearchCriteria) criteria.getSecondArgument(), entity);
    }
    if (operator == SearchCriteria.Operator.OR) {
      return matches((SearchCriteria) criteria.getFirstArgument(), entity)
          || matches((SearchCriteria) criteria.getSecondArgument(), entity);
    }
    String name = String.valueOf(criteria.getFirstArgument());
    // Both sides are compared as text. For example, an entity with id 42 and the criteria
    // EQUAL("id", 42) give "42" and "42", so the entity matches.
    Object attr = "id".equals(name) ? entity.getID() : entity.getAttribute(name);
    String value = attr == null ? null : attr.toString();
    String arg = criteria.getSecondArgument() == null ? null : criteria.getSecondArgument().toString();
    switch (operator) {
      // For EQUAL and NOT_EQUAL, two nulls count as equal; the three pattern operators are false
      // when either side is null.
      case EQUAL: return value == null ? arg == null : value.equals(arg);
      case NOT_EQUAL: return value == null ? arg != null : !value.equals(arg);
      case BEGINS_WITH: return value != null && arg != null && value.startsWith(arg);
      case ENDS_WITH: return value != null && arg != null && value.endsWith(arg);
      case CONTAINS: return value != null && arg != null && value.contains(arg);
      // Any other operator is rejected with an exception rather than treated as a non-match.
      default: throw new ValidationFailedException("Search operator " + operator + " is not supported by the policy engine");
    }
  }
}
