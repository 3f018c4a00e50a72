/*
 * A serializable bean for one application deployed during the domain upgrade. It holds the name,
 * path, target and status, all as strings. It can be filled either through the four-argument
 * constructor or through the setters.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.io.Serializable;

/**
 * An application deployed during the domain upgrade: its name, path, target and status.
 */
public class EARDeploymentDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String deploymentPath;
    private String deploymentTarget;
    /**
     * The status is free text, and this class does not restrict its values.
     */
    private String deploymentStatus;

    /**
     * The no-argument constructor leaves every field null until a setter is called.
     */
    public EARDeploymentDetailVO() {
    }

    /**
     * Sets all four fields at once, and no value is checked.
     */
    public EARDeploymentDetailVO(String name, String deploymentPath, String deploymentTarget, String deploymentStatus) {
        this.name = name;
        this.deploymentPath = deploymentPath;
        this.deploymentTarget = deploymentTarget;
        this.deploymentStatus = deploymentStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeploymentPath() {
        return deploymentPath;
    }

    public void setDeploymentPath(String deploymentPath) {
        this.deploymentPath = deploymentPath;
    }

    public String getDeploymentTarget() {
        return deploymentTarget;
    }

    public void setDeploymentTarget(String deploymentTarget) {
        this.deploymentTarget = deploymentTarget;
    }

    public String getDeploymentStatus() {
        return deploymentStatus;
    }

    public void setDeploymentStatus(String deploymentStatus) {
        this.deploymentStatus = deploymentStatus;
    }
}
