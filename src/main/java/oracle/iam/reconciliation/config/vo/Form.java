package oracle.iam.reconciliation.config.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A profile form: its staging table, the OIM table it maps to, its target attributes, its
 * matching rule and its child forms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "targetAttributes", "matchingRule", "form" })
public class Form implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlAttribute(required = true)
    private String name;

    @XmlAttribute(required = true)
    private String stagingTableName;

    @XmlAttribute
    private String oimTableName;

    @XmlAttribute
    private String mlsStagingTable;

    // In XML this is one targetAttribute element per attribute. The array starts empty for
    // instances made without unmarshalling.
    @XmlElement(name = "targetAttribute")
    private TargetAttribute[] targetAttributes = new TargetAttribute[0];

    @XmlElement
    private String matchingRule;

    // Child forms nest recursively as form elements, each with its own attributes, matching rule
    // and children.
    @XmlElement
    private Form[] form = new Form[0];

    public String getName() {
        return name;
    }

    public String getStagingTableName() {
        return stagingTableName;
    }

    public String getOimTableName() {
        return oimTableName;
    }

    public String getMlsStagingTable() {
        return mlsStagingTable;
    }

    public TargetAttribute[] getTargetAttributes() {
        return targetAttributes;
    }

    /**
     * @return the target attributes that are mapped to an OIM field, in form order
     */
    public List<TargetAttribute> getMappedAttributes() {
        List<TargetAttribute> mapped = new ArrayList<TargetAttribute>();
        for (TargetAttribute attribute : targetAttributes) {
            // Only attributes with an oimAttribute element count. Array order is kept, and the
            // result is an empty list when none are mapped.
            if (attribute.getOIMAttribute() != null) {
                mapped.add(attribute);
            }
        }
        return mapped;
    }

    public String getMatchingRule() {
        return matchingRule;
    }

    /**
     * @return the child forms
     */
    public Form[] getForm() {
        return form;
    }
}
