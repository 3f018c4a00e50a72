package oracle.iam.policyengine.vo.conditions;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Closed set of discriminated elements.
 */
class DiscriminatedPath {
	/**
	 * Set of discriminated element names.
	 */
	private final Set<String> _s = new CopyOnWriteArraySet<String>();

	/**
	 * Path description string.
	 */
	private String descString;


	/**
	 * Adds a new discriminated element name.
	 *
	 * @param elem an element name
	 */
	void addElem(final String elem) {
		// Adding a name that is already present has no effect. The copy-on-write set allows
		// concurrent reads while names are added.
		_s.add(elem);
	}


	/**
	 * Returns the list of element reference values that belong to the
	 * set of element names.
	 *
	 * @param toks candiate tokens
	 * @param complex discriminated entity compound token matcher
	 * @return element reference values that belong to the set
	 */
	List<String> getMatchElements(final String[] toks, final Pattern complex) {
		List<String> l = new LinkedList<String>();

		// Tokens that do not fully match the pattern are skipped silently. Group 1 must hold the
		// element name and group 2 the reference, so the pattern needs at least two groups.
		for(String tok : toks) {
			Matcher m = complex.matcher(tok);

			if(m.matches()) {
				String elemName = m.group(1);
				String elemRef = m.group(2);

				if(_s.contains(elemName)) {
					// Matching references keep token order, and duplicates are kept.
					l.add(elemRef);
				}
			}
		}

		return l;
	}


	/**
	 * Sets the description string.
	 *
	 * @param tmpStr description
	 */
	void setDescString(final String tmpStr) {
		this.descString = tmpStr;
	}


	/** Returns the description string */
	String getDescString() {
		return this.descString;
	}
}
