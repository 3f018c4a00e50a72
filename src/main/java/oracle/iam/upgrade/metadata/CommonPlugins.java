/*
 * Maps a CommonPlugins element onto a list of Plugin objects, one per repeated plugin child, bound
 * by JAXB through the field.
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
@XmlRootElement(name = "CommonPlugins")
public class CommonPlugins {

    @XmlElement(required = true)
    protected List<Plugin> plugin;

    // Creates the list on first call so callers never see null; entries are added by changing the
    // returned live list, since there is no setter.
    public List<Plugin> getPlugin() {
        if (plugin == null) {
            plugin = new ArrayList<Plugin>();
        }
        return this.plugin;
    }

}
