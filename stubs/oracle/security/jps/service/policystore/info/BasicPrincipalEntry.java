// Stand-in for the policy store's plain principal entry (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class BasicPrincipalEntry implements java.io.Serializable, PrincipalEntry {

    private final String className;
    private final String name;

    public BasicPrincipalEntry(String className, String name) {
        this.className = className;
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return className + ":" + name;
    }
}
