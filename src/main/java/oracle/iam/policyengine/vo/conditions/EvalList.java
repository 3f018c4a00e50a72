package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

/**
 * Represents the list of values derived from a conditional operand.
 */
public class EvalList {

	/**
	 * Map of the description indices and the data associated with the condition operand.
	 */
	private Map<String, Object> m;

	/**
	 * Dependent condition flag determines if the condition evaluation will result
	 * in a single value or a list of values.
	 */
	private boolean isList;

	/**
	 * Gives a indication that at least one of the list values is null.
	 */
	private boolean vIsNull;

	/**
	 * Returns null indicator.
	 *
	 * @return true if one of the values was null
	 */
    public boolean valueIsNull() {
        return this.vIsNull;
    }


    /**
	 * Construct a non-null container for an evaluation list.
	 *
	 * @param m map types of object to index based descriptors
	 * @param isList evaluation mode is list results
	 */
	public EvalList(Map<String, Object> m, boolean isList) {
		// This constructor always marks the values as non-null.
		this.m = m;
		this.isList = isList;
		this.vIsNull = false;
	}


	/**
	 * Construct an evaluation list indicator of null or non-null value.
	 *
	 * @param m indexed list of evaluation results
	 * @param isList list or single value condition evaluation
	 * @param isNull condition result was null
	 */
	public EvalList(Map<String, Object> m, boolean isList, boolean isNull) {
	    this.m = m;
	    this.isList = isList;
	    this.vIsNull = isNull;
	}


	/**
	 * Returns the evaluation values container.
	 * @return evaluation values
	 */
	public Map<String, Object> getM() {
		return m;
	}

	/**
	 * Returns the dependent condition flag.
	 * @return true it at least more than one evaluation value dependency
	 */
	public boolean isList() {
		return isList;
	}
}
