package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * A catalog search condition: an argument and a value joined by an operator, or two criteria
 * joined by AND or OR.
 */
public class CatalogSearchCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * What a leaf condition searches on.
	 */
	public enum Argument {
		TAG, CATEGORY, TYPE
	}

	/**
	 * Operators of a criteria; the names match those of the entity search criteria.
	 */
	public enum Operator {
		EQUAL, CONTAINS, IN, AND, OR
	}

	/**
	 * Sort order of search results.
	 */
	public enum SortCriteria {
		/**
		 * getValue gives the keyword written after an ORDER BY column, e.g. DESCENDING gives
		 * "DESC".
		 */
		ASCENDING("ASC"), DESCENDING("DESC");

		private final String value;

		SortCriteria(String value) {
			this.value = value;
		}

		/**
		 * The SQL keyword of the order.
		 */
		public String getValue() {
			return value;
		}
	}

	private Object firstArgument;

	private Object secondArgument;

	private Operator operator;

	/**
	 * Stored as given: nothing checks that the arguments fit the operator, or that AND and OR get
	 * two criteria.
	 */
	public CatalogSearchCriteria(Object firstArgument, Object secondArgument, Operator operator) {
		this.firstArgument = firstArgument;
		this.secondArgument = secondArgument;
		this.operator = operator;
	}

	public Object getFirstArgument() {
		return firstArgument;
	}

	public Object getSecondArgument() {
		return secondArgument;
	}

	public Operator getOperator() {
		return operator;
	}
}
