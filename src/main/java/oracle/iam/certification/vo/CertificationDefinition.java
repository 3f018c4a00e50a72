/*
 * Carries the settings of a certification definition as a plain bean that can be serialized and
 * bound to XML by JAXB as a root element. Each field has a getter and setter pair that stores or
 * returns the reference as given, with no checks, copying or defaults beyond the field
 * initializers. createUser, id and createDate are marked @XmlTransient, so they are left out of
 * the XML form and can only be filled through their setters.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class CertificationDefinition implements Serializable {

	/**
	 * The value is fixed at 1L, and changing it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These are Boolean objects, so null is distinct from false, and unboxing an unset value
	 * throws NullPointerException.
	 */
	private Boolean incremental;
	private Date certificationPeriod;
	private Date certificationEndDate;

	private List<Long> businessUnitIds;
	private List<Long> endPointIds;
	private List<Long> globalUserIds;

	private Long mainReviewerId;
	private	Long reviewerRoleId;

	/**
	 * The field is primitive, so it reads 0 until set, unlike the object fields, which read null.
	 */
	private int rotatedViewPrimaryReviewerStrategy;

	private String certificationName;

	private BasicSelectionCriteria basicSelectionCriteria;
	private BasicSelectionCriteria contentSelectionCriteria;
	private CatalogSearchFilter catalogSearchFilter;


	/**
	 * Starts as TYPE_DEFAULT, which is TYPE_USER = 3, autoboxed to an Integer.
	 */
	private Integer certificationType = CertificationConstants.TYPE_DEFAULT;

	private IDCConfiguration configuration = null;

	private List<EndpointIdAttributeIdMapping> endpointAttributeMapping;
	private Date incrementalBaseDate;
	private Boolean incrementalWithPreviousStatus;
	/**
	 * This is the only list created up front, so it reads empty rather than null until a setter
	 * replaces it, and the setter accepts null.
	 */
	private List<AttributeValueUserMapping> attributeValueUserMapping = new ArrayList<AttributeValueUserMapping>();
	private String description;
	private String customReviewerClassName;
	private String customReviewerDisplayName;

	@XmlTransient
	private String createUser;
	@XmlTransient
	private Long id;
	@XmlTransient
	private Date createDate;


	/**
	 * JAXB needs a no-argument constructor to create instances while unmarshalling.
	 */
	public CertificationDefinition() {
	}

	public void setIncremental(Boolean incremental) {
		this.incremental = incremental;
	}

	public Boolean getIncremental() {
		return incremental;
	}

	public void setCertificationPeriod(Date certificationPeriod) {
		this.certificationPeriod = certificationPeriod;
	}

	public Date getCertificationPeriod() {
		return certificationPeriod;
	}

	public void setCertificationEndDate(Date certificationEndDate) {
		this.certificationEndDate = certificationEndDate;
	}

	public Date getCertificationEndDate() {
		return certificationEndDate;
	}

	public void setBusinessUnitIds(List<Long> businessUnitIds) {
		this.businessUnitIds = businessUnitIds;
	}

	public List<Long> getBusinessUnitIds() {
		return businessUnitIds;
	}

	public void setEndPointIds(List<Long> endPointIds) {
		this.endPointIds = endPointIds;
	}

	public List<Long> getEndPointIds() {
		return endPointIds;
	}

	public void setGlobalUserIds(List<Long> globalUserIds) {
		this.globalUserIds = globalUserIds;
	}

	public List<Long> getGlobalUserIds() {
		return globalUserIds;
	}

	public void setMainReviewerId(Long certifierId) {
		this.mainReviewerId = certifierId;
	}

	public Long getMainReviewerId() {
		return mainReviewerId;
	}

	public void setCertificationName(String certificationName) {
		this.certificationName = certificationName;
	}

	public String getCertificationName() {
		return certificationName;
	}
	
	
	/**
	 * Takes any Integer, including null, and nothing here checks that it is one of the TYPE_
	 * codes.
	 */
	public void setCertificationType(Integer certificationType) {
		this.certificationType = certificationType;
	}

	public Integer getCertificationType() {
		return certificationType;
	}

	public void setConfiguration(IDCConfiguration configuration) {
		this.configuration = configuration;
	}

	public IDCConfiguration getConfiguration() {
		return configuration;
	}

	public void setIncrementalBaseDate(Date incrementalBaseDate) {
		this.incrementalBaseDate = incrementalBaseDate;
	}

	public Date getIncrementalBaseDate() {
		return incrementalBaseDate;
	}

	public void setIncrementalWithPreviousStatus(
			Boolean incrementalWithPreviousStatus) {
		this.incrementalWithPreviousStatus = incrementalWithPreviousStatus;
	}

	public Boolean getIncrementalWithPreviousStatus() {
		return incrementalWithPreviousStatus;
	}

	public void setAttributeValueUserMapping(List<AttributeValueUserMapping> values) {
		this.attributeValueUserMapping = values;
	}

	public List<AttributeValueUserMapping> getAttributeValueUserMapping() {
		return attributeValueUserMapping;
	}

	public void setEndpointAttributeMapping(
			List<EndpointIdAttributeIdMapping> endpointAttributeMapping) {
		this.endpointAttributeMapping = endpointAttributeMapping;
	}

	public List<EndpointIdAttributeIdMapping> getEndpointAttributeMapping() {
		return endpointAttributeMapping;
	}

	public void setBasicSelectionCriteria(
			BasicSelectionCriteria basicSelectionCriteria) {
		this.basicSelectionCriteria = basicSelectionCriteria;
	}

	public BasicSelectionCriteria getBasicSelectionCriteria() {
		return basicSelectionCriteria;
	}

	public void setContentSelectionCriteria(
			BasicSelectionCriteria contentSelectionCriteria) {
		this.contentSelectionCriteria = contentSelectionCriteria;
	}

	public BasicSelectionCriteria getContentSelectionCriteria() {
		return contentSelectionCriteria;
	}

	public void setRotatedViewPrimaryReviewerStrategy(
			int rotatedViewPrimaryReviewerStrategy) {
		this.rotatedViewPrimaryReviewerStrategy = rotatedViewPrimaryReviewerStrategy;
	}

	public int getRotatedViewPrimaryReviewerStrategy() {
		return rotatedViewPrimaryReviewerStrategy;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setCustomReviewerClassName(String tmpString) {
		this.customReviewerClassName = tmpString;
	}

	public String getCustomReviewerClassName() {
		return customReviewerClassName;
	}

	public void setCustomReviewerDisplayName(String tmpString) {
		this.customReviewerDisplayName = tmpString;
	}

	public String getCustomReviewerDisplayName() {
		return customReviewerDisplayName;
	}

	public void setCreateUser(String createdBy) {
		this.createUser = createdBy;
	}

	/**
	 * The getter is annotated as well as the field, which keeps the property out of XML whichever
	 * way JAXB reaches it.
	 */
	@XmlTransient
	public String getCreateUser() {
		return createUser;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@XmlTransient
	public Long getId() {
		return id;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	@XmlTransient
	public Date getCreateDate() {
		return createDate;
	}

	public void setCatalogSearchFilter(
			CatalogSearchFilter catalogSearchFilter) {
		this.catalogSearchFilter = catalogSearchFilter;
	}

	public CatalogSearchFilter getCatalogSearchFilter() {
		return catalogSearchFilter;
	}

	/**
	 * reviewerRoleId and mainReviewerId are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	public void setReviewerRoleId(Long reviewerRoleId) {
		this.reviewerRoleId = reviewerRoleId;
	}

	public Long getReviewerRoleId() {
		return reviewerRoleId;
	}

}
