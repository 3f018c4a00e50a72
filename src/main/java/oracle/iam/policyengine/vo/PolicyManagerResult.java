/*
 * Result of a policy manager operation, holding a status and, optionally, an entity id; both
 * constructors pass their values straight to AbstractEntityTypeManagerResult.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class PolicyManagerResult
  extends AbstractEntityTypeManagerResult
  implements Serializable
{
  private static final long serialVersionUID = 6847443164116274841L;
  
  public PolicyManagerResult(String entityId, String status)
  {
    super(entityId, status);
  }
  
  public PolicyManagerResult(String status)
  {
    super(status);
  }
}
