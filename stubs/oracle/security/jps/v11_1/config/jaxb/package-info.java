// Stand-in for the security services configuration file (jps-config.xml) binding: its namespace.
@XmlSchema(namespace = "http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd",
        elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
