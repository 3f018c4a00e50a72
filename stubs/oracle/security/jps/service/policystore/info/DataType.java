// Stand-in for the policy store's attribute data type base (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public abstract class DataType implements java.io.Serializable {

    public abstract Object getValue();

    public String toString() {
        return String.valueOf(getValue());
    }
}
