// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws.types): one status of a message.
package oracle.ucs.messaging.ws.types;

import java.util.Date;

public class Status {

    private final String messageId;
    private final StatusType type;
    private final Date date;

    public Status(String messageId, StatusType type, Date date) {
        this.messageId = messageId;
        this.type = type;
        this.date = date;
    }

    public String getMessageId() {
        return messageId;
    }

    public StatusType getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }
}
