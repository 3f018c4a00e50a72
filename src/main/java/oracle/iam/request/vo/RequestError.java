/*
 * Keeps a request's hard error messages and its softer warning messages in two separate lists of
 * strings. Each getter creates its list empty on first read, so callers can add to the returned
 * list directly.
 */
package oracle.iam.request.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Errors and warnings recorded against a request.
 */
public class RequestError implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<String> errorMessages;

    protected List<String> softErrorMessages;

    public List<String> getErrorMessages() {
        if (errorMessages == null) {
            errorMessages = new ArrayList<String>();
        }
        return errorMessages;
    }

    /**
     * Passing null clears the list; the next getErrorMessages call then creates a new empty one.
     */
    public void setErrorMessages(List<String> value) {
        this.errorMessages = value;
    }

    public List<String> getSoftErrorMessages() {
        if (softErrorMessages == null) {
            softErrorMessages = new ArrayList<String>();
        }
        return softErrorMessages;
    }

    public void setSoftErrorMessages(List<String> value) {
        this.softErrorMessages = value;
    }
}
