/*
 * Turns a Condition into an evaluable object and holds the state every such object shares: the
 * wrapped Condition, an optional rule name and a per-instance map of path tokenizers. The static
 * factory newCondition picks one evaluation class per operator, and composite classes call it
 * again for their two child Conditions, so a whole condition tree is built from the root down.
 * Static helpers detect "$(...)" substitution arguments and rewrite discriminated paths by
 * replacing a discriminator such as "#a" with "*". prepopulateTokMap walks the tree and fills
 * caller-owned maps with a tokenizer for each parent path of every simple condition's first
 * argument.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Util;

public abstract class AbstractCondition implements EvaluationCondition
{
	private static final String CLASSNAME = AbstractCondition.class.getName();
	private static final Logger logger = SuperLogger.getLogger();
	private final Condition cond;
	private String ruleName;
	
	/**
	 * Keyed by path string and empty for each new instance; here it is only read, through
	 * getToksSize and printAllTokKeys.
	 */
	protected final Map<String, StringTokenizerTS> tokTS;
	
	AbstractCondition(final Condition tmpCond)
	{
		cond = tmpCond;
		tokTS = new HashMap<String, StringTokenizerTS>();
	}
	
	/**
	 * Returns the EvaluationCondition corresponding to a given Condition.
	 * @param cond Condition from which to determine returned EvaluationCondition
	 * @return EvaluationCondition corresponding to the given Condition.
	 * @throws UnsupportedOperationException
	 */
	public static EvaluationCondition newCondition(Condition cond)
	{
		EvaluationCondition c;
		// Each supported operator maps to exactly one evaluation class. IN_HIERARCHY, NOT,
		// RAW_LDAP_QUERY, SCOPE and any unlisted operator throw UnsupportedOperationException.
		switch (cond.getOperator())
		{
			case AND : c = new AndCondition(cond); break;
			case OR : c = new OrCondition(cond); break;
			case EQUAL : c = new EqualCondition(cond); break;
			case NOT_EQUAL : c = new NotEqualCondition(cond); break;
			case LESS_THAN : c = new LessThanCondition(cond); break;
			case GREATER_THAN : c = new GreaterThanCondition(cond); break;
			case LESS_EQUAL : c =  new LessEqualCondition(cond); break;
			case GREATER_EQUAL : c = new GreaterEqualCondition(cond); break;
			case BEGINS_WITH : c = new BeginsWithCondition(cond); break;
			case DOES_NOT_BEGIN_WITH : c = new NotBeginsWithCondition(cond); break;
			case ENDS_WITH : c = new EndsWithCondition(cond); break;
			case DOES_NOT_END_WITH : c =  new NotEndsWithCondition(cond); break;
			case CONTAINS : c = new ContainsCondition(cond); break;
			case DOES_NOT_CONTAIN : c = new NotContainCondition(cond); break;
			case IN : c = new InCondition(cond); break;
			case NOT_IN :  c = new NotInCondition(cond); break;
			case IN_HIERARCHY : throw new UnsupportedOperationException("IN_HIERARCHY not a supported Condition");
			case NOT : throw new UnsupportedOperationException("NOT not a supported Condition");
			case RAW_LDAP_QUERY : throw new UnsupportedOperationException("RAW_LDAP_QUERY not a supported Condition");
			case SCOPE : throw new UnsupportedOperationException("SCOPE not a supported Condition");
			default : throw new UnsupportedOperationException("Uknown Condition: " + cond.getOperator());
		}
		return c;
	}		
	
	/**
	 * Only the returned root gets the rule name; children built by CompositeCondition come from
	 * the one-argument factory and keep a null rule name.
	 */
	public static EvaluationCondition newCondition(Condition tmpCond, String ruleName)
	{
		EvaluationCondition eCond = newCondition(tmpCond);
		eCond.setRuleName(ruleName);
		return eCond;
	}
	
	public final SearchCriteria.Operator getOperator()
	{
		return cond.getOperator();
	}
	
	@Override
	public final String getRuleName()
	{
		return ruleName;
	}
	
	@Override
	public final void setRuleName(String ruleName)
	{
		this.ruleName = ruleName;
	}
	
	/**
	 * Check if Second Argument in Condition or a substitution arg.
	 * @param arg2 object to be checked. 
	 * @return true if string and <pre>"$(attr)"</pre> else false.
	 */
	static boolean checkArg2Substitute(final Object arg2)
	{
		boolean ret = false;
		// Example: "$(manager.name)" gives true, while "manager.name", "$(x" and any non-String
		// give false.
		if( arg2 != null && arg2 instanceof String && 
				((String)arg2).startsWith("$(") && ((String)arg2).endsWith(")") )
		{
			ret = true;
		}
		return ret;
	}
	
	static String getNormalizedDPath(String path, final String discrim,
		final boolean strip)
	{
		String ret = null;
		StringBuilder voPath = new StringBuilder();
		voPath.append(Pattern.quote(discrim));
		// The discriminator is quoted so characters such as "#" or "[" match literally, and every
		// occurrence becomes "*", e.g. "accounts[#a].name" with "#a" gives "accounts[*].name".
		String s = path.replaceAll(voPath.toString(), "*");
		// With strip the last dotted segment is dropped, so the example gives "accounts[*]"; a
		// path with no dot yields null.
		if (strip)
		{
			int i = s.lastIndexOf('.');
			if (i > -1) {
				ret = s.substring(0, i);
			}
		}
		else {
			ret = s;
		}
		return ret;
	}

	
	/**
	 * Both arguments must be Strings. A "$(...)" second argument keeps its wrapper, e.g.
	 * "$(accounts[#a].id)" becomes "$(accounts[*].id)". The operator is kept and the result is a
	 * fresh evaluation object with no rule name.
	 */
	static EvaluationCondition refactorConditionForDPath(final Condition c, final String d)
	{
		String a1 = (String) c.getFirstArgument();
		String a2 = (String) c.getSecondArgument();
		SearchCriteria.Operator o = c.getOperator();
		String cp1 = getNormalizedDPath(a1, d, false);
		String cp2 = getNormalizedDPath(a2, d, false);
		Condition c0 = new Condition(cp1, cp2, o);
		return newCondition(c0);
	}
	
	public int getToksSize()
	{
		return tokTS.size();
	}
	public void printTokenizerMapSize()
	{
		System.out.println("*****Rule: " + ruleName + " Cond: " + cond.toString() + " toksSize: " + tokTS.size());
	}
	/**
	 * The two maps come from the caller and are shared across the recursion, so a path already
	 * present keeps the tokenizer and source path from whichever condition reached it first.
	 */
	public void prepopulateTokMap(Map<String, StringTokenizerTS> tmpTokMap, Map<String, String> tmpTokPathMap)
	{
		if (this instanceof SimpleCondition) {
			SimpleCondition cond = (SimpleCondition)this;
			boolean notDone = true;
			String tmpPath = cond.getArg1();
			// Each pass takes the part of tmpPath before its last dot, as split by
			// Util.splitPathAroundLastDot, and the loop stops once that part is not a path or has
			// no dot left.
			while (notDone)
			{
				StringBuilder voPath = new StringBuilder();
				StringBuilder atPath = new StringBuilder();
				Util.splitPathAroundLastDot(tmpPath, voPath, atPath);
				String voStr = voPath.toString();
				if (!Util.isPath(voStr))
				{
					notDone = false;
				}
				else
				{
					if (tmpTokMap.get(voStr) == null)
					{
						tmpTokMap.put(voStr, new StringTokenizerTS(voStr, ".[]", true));
						// The value is the longer path that was split, so each parent path maps
						// back to the path it came from.
						tmpTokPathMap.put(voStr, tmpPath);
					}
					tmpPath = voStr;
					if (tmpPath.indexOf('.') < 0)
					{
						notDone = false;
					}
				}
			}
		}
		else {
			// Anything that is not a SimpleCondition is treated as a composite, and both children
			// are visited so the whole subtree contributes.
			CompositeCondition cond = (CompositeCondition)this;
			AbstractCondition c1 = (AbstractCondition)cond.getECond1();
			AbstractCondition c2 = (AbstractCondition)cond.getECond2();
			c1.prepopulateTokMap(tmpTokMap, tmpTokPathMap);
			c2.prepopulateTokMap(tmpTokMap, tmpTokPathMap);
		}		
	}
	
	public void printAllTokKeys()
	{
		System.out.println("tokenizerMap1.size: " + tokTS.size());
		for (String pathName : tokTS.keySet())
		{
			System.out.println("tokenizerMap1.key: " + pathName);
		}
		System.out.println("tokenizerMap1.size: " + tokTS.size());
	}
}
