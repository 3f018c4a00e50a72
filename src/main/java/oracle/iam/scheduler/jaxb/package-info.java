/**
 * Binds this package's JAXB types to the scheduler namespace, with namespace-qualified local
 * elements.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/oim/scheduler", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.scheduler.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
