package oracle.iam.sso.config.props;

/**
 * One configuration value as read from the input; val() gives the text.
 */
public class CfgProperty {

    private final String value;

    /**
     * The property setters never pass null here; they store a null property instead.
     */
    public CfgProperty(String value) {
        this.value = value;
    }

    public String val() {
        return value;
    }

    public String toString() {
        return value;
    }
}
