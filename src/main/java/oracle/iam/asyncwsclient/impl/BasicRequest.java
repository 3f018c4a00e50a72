/*
 * A JAXB bean that is bound through its fields rather than its getters. @XmlSeeAlso registers the
 * three subclasses, so the notify, post-processing and status-change forms can be bound wherever
 * this base type appears. Operation and RequestData resolve to types in this package, since
 * neither is imported. Every field is protected and has a plain getter and setter, so subclasses
 * and the binder can set any of them. Each field may stay null.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Data sent to a callback endpoint about an operation on a target: the request, the target type and id, the operation, the locale, the tenant and the operation data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicRequest")
@XmlSeeAlso({ NotifyRequestType.class, PostProcessingRequest.class, StatusChangeRequest.class })
public class BasicRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String requestID;
    protected String targetType;
    protected String targetGUID;
    protected Operation operation;
    protected String locale;
    protected String tenantGUID;
    // The package's own RequestData, distinct from the request-service value type of the same
    // name.
    protected RequestData requestData;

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

    public String getTenantGUID() {
        return tenantGUID;
    }

    public void setTenantGUID(String value) {
        this.tenantGUID = value;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(RequestData value) {
        this.requestData = value;
    }
}
