// Stand-in for the policy store's application role entry (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

import java.util.ArrayList;
import java.util.List;

public class AppRoleEntry implements java.io.Serializable, PrincipalEntry {

    /** The principal class an application role is named by when it is a member or a grantee. */
    public static final String APP_ROLE_CLASS = "oracle.security.jps.service.policystore.ApplicationRole";

    private final String name;
    private final String displayName;
    private final String description;
    private final List<PrincipalEntry> members = new ArrayList<PrincipalEntry>();

    public AppRoleEntry(String name, String displayName, String description) {
        this.name = name;
        this.displayName = displayName;
        this.description = description;
    }

    public String getClassName() {
        return APP_ROLE_CLASS;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    /** The principals granted this role (users, groups and other application roles). */
    public List<PrincipalEntry> getMembers() {
        return members;
    }

    public String toString() {
        return name;
    }
}
