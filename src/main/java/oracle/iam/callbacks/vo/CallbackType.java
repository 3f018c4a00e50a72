/*
 * JAXB type of one callback entry in a policy's provisioning steps, listed under syncSteps or
 * asyncSteps.
 */
package oracle.iam.callbacks.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One callback: its step name (the callback destination), the WSDL version of its service and whether it takes bulk requests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallbackType")
public class CallbackType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String stepName;
    private String serviceWSDLVersion;
    /**
     * A Boolean rather than boolean, so it stays null when the document leaves the value out.
     */
    private Boolean handlesBulkRequest;

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getServiceWSDLVersion() {
        return serviceWSDLVersion;
    }

    public void setServiceWSDLVersion(String serviceWSDLVersion) {
        this.serviceWSDLVersion = serviceWSDLVersion;
    }

    /**
     * Returns the Boolean itself; unboxing it straight into a boolean throws NullPointerException
     * when the value is absent.
     */
    public Boolean isHandlesBulkRequest() {
        return handlesBulkRequest;
    }

    public void setHandlesBulkRequest(Boolean handlesBulkRequest) {
        this.handlesBulkRequest = handlesBulkRequest;
    }
}
