// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.common.model): a principal reference.
package oracle.bpel.services.workflow.common.model;

public class PrincipleRefType {

    private String name;
    private String type;
    private String realm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }
}
