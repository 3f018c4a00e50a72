package oracle.iam.certification.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.exception.AlreadyExistsException;
import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.EventListener;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.RiskConfiguration;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.vo.Trigger;
import oracle.soa.management.facade.Composite;

/**
 * Service contract for certification configuration, definitions, event listeners and certification
 * jobs; every operation reports failures as CertificationEngineException.
 */
@Service
public interface CertificationAdministrationService
{
	/**
	 * Configuration keys under which certification and risk settings are stored.
	 */
	public static final String CONFIGURATION_KEY_CERTIFICATION = "/db/CertificationConfiguration";
	public static final String CONFIGURATION_KEY_RISK_MAPPING = "/db/RiskConfiguration";

	//An API to store the certification configuration for the service
	public void saveCertificationConfiguration(IDCConfiguration idcConfiguration) throws CertificationEngineException;

	//An API to retrieve the certification configuration for the service
	public IDCConfiguration loadCertificationConfiguration() throws CertificationEngineException;

	//An API to store the risk configuration
	public void saveRiskConfiguration( RiskConfiguration riskConfig ) throws CertificationEngineException;

	//An API to retrieve the risk configuration
	public RiskConfiguration loadRiskConfiguration() throws CertificationEngineException;

	//An API to store a certification definition and return its key
	public Long saveCertificationDefinition(CertificationDefinition certTemplate) throws InvalidArgumentException, CertificationEngineException, AlreadyExistsException;

	//An API to retrieve certification template for the given name
	public CertificationDefinition loadCertificationDefinition(String certificationDefinitionName) throws CertificationEngineException;

	//An API to retrieve certification template for the given key
	public CertificationDefinition loadCertificationDefinition(Long certificationDefinitionKey) throws CertificationEngineException;

	//An API to retrieve all certification definitions matching type
	public List<CertificationDefinition> findCertificationDefinitionsByType(Integer certificationDefinitionType, Set<String> returnAttributes, Map<String, Object> sortBy) throws CertificationEngineException;
		
	//An API to find all certification definition advance search
	public List<CertificationDefinition> findCertificationDefinitions(SearchCriteria searchCriteria, Set<String> returnAttributes, Map<String, Object> sortBy) throws CertificationEngineException;

	//An API to delete certification template from Identity Auditor
	public void deleteCertificationDefinition(Long certificationDefinitionKey) throws CertificationEngineException;
	
	/**
	 * Returns the number of certification definitions matching the criteria, for paging alongside
	 * findCertificationDefinitions.
	 */
	public Long getCertificationDefinitionCount(SearchCriteria searchCriteria) throws CertificationEngineException;

	//An API to create an event listener configuration
	public EventListener createEventListener(EventListener eventListener) throws CertificationEngineException, AlreadyExistsException;

	//An API to update the configuration of event listener
	public EventListener updateEventListener(EventListener eventListener) throws CertificationEngineException;

	//An API to delete event listener configuration from Identity Auditor
	public void deleteEventListener(String eventName) throws CertificationEngineException;

	//An API to stored event listener configuration
	public EventListener loadEventListener(String eventID) throws CertificationEngineException;
	
	//An API to validate if an event listener is already configured in Identity Auditor
	public boolean isExistingEventListener(String eventID) throws CertificationEngineException;

	//An API to retrieve all available active event listeners from Identity Auditor
	public List<EventListener> findAllActiveEventListeners() throws CertificationEngineException;

	/**
	 * Superseded by the criteria-based overload, which allows filtering, field selection and
	 * sorting.
	 */
	@Deprecated
	public List<EventListener> findAllEventListeners() throws CertificationEngineException;

	/**
	 * Raw Set and HashMap types: returnFields names the attributes to fill and sortConditions the
	 * ordering.
	 */
	public List<EventListener> findAllEventListeners(SearchCriteria searchCriteria, Set returnFields, HashMap sortConditions) throws CertificationEngineException;

	//An API to count the configured event listeners matching the criteria
	public Long getEventListenerCount(SearchCriteria searchCriteria) throws CertificationEngineException;

    /**
     * Fetches the SOA composites.
     * @param soa_state String type to get composites from SOA by their state
     * @return SOA Composites Map
     * @throws CertificationEngineException
     */
    public Map<String, Composite> findComposites(String soa_state) throws CertificationEngineException;

    /**
     * Creates a scheduled certification job for the trigger; AlreadyExistsException signals an
     * existing job under the same trigger.
     */
    public boolean createCertificationJob(String triggerId, String operation,Trigger schedulerTrigger) throws AlreadyExistsException, CertificationEngineException;
	
	/**
	 * An API to get entry types associated with the definition
	 * the return map structure for key:entry_type value
	 * @param definitionKey
	 * @return Map
	 * @throws CertificationEngineException
	 */
	public  Map<Integer,List<String>> getCertificationDefinitionDependancies(String definitionKey) throws CertificationEngineException;
	
	/**
	 * Each map in the result describes one custom reviewer method for the given entry type.
	 */
	public List<Map<String,String>> findCustomReviewerMethods( Integer entryType) throws CertificationEngineException;

}
