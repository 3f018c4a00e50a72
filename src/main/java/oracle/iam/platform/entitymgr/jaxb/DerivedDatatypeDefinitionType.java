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
 * A data type derived from another one with parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "derived-datatype-definition-type")
public class DerivedDatatypeDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * The base type is only a name held as a string and is not resolved to another definition
     * object here.
     */
    @XmlElement(name = "base-type")
    protected String baseType;
    /**
     * Null when the parameters element is absent, so a caller must check it before calling
     * getParameters().getParameter().
     */
    @XmlElement(name = "parameters")
    protected DerivedDatatypeDefinitionType.Parameters parameters;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getBaseType() {
        return baseType;
    }

    public void setBaseType(String value) {
        this.baseType = value;
    }

    public DerivedDatatypeDefinitionType.Parameters getParameters() {
        return parameters;
    }

    public void setParameters(DerivedDatatypeDefinitionType.Parameters value) {
        this.parameters = value;
    }

    /**
     * Anonymous schema type, so it exists only as the content of the parameters element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameters {

        @XmlElement(name = "parameter")
        protected List<DerivedDatatypeDefinitionType.Parameters.Parameter> parameter;

        /**
         * @return the live list; add to it to add entries
         */
        public List<DerivedDatatypeDefinitionType.Parameters.Parameter> getParameter() {
            // Created on first call and kept, so the getter never returns null; with no setter,
            // adding to or clearing this list is the only way to change the parameters.
            if (null == parameter) {
                parameter = new ArrayList<DerivedDatatypeDefinitionType.Parameters.Parameter>();
            }
            return parameter;
        }

        /**
         * The name comes from the XML attribute and the value from the element text; both are null
         * when missing.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Parameter {

            @XmlAttribute(name = "name")
            protected String name;
            /**
             * XmlValue binds the element's text content, so this element can carry attributes but
             * no child elements.
             */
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
}
