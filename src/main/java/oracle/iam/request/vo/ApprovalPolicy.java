/*
 * Serializable value object for an approval policy: its name, level, scope type and scope,
 * approval process, priority and rule criteria. Its approval rules are kept as an XML string and
 * turned into an ApprovalRule and back through a JAXB context that all instances share and that is
 * created on first use. setApprovalRule marshals the object to UTF-8 XML and stores both forms.
 * getApprovalRule parses the stored string again on every call and caches the result. Several
 * setters and getters normalise special values: a scope type of -100 becomes null, an empty
 * approval process becomes null, and an empty approval scope reads as null.
 */
package oracle.iam.request.vo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import oracle.iam.request.approval.vo.ApprovalRule;
import oracle.iam.request.exception.ApprovalPolicyServiceException;

public class ApprovalPolicy implements Serializable {
    public static final String UTF_8 = "UTF-8";

    /**
     * Policy level for approvals on the request as a whole.
     */
    public static final String REQUEST_APPROVAL = "Request Level";

    /**
     * Policy level for approvals on the operations of the target entities.
     */
    public static final String OPERATION_APPROVAL = "Operation Level";
  
    /**
     * Scope type for organizations.
     */
    public static final Long ORGANIZATION_SCOPETYPE = new Long(0);
  
    /**
     * Scope type for resources.
     */
    public static final Long RESOURCE_SCOPETYPE = new Long(1);
  
    /**
     * Scope type for roles.
     */
    public static final Long ROLE_SCOPETYPE = new Long(2);
  
    /**
     * Scope type for application instances.
     */
    public static final Long APP_INSTANCE_SCOPETYPE = new Long(3);
    
    /**
     * A null scope type means all scopes; setScopeType stores it when given -100.
     */
    public static final Long ALL_SCOPE = null;
    /**
     * setScope stores this null for both -100 and a null argument.
     */
    public static final String ALL_APPROVAL_SCOPE = null;

    public static final String AUTO_APPROVAL = null;
    
    /**
     * Default for ruleCriteria on every new instance.
     */
    private static final String RULE_CRITERIA_ALL = "All";
    private static final String RULE_CRITERIA_ANY = "Any";
    /**
     * JAXB context path; it must hold the classes of ApprovalRule and its content for marshalling
     * and unmarshalling to work.
     */
    public static final String JAXB_REQ_APPROVAL_PACKAGE = "oracle.iam.request.approval.vo";
    /**
     * Shared by all instances and filled lazily by getJAXBContext.
     */
    private static JAXBContext jaxbContext = null;

    private Long id;
    private String policyName;
    private String description;
    private String modelName;
    private String policyLevel;
    private Long scopeType;
    private String approvalScope;
    private String scopeName;
    private String approvalProcess;
    private Long priority;
    private String ruleName;
    /**
     * Creates the context on the first call and reuses it afterwards. If creation throws, the
     * stack trace is printed and null is returned, so the caller fails when it creates a
     * marshaller; the next call tries again.
     */
    private static JAXBContext getJAXBContext() {
        if ( jaxbContext == null ) {
            try {
                jaxbContext =
                        JAXBContext.newInstance(JAXB_REQ_APPROVAL_PACKAGE);
            } catch (JAXBException e) {
                e.printStackTrace();    
            }
        }
        return jaxbContext;
    }
    private String ruleCriteria = RULE_CRITERIA_ALL;
    /**
     * XML text form of the rules; the persisted representation that getApprovalRule parses.
     */
    private String approvalRules;
    
    /**
     * Last object parsed or set; setApprovalRule can leave it out of step with approvalRules.
     */
    private ApprovalRule approvalRule;
    
    private Timestamp lastUpdatedTimestamp;

    public ApprovalPolicy() {
    }
    
    public ApprovalPolicy(String policyName) {
        this.policyName = policyName;
    }

    /**
     * Gets the id for the policy.
     *
     * @return the id for the policy.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Sets the id for the policy.
     *
     * @param id the new id for the policy.
     */
    public void setId(final Long id) {
        this.id = id;
    }
    
