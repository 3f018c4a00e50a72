package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanDefinitionManagerResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Marked as a platform service. Keys are string identifiers of scan definitions. Create, delete
 * and modify report their outcome through ScanDefinitionManagerResult as well as through
 * exceptions.
 */
@Service
public interface ScanDefinitionManager {

   /**
    * Creates a new scan definition entry.
    * <p>
    * @param context the scan definition that should be created
    * @return ScanDefinitionManagerResult the result of creating the scan definition
    * @throws IDAEngineException if an error occurs
    * @throws AlreadyExistsException if the scan definition already exists
    */
   public ScanDefinitionManagerResult create(final ScanDefinition context)
   throws IDAEngineException, AlreadyExistsException;

   /**
    * Deletes the specified scan definition.
    * <p>
    * @param key a valid key for the scan definition that should be deleted
    * @return ScanDefinitionManagerResult
    * @throws IDAEngineException if an error occurs
    */
   public ScanDefinitionManagerResult delete(final String key)
   throws IDAEngineException;

   /**
    * Updates the specified scan definition.
    * <p>
    * @param scandefinition the scan definition to update
    * @return ScanDefinitionManagerResult
    * @throws IDAEngineException if an error occurs
    */
   public ScanDefinitionManagerResult modify(final ScanDefinition scandefinition)
   throws IDAEngineException;

   /**
    * Retrieves the details and requested attributes of the specified scan definition.
    * <p>
    * @param key a valid key for the scan definition.
    * @param attributes the attributes of interest in the result.
    * @return ScanDefinition the scan definition matching the specified key
    * @throws IDAEngineException if an error occurs
    */
   public ScanDefinition getDetails(final String key, final Set<String> attributes)
   throws IDAEngineException;

   /**
    * Searches the scan definitions present in the system.
    * <p>
    * @param searchCriteria limits the scan definitions returned.
    * @param attributes the attributes of interest in the result.
    * @param params
    * @return List the matching scan definitions
    * @throws IDAEngineException if an error occurs
    */
   public List<ScanDefinition> search(final SearchCriteria searchCriteria, final Set<String> attributes, final Map<String, Object> params)
   throws IDAEngineException;
   /**
    * Same as the three-argument search, with an extra flag that by its name combines the criteria
    * with OR rather than AND. The exact semantics are set by the implementation.
    */
   public List<ScanDefinition> search(final SearchCriteria searchCriteria, final Set<String> attributes, final Map<String, Object> params, final boolean orQuery)
   throws IDAEngineException;

}
