// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a challenge question and its response.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;

/**
 * Holds a challenge's fixed id with settable display text and response.
 */
public class Challenge implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private String displayValue;
    private String response;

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
