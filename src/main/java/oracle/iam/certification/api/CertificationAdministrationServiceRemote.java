package oracle.iam.certification.api;

import javax.ejb.Remote;

/**
 * Remote EJB view of the certification administration service.
 */
@Remote
public interface CertificationAdministrationServiceRemote extends CertificationAdministrationServiceExtended {
}
