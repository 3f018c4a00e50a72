// Stand-in for the identity-platform password API (oracle.idm.common.ipf.dpi): the user store the API reads
// and writes, supplied by the application.
package oracle.idm.common.ipf.dpi;

import java.util.List;
import java.util.Map;

import oracle.idm.common.ipf.api.exception.OperationNotSupportedException;
import oracle.idm.common.ipf.api.exception.UserDataException;
import oracle.idm.common.ipf.api.vo.UserId;

public interface IdentityStoreDpi {

    void init(Object config);

    WellKnownSchemaAttributes getWellKnownSchemaAttributes(Object appContext);

    Map<String, Object> getAttributes(UserId userId, List<String> attributes, Object appContext)
            throws UserDataException, OperationNotSupportedException;

    void setAttributes(UserId userId, List<String> objectClasses, Map<String, Object> attributes, Object appContext)
            throws UserDataException, OperationNotSupportedException;

    void setPassword(UserId userId, char[] currentPassword, char[] newPassword, Object appContext)
            throws UserDataException, OperationNotSupportedException;

    boolean validatePassword(UserId userId, char[] password, Object appContext)
            throws UserDataException, OperationNotSupportedException;

    /** Logical attribute name to the store's attribute name; a name not in the map is the same in the store. */
    Map<String, String> getAttributeMap(Object appContext);
}
