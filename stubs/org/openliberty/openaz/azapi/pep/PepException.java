// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.pep): a failed authorization call.
package org.openliberty.openaz.azapi.pep;

public class PepException extends Exception {

    public PepException(String message) {
        super(message);
    }

    public PepException(String message, Throwable cause) {
        super(message, cause);
    }
}
