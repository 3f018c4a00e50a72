/*
 * Maps a CommonReportPlugins element onto a list of Plugin objects, one per repeated plugin child,
 * with JAXB binding through the field.
 */
package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "plugin"
})
@XmlRootElement(name = "CommonReportPlugins")
public class CommonReportPlugins {

    @XmlElement(required = true)
    protected List<Plugin> plugin;

    // Builds an empty list on first access rather than returning null; callers add or remove
    // plugins on the returned live list, as no setter exists.
    public List<Plugin> getPlugin() {
        if (plugin == null) {
            plugin = new ArrayList<Plugin>();
        }
        return this.plugin;
    }

}
