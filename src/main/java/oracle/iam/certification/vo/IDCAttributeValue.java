/*
 * Holds one attribute value as a mutable bean: the raw value and glossary text, its latest
 * certification and remediation outcome, several risk scores, the request and access policy it
 * came through, descriptive entity fields and a map of extra user-defined fields. Every field is
 * private and reached through a plain getter and setter that does no validation and sets no
 * defaults or derived values, so a read returns exactly what was last set.
 * IDCEndPointAttributeValue extends it and uses getIamAttributeValueId in its equals and hashCode.
 */
package oracle.iam.certification.vo;

import java.util.Date;
import java.util.Map;

import oracle.iam.certification.vo.base.BaseCatalog;

/**
 * Every field except certifiable uses a wrapper type, so a field that was never set reads back as
 * null, not zero or false. A caller unboxing one, for example using getHighPrivileged directly in
 * an if condition, gets a NullPointerException when it was never set.
 */
public class IDCAttributeValue extends BaseCatalog {

  private static final long serialVersionUID = 1L;
  private String value;
  private String glossaryDefinition;
  private String glossaryShortDescription;
  private Boolean highPrivileged;

  /**
   * Holds a numeric code rather than a flag. IDCEndPointAttributeValue.getStatus does not read it;
   * that method works from the certified value of each user in its list.
   */
  private Integer certified;
  private String certificationComments;
  /**
   * Each Date field stores and returns the same mutable object it was given, so changing a Date
   * obtained from a getter also changes this bean's state.
   */
  private Date certificationDate;
  private String certifiedBy;
  private Date statusEndDate;
  private Integer remediationStatus;
  private Date remediationDate;
  private String remediationComments;
  /**
   * One of the four fields IDCEndPointAttributeValue compares in equals and hashes in hashCode.
   * Changing it on an object that is a HashMap key or a HashSet member makes that object
   * unfindable there.
   */
  private Long iamAttributeValueId;
  private IDCAttributes attributes;
  private Integer provisioningMethod;
  private Long provisionedBy;
  /**
   * Each risk score is stored on its own; nothing in this class combines itemRisk, lastCertRisk,
   * provMechRisk or sodRisk into summaryRisk.
   */
  private Integer summaryRisk;
  private Integer itemRisk;
  private Integer lastCertRisk;

  private Integer provMechRisk;
  private Boolean openSodViolations;

  private Integer sodRisk;
  private Integer lastCertificationDecision;
  private String accessPolicyName;
  private String requesterLogin;
  private Long requestKey;
  private Date requestDate;
  private String auditObjective;

  private String entityType;
  private String entityDisplayName;
  private String entityDescription;

  private String category;

  /**
   * Separate from the dataOwnerId in IDCEndPointAttributeValue. Only that subclass field takes
   * part in its equals and hashCode; this one does not.
   */
  private Long dataOwner;

  private Long entitlementDefinitionId;
  
  /**
   * A primitive boolean, unlike the other fields, so it starts as false rather than null and can
   * never be null.
   */
  private boolean certifiable;
  
  /**
   * Stored and returned as the same map reference, and it may be null. Entries changed through the
   * map from getUdfMap are therefore visible to every holder of this bean.
   */
  private Map<String, Object> udfMap;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getGlossaryDefinition() {
    return glossaryDefinition;
  }

  public void setGlossaryDefinition(String glossaryDefinition) {
    this.glossaryDefinition = glossaryDefinition;
  }

  public String getGlossaryShortDescription() {
    return glossaryShortDescription;
  }

  public void setGlossaryShortDescription(String glossaryShortDescription) {
    this.glossaryShortDescription = glossaryShortDescription;
  }

  public Integer getCertified() {
    return certified;
  }

  public void setCertified(Integer certified) {
    this.certified = certified;
  }

  public Boolean getHighPrivileged() {
    return highPrivileged;
  }

  public void setHighPrivileged(Boolean highPrivileged) {
    this.highPrivileged = highPrivileged;
  }

  public String getCertificationComments() {
    return certificationComments;
  }

