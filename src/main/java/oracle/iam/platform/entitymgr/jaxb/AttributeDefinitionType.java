/*
 * Holds one attribute definition in the JAXB mapping to XML. The name is an XML attribute, and
 * type, required, multi-valued and the metadata block are child elements. The attribute lists of
 * both entity and relation definitions hold instances of this class. The nested holder wraps the
 * repeated metadata elements so that every entry sits under a single metadata-attachment element.
 */
package oracle.iam.platform.entitymgr.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An attribute of an entity or relation, with its metadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attribute-definition-type")
public class AttributeDefinitionType {

    /**
     * Field access means JAXB reads and writes these fields directly, so the getters and setters
     * here serve only Java callers.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "type")
    protected String type;
    /**
     * Boxed, so an absent element leaves it null, and unboxing isRequired() or isMultiValued()
     * into a boolean then throws NullPointerException.
     */
    @XmlElement(name = "required")
    protected Boolean required;
    @XmlElement(name = "multi-valued")
    protected Boolean multiValued;
    @XmlElement(name = "metadata-attachment")
    protected AttributeDefinitionType.MetadataAttachment metadataAttachment;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean value) {
        this.required = value;
    }

    public Boolean isMultiValued() {
        return multiValued;
    }

    public void setMultiValued(Boolean value) {
        this.multiValued = value;
    }

    public AttributeDefinitionType.MetadataAttachment getMetadataAttachment() {
        return metadataAttachment;
    }

    public void setMetadataAttachment(AttributeDefinitionType.MetadataAttachment value) {
        this.metadataAttachment = value;
    }

    /**
     * Anonymous schema type (empty XmlType name), so it exists only as the content of the
     * metadata-attachment element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class MetadataAttachment {

        @XmlElement(name = "metadata")
        protected List<MetadataAttachmentType> metadata;

        /**
         * @return the live list; add to it to add entries
         */
        public List<MetadataAttachmentType> getMetadata() {
            // The first call creates the list and stores it, so later calls return the same list
            // and never null; there is no setter, so changing the entries means editing this list.
            if (null == metadata) {
                metadata = new ArrayList<MetadataAttachmentType>();
            }
            return metadata;
        }
    }
}
