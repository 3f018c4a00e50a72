/*
 * Builds the objects and named XML elements that JAXB uses to read and write configuration
 * documents in one shared namespace. The no-argument create methods return empty instances of each
 * complex type. Each one-argument method, tagged with @XmlElementDecl, wraps a value in a
 * JAXBElement with a fixed QName, which tells the marshaller which element tag to write. The QName
 * constants are built once when the class loads and are shared by every call. The class holds no
 * other state, so any instance behaves like any other.
 */
package oracle.iam.sod.sil.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _LoggingEnabled_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "LoggingEnabled");
    private static final QName _SymmetricProvider_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SymmetricProvider");
    private static final QName _SecurityEnabled_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SecurityEnabled");
    private static final QName _DataAccessImpl_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "DataAccessImpl");
    /**
     * Unlike every other local name here, this one starts with a lower-case letter, so the tag is
     * name rather than Name. XML names are case-sensitive, so a Name element would not match this
     * declaration.
     */
    private static final QName _Name_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "name");
    private static final QName _Infrastructure_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Infrastructure");
    private static final QName _CachingEnabled_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "CachingEnabled");
    private static final QName _SodId_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SodId");
    private static final QName _XMLSchemaValidation_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "XMLSchemaValidation");
    private static final QName _Topology_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Topology");
    private static final QName _DBSecretKey_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "DBSecretKey");
    private static final QName _LoggingImpl_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "LoggingImpl");
    private static final QName _Topologies_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Topologies");
    private static final QName _Type_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Type");
    private static final QName _Password_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Password");
    private static final QName _Provider_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Provider");
    private static final QName _BlockMode_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "BlockMode");
    private static final QName _XLSymmetricProvider_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "XLSymmetricProvider");
    private static final QName _DOMBuilderFactoryImpl_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "DOMBuilderFactoryImpl");
    private static final QName _KeyStore_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "KeyStore");
    private static final QName _Alias_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Alias");
    private static final QName _SDSId_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SDSId");
    private static final QName _CachingImpl_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "CachingImpl");
    private static final QName _Security_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Security");
    private static final QName _Keys_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Keys");
    private static final QName _Location_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "Location");
    private static final QName _SIL_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SIL");
    private static final QName _ExecutionContext_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "ExecutionContext");
    private static final QName _SecurityImpl_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "SecurityImpl");
    private static final QName _IdmId_QNAME = new QName("http://xmlns.oracle.com/oim/sil/config", "IdmId");

    /**
     * The class keeps no per-instance state, so the empty constructor has nothing to set up.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a fresh, unpopulated Topologies on every call, and callers fill in its contents
     * before marshalling. The other no-argument factories, down to createXLSymmetricProvider,
     * follow the same pattern.
     */
    public Topologies createTopologies() {
        return new Topologies();
    }

    public Infrastructure createInfrastructure() {
        return new Infrastructure();
    }

    /**
     * This method shares its name with createTopology(Topology) below, and Java chooses between
     * them by argument count. The no-argument form makes the object, and the one-argument form
     * gives it an element name.
     */
    public Topology createTopology() {
        return new Topology();
    }

    public Password createPassword() {
        return new Password();
    }

    public Keys createKeys() {
        return new Keys();
    }

    public DBSecretKey createDBSecretKey() {
        return new DBSecretKey();
    }

    public KeyStore createKeyStore() {
        return new KeyStore();
    }

    public XMLSchemaValidation createXMLSchemaValidation() {
        return new XMLSchemaValidation();
    }

    public SIL createSIL() {
        return new SIL();
    }

    public Security createSecurity() {
        return new Security();
    }

    public XLSymmetricProvider createXLSymmetricProvider() {
        return new XLSymmetricProvider();
    }

    /**
     * Each String-typed declaration like this one gives its element plain text content. A flag
     * such as LoggingEnabled therefore reaches the caller as text, for example "true", and any
     * conversion to a boolean is left to the code that reads it.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "LoggingEnabled")
    public JAXBElement<String> createLoggingEnabled(String value) {
        // The third argument is the scope. Passing null makes this a global, top-level declaration
        // rather than one local to a single enclosing class. If value is null, the resulting
        // JAXBElement reports isNil() as true.
        return new JAXBElement<String>(_LoggingEnabled_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SymmetricProvider")
    public JAXBElement<String> createSymmetricProvider(String value) {
        return new JAXBElement<String>(_SymmetricProvider_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SecurityEnabled")
    public JAXBElement<String> createSecurityEnabled(String value) {
        return new JAXBElement<String>(_SecurityEnabled_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "DataAccessImpl")
    public JAXBElement<String> createDataAccessImpl(String value) {
        return new JAXBElement<String>(_DataAccessImpl_QNAME, String.class, null, value);
    }

    /**
     * Marshalling the result of createName("x") writes an element with the local name name, in the
     * config namespace, whose text content is x.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * For complex types the declared type is the class itself, so the marshaller writes the
     * Infrastructure object's fields as child content under an Infrastructure tag.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Infrastructure")
    public JAXBElement<Infrastructure> createInfrastructure(Infrastructure value) {
        return new JAXBElement<Infrastructure>(_Infrastructure_QNAME, Infrastructure.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "CachingEnabled")
    public JAXBElement<String> createCachingEnabled(String value) {
        return new JAXBElement<String>(_CachingEnabled_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SodId")
    public JAXBElement<String> createSodId(String value) {
        return new JAXBElement<String>(_SodId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "XMLSchemaValidation")
    public JAXBElement<XMLSchemaValidation> createXMLSchemaValidation(XMLSchemaValidation value) {
        return new JAXBElement<XMLSchemaValidation>(_XMLSchemaValidation_QNAME, XMLSchemaValidation.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Topology")
    public JAXBElement<Topology> createTopology(Topology value) {
        return new JAXBElement<Topology>(_Topology_QNAME, Topology.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "DBSecretKey")
    public JAXBElement<DBSecretKey> createDBSecretKey(DBSecretKey value) {
        return new JAXBElement<DBSecretKey>(_DBSecretKey_QNAME, DBSecretKey.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "LoggingImpl")
    public JAXBElement<String> createLoggingImpl(String value) {
        return new JAXBElement<String>(_LoggingImpl_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Topologies")
    public JAXBElement<Topologies> createTopologies(Topologies value) {
        return new JAXBElement<Topologies>(_Topologies_QNAME, Topologies.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Type")
    public JAXBElement<String> createType(String value) {
        return new JAXBElement<String>(_Type_QNAME, String.class, null, value);
    }

    /**
     * Password wraps a complex Password object rather than a String, so its element carries nested
     * content defined by that class instead of a single text value.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Password")
    public JAXBElement<Password> createPassword(Password value) {
        return new JAXBElement<Password>(_Password_QNAME, Password.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Provider")
    public JAXBElement<String> createProvider(String value) {
        return new JAXBElement<String>(_Provider_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "BlockMode")
    public JAXBElement<String> createBlockMode(String value) {
        return new JAXBElement<String>(_BlockMode_QNAME, String.class, null, value);
    }

    /**
     * XLSymmetricProvider takes an XLSymmetricProvider object, while SymmetricProvider, declared
     * earlier, takes a plain String. They have different QNames and produce different tags, so the
     * two must not be swapped when building a document.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "XLSymmetricProvider")
    public JAXBElement<XLSymmetricProvider> createXLSymmetricProvider(XLSymmetricProvider value) {
        return new JAXBElement<XLSymmetricProvider>(_XLSymmetricProvider_QNAME, XLSymmetricProvider.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "DOMBuilderFactoryImpl")
    public JAXBElement<String> createDOMBuilderFactoryImpl(String value) {
        return new JAXBElement<String>(_DOMBuilderFactoryImpl_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "KeyStore")
    public JAXBElement<KeyStore> createKeyStore(KeyStore value) {
        return new JAXBElement<KeyStore>(_KeyStore_QNAME, KeyStore.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Alias")
    public JAXBElement<String> createAlias(String value) {
        return new JAXBElement<String>(_Alias_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SDSId")
    public JAXBElement<String> createSDSId(String value) {
        return new JAXBElement<String>(_SDSId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "CachingImpl")
    public JAXBElement<String> createCachingImpl(String value) {
        return new JAXBElement<String>(_CachingImpl_QNAME, String.class, null, value);
    }

    /**
     * Security holds the complex Security object. By contrast, SecurityEnabled and SecurityImpl
     * are text elements, each with its own QName.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Security")
    public JAXBElement<Security> createSecurity(Security value) {
        return new JAXBElement<Security>(_Security_QNAME, Security.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Keys")
    public JAXBElement<Keys> createKeys(Keys value) {
        return new JAXBElement<Keys>(_Keys_QNAME, Keys.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "Location")
    public JAXBElement<String> createLocation(String value) {
        return new JAXBElement<String>(_Location_QNAME, String.class, null, value);
    }

    /**
     * SIL wraps the SIL type under the SIL tag. Its null scope makes it global, like every
     * declaration in this class.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SIL")
    public JAXBElement<SIL> createSIL(SIL value) {
        return new JAXBElement<SIL>(_SIL_QNAME, SIL.class, null, value);
    }

    /**
     * ExecutionContext is declared with String content, so the context value is written and read
     * as text only.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "ExecutionContext")
    public JAXBElement<String> createExecutionContext(String value) {
        return new JAXBElement<String>(_ExecutionContext_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "SecurityImpl")
    public JAXBElement<String> createSecurityImpl(String value) {
        return new JAXBElement<String>(_SecurityImpl_QNAME, String.class, null, value);
    }

    /**
     * As with every declaration above, each call builds a new JAXBElement. Later changes to one
     * returned element's value or nil flag therefore do not affect elements returned by earlier
     * calls.
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/config", name = "IdmId")
    public JAXBElement<String> createIdmId(String value) {
        return new JAXBElement<String>(_IdmId_QNAME, String.class, null, value);
    }

}
