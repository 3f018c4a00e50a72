package oracle.iam.reconciliation.config.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A target attribute of a profile form: the staging column that holds it and, when mapped, the
 * OIM field it goes to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "stagingField", "oimAttribute" })
public class TargetAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The staging table column of the attribute.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "stagingField")
    public static class StagingField implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Both attributes are required in XML. With no constructor or setters, only unmarshalling
         * fills them.
         */
        @XmlAttribute(required = true)
        private String name;

        @XmlAttribute(required = true)
        private Type type;

        public String getName() {
            return name;
        }

        public Type getType() {
            return type;
        }
    }

    /**
     * The OIM field the attribute is mapped to.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "oimAttribute")
    public static class OIMAttribute implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * fieldName is required and descName is optional, so getDescName can return null.
         */
        @XmlAttribute(required = true)
        private String fieldName;

        @XmlAttribute
        private String descName;

        public String getFieldName() {
            return fieldName;
        }

        public String getDescName() {
            return descName;
        }
    }

    @XmlAttribute(required = true)
    private String name;

    // The flags are Boolean so that a missing XML attribute stays null. The is getters read null
    // as false.
    @XmlAttribute
    private Boolean keyField;

    @XmlAttribute
    private Boolean required;

    @XmlAttribute
    private Boolean primary;

    @XmlAttribute
    private Boolean mls;

    @XmlElement(required = true)
    private StagingField stagingField;

    @XmlElement
    private OIMAttribute oimAttribute;

    public String getName() {
        return name;
    }

    public StagingField getStagingField() {
        return stagingField;
    }

    /**
     * @return the mapped OIM field, or null when the attribute is not mapped
     */
    public OIMAttribute getOIMAttribute() {
        return oimAttribute;
    }

    /**
     * @return the descriptive name of the mapped OIM field, or null when not mapped
     */
    public String getOIMDescName() {
        // A mapped field may still have no descName, so null here does not prove the attribute is
        // unmapped. Use getOIMAttribute for that.
        return oimAttribute == null ? null : oimAttribute.getDescName();
    }

    /**
     * @return the data type of the staging column
     */
    public Type getType() {
        // stagingField is required only by the schema, so an instance may lack it, and this
        // returns null then.
        return stagingField == null ? null : stagingField.getType();
    }

    public boolean isKeyField() {
        return keyField != null && keyField.booleanValue();
    }

    public boolean isRequired() {
        return required != null && required.booleanValue();
    }

    public boolean isPrimary() {
        return primary != null && primary.booleanValue();
    }

    public boolean isMls() {
        return mls != null && mls.booleanValue();
    }
}
