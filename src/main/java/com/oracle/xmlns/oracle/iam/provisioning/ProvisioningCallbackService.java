/*
 * Declares a JAX-WS service endpoint with one SOAP operation, manualProvisioning, whose WSDL is
 * read from WEB-INF/wsdl. ObjectFactory is listed so that JAXB can bind the elements of the types
 * namespace used by the operation's parts.
 */
package com.oracle.xmlns.oracle.iam.provisioning;

import com.oracle.xmlns.oracle.iam.provisioning.types.ObjectFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

@WebService(targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning", name = "ProvisioningCallbackService", wsdlLocation="WEB-INF/wsdl/ProvisioningCallbackService.wsdl")
@XmlSeeAlso({ObjectFactory.class })
public interface ProvisioningCallbackService {

    // With BARE parameter style, each argument is its own top-level message part (parameters1 to
    // parameters5) rather than a child of a wrapper element. The String return travels as the
    // result element, and ObjectFactory declares a matching global element for each of these six
    // names. The SOAP action manualProvisioning selects this operation.
    @WebResult(targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types", name = "result", partName = "parameters")
    @Action(input = "manualProvisioning", output = "http://xmlns.oracle.com/oracle/iam/provisioning/ProvisioningCallbackService/manualProvisioningResponse")
    @WebMethod(action = "manualProvisioning")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public String manualProvisioning(
        @WebParam(partName = "parameters1", name = "accountID", targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types")
        String accountID,
        @WebParam(partName = "parameters2", name = "operationName", targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types")
        String operationName,
        @WebParam(partName = "parameters3", name = "operationResponse", targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types")
        String operationResponse,
        @WebParam(partName = "parameters4", name = "requestKey", targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types")
        String requestKey,
        @WebParam(partName = "parameters5", name = "operationKey", targetNamespace = "http://xmlns.oracle.com/oracle/iam/provisioning/types")
        String operationKey
    );
}
