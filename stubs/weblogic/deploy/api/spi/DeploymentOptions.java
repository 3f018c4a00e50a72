// Stand-in for the application server's deployment options (weblogic.deploy.api.spi).
package weblogic.deploy.api.spi;

public class DeploymentOptions {

    private String name;
    private String stageMode;
    private boolean library;
    private String libImplVersion;
    private String libSpecVersion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStageMode() {
        return stageMode;
    }

    public void setStageMode(String stageMode) {
        this.stageMode = stageMode;
    }

    public boolean isLibrary() {
        return library;
    }

    public void setLibrary(boolean library) {
        this.library = library;
    }

    public String getLibImplVersion() {
        return libImplVersion;
    }

    public void setLibImplVersion(String libImplVersion) {
        this.libImplVersion = libImplVersion;
    }

    public String getLibSpecVersion() {
        return libSpecVersion;
    }

    public void setLibSpecVersion(String libSpecVersion) {
        this.libSpecVersion = libSpecVersion;
    }
}
