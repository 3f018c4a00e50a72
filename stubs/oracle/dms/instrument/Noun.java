// Stand-in for the monitoring service's named metric holder (oracle.dms.instrument); nothing here
// collects metrics, so a noun only keeps its name and type.
package oracle.dms.instrument;

public class Noun {

    private final String name;
    private final String type;

    private Noun(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public static Noun create(String name, String type) {
        return new Noun(name, type);
    }
}
