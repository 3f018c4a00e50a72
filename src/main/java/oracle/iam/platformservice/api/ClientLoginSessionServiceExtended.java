package oracle.iam.platformservice.api;



/**
 * Bean-side form of ClientLoginSessionService. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface ClientLoginSessionServiceExtended {

    public void loginSessionCreatedx(String cookie, String contextId);

    public void loginSessionDestroyedx(String cookie, String contextId);
}
