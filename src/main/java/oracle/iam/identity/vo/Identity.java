package oracle.iam.identity.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * An identity entity (user, role, organization): an entity id and a map of attributes.
 */
public interface Identity
  extends Serializable
{
  public void setAttribute(String attr, Object val);

  public Object getAttribute(String attr);

  public String getEntityId();

  public HashMap<String, Object> getAttributes();

  /**
   * Names of the attributes held; the set is raw, so callers cast its elements.
   */
  public Set getAttributeNames();
}
