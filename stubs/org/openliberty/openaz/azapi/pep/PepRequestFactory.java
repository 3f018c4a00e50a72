// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.pep): builds authorization requests.
package org.openliberty.openaz.azapi.pep;

import java.util.Map;

import javax.security.auth.Subject;

import org.openliberty.openaz.azapi.constants.PepRequestQueryType;

public interface PepRequestFactory {

    PepRequest newPepRequest(Subject subject, String action, String resource, Map<String, ?> environment)
            throws PepException;

    PepRequest newQueryPepRequest(Subject subject, Map<String, ?> environment, String scope,
            PepRequestQueryType queryType) throws PepException;
}
