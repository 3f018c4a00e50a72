/*
 * Declares certification administration operations that each take one extra trailing String
 * context after parameters matching those of CertificationAdministrationService. Its methods cover
 * configuration, risk settings, certification definitions, event listeners, SOA composites,
 * certification jobs and reviewer methods. The interface does not extend
 * CertificationAdministrationService. Its collection parameters and results use raw types, so
 * elements come back as Object and callers must cast.
 */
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
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.vo.Trigger;

/**
 * The abstract modifiers on this interface and its methods are implicit in Java and change
 * nothing.
 */
public abstract interface CertificationAdministrationServiceExtended
{
   public abstract IDCConfiguration loadCertificationConfigurationx(String context)
     throws CertificationEngineException;

  public abstract void saveCertificationConfigurationx(IDCConfiguration idcConfiguration, String context)
     throws CertificationEngineException;

   public abstract void saveRiskConfigurationx(RiskConfiguration riskConfig, String context)
     throws CertificationEngineException;

  public abstract RiskConfiguration loadRiskConfigurationx(String context)
     throws CertificationEngineException;

   /**
    * The only method here declared to throw InvalidArgumentException; createEventListenerx and
    * createCertificationJobx share AlreadyExistsException.
    */
   public abstract Long saveCertificationDefinitionx(CertificationDefinition certTemplate, String context)
     throws InvalidArgumentException, CertificationEngineException, AlreadyExistsException;

  /**
   * This overload and the next differ only by String name versus Long key, so a call passing a
   * literal null first argument will not compile without a cast.
   */
  public abstract CertificationDefinition loadCertificationDefinitionx(String certificationDefinitionName, String context)
     throws CertificationEngineException;

   public abstract CertificationDefinition loadCertificationDefinitionx(Long certificationDefinitionKey, String context)
     throws CertificationEngineException;

   /**
    * Raw List here, where the base interface returns List<CertificationDefinition>.
    */
   public abstract List findCertificationDefinitionsByTypex(Integer certificationDefinitionType, Set returnAttributes, Map sortBy, String context)
     throws CertificationEngineException;

   public abstract List findCertificationDefinitionsx(SearchCriteria searchCriteria, Set returnAttributes, Map sortBy, String context)
     throws CertificationEngineException;

   public abstract void deleteCertificationDefinitionx(Long certificationDefinitionKey, String context)
     throws CertificationEngineException;

   public abstract Long getCertificationDefinitionCountx(SearchCriteria searchCriteria, String context)
     throws CertificationEngineException;

   public abstract EventListener createEventListenerx(EventListener eventListener, String context)
     throws CertificationEngineException, AlreadyExistsException;

   public abstract EventListener updateEventListenerx(EventListener eventListener, String context)
     throws CertificationEngineException;

   public abstract void deleteEventListenerx(String eventName, String context)
     throws CertificationEngineException;

   public abstract EventListener loadEventListenerx(String eventID, String context)
     throws CertificationEngineException;

   public abstract boolean isExistingEventListenerx(String eventID, String context)
     throws CertificationEngineException;

   public abstract List findAllActiveEventListenersx(String context)
     throws CertificationEngineException;

   public abstract List findAllEventListenersx(String context)
     throws CertificationEngineException;

  /**
   * sortConditions is typed as HashMap, not Map, so callers cannot pass other Map implementations.
   */
  public abstract List findAllEventListenersx(SearchCriteria searchCriteria, Set returnFields, HashMap sortConditions, String context)
     throws CertificationEngineException;

   public abstract Long getEventListenerCountx(SearchCriteria searchCriteria, String context)
     throws CertificationEngineException;

   /**
    * Raw Map, where the base interface returns Map<String, Composite>.
    */
   public abstract Map findCompositesx(String soaState, String context)
     throws CertificationEngineException;

   public abstract boolean createCertificationJobx(String triggerId, String operation, Trigger schedulerTrigger, String context)
     throws AlreadyExistsException, CertificationEngineException;

   /**
    * Raw Map, where the base interface returns Map<Integer,List<String>> keyed by entry type.
    */
   public abstract Map getCertificationDefinitionDependanciesx(String definitionKey, String context)
     throws CertificationEngineException;

   public abstract List findCustomReviewerMethodsx(Integer entryType, String context)
     throws CertificationEngineException;
 }
