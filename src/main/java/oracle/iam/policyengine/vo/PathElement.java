/*
 * Describes one step of a policy path: its name, display name, PathElemType kind, entity type,
 * operand data type and unique attribute name, plus an open key/value map. The attribute name has
 * no field of its own. It lives in that map under "attributeName", so
 * setAttribute("attributeName", x) and setAttributeName(x) write the same entry.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PathElement
  implements Serializable
{
  /**
   * Map key shared by getAttributeName and setAttributeName; it has the same value as
   * PolicyConstants.ATTRIBUTE_NAME.
   */
  private static String ATTR_NAME = "attributeName";
  private static final long serialVersionUID = -2590719257239750094L;
  private String name;
  private PolicyConstants.PathElemType type;
  private String entityType;
  private PolicyConstants.OperatorType dataType;
  
  /**
   * Backing store for setAttribute and getAttributeValue; a key never set reads as null, and
   * putting a key again replaces its value.
   */
  private Map<String, Object> _m = new HashMap<>();
  private String uniqAttributeName;
  private String displayName;
  
  public String getDisplayName()
  {
    return this.displayName;
  }
  
  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public PolicyConstants.PathElemType getType()
  {
    return this.type;
  }
  
  /**
   * The parameter sets type, the PathElemType, not the entityType field.
   */
  public void setType(PolicyConstants.PathElemType entityType)
  {
    this.type = entityType;
  }
  
  public PolicyConstants.OperatorType getDataType()
  {
    return this.dataType;
  }
  
  public void setDataType(PolicyConstants.OperatorType dataType)
  {
    this.dataType = dataType;
  }
  
  public String getUniqAttributeName()
  {
    return this.uniqAttributeName;
  }
  
  public void setUniqAttributeName(String uniqAttributeName)
  {
    this.uniqAttributeName = uniqAttributeName;
  }
  
  public void setEntityType(String entityType)
  {
    this.entityType = entityType;
  }
  
  public String getEntityType()
  {
    return this.entityType;
  }
  
  public void setAttribute(String key, Object value)
  {
    this._m.put(key, value);
  }
  
  public Object getAttributeValue(String key)
  {
    return this._m.get(key);
  }
  
  public String getAttributeName()
  {
    // Throws ClassCastException if a non-String was stored under "attributeName" through
    // setAttribute.
    return (String)this._m.get(ATTR_NAME);
  }
  
  public void setAttributeName(String value)
  {
    this._m.put(ATTR_NAME, value);
  }
}
