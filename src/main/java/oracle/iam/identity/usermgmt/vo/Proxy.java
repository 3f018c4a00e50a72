/*
 * Holds a proxy as an entity id, fixed at construction, and a mutable attribute map. setAttribute
 * and getAttribute both work on that one map, and a name that was never set reads as null.
 */
package oracle.iam.identity.usermgmt.vo;

import java.util.HashMap;
import java.util.Set;

import oracle.iam.identity.vo.Identity;

/**
 * A proxy: a user who acts for another user for a time, with the proxy details as attributes.
 */
public class Proxy
  implements Identity
{
  private static final long serialVersionUID = 1L;

  private HashMap<String, Object> m_proxyAttrs = new HashMap<String, Object>();

  private String entityId;

  public Proxy(String entityId)
  {
    this.entityId = entityId;
  }

  public void setAttribute(String attr, Object val)
  {
    this.m_proxyAttrs.put(attr, val);
  }

  public Object getAttribute(String attr)
  {
    return this.m_proxyAttrs.get(attr);
  }

  public String getEntityId()
  {
    return this.entityId;
  }

  /**
   * Gives the proxy's own map, not a copy, so changes made through it change the proxy.
   */
  public HashMap<String, Object> getAttributes()
  {
    return this.m_proxyAttrs;
  }

  public Set getAttributeNames()
  {
    return this.m_proxyAttrs.keySet();
  }

  public String toString()
  {
    return "Proxy id = " + this.entityId + "\n" + this.m_proxyAttrs + "\n";
  }
}
