// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws.types): the state of a sent message.
package oracle.ucs.messaging.ws.types;

public enum StatusType {
    /** The messaging server has taken the message. */
    ACCEPTED
}
