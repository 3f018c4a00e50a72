/*
 * Declares the remote operations that the delegate calls: the same request-template operations as
 * the public service, each with a trailing authinfo string that carries the caller context
 * produced by ContextManager.wrapContext on the client side.
 */
package oracle.iam.request.api;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

public interface RequestTemplateServiceExtended {
	List searchTemplatesx(RequestTemplateSearchCriteria tempSearchCriteria,Map tempSearchOptions, String authinfo)
	    	throws RequestServiceException;

	
	List getGrantedRolesWithTemplatex(Long tempKey, String authinfo)
	    	throws RequestServiceException;

	
	RequestTemplate getTemplatex(String tempName, String authinfo)
	    	throws RequestServiceException;

	
	RequestTemplate modifyTemplatex(RequestTemplate template, String authinfo)
	    	throws RequestServiceException;

	
	void grantTemplateToRolesx(Long tempKey,List grantRoles, String authinfo)
	    	throws RequestServiceException;

	
	RequestTemplate createTemplatex(RequestTemplate template, String authinfo)
	   		throws RequestServiceException;

	
	/**
	 * Overload with an extra list, which the delegate's two-argument createTemplate forwards
	 * unchanged.
	 */
	RequestTemplate createTemplatex(RequestTemplate template, List ugPs, String authinfo)
	 		throws RequestServiceException;

	
	/**
	 * Receives the timestamp exactly as deleteTemplate was given it; the delegate adds only
	 * authinfo.
	 */
	void deleteTemplatex(Long tempKey,Timestamp lastUpdationDate, String authinfo)
	   		throws RequestServiceException;

	
	List getTemplateNamesx(String tempName, String authinfo)
	    	throws RequestServiceException;

	
	List getTemplatesx(String tempName,String tempNamespace, String authinfo)
	    	throws RequestServiceException;

	
	void revokeTemplateFromRolesx(Long tempKey,List revokeRoles, String authinfo)
	    	throws RequestServiceException;
}
