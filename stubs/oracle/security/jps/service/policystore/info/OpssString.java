// Stand-in for the policy store's string value (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class OpssString extends DataType implements java.io.Serializable {

    private final String value;

    public OpssString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
