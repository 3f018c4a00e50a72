/**
 * Default XML namespace for this package's JAXB types; elements are namespace-qualified.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/CustomAuditDetails/CustomDetails", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.ida.payload;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
