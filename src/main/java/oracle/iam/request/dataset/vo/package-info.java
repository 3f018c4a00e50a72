/**
 * Request data set definitions, read from and written to the metadata store as XML.
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oim/request", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.request.dataset.vo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
