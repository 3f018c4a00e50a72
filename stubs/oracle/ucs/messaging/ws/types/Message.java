// Stand-in for the messaging web-service client (oracle.ucs.messaging.ws.types): a message to send.
package oracle.ucs.messaging.ws.types;

import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;

import oracle.ucs.messaging.ws.Address;

public class Message {

    private String subject;
    private DataHandler content;
    private final List<Address> recipients = new ArrayList<Address>();
    private final List<Address> senders = new ArrayList<Address>();
    private final List<Address> replyTos = new ArrayList<Address>();

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public DataHandler getContent() {
        return content;
    }

    public void setContent(DataHandler content) {
        this.content = content;
    }

    public List<Address> getRecipients() {
        return recipients;
    }

    public List<Address> getSenders() {
        return senders;
    }

    public List<Address> getReplyTos() {
        return replyTos;
    }
}
