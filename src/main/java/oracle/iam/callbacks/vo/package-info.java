/**
 * JAXB value objects of the callback configuration (schema namespace
 * http://www.oracle.com/schema/oim/callback_config).
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oim/callback_config", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.callbacks.vo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
