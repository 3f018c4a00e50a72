/**
 * Approval process payload sent with a request.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/request/RequestDetails", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.request.payload;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
