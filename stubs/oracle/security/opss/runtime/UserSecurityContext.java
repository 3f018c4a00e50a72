// Stand-in for the security runtime's context of the current user (oracle.security.opss.runtime).
package oracle.security.opss.runtime;

import javax.security.auth.Subject;

public class UserSecurityContext {

    private final Subject subject;

    public UserSecurityContext(Subject subject) {
        this.subject = subject;
    }

    public Subject getSubject() {
        return subject;
    }

    /** The tenant the subject carries among its public credentials, or null. */
    public TenantInfo getTenantInfo() {
        for (TenantInfo tenant : subject.getPublicCredentials(TenantInfo.class)) {
            return tenant;
        }
        return null;
    }
}
