/*
 * Policy entity whose values live in the attribute store inherited from AbstractFixedEntity, read
 * and written by string keys such as "typeId" and "severity". These keys match names in
 * PolicyConstants, but this class uses literals. Getters cast the stored object back. Remediator
 * ids are stored as Long but passed in and out as String, and severity is stored as its enum name.
 * The remediator and owner detail values have getters but no setters in this class.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

public class Policy
  extends AbstractFixedEntity
  implements Serializable
{
  private static final long serialVersionUID = -4953970271950485954L;
  
  public Policy() {}
  
  public Policy(String entityId, boolean childEntity)
  {
    super(entityId, childEntity);
  }
  
  @Override
  public String getEntityType()
  {
    // Fixed type name, the same for every instance whatever its entityId.
    return "Policy";
  }
  
  public String getTypeId()
  {
    return (String)getAttribute("typeId");
  }
  
  public void setTypeId(String typeId)
  {
    setAttribute("typeId", typeId);
  }
  
  public String getStatus()
  {
    return (String)getAttribute("status");
  }
  
  public void setStatus(String status)
  {
    setAttribute("status", status);
  }
  
  public String getGroovyExpression()
  {
    return (String)getAttribute("groovyExpression");
  }
  
  public void setGroovyExpression(String groovyExpression)
  {
    setAttribute("groovyExpression", groovyExpression);
  }
  
  public boolean isDisabled()
  {
    boolean result = false;
    // The match is case-sensitive: only exactly "disabled" gives true, while "Disabled" or a null
    // status gives false.
    if ((getStatus() != null) && (getStatus().equals("disabled"))) {
      result = true;
    }
    return result;
  }
  
  public void setRemediatorUserId(String val)
  {
    if (val != null) {
      // Stores the id as a Long, so "42" becomes 42L; non-numeric text throws
      // NumberFormatException from Long.parseLong, and null is stored as null.
      setAttribute("remediatorUserId", Long.parseLong(val));
    } else {
      setAttribute("remediatorUserId", val);
    }
  }
  
  public String getRemediatorUserId()
  {
    Object val = getAttribute("remediatorUserId");
    // Turns the stored Long back into text, so "42" comes back as "42", but "007" comes back as
    // "7".
    return val != null ? val.toString() : null;
  }
  
  public void setRemediatorRoleId(String val)
  {
    if (val != null) {
      // Same Long conversion as the user id: "15" is stored as 15L and a non-numeric value throws.
      setAttribute("remediatorRoleId", Long.parseLong(val));
    } else {
      setAttribute("remediatorRoleId", val);
    }
  }
  
  public String getRemediatorRoleId()
  {
    Object val = getAttribute("remediatorRoleId");
    return val != null ? val.toString() : null;
  }
  
  public void setSeverity(PolicyConstants.Severity severity)
  {
    if (severity != null) {
      // Stored as the enum name, e.g. "HIGH"; a null severity leaves any earlier value in place
      // rather than clearing it.
      setAttribute("severity", severity.toString());
    }
  }
  
  public PolicyConstants.Severity getSeverity()
  {
    // Lookup ignores case; a missing or unrecognised stored string yields null.
    return PolicyConstants.Severity.stringToPolicySeverity((String)getAttribute("severity"));
  }
  
  public void setAccessRequest(Long accessRequest)
  {
    setAttribute("accessRequest", accessRequest);
  }
  
  public Long getAccessRequest()
  {
    // The stored value must be a Long, or the cast throws ClassCastException.
    return (Long)getAttribute("accessRequest");
  }
  
  public String getRemediatorType()
  {
    return (String)getAttribute("remediatorType");
  }
  
  public void setRemediatorType(String type)
  {
    setAttribute("remediatorType", type);
  }
  
  public String getRemediatorUserFirstName()
  {
    return (String)getAttribute("remediatorUserFirstName");
  }
  
  public String getRemediatorUserLastName()
  {
    return (String)getAttribute("remediatorUserLastName");
  }
  
  public String getRemediatorUserDisplayName()
  {
    return (String)getAttribute("remediatorUserDisplayName");
  }
  
  public String getRemediatorUserEmail()
  {
    return (String)getAttribute("remediatorUserEmail");
  }
  
  public String getRemediatorUserLogin()
  {
    return (String)getAttribute("remediatorUserLogin");
  }
  
  public String getRemediatorRoleDisplayName()
  {
    return (String)getAttribute("remediatorRoleDisplayName");
  }
  
  public String getOwnerFirstName()
  {
    return (String)getAttribute("ownerFirstName");
  }
  
  public String getOwnerLastName()
  {
    return (String)getAttribute("ownerLastName");
  }
  
  public String getOwnerDisplayName()
  {
    return (String)getAttribute("ownerDisplayName");
  }
  
  public String getOwnerEmail()
  {
    return (String)getAttribute("ownerEmail");
  }
  
  public String getOwnerLogin()
  {
    return (String)getAttribute("ownerLogin");
  }
  
  public String getWorkflowName()
  {
    return (String)getAttribute("workflowName");
  }
  
  public void setWorkflowName(String workflowName)
  {
    setAttribute("workflowName", workflowName);
  }
  
  public String getCustomData()
  {
    return (String)getAttribute("customData");
  }
  
  public void setCustomData(String customData)
  {
    setAttribute("customData", customData);
  }
}