  public void setCertificationComments(String certificationComments) {
    this.certificationComments = certificationComments;
  }

  public Date getCertificationDate() {
    return certificationDate;
  }

  public void setCertificationDate(Date certificationDate) {
    this.certificationDate = certificationDate;
  }

  public String getCertifiedBy() {
    return certifiedBy;
  }

  public void setCertifiedBy(String certifiedBy) {
    this.certifiedBy = certifiedBy;
  }

  public IDCAttributes getAttributes() {
    return attributes;
  }

  /**
   * Keeps the given IDCAttributes reference as is; no link from that object back to this value is
   * set here.
   */
  public void setAttributes(IDCAttributes attributes) {
    this.attributes = attributes;
  }

  public Integer getRemediationStatus() {
    return remediationStatus;
  }

  public void setRemediationStatus(Integer remediationStatus) {
    this.remediationStatus = remediationStatus;
  }

  public Date getRemediationDate() {
    return remediationDate;
  }

  public void setRemediationDate(Date remediationDate) {
    this.remediationDate = remediationDate;
  }

  public String getRemediationComments() {
    return remediationComments;
  }

  public void setRemediationComments(String remediationComments) {
    this.remediationComments = remediationComments;
  }

  public Long getIamAttributeValueId() {
    return iamAttributeValueId;
  }

  public void setIamAttributeValueId(Long iamAttributeValueId) {
    this.iamAttributeValueId = iamAttributeValueId;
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

  public Integer getSummaryRisk() {
    return summaryRisk;
  }

  public void setSummaryRisk(Integer summaryRisk) {
    this.summaryRisk = summaryRisk;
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

  public String getAccessPolicyName() {
    return accessPolicyName;
  }

  public void setAccessPolicyName(String accessPolicyName) {
    this.accessPolicyName = accessPolicyName;
  }
  
  public String getRequesterLogin() {
    return requesterLogin;
  }

  public void setRequesterLogin(String requesterLogin) {
    this.requesterLogin = requesterLogin;
  }
  
  public Long getRequestKey() {
    return requestKey;
  }

  public void setRequestKey(Long requestKey) {
    this.requestKey = requestKey;
  }
  
  public Date getRequestDate() {
    return requestDate;
  }

  public void setRequestDate(Date requestDate) {
    this.requestDate = requestDate;
  }

  public void setAuditObjective(String auditObjective) {
    this.auditObjective = auditObjective;
  }

  public String getAuditObjective() {
    return auditObjective;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public String getEntityType() {
    return entityType;
  }
  
  public void setCategory(String category) {
    this.category = category;
  }

  public String getCategory() {
    return category;
  }
  
  public void setDataOwner(Long dataOwner) {
    this.dataOwner = dataOwner;
  }

  public Long getDataOwner() {
    return dataOwner;
  }
  
  public void setEntityDisplayName(String entityDisplayName) {
    this.entityDisplayName = entityDisplayName;
  }

  public String getEntityDisplayName() {
    return entityDisplayName;
  }
  
  public void setEntityDescription(String entityDescription) {
    this.entityDescription = entityDescription;
  }

  public String getEntityDescription() {
    return entityDescription;
  }
  
  public void setUdfMap(Map<String, Object> udfMap) {
    this.udfMap = udfMap;
  }

  public Map<String, Object> getUdfMap() {
    return udfMap;
  }

  public void setEntitlementDefinitionId(Long entitlementDefinitionId) {
    this.entitlementDefinitionId = entitlementDefinitionId;
  }

  public Long getEntitlementDefinitionId() {
    return entitlementDefinitionId;
  }
  
  public void setProvisionedBy(Long provisionedBy) {
    this.provisionedBy = provisionedBy;
  }
  
  public Long getProvisionedBy() {
    return provisionedBy;
  }
  
  public void setCertifiable(boolean certifiable) {
    this.certifiable = certifiable;
  }

  /**
   * Uses the is prefix that the JavaBeans convention gives a primitive boolean property, so bean
   * tools see it as a property named certifiable.
   */
  public boolean isCertifiable() {
    return certifiable;
  }
}
