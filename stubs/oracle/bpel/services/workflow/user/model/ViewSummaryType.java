// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.user.model): a view in a view list.
package oracle.bpel.services.workflow.user.model;

public class ViewSummaryType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
