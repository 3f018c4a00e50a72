package oracle.iam.ida.soa.payload;

import java.io.StringWriter;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import oracle.iam.ida.payload.Attributes;
import oracle.iam.ida.payload.DetailType;
import oracle.iam.ida.payload.Process;
import oracle.iam.platform.Platform;
import oracle.iam.platform.config.DiscoveryConfig;
import oracle.iam.platform.utils.Configuration;
import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * This class allows to generate and parse the
 * payload for the IdentityAuditRemediationTask 
 * soa task.
 * 
 * NOTE: The qname in the Process.java(
 * jaxb model) has a hard coded namespace name which is
 * removed and replaced with the soa project name at runtime
 */
public class IdentityAuditRemediationTaskPayload {
    
    public static final Logger logger = SuperLogger.getLogger();
 
    // User Payload related constant
    private static final String PARTITION = "/";
    /**
     * The project name is the text between the first "/" and the first "!" of the composite name.
     */
    private static final String VERSION_PARTITION = "!";
    private static final String DEFAULT_QNAME = "IdentityAudit";
    private static final String QNAME_NAMESPACE = "http://xmlns.oracle.com/"+DEFAULT_QNAME;
    private static final String JAXB_IDA_MODEL_PACKAGE = "oracle.iam.ida.payload";

    /**
     * The unique key associated with the Policy object.
     */
    private String policyId;

    /**
     * The name of the Policy object.
     */
    private String policyName;

    /**
     * The login ID of the Remediator who is assigned to the
     * violation.
     */
    private String remediator;

    /**
     * The type of the remediator who is assigned to 
     * remediate the violation.Type could be User or Role
     */
    private String remediatorType;

    /**
     * The login ID of the user that violated the policy.
     */
    private String violatingEntity;

    /**
     * The type of entity that violated the policy.Type could 
     * be user or role.
     */
    private String violatingEntityType;

    private String callbackURL;

    /**
     * The unique identifier associated with the  policy violation.
     * This Id is used to link policy violation among the same policy 
     * and for a particular violating entity.
     */
    private String policyViolationId;
    /**
     * the severity defined for the policy violation.
     */
    private String severity;
    
    /**
     * The customAttributeMap is a way by which new 
     * attributes can be passed to the soa process without any code changes.
     * Each entry is written to the payload as an attribute name and value.
     */
    private Map<String, Object> customAttributeMap;

    /**
     * Not read by toXML, which takes the composite name as a parameter.
     */
    private String compositeName;

    /**
     * Sets the Policy ID.
     *
     * @param policyId Policy ID.
     */
    public void setPolicyId(String policyId){
        this.policyId = policyId;
    }
    
    /**
     * Returns the Policy ID.
     *
     * @return The Policy ID.
     */
    public String getPolicyId(){
        return this.policyId;
    }

    /**
     * Sets the Policy Name.
     *
     * @param policyName Policy Name.
     */
    public void setPolicyName(String policyName){
        this.policyName = policyName;
    }
    
    /**
     * Returns the Policy Name.
     *
     * @return The Policy Name.
     */
    public String getPolicyName(){
        return this.policyName;
    }

    /**
     * Sets the remediator.
     *
     * @param remediator Remediator.
     */
    public void setRemediator(String remediator){
        this.remediator = remediator;
    }
    
    /**
     * Returns the remediator.
     *
     * @return The remediator.
     */
    public String getRemediator(){
        return this.remediator;
    }

    /**
     * Sets the remediator type.
     *
     * @param remediatorType RemediatorType.
     */
    public void setRemediatorType(String remediatorType){
        this.remediatorType = remediatorType;
    }
    
    /**
     * Returns the remediatorType.
     *
     * @return The Remediator Type.
     */
    public String getRemediatorType(){
        return this.remediatorType;
    }

    /**
     * Sets the violating entity.
     *
     * @param violatingEntity Violating Entity.
     */
    public void setViolatingEntity(String violatingEntity){
        this.violatingEntity = violatingEntity;
    }
    
    /**
     * Returns the violating entity.
     *
     * @return The Violating Entity.
     */
    public String getViolatingEntity(){
        return this.violatingEntity;
    }

    /**
     * Sets the violating entity type.
     *
     * @param violatingEntityType Violating Entity Type.
     */
    public void setViolatingEntityType(String violatingEntityType){
        this.violatingEntityType = violatingEntityType;
    }
    
    /**
     * Returns the violating entity type.
     *
     * @return The Violating Entity Type.
     */
    public String getViolatingEntityType(){
        return this.violatingEntityType;
    }

    /**
     * Returns the callback url.
     *
     * @return The Callback URL.
     */
    public String getCallbackURL(){
    	// The URL is resolved from the server configuration on first read and cached, so a null
    	// result is retried on every later call.
    	if (callbackURL == null)
    		callbackURL = fetchURLFromConfig();
        return callbackURL;
    }
    
