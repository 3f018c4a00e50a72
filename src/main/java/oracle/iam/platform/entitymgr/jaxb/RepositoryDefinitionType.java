/*
 * JAXB binding of a repository definition: a name attribute, a Java class element and a parameters
 * element that wraps a list of parameter definitions. JAXB fills the fields directly, and callers
 * reach the parameter entries through the list that the nested Parameters type creates on demand.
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
 * A kind of repository and the parameters it accepts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repository-definition-type")
public class RepositoryDefinitionType {

    @XmlAttribute(name = "name")
    protected String name;
    @XmlElement(name = "java-class")
    protected String javaClass;
    @XmlElement(name = "parameters")
    protected RepositoryDefinitionType.Parameters parameters;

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

    public RepositoryDefinitionType.Parameters getParameters() {
        return parameters;
    }

    public void setParameters(RepositoryDefinitionType.Parameters value) {
        this.parameters = value;
    }

    /**
     * Anonymous schema type for the wrapper element; it holds only the repeated parameter
     * children, so when the document has no parameters element, getParameters returns null.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameters {

        @XmlElement(name = "parameter")
        protected List<ParameterDefinitionType> parameter;

        /**
         * @return the live list; add to it to add entries
         */
        public List<ParameterDefinitionType> getParameter() {
            // The list is created on the first call, so callers never get null and can add entries
            // to it, since there is no setter.
            if (null == parameter) {
                parameter = new ArrayList<ParameterDefinitionType>();
            }
            return parameter;
        }
    }
}
