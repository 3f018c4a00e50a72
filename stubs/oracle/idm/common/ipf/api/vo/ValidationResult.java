// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): whether something passed a check, with the messages of what failed.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final boolean valid;
    private final List<Message> messages;

    public ValidationResult(boolean valid, List<Message> messages) {
        this.valid = valid;
        this.messages = new ArrayList<Message>(messages);
    }

    public boolean isValid() {
        return valid;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** The texts of the messages, one per line. */
    public String getDisplayValue() {
        StringBuilder text = new StringBuilder();
        for (Message message : messages) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(message.getDisplayValue());
        }
        return text.toString();
    }
}
