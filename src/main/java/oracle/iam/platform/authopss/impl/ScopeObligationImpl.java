/*
 * Organization scope obligation whose search criteria come from a ScopeProvider loaded by class
 * name. resolve feeds organization names with and without hierarchy to the provider and caches the
 * provider's criteria together with the type it was built for. It then merges the scopes the
 * provider reports back into the two sets. join merges another obligation's values and scopes and
 * drops the cache, while serialization resolves before writing and loads a new provider after
 * reading.
 */
package oracle.iam.platform.authopss.impl;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.platform.authopss.api.OrganizationScopeObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.spi.ScopeProvider;
import oracle.iam.platform.authopss.vo.Obligation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public class ScopeObligationImpl implements OrganizationScopeObligation	{
	
	private final static String SCOPE_DELIMITER = ":";
	// Criteria that never matches ("1" = "2")
	public final static SearchCriteria NULL_SCOPE = new  SearchCriteria("1", "2", SearchCriteria.Operator.EQUAL);
	
	private List<String> values = new ArrayList<String>();
	/**
	 * Transient; readObject makes it again from scopeProviderClass. Only where that class cannot be
	 * loaded is it null after deserialization, and resolve then does nothing.
	 */
	private transient ScopeProvider scopeProvider = null;
	private String scopeProviderClass = "oracle.iam.identity.orgmgmt.impl.OrganizationScopeProviderImpl";
	private SearchCriteria searchCriteria = null;
	/**
	 * Type the cached criteria was built for. It is transient, so after deserialization it reads
	 * as null and a typed request resolves again.
	 */
	private transient String resolvedType = null;
	/**
	 * Organization names whose scope includes their hierarchy; this set and the one below are the
	 * only inputs resolve gives the provider.
	 */
	private Set<String> scopesWithHierarchy = new HashSet<String>();
	private Set<String> scopesWithoutHierarchy = new HashSet<String>();
	
	public ScopeObligationImpl() throws InstantiationException, IllegalAccessException, ClassNotFoundException	{
		// Construction fails with the declared exceptions if the provider class cannot be loaded.
		Class c = Class.forName(scopeProviderClass);
        scopeProvider = (ScopeProvider)c.newInstance();
	}

	@Override
	public String getName()	{
		return PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId();
	}
	
	@Override
	public List<String> getValues()	{
		return values;
	}
	
	@Override
	public void setName(String name) {
		if (!name.equals(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId()))	{
			throw new RuntimeException("Invalid Name set for the Organization Scope Obligation : "+name+" expected value "+getName());
		}
	}

	@Override
	public void setValues(List<String> values) {
		this.values = values;
		searchCriteria = null;
	}

	@Override
	public SearchCriteria getSearchCriteria()	{
		resolve();
		
		return searchCriteria;
		
	}

	@Override
	public SearchCriteria getSearchCriteria(String type) {
		
        resolve(type);
		
		return searchCriteria;
		
	}


	public void resolve()	{
		if (scopeProvider == null)	{
			return;
		}
		// Builds only when nothing is cached, whatever type the cache was built for; the untyped
		// criteria is then marked with a null type.
		if (searchCriteria == null)	{
			for (String value : scopesWithHierarchy)	{
				scopeProvider.addScope(value, true);
			}
			for (String value: scopesWithoutHierarchy)	{
				scopeProvider.addScope(value, false);
			}
			
		
			searchCriteria = scopeProvider.getSearchCriteria();
			resolvedType = null;
			// Scopes the provider reports are added to the sets, so the sets grow and are fed to
			// the same provider again on the next resolve.
			addOrganizationsWithHierarchy(scopeProvider.getScopesWithHierarchy());
			addOrganizationsWithOutHierarchy(scopeProvider.getScopesWithOutHierarchy());
		}
	}

	/**
	 * A cached criteria is reused only for the same type; a different type resolves it again.
	 */
	public void resolve(String type)	{
		if (scopeProvider == null)	{
			return;
		}
		// Rebuilds when nothing is cached or the cached type differs, with null counting as a
		// type. With a cache built for A, a call with A reuses it, while a call with B or with
		// null resolves again.
		if (searchCriteria == null || (type == null ? resolvedType != null : !type.equals(resolvedType)))	{
			for (String value : scopesWithHierarchy)	{
				scopeProvider.addScope(value, true);
			}
			for (String value: scopesWithoutHierarchy)	{
				scopeProvider.addScope(value, false);
			}
			
		
			searchCriteria = (null == type) ? scopeProvider.getSearchCriteria() : scopeProvider.getSearchCriteria(type);
			resolvedType = type;
			addOrganizationsWithHierarchy(scopeProvider.getScopesWithHierarchy());
			addOrganizationsWithOutHierarchy(scopeProvider.getScopesWithOutHierarchy());
		}
	}
	@Override
	public void join(Obligation obligation)	{
		values.addAll(obligation.getValues());
		// The argument must be a ScopeObligationImpl, or the casts throw ClassCastException.
		addOrganizationsWithHierarchy(((ScopeObligationImpl)obligation).getOrganizationsWithHierarchy());
		addOrganizationsWithOutHierarchy(((ScopeObligationImpl)obligation).getOrganizationsWithOutHierarchy());
		searchCriteria = null;
	}
	
	 private void writeObject(ObjectOutputStream out) throws IOException	{
		 // Resolve first; the scope provider is transient
		 resolve();
		 out.defaultWriteObject();
	 }
	 
	 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException	{
		 in.defaultReadObject();
		 // Made again, so that criteria a join or setValues clears are resolved anew
		 try	{
			 scopeProvider = (ScopeProvider)Class.forName(scopeProviderClass).newInstance();
		 } catch (ReflectiveOperationException e)	{
			 scopeProvider = null;
		 }
   }

	@Override
	public Set<String> getOrganizationsWithHierarchy() {
		// Read-only views over the live sets, so later additions show through.
		return Collections.unmodifiableSet(scopesWithHierarchy);
	}

	@Override
	public Set<String> getOrganizationsWithOutHierarchy() {
		return Collections.unmodifiableSet(scopesWithoutHierarchy);
	}
	
	public void addOrganizationsWithHierarchy (Collection<String> scopesWithHierarchy){
		this.scopesWithHierarchy.addAll(scopesWithHierarchy);
	}
	
	public void addOrganizationsWithOutHierarchy (Collection<String> scopesWithoutHierarchy){
		this.scopesWithoutHierarchy.addAll(scopesWithoutHierarchy);
	}

}
