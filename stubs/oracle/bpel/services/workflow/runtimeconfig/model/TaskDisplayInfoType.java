// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.runtimeconfig.model): where a task's display form is served.
package oracle.bpel.services.workflow.runtimeconfig.model;

public class TaskDisplayInfoType {

    private String applicationName;
    private String hostname;
    private String httpPort;
    private String httpsPort;
    private String uri;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
