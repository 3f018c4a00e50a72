// Stand-in for the platform security services' subject security (oracle.security.jps.runtime).
package oracle.security.jps.runtime;

import javax.security.auth.Subject;

import oracle.security.jps.JpsException;

public class SubjectSecurity {

    private static final SubjectSecurity INSTANCE = new SubjectSecurity();

    public static SubjectSecurity getInstance() {
        return INSTANCE;
    }

    public ActionExecutor getActionExecutor(Subject subject) throws JpsException {
        return new ActionExecutor(subject);
    }
}
