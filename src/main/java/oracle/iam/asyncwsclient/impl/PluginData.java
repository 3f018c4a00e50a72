/*
 * Carries plugin data as one string field in the pluginData XML type, bound by field.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Data that operation plugins pass through to the endpoint.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pluginData")
public class PluginData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Written as element text, so any markup inside it is escaped rather than nested as XML.
     */
    protected String operationalData;

    public String getOperationalData() {
        return operationalData;
    }

    public void setOperationalData(String value) {
        this.operationalData = value;
    }
}
