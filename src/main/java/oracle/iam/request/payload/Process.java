/*
 * Root data of the approval payload: scalar request fields held as strings, two UserDetails for
 * requester and beneficiary, and nested ObjectDetails and OtherDetails. JAXB reads and writes the
 * fields directly, and the class is a named schema type in the payload namespace.
 */
package oracle.iam.request.payload;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The approval process payload: the request, its requester, object, beneficiary, other details and target, and the callback URL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Process")
public class Process implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The identifier is kept as a string; nothing here parses or checks it.
     */
    @XmlElement(name = "RequestID")
    protected String requestID;

    /**
     * Holds only the model's name as text, not a RequestModel object.
     */
    @XmlElement(name = "RequestModel")
    protected String requestModel;

    /**
     * Requester and beneficiary share the UserDetails type. Each stays null until set, and the
     * setters store the reference passed, not a copy.
     */
    @XmlElement(name = "RequesterDetails")
    protected UserDetails requesterDetails;

    @XmlElement(name = "ObjectDetails")
    protected ObjectDetails objectDetails;

    @XmlElement(name = "BeneficiaryDetails")
    protected UserDetails beneficiaryDetails;

    @XmlElement(name = "OtherDetails")
    protected OtherDetails otherDetails;

    @XmlElement(name = "RequestTarget")
    protected String requestTarget;

    /**
     * The element name is lower-case url while the others are capitalised; XML names are
     * case-sensitive, so the two spellings are not interchangeable.
     */
    @XmlElement(name = "url")
    protected String url;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public String getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(String value) {
        this.requestModel = value;
    }

    public UserDetails getRequesterDetails() {
        return requesterDetails;
    }

    public void setRequesterDetails(UserDetails value) {
        this.requesterDetails = value;
    }

    public ObjectDetails getObjectDetails() {
        return objectDetails;
    }

    public void setObjectDetails(ObjectDetails value) {
        this.objectDetails = value;
    }

    public UserDetails getBeneficiaryDetails() {
        return beneficiaryDetails;
    }

    public void setBeneficiaryDetails(UserDetails value) {
        this.beneficiaryDetails = value;
    }

    public OtherDetails getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(OtherDetails value) {
        this.otherDetails = value;
    }

    public String getRequestTarget() {
        return requestTarget;
    }

    public void setRequestTarget(String value) {
        this.requestTarget = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }
}
