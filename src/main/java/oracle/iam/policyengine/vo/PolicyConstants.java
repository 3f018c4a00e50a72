/*
 * Shared keys and enums for the policy engine. String constants name attribute keys, configuration
 * flags and path elements. Enums cover workflow policy types, request path attributes, severity
 * levels, operand data types and path element kinds. Several enums map loose text or Java types
 * onto a constant and fall back to a default instead of failing. Some constants share a value:
 * ADMIN_ROLES and REQUESTER_ADMINROLES are both "adminRoles", and ROLE_NAME and PATHELEM_ROLE are
 * both "role".
 */
package oracle.iam.policyengine.vo;

public class PolicyConstants
{
  public static final String OPERATIONS_TRIGGER = "operationsThatTrigger";
  public static final String ENTITIES_CAN_BE_ASSIGNED_TO = "entitiesCanBeAssignedTo";
  public static final String ALLOWED_TOP_PATH_ELEMENTS = "allowedTopPathElements";
  public static final String ALLOWED_RETURN_ATTRIBUTES = "allowedReturnAttributes";
  public static final String ALLOW_MULTIPLE_RETURN_ATTRIBUTES = "allowMultipleReturnAttributes";
  public static final String DEFAULT_SCHEMA_CLASS_PATH = "defaultSchemaClassPath";
  public static final String ALLOWED_FUNCTIONS = "allowedFunctions";
  public static final String AUTH_TYPE = "authType";
  public static final String OUTPUT_GENERATED = "outputGenerated";
  public static final String STOP_EVALUATION_ON_FIRST_RULE_MATCH = "stopEvaluationOnFirstRuleMatch";
  public static final String STOP_EVALUATION_ON_FIRST_CONDITION_MATCH = "stopEvaluationOnFirstConditionMatch";
  public static final String CAN_POLICY_BE_GROOVY = "canPolicyBeGroovy";
  public static final String CAN_RULE_BE_GROOVY = "canRuleBeGroovy";
  public static final String CAN_RETURN_VALUE_BE_GROOVY = "canReturnValueBeGroovy";
  /**
   * These keys, through GROOVY_EXPRESSION, are the attribute names Policy reads and writes. Policy
   * uses its own string literals, so changing a value here does not change what Policy stores.
   */
  public static final String REMEDIATOR_USER_ID = "remediatorUserId";
  public static final String REMEDIATOR_ROLE_ID = "remediatorRoleId";
  public static final String REMEDIATOR_TYPE = "remediatorType";
  public static final String REMEDIATOR_USER_FIRST_NAME = "remediatorUserFirstName";
  public static final String REMEDIATOR_USER_LAST_NAME = "remediatorUserLastName";
  public static final String REMEDIATOR_USER_EMAIL = "remediatorUserEmail";
  public static final String REMEDIATOR_USER_LOGIN = "remediatorUserLogin";
  public static final String REMEDIATOR_USER_DISPLAY_NAME = "remediatorUserDisplayName";
  public static final String REMEDIATOR_ROLE_DISPLAY_NAME = "remediatorRoleDisplayName";
  public static final String REMEDIATOR_DISPLAY_NAME = "remediatorDisplayName";
  public static final String SEVERITY = "severity";
  public static final String ACCESS_REQUEST = "accessRequest";
  public static final String WORK_FLOW_NAME = "workflowName";
  public static final String CUSTOM_DATA = "customData";
  public static final String TYPE_ID = "typeId";
  public static final String GROOVY_EXPRESSION = "groovyExpression";
  public static final String CONDITION = "condition";
  public static final String RETURN_VALUES_VO = "returnValues";
  public static final String STOP_EVALUATION_ON_FIRST_CONDITION_MATCH_FLAG = "_sefm";
  /**
   * Same text as the key PathElement uses for its attribute name.
   */
  public static final String ATTRIBUTE_NAME = "attributeName";
  public static final String ATTRIBUTE_VALUE = "attributeValue";
  public static final String ATTRIBUTE_REFERENCE = "$(";
  public static final String SEQUENCE = "sequence";
  public static final String OPERATION = "operation";
  public static final String META_DATA = "metaData";
  public static final String ALL_POLICY_TYPE_AUTH_TYPES_OBLIGATION_VALUE = "AllPolicyTypeAuthTypes";
  public static final String APPLICATION_TEMPLATE = "ApplicationTemplate";
  public static final String APP_TYPE = "appType";
  public static final String APPINSTANCE = "appInstance";
  public static final String ACCOUNT = "account";
  public static final String CATALOG = "catalog";
  public static final String COMPLEX_ATTRIBUTE = "complexAttribute";
  public static final String ADMIN_ROLES = "adminRoles";
  public static final String WORKFLOW = "workflow";
  public static final String ORGANIZATION = "organization";
  public static final String REQUEST_ENTITY = "Request";
  public static final String ROLE_NAME = "role";
  public static final String USER_NAME = "user";
  public static final String CATALOG_DISPLAY_NAME = "Catalog";
  public static final String PATHELEM_REQUESTER = "requester";
  public static final String REQUESTER_ROLES = "roles";
  public static final String REQUESTER_ADMINROLES = "adminRoles";
  public static final String PATHELEM_ROLE = "role";
  public static final String PATHELEM_EXISTING_ROLE = "existingRole";
  
