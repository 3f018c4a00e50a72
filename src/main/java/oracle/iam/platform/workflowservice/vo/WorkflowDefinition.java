/*
 * Serializable value object for a workflow definition whose identity is its name: equals and
 * hashCode use only the name, so two definitions with the same name but different task lists or
 * flags are equal.
 */
package oracle.iam.platform.workflowservice.vo;

import java.io.Serializable;

/**
 * A registered workflow (SOA composite): its name, category, provider, service, whether it is
 * enabled and the list of its human tasks.
 */
public class WorkflowDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String category;

    private String providerType;

    private String serviceName;

    private boolean enabled;

    /**
     * The human task names are held as one string, in the comma-separated form WorkflowProvider
     * returns, and the repository copies it whole on update.
     */
    private String listOfTasks;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getListOfTasks() {
        return listOfTasks;
    }

    public void setListOfTasks(String listOfTasks) {
        this.listOfTasks = listOfTasks;
    }

    /**
     * A null name makes the result false for every argument, this object included.
     */
    public boolean equals(Object obj) {
        return obj instanceof WorkflowDefinition && name != null && name.equals(((WorkflowDefinition) obj).name);
    }

    public int hashCode() {
        // A null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }
}
