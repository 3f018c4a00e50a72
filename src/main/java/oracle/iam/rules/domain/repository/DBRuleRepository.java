package oracle.iam.rules.domain.repository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.vo.Identity;
import oracle.iam.passwordmgmt.domain.rules.RuleNotFoundException;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.platform.Platform;
import oracle.iam.rules.domain.AtomicRuleElement;
import oracle.iam.rules.domain.Rule;
import oracle.iam.rules.domain.RuleElement;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;

/**
 * Responsible of communicating with the embedded OIM DB in order to retrieve
 * rules and rules elements
 * 
 */
public class DBRuleRepository implements RuleRepository {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.iam.rules.domain.repository.RuleRepository#findRule(java.lang.String
	 * )
	 */
	/**
	 * For a given ruleID retrieve the rule. Also within the method we convert
	 * the attribute values in ruleElements of the rule to their keys
	 */
	@Override
	public Rule findRule(String ruleID) throws RuleNotFoundException {
		// Reads at most one Rule whose ruleID equals the argument; a missing row gives null, which
		// is turned into RuleNotFoundException below.
		ReadObjectQuery query = new ReadObjectQuery(Rule.class);
		query.setSelectionCriteria(new ExpressionBuilder().get("ruleID")
				.equal(ruleID));
		Object result = getToplinkSession().executeQuery(query);
		if (result == null) {
			throw new RuleNotFoundException("There is no Rule with ruleID="
					+ ruleID);
		}
		/*
		 * we return the rule choosed. We leave the possibility to convert the
		 * ruleElemets into appropriate values
		 */
		Rule rule = (Rule) result;
		// Default rules come back exactly as stored, so their elements are never loaded from
		// entries or converted to keys.
		if (rule.isDefault()) {
			return rule;
		}
		// Elements are only rebuilt when the rule has none, so a rule that already holds elements
		// keeps its attribute values unconverted.
		if (rule.getRuleElements() == null || rule.getRuleElements().isEmpty()) {
			List<RuleElement> ruleElements = new ArrayList<RuleElement>();
			/*
			 * if the rule has no rule elements we retrieve them and asssign
			 * them to that rule
			 */
			List<RuleElementEntry> ruleElementEntries = getRuleElementEntries(ruleID);
			// Every entry becomes an atomic element in elementIndex order; an empty entry list
			// leaves the rule with an empty element list.
			for (RuleElementEntry ruleElementEntry : ruleElementEntries) {
				ruleElements.add(new AtomicRuleElement(ruleElementEntry
						.getAttributeName(), ruleElementEntry
						.getComparisonOperator(), ruleElementEntry
						.getAttributeValue()));
			}
			// Conversion changes the elements in place and returns the same list, so the rule
			// holds the converted values.
			rule.setRuleElements(convertAttrValuesInRuleElementsBasedOnKeys(ruleElements));
		}
		return rule;
	}

	/**
	 * Retrieve the rule entries from db for a given ruleID
	 * 
	 * @param ruleID
	 *            ruleID
	 * @return The List of RuleElementEntry
	 */
	@SuppressWarnings("unchecked")
	private List<RuleElementEntry> getRuleElementEntries(String ruleID) {
		ReadAllQuery query = new ReadAllQuery(RuleElementEntry.class);
		query.setSelectionCriteria(new ExpressionBuilder().get("ruleId").equal(
				ruleID));
		// Sorting by elementIndex keeps the element order stable, e.g. indexes 0, 1, 2 always
		// rebuild in that sequence.
		query.addAscendingOrdering("elementIndex");
		return (List<RuleElementEntry>) getToplinkSession().executeQuery(query);
	}

	/**
	 * For a list if rule elements converts the attribute values of key based
	 * rule elements with the corresponding keys
	 * 
	 * @param ruleElements
	 * @return The List of RuleElements in which the attribute values has been
	 *         replaced with the corresponding keys
	 */
	private List<RuleElement> convertAttrValuesInRuleElementsBasedOnKeys(
			List<RuleElement> ruleElements) {
		for (RuleElement ruleElement : ruleElements) {
			// Nested rules are skipped; every other element is assumed to be atomic, so any other
			// element type would fail the cast.
			if (ruleElement instanceof Rule)
				continue;
			AtomicRuleElement atomicRuleElement = (AtomicRuleElement) ruleElement;
			// This check matches "key" ignoring case, like the lookup below, so "ACT_KEY" in
			// capitals passes this check.
			if (isRuleElementBasedOnKey(atomicRuleElement)) {
				convertAttributeValue(atomicRuleElement);
			}
		}
		return ruleElements;
	}

	/**
	 * For a given atomicRuleElemet replaces the attribute value with the
	 * corresponding key
	 * 
	 * @param atomicRuleElement
	 */
	private void convertAttributeValue(AtomicRuleElement atomicRuleElement) {
		String convertedAttrValue = getKeyCorrespondingToAttrValue(atomicRuleElement);
		atomicRuleElement.setAttributeValue(convertedAttrValue);
	}

	/**
	 * Based on the name of the attributes convert the attribute value with the
	 * key of that attribute
	 * 
	 * @param atomicRuleElement
	 * @return The key corresponding to the attribute value, or the attribute
	 *         value itself if the attribute is not a known key attribute
	 */
	private String getKeyCorrespondingToAttrValue(
			AtomicRuleElement atomicRuleElement) {
		String attributeValue = atomicRuleElement.getAttributeValue();
		// Organization names become organization keys and manager logins become user keys; any
		// other name keeps its value unchanged.
		if (atomicRuleElement.getAttributeName().equalsIgnoreCase("ACT_KEY")) {
			return getOrganizationKey(attributeValue);
		} else if (atomicRuleElement.getAttributeName().equalsIgnoreCase("USR_MANAGER_KEY")) {
			return getUserKey(attributeValue);
		} else {
			return attributeValue;
		}
	}

	/**
	 * Return the user key for a given login of the user
	 * 
	 * @return The user key for the given user login
	 */
	private String getUserKey(String userID) {
		UserManagerInternal usrMgr = Platform
				.getService(UserManagerInternal.class);

		HashSet<String> returnAttrs = new HashSet<String>();
		returnAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
		Identity identity = null;
		try {
			// Any lookup failure is logged and treated as no match, so the element value turns
			// into null and no exception is thrown.
			identity = usrMgr.getDetails(userID, returnAttrs, true);
		} catch (Exception e) {
			PasswordMgmtLogger.LOGGER.log(Level.WARNING,
					"Could not get the user details", e);
		}
		if (identity != null) {
			// The key attribute is read as a Long and returned as its decimal text, e.g. 42
			// becomes "42".
			return ((Long) identity
					.getAttribute(UserManagerConstants.AttributeName.USER_KEY
							.getId())).toString();
		} else {
			return null;
		}
	}

	/**
	 * Retrieve the organization key based on the name of the organization
	 * 
	 * @return The organization key for the given name of the organization
	 */
	private String getOrganizationKey(String organizationName) {
		OrganizationManagerInternal orgManager = Platform
				.getService(OrganizationManagerInternal.class);

		HashSet<String> returnAttrs = new HashSet<String>();
		returnAttrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD
				.getId());
		Organization organization = null;
		try {
			// Failures behave as in the user lookup: they are logged as a warning and null is
			// returned in place of the key.
			organization = orgManager.getDetails(organizationName, returnAttrs,
					true);
		} catch (Exception e) {
			PasswordMgmtLogger.LOGGER.log(Level.WARNING,
					"Could not get the details of the organisation",
					e);
		}
		if (organization != null) {
			return ((Long) organization
					.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD
							.getId())).toString();
		} else {
			return null;
		}
	}

	/**
	 * Check if the attribute of the rule contains "key" in its name
	 * 
	 * @param atomicRuleElement
	 *            atomicRuleElement
	 * @return true if the name of the attribute contains key, false otherwise
	 */
	private boolean isRuleElementBasedOnKey(AtomicRuleElement atomicRuleElement) {
		String attributeName = atomicRuleElement.getAttributeName();
		// A null attribute name counts as not key based, so such elements are left untouched.
		return attributeName != null && attributeName.toLowerCase().contains("key");
	}

	/**
	 * 
	 * @return Returns a session used to communicate with the embedded OIM DB
	 */
	protected Session getToplinkSession() {
		return Platform.getToplinkSession();
	}
}
