/*
 * Carries the reversed text back from the reverse calls.
 */
package oracle.iam.templatefeature.vo;

import java.io.Serializable;

/**
 * Result of a reverse call: the reversed text.
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    /**
     * Leaves value null until setValue is called.
     */
    public Result() {
    }

    public Result(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
