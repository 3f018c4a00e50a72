package oracle.iam.request.plugins.orchestration;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Request;

/** 
 * 
 * Provides an abstract class that will enable request models to integrate with orchestration processing.
 * 
 * 
 */
public abstract class RequestOrchestration
{
  
  /** 
   * 
   * Will create the orchestration model
   * 
   * @param request containing the request being processed
   * 
   * @return orchestration object.  
   * 
   * @throws RequestServiceException
   */
 public abstract Orchestration createOrchestration(Request request) throws RequestServiceException;
 
 
  /** 
   * 
   * Will update orchestration parameters
   * 
   * @param request containing the request being processed
   * 
   * @param orchParams Map containing internal orchestration params which can be updated
   * 
   * @throws RequestServiceException
   */
 public void  updateOrchestrationParameters(Request request, HashMap<String,Serializable> orchParams) throws RequestServiceException
 {
   RequestRepository requestRepository = RequestRepository.getInstance();
   RequestEngine reqEngine = RequestEngine.getfeatureEngine();
   // The model is looked up by the request's model name and handed on as is; no null check is made
   // here.
   RequestModel model = requestRepository.getRequestModel(request.getRequestModelName());
   boolean isBulk= false;
   // The bulk flag is set only when isParent() returns exactly the string "true"; any other value,
   // including "TRUE", counts as non-bulk, and a null return throws NullPointerException here.
   if(request.isParent().equals("true"))
   {
     isBulk= true;
   }
   reqEngine.updateRequestOrchestrationParameters(request, model, isBulk, orchParams);
   return;
 }
 
 
  /** 
   * 
   * Will update request attributes based on orchestration parameters
   * 
   * @param request containing the request being processed
   * 
   * @param orchParams Map containing internal orchestration params which can be updated
   * 
   * @throws RequestServiceException
   */
  public void  updateRequestWithOrchestrationParameters(Request request, HashMap<String,Serializable> orchParams) throws RequestServiceException
  {
    
  }
  
  /**
   * Base behaviour never overrides direct intent; subclasses return true to change that.
   */
  public boolean overrideDirectIntent(Request request, HashMap<String,Serializable> orchParams) throws RequestServiceException
  {
    return false;
  }

}
