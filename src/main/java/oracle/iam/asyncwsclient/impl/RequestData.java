/*
 * Groups the three optional parts of an operation's data. Modifications holds attribute changes,
 * PSO holds the object as an arbitrary element, and PluginData holds plugin text. Unlike the list
 * holders, these getters return null until the matching setter runs.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Operation data of a request: the attribute modifications, the provisioning object and plugin data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestData")
public class RequestData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null omits the modifications element; to send changes, set a Modifications and add entries
     * through its live list.
     */
    protected Modifications modifications;
    protected PSO pso;
    protected PluginData pluginData;

    public Modifications getModifications() {
        return modifications;
    }

    public void setModifications(Modifications value) {
        this.modifications = value;
    }

    public PSO getPso() {
        return pso;
    }

    public void setPso(PSO value) {
        this.pso = value;
    }

    public PluginData getPluginData() {
        return pluginData;
    }

    public void setPluginData(PluginData value) {
        this.pluginData = value;
    }
}
