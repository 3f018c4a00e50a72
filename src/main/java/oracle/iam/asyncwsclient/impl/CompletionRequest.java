/*
 * Carries a completion callback: the request id, its target type and id, the operation, locale,
 * status and approval outcome. Field access makes JAXB read and write the fields directly, so the
 * getters and setters are plain accessors with no checks. CompletionClientServiceImpl posts an
 * instance through SoapClient as a completionRequest element, and SoapClient's JAXB context lists
 * this class.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tells an endpoint that a request completed: its status and approval outcome.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completionRequest")
public class CompletionRequest implements Serializable {

    /**
     * Fixed serial version; changing it stops previously serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A null field is left out of the marshalled XML rather than written as an empty element.
     */
    protected String requestID;
    protected String targetType;
    protected String targetGUID;
    /**
     * Marshalled as the enum's XmlEnumValue, e.g. MODIFY becomes "modify".
     */
    protected Operation operation;
    protected String locale;
    protected String status;
    protected Approval approval;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String value) {
        this.targetType = value;
    }

    public String getTargetGUID() {
        return targetGUID;
    }

    public void setTargetGUID(String value) {
        this.targetGUID = value;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        this.operation = value;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public Approval getApproval() {
        return approval;
    }

    public void setApproval(Approval value) {
        this.approval = value;
    }
}
