/**
 * Default qualified namespace for payload elements whose annotations name no namespace.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/Certification/CustomDetails", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.certification.payload;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
