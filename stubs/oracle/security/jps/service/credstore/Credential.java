// Stand-in for the credential store's credential (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

import java.io.Serializable;

public interface Credential extends Serializable {

    String getDescription();
}
