package oracle.iam.notification.provider;

import java.io.Serializable;

/**
 * What a notification provider sends: the base holds the sender address.
 */
public class Payload implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is the sender address shared by every payload kind. EmailPayload adds recipient and
     * content.
     */
    private String senderEmailID;

    public String getSenderEmailID() {
        return senderEmailID;
    }

    public void setSenderEmailID(String senderEmailID) {
        this.senderEmailID = senderEmailID;
    }
}
