/**
 * Request data set documents as handled by the data set generation and merge tools.
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oim/request", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.requestDataSetGeneration.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
