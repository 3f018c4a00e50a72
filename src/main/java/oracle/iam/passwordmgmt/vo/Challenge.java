package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;

/**
 * A challenge question with its response: an id, the question as displayed and the answer.
 */
public class Challenge implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String displayValue;

    private String response;

    /**
     * The id is fixed at construction. The question and the response stay null until their setters
     * are called.
     */
    public Challenge(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
