package oracle.iam.reconciliation.impl;

import java.io.Serializable;

/**
 * Outcome of processing a reconciliation batch or event; its text is written into the batch or
 * event note.
 */
public class ProcessResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String result;

    public ProcessResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Returns the text exactly as given. The constructor does not reject null, so this can
        // return null.
        return result;
    }
}
