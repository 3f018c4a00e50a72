/*
 * Adds a correlation id to the fields of BasicRequest. An asynchronous answer quotes this id to
 * match the callback.
 */
package oracle.iam.asyncwsclient.impl;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A callback that the endpoint answers asynchronously, quoting the correlation id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postProcessingRequest")
public class PostProcessingRequest extends BasicRequest {

    /**
     * Held as a string, while DBHelper returns invocation record correlation ids as long.
     */
    protected String correlationID;

    public String getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(String value) {
        this.correlationID = value;
    }
}
