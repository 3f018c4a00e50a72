// Stand-in for the SOA composite management API (oracle.soa.management.util): selects components.
package oracle.soa.management.util;

public class ComponentFilter {

    private String engineType;
    private String compositeDN;

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getCompositeDN() {
        return compositeDN;
    }

    public void setCompositeDN(String compositeDN) {
        this.compositeDN = compositeDN;
    }
}
