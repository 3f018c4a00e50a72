// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo.desc): the description of one password rule, or of a complex rule
// made of component rules.
package oracle.idm.common.ipf.api.vo.desc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.idm.common.ipf.api.vo.Message;

public class PasswordRuleDescription implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Message message;
    private final List<PasswordRuleDescription> componentRuleDescriptions = new ArrayList<PasswordRuleDescription>();

    public PasswordRuleDescription(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getDisplayValue() {
        return message == null ? null : message.getDisplayValue();
    }

    public boolean isComplex() {
        return !componentRuleDescriptions.isEmpty();
    }

    public List<PasswordRuleDescription> getComponentRuleDescriptions() {
        return componentRuleDescriptions;
    }

    public void localize(Locale locale) {
        if (message != null) {
            message.localize(locale);
        }
        for (PasswordRuleDescription component : componentRuleDescriptions) {
            component.localize(locale);
        }
    }
}
