package oracle.iam.request.model.vo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** 
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the oracle.iam.request.model.vo package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Qualified name of the root element request-model; it must match the namespace and name in
	 * the XmlElementDecl below.
	 */
	private final static QName _RequestModel_QNAME = new QName("http://www.oracle.com/schema/oim/request", "request-model");

	/** 
	 * Create a new ObjectFactory that can be used to create 
	 * new instances of schema derived classes for package: oracle.iam.request.model.vo
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PostSubmission }
	 * 
	 */
	public PostSubmission createPostSubmission() {
		// Each create method returns a new, empty instance that JAXB uses while reading request
		// model XML.
		return new PostSubmission();
	}

	/**
	 * Create an instance of {@link Parameter }
	 * 
	 */
	public Parameter createParameter() {
		return new Parameter();
	}

	/**
	 * Create an instance of {@link RequestModel }
	 * 
	 */
	public RequestModel createRequestModel() {
		return new RequestModel();
	}

	/**
	 * Create an instance of {@link Execution }
	 * 
	 */
	public Execution createExecution() {
		return new Execution();
	}

	/**
	 * Create an instance of {@link Submission }
	 * 
	 */
	public Submission createSubmission() {
		return new Submission();
	}

	/**
	 * Create an instance of {@link DataActionHandler }
	 * 
	 */
	public DataActionHandler createDataActionHandler() {
		return new DataActionHandler();
	}

	/**
	 * Create an instance of {@link Orchestration }
	 * 
	 */
	public Orchestration createOrchestration() {
		return new Orchestration();
	}

	/**
	 * Create an instance of {@link Java }
	 * 
	 */
	public Java createJava() {
		return new Java();
	}

	/**
	 * Create an instance of {@link Approval }
	 * 
	 */
	public Approval createApproval() {
		return new Approval();
	}

	/**
	 * Create an instance of {@link ExecutionUnit }
	 * 
	 */
	public ExecutionUnit createExecutionUnit() {
		return new ExecutionUnit();
	}

	/**
	 * Create an instance of {@link Kernel }
	 * 
	 */
	public Kernel createKernel() {
		return new Kernel();
	}

	/**
	 * Create an instance of {@link MethodologyParam }
	 * 
	 */
	public MethodologyParam createMethodologyParam() {
		return new MethodologyParam();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RequestModel }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/request", name = "request-model")
	public JAXBElement<RequestModel> createRequestModel(RequestModel value) {
		// Wraps a RequestModel as a global request-model element so it can be marshalled as the
		// document root.
		return new JAXBElement<RequestModel>(_RequestModel_QNAME, RequestModel.class, null, value);
	}

}
