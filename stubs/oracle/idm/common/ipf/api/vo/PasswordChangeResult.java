// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): the outcome of setting a password: the password set (generated or given).
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;

public class PasswordChangeResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final char[] password;
    private final PasswordValidationResult validationResult;

    public PasswordChangeResult(char[] password, PasswordValidationResult validationResult) {
        this.password = password;
        this.validationResult = validationResult;
    }

    public char[] getPassword() {
        return password;
    }

    public PasswordValidationResult getValidationResult() {
        return validationResult;
    }
}
