/*
 * Describes one user entry under an endpoint attribute value. It extends IDCUser with the account
 * through which the value is held, the attribute value and attribute ids, per-user risk scores,
 * provisioning and SoD details, the last certification decision, and the IAM user login, display
 * name and account id. All members are plain getters and setters over private fields, with no
 * checks and no derived values. IDCEndPointAttributeValue keeps a list of these and works out its
 * status from the certified value each one inherits.
 */
package oracle.iam.certification.vo;

import java.util.Date;

public class IDCEndPointUser extends IDCUser {

  /**
   * Stored as given. Nothing here checks that attributeValueId or attributeId match the
   * IDCEndPointAttributeValue whose users list holds this object.
   */
  private Long accountId;
  private Long attributeValueId;
  private Long attributeId;

  /**
   * Set separately from accountId and iamAccountId, so a caller that changes one must update the
   * others itself.
   */
  private IDCAccount account;
  
  /**
   * These fields have the same names as the risk fields in IDCAttributeValue but are held per
   * user. Setting them here does not change the attribute value's own scores.
   */
  private Integer itemRisk;
  private Integer lastCertRisk;
  private Integer provMechRisk;
  private Integer provisioningMethod;
  private Long provisionedBy;
  private Boolean openSodViolations;

  private Integer sodRisk;  
  private Integer lastCertificationDecision;
  private Date statusEndDate;
  private String iamUserLogin; 
  private String iamUserDisplayName;
  /**
   * A String here, whereas IDCAttributeValue stores its request as a Long requestKey, so comparing
   * the two needs a conversion.
   */
  private String requestId;
  private Long iamAccountId;

  public Long getAccountId() {
    return accountId;
  }

  public void setAccountId(Long accountId) {
    this.accountId = accountId;
  }

  public Long getAttributeId() {
    return attributeId;
  }

  public void setAttributeId(Long attributeId) {
    this.attributeId = attributeId;
  }

  public Long getAttributeValueId() {
    return attributeValueId;
  }

  public void setAttributeValueId(Long attributeValueId) {
    this.attributeValueId = attributeValueId;
  }

  public IDCAccount getAccount() {
    return account;
  }

  public void setAccount(IDCAccount account) {
    this.account = account;
  }
  
  public Date getStatusEndDate() {
    return statusEndDate;
  }

  public void setStatusEndDate(Date statusEndDate) {
    this.statusEndDate = statusEndDate;
  }

  public Integer getProvisioningMethod() {
    return provisioningMethod;
  }

  public void setProvisioningMethod(Integer provisioningMethod) {
    this.provisioningMethod = provisioningMethod;
  }

  public Boolean getOpenSodViolations() {
    return openSodViolations;
  }

  public void setOpenSodViolations(Boolean openSodViolations) {
    this.openSodViolations = openSodViolations;
  }

  public Integer getSodRisk() {
    return sodRisk;
  }

  public void setSodRisk(Integer risk) {
    this.sodRisk = risk;
  }

  public Integer getLastCertificationDecision() {
    return lastCertificationDecision;
  }

  public void setLastCertificationDecision(Integer lastCertificationDecision) {
    this.lastCertificationDecision = lastCertificationDecision;
  }
  
  public Integer getItemRisk() {
    return itemRisk;
  }

  public void setItemRisk(Integer itemRisk) {
    this.itemRisk = itemRisk;
  }

  public Integer getLastCertRisk() {
    return lastCertRisk;
  }

  public void setLastCertRisk(Integer risk) {
    this.lastCertRisk = risk;
  }

  public Integer getProvMechRisk() {
    return provMechRisk;
  }

  public void setProvMechRisk(Integer risk) {
    this.provMechRisk = risk;
  }
  
  public void setIamUserLogin(String iamUsrLogin) {
    this.iamUserLogin = iamUsrLogin;
  }

  public String getIamUserLogin() {
    return iamUserLogin;
  }
  
  public void setIamUserDisplayName(String iamUsrDisplayName) {
    this.iamUserDisplayName = iamUsrDisplayName;
  }

  public String getIamUserDisplayName() {
    return iamUserDisplayName;
  }
  
  public void setProvisionedBy(Long provisionedBy) {
    this.provisionedBy = provisionedBy;
  }

  public Long getProvisionedBy() {
    return provisionedBy;
  }
  
  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String getRequestId() {
    return requestId;
  }
  
  public void setIamAccountId(Long iamAccountId) {
    this.iamAccountId = iamAccountId;
  }

  public Long getIamAccountId() {
    return iamAccountId;
  }

}
