/**
 * Provisioning service objects (identities and roles) sent to callback endpoints.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/idm/identity/pso", elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.iam.wsschema.model.common.pso;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
