// Stand-in for the metadata repository's namespace, a folder path that a store serves (oracle.mds.naming).
package oracle.mds.naming;

public class Namespace {

    private final String path;

    private Namespace(String path) {
        this.path = path;
    }

    public static Namespace create(String path) {
        return new Namespace(path);
    }

    public String getPath() {
        return path;
    }

    /** Whether a document's absolute name lies in this namespace. */
    public boolean contains(String absoluteName) {
        String folder = path.endsWith("/") ? path : path + "/";
        return absoluteName.startsWith(folder) || absoluteName.equals(path);
    }
}
