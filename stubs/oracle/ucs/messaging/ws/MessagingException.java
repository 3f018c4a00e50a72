// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws): its checked exception.
package oracle.ucs.messaging.ws;

public class MessagingException extends Exception {

    public MessagingException(String message) {
        super(message);
    }
}
