package oracle.iam.sod.registration.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the registration schema. Every global element of the namespace has a QName
 * constant and a factory method, and the QName local names must match the schema exactly,
 * including case, as in "srcSystemType" and "Impl-Class".
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _IdMSystemType_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "IdMSystemType");
    private final static QName _AttrSoD_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "AttrSoD");
    private final static QName _SILRegistration_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "SILRegistration");
    private final static QName _Parameter_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "Parameter");
    private final static QName _ServiceComponent_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "ServiceComponent");
    private final static QName _SystemTypes_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "SystemTypes");
    private final static QName _DataTransformation_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "DataTransformation");
    private final static QName _ServiceComponents_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "ServiceComponents");
    private final static QName _SoDEngineType_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "SoDEngineType");
    private final static QName _SrcSystemType_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "srcSystemType");
    /**
     * The local name "Impl-Class" contains a hyphen that is not a valid Java identifier character,
     * so the Java side uses ImplClass.
     */
    private final static QName _ImplClass_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "Impl-Class");
    private final static QName _Param_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "Param");
    private final static QName _Validation_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "Validation");
    private final static QName _SystemType_QNAME = new QName("http://xmlns.oracle.com/oim/sil/registration", "SystemType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.iam.sod.registration.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SystemType }
     * 
     */
    public SystemType createSystemType() {
        return new SystemType();
    }

    /**
     * Create an instance of {@link SystemTypes }
     * 
     */
    public SystemTypes createSystemTypes() {
        return new SystemTypes();
    }

    /**
     * Create an instance of {@link AttrSoD }
     * 
     */
    public AttrSoD createAttrSoD() {
        return new AttrSoD();
    }

    /**
     * Create an instance of {@link Param }
     * 
     */
    public Param createParam() {
        return new Param();
    }

    /**
     * Create an instance of {@link ServiceComponents }
     * 
     */
    public ServiceComponents createServiceComponents() {
        return new ServiceComponents();
    }

    /**
     * Create an instance of {@link DataTransformation }
     * 
     */
    public DataTransformation createDataTransformation() {
        return new DataTransformation();
    }

    /**
     * Create an instance of {@link SILRegistration }
     * 
     */
    public SILRegistration createSILRegistration() {
        return new SILRegistration();
    }

    /**
     * Create an instance of {@link Validation }
     * 
     */
    public Validation createValidation() {
        return new Validation();
    }

    /**
     * Create an instance of {@link ServiceComponent }
     * 
     */
    public ServiceComponent createServiceComponent() {
        return new ServiceComponent();
    }

    /**
     * Create an instance of {@link Parameter }
     * 
     */
    public Parameter createParameter() {
        return new Parameter();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "IdMSystemType")
    public JAXBElement<String> createIdMSystemType(String value) {
        // String-valued elements have no class of their own and are only reachable through these
        // JAXBElement wrappers. The null scope marks them as global elements.
        return new JAXBElement<String>(_IdMSystemType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttrSoD }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "AttrSoD")
    public JAXBElement<AttrSoD> createAttrSoD(AttrSoD value) {
        // Overloads the no-argument createAttrSoD: this one wraps an existing value as an element,
        // while the no-argument form only creates an empty bean.
        return new JAXBElement<AttrSoD>(_AttrSoD_QNAME, AttrSoD.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SILRegistration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "SILRegistration")
    public JAXBElement<SILRegistration> createSILRegistration(SILRegistration value) {
        return new JAXBElement<SILRegistration>(_SILRegistration_QNAME, SILRegistration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Parameter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "Parameter")
    public JAXBElement<Parameter> createParameter(Parameter value) {
        return new JAXBElement<Parameter>(_Parameter_QNAME, Parameter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceComponent }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "ServiceComponent")
    public JAXBElement<ServiceComponent> createServiceComponent(ServiceComponent value) {
        return new JAXBElement<ServiceComponent>(_ServiceComponent_QNAME, ServiceComponent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SystemTypes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "SystemTypes")
    public JAXBElement<SystemTypes> createSystemTypes(SystemTypes value) {
        return new JAXBElement<SystemTypes>(_SystemTypes_QNAME, SystemTypes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataTransformation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "DataTransformation")
    public JAXBElement<DataTransformation> createDataTransformation(DataTransformation value) {
        return new JAXBElement<DataTransformation>(_DataTransformation_QNAME, DataTransformation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceComponents }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "ServiceComponents")
    public JAXBElement<ServiceComponents> createServiceComponents(ServiceComponents value) {
        return new JAXBElement<ServiceComponents>(_ServiceComponents_QNAME, ServiceComponents.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "SoDEngineType")
    public JAXBElement<String> createSoDEngineType(String value) {
        return new JAXBElement<String>(_SoDEngineType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "srcSystemType")
    public JAXBElement<String> createSrcSystemType(String value) {
        return new JAXBElement<String>(_SrcSystemType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "Impl-Class")
    public JAXBElement<String> createImplClass(String value) {
        // The QName keeps the hyphenated element name while the method name drops it.
        return new JAXBElement<String>(_ImplClass_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Param }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "Param")
    public JAXBElement<Param> createParam(Param value) {
        return new JAXBElement<Param>(_Param_QNAME, Param.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Validation }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "Validation")
    public JAXBElement<Validation> createValidation(Validation value) {
        return new JAXBElement<Validation>(_Validation_QNAME, Validation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SystemType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xmlns.oracle.com/oim/sil/registration", name = "SystemType")
    public JAXBElement<SystemType> createSystemType(SystemType value) {
        return new JAXBElement<SystemType>(_SystemType_QNAME, SystemType.class, null, value);
    }

}
