package oracle.iam.reconciliation.utils;

import java.sql.ResultSet;

/**
 * Turns the result set of a query run by DBAccessTemplate into a value.
 */
public interface QueryProcessor<T> {

    /**
     * May throw anything. DBAccessTemplate wraps the failure and still closes the result set.
     */
    T process(ResultSet rs) throws Exception;
}
