package oracle.iam.identity.orgmgmt.vo;

import java.util.HashMap;
import java.util.Set;

import oracle.iam.identity.vo.Identity;

/**
 * An organization: its entity id and its attributes.
 */
public class Organization
  implements Identity
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds every attribute. getAttributes hands out this map itself, so callers share it.
   */
  private HashMap<String, Object> m_orgAttrs = new HashMap<String, Object>();

  private String entityId;

  /**
   * The organization starts with no attributes.
   */
  public Organization(String entityId)
  {
    this.entityId = entityId;
  }

  /**
   * Copies the entries into the organization's own map; a null attrs gives no attributes.
   */
  public Organization(String entityId, HashMap<String, Object> attrs)
  {
    this.entityId = entityId;
    if (attrs != null)
      this.m_orgAttrs.putAll(attrs);
  }

  /**
   * A null val is kept as an entry mapped to null; HashMap allows it.
   */
  public void setAttribute(String attr, Object val)
  {
    this.m_orgAttrs.put(attr, val);
  }

  public Object getAttribute(String attr)
  {
    return this.m_orgAttrs.get(attr);
  }

  public String getEntityId()
  {
    return this.entityId;
  }

  /**
   * Returns the live map, so changes made through it change the organization.
   */
  public HashMap<String, Object> getAttributes()
  {
    return this.m_orgAttrs;
  }

  /**
   * Key view backed by the map: removing a name through it removes the attribute.
   */
  public Set getAttributeNames()
  {
    return this.m_orgAttrs.keySet();
  }

  public String toString()
  {
    return "Organization id = " + this.entityId + "\n" + this.m_orgAttrs + "\n";
  }
}
