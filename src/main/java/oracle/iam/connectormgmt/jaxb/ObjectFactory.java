package oracle.iam.connectormgmt.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the oracle.iam.connectormgmt.jaxb package. <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element name below uses the empty namespace, so unmarshalled XML must hold these
     * elements unqualified; a namespaced document will not match these declarations.
     */
    private final static QName _ConnectorVersion_QNAME = new QName("", "connector-version");
    private final static QName _ConnectorName_QNAME = new QName("", "connector-name");
    private final static QName _Filecopy_QNAME = new QName("", "filecopy");
    private final static QName _DependencyConnector_QNAME = new QName("", "dependency-connector");
    private final static QName _Destination_QNAME = new QName("", "destination");
    private final static QName _Title_QNAME = new QName("", "title");
    private final static QName _DependencyConnectorName_QNAME = new QName("", "dependency-connector-name");
    private final static QName _Source_QNAME = new QName("", "source");
    private final static QName _DependencyConnectorVersion_QNAME = new QName("", "dependency-connector-version");
    private final static QName _File_QNAME = new QName("", "file");
    private final static QName _PreInstall_QNAME = new QName("", "pre-Install");
    private final static QName _Connector_QNAME = new QName("", "connector");
    private final static QName _Configuration_QNAME = new QName("", "configuration");
    private final static QName _Step_QNAME = new QName("", "step");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: oracle.iam.connectormgmt.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TSource }
     * 
     */
    public TSource createTSource() {
        // Each createT* method returns a new, empty instance each time it is called; no instances
        // are cached or shared.
        return new TSource();
    }

    /**
     * Create an instance of {@link TTitle }
     * 
     */
    public TTitle createTTitle() {
        return new TTitle();
    }

    /**
     * Create an instance of {@link TDestination }
     * 
     */
    public TDestination createTDestination() {
        return new TDestination();
    }

    /**
     * Create an instance of {@link TDependencyConnector }
     * 
     */
    public TDependencyConnector createTDependencyConnector() {
        return new TDependencyConnector();
    }

    /**
     * Create an instance of {@link TConfiguration }
     * 
     */
    public TConfiguration createTConfiguration() {
        return new TConfiguration();
    }

    /**
     * Create an instance of {@link TConnector }
     * 
     */
    public TConnector createTConnector() {
        return new TConnector();
    }

    /**
     * Create an instance of {@link TPreInstall }
     * 
     */
    public TPreInstall createTPreInstall() {
        return new TPreInstall();
    }

    /**
     * Create an instance of {@link TFilecopy }
     * 
     */
    public TFilecopy createTFilecopy() {
        return new TFilecopy();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "connector-version")
    public JAXBElement<String> createConnectorVersion(String value) {
        // The null scope means these are global element declarations, not scoped to any enclosing
        // type.
        return new JAXBElement<String>(_ConnectorVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "connector-name")
    public JAXBElement<String> createConnectorName(String value) {
        // Elements with simple content are wrapped as JAXBElement<String>; the element name lives
        // only in the QName, not in the value.
        return new JAXBElement<String>(_ConnectorName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TFilecopy }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "filecopy")
    public JAXBElement<TFilecopy> createFilecopy(TFilecopy value) {
        // Complex elements wrap the matching T* type, so marshalling a bare TFilecopy does not by
        // itself carry the "filecopy" element name.
        return new JAXBElement<TFilecopy>(_Filecopy_QNAME, TFilecopy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }
     * {@code <}{@link TDependencyConnector }{@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "dependency-connector")
    public JAXBElement<TDependencyConnector> createDependencyConnector(TDependencyConnector value) {
        // The dependency-connector element wraps a TDependencyConnector object; its name and
        // version are declared separately as the string elements below.
        return new JAXBElement<TDependencyConnector>(_DependencyConnector_QNAME, TDependencyConnector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TDestination }{@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "destination")
    public JAXBElement<TDestination> createDestination(TDestination value) {
        return new JAXBElement<TDestination>(_Destination_QNAME, TDestination.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TTitle }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "title")
    public JAXBElement<TTitle> createTitle(TTitle value) {
        return new JAXBElement<TTitle>(_Title_QNAME, TTitle.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "dependency-connector-name")
    public JAXBElement<String> createDependencyConnectorName(String value) {
        return new JAXBElement<String>(_DependencyConnectorName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TSource }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "source")
    public JAXBElement<TSource> createSource(TSource value) {
        return new JAXBElement<TSource>(_Source_QNAME, TSource.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "dependency-connector-version")
    public JAXBElement<String> createDependencyConnectorVersion(String value) {
        return new JAXBElement<String>(_DependencyConnectorVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "file")
    public JAXBElement<String> createFile(String value) {
        // "file" is plain text content, unlike "filecopy", which maps to the complex TFilecopy
        // type.
        return new JAXBElement<String>(_File_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TPreInstall }{@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "pre-Install")
    public JAXBElement<TPreInstall> createPreInstall(TPreInstall value) {
        // Wraps a TPreInstall value under the "pre-Install" name; the value is passed through as
        // given, and this factory does no null check on it.
        return new JAXBElement<TPreInstall>(_PreInstall_QNAME, TPreInstall.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TConnector }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "connector")
    public JAXBElement<TConnector> createConnector(TConnector value) {
        // "connector" is the top-level element type; JAXB finds this method through the
        // @XmlRegistry scan to unmarshal the root element.
        return new JAXBElement<TConnector>(_Connector_QNAME, TConnector.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TConfiguration }{@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "configuration")
    public JAXBElement<TConfiguration> createConfiguration(TConfiguration value) {
        return new JAXBElement<TConfiguration>(_Configuration_QNAME, TConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}
     * 
     */
	@XmlElementDecl(namespace = "", name = "step")
    public JAXBElement<String> createStep(String value) {
        // A step is plain string content; the factory does not check it for order or emptiness.
        return new JAXBElement<String>(_Step_QNAME, String.class, null, value);
    }

}
