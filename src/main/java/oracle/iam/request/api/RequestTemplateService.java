/*
 * Declares request template management: search with criteria and an options map, read by name,
 * list names or templates by name and namespace, create, modify and delete, and grant a template
 * to roles, revoke it or list the roles it is granted to.
 */
package oracle.iam.request.api;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.request.vo.RequestTemplateSearchCriteria;

/**
 * Service contract implemented by RequestTemplateServiceDelegate.
 */
@Service
public interface RequestTemplateService {

    /**
     * Raw Lists in these signatures carry no element type, so callers cast the elements they read.
     */
    List searchTemplates(RequestTemplateSearchCriteria tempSearchCriteria,Map tempSearchOptions) throws RequestServiceException;

    List getGrantedRolesWithTemplate(Long tempKey) throws RequestServiceException;

    RequestTemplate getTemplate(String tempName) throws RequestServiceException;

    RequestTemplate modifyTemplate(RequestTemplate template) throws RequestServiceException;

    void grantTemplateToRoles(Long tempKey,List grantRoles) throws RequestServiceException;

    RequestTemplate createTemplate(RequestTemplate template) throws RequestServiceException;

    /**
     * Overload of createTemplate that also takes the ugPs list alongside the template.
     */
    RequestTemplate createTemplate(RequestTemplate template, List ugPs) throws RequestServiceException;

    void deleteTemplate(Long tempKey,Timestamp lastUpdationDate) throws RequestServiceException;

    List getTemplateNames(String tempName) throws RequestServiceException;

    List getTemplates(String tempName,String tempNamespace) throws RequestServiceException;

    void revokeTemplateFromRoles(Long tempKey,List revokeRoles) throws RequestServiceException;

}
