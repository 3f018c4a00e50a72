// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.pep): the decision on a request.
package org.openliberty.openaz.azapi.pep;

import java.util.Map;

public interface PepResponse {

    boolean allowed() throws PepException;

    Map<String, Obligation> getObligations() throws PepException;

    /** For a query request, the list of allowed actions. */
    Object getAction() throws PepException;
}
