/*
 * Carries the result of a bulk organization operation as three values fixed at construction: a
 * status string and two lists of keys. The lists are kept as the very references passed in, so a
 * caller changing them afterwards changes what the getters return; there are no setters.
 */
package oracle.iam.identity.orgmgmt.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of a bulk organization operation: the status and the keys that succeeded and failed.
 */
public class OrganizationManagerBulkResult
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  private String status;

  private List<String> succeededResults;

  private List<String> failedResults;

  public OrganizationManagerBulkResult(String status, List<String> succeededResults, List<String> failedResults)
  {
    this.status = status;
    this.succeededResults = succeededResults;
    this.failedResults = failedResults;
  }

  public String getStatus()
  {
    return status;
  }

  public List<String> getSucceededResults()
  {
    return succeededResults;
  }

  public List<String> getFailedResults()
  {
    return failedResults;
  }
}
