package oracle.iam.platformservice.api;


import oracle.iam.platform.annotations.Service;

/**
 * Records and ends the login sessions of clients.
 */
@Service
public interface ClientLoginSessionService {

    public void loginSessionCreated(String cookie);

    /**
     * Pairs with loginSessionCreated for the same cookie.
     */
    public void loginSessionDestroyed(String cookie);
}
