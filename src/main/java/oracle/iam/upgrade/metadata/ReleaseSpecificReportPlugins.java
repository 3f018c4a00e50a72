package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as ReleaseSpecificPlugins but bound to a different root element name, so the two are
 * not interchangeable in XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "plugins"
})
@XmlRootElement(name = "ReleaseSpecificReportPlugins")
public class ReleaseSpecificReportPlugins
{
    @XmlElement(required = true)
    protected List<Plugins> plugins;

    /**
     * Gets the value of the plugins property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the plugins property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPlugins().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Plugins }
     *
     *
     */
    public List<Plugins> getPlugins() {
        // Never returns null; the empty list made here is the one that is kept and written back
        // out.
        if (plugins == null) {
            plugins = new ArrayList<Plugins>();
        }
        return this.plugins;
    }
}
