package oracle.iam.identity.rolemgmt.vo;

import oracle.iam.identity.vo.RelationshipImpl;

/**
 * Grant of a role (first id) to a user (second id), with the grant attributes such as its start
 * and end dates.
 */
public class RoleGrant
  extends RelationshipImpl
{
  private static final long serialVersionUID = 1L;

  /**
   * Order matters: the role key goes first and the user key second.
   */
  public RoleGrant(String roleKey, String userKey)
  {
    super(roleKey, userKey);
  }
}
