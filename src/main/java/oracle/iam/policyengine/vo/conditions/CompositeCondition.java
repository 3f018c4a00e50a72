/*
 * Base for conditions that combine two child Conditions, taken from the wrapped Condition's first
 * and second arguments and turned into evaluation objects at construction. When both children's
 * first arguments are Strings and any argument holds a segment like "accounts[#a]", the node is a
 * discriminated path: it records the discriminator, normalized parent paths and child conditions
 * rewritten with "*". At evaluation, isTrueByDPath gathers the ValueObjects under those paths,
 * groups them by matched elements, and runs the subclass's evalTwoConditions on each group, so
 * both children are tested against the same group.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Util;
import oracle.iam.policyengine.vo.ValueObject;

abstract class CompositeCondition extends AbstractCondition
{
	private final EvaluationCondition eCond1;
	private final EvaluationCondition eCond2;
	private final Condition cond1;
	private final Condition cond2;
	/**
	 * Matches one dotted segment whose index is "#" plus one lowercase letter, e.g. "accounts[#a]"
	 * gives element "accounts" and discriminator "#a".
	 */
	private static final Pattern DPAT = Pattern.compile("(\\w+)\\[(#[a-z]{1})\\]");
	/**
	 * Matches any indexed segment such as "accounts[2]"; it is passed to
	 * DiscriminatedPath.getMatchElements when grouping.
	 */
	private static final Pattern PAT2 = Pattern.compile("(\\w+)\\[(.*)\\]");
	private final boolean isDiscriminatedPath;
	/**
	 * Stays null unless a discriminated segment is found; isDiscriminatedPath is fixed from it
	 * once in the constructor.
	 */
	private DiscriminatedPath dPath;
	private String attrNormDPath1;
	private String attrNormDPath2;
	private String valNormDPath1;
	private String valNormDPath2;
	private EvaluationCondition refactoredCondDPath1;
	private EvaluationCondition refactoredCondDPath2;
	
	CompositeCondition(Condition tmpCond)
	{
		super(tmpCond);
		// Both arguments must be Conditions, and each child's operator must be supported or
		// newCondition throws UnsupportedOperationException here.
		cond1 = (Condition)tmpCond.getFirstArgument();
		cond2 = (Condition)tmpCond.getSecondArgument();
		eCond1 = AbstractCondition.newCondition(cond1);
		eCond2 = AbstractCondition.newCondition(cond2);
		// Must follow the lines above because it reads cond1 and cond2 and fills dPath and the
		// normalized fields.
		checkForDiscriminatedPath(cond1, cond2);
		if (dPath == null) {
			isDiscriminatedPath = false;
		}
		else {
			isDiscriminatedPath = true;			
		}
	}

	
	EvaluationCondition getECond1() { return eCond1; }
	EvaluationCondition getECond2() { return eCond2; }
	Condition getCond1() { return cond1; }
	Condition getCond2() { return cond2; }
	boolean isDiscriminatedPath() { return isDiscriminatedPath; }
	abstract boolean evalTwoConditions(EvaluationCondition cond1,
		EvaluationCondition cond2, ValueObject inputVO,
		Map<String,Object> outputMap, boolean isVORequired, boolean isShortCircuit);
	
	boolean isTrueByDPath(Condition arg1Cond, Condition arg2Cond,
		ValueObject inputVO, Map<String, Object> outputMap,
		boolean isVORequired, boolean isShortCircuit)
	{
		boolean ret = false;
		// The normalized parent paths of the attribute arguments are looked up in the input to
		// find every ValueObject they reach.
		Set<String> s1 = getVOPathSet(inputVO, attrNormDPath1);
		Set<String> s2 = getVOPathSet(inputVO, attrNormDPath2);
		Set<String> mergedSet;
		mergedSet = mergePathSets(s1, s2);
		
		// Values written as "$(...)" also refer to input paths, so their ValueObjects join the
		// set.
		if (checkArg2Substitute(arg1Cond.getSecondArgument()))
		{
			Set<String> s3 = getVOPathSet(inputVO, valNormDPath1);
			mergedSet = mergePathSets(mergedSet, s3);
		}
		if (checkArg2Substitute(arg2Cond.getSecondArgument()))
		{
			Set<String> s4 = getVOPathSet(inputVO, valNormDPath2);
			mergedSet = mergePathSets(mergedSet, s4);
		}
		List<ValueObject> voList = buildValueObjectList(mergedSet, dPath, inputVO);
		ret = evalList(voList, refactoredCondDPath1, refactoredCondDPath2,
			outputMap, isVORequired, isShortCircuit);
		return ret;
	}

	private void checkForDiscriminatedPath(final Condition cond1,
		final Condition cond2)
	{
		// A composite child, whose first argument is a Condition, turns off discriminated handling
		// for this node.
		if ( !( (cond1.getFirstArgument() instanceof String) &&
			(cond2.getFirstArgument() instanceof String) ) ) {
			return;
		}

		String c1a1 = (String) cond1.getFirstArgument();
		String c2a1 = (String) cond2.getFirstArgument();
		parseDiscriminatedPath(c1a1);
		parseDiscriminatedPath(cond1.getSecondArgument());
		parseDiscriminatedPath(c2a1);
		parseDiscriminatedPath(cond2.getSecondArgument());
		if (dPath != null)
		{
			// The attribute paths lose their last segment so they point at the repeating
			// ValueObject, e.g. "accounts[#a].name" becomes "accounts[*]".
			attrNormDPath1 = getNormalizedDPath(c1a1, dPath.getDescString(), true);
			attrNormDPath2 = getNormalizedDPath(c2a1, dPath.getDescString(), true);	
			refactoredCondDPath1 = refactorConditionForDPath(cond1, dPath.getDescString());
			refactoredCondDPath2 = refactorConditionForDPath(cond2, dPath.getDescString());
			if (checkArg2Substitute(cond1.getSecondArgument()))
			{
				String c1a2 = (String) cond1.getSecondArgument();
				// Removes the "$(" prefix and ")" suffix, so "$(accounts[#a].id)" gives
				// "accounts[#a].id".
				String path = c1a2.substring(2, (c1a2.length() - 1));
				valNormDPath1 = getNormalizedDPath(path, dPath.getDescString(), true);	
			}
			if (checkArg2Substitute(cond2.getSecondArgument()))
			{
				String c2a2 = (String) cond2.getSecondArgument();
				String path = c2a2.substring(2, (c2a2.length() - 1));
				valNormDPath2 = getNormalizedDPath(path, dPath.getDescString(), true);				
			}
		}
	}
	private void parseDiscriminatedPath(final Object condArg)
	{
		String pathStr = (String) condArg;
		// Null, empty or "#"-free arguments return before any splitting.
		if (pathStr == null || pathStr.isEmpty() || pathStr.indexOf('#') == -1) {
			return;
		}

		String[] toks = pathStr.split("\\.");
		for (String tok : toks)
		{
			Matcher m = DPAT.matcher(tok);
			if(m.matches())
			{
				String elem = m.group(1);
				if (dPath == null) {
					dPath = new DiscriminatedPath();
				}
				// Each match overwrites the discriminator and adds its element name, so with
				// several discriminated segments the last discriminator wins.
				dPath.setDescString(m.group(2));
				dPath.addElem(elem);
			}
		}
	}

	private boolean evalList(final List<ValueObject> voList, final EvaluationCondition c11,
		final EvaluationCondition c12, final Map<String, Object> outputMap,
		final boolean genOutput, final boolean shortCircuit)
	{
		boolean ret = false;
		for (ValueObject v : voList)
		{
			boolean val = false;
			// A fresh map per ValueObject keeps output from groups that fail out of outputMap.
			Map<String, Object> outMap1 = new HashMap<String, Object>();
			val = evalTwoConditions(c11, c12, v, outMap1, genOutput, shortCircuit);
			// With short-circuit the first true group ends the loop; otherwise every group runs
			// and the outputs of all true groups are merged, later keys overwriting earlier ones.
			if (val && shortCircuit)
			{
				if (genOutput && outputMap != null) {
					outputMap.putAll(outMap1);
				}
				ret = true;
				break;
			}
			else if (val)
			{
				if (genOutput && outputMap != null) {
					outputMap.putAll(outMap1);
				}
				if (!ret) {
					ret = true;
				}
			}
		}
		return ret;
	}

	private static Set<String> getVOPathSet(ValueObject vo, String path)
	{
		List<Object> strip = new LinkedList<Object>();
		// The lookup result is cast to List and flattened; null entries are skipped and each
		// remaining entry must be a ValueObject.
		Object o1 = vo.get(path);
		// Sorted order matters because buildValueObjectList compares each path only with the one
		// before it.
		Set<String> pathSet = new TreeSet<String>();
		Util.flattenList((List)o1, strip);
		for (Object o : strip)
		{
			if (o == null) { continue; }
			ValueObject v = (ValueObject)o;
			pathSet.add(v.getPathToRoot());
		}
		return pathSet;
	}
	private static Set<String> mergePathSets(final Set<String> a,
		final Set<String> b)
	{
		Set<String> tmp = new TreeSet<String>(a);
		tmp.addAll(b);
		return tmp;
	}

	private static List<ValueObject> buildValueObjectList(final Set<String> s,
		final DiscriminatedPath d, final ValueObject vo)
	{
		List<ValueObject> voList = new LinkedList<ValueObject>();
		ValueObject newVo = null;
		List<String> mVals = new LinkedList<String>(); 
		for (String path : s)
		{
			String[] toks = path.split("\\.");
			List<String> tmp = d.getMatchElements(toks, PAT2);
			// A path whose matched elements equal the previous path's joins the current
			// ValueObject; mVals is empty only before the first path, so newVo is always set
			// before this branch runs.
			if (!mVals.isEmpty() && (tmp.equals(mVals)))
			{
				ValueObject v1 = (ValueObject) vo.get(path);
				newVo.put(path, v1);
				continue;
			}
			else {
				// Otherwise a new group starts; each group holds the input's ValueObjects keyed by
				// their full path.
				newVo = new ValueObject();
				ValueObject v1 = (ValueObject) vo.get(path);
				newVo.put(path, v1);
				voList.add(newVo); 
				mVals = tmp;				
			}
		}
		return voList;
	}
	
}
