/*
 * Binds a DomainPatching element to a single string child whose XML name is taken straight from
 * the field name.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "domainChangeMetadata"
})
@XmlRootElement(name = "DomainPatching")
public class DomainPatching {

    // No name is given, so the child element is domainChangeMetadata; its text is kept unparsed as
    // a string and stays null when the child is absent.
    @XmlElement(required = true)
    protected String domainChangeMetadata;

    public String getDomainChangeMetadata() {
        return domainChangeMetadata;
    }

    public void setDomainChangeMetadata(String value) {
        this.domainChangeMetadata = value;
    }

}
