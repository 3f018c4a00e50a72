// Stand-in for the policy store's function definition (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class FunctionEntry implements java.io.Serializable {

    private final String name;

    public FunctionEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
