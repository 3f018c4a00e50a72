/*
 * Declares the SoD integration layer that the runtime engine reaches through Platform.getService.
 * It covers three groups of methods. The first registers system types, systems with their
 * parameters, and service components. The second reads topologies, offered system types and
 * registered systems. The third turns entitlement data into analysis inputs and runs them
 * synchronously, or submits them and later fetches their results by reference.
 */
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
import oracle.iam.platform.annotations.Service;

/**
 * Segregation-of-duties integration layer: topology registration and analysis.
 */
@Service
public interface SILService {

    /**
     * Answers null when no topology has the name.
     */
    public SILTopology getIdsFromTopology(final String inTopology) throws SILException, SILTopologyException;

    public SoDAnalysisInput[] getDataTransformationInput(final Map inRoles, final long inUserType, final long inUserStatus, final long inIsExclusion) throws SILRegistrationException, SILException, SILInfrastructureException;

    /**
     * The argument is the registration key of a SoD engine; another key fails with
     * SILRegistrationException in the implementation.
     */
    public boolean isSynch(final long inType) throws SILException, SILRegistrationException;

    public SoDAnalysisResult[] executeSynchronousSoDSimulation(final SoDAnalysisInput[] inInput, final long inReportType, final long inOutputFlag) throws SILException, SILRegistrationException, SILInfrastructureException, SILServiceComponentException;

    public AsynchAnalysisReference[] executeAsynchronousSoDSimulation(final SoDAnalysisInput[] inInput, final long inReportType, final long inOutputFlag) throws SILException, SILInfrastructureException, SILRegistrationException, SILServiceComponentException;

    /**
     * The references are those returned by executeAsynchronousSoDSimulation; the implementation
     * fails if any has no result.
     */
    public SoDAnalysisResult[] getPreventiveAsynchConflictSimulationResult(final AsynchAnalysisReference[] inInput, final long inReportType, final long inOutputFlag) throws SILException, SILInfrastructureException, SILRegistrationException, SILServiceComponentException;

    public List getSystemTypeData() throws SILRegistrationException;

    public List getServiceCompData() throws SILRegistrationException;

    public void registerScomps() throws SILRegistrationException;

    public long registerSystemType(final String inName, final String inDesc) throws SILRegistrationException;

    public long registerSystemContext(final long inId, final String inName, final Map inContextData) throws SILRegistrationException;

    /**
     * Unlike the other reads, this one signals database failures with SILDBException.
     */
    public LookupResultSet getSystemIds() throws SILDBException;
}
