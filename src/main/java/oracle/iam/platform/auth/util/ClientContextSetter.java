package oracle.iam.platform.auth.util;

import java.security.AccessController;
import java.security.Principal;

import javax.security.auth.Subject;

import oracle.iam.platform.Role;
import oracle.iam.platform.context.ContextManager;

/**
 * Sets up the context of a client call: pushes a context on the thread and records the user of
 * the current JAAS subject, if any, as JAAS user and OIM user.
 */
public final class ClientContextSetter {

    private ClientContextSetter() {
    }

    public static void setClientContext() {
        // The push always happens, so every call pushes one context whether or not a user is
        // found.
        ContextManager.pushContext();
        String user = getSubjectUser();
        // Without a subject user, neither the JAAS user nor the OIM user is set.
        if (user != null) {
            ContextManager.setJAASUser(user);
            ContextManager.setOIMUser(user);
        }
    }

    /**
     * The name of the first principal of the current subject that is not a role.
     */
    private static String getSubjectUser() {
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject == null) {
            return null;
        }
        // The result follows the iteration order of the principal set, so with several non-role
        // principals that order decides which one is returned.
        for (Principal principal : subject.getPrincipals()) {
            // Role principals carry session roles, not identities, so they are skipped.
            if (!isRole(principal.getName())) {
                return principal.getName();
            }
        }
        return null;
    }

    private static boolean isRole(String name) {
        for (Role role : Role.values()) {
            if (role.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
