/*
 * Builds the criteria bottom-up: each visit method returns the SearchCriteria for its node, and
 * the AND, OR and NOT nodes first call accept on their sub-filters with this same visitor and the
 * same p. Compound results are left-nested binary criteria, so (&(a)(b)(c)) becomes ((a AND b) AND
 * c). The visitor keeps no fields, so one instance can serve many filters. Every result goes
 * through an unchecked cast to R, so a caller must use SearchCriteria for R or the cast fails
 * where the value is used.
 */
package oracle.iam.identity.utils;

import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

import org.opends.sdk.ByteString;
import org.opends.sdk.Filter;
import org.opends.sdk.FilterVisitor;

/**
 * Turns an LDAP filter into search criteria on the same attribute names. The result type R is
 * SearchCriteria; the parameter P is passed along unchanged. Extensible-match and unrecognized
 * filters, and negations other than of a simple comparison, are not supported.
 */
public class FilterToSearchCriteria<R, P> implements FilterVisitor<R, P> {

    @Override
    public R visitAndFilter(P p, List<Filter> subFilters) {
        return join(p, subFilters, SearchCriteria.Operator.AND);
    }

    @Override
    public R visitOrFilter(P p, List<Filter> subFilters) {
        return join(p, subFilters, SearchCriteria.Operator.OR);
    }

    @Override
    public R visitNotFilter(P p, Filter subFilter) {
        // The child is converted first. Only a simple comparison's operator can be flipped, so a
        // negated AND, OR or multi-part substring conjunction reaches the default branch.
        SearchCriteria criteria = (SearchCriteria) subFilter.accept(this, p);
        SearchCriteria.Operator negated;
        switch (criteria.getOperator()) {
        case EQUAL: negated = SearchCriteria.Operator.NOT_EQUAL; break;
        case NOT_EQUAL: negated = SearchCriteria.Operator.EQUAL; break;
        case BEGINS_WITH: negated = SearchCriteria.Operator.DOES_NOT_BEGIN_WITH; break;
        case ENDS_WITH: negated = SearchCriteria.Operator.DOES_NOT_END_WITH; break;
        case CONTAINS: negated = SearchCriteria.Operator.DOES_NOT_CONTAIN; break;
        // Negating greater-or-equal gives a strict less-than: !(age>=18) becomes age LESS_THAN 18.
        case GREATER_EQUAL: negated = SearchCriteria.Operator.LESS_THAN; break;
        case LESS_EQUAL: negated = SearchCriteria.Operator.GREATER_THAN; break;
        default:
            throw new UnsupportedOperationException("Unsupported negated filter: " + subFilter);
        }
        // The child's two arguments are reused unchanged; only the operator is replaced.
        return result(new SearchCriteria(criteria.getFirstArgument(), criteria.getSecondArgument(), negated));
    }

    @Override
    public R visitEqualityMatchFilter(P p, String attributeDescription, ByteString assertionValue) {
        return simple(attributeDescription, assertionValue.toString(), SearchCriteria.Operator.EQUAL);
    }

    /**
     * Approximate matches are taken as equality.
     */
    @Override
    public R visitApproxMatchFilter(P p, String attributeDescription, ByteString assertionValue) {
        return simple(attributeDescription, assertionValue.toString(), SearchCriteria.Operator.EQUAL);
    }

    @Override
    public R visitGreaterOrEqualFilter(P p, String attributeDescription, ByteString assertionValue) {
        return simple(attributeDescription, assertionValue.toString(), SearchCriteria.Operator.GREATER_EQUAL);
    }

    @Override
    public R visitLessOrEqualFilter(P p, String attributeDescription, ByteString assertionValue) {
        return simple(attributeDescription, assertionValue.toString(), SearchCriteria.Operator.LESS_EQUAL);
    }

    /**
     * Presence is "not equal to null".
     */
    @Override
    public R visitPresentFilter(P p, String attributeDescription) {
        return simple(attributeDescription, null, SearchCriteria.Operator.NOT_EQUAL);
    }

    /**
     * Each part becomes its own test (begins with, contains, ends with), all joined with AND.
     */
    @Override
    public R visitSubstringsFilter(P p, String attributeDescription, ByteString initialSubstring,
                                   List<ByteString> anySubstrings, ByteString finalSubstring) {
        // For (cn=ab*cd*ef) this yields (cn BEGINS_WITH ab AND cn CONTAINS cd) AND cn ENDS_WITH
        // ef.
        SearchCriteria criteria = null;
        if (initialSubstring != null) {
            criteria = and(criteria, new SearchCriteria(attributeDescription, initialSubstring.toString(), SearchCriteria.Operator.BEGINS_WITH));
        }
        if (anySubstrings != null) {
            for (ByteString any : anySubstrings) {
                criteria = and(criteria, new SearchCriteria(attributeDescription, any.toString(), SearchCriteria.Operator.CONTAINS));
            }
        }
        if (finalSubstring != null) {
            criteria = and(criteria, new SearchCriteria(attributeDescription, finalSubstring.toString(), SearchCriteria.Operator.ENDS_WITH));
        }
        return result(criteria);
    }

    @Override
    public R visitExtensibleMatchFilter(P p, String matchingRule, String attributeDescription,
                                        ByteString assertionValue, boolean dnAttributes) {
        // Throwing rather than returning null makes an unsupported node stop the whole conversion
        // instead of silently dropping a condition.
        throw new UnsupportedOperationException("Extensible match filters are not supported");
    }

    @Override
    public R visitUnrecognizedFilter(P p, byte filterTag, ByteString filterBytes) {
        throw new UnsupportedOperationException("Unrecognized filter tag " + filterTag);
    }

    private R join(P p, List<Filter> subFilters, SearchCriteria.Operator operator) {
        SearchCriteria criteria = null;
        for (Filter subFilter : subFilters) {
            // Each sub-filter is visited recursively; an empty list leaves criteria null, and that
            // null is returned.
            SearchCriteria sub = (SearchCriteria) subFilter.accept(this, p);
            criteria = (criteria == null) ? sub : new SearchCriteria(criteria, sub, operator);
        }
        return result(criteria);
    }

    private static SearchCriteria and(SearchCriteria criteria, SearchCriteria next) {
        // Returns next alone for the first part, so a single-part substring filter becomes one
        // plain criterion with no AND.
        return (criteria == null) ? next : new SearchCriteria(criteria, next, SearchCriteria.Operator.AND);
    }

    private R simple(String attribute, Object value, SearchCriteria.Operator operator) {
        return result(new SearchCriteria(attribute, value, operator));
    }

    @SuppressWarnings("unchecked")
    private R result(SearchCriteria criteria) {
        // Erasure makes this cast a no-op here, so nothing is checked until the caller uses the
        // value as R.
        return (R) criteria;
    }
}
