// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): how a user is named: by GUID, by login or by common id.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;

public class UserId implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        GUID, LOGIN, COMMON
    }

    private final Type type;
    private final String realm;
    private final String value;
    private final String commonId;

    public UserId(Type type, String realm, String value, String commonId) {
        this.type = type;
        this.realm = realm;
        this.value = value;
        this.commonId = commonId;
    }

    public Type getType() {
        return type;
    }

    public String getRealm() {
        return realm;
    }

    public String getValue() {
        return value;
    }

    public String getCommonId() {
        return commonId;
    }

    public String toString() {
        return type + ":" + value + (commonId == null || commonId.isEmpty() ? "" : " (" + commonId + ")");
    }
}
