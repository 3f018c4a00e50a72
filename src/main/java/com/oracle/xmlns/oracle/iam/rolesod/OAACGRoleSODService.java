/*
 * Declares the JAX-WS port interface of OAACGRoleSODService, which has one request-response
 * operation and three one-way operations. invokeOAACG sends a request id and returns an
 * OaacgResponse. failureCallBack, callBackOIMWithSODApprovalDecision and
 * callOAACGWithOIMApprovalDecision only send and wait for no reply. Each operation's parameters
 * travel inside a wrapper element named by @RequestWrapper, and JAXB binds them through that
 * wrapper's generated class in the types package.
 */
package com.oracle.xmlns.oracle.iam.rolesod;

import com.oracle.xmlns.oracle.iam.rolesod.types.OaacgResponse;
import com.oracle.xmlns.oracle.iam.rolesod.types.ObjectFactory;

import java.util.List;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod", name = "OAACGRoleSODService",wsdlLocation="META-INF/schema/RoleSODService.wsdl")
@XmlSeeAlso({ObjectFactory.class})
public interface OAACGRoleSODService {

    /**
     *
     * @param requestId
     * @return
     *     returns com.oracle.xmlns.oracle.iam.rolesod.types.OaacgResponse
     */
    @WebMethod
    @WebResult(name = "oaacgResponse", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    @RequestWrapper(localName = "invokeOAACG", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", className = "com.oracle.xmlns.oracle.iam.rolesod.types.InvokeOAACG")
    @Action(input = "http://xmlns.oracle.com/oracle/iam/rolesod/OAACGRoleSODService/invokeOAACGRequest", output = "http://xmlns.oracle.com/oracle/iam/rolesod/OAACGRoleSODService/invokeOAACGResponse")
    @ResponseWrapper(localName = "invokeOAACGResponse", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", className = "com.oracle.xmlns.oracle.iam.rolesod.types.InvokeOAACGResponse")
    public OaacgResponse invokeOAACG(
        @WebParam(name = "requestId", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String requestId);

    /**
     *
     * @param requestId
     * @param failureReason
     */
    @WebMethod
    @RequestWrapper(localName = "failureCallBack", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", className = "com.oracle.xmlns.oracle.iam.rolesod.types.FailureCallBack")
    @Oneway
    @Action(input = "http://xmlns.oracle.com/oracle/iam/rolesod/OAACGRoleSODService/failureCallBack")
    public void failureCallBack(
        @WebParam(name = "requestId", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String requestId,
        @WebParam(name = "failureReason", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String failureReason);

    /**
     *
     * @param requestId
     * @param approvalDecision
     * @param approverComment
     */
    @WebMethod
    @RequestWrapper(localName = "callBackOIMWithSODApprovalDecision", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", className = "com.oracle.xmlns.oracle.iam.rolesod.types.CallBackOIMWithSODApprovalDecision")
    @Oneway
    @Action(input = "http://xmlns.oracle.com/oracle/iam/rolesod/OAACGRoleSODService/callBackOIMWithSODApprovalDecision")
    public void callBackOIMWithSODApprovalDecision(
        @WebParam(name = "requestId", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String requestId,
        @WebParam(name = "approvalDecision", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String approvalDecision,
        @WebParam(name = "approverComment", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String approverComment);

    /**
     *
     * @param issueIDs
     * @param approvalDecision
     * @param approverComment
     */
    @WebMethod
    @RequestWrapper(localName = "callOAACGWithOIMApprovalDecision", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", className = "com.oracle.xmlns.oracle.iam.rolesod.types.CallOAACGWithOIMApprovalDecision")
    @Oneway
    @Action(input = "http://xmlns.oracle.com/oracle/iam/rolesod/OAACGRoleSODService/callOAACGWithOIMApprovalDecision")
    public void callOAACGWithOIMApprovalDecision(
        @WebParam(name = "issueIDs", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        List<String> issueIDs,
        @WebParam(name = "approvalDecision", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String approvalDecision,
        @WebParam(name = "approverComment", targetNamespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
        String approverComment);

}
