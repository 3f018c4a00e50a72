package oracle.iam.identity.usermgmt.vo;

import java.io.Serializable;

/**
 * Outcome of a user operation: the id of the user it acted on and the operation status.
 */
public class UserManagerResult
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String entityId;

  private String status;

  /**
   * Both values are fixed here; there are no setters. The status is kept exactly as given.
   */
  public UserManagerResult(String entityId, String status)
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
