// Stand-in for the LDAP SDK (org.opends.sdk): a visitor over the kinds of LDAP search filter.
package org.opends.sdk;

import java.util.List;

public interface FilterVisitor<R, P> {

    R visitAndFilter(P p, List<Filter> subFilters);

    R visitOrFilter(P p, List<Filter> subFilters);

    R visitNotFilter(P p, Filter subFilter);

    R visitEqualityMatchFilter(P p, String attributeDescription, ByteString assertionValue);

    R visitApproxMatchFilter(P p, String attributeDescription, ByteString assertionValue);

    R visitGreaterOrEqualFilter(P p, String attributeDescription, ByteString assertionValue);

    R visitLessOrEqualFilter(P p, String attributeDescription, ByteString assertionValue);

    R visitPresentFilter(P p, String attributeDescription);

    R visitSubstringsFilter(P p, String attributeDescription, ByteString initialSubstring,
            List<ByteString> anySubstrings, ByteString finalSubstring);

    R visitExtensibleMatchFilter(P p, String matchingRule, String attributeDescription,
            ByteString assertionValue, boolean dnAttributes);

    R visitUnrecognizedFilter(P p, byte filterTag, ByteString filterBytes);
}