  public static enum WorkflowPolicyType
  {
    /**
     * Each constant carries a display label that both getName and toString return, so toString
     * differs from name(). ROLE_GRANT_WORKFLOW prints "Role Grant Workflow", and valueOf on that
     * text throws.
     */
    USER_MODIFY_WORKFLOW("User Modify Workflow"),  ENTITLEMENT_MODIFY_WORKFLOW("Entitlement Modify Workflow"),  ACCOUNT_MODIFY_WORKFLOW("Account Modify Workflow"),  ENTITLEMENT_DELETE_WORKFLOW("Entitlement Delete Workflow"),  ROLE_CREATE_WORKFLOW("Role Create Workflow"),  HETEROGENEOUS_WORKFLOW("Heterogeneous Workflow"),  ROLE_GRANT_WORKFLOW("Role Grant Workflow"),  USER_CREATE_WORKFLOW("User Create Workflow"),  ROLE_GRANT_MODIFICATION_WORKFLOW("Role Grant Modification Workflow"),  USER_SELF_REGISTRATION_WORKFLOW("User Self Registration Workflow"),  USER_WORKFLOW("User Workflow"),  ACCOUNT_WORKFLOW("Account Workflow"),  ROLE_MODIFY_WORKFLOW("Role Modify Workflow"),  ENTITLEMENT_CREATE_WORKFLOW("Entitlement Create Workflow"),  BULK_OPERATION_WORKFLOW("Bulk Operation Workflow"),  ROLE_DELETE_WORKFLOW("Role Delete Workflow"),  ACCOUNT_CREATE_WORKFLOW("Account Create Workflow");
    
    private String name;
    
    private WorkflowPolicyType(String name)
    {
      this.name = name;
    }
    
    public String getName()
    {
      return this.name;
    }
    
    @Override
    public String toString()
    {
      return this.name;
    }
  }
  
  public static enum RequestPathElementAttribute
  {
    /**
     * The only constant, pairing the attribute key "isCertification" with its label and the STRING
     * operand type.
     */
    IS_CERT_REQUEST("isCertification", "Is Certification Request", PolicyConstants.OperatorType.STRING);
    
    private String name;
    private String displayName;
    private PolicyConstants.OperatorType operatorType;
    
    private RequestPathElementAttribute(String name, String displayName, PolicyConstants.OperatorType operatorType)
    {
      this.name = name;
      this.displayName = displayName;
      this.operatorType = operatorType;
    }
    
    public String getName()
    {
      return this.name;
    }
    
    public String getDisplayName()
    {
      return this.displayName;
    }
    
    public PolicyConstants.OperatorType getOperatorType()
    {
      return this.operatorType;
    }
  }
  
  public static enum Severity
  {
    LOW,  MEDIUM,  HIGH;
    
    /**
     * Linear scan comparing names while ignoring case: "high" or "HIGH" gives HIGH, and null,
     * empty or "critical" gives null because no name matches.
     */
    public static Severity stringToPolicySeverity(String inputString)
    {
      Severity matched = null;
      for (Severity severity : values()) {
        if (severity.toString().equalsIgnoreCase(inputString))
        {
          matched = severity;
          break;
        }
      }
      return matched;
    }
  }
  
  public static enum OperatorType
  {
    /**
     * LIST and LONG are not returned by either getType overload.
     */
    STRING,  LIST,  INTEGER,  LONG,  BOOLEAN,  DATE;
    
    private OperatorType() {}
    
    /**
     * Maps text regardless of case: "Date" gives DATE, "number" gives INTEGER (not LONG), and
     * "boolean" gives BOOLEAN. Null, empty or any other text gives STRING.
     */
    public static OperatorType getType(String value)
    {
      if (value != null) {
        if (value.equalsIgnoreCase("date")) {
          return DATE;
        }
        if (value.equalsIgnoreCase("number")) {
          return INTEGER;
        }
        if (value.equalsIgnoreCase("boolean")) {
          return BOOLEAN;
        }
        if (value.equalsIgnoreCase("")) {
          return STRING;
        }
      }
      return STRING;
    }
    
    /**
     * Compares fully qualified class names, so java.util.Date gives DATE, Integer gives INTEGER
     * and Boolean gives BOOLEAN. Long, the primitive int (name "int") and java.sql.Date all fall
     * through to STRING.
     */
    public static OperatorType getType(Class type)
    {
      if (type != null) {
        if (type.getName().equalsIgnoreCase("java.util.Date")) {
          return DATE;
        }
        if (type.getName().equalsIgnoreCase("java.lang.Integer")) {
          return INTEGER;
        }
        if (type.getName().equalsIgnoreCase("java.lang.Boolean")) {
          return BOOLEAN;
        }
      }
      return STRING;
    }
  }
  
  public static enum PathElemType
  {
    COMPLEX,  ENTITY,  ATTRIBUTE,  VALUE;
    
    private PathElemType() {}
    
    /**
     * "complex", "value" and "entity", in any case, map to their kinds; any other text, or null,
     * gives ATTRIBUTE.
     */
    public static PathElemType getType(String value)
    {
      if (value != null)
      {
        if (value.equalsIgnoreCase("complex")) {
          return COMPLEX;
        }
        if (value.equalsIgnoreCase("value")) {
          return VALUE;
        }
        if (value.equalsIgnoreCase("entity")) {
          return ENTITY;
        }
        return ATTRIBUTE;
      }
      return ATTRIBUTE;
    }
    
    /**
     * Multi-valued gives COMPLEX and single-valued gives ATTRIBUTE; ENTITY and VALUE are reachable
     * only through the string overload.
     */
    public static PathElemType getType(boolean isMultiValued)
    {
      if (isMultiValued) {
        return COMPLEX;
      }
      return ATTRIBUTE;
    }
  }
}
