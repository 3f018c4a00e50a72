/*
 * Binds a CurrentRelease element to an ordered list of SchemaVersion children, named SchemaVersion
 * in the XML.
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
    "schemaVersion"
})
@XmlRootElement(name = "CurrentRelease")
public class CurrentRelease {

    @XmlElement(name = "SchemaVersion", required = true)
    protected List<SchemaVersion> schemaVersion;

    // Lazily creates the list, so an element with no SchemaVersion children yields an empty list,
    // not null; callers change the live list directly because there is no setter.
    public List<SchemaVersion> getSchemaVersion() {
        if (schemaVersion == null) {
            schemaVersion = new ArrayList<SchemaVersion>();
        }
        return this.schemaVersion;
    }

}
