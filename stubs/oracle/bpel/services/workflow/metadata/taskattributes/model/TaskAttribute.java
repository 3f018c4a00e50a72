// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.metadata.taskattributes.model): a task attribute mapped to a column.
package oracle.bpel.services.workflow.metadata.taskattributes.model;

public class TaskAttribute {

    private String attributeColumn;

    public String getAttributeColumn() {
        return attributeColumn;
    }

    public void setAttributeColumn(String attributeColumn) {
        this.attributeColumn = attributeColumn;
    }
}
