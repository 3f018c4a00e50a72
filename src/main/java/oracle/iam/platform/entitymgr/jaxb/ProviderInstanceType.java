/*
 * Binds the provider used by an entity or relation definition, as a name attribute, a
 * provider-definition element naming a provider definition, and parameters given as name/value
 * pairs. Each parameter element puts its name in an attribute and its value in the text. Values
 * therefore arrive as strings, whatever type the matching ParameterDefinitionType declares. Both
 * EntityDefinitionType and RelationDefinitionType hold one of these.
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
 * The data provider of an entity type and its parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "provider-instance-type")
public class ProviderInstanceType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Only a name; this class does not match it to a ProviderDefinitionType.
     */
    @XmlElement(name = "provider-definition")
    protected String providerDefinition;
    /**
     * Null when the parameters element is absent, so check it before reaching the list.
     */
    @XmlElement(name = "parameters")
    protected ProviderInstanceType.Parameters parameters;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getProviderDefinition() {
        return providerDefinition;
    }

    public void setProviderDefinition(String value) {
        this.providerDefinition = value;
    }

    public ProviderInstanceType.Parameters getParameters() {
        return parameters;
    }

    public void setParameters(ProviderInstanceType.Parameters value) {
        this.parameters = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameters {

        @XmlElement(name = "parameter")
        protected List<ProviderInstanceType.Parameters.Parameter> parameter;

        /**
         * @return the live list; add to it to add entries
         */
        public List<ProviderInstanceType.Parameters.Parameter> getParameter() {
            // Lazily created and kept, so the getter never returns null; with no setter,
            // parameters change only through this list.
            if (null == parameter) {
                parameter = new ArrayList<ProviderInstanceType.Parameters.Parameter>();
            }
            return parameter;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Parameter {

            @XmlAttribute(name = "name")
            protected String name;
            /**
             * Text content of the element; this is null only when the object was never filled,
             * since unmarshalling an empty element yields an empty string.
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
