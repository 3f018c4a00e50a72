/*
 * Binds one metadata entry whose name, value and category are all child elements, not XML
 * attributes as the name is in most types of this package. The metadata lists of entity and
 * attribute definitions hold it, and each field stays null when its element is absent.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A metadata entry: name, value and category.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metadata-attachment-type")
public class MetadataAttachmentType {

    @XmlElement(name = "name")
    protected String name;
    @XmlElement(name = "value")
    protected String value;
    @XmlElement(name = "category")
    protected String category;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }
}
