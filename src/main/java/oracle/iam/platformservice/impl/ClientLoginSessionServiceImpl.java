package oracle.iam.platformservice.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.platformservice.api.ClientLoginSessionService;

/**
 * Keeps track of the client login sessions: for each value a client reports at login (its user
 * login), the number of its sessions that are still open.
 */
public class ClientLoginSessionServiceImpl implements ClientLoginSessionService {

    /**
     * Count per cookie, never stored below 1. The methods are synchronized because HashMap is not
     * thread-safe and each get-then-put must not interleave.
     */
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();

    public synchronized void loginSessionCreated(String cookie) {
        Integer count = sessions.get(cookie);
        sessions.put(cookie, count == null ? 1 : count + 1);
    }

    /** Closes one session; the entry goes when the last one is closed. */
    public synchronized void loginSessionDestroyed(String cookie) {
        Integer count = sessions.get(cookie);
        // An unknown cookie changes nothing; a count of 1 removes the entry.
        if (count == null || count <= 1) {
            sessions.remove(cookie);
        } else {
            sessions.put(cookie, count - 1);
        }
    }
}
