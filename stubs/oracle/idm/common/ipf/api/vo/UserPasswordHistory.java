// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a user's earlier passwords, in their encoded form, newest first.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPasswordHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<char[]> passwords;

    public UserPasswordHistory(List<char[]> passwords) {
        this.passwords = new ArrayList<char[]>(passwords);
    }

    public List<char[]> getPasswords() {
        return passwords;
    }
}
