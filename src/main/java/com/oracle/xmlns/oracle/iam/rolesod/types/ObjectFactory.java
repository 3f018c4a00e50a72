package com.oracle.xmlns.oracle.iam.rolesod.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{

    private static final QName _InvokeOAACGResponse_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/rolesod/types", "invokeOAACGResponse");

    private static final QName _CallOAACGWithOIMApprovalDecision_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/rolesod/types", "callOAACGWithOIMApprovalDecision");

    private static final QName _InvokeOAACG_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/rolesod/types", "invokeOAACG");

    private static final QName _CallBackOIMWithSODApprovalDecision_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/rolesod/types", "callBackOIMWithSODApprovalDecision");

    private static final QName _FailureCallBack_QNAME = new QName("http://xmlns.oracle.com/oracle/iam/rolesod/types", "failureCallBack");
    
    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.oracle.xmlns.oracle.iam.rolesod.types
     *
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link FailureCallBack }
     * 
     */
    public FailureCallBack createFailureCallBack()
    {
        // The no-argument creators return empty beans with no fields set. Callers fill them before
        // marshalling.
        return new FailureCallBack();
    }

    /**
     * Create an instance of
     * {@link CallBackOIMWithSODApprovalDecision }
     * 
     */
    public CallBackOIMWithSODApprovalDecision createCallBackOIMWithSODApprovalDecision()
    {
        return new CallBackOIMWithSODApprovalDecision();
    }

    /**
     * Create an instance of {@link InvokeOAACG }
     * 
     */
    public InvokeOAACG createInvokeOAACG()
    {
        return new InvokeOAACG();
    }

    /**
     * Create an instance of
     * {@link CallOAACGWithOIMApprovalDecision }
     * 
     */
    public CallOAACGWithOIMApprovalDecision createCallOAACGWithOIMApprovalDecision()
    {
        return new CallOAACGWithOIMApprovalDecision();
    }

    /**
     * Create an instance of {@link InvokeOAACGResponse }
     * 
     */
    public InvokeOAACGResponse createInvokeOAACGResponse()
    {
        return new InvokeOAACGResponse();
    }

    /**
     * Create an instance of {@link Pair }
     * 
     */
    public Pair createPair()
    {
        return new Pair();
    }

    /**
     * Create an instance of {@link AuthIssues }
     * 
     */
    public AuthIssues createAuthIssues()
    {
        return new AuthIssues();
    }

    /**
     * Create an instance of {@link UserRolePair }
     * 
     */
    public UserRolePair createUserRolePair()
    {
        return new UserRolePair();
    }

    /**
     * Create an instance of {@link ExistingRoles }
     * 
     */
    public ExistingRoles createExistingRoles()
    {
        return new ExistingRoles();
    }

    /**
     * Create an instance of {@link OaacgResponse }
     * 
     */
    public OaacgResponse createOaacgResponse()
    {
        return new OaacgResponse();
    }

    /**
     * Create an instance of {@link Dimensions }
     * 
     */
    public Dimensions createDimensions()
    {
        return new Dimensions();
    }

    /**
     * Create an instance of {@link AuthIssue }
     * 
     */
    public AuthIssue createAuthIssue()
    {
        return new AuthIssue();
    }

    /**
     * Create an instance of {@link RequestedRoles }
     * 
     */
    public RequestedRoles createRequestedRoles()
    {
        return new RequestedRoles();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvokeOAACGResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", name = "invokeOAACGResponse")
    public JAXBElement<InvokeOAACGResponse> createInvokeOAACGResponse(InvokeOAACGResponse value)
    {
        // A null scope makes JAXBElement use GlobalScope, which fits these top-level element
        // declarations. A null value is allowed and yields an element whose isNil() is true.
        return new JAXBElement<InvokeOAACGResponse>(_InvokeOAACGResponse_QNAME, InvokeOAACGResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CallOAACGWithOIMApprovalDecision }{@code >}}
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", name = "callOAACGWithOIMApprovalDecision")
    public JAXBElement<CallOAACGWithOIMApprovalDecision> createCallOAACGWithOIMApprovalDecision(CallOAACGWithOIMApprovalDecision value)
    {
        return new JAXBElement<CallOAACGWithOIMApprovalDecision>(_CallOAACGWithOIMApprovalDecision_QNAME, CallOAACGWithOIMApprovalDecision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link InvokeOAACG }{@code >}}
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", name = "invokeOAACG")
    public JAXBElement<InvokeOAACG> createInvokeOAACG(InvokeOAACG value)
    {
        return new JAXBElement<InvokeOAACG>(_InvokeOAACG_QNAME, InvokeOAACG.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CallBackOIMWithSODApprovalDecision }{@code >}}
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", name = "callBackOIMWithSODApprovalDecision")
    public JAXBElement<CallBackOIMWithSODApprovalDecision> createCallBackOIMWithSODApprovalDecision(CallBackOIMWithSODApprovalDecision value)
    {
        return new JAXBElement<CallBackOIMWithSODApprovalDecision>(_CallBackOIMWithSODApprovalDecision_QNAME, CallBackOIMWithSODApprovalDecision.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FailureCallBack }{@code >}}
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types", name = "failureCallBack")
    public JAXBElement<FailureCallBack> createFailureCallBack(FailureCallBack value)
    {
        return new JAXBElement<FailureCallBack>(_FailureCallBack_QNAME, FailureCallBack.class, null, value);
    }

}
