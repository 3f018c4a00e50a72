// Stand-in for the application server's security helper (weblogic.security): the subject of the
// calling code, as JAAS gives it.
package weblogic.security;

import java.security.AccessController;

import javax.security.auth.Subject;

public class Security {

    public static Subject getCurrentSubject() {
        return Subject.getSubject(AccessController.getContext());
    }
}
