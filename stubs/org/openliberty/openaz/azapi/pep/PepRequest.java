// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.pep): a request to decide.
package org.openliberty.openaz.azapi.pep;

public interface PepRequest {

    PepResponse decide() throws PepException;
}
