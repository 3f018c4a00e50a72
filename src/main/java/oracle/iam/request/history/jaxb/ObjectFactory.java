package oracle.iam.request.history.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** 
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the oracle.iam.request.history.jaxb package. 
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
	 * Qualified name of the root element request-history; it must match the namespace and name in
	 * the XmlElementDecl below.
	 */
	private final static QName _RequestHistory_QNAME = new QName("http://www.example.org", "request-history");

	/** 
	 * Create a new ObjectFactory that can be used to create 
	 * new instances of schema derived classes for package: oracle.iam.request.history.jaxb
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Attribute }
	 * 
	 */
	public Attribute createAttribute() {
		// Each create method returns a new, empty instance; JAXB uses this registry to build the
		// classes while unmarshalling.
		return new Attribute();
	}

	/**
	 * Create an instance of {@link TaskStatusChange }
	 * 
	 */
	public TaskStatusChange createTaskStatusChange() {
		return new TaskStatusChange();
	}

	/**
	 * Create an instance of {@link EntityModified }
	 * 
	 */
	public EntityModified createEntityModified() {
		return new EntityModified();
	}

	/**
	 * Create an instance of {@link ModifiedRecord }
	 * 
	 */
	public ModifiedRecord createModifiedRecord() {
		return new ModifiedRecord();
	}

	/**
	 * Create an instance of {@link EntityChange }
	 * 
	 */
	public EntityChange createEntityChange() {
		return new EntityChange();
	}

	/**
	 * Create an instance of {@link StatusChange }
	 * 
	 */
	public StatusChange createStatusChange() {
		return new StatusChange();
	}

	/**
	 * Create an instance of {@link BeneficiaryChange }
	 * 
	 */
	public BeneficiaryChange createBeneficiaryChange() {
		return new BeneficiaryChange();
	}

	/**
	 * Create an instance of {@link RequestHistoryType }
	 * 
	 */
	public RequestHistoryType createRequestHistoryType() {
		return new RequestHistoryType();
	}

	/**
	 * Create an instance of {@link ChildEntity }
	 * 
	 */
	public ChildEntity createChildEntity() {
		return new ChildEntity();
	}

	/**
	 * Create an instance of {@link AssignmentChange }
	 * 
	 */
	public AssignmentChange createAssignmentChange() {
		return new AssignmentChange();
	}

	/**
	 * Create an instance of {@link ChildRecord }
	 * 
	 */
	public ChildRecord createChildRecord() {
		return new ChildRecord();
	}

	/**
	 * Create an instance of {@link ApprovalChange }
	 * 
	 */
	public ApprovalChange createApprovalChange() {
		return new ApprovalChange();
	}

	/**
	 * Create an instance of {@link DeletedRecord }
	 * 
	 */
	public DeletedRecord createDeletedRecord() {
		return new DeletedRecord();
	}

	/**
	 * Create an instance of {@link Task }
	 * 
	 */
	public Task createTask() {
		return new Task();
	}

	/**
	 * Create an instance of {@link NewRecord }
	 * 
	 */
	public NewRecord createNewRecord() {
		return new NewRecord();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RequestHistoryType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.example.org", name = "request-history")
	public JAXBElement<RequestHistoryType> createRequestHistory(RequestHistoryType value) {
		// The root element wrapper has no scope, so it applies as a global element; the value is
		// not copied or checked.
		return new JAXBElement<RequestHistoryType>(_RequestHistory_QNAME, RequestHistoryType.class, null, value);
	}

}
