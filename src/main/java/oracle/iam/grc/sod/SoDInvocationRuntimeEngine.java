package oracle.iam.grc.sod;

import java.sql.Connection;
import java.util.Map;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.grc.sod.exception.SILInfrastructureException;
import oracle.iam.grc.sod.exception.SILRegistrationException;
import oracle.iam.grc.sod.exception.SILServiceComponentException;
import oracle.iam.grc.sod.exception.SILTopologyException;
import oracle.iam.grc.sod.vo.AsynchAnalysisReference;
import oracle.iam.grc.sod.vo.SILTopology;
import oracle.iam.grc.sod.vo.SoDAnalysisInput;
import oracle.iam.grc.sod.vo.SoDAnalysisResult;
import oracle.iam.platform.Platform;

/**
 * Runs segregation-of-duties checks for provisioning through the SoD integration layer.
 *
 * Topologies are resolved through the SIL service. The data transformation and the analysis
 * calls need the service components registered with the integration layer, whose interface is
 * not part of this code base; those calls raise SILException, which callers record as an error
 * of the check.
 */
public class SoDInvocationRuntimeEngine {

    /**
     * Registration ids of the identity system, SoD engine and source data system of the topology.
     */
    public static SILTopology getIdsFromTopology(String topologyName) throws SILException, SILTopologyException {
        return Platform.getService(SILService.class).getIdsFromTopology(topologyName);
    }

    public static SoDAnalysisInput[] getDataTransformationInput(Map input, long idmId, long sodId, long sdsId,
            Connection connection) throws SILException, SILRegistrationException, SILInfrastructureException {
        throw new SILException("SoD data transformation is not available for IdM system " + idmId + " and SoD engine "
                + sodId);
    }

    public static boolean isSynch(long sodId, Connection connection) throws SILException, SILRegistrationException {
        throw new SILException("SoD engine " + sodId + " is not available");
    }

    public static SoDAnalysisResult[] executeSynchronousSoDSimulation(SoDAnalysisInput[] input, long idmId, long sodId,
            Connection connection, boolean preventive) throws SILException, SILRegistrationException,
            SILInfrastructureException, SILServiceComponentException {
        throw new SILException("SoD analysis is not available on SoD engine " + sodId);
    }

    public static AsynchAnalysisReference[] executeAsynchronousSoDSimulation(SoDAnalysisInput[] input, long idmId,
            long sodId, Connection connection, boolean preventive) throws SILException, SILRegistrationException,
            SILInfrastructureException, SILServiceComponentException {
        throw new SILException("SoD analysis is not available on SoD engine " + sodId);
    }
}
