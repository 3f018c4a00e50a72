/*
 * Binds a relation definition to XML. It holds a name attribute, repeated relation-entity elements
 * placed directly under the relation element, a provider instance, and sections for attributes,
 * target fields and attribute maps. The related entities use no wrapper class, so their list comes
 * straight from getRelationEntity(). The other lists are reached through a wrapper, which can be
 * null. The attribute, field and map item classes are the ones EntityDefinitionType uses, so a
 * change to any of them alters both bindings.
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
 * The definition of a relation type: the entities it relates, its attributes, the fields of its store and its data provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relation-definition-type")
public class RelationDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * No wrapper element and no setter: the items repeat directly in the relation element, and
     * callers change them only through the list the getter returns.
     */
    @XmlElement(name = "relation-entity")
    protected List<RelationEntityType> relationEntity;
    /**
     * Shared class with EntityDefinitionType; null when the element is absent.
     */
    @XmlElement(name = "provider-instance")
    protected ProviderInstanceType providerInstance;
    /**
     * Each section wrapper stays null until its element is unmarshalled or a setter is called; a
     * new wrapper replaces the section's whole list.
     */
    @XmlElement(name = "relation-attributes")
    protected RelationDefinitionType.RelationAttributes relationAttributes;
    @XmlElement(name = "target-fields")
    protected RelationDefinitionType.TargetFields targetFields;
    @XmlElement(name = "attribute-maps")
    protected RelationDefinitionType.AttributeMaps attributeMaps;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * @return the live list; add to it to add entries
     */
    public List<RelationEntityType> getRelationEntity() {
        // The first call creates and stores an empty list, so the getter never returns null; an
        // empty list marshals as no relation-entity elements.
        if (null == relationEntity) {
            relationEntity = new ArrayList<RelationEntityType>();
        }
        return relationEntity;
    }

    public ProviderInstanceType getProviderInstance() {
        return providerInstance;
    }

    public void setProviderInstance(ProviderInstanceType value) {
        this.providerInstance = value;
    }

    public RelationDefinitionType.RelationAttributes getRelationAttributes() {
        return relationAttributes;
    }

    public void setRelationAttributes(RelationDefinitionType.RelationAttributes value) {
        this.relationAttributes = value;
    }

    public RelationDefinitionType.TargetFields getTargetFields() {
        return targetFields;
    }

    public void setTargetFields(RelationDefinitionType.TargetFields value) {
        this.targetFields = value;
    }

    public RelationDefinitionType.AttributeMaps getAttributeMaps() {
        return attributeMaps;
    }

    public void setAttributeMaps(RelationDefinitionType.AttributeMaps value) {
        this.attributeMaps = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RelationAttributes {

        /**
         * The items are full AttributeDefinitionType entries, the same class that
         * EntityDefinitionType.EntityAttributes holds.
         */
        @XmlElement(name = "attribute")
        protected List<AttributeDefinitionType> attribute;

        /**
         * @return the live list; add to it to add entries
         */
        public List<AttributeDefinitionType> getAttribute() {
            // Created once and then reused, so entries added to the returned list stay on this
            // relation.
            if (null == attribute) {
                attribute = new ArrayList<AttributeDefinitionType>();
            }
            return attribute;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TargetFields {

        @XmlElement(name = "field")
        protected List<FieldDefinitionType> field;

        /**
         * @return the live list; add to it to add entries
         */
        public List<FieldDefinitionType> getField() {
            // Never returns null; the empty list made here marshals with no field elements.
            if (null == field) {
                field = new ArrayList<FieldDefinitionType>();
            }
            return field;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AttributeMaps {

        /**
         * Each entry names one relation attribute and one target field by string, without a check
         * that either exists.
         */
        @XmlElement(name = "attribute-map")
        protected List<AttributeMapDefinitionType> attributeMap;

        /**
         * @return the live list; add to it to add entries
         */
        public List<AttributeMapDefinitionType> getAttributeMap() {
            // Lazily created and stored, so the same list comes back on each call.
            if (null == attributeMap) {
                attributeMap = new ArrayList<AttributeMapDefinitionType>();
            }
            return attributeMap;
        }
    }
}
