package oracle.iam.identity.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A relationship between two identities, named by their ids, with its own attributes.
 */
public interface Relationship
  extends Serializable
{
  public String getID1();

  public String getID2();

  /**
   * The related identity objects themselves, as opposed to the ids from getID1 and getID2.
   */
  public Identity getId1Entity();

  public Identity getId2Entity();

  public void setAttribute(String attr, Object val);

  public Object getAttribute(String attr);

  public HashMap<String, Object> getAttributes();
}
