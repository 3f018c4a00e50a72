/*
 * JAXB binding of a configured repository: a name attribute, the name of the repository definition
 * it is built from, and a parameters wrapper of name/value pairs. Unlike a definition's
 * parameters, each pair here is a nested type whose name is an XML attribute and whose value is
 * the element's text. The nested types are anonymous in the schema.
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
 * A repository and its parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repository-instance")
public class RepositoryInstance {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * A plain string; nothing here links it to a RepositoryDefinitionType object.
     */
    @XmlElement(name = "repository-definition")
    protected String repositoryDefinition;
    @XmlElement(name = "parameters")
    protected RepositoryInstance.Parameters parameters;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getRepositoryDefinition() {
        return repositoryDefinition;
    }

    public void setRepositoryDefinition(String value) {
        this.repositoryDefinition = value;
    }

    public RepositoryInstance.Parameters getParameters() {
        return parameters;
    }

    public void setParameters(RepositoryInstance.Parameters value) {
        this.parameters = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Parameters {

        @XmlElement(name = "parameter")
        protected List<RepositoryInstance.Parameters.Parameter> parameter;

        /**
         * @return the live list; add to it to add entries
         */
        public List<RepositoryInstance.Parameters.Parameter> getParameter() {
            // Creating the list on demand means getParameter never returns null, even when the
            // document has no parameter children.
            if (null == parameter) {
                parameter = new ArrayList<RepositoryInstance.Parameters.Parameter>();
            }
            return parameter;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Parameter {

            @XmlAttribute(name = "name")
            protected String name;
            /**
             * Binds the element's text content: a parameter element with name attribute port and
             * text 389 gives name "port" and value "389".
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
