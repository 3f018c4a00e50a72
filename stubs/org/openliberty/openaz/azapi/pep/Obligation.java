// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.pep): an obligation of a decision.
package org.openliberty.openaz.azapi.pep;

import java.util.Map;

public interface Obligation {

    String getObligationId();

    Map<String, String> getStringValues();
}
