package oracle.iam.identity.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * Relationship that keeps the two ids, the two related identities once set, and its attributes
 * in a map.
 */
public class RelationshipImpl
  implements Relationship
{
  private static final long serialVersionUID = 1L;

  private String id1;

  private String id2;

  /**
   * Null until setId1Entity or setId2Entity is called; the constructors store only the ids.
   */
  private Identity id1Entity;

  private Identity id2Entity;

  private HashMap<String, Object> attrs = new HashMap<String, Object>();

  public RelationshipImpl(String id1, String id2)
  {
    this.id1 = id1;
    this.id2 = id2;
  }

  /**
   * The entries are copied into the relationship's own map.
   */
  public RelationshipImpl(String id1, String id2, Map<String, Object> attrs)
  {
    this(id1, id2);
    // A null map leaves the relationship with no attributes.
    if (attrs != null)
      this.attrs.putAll(attrs);
  }

  public String getID1()
  {
    return id1;
  }

  public String getID2()
  {
    return id2;
  }

  public Identity getId1Entity()
  {
    return id1Entity;
  }

  public Identity getId2Entity()
  {
    return id2Entity;
  }

  public void setId1Entity(Identity entity)
  {
    this.id1Entity = entity;
  }

  public void setId2Entity(Identity entity)
  {
    this.id2Entity = entity;
  }

  public void setAttribute(String attr, Object val)
  {
    attrs.put(attr, val);
  }

  public Object getAttribute(String attr)
  {
    return attrs.get(attr);
  }

  public HashMap<String, Object> getAttributes()
  {
    // Returns the live map, not a copy: changes made through it change this relationship.
    return attrs;
  }
}
