// Stand-in for the OpenAZ authorization API (org.openliberty.openaz.azapi.constants): what a query request returns.
package org.openliberty.openaz.azapi.constants;

public enum PepRequestQueryType {
    RETURN_ONLY_ALLOWED_RESULTS
}
