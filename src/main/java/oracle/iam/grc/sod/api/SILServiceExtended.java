package oracle.iam.grc.sod.api;

import java.util.List;
import java.util.Map;

import oracle.iam.grc.sod.exception.SILDBException;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.LookupResultSet;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;

/**
 * Interface for Simulation Integration Layer
 */
public interface SILServiceExtended {

    /**
     * Get the Id's for the passed of string of comma separated dot delimited topology names
     * 
     * @param String inTopology
     * @return SILTopology
     */
    
    public SILTopology getIdsFromTopologyx( String inTopology, String inContext)
            throws SILException, SILTopologyException;

    /**
     * Getting the input of SODAnalysis for the selected roles
     * 
     * @param Map inRoles
     * @param long inRequestType
     * @param long inRequestSubType
     * @param long inIsExclusion
     * @return SoDAnalysisInput
     * @Exception SILRegistrationException,SILException,SILInfrastructureException
     */
    public SoDAnalysisInput[] getDataTransformationInputx( Map inRoles, long inRequestType, long inRequestSubType,
            long inIsExclusion, String inContext) throws SILRegistrationException, SILException, SILInfrastructureException;

    /**
     * Executing the synch SOD simulation
     * 
     * @param SoDAnalysisInput[] inInput
     * @param long inReportType
     * @param long inOutputFlag
     * @return SoDAnalysisResult
     * @Exception SILRegistrationException,SILException,SILInfrastructureException, SILServiceComponentException
     */
    public SoDAnalysisResult[] executeSynchronousSoDSimulationx( SoDAnalysisInput[] inInput, long inReportType,
            long inOutputFlag, String inContext) throws SILException, SILRegistrationException, SILInfrastructureException,
            SILServiceComponentException;

    /**
     * Invokes a daemon SOD simulation request for identified role
     * 
     * @param SoDAnalysisInput[] inInput
     * @param long inReportType
     * @param long inOutputFlag
     * @return AsynchAnalysisReference[]
     * @Exception SILRegistrationException,SILException,SILInfrastructureException, SILServiceComponentException
     */
    public AsynchAnalysisReference[] executeAsynchronousSoDSimulationx( SoDAnalysisInput[] inInput, long inReportType,
            long inOutputFlag, String inContext) throws SILException, SILInfrastructureException, SILRegistrationException,
            SILServiceComponentException;

    /**
     * To know whether the role and user is valid for request type
     * 
     * @param long inType
     * @Exception SILException,SILRegistrationException
     * @return boolean
     */

    public boolean isSynchx( long inType, String inContext) throws SILException, SILRegistrationException;

    /**
     * Retrieves asynchronous SOD simulation result for a role, combination of constraints or constraint pair
     * 
     * @param AsynchAnalysisReference[] inInput
     * @param long inReportType
     * @param long inOutputFlag
     * @return SoDAnalysisResult
     * @Exception SILRegistrationException,SILException,SILInfrastructureException, SILServiceComponentException
     */
    public SoDAnalysisResult[] getPreventiveAsynchConflictSimulationResultx( AsynchAnalysisReference[] inInput,
            long inReportType, long inOutputFlag, String inContext) throws SILException, SILInfrastructureException,
            SILRegistrationException, SILServiceComponentException;

    /**
     * First Time loading the data for registration
     * 
     * @return List
     * @Exception SILRegistrationException
     */
    public List getSystemTypeDatax(String inContext) throws SILRegistrationException;

    /**
     * First Time loading the data for registration
     * 
     * @return List
     * @Exception SILRegistrationException
     */
    public List getServiceCompDatax(String inContext) throws SILRegistrationException;

    /**
     * For registering the ScompService
     * 
     * @Exception SILRegistrationException
     */
    public void registerScompsx(String inContext) throws SILRegistrationException;

    /**
     * For registering A system type
     * 
     * @param String inName
     * @param String inDescription
     * @return long systemtypeID
     * @Exception SILRegistrationException
     */
    public long registerSystemTypex( String inName, String inDescription, String inContext) throws SILRegistrationException;

    /**
     * For registering A SystemContext
     * 
     * @param long inSysTypeId
     * @param String inContextName
     * @param Map inContextData
     * @Exception SILRegistrationException
     * @return long - SystemContextId
     */
    public long registerSystemContextx( long inSysTypeId, String inContextName, Map inContextData, String inContext)
            throws SILRegistrationException;

    /**
     * For getting the SystemIds
     * 
     * @Exception SILDBException
     */
    public LookupResultSet getSystemIdsx(String inContext) throws SILDBException;

}
