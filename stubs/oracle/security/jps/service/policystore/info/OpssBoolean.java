// Stand-in for the policy store's boolean value (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class OpssBoolean extends DataType implements java.io.Serializable {

    private final boolean value;

    public OpssBoolean(boolean value) {
        this.value = value;
    }

    public Boolean getValue() {
        return value;
    }
}
