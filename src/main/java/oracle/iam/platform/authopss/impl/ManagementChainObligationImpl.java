/*
 * Limits results to a user's management chain, expressed as an in-hierarchy search criteria on
 * usr_key over the obligation's values. The criteria is built lazily and cached, and setValues and
 * join drop it so that the next read rebuilds it from the current values.
 */
package oracle.iam.platform.authopss.impl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.ScopeObligation;
import oracle.iam.platform.authopss.vo.Obligation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public class ManagementChainObligationImpl implements ScopeObligation	{

	private final static String USR_KEY = "usr_key";
	
	private List<String> values = new ArrayList<String>();
	private SearchCriteria searchCriteria = null;

	@Override
	public SearchCriteria getSearchCriteria()	{
		if (searchCriteria == null)	{
			// Duplicates collapse in the set: values 5, 5 and 7 give a criteria over 5 and 7.
			HashSet<String> uniqueValues = new HashSet<String>();
			uniqueValues.addAll(values);
			searchCriteria = new SearchCriteria(USR_KEY, uniqueValues, SearchCriteria.Operator.IN_HIERARCHY);
		}
		return searchCriteria;
	}

	@Override
	public SearchCriteria getSearchCriteria(String type) {
		return getSearchCriteria();
	}

	@Override
	public String getName()	{
		return PolicyConstants.Obligations.MANAGEMENT_SCOPE.getId();
	}
	
	@Override
	public List<String> getValues()	{
		return values;
	}

	@Override
	public void setName(String name) {
		// The name is fixed: only the management scope id is accepted, and anything else throws.
		if (!name.equals(PolicyConstants.Obligations.MANAGEMENT_SCOPE.getId()))	{
			throw new RuntimeException("Invalid Name set for the Management Chain Obligation : "+name+" expected value "+getName());
		}
	}

	@Override
	public void setValues(List<String> values) {
		// The list is kept by reference, so a later join appends to the caller's list.
		this.values = values;
		searchCriteria = null;
	}

	@Override
	public void join(Obligation obligation) {
		values.addAll(obligation.getValues());
		searchCriteria = null;
	}

	 private void writeObject(ObjectOutputStream out) throws IOException	{
		 // Build the criteria so it is serialized with the object
		 getSearchCriteria();
		 out.defaultWriteObject();
	 }
	 
	 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException	{
		 System.out.println(getClass().getName()+".readObject");
		 in.defaultReadObject();
 	 }
}
