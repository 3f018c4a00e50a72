// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.task.model): a workflow task.
package oracle.bpel.services.workflow.task.model;

import org.w3c.dom.Element;

public class Task {

    private String title;
    private String identificationKey;
    private String taskNamespace;
    private Element payload;
    private SystemAttributesType systemAttributes = new SystemAttributesType();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentificationKey() {
        return identificationKey;
    }

    public void setIdentificationKey(String identificationKey) {
        this.identificationKey = identificationKey;
    }

    public String getTaskNamespace() {
        return taskNamespace;
    }

    public void setTaskNamespace(String taskNamespace) {
        this.taskNamespace = taskNamespace;
    }

    public Element getPayloadAsElement() {
        return payload;
    }

    public void setPayloadAsElement(Element payload) {
        this.payload = payload;
    }

    public SystemAttributesType getSystemAttributes() {
        return systemAttributes;
    }

    public void setSystemAttributes(SystemAttributesType systemAttributes) {
        this.systemAttributes = systemAttributes;
    }
}
