// Stand-in for the metadata repository's session options (oracle.mds.core). The tree passes
// null for the customization settings (second and third arguments).
package oracle.mds.core;

public class SessionOptions {

    private final IsolationLevel isolationLevel;

    public SessionOptions(IsolationLevel isolationLevel, Object customizationConfig, Object locale) {
        this.isolationLevel = isolationLevel;
    }

    public IsolationLevel getIsolationLevel() {
        return isolationLevel;
    }
}
