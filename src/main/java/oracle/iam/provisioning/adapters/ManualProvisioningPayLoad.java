/*
 * Holds the data for one manual provisioning task and turns it into XML in two ways. JAXB binds
 * the annotated getters, each as an element in one fixed namespace. toXML builds the document by
 * hand under an ns1 prefix bound to whatever compositeURL holds. Values come in through the
 * seventeen-argument constructor or through the setters, and both paths write the same private
 * fields that the getters, toXML and toString read. compositeURL is kept out of JAXB output and
 * serves only as the namespace in toXML, where escape processes every value written.
 */
package oracle.iam.provisioning.adapters;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class ManualProvisioningPayLoad implements Serializable {

    /*
     * Pay load elements
     */
    private String accountID;
    private String appInstanceName;
    private String resourceObjectName;
    private String itResourceName;
    private String beneficiaryLogin;
    private String beneficiaryFirstName;
    private String beneficiaryLastName;
    private String descriptiveField;
    private String provisioningOperation;
    private String url;
    /**
     * Never written as an element by toXML or by JAXB; toXML uses it only as the value of the ns1
     * namespace declaration.
     */
    private String compositeURL;
    
    /**
     * The request and entity fields below follow compositeURL in the constructor's argument list
     * and follow URL in toXML's output.
     */
    private String requestKey;
    private String requesterLogin;
    private String operationKey;
    private String entityKey;
    private String  entityType;
    private String  entityName;
    

    
    @XmlElement(name="EntityKey", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    @XmlElement(name="EntityType", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @XmlElement(name="EntityName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

 

    
    @XmlElement(name="OperationKey", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getOperationKey() {
        return operationKey;
    }

    public void setOperationKey(String operationKey) {
        this.operationKey = operationKey;
    }
    

    
    @XmlElement(name="RequesterLogin", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getRequesterLogin() {
        return requesterLogin;
    }

    public void setRequesterLogin(String requesterLogin) {
        this.requesterLogin = requesterLogin;
    }
    

    @XmlElement(name="RequestKey", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }
    

    /**
     * Keeps compositeURL out of JAXB binding even though it has a public getter and setter; toXML
     * uses it as the namespace rather than as a value.
     */
    @XmlTransient
    public String getCompositeURL() {
        return compositeURL;
    }

    public void setCompositeURL(String compositeURL) {
        this.compositeURL = compositeURL;
    }

    /**
     * JAXB needs a no-argument constructor to create the object when unmarshalling. All fields
     * start null here and are filled through the setters.
     */
    public ManualProvisioningPayLoad() {

    }

    /**
     * All arguments are Strings and are assigned by position. Swapping two of them, say
     * beneficiaryFirstName and beneficiaryLastName, still compiles but stores each in the other's
     * field. Null is accepted for any argument, and toXML later prints it as the text null.
     */
    public ManualProvisioningPayLoad(String accountID,
                                     String appInstanceName,
                                     String resourceObjectName,
                                     String itResourceName,
                                     String beneficiaryLogin,
                                     String beneficiaryFirstName,
                                     String beneficiaryLastName,
                                     String descriptiveField,
                                     String provisioningOperation,
                                     String url,
                                     String compositeURL,
                                     String requestKey,
                                     String requesterLogin,
                                     String operationKey,
                                     String entityKey,
                                     String  entityType,
                                     String  entityName)
    {
        this.accountID = accountID;
        this.appInstanceName = appInstanceName;
        this.resourceObjectName = resourceObjectName;
        this.itResourceName = itResourceName;
        this.beneficiaryLogin = beneficiaryLogin;
        this.beneficiaryFirstName = beneficiaryFirstName;
        this.beneficiaryLastName = beneficiaryLastName;
        this.descriptiveField = descriptiveField;
        this.provisioningOperation = provisioningOperation;
        this.url = url;
        this.compositeURL = compositeURL;
        this.requestKey = requestKey;
        this.requesterLogin = requesterLogin;
        this.operationKey = operationKey;
        this.entityKey = entityKey;
        this.entityType = entityType;
        this.entityName = entityName;
        
        
        
        
    }


    /**
     * Builds the document by string concatenation, so element order is the fixed order of the
     * appends below and the namespace is whatever compositeURL holds. Example: with compositeURL
     * set to the default URL and accountID "42", the output is the XML declaration, then the
     * ns1:process start tag declaring that namespace, then ns1:AccountID containing 42.
     */
    public String toXML()
    {

        StringBuffer buf = new StringBuffer();
        buf.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");


        // If compositeURL is null, escape returns the text null and the prefix is bound to that
        // literal rather than left undeclared.
        String completeURL = "\n<ns1:process xmlns:ns1=\""+escape(compositeURL)+"\">";
        buf.append(completeURL);
        // Each value passes through escape, so markup in a name or description stays as text. For
        // example, "A&B" is written as "A&amp;B".
        buf.append("\n<ns1:AccountID>" + escape(accountID) + "</ns1:AccountID>");
        buf.append("\n<ns1:AppInstanceName>" + escape(appInstanceName) + "</ns1:AppInstanceName>");
        buf.append("\n<ns1:ResourceObjectName>" + escape(resourceObjectName) + "</ns1:ResourceObjectName>");
        buf.append("\n<ns1:ITResourceName>" + escape(itResourceName) + "</ns1:ITResourceName>");
        buf.append("\n<ns1:BeneficiaryLogin>" + escape(beneficiaryLogin) + "</ns1:BeneficiaryLogin>");
        buf.append("\n<ns1:BeneficiaryFirstName>" + escape(beneficiaryFirstName) + "</ns1:BeneficiaryFirstName>");
        buf.append("\n<ns1:BeneficiaryLastName>" + escape(beneficiaryLastName) + "</ns1:BeneficiaryLastName>");
        buf.append("\n<ns1:DescriptiveField>" + escape(descriptiveField) + "</ns1:DescriptiveField>");
        buf.append("\n<ns1:ProvisioningOperation>" + escape(provisioningOperation) + "</ns1:ProvisioningOperation>");
        buf.append("\n<ns1:URL>" + escape(url) + "</ns1:URL>");
        buf.append("\n<ns1:RequestKey>" + escape(requestKey) + "</ns1:RequestKey>");
        buf.append("\n<ns1:RequesterLogin>" + escape(requesterLogin) + "</ns1:RequesterLogin>");
        buf.append("\n<ns1:OperationKey>" + escape(operationKey) + "</ns1:OperationKey>");
        buf.append("\n<ns1:EntityKey>" + escape(entityKey) + "</ns1:EntityKey>");
        buf.append("\n<ns1:EntityType>" + escape(entityType) + "</ns1:EntityType>");
        buf.append("\n<ns1:EntityName>" + escape(entityName) + "</ns1:EntityName>");
        // The closing tag must stay last so that the process element wraps all sixteen child
        // elements appended above.
        buf.append("\n</ns1:process>");
        return buf.toString();

    }

    // Escapes markup characters so a value is safe in XML text and attributes
    private static String escape(String value)
    {
        // A null value becomes the four-character text null, not an empty element. A missing field
        // and a field holding the string null therefore produce the same XML.
        if (value == null) {
            return "null";
        }
        // The ampersand has to be replaced first. If it came later, it would re-escape the
        // entities made by the other replacements: "<" would become "&lt;" and then "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Prints raw field values without escaping and leaves out compositeURL; string concatenation
     * shows null fields as null.
     */
    public String toString()
    {
        return "ManualProvisioningPayLoad [accountID=" + accountID +
            ", appInstanceName=" + appInstanceName + ", resourceObjectName=" +
            resourceObjectName + ", itResourceName=" + itResourceName +
            ", beneficiaryLogin=" + beneficiaryLogin +
            ", beneficiaryFirstName=" + beneficiaryFirstName +
            ", beneficiaryLastName=" + beneficiaryLastName +
            ", descriptiveField=" + descriptiveField +
            ", provisioningOperation=" + provisioningOperation +  ", requesterLogin=" + requesterLogin +  ", requestKey=" + requestKey +", operationKey=" + operationKey+", entityKey=" + entityKey+", entityType=" + entityType+", entityName=" + entityName +
            "url =" + url
            + "]";
    }
    
    
    
    /**
     * JAXB names this element URL, the same element name toXML writes for the field.
     */
    @XmlElement(name="URL", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    @XmlElement(name="AccountID", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    @XmlElement(name="AppInstanceName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getAppInstanceName() {
        return appInstanceName;
    }

    public void setAppInstanceName(String appInstanceName) {
        this.appInstanceName = appInstanceName;
    }

    @XmlElement(name="ResourceObjectName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getResourceObjectName() {
        return resourceObjectName;
    }

    public void setResourceObjectName(String resourceObjectName) {
        this.resourceObjectName = resourceObjectName;
    }

    @XmlElement(name="ITResourceName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getItResourceName() {
        return itResourceName;
    }

    public void setItResourceName(String itResourceName) {
        this.itResourceName = itResourceName;
    }

    @XmlElement(name="BeneficiaryLogin", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getBeneficiaryLogin() {
        return beneficiaryLogin;
    }

    public void setBeneficiaryLogin(String beneficiaryLogin) {
        this.beneficiaryLogin = beneficiaryLogin;
    }

    @XmlElement(name="BeneficiaryFirstName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getBeneficiaryFirstName() {
        return beneficiaryFirstName;
    }

    public void setBeneficiaryFirstName(String beneficiaryFirstName) {
        this.beneficiaryFirstName = beneficiaryFirstName;
    }
    
    @XmlElement(name="BeneficiaryLastName", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getBeneficiaryLastName() {
        return beneficiaryLastName;
    }

    public void setBeneficiaryLastName(String beneficiaryLastName) {
        this.beneficiaryLastName = beneficiaryLastName;
    }

    @XmlElement(name="DescriptiveField", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getDescriptiveField() {
        return descriptiveField;
    }

    public void setDescriptiveField(String descriptiveField) {
        this.descriptiveField = descriptiveField;
    }

    @XmlElement(name="ProvisioningOperation", namespace = "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess")
    public String getProvisioningOperation() {
        return provisioningOperation;
    }

    public void setProvisioningOperation(String provisioningOperation) {
        this.provisioningOperation = provisioningOperation;
    }

    public static final String DEFAULT_COMPOSITE_URL =
        "http://xmlns.oracle.com/DefaultProvisioningComposite/DisconnectedProvisioning/ManualProvisioningProcess"; //$NON-NLS-1$



}
