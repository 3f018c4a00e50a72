// Stand-in for the security runtime's tenant of a user (oracle.security.opss.runtime).
package oracle.security.opss.runtime;

import java.io.Serializable;

public class TenantInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String tenantId;
    private final String tenantName;
    private final String displayName;

    public TenantInfo(String tenantId, String tenantName, String displayName) {
        this.tenantId = tenantId;
        this.tenantName = tenantName;
        this.displayName = displayName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
