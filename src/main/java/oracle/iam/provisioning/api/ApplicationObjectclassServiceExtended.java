/*
 * Contract the delegate calls on the remote bean: each object class operation gets one extra
 * trailing String, the context string the delegate obtains from ContextManager.wrapContext, and
 * each name ends in x. The declared exceptions match the public operations, so the delegate can
 * let them pass unchanged.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AppicationObjectclassNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ApplicationObjectclass;

public abstract interface ApplicationObjectclassServiceExtended
{
  /**
   * wrappedContext is null whenever the delegate failed to wrap its context.
   */
  public abstract boolean deletex(String id, String wrappedContext)
    throws AppicationObjectclassNotFoundException, AccessDeniedException, GenericAppConfigException;

  public abstract ApplicationObjectclass createx(ApplicationObjectclass objectclass, String wrappedContext)
    throws DuplicateApplicationObjectclassException, AccessDeniedException, GenericAppConfigException;

  public abstract ApplicationObjectclass modifyx(ApplicationObjectclass objectclass, String wrappedContext)
    throws AppicationObjectclassNotFoundException, AccessDeniedException, GenericAppConfigException;

  public abstract ApplicationObjectclass findApplicationObjectclassByNamex(String name, String wrappedContext)
    throws AppicationObjectclassNotFoundException, GenericAppConfigException;

  public abstract ApplicationObjectclass findApplicationObjectclassByIDx(String id, String wrappedContext)
    throws AppicationObjectclassNotFoundException, GenericAppConfigException;

  /**
   * Criteria and params arrive exactly as the client passed them, and the result list is untyped.
   */
  public abstract List findApplicationObjectclassx(SearchCriteria criteria, HashMap params, String wrappedContext)
    throws GenericAppConfigException;
}
