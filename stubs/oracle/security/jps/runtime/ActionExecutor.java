// Stand-in for the platform security services' executor of actions as a subject
// (oracle.security.jps.runtime); JAAS runs them.
package oracle.security.jps.runtime;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

public class ActionExecutor {

    private final Subject subject;

    ActionExecutor(Subject subject) {
        this.subject = subject;
    }

    public <T> T execute(PrivilegedExceptionAction<T> action) throws PrivilegedActionException {
        return Subject.doAs(subject, action);
    }
}
