package oracle.iam.request.payload;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * BeneficiaryDetails and RequesterDetails both carry UserDetails, so only the QName tells the
	 * two roles apart when marshalling.
	 */
	private final static QName _BeneficiaryDetails_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails",
			"BeneficiaryDetails");
	private final static QName _RequesterDetails_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails",
			"RequesterDetails");
	private final static QName _RequestModel_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails", "RequestModel");
	private final static QName _ObjectDetails_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails", "ObjectDetails");
	/**
	 * The local name is lower-case "url", unlike the other element names; it must match the schema
	 * exactly or the element is not recognised.
	 */
	private final static QName _Url_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails", "url");
	private final static QName _RequestTarget_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails", "RequestTarget");
	private final static QName _RequestID_QNAME = new QName(
			"http://xmlns.oracle.com/request/RequestDetails", "RequestID");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * http://xmlns.oracle.com/request/RequestDetails
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ProcessResponse }
	 * 
	 */
	public ProcessResponse createProcessResponse() {
		return new ProcessResponse();
	}

	/**
	 * Create an instance of {@link OtherDetails }
	 * 
	 */
	public OtherDetails createOtherDetails() {
		return new OtherDetails();
	}

	/**
	 * Create an instance of {@link UserDetails }
	 * 
	 */
	public UserDetails createUserDetails() {
		return new UserDetails();
	}

	/**
	 * Create an instance of {@link ObjectDetails }
	 * 
	 */
	public ObjectDetails createObjectDetails() {
		// Shares its name with the element factory createObjectDetails(ObjectDetails); the two
		// differ only by parameter, so either may be renamed only together with its callers.
		return new ObjectDetails();
	}

	/**
	 * Create an instance of {@link Process }
	 * 
	 */
	public Process createProcess() {
		return new Process();
	}

	/**
	 * Create an instance of {@link Detailtype }
	 * 
	 */
	public Detailtype createDetailtype() {
		return new Detailtype();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link UserDetails }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "BeneficiaryDetails")
	public JAXBElement<UserDetails> createBeneficiaryDetails(
			UserDetails value) {
		// A null scope marks a global element; the value may be null, giving an element with no
		// content.
		return new JAXBElement<UserDetails>(_BeneficiaryDetails_QNAME,
				UserDetails.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link UserDetails }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "RequesterDetails")
	public JAXBElement<UserDetails> createRequesterDetails(
			UserDetails value) {
		return new JAXBElement<UserDetails>(_RequesterDetails_QNAME,
				UserDetails.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "RequestModel")
	public JAXBElement<String> createRequestModel(String value) {
		// String-valued elements are carried as JAXBElement so the element name survives, since a
		// bare String holds no name.
		return new JAXBElement<String>(_RequestModel_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ObjectDetails }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "ObjectDetails")
	public JAXBElement<ObjectDetails> createObjectDetails(
			ObjectDetails value) {
		return new JAXBElement<ObjectDetails>(_ObjectDetails_QNAME,
				ObjectDetails.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "url")
	public JAXBElement<String> createUrl(String value) {
		return new JAXBElement<String>(_Url_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "RequestTarget")
	public JAXBElement<String> createRequestTarget(String value) {
		return new JAXBElement<String>(_RequestTarget_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://xmlns.oracle.com/request/RequestDetails", name = "RequestID")
	public JAXBElement<String> createRequestID(String value) {
		return new JAXBElement<String>(_RequestID_QNAME, String.class, null,
				value);
	}

}
