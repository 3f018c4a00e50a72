/*
 * Binds an entity definition to XML as a tree of JAXB objects. The outer class holds one object
 * per section: entity type, provider instance, entity attributes, control attributes, target
 * fields, attribute maps, child entities and metadata. Each list section is a nested wrapper
 * class, so its repeated items sit under their own section element, such as several attribute
 * elements under entity-attributes. Reaching an item takes two steps, first the wrapper and then
 * its list, and the wrapper is null when its section is missing. Attribute maps refer to
 * attributes and fields only by string names, and child entities are kept as bare strings.
 */
package oracle.iam.platform.entitymgr.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The definition of an entity type: its attributes, the fields of its store, which field each attribute is kept in, its data provider and its metadata.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entity-definition-type")
public class EntityDefinitionType {

    /**
     * Holds a name attribute and a text value, not a plain string, so both parts are read from the
     * EntityType object.
     */
    @XmlElement(name = "entity-type")
    protected EntityDefinitionType.EntityType entityType;
    /**
     * The same class appears in RelationDefinitionType, so a change to ProviderInstanceType alters
     * the binding of both definitions.
     */
    @XmlElement(name = "provider-instance")
    protected ProviderInstanceType providerInstance;
    /**
     * Each section wrapper stays null until an element is unmarshalled or a setter is called;
     * setting a new wrapper replaces the whole section, list included.
     */
    @XmlElement(name = "entity-attributes")
    protected EntityDefinitionType.EntityAttributes entityAttributes;
    /**
     * Control attributes are plain name/value pairs, unlike entity attributes, which are full
     * AttributeDefinitionType entries with type and flags.
     */
    @XmlElement(name = "control-attributes")
    protected EntityDefinitionType.ControlAttributes controlAttributes;
    @XmlElement(name = "target-fields")
    protected EntityDefinitionType.TargetFields targetFields;
    /**
     * Each map links one entity attribute to one target field by name; nothing here checks those
     * names against the attribute or field sections.
     */
    @XmlElement(name = "attribute-maps")
    protected EntityDefinitionType.AttributeMaps attributeMaps;
    @XmlElement(name = "child-entities")
    protected EntityDefinitionType.ChildEntities childEntities;
    /**
     * This nested MetadataAttachment class is separate from the one in AttributeDefinitionType,
     * though both wrap a MetadataAttachmentType list, so in Java an instance of one cannot be
     * assigned to the other.
     */
    @XmlElement(name = "metadata-attachment")
    protected EntityDefinitionType.MetadataAttachment metadataAttachment;

    public EntityDefinitionType.EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityDefinitionType.EntityType value) {
        this.entityType = value;
    }

    public ProviderInstanceType getProviderInstance() {
        return providerInstance;
    }

    public void setProviderInstance(ProviderInstanceType value) {
        this.providerInstance = value;
    }

    public EntityDefinitionType.EntityAttributes getEntityAttributes() {
        return entityAttributes;
    }

    public void setEntityAttributes(EntityDefinitionType.EntityAttributes value) {
        this.entityAttributes = value;
    }

    public EntityDefinitionType.ControlAttributes getControlAttributes() {
        return controlAttributes;
    }

    public void setControlAttributes(EntityDefinitionType.ControlAttributes value) {
        this.controlAttributes = value;
    }

    public EntityDefinitionType.TargetFields getTargetFields() {
        return targetFields;
    }

    public void setTargetFields(EntityDefinitionType.TargetFields value) {
        this.targetFields = value;
    }

    public EntityDefinitionType.AttributeMaps getAttributeMaps() {
        return attributeMaps;
    }

    public void setAttributeMaps(EntityDefinitionType.AttributeMaps value) {
        this.attributeMaps = value;
    }

    public EntityDefinitionType.ChildEntities getChildEntities() {
        return childEntities;
    }

    public void setChildEntities(EntityDefinitionType.ChildEntities value) {
        this.childEntities = value;
    }

    public EntityDefinitionType.MetadataAttachment getMetadataAttachment() {
        return metadataAttachment;
    }

    public void setMetadataAttachment(EntityDefinitionType.MetadataAttachment value) {
        this.metadataAttachment = value;
    }

    /**
     * Anonymous type taking its name from an XML attribute and its value from the element text;
     * for example, <entity-type name="x">y</entity-type> gives name "x" and value "y".
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class EntityType {

        @XmlAttribute(name = "name")
        protected String name;
        @XmlValue
        protected String value;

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
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class EntityAttributes {

        /**
         * The element name "attribute" is also used inside ControlAttributes, but each wrapper
         * binds it to its own item class.
         */
        @XmlElement(name = "attribute")
        protected List<AttributeDefinitionType> attribute;

        /**
         * @return the live list; add to it to add entries
         */
        public List<AttributeDefinitionType> getAttribute() {
            // Lazily created and then reused, so callers always get the same non-null list even
            // when the section had no attribute elements.
            if (null == attribute) {
                attribute = new ArrayList<AttributeDefinitionType>();
            }
            return attribute;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ControlAttributes {

        @XmlElement(name = "attribute")
        protected List<EntityDefinitionType.ControlAttributes.Attribute> attribute;

        /**
         * @return the live list; add to it to add entries
         */
        public List<EntityDefinitionType.ControlAttributes.Attribute> getAttribute() {
            // Same lazy pattern; the returned list is the only way to add or remove control
            // attributes, since no setter exists.
            if (null == attribute) {
                attribute = new ArrayList<EntityDefinitionType.ControlAttributes.Attribute>();
            }
            return attribute;
        }

        /**
         * The same name-attribute and text-value shape as EntityType, but a distinct class, so the
         * two types are not interchangeable.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Attribute {

            @XmlAttribute(name = "name")
            protected String name;
            @XmlValue
            protected String value;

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
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TargetFields {

        /**
         * The items are FieldDefinitionType, the same class RelationDefinitionType.TargetFields
         * holds.
         */
        @XmlElement(name = "field")
        protected List<FieldDefinitionType> field;

        /**
         * @return the live list; add to it to add entries
         */
        public List<FieldDefinitionType> getField() {
            // Created on first call; an empty list marshals with no field elements under
            // target-fields.
            if (null == field) {
                field = new ArrayList<FieldDefinitionType>();
            }
            return field;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AttributeMaps {

        @XmlElement(name = "attribute-map")
        protected List<AttributeMapDefinitionType> attributeMap;

        /**
         * @return the live list; add to it to add entries
         */
        public List<AttributeMapDefinitionType> getAttributeMap() {
            // Lazily created and stored, so entries added to the returned list stay part of this
            // definition.
            if (null == attributeMap) {
                attributeMap = new ArrayList<AttributeMapDefinitionType>();
            }
            return attributeMap;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ChildEntities {

        /**
         * Each child entity is the text of one entity element, kept as a string and not as a
         * nested definition.
         */
        @XmlElement(name = "entity")
        protected List<String> entity;

        /**
         * @return the live list; add to it to add entries
         */
        public List<String> getEntity() {
            // Never returns null; the first call stores a new empty list.
            if (null == entity) {
                entity = new ArrayList<String>();
            }
            return entity;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class MetadataAttachment {

        @XmlElement(name = "metadata")
        protected List<MetadataAttachmentType> metadata;

        /**
         * @return the live list; add to it to add entries
         */
        public List<MetadataAttachmentType> getMetadata() {
            // Returns the same stored list on every call after creating it once.
            if (null == metadata) {
                metadata = new ArrayList<MetadataAttachmentType>();
            }
            return metadata;
        }
    }
}
