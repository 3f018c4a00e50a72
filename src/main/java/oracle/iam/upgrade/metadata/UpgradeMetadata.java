package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.oracle.com/schema/oim/upgrade}CurrentRelease"/>
 *         &lt;element ref="{http://www.oracle.com/schema/oim/upgrade}UpgradeTrains"/>
 *         &lt;element ref="{http://www.oracle.com/schema/oim/upgrade}SchemaUpgrade"/>
 *         &lt;element ref="{http://www.oracle.com/schema/oim/upgrade}MiddleTierUpgrade"/>
 *         &lt;element ref="{http://www.oracle.com/schema/oim/upgrade}PreUpgradeReport"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"currentRelease", "upgradeTrains", "schemaUpgrade", "middleTierUpgrade", "preUpgradeReport"})
@XmlRootElement(name = "UpgradeMetadata", namespace = "http://www.oracle.com/schema/oim/upgrade")
public class UpgradeMetadata {

    // JAXB reads and writes these fields directly because access is FIELD, so renaming a field
    // changes nothing in the XML, but the propOrder entries must still match the field names or
    // the context fails to build.
    @XmlElement(name = "CurrentRelease", required = true)
    protected CurrentRelease currentRelease;
    // Element order in the output follows propOrder: current release, trains, schema, middle tier,
    // then report. Keep the list and the schema sequence in step.
    @XmlElement(name = "UpgradeTrains", required = true)
    protected UpgradeTrains upgradeTrains;
    // Required only shapes the schema and the marshalled output. Unmarshalling a document that
    // lacks this element still succeeds and leaves the field null.
    @XmlElement(name = "SchemaUpgrade", required = true)
    protected SchemaUpgrade schemaUpgrade;
    @XmlElement(name = "MiddleTierUpgrade", required = true)
    protected MiddleTierUpgrade middleTierUpgrade;
    // Every child element is qualified by this class's annotations alone. Only the root element
    // carries the upgrade namespace here.
    @XmlElement(name = "PreUpgradeReport", required = true)
    protected PreUpgradeReport preUpgradeReport;

    /**
     * Returns the value of {@link #currentRelease}
     *
     * @return {@link #currentRelease}
     */
    public CurrentRelease getCurrentRelease() {
        // Returns null when the element was absent from the parsed document. Callers should check
        // for null before use.
        return currentRelease;
    }

    /**
     * Sets the value of {@link #currentRelease}
     *
     * @param value
     */
    public void setCurrentRelease(CurrentRelease value) {
        // Passing null makes the marshaller omit the element, even though it is declared required.
        this.currentRelease = value;
    }

    /**
     * Returns the value of {@link #upgradeTrains}
     *
     * @return {@link #upgradeTrains}
     */
    public UpgradeTrains getUpgradeTrains() {
        return upgradeTrains;
    }

    /**
     * Sets the value of {@link #upgradeTrains}
     *
     * @param value
     */
    public void setUpgradeTrains(UpgradeTrains value) {
        this.upgradeTrains = value;
    }

    /**
     * Returns the value of {@link #schemaUpgrade}
     *
     * @return {@link #schemaUpgrade}
     */
    public SchemaUpgrade getSchemaUpgrade() {
        return schemaUpgrade;
    }

    /**
     * Sets the value of {@link #schemaUpgrade}
     *
     * @param value
     */
    public void setSchemaUpgrade(SchemaUpgrade value) {
        this.schemaUpgrade = value;
    }

    /**
     * Returns the value of {@link #middleTierUpgrade}
     *
     * @return {@link #middleTierUpgrade}
     */
    public MiddleTierUpgrade getMiddleTierUpgrade() {
        return middleTierUpgrade;
    }

    /**
     * Sets the value of {@link #middleTierUpgrade}
     *
     * @param value
     */
    public void setMiddleTierUpgrade(MiddleTierUpgrade value) {
        this.middleTierUpgrade = value;
    }

    /**
     * Returns the value of {@link #preUpgradeReport}
     *
     * @return {@link #preUpgradeReport}
     */
    public PreUpgradeReport getPreUpgradeReport() {
        return preUpgradeReport;
    }

    /**
     * Sets the value of {@link #preUpgradeReport}
     *
     * @param value
     */
    public void setPreUpgradeReport(PreUpgradeReport value) {
        this.preUpgradeReport = value;
    }
}
