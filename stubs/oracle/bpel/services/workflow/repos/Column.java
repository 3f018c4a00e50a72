// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.repos): a task column by name.
package oracle.bpel.services.workflow.repos;

public class Column {

    private final String name;

    private Column(String name) {
        this.name = name;
    }

    public static Column getColumn(String name) {
        return new Column(name);
    }

    public String getName() {
        return name;
    }
}
