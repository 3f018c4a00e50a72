// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws): builds messages and addresses.
package oracle.ucs.messaging.ws;

import oracle.ucs.messaging.ws.types.Message;

public class MessagingFactory {

    private MessagingFactory() {
    }

    public static Message createMessage() {
        return new Message();
    }

    /** Parses "TYPE:value", e.g. "EMAIL:jdoe@example.com". */
    public static Address createAddress(String address) {
        int colon = address.indexOf(':');
        if (colon <= 0) {
            throw new IllegalArgumentException("Address must be TYPE:value: " + address);
        }
        return new Address(address.substring(0, colon), address.substring(colon + 1));
    }
}
