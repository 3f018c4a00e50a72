/*
 * Binds a root element spelled in lower camel case, commonSchemaUpgradeModules, to one text child.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "storedProcedures"
})
@XmlRootElement(name = "commonSchemaUpgradeModules")
public class CommonSchemaUpgradeModules {

    // The XML child is named StoredProcedures with an upper-case initial, unlike the field; its
    // text is kept as a plain string, so an absent child leaves this null.
    @XmlElement(name = "StoredProcedures", required = true)
    protected String storedProcedures;

    public String getStoredProcedures() {
        return storedProcedures;
    }

    public void setStoredProcedures(String value) {
        this.storedProcedures = value;
    }

}
