/*
 * Holds a role as an entity id plus a mutable map of named attributes. The typed getters and
 * setters for name, description, display name, unique name and namespace all read and write that
 * one map under keys from RoleManagerConstants. Equality and hash code depend only on the entity
 * id, so two roles with the same id but different attributes are equal.
 */
package oracle.iam.identity.rolemgmt.vo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.vo.Identity;

public class Role
  implements Identity
{
  private static final long serialVersionUID = 1L;
  /**
   * getAttributes and getAttributeNames hand out this live map and its key set, so changes made
   * through them change the role.
   */
  private HashMap<String, Object> m_roleAttrs = new HashMap<String, Object>();

  private String entityId;

  public Role(String entityId)
  {
    this.entityId = entityId;
  }

  public Role(HashMap<String, Object> attrs)
  {
    this(null, attrs);
  }

  public Role(String entityId, HashMap<String, Object> attrs)
  {
    this.entityId = entityId;

    if (attrs == null) {
      attrs = new HashMap();
    }
    // Copies each entry into the role's own map, so later puts or removes on the caller's map do
    // not reach this role; a null map gives a role with no attributes.
    for (String key : attrs.keySet())
       this.m_roleAttrs.put(key, attrs.get(key));
  }

  public void setAttribute(String attr, Object val)
  {
    if (attr == null) {
      return;
    }

    if (val == null) {
      this.m_roleAttrs.remove(attr);
    }
    this.m_roleAttrs.put(attr, val);
  }

  public Object getAttribute(String attr) {
    if (attr == null) {
      return null;
    }
    return this.m_roleAttrs.get(attr);
  }

  public String getEntityId()
  {
    return this.entityId;
  }
  public void setName(String roleName) {
    this.m_roleAttrs.put(RoleManagerConstants.ROLE_NAME, roleName);
  }

  public String getName() {
    // Returns toString of whatever is stored, so a non-String value is converted and an absent one
    // gives null.
    return this.m_roleAttrs.get(RoleManagerConstants.ROLE_NAME) == null ? null : this.m_roleAttrs.get(RoleManagerConstants.ROLE_NAME).toString();
  }

  public void setDescription(String description)
  {
    this.m_roleAttrs.put(RoleManagerConstants.ROLE_DESCRIPTION, description);
  }

  public String getDescription() {
    // Unlike getName this casts, so the stored description must be a String or null.
    return (String)this.m_roleAttrs.get(RoleManagerConstants.ROLE_DESCRIPTION);
  }

  public void setDisplayName(String displayName) {
    // The display name is kept as a map of variants. An existing plain String is replaced by a
    // fresh map, so "Admins" becomes {base=newName}, while an existing map is updated in place and
    // keeps its other entries.
    Object value = this.m_roleAttrs.get(RoleManagerConstants.ROLE_DISPLAY_NAME);

    HashMap mlsMap = null;
    if ((value == null) || ((value instanceof String))) {
      mlsMap = new HashMap();
    }
    else if ((value instanceof Map)) {
      mlsMap = (HashMap)value;
    }
    mlsMap.put("base", displayName);
    this.m_roleAttrs.put(RoleManagerConstants.ROLE_DISPLAY_NAME, mlsMap);
  }

  public String getDisplayName()
  {
    // The stored value may be a plain String or the map built by setDisplayName; LocaleUtil
    // reduces it to one string.
    return LocaleUtil.getStringValue(this.m_roleAttrs.get(RoleManagerConstants.ROLE_DISPLAY_NAME));
  }

  public String getUniqueName() {
    return this.m_roleAttrs.get(RoleManagerConstants.ROLE_UNIQUE_NAME) == null ? null : this.m_roleAttrs.get(RoleManagerConstants.ROLE_UNIQUE_NAME).toString();
  }

  public String getNamespace()
  {
    return this.m_roleAttrs.get(RoleManagerConstants.ROLE_NAMESPACE) == null ? null : this.m_roleAttrs.get(RoleManagerConstants.ROLE_NAMESPACE).toString();
  }

  public HashMap<String, Object> getAttributes()
  {
    return this.m_roleAttrs;
  }

  public Set getAttributeNames() {
    return this.m_roleAttrs.keySet();
  }

  public String toString() {
    StringBuffer buff = new StringBuffer("Role id = ");
    buff.append(this.entityId).append("\n");
    buff.append(this.m_roleAttrs).append("\n");
    return buff.toString();
  }

  public boolean equals(Object other)
  {
    // Two null ids count as equal; any other id is compared with equals.
    if (((other instanceof Role)) && (this.entityId == null ? ((Role)other).entityId == null : this.entityId.equals(((Role)other).entityId)))
      return true;
    return false;
  }

  public int hashCode()
  {
    // Matches equals, so a null id hashes to 0.
    return this.entityId == null ? 0 : this.entityId.hashCode();
  }
}