    /**
     * Sets the custom attribute map, representing any 
     * new attributes passed to the soa process.
     *
     * @param customAttributeMap.
     */
    public void setCustomAttributeMap(Map<String, Object> customAttributeMap){
        this.customAttributeMap =customAttributeMap;
    }
    
    /**
     * Returns the custom attribute map.
     *
     * @return The custom attribute map.
     */
    public Map<String, Object> getCustomAttributeMap(){
        return this.customAttributeMap;
    }
    
    /**
     * Sets the policy violation identifier.
     *
     * @param policyViolationId Policy violation ID.
     */
    public void setPolicyViolationId(String policyViolationId){
        this.policyViolationId = policyViolationId;
    }
    
    /**
     * Returns the policy violation identifier
     *
     * @return The policy violation identifier.
     */
    public String getPolicyViolationId(){
        return this.policyViolationId;
    }
    
    /**
     * Sets the severity.
     *
     * @param severity severity level.
     */
    public void setSeverity(String severity){
        this.severity = severity;
    }
    
    /**
     * Returns the severity of the policy.
     *
     * @return The severity of the policy.
     */
    public String getSeverity(){
        return this.severity;
    }
    
    /**
     * Sets the Composite Name.
     *
     * @param compositeName Composite Name.
     */
    public void setCompositeName(String compositeName){
        this.compositeName = compositeName;
    }
    
    /**
     * Returns the Composite Name.
     *
     * @return The Composite Name.
     */
    public String getCompositeName(){
        return this.compositeName;
    }
    
    /**
     * Returns the policy violation payload string.
     *
     * @return The policy violation payload string.
     */
    public String toXML(String compositeName){

        // The compositeName parameter, not the compositeName field, is used to name the namespace.
        Process process = new Process();

        process.setPolicyId(this.policyId);
        process.setPolicyName(this.policyName);
        process.setRemediator(this.remediator);
        process.setRemediatorType(this.remediatorType);
        process.setViolatingEntity(this.violatingEntity);
        process.setViolatingEntityType(this.violatingEntityType);

        process.setPolicyViolationId(this.policyViolationId);
        process.setSeverity(severity);
        // Goes through the getter so the callback URL is looked up from configuration when none
        // was set.
        process.setCallbackURL(getCallbackURL());
        
        // Attributes are only added when the map has entries; a null or empty map leaves the
        // attributes element unset.
        if(this.customAttributeMap!=null&&this.customAttributeMap.size()>0){
            Attributes attrs = new Attributes();
            for(String name:customAttributeMap.keySet()){
                DetailType detailType = new DetailType();
                detailType.setAttrName(name);
                // Values are cast to String, so a non-String entry in the custom map throws
                // ClassCastException here; a null value is passed through as is.
                detailType.setAttrValue((String)this.customAttributeMap.get(name));
                attrs.getAttr().add(detailType);
            }
            process.setAttributes(attrs);
        }

        String xml = null;
        try {

            // The context is built from the model package on every call; it is not cached.
            JAXBContext jaxbContext = JAXBContext.newInstance(JAXB_IDA_MODEL_PACKAGE);
            Marshaller marshaller = jaxbContext.createMarshaller();
            StringWriter stringWriter = new StringWriter();           
            /*
             * Extract project name from the process
             * path
             */
            String compositeDNName=compositeName.substring(
                    compositeName.indexOf(PARTITION)+1,
                    compositeName.indexOf(VERSION_PARTITION));
            
            // The element is wrapped by hand so the root gets the default namespace that is later
            // swapped for the project name.
            JAXBElement jaxbElement = new JAXBElement(new QName(QNAME_NAMESPACE, "process"), Process.class, process);
            marshaller.marshal(jaxbElement, stringWriter);
            xml = stringWriter.toString();
            /*
             * Replace the default project name with the project name
             * taken from the composite name
             */
            xml = xml.replace(DEFAULT_QNAME, compositeDNName);

        } catch (JAXBException jaxbe) {
        	// On a marshalling failure the error is logged and null is returned instead of
        	// throwing.
        	logger.log(Level.SEVERE, "Error parsing payload data", jaxbe);
        }
        
        return xml;
    }
    
    /*
     * Fetches the front end URL configured for the OIM server
     */
    private String fetchURLFromConfig(){
    	// Returns null when the platform configuration or its discovery section is absent.
    	String sCallbackURL = null;
    	Configuration config = Platform.getConfiguration();
        if (config != null) {
        	DiscoveryConfig discoveryConfig = config.getDiscoveryConfig();
        	if (discoveryConfig != null)
        		sCallbackURL = discoveryConfig.getOimFrontEndURL();
        }
    	return sCallbackURL;
    }
}
