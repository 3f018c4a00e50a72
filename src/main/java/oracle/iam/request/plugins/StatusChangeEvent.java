package oracle.iam.request.plugins;

/**
 * Plug-in told when the status of a request changes.
 */
public interface StatusChangeEvent {

    /**
     * Returns nothing and declares no checked exception; reqId names the changed request.
     */
    void followUpActions(String reqId);
}
