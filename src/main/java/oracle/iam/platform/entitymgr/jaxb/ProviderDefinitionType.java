/*
 * Binds a provider definition to XML. It holds a name attribute, a java-class element with a class
 * name as a string, a type element with its own name attribute and text, and a parameters block.
 * The block wraps repeated parameter elements, each a ParameterDefinitionType with a name, type
 * and required flag. The nested Type and Parameters classes are anonymous schema types, so they
 * exist only inside this element.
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
 * A kind of data provider, the types it serves and the parameters it accepts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "provider-definition-type")
public class ProviderDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Kept as text; this class neither loads nor checks the named class.
     */
    @XmlElement(name = "java-class")
    protected String javaClass;
    /**
     * Null when no type element is present; when one is present, the name and value come
     * separately from its attribute and its text.
     */
    @XmlElement(name = "type")
    protected ProviderDefinitionType.Type type;
    @XmlElement(name = "parameters")
    protected ProviderDefinitionType.Parameters parameters;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getJavaClass() {
        return javaClass;
    }

    public void setJavaClass(String value) {
        this.javaClass = value;
    }

    public ProviderDefinitionType.Type getType() {
        return type;
    }

    public void setType(ProviderDefinitionType.Type value) {
        this.type = value;
    }

    public ProviderDefinitionType.Parameters getParameters() {
        return parameters;
    }

    public void setParameters(ProviderDefinitionType.Parameters value) {
        this.parameters = value;
    }

    /**
     * For example, <type name="a">b</type> gives getName() "a" and getValue() "b".
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Type {

        @XmlAttribute(name = "name")
        protected String name;
        /**
         * Bound to the element text, so a type element can have attributes but no child elements.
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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameters {

        /**
         * These parameter elements carry definitions with a type and a required flag, unlike the
         * name/value pairs held by ProviderInstanceType.Parameters.
         */
        @XmlElement(name = "parameter")
        protected List<ParameterDefinitionType> parameter;

        /**
         * @return the live list; add to it to add entries
         */
        public List<ParameterDefinitionType> getParameter() {
            // The first call stores a new empty list, so the getter never returns null and
            // additions persist.
            if (null == parameter) {
                parameter = new ArrayList<ParameterDefinitionType>();
            }
            return parameter;
        }
    }
}
