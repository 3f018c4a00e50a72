package oracle.iam.identity.rolemgmt.vo;

import java.util.HashMap;
import java.util.Set;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.vo.Identity;

/**
 * A role category: its entity id and its attributes (name, description, ...).
 */
public class RoleCategory
  implements Identity
{
  private static final long serialVersionUID = 1L;

  /**
   * Never null: every constructor starts from this empty map.
   */
  private HashMap<String, Object> m_attrs = new HashMap<String, Object>();

  private String entityId;

  public RoleCategory(String entityId)
  {
    this.entityId = entityId;
  }

  public RoleCategory(HashMap<String, Object> attrs)
  {
    this(null, attrs);
  }

  /**
   * Copies the entries into the category's own map; a null attrs gives no attributes.
   */
  public RoleCategory(String entityId, HashMap<String, Object> attrs)
  {
    this.entityId = entityId;
    if (attrs != null)
      this.m_attrs.putAll(attrs);
  }

  public void setAttribute(String attr, Object val)
  {
    this.m_attrs.put(attr, val);
  }

  public Object getAttribute(String attr)
  {
    return this.m_attrs.get(attr);
  }

  public String getEntityId()
  {
    return this.entityId;
  }

  public void setName(String name)
  {
    this.m_attrs.put(RoleManagerConstants.ROLE_CATEGORY_NAME, name);
  }

  public String getName()
  {
    Object name = this.m_attrs.get(RoleManagerConstants.ROLE_CATEGORY_NAME);
    // A value of any type is returned as its text.
    return name == null ? null : name.toString();
  }

  /**
   * Returns the live map, so changes made through it change the category.
   */
  public HashMap<String, Object> getAttributes()
  {
    return this.m_attrs;
  }

  public Set getAttributeNames()
  {
    // A view backed by the attribute map, not a copy.
    return this.m_attrs.keySet();
  }

  /**
   * Two categories are equal when their names are equal ignoring case, so a category built from
   * a name alone finds the stored one in a list.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof RoleCategory))
      return false;
    String name = getName();
    String otherName = ((RoleCategory)other).getName();
    // The entity id is ignored, so categories with the same name and different ids are equal.
    return name == null ? otherName == null : name.equalsIgnoreCase(otherName);
  }

  public int hashCode()
  {
    String name = getName();
    // Lower-cased so that names equal ignoring case hash alike, keeping hashCode consistent with
    // equals.
    return name == null ? 0 : name.toLowerCase().hashCode();
  }

  public String toString()
  {
    return "RoleCategory id = " + this.entityId + "\n" + this.m_attrs + "\n";
  }
}
