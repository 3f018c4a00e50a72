// Stand-in for the platform security services' application security context
// (oracle.security.jps.runtime): the context of the subject the code runs as.
package oracle.security.jps.runtime;

import java.security.AccessController;

import javax.security.auth.Subject;

import oracle.security.opss.runtime.UserSecurityContext;

public class AppSecurityContext {

    /** The context of the current JAAS subject, or null when the code runs as no one. */
    public static UserSecurityContext getUserSecurityContext() {
        Subject subject = Subject.getSubject(AccessController.getContext());
        return subject == null ? null : new UserSecurityContext(subject);
    }
}
