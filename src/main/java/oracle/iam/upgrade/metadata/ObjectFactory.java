package oracle.iam.upgrade.metadata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry to learn the global elements of the schema. Each factory method below
 * is found through its annotation, so renaming a method is harmless but changing an annotation
 * name changes what XML is accepted.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Every element name in this registry uses the empty namespace, so the matching XML carries no
     * namespace on these elements; adding one here without changing the XML breaks unmarshalling.
     */
    private final static QName _MergeClassMappingXML_QNAME = new QName("", "mergeClassMappingXML");
    private final static QName _OimSchemaDescriptor_QNAME = new QName("", "oimSchemaDescriptor");
    private final static QName _StoredProcedureIndependentScripts_QNAME = new QName("", "StoredProcedureIndependentScripts");
    private final static QName _StartStation_QNAME = new QName("", "StartStation");
    private final static QName _MoName_QNAME = new QName("", "moName");
    private final static QName _Version_QNAME = new QName("", "version");
    private final static QName _Mode_QNAME = new QName("", "mode");
    private final static QName _ExclusionListXML_QNAME = new QName("", "exclusionListXML");
    private final static QName _Component_QNAME = new QName("", "component");
    private final static QName _LogLevel_QNAME = new QName("", "logLevel");
    private final static QName _ReportLocation_QNAME = new QName("", "reportLocation");
    private final static QName _NextHop_QNAME = new QName("", "NextHop");
    private final static QName _SysScripts_QNAME = new QName("", "SysScripts");
    private final static QName _Report_QNAME = new QName("", "report");
    private final static QName _TrainName_QNAME = new QName("", "TrainName");
    private final static QName _FeatureID_QNAME = new QName("", "featureID");
    private final static QName _InputFile_QNAME = new QName("", "InputFile");
    private final static QName _ReportName_QNAME = new QName("", "reportName");
    private final static QName _XSD_QNAME = new QName("", "XSD");
    private final static QName _StoredProcedureDependentScripts_QNAME = new QName("", "StoredProcedureDependentScripts");
    private final static QName _Enabled_QNAME = new QName("", "enabled");
    private final static QName _StoredProcedures_QNAME = new QName("", "StoredProcedures");
    private final static QName _DomainChangeMetadata_QNAME = new QName("", "domainChangeMetadata");
    private final static QName _ParamValue_QNAME = new QName("", "paramValue");
    private final static QName _ScriptLocation_QNAME = new QName("", "scriptLocation");
    private final static QName _HopName_QNAME = new QName("", "HopName");
    private final static QName _DeltaFileName_QNAME = new QName("", "deltaFileName");
    private final static QName _UpgradeClass_QNAME = new QName("", "upgradeClass");
    private final static QName _Server_QNAME = new QName("", "server");
    private final static QName _Force_QNAME = new QName("", "force");
    private final static QName _ParamName_QNAME = new QName("", "paramName");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: oracle.iam.upgrade.metadata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MODelta }
     * 
     */
    public MODelta createMODelta() {
        // The no-argument create methods all return fresh, empty objects; list properties on them
        // start null and are created on first access through their getters.
        return new MODelta();
    }

    /**
     * Create an instance of {@link CommonSchemaUpgradeModules }
     * 
     */
    public CommonSchemaUpgradeModules createCommonSchemaUpgradeModules() {
        return new CommonSchemaUpgradeModules();
    }

    /**
     * Create an instance of {@link MiddleTierUpgrade }
     * 
     */
    public MiddleTierUpgrade createMiddleTierUpgrade() {
        return new MiddleTierUpgrade();
    }

    /**
     * Create an instance of {@link DomainPatching }
     * 
     */
    public DomainPatching createDomainPatching() {
        return new DomainPatching();
    }

    /**
     * Create an instance of {@link Bridge }
     * 
     */
    public Bridge createBridge() {
        return new Bridge();
    }

    /**
     * Create an instance of {@link FeatureUpgradePlugins }
     * 
     */
    public FeatureUpgradePlugins createFeatureUpgradePlugins() {
        return new FeatureUpgradePlugins();
    }

    /**
     * Create an instance of {@link Param }
     * 
     */
    public Param createParam() {
        return new Param();
    }

    /**
     * Create an instance of {@link Train }
     * 
     */
    public Train createTrain() {
        return new Train();
    }

    /**
     * Create an instance of {@link FeatureReportPlugins }
     * 
     */
    public FeatureReportPlugins createFeatureReportPlugins() {
        return new FeatureReportPlugins();
    }

    /**
     * Create an instance of {@link MdsReport }
     * 
     */
    public MdsReport createMdsReport() {
        return new MdsReport();
    }

    /**
     * Create an instance of {@link ReleaseSpecificReportPlugins }
     * 
     */
    public ReleaseSpecificReportPlugins createReleaseSpecificReportPlugins() {
        return new ReleaseSpecificReportPlugins();
    }

    /**
     * Create an instance of {@link ReleaseSpecificPlugins }
     * 
     */
    public ReleaseSpecificPlugins createReleaseSpecificPlugins() {
        return new ReleaseSpecificPlugins();
    }

    /**
     * Create an instance of {@link CommonPlugins }
     * 
     */
    public CommonPlugins createCommonPlugins() {
        return new CommonPlugins();
    }

    /**
     * Create an instance of {@link LogFileLocation }
     * 
     */
    public LogFileLocation createLogFileLocation() {
        return new LogFileLocation();
    }

    /**
     * Create an instance of {@link SchemaVersion }
     * 
     */
    public SchemaVersion createSchemaVersion() {
        return new SchemaVersion();
    }

    /**
     * Create an instance of {@link MDSPatching }
     * 
     */
    public MDSPatching createMDSPatching() {
        return new MDSPatching();
    }

    /**
     * Create an instance of {@link Hop }
     * 
     */
    public Hop createHop() {
        return new Hop();
    }

    /**
     * Create an instance of {@link Plugin }
     * 
     */
    public Plugin createPlugin() {
        return new Plugin();
    }

    /**
     * Create an instance of {@link Plugins }
     * 
     */
    public Plugins createPlugins() {
        return new Plugins();
    }

    /**
     * Create an instance of {@link UpgradeMetadata }
     * 
     */
    public UpgradeMetadata createUpgradeMetadata() {
        return new UpgradeMetadata();
    }

    /**
     * Create an instance of {@link CurrentRelease }
     * 
     */
    public CurrentRelease createCurrentRelease() {
        return new CurrentRelease();
    }

    /**
     * Create an instance of {@link SwitchTrain }
     * 
     */
    public SwitchTrain createSwitchTrain() {
        return new SwitchTrain();
    }

    /**
     * Create an instance of {@link Logs }
     * 
     */
    public Logs createLogs() {
        return new Logs();
    }

    /**
     * Create an instance of {@link SchemaUpgrade }
     * 
     */
    public SchemaUpgrade createSchemaUpgrade() {
        return new SchemaUpgrade();
    }

    /**
     * Create an instance of {@link Params }
     * 
     */
    public Params createParams() {
        return new Params();
    }

    /**
     * Create an instance of {@link DeltaFiles }
     * 
     */
    public DeltaFiles createDeltaFiles() {
        return new DeltaFiles();
    }

    /**
     * Create an instance of {@link PreUpgradeReport }
     * 
     */
    public PreUpgradeReport createPreUpgradeReport() {
        return new PreUpgradeReport();
    }

    /**
     * Create an instance of {@link CommonReportPlugins }
     * 
     */
    public CommonReportPlugins createCommonReportPlugins() {
        return new CommonReportPlugins();
    }

    /**
     * Create an instance of {@link UpgradeScripts }
     * 
     */
    public UpgradeScripts createUpgradeScripts() {
        return new UpgradeScripts();
    }

    /**
     * Create an instance of {@link UpgradeTrains }
     * 
     */
    public UpgradeTrains createUpgradeTrains() {
        return new UpgradeTrains();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "mergeClassMappingXML")
    public JAXBElement<String> createMergeClassMappingXML(String value) {
        // The null scope marks this as a global element declaration rather than one local to a
        // type, which is what lets JAXB match it anywhere in the document.
        return new JAXBElement<String>(_MergeClassMappingXML_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "oimSchemaDescriptor")
    public JAXBElement<String> createOimSchemaDescriptor(String value) {
        // Like the others, this wraps a plain string under its element name; the string is not
        // checked or parsed here, so a null or empty value is passed through unchanged.
        return new JAXBElement<String>(_OimSchemaDescriptor_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "StoredProcedureIndependentScripts")
    public JAXBElement<String> createStoredProcedureIndependentScripts(String value) {
        return new JAXBElement<String>(_StoredProcedureIndependentScripts_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "StartStation")
    public JAXBElement<String> createStartStation(String value) {
        // StartStation here is an element; Train also has a startStation attribute, and the two
        // are matched separately.
        return new JAXBElement<String>(_StartStation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "moName")
    public JAXBElement<String> createMoName(String value) {
        return new JAXBElement<String>(_MoName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "version")
    public JAXBElement<String> createVersion(String value) {
        return new JAXBElement<String>(_Version_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "mode")
    public JAXBElement<String> createMode(String value) {
        return new JAXBElement<String>(_Mode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "exclusionListXML")
    public JAXBElement<String> createExclusionListXML(String value) {
        return new JAXBElement<String>(_ExclusionListXML_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "component")
    public JAXBElement<String> createComponent(String value) {
        return new JAXBElement<String>(_Component_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "logLevel")
    public JAXBElement<String> createLogLevel(String value) {
        return new JAXBElement<String>(_LogLevel_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "reportLocation")
    public JAXBElement<String> createReportLocation(String value) {
        return new JAXBElement<String>(_ReportLocation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NextHop")
    public JAXBElement<String> createNextHop(String value) {
        // NextHop and HopName are kept as distinct element names, so XML using one cannot stand in
        // for the other.
        return new JAXBElement<String>(_NextHop_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SysScripts")
    public JAXBElement<String> createSysScripts(String value) {
        return new JAXBElement<String>(_SysScripts_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "report")
    public JAXBElement<String> createReport(String value) {
        return new JAXBElement<String>(_Report_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TrainName")
    public JAXBElement<String> createTrainName(String value) {
        return new JAXBElement<String>(_TrainName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "featureID")
    public JAXBElement<String> createFeatureID(String value) {
        return new JAXBElement<String>(_FeatureID_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "InputFile")
    public JAXBElement<String> createInputFile(String value) {
        return new JAXBElement<String>(_InputFile_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "reportName")
    public JAXBElement<String> createReportName(String value) {
        return new JAXBElement<String>(_ReportName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "XSD")
    public JAXBElement<String> createXSD(String value) {
        return new JAXBElement<String>(_XSD_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "StoredProcedureDependentScripts")
    public JAXBElement<String> createStoredProcedureDependentScripts(String value) {
        return new JAXBElement<String>(_StoredProcedureDependentScripts_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "enabled")
    public JAXBElement<String> createEnabled(String value) {
        // enabled, force and report are declared as strings, not booleans, so any text is accepted
        // and callers must interpret the value themselves.
        return new JAXBElement<String>(_Enabled_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "StoredProcedures")
    public JAXBElement<String> createStoredProcedures(String value) {
        return new JAXBElement<String>(_StoredProcedures_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "domainChangeMetadata")
    public JAXBElement<String> createDomainChangeMetadata(String value) {
        return new JAXBElement<String>(_DomainChangeMetadata_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "paramValue")
    public JAXBElement<String> createParamValue(String value) {
        return new JAXBElement<String>(_ParamValue_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "scriptLocation")
    public JAXBElement<String> createScriptLocation(String value) {
        return new JAXBElement<String>(_ScriptLocation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "HopName")
    public JAXBElement<String> createHopName(String value) {
        return new JAXBElement<String>(_HopName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "deltaFileName")
    public JAXBElement<String> createDeltaFileName(String value) {
        return new JAXBElement<String>(_DeltaFileName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "upgradeClass")
    public JAXBElement<String> createUpgradeClass(String value) {
        return new JAXBElement<String>(_UpgradeClass_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "server")
    public JAXBElement<String> createServer(String value) {
        return new JAXBElement<String>(_Server_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "force")
    public JAXBElement<String> createForce(String value) {
        return new JAXBElement<String>(_Force_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "paramName")
    public JAXBElement<String> createParamName(String value) {
        // paramName and paramValue are both required children of param; this factory only builds
        // the element and does not enforce that rule.
        return new JAXBElement<String>(_ParamName_QNAME, String.class, null, value);
    }

}
