// Stand-in for the platform security services' authenticated-role principal
// (oracle.security.jps.internal.core.principals).
package oracle.security.jps.internal.core.principals;

import java.io.Serializable;
import java.security.Principal;

public class JpsAuthenticatedRoleImpl implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    public JpsAuthenticatedRoleImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof JpsAuthenticatedRoleImpl && name.equals(((JpsAuthenticatedRoleImpl) o).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