    /**
     * Parses the text as a long, so "42" gives 42; non-numeric or null text throws
     * NumberFormatException.
     */
    public void setId(final String id) {
        this.id = new Long(id);
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPolicyLevel() {
        return policyLevel;
    }

    public void setPolicyLevel(String policyLevel) {
        this.policyLevel = policyLevel;
    }

    public Long getScopeType() {
        return scopeType;
    }

    /**
     * -100 is the all-scopes marker and is stored as null. For example, -100 stores null while 2
     * is kept as ROLE_SCOPETYPE's value.
     */
    public void setScopeType(Long scopeType) {
        // -100 stands for all scopes
        if ( scopeType != null && scopeType.intValue() == -100 ) {
            this.scopeType = ApprovalPolicy.ALL_SCOPE;
        }
        else {
            this.scopeType = scopeType;
        }
    }

    /**
     * 
     * @return the approvalScope.
     * 
     * @deprecated Please use getApprovalScope().
     */
    @Deprecated
    public Long getScope() {
      // Reads approvalScope as a number: "17" gives 17, while a non-numeric value such as "abc",
      // or a null or empty scope, gives null.
      Long scope = null;
      if ( getApprovalScope() != null ) {
        try {
          scope = new Long(getApprovalScope());
        }
        catch ( NumberFormatException nfe ) {
          // do nothing
        }
      }
      return scope;
    }

    /**
     * Set the scope value.
     * 
     * @param scope
     * 
     * @deprecated Please use setApprovalScope().
     */
    @Deprecated
    public void setScope(Long scope) {
        // Both -100 and null clear the scope to null; any other value is stored as its decimal
        // text, e.g. 5 becomes "5".
        if ( scope != null && scope.intValue() == -100 ) {
            setApprovalScope(ApprovalPolicy.ALL_APPROVAL_SCOPE);
        }
        else {
          setApprovalScope(scope != null ? scope.toString() : ApprovalPolicy.ALL_APPROVAL_SCOPE);
        }
  }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getApprovalProcess() {
        return approvalProcess;
    }

    public void setApprovalProcess(String approvalProcess) {
        // Folds "" into null so an empty process and an unset one look the same.
        if ( approvalProcess != null && approvalProcess.equals("") ) {
            this.approvalProcess = null;
        }
        else {
            this.approvalProcess = approvalProcess;
        }
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority ;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getApprovalRules() {
        return approvalRules;
    }

    public void setApprovalRules(String approvalRules) {
        this.approvalRules = approvalRules;
    }
    
    /**
     * Parses the approval rules XML into an ApprovalRule.
     *
     * @return the parsed approval rule
     * @throws ApprovalPolicyServiceException
     */
    public ApprovalRule getApprovalRule() throws ApprovalPolicyServiceException {
        try {
            // approvalRules must be set first; a null string throws NullPointerException here. It
            // is read as UTF-8 to match the encoding setApprovalRule writes.
            ByteArrayInputStream inpStr = new ByteArrayInputStream(approvalRules.getBytes(UTF_8));
            Unmarshaller unmarshaller = getJAXBContext().createUnmarshaller();
            // no DTDs or external entities in the rules XML
            XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
            // The stored XML is parsed with DTD processing and external entity resolution both
            // off.
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            // The parsed result replaces the cached approvalRule, overwriting any object passed to
            // setApprovalRule.
            approvalRule = (ApprovalRule) unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(inpStr));
        }
        catch (JAXBException jaxex) {
            throw new ApprovalPolicyServiceException(jaxex);
        }
        catch (XMLStreamException xmlex) {
            // A stream error is wrapped in a JAXBException, so callers see the same cause type as
            // for unmarshalling failures.
            throw new ApprovalPolicyServiceException(new JAXBException(xmlex.getMessage(), xmlex));
        }
        catch (UnsupportedEncodingException e) {
            throw new ApprovalPolicyServiceException(e);
        }
        
        return approvalRule;
    }

    /**
     * Sets the approval rule and stores it as XML.
     *
     * @param approvalRule
     * @throws ApprovalPolicyServiceException
     */
    public void setApprovalRule(ApprovalRule approvalRule)  throws ApprovalPolicyServiceException {
      // The field is assigned before marshalling. If marshalling throws, approvalRule holds the
      // new object while approvalRules still holds the old XML.
      this.approvalRule = approvalRule;
      
      try {
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        Marshaller marshaller = getJAXBContext().createMarshaller();
        // UTF-8 is used for both the marshaller encoding and the byte-to-string conversion, so the
        // text round-trips through getApprovalRule unchanged.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, UTF_8);
        marshaller.marshal(approvalRule, outStr);
        
        this.approvalRules = outStr.toString(UTF_8);
    }
    catch (JAXBException jaxex) {
        throw new ApprovalPolicyServiceException(jaxex);
    }
    catch (UnsupportedEncodingException e) {
        throw new ApprovalPolicyServiceException(e);
    }
    }

    public String getRuleCriteria() {
        return ruleCriteria;
    }

    public void setRuleCriteria(String ruleCriteria) {
        this.ruleCriteria = ruleCriteria;
    }

    public Timestamp getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public void setLastUpdatedTimestamp(Timestamp lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setApprovalScope(final String scope) {
      approvalScope = scope;
    }

    public String getApprovalScope() {
      // An empty stored scope is reported as null, matching the all-scopes value; setApprovalScope
      // itself stores "" unchanged.
      return ((approvalScope != null) && (!"".equals(approvalScope))) ? approvalScope : null;
    }


}
