package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.ValueObject;

/**
 * This interface provides functionality to validate an input value object 
 * and to generate appropriate output from the input value object based on the 
 * conditions.
 *
 * @see ValueObject
 */
public interface EvaluationCondition {

	/**
	 * This method takes a condition object and a value object as a parameter. It checks to see 
	 * if the received condition object meets the descriptor, condition operator and 
	 * value associated with the object. 
	 * <pre>
	 * Here is how this method based on the condition array:
	 * ( (condarr[0] && condarry[1]) || (...) || ... )
	 * </pre>
	 * @param obj value object
	 * @param outMap map to store the output
	 * @param genOutput generate output
	 * @param stopOnFirstMatch stop rule processing on first match
	 * @return Returns true if one of the AND expressions is true, otherwise it returns false
	 */
	public boolean isTrue(ValueObject obj, Map<String, Object> outMap, boolean genOutput, boolean stopOnFirstMatch);


	/**
	 * This method returns the name of the rule.
	 * @return the name of the rule
	 */
	public String getRuleName();


	/**
	 * This method sets the name of the rule.
	 * @param ruleName the name of the rule
	 */
	public void setRuleName(String ruleName);
}
