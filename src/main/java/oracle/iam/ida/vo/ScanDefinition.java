/*
 * Defines a scan as an entity with two stores: simple values such as name, type and owner id in
 * the inherited attribute map, and richer objects (configuration, base and policy selection
 * criteria) in fields. setAdditionalAttributesInMap turns the whole object into bytes with
 * JAXBProcessor and puts them in the map under scanDefinitionBlob, so the fields must be set
 * before it is called. fetchAdditionalAttributes goes the other way: it reads that entry back as a
 * java.sql.Blob, unmarshals it, copies the three fields and drops the entry. Owner and run count
 * are marked XmlTransient.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;
import java.sql.Blob;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.certification.vo.util.jaxb.JAXBProcessor;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

@XmlRootElement
public class ScanDefinition extends AbstractFixedEntity implements Serializable {

	private static final String ENTITY_TYPE = "ScanDefinition";

	/**
	 * JDBC Blob positions start at 1, so this offset reads from the first byte.
	 */
	private static final int pos = 1;
	/**
	 * Map key for the serialized definition; written as a byte array but read back as a Blob.
	 */
	public static final String SCAN_DEFN_XML = "scanDefinitionBlob";
	public static final String SCAN_TYPE="scanType";

	private static final long serialVersionUID = 951998645616098185L;

	public enum Attribute {

		/* Primary Keys and Revision */
		ENTITY_ID("id"), NAME("name"), DESCRIPTION("description"), SCAN_TYPE("scanType"), CREATE_DATE("create"), CREATE_BY_ID(
				"createById"), UPDATE_DATE("update"), UPDATE_BY_ID("updateById"),

		/* Foreign Keys */
		OWNER_ID("ownerId");

		private static final long serialVersionUID = 0L;
		public final String attributeName;

		private Attribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

	public enum ForeignAttribute {

		/* Foreign Keys */
		OWNER_DISPLAY_NAME("ownerDisplayName"), OWNER_LOGIN("ownerLogin");

		private static final long serialVersionUID = 1L;
		public final String attributeName;

		private ForeignAttribute(String attributeName) {
			this.attributeName = attributeName;
		}
	}

	public ScanDefinition() {
	}

	public ScanDefinition(String entityId, boolean childEntity) {
		super(entityId, childEntity);
	}

	public String getEntityType() {
		return ENTITY_TYPE;
	}

	private IDAConfiguration configuration;
	private BasicSelectionCriteria baseSelectionCriteria;
	private PolicySelectionCriteria policySelectionCriteria;
	private @XmlTransient
	User owner;
	private @XmlTransient
	Integer scanRunCount;
 
	public void setConfiguration(IDAConfiguration configuration) {
		this.configuration = configuration;
	}

	public IDAConfiguration getConfiguration() {
		return configuration;
	}

	public void setBaseSelectionCriteria(BasicSelectionCriteria baseSelectionCriteria) {
		this.baseSelectionCriteria = baseSelectionCriteria;
	}

	public BasicSelectionCriteria getBaseSelectionCriteria() {
		return baseSelectionCriteria;
	}

	public void setPolicySelectionCriteria(PolicySelectionCriteria policySelectionCriteria) {
		this.policySelectionCriteria = policySelectionCriteria;
	}

	public PolicySelectionCriteria getPolicySelectionCriteria() {
		return this.policySelectionCriteria;
	}

	public void setOwner(User owner) {
		this.owner = owner;
	}

	public @XmlTransient
	User getOwner() {
		return owner;
	}

	public void setScanRunCount(Integer scanRunCount) {
		this.scanRunCount = scanRunCount;
	}

	public @XmlTransient
	Integer getScanRunCount() {
		return scanRunCount;
	}

	public void setAdditionalAttributesInMap() throws JAXBException {
		byte[] scanDefinitionBlob = JAXBProcessor.getBytes(this);
		setAttribute(ScanDefinition.SCAN_DEFN_XML, scanDefinitionBlob);
	}

	/**
	 * Reverse of setAdditionalAttributesInMap. It reads the blob, copies three fields from the
	 * unmarshalled copy, and removes the blob from the map. With no attributes it does nothing. Any
	 * failure is printed and thrown as a JAXBException, and the fields and the blob stay as they
	 * were.
	 */
	public void fetchAdditionalAttributes() throws JAXBException {

		if (getAttributes() != null && !getAttributes().isEmpty()) {
			try {
				// If the map lacks the key this is null and inflateXMLBlob throws
				// NullPointerException, which the catch turns into a JAXBException.
				Blob scanDefinitionBlob = (Blob) getAttributes().get(ScanDefinition.SCAN_DEFN_XML);
				// inflateXMLBlob returns null when parsing fails, and the next line then throws,
				// again ending in a JAXBException.
				ScanDefinition defn = (ScanDefinition) inflateXMLBlob(scanDefinitionBlob);
				this.policySelectionCriteria = defn.getPolicySelectionCriteria();
				this.configuration = defn.getConfiguration();
				this.baseSelectionCriteria = defn.getBaseSelectionCriteria();
				// The blob is removed only after it is parsed, so a failed parse keeps it in the
				// map.
				getAttributes().remove(ScanDefinition.SCAN_DEFN_XML);
			} catch (Exception e) {
				System.out.println("Error during jaxb unmarshalling " + e.getMessage());
				throw new JAXBException(e);
			}

		}
	}

	private Object inflateXMLBlob(Blob data) throws Exception {
		byte[] bytes;
		// Reads the whole blob, from position 1 for length() bytes.
		bytes = data.getBytes(ScanDefinition.pos, (int) data.length());
		Object o = null;
		try {
			// The bytes are decoded as UTF-8 before JAXBProcessor parses the XML.
			String xml = new String(bytes, "UTF-8");
			o = JAXBProcessor.getObject(xml);
		} catch (Exception e) {
			// Parse errors are printed and swallowed here, so the caller gets null instead of an
			// exception.
			e.printStackTrace();
		}
		return o;
	}

	public String getOwnerLogin() {
		// Read-only foreign value; nothing in this class sets it.
		return (String) getAttribute(ForeignAttribute.OWNER_LOGIN.attributeName);
	}

	public String getOwnerDisplayName() {
		return (String) getAttribute(ForeignAttribute.OWNER_DISPLAY_NAME.attributeName);
	}

}
