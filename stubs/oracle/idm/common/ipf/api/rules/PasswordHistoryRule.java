// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.rules): a password may not be
// one of the user's last N passwords. The application supplies, through the SPI, how history entries
// are stored and compared; the user's current history is given with setHistory.
package oracle.idm.common.ipf.api.rules;

import java.util.List;

import oracle.idm.common.ipf.api.vo.Message;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfoInterface;
import oracle.idm.common.ipf.api.vo.UserPasswordHistory;
import oracle.idm.common.ipf.api.vo.desc.PasswordRuleDescription;
import oracle.idm.common.ipf.spi.IpfSpiInterface;

public class PasswordHistoryRule extends PasswordRule {

    private static final long serialVersionUID = 1L;

    private final int count;
    private transient IpfSpiInterface spi;
    private UserId userId;
    private UserPasswordHistory history;

    public PasswordHistoryRule(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setIpfState(IpfSpiInterface spi, UserId userId) {
        this.spi = spi;
        this.userId = userId;
    }

    public IpfSpiInterface getSpi() {
        return spi;
    }

    public void setHistory(UserPasswordHistory history) {
        this.history = history;
    }

    public PasswordRuleDescription getDescription() {
        return new PasswordRuleDescription(new Message("ipf.rule.history", new Object[] {count}));
    }

    /** Without an SPI or a history nothing can be compared, so the password passes. */
    public boolean validate(char[] password, UserInfoInterface user) {
        if (spi == null || history == null) {
            return true;
        }
        List<char[]> entries = history.getPasswords();
        for (int i = 0; i < Math.min(count, entries.size()); i++) {
            if (spi.compareHistoryPassword(userId, password, entries.get(i), null)) {
                return false;
            }
        }
        return true;
    }
}
