package oracle.iam.ida.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "policyId", "policyViolationId", "policyName", "severity", "remediator",
    "remediatorType", "callbackURL", "violatingEntity", "violatingEntityType", "attributes" })
@XmlRootElement(name = "process", namespace = "http://xmlns.oracle.com/IdentityAudit")
public class Process {

  // The Process elements each state the IdentityAudit namespace, which overrides the package
  // default namespace.
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String policyId;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String policyViolationId;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String policyName;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String severity;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String remediator;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String remediatorType;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String callbackURL;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String violatingEntity;
  @XmlElement(namespace = "http://xmlns.oracle.com/IdentityAudit", required = true)
  protected String violatingEntityType;
  // This element states no namespace of its own, so it takes the package default namespace, unlike
  // the other elements.
  @XmlElement(required = true)
  protected Attributes attributes;

  // ******* METHODS ********************

  /**
   * Gets the value of the policyId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPolicyId() {
    return policyId;
  }

  /**
   * Sets the value of the policyId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPolicyId(String value) {
    this.policyId = value;
  }

  /**
   * Gets the value of the policyViolationId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPolicyViolationId() {
    return policyViolationId;
  }

  /**
   * Sets the value of the policyViolationId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPolicyViolationId(String value) {
    this.policyViolationId = value;
  }

  /**
   * Gets the value of the policyName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPolicyName() {
    return policyName;
  }

  /**
   * Sets the value of the policyName property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPolicyName(String value) {
    this.policyName = value;
  }

  /**
   * Gets the value of the severity property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSeverity() {
    return severity;
  }

  /**
   * Sets the value of the severity property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setSeverity(String value) {
    this.severity = value;
  }

  /**
   * Gets the value of the remediator property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRemediator() {
    return remediator;
  }

  /**
   * Sets the value of the remediator property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setRemediator(String value) {
    this.remediator = value;
  }

  /**
   * Gets the value of the remediatorType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRemediatorType() {
    return remediatorType;
  }

  /**
   * Sets the value of the remediatorType property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setRemediatorType(String value) {
    this.remediatorType = value;
  }

  /**
   * Gets the value of the callbackURL property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCallbackURL() {
    return callbackURL;
  }

  /**
   * Sets the value of the callbackURL property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setCallbackURL(String value) {
    this.callbackURL = value;
  }

  /**
   * Gets the value of the violatingEntity property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getViolatingEntity() {
    return violatingEntity;
  }

  /**
   * Sets the value of the violatingEntity property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setViolatingEntity(String value) {
    this.violatingEntity = value;
  }

  /**
   * Gets the value of the violatingEntityType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getViolatingEntityType() {
    return violatingEntityType;
  }

  /**
   * Sets the value of the violatingEntityType property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setViolatingEntityType(String value) {
    this.violatingEntityType = value;
  }

  /**
   * Gets the value of the attributes property.
   * 
   * @return possible object is {@link Attributes }
   * 
   */
  public Attributes getAttributes() {
    return attributes;
  }

  /**
   * Sets the value of the attributes property.
   * 
   * @param value allowed object is {@link Attributes }
   * 
   */
  public void setAttributes(Attributes value) {
    this.attributes = value;
  }
}
