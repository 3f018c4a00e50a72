/*
 * Walks the criteria tree depth first: AND, OR and NOT nodes recurse into their children, and
 * every other node is a leaf whose attribute name picks a column from the columns map. Each value
 * is added to params at the moment its placeholder is written, so params lines up with the
 * question marks from left to right. The method argument only labels the InvalidArgumentException
 * thrown for an unmapped attribute or an unhandled operator.
 */
package oracle.iam.certification.impl;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Turns a SearchCriteria into an SQL condition over the columns that its attribute names stand
 * for; the values go into the parameter list. No criteria is every row.
 */
final class CertificationCriteria {

	private CertificationCriteria() {
	}

	static String where(SearchCriteria criteria, Map<String, String> columns, List<Object> params, String method) {
		if (criteria == null) {
			return "1 = 1";
		}
		SearchCriteria.Operator op = criteria.getOperator();
		if (op == SearchCriteria.Operator.AND || op == SearchCriteria.Operator.OR) {
			// The left operand is built first, so the first child's parameters come before the
			// second child's in params.
			return "(" + where((SearchCriteria) criteria.getFirstArgument(), columns, params, method) + " " + op.name() + " "
					+ where((SearchCriteria) criteria.getSecondArgument(), columns, params, method) + ")";
		}
		if (op == SearchCriteria.Operator.NOT) {
			return "NOT (" + where((SearchCriteria) criteria.getFirstArgument(), columns, params, method) + ")";
		}
		// A null or unmapped attribute leaves column null, so only mapped column names ever reach
		// the SQL text.
		String column = criteria.getFirstArgument() == null ? null : columns.get(String.valueOf(criteria.getFirstArgument()));
		if (column == null) {
			throw new InvalidArgumentException(SearchCriteria.class, null, method, null);
		}
		Object value = criteria.getSecondArgument();
		switch (op) {
		case IN:
		case NOT_IN:
			StringBuilder in = new StringBuilder(column).append(op == SearchCriteria.Operator.IN ? " IN (" : " NOT IN (");
			Collection<?> values = (Collection<?>) value;
			// IN () is not valid SQL, so an empty list becomes a constant: nothing matches IN and
			// everything matches NOT IN.
			if (values.isEmpty()) {
				return op == SearchCriteria.Operator.IN ? "1 = 0" : "1 = 1";
			}
			String separator = "";
			for (Object each : values) {
				in.append(separator).append('?');
				params.add(param(each));
				separator = ", ";
			}
			return in.append(')').toString();
		case BEGINS_WITH:
		case DOES_NOT_BEGIN_WITH:
		case ENDS_WITH:
		case DOES_NOT_END_WITH:
		case CONTAINS:
		case DOES_NOT_CONTAIN:
			boolean negated = op == SearchCriteria.Operator.DOES_NOT_BEGIN_WITH || op == SearchCriteria.Operator.DOES_NOT_END_WITH
					|| op == SearchCriteria.Operator.DOES_NOT_CONTAIN;
			// For the value ab, the begin forms bind ab%, the end forms bind %ab and the contains
			// forms bind %ab%.
			String prefix = op == SearchCriteria.Operator.BEGINS_WITH || op == SearchCriteria.Operator.DOES_NOT_BEGIN_WITH ? "" : "%";
			String suffix = op == SearchCriteria.Operator.ENDS_WITH || op == SearchCriteria.Operator.DOES_NOT_END_WITH ? "" : "%";
			params.add(prefix + value + suffix);
			return "UPPER(" + column + ")" + (negated ? " NOT LIKE " : " LIKE ") + "UPPER(?)";
		case EQUAL:
		case NOT_EQUAL:
		case GREATER_THAN:
		case GREATER_EQUAL:
		case LESS_THAN:
		case LESS_EQUAL:
			if (value == null) {
				// A null value binds no parameter: EQUAL gives IS NULL and every other comparison
				// gives IS NOT NULL.
				return column + (op == SearchCriteria.Operator.EQUAL ? " IS NULL" : " IS NOT NULL");
			}
			params.add(param(value));
			return column + " " + (op == SearchCriteria.Operator.NOT_EQUAL ? "<>" : op.getValue()) + " ?";
		default:
			throw new InvalidArgumentException(SearchCriteria.class, null, method, null);
		}
	}

	private static Object param(Object value) {
		// A java.util.Date becomes a Timestamp with the same milliseconds, so the driver binds
		// both date and time; anything else passes unchanged.
		return value instanceof Date && !(value instanceof Timestamp) ? new Timestamp(((Date) value).getTime()) : value;
	}
}
