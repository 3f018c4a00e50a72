package oracle.iam.certification.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields map in propOrder order; attributes falls back to the package namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "certificationId",
    "certificationName",
    "certificationType",
    "organizationName",
    "reviewer",
    "callbackURL",
    "attributes"
})
@XmlRootElement(name = "process", namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess")
public class Process {

    // A primitive long, so an absent element reads as 0 instead of null.
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess")
    protected long certificationId;
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String certificationName;
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String certificationType;
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String organizationName;
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String reviewer;
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String callbackURL;
    // No namespace given, so it takes the package default from package-info, not the process
    // namespace.
    @XmlElement(required = true)
    protected Attributes attributes;

    /**
     * Gets the value of the certificationId property.
     * 
     */
    public long getCertificationId() {
        return certificationId;
    }

    /**
     * Sets the value of the certificationId property.
     * 
     */
    public void setCertificationId(long value) {
        this.certificationId = value;
    }

    /**
     * Gets the value of the certificationName property.
     * 
     */
    public String getCertificationName() {
        return certificationName;
    }

    /**
     * Sets the value of the certificationName property.
     * 
     */
    public void setCertificationName(String value) {
        this.certificationName = value;
    }

    /**
     * Gets the value of the certificationType property.
     * 
     */
    public String getCertificationType() {
        return certificationType;
    }

    /**
     * Sets the value of the certificationType property.
     * 
     */
    public void setCertificationType(String value) {
        this.certificationType = value;
    }

    /**
     * Gets the value of the organizationName property.
     * 
     */
    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * Sets the value of the organizationName property.
     * 
     */
    public void setOrganizationName(String value) {
        this.organizationName = value;
    }

    /**
     * Gets the value of the reviewer property.
     * 
     */
    public String getReviewer() {
        return reviewer;
    }

    /**
     * Sets the value of the reviewer property.
     * 
     */
    public void setReviewer(String value) {
        this.reviewer = value;
    }

    /**
     * Gets the value of the callbackURL property.
     * 
     */
    public String getCallbackURL() {
        return callbackURL;
    }

    /**
     * Sets the value of the callbackURL property.
     * 
     */
    public void setCallbackURL(String value) {
        this.callbackURL = value;
    }

    /**
     * Gets the value of the attributes property.
     * 
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Sets the value of the attributes property.
     * 
     */
    public void setAttributes(Attributes value) {
        this.attributes = value;
    }

}
