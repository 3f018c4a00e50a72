// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo.desc): why a policy's rules do not fit together.
package oracle.idm.common.ipf.api.vo.desc;

import java.io.Serializable;
import java.util.Locale;

import oracle.idm.common.ipf.api.vo.Message;

public class InconsistentRulesDescription implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Message message;

    public InconsistentRulesDescription(String resourceBundleKey, String[] placeHolderValues) {
        this.message = new Message(resourceBundleKey, placeHolderValues);
    }

    public void localize(Locale locale) {
        message.localize(locale);
    }

    public Message getMessage() {
        return message;
    }

    public String getDisplayValue() {
        return message.getDisplayValue();
    }
}
