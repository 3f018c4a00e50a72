// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws.types): delivery channels.
package oracle.ucs.messaging.ws.types;

public enum DeliveryType {
    /**
     * Only EMAIL here; the real client also has other channels, such as SMS.
     */
    EMAIL
}
