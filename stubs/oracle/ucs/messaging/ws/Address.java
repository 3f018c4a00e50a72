// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws): an address such as
// "EMAIL:jdoe@example.com" (delivery type, colon, value).
package oracle.ucs.messaging.ws;

public class Address {

    private final String type;
    private final String value;

    Address(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return type + ":" + value;
    }
}
