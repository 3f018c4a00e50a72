/*
 * Remote-call contract invoked by the delegate. Each operation mirrors a ScanDefinitionManager
 * method under an x-suffixed name and adds a trailing String ctx, which the delegate fills with
 * the wrapped caller context.
 */
package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanDefinitionManagerResult;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public interface ScanDefinitionManagerExtended
{

  /**
   * ctx is the string from ContextManager.wrapContext(), or null when wrapping failed in the
   * delegate.
   */
  ScanDefinitionManagerResult deletex(String scanDefinitionKey, String ctx)
    throws oracle.iam.ida.exception.IDAEngineException; 


  List searchx(SearchCriteria searchCriteria, Set returnCols, Map additionalParams, String ctx)
    throws oracle.iam.ida.exception.IDAEngineException; 


  /**
   * Overload with orQuery; it backs the four-argument search.
   */
  List searchx(SearchCriteria searchCriteria, Set returnCols, Map additionalParams, boolean orQuery,String ctx)
    throws oracle.iam.ida.exception.IDAEngineException; 


  /**
   * The only operation here that also declares AlreadyExistsException.
   */
  ScanDefinitionManagerResult createx(ScanDefinition scanDefinition, String ctx)
    throws oracle.iam.ida.exception.IDAEngineException,oracle.iam.ida.exception.AlreadyExistsException; 


  ScanDefinition getDetailsx(String scanDefinitionKey, Set returnCols, String ctx)
    throws oracle.iam.ida.exception.IDAEngineException; 


  ScanDefinitionManagerResult modifyx(ScanDefinition scanDefinition, String ctx)
    throws oracle.iam.ida.exception.IDAEngineException; 


}
