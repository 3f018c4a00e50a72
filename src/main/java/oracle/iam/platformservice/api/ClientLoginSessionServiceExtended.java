package oracle.iam.platformservice.api;



/**
 * Bean-side form of ClientLoginSessionService. Each method takes the client context wrapped by the delegate as its last argument.
 */
public interface ClientLoginSessionServiceExtended {

    /**
     * Same as loginSessionCreated, with the wrapped client context last.
     */
    public void loginSessionCreatedx(String cookie, String context);

    public void loginSessionDestroyedx(String cookie, String context);
}
