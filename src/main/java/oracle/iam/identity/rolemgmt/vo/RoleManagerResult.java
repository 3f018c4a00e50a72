package oracle.iam.identity.rolemgmt.vo;

import java.io.Serializable;

/**
 * Outcome of a role operation: the id of the entity it acted on and the operation status.
 */
public class RoleManagerResult
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String entityId;

  private String status;

  /**
   * There are no setters, so the id and status stay as given here.
   */
  public RoleManagerResult(String entityId, String status)
  {
    this.entityId = entityId;
    this.status = status;
  }

  public String getEntityId()
  {
    return entityId;
  }

  public String getStatus()
  {
    return status;
  }
}
