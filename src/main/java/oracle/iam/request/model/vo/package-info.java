/**
 * Request models (request types), read from the metadata store as request-model documents.
 */
@XmlSchema(namespace = "http://www.oracle.com/schema/oim/request", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.request.model.vo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
