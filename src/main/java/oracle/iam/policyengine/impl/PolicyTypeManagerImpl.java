/*
 * Reads policy types from PE_POLICY_TYPE and answers each attribute-path question in three steps:
 * it loads the type, builds a fresh instance of the type's schema class by reflection, and
 * delegates to that instance. The lookups in type and schema run again on every call, so no schema
 * instance is kept between calls. For the path methods, a missing type or an unusable schema class
 * gives PolicyTypeManagerException. getDetails and search report through the entity exceptions
 * instead.
 */
package oracle.iam.policyengine.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;
import oracle.iam.policyengine.internal.api.PolicyTypeManagerInternal;
import oracle.iam.policyengine.vo.PathElement;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.PolicyTypeSchema;

/**
 * Policy types kept in PE_POLICY_TYPE. The attribute paths a type allows come from its schema,
 * the PolicyTypeSchema class named in PTY_SCHEMA_CLASS (the type's "defaultSchemaClassPath").
 */
public class PolicyTypeManagerImpl implements PolicyTypeManagerInternal
{
  /**
   * The column order here is the order TYPE_READER reads by index, 1 to 4; a new column must be
   * added to both.
   */
  private static final String TYPE_COLUMNS = "SELECT PTY_KEY, PTY_NAME, PTY_SCHEMA_CLASS, PTY_AUTH_TYPE FROM PE_POLICY_TYPE";

  private static final PolicyEngineDB.RowReader<PolicyType> TYPE_READER = new PolicyEngineDB.RowReader<PolicyType>() {
    public PolicyType read(ResultSet rs) throws SQLException {
      // The numeric key becomes the entity id as a string. The schema class name and PTY_AUTH_TYPE
      // are kept as the attributes defaultSchemaClassPath and authType.
      PolicyType type = new PolicyType(String.valueOf(rs.getLong(1)), false);
      type.setName(rs.getString(2));
      type.setAttribute("defaultSchemaClassPath", rs.getString(3));
      type.setAttribute("authType", rs.getString(4));
      return type;
    }
  };

  @Override
  public PolicyType getDetails(String policyTypeKey, Set<String> attributes)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException
  {
    try {
      // findType returns null both for a key toKey maps to null and when no row matches, and both
      // become NoSuchEntityException.
      PolicyType type = findType(policyTypeKey);
      if (type == null) {
        throw new NoSuchEntityException("No policy type " + policyTypeKey);
      }
      return type;
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read policy type " + policyTypeKey, e);
    }
  }

  @Override
  public List<PolicyType> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
      throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    List<PolicyType> found = new ArrayList<PolicyType>();
    try {
      // All types are read in PTY_KEY order and filtered in memory, so the result keeps key order;
      // no match gives an empty list.
      for (PolicyType type : PolicyEngineDB.query(TYPE_COLUMNS + " ORDER BY PTY_KEY", TYPE_READER)) {
        if (PolicyEngineDB.matches(criteria, type)) {
          found.add(type);
        }
      }
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot search policy types", e);
    }
    return found;
  }

  @Override
  public List<PathElement> getAllowedAttributePathElements(String policyTypeKey) throws PolicyTypeManagerException
  {
    // Each path method repeats the same steps: type() for the stored type, schema() for a new
    // instance of its schema class, then one call on the schema that also receives the type.
    PolicyType type = type(policyTypeKey);
    return schema(type).getAllowedTopPathElements(type);
  }

  @Override
  public List<PathElement> getAllowedReturnAttributePathElements(String policyTypeKey) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    return schema(type).getAllowedReturnPathElements(type);
  }

  @Override
  public List<PathElement> getAllowedAttributePathElements(String policyTypeKey, List<PathElement> parentPath,
      Map<String, Object> configParams) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    // parentPath selects the level whose children are listed, and configParams are passed through
    // unchanged.
    return schema(type).getAllowedPathElements(parentPath, configParams, type);
  }

  @Override
  public List<PathElement> getAllowedReturnAttributePathElements(String policyTypeKey, List<PathElement> parentPath,
      Map<String, Object> configParams) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    return schema(type).getAllowedReturnPathElements(parentPath, configParams, type);
  }

  /** The schema's values under parentPath, then its final adjustment of them. */
  @Override
  public List<PathElement> getAllowedAttributeValuePathElements(String policyTypeKey, List<PathElement> parentPath,
      SearchCriteria criteria, Map<String, Object> configParams) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    PolicyTypeSchema schema = schema(type);
    // One schema instance serves both steps, so the raw values and the post-processing use the
    // same object. criteria and configParams reach both calls.
    List<PathElement> values = schema.getAllowedPathElementValues(parentPath, criteria, configParams, type);
    return schema.postProcessAllowedPathElementValues(parentPath, values, criteria, configParams, type);
  }

  @Override
  public List<PathElement> getAllowedReturnAttributeValuePathElements(String policyTypeKey, List<PathElement> parentPath,
      SearchCriteria criteria, Map<String, Object> configParams) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    PolicyTypeSchema schema = schema(type);
    List<PathElement> values = schema.getAllowedReturnPathElementValues(parentPath, criteria, configParams, type);
    return schema.postProcessAllowedReturnPathElementValues(parentPath, values, criteria, configParams, type);
  }

  @Override
  public List<PathElement> getPathElements(String policyTypeKey, String attributePath) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    return schema(type).getPathElements(type, attributePath);
  }

  @Override
  public List<PathElement> getReturnPathElements(String policyTypeKey, String attributePath) throws PolicyTypeManagerException
  {
    PolicyType type = type(policyTypeKey);
    return schema(type).getReturnPathElements(type, attributePath);
  }

  private static PolicyType findType(String policyTypeKey) throws SQLException
  {
    // A key toKey maps to null skips the query and reads as no type.
    Long key = PolicyEngineDB.toKey(policyTypeKey);
    if (key == null) {
      return null;
    }
    // The first row is taken, and an empty result reads as no type.
    List<PolicyType> found = PolicyEngineDB.query(TYPE_COLUMNS + " WHERE PTY_KEY = ?", TYPE_READER, key);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The stored type, refused when there is none. */
  private static PolicyType type(String policyTypeKey) throws PolicyTypeManagerException
  {
    PolicyType type;
    try {
      type = findType(policyTypeKey);
    } catch (SQLException e) {
      // Database errors and a missing row both become PolicyTypeManagerException, the only checked
      // exception the path methods declare.
      throw new PolicyTypeManagerException("Cannot read policy type " + policyTypeKey, e);
    }
    if (type == null) {
      throw new PolicyTypeManagerException("No policy type " + policyTypeKey);
    }
    return type;
  }

  /** A new instance of the type's schema class. */
  private static PolicyTypeSchema schema(PolicyType type) throws PolicyTypeManagerException
  {
    // Without a class name there is nothing to load, so the type is refused with its key in the
    // message.
    String className = type.getDefaultClassPath();
    if (className == null) {
      throw new PolicyTypeManagerException("Policy type " + type.getEntityId() + " has no schema");
    }
    try {
      // The class needs a no-argument constructor. A missing class, a missing or failing
      // constructor, or a class that is not a PolicyTypeSchema all end in
      // PolicyTypeManagerException with the cause attached.
      return (PolicyTypeSchema) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new PolicyTypeManagerException("Cannot load the schema " + className + " of policy type " + type.getEntityId(), e);
    }
  }
}
