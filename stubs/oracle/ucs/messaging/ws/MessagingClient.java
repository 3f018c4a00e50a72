// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws): every client talks to one
// in-memory messaging server that keeps the messages sent to it and their statuses.
package oracle.ucs.messaging.ws;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oracle.ucs.messaging.ws.types.Message;
import oracle.ucs.messaging.ws.types.Status;
import oracle.ucs.messaging.ws.types.StatusType;

public class MessagingClient {

    private static final Map<String, Message> MESSAGES = new LinkedHashMap<String, Message>();
    private static final Map<String, List<Status>> STATUSES = new HashMap<String, List<Status>>();

    private final Map<String, Object> configuration;

    public MessagingClient(Map<String, Object> configuration) {
        this.configuration = new HashMap<String, Object>(configuration);
    }

    /** Returns the id the server gave the message. */
    public String send(Message message, Object options, Object context) throws MessagingException {
        if (message == null || message.getRecipients().isEmpty()) {
            throw new MessagingException("A message needs at least one recipient");
        }
        String id = UUID.randomUUID().toString();
        List<Status> statuses = new ArrayList<Status>();
        // Each message keeps only this ACCEPTED status, unlike a real messaging server, which adds
        // later delivery statuses.
        statuses.add(new Status(id, StatusType.ACCEPTED, new Date()));
        synchronized (MESSAGES) {
            MESSAGES.put(id, message);
            STATUSES.put(id, statuses);
        }
        return id;
    }

    public List<Status> getStatus(String messageId, Object context) throws MessagingException {
        synchronized (MESSAGES) {
            List<Status> statuses = STATUSES.get(messageId);
            if (statuses == null) {
                throw new MessagingException("Unknown message " + messageId);
            }
            return new ArrayList<Status>(statuses);
        }
    }

    /** The messages sent so far, oldest first. */
    public static List<Message> sentMessages() {
        synchronized (MESSAGES) {
            return new ArrayList<Message>(MESSAGES.values());
        }
    }
}
