// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo.desc): a header message and the rule descriptions under it.
package oracle.idm.common.ipf.api.vo.desc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.idm.common.ipf.api.vo.Message;

public class PasswordPolicyDescription implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Message headerMessage;
    private final List<PasswordRuleDescription> passwordRulesDescription = new ArrayList<PasswordRuleDescription>();

    public PasswordPolicyDescription(Message headerMessage) {
        this.headerMessage = headerMessage;
    }

    public Message getHeaderMessage() {
        return headerMessage;
    }

    public List<PasswordRuleDescription> getPasswordRulesDescription() {
        return passwordRulesDescription;
    }

    public void localize(Locale locale) {
        if (headerMessage != null) {
            headerMessage.localize(locale);
        }
        for (PasswordRuleDescription rule : passwordRulesDescription) {
            rule.localize(locale);
        }
    }
}
