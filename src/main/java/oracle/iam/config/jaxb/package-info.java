/**
 * The types of the server's configuration document (/db/oim-config.xml), whose elements are all in
 * the platform config namespace; a document is written with that namespace as its default one.
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oracle/iam/platform/config", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = @XmlNs(prefix = "", namespaceURI = "http://www.oracle.com/schema/oracle/iam/platform/config"))
package oracle.iam.config.jaxb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
