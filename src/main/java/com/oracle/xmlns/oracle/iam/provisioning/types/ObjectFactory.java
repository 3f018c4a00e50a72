/*
 * Registers with JAXB the six string-valued global elements of the provisioning types namespace,
 * so the bare-style service parts can be marshalled and unmarshalled. Each create method wraps a
 * plain String in a JAXBElement under one fixed QName. That QName supplies the element name, which
 * a bare String cannot carry.
 */
package com.oracle.xmlns.oracle.iam.provisioning.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _OperationKey_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "operationKey");
    private final static QName _AccountID_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "accountID");
    private final static QName _Result_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "result");
    private final static QName _RequestKey_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "requestKey");
    private final static QName _OperationName_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "operationName");
    private final static QName _OperationResponse_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/provisioning/types", "operationResponse");

  
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "operationKey")
    public JAXBElement<String> createOperationKey(String value) {
        // The null scope marks a global element rather than one local to an enclosing type. For
        // example, createOperationKey("42") yields an element named operationKey in the types
        // namespace with content 42.
        return new JAXBElement<String>(_OperationKey_QNAME, String.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "accountID")
    public JAXBElement<String> createAccountID(String value) {
        return new JAXBElement<String>(_AccountID_QNAME, String.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "result")
    public JAXBElement<String> createResult(String value) {
        // result is the only one of the six that the service uses as a return value; the other
        // five are request parts.
        return new JAXBElement<String>(_Result_QNAME, String.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "requestKey")
    public JAXBElement<String> createRequestKey(String value) {
        return new JAXBElement<String>(_RequestKey_QNAME, String.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "operationName")
    public JAXBElement<String> createOperationName(String value) {
        return new JAXBElement<String>(_OperationName_QNAME, String.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "operationResponse")
    public JAXBElement<String> createOperationResponse(String value) {
        return new JAXBElement<String>(_OperationResponse_QNAME, String.class, null, value);
    }

}
