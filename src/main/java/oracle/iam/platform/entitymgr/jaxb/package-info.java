/**
 * JAXB binding of the entity definition documents.
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oim/entity",
           elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
