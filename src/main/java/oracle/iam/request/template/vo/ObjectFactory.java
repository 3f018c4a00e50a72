package oracle.iam.request.template.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry to build the template value objects when unmarshalling, so each bound
 * type needs a no-argument create method here.
 */
@XmlRegistry
public class ObjectFactory {
	/**
	 * Creates a new instance of ObjectFactory.
	 */
	public ObjectFactory() {
	}

	/**
	 * createEntityType.
	 * @return EntityType
	 */
	public EntityType createEntityType() {
		// Every factory method returns a fresh, empty instance with no fields set.
		return new EntityType();
	}

	/**
	 * createRequestTemplateData.
	 * @return RequestTemplateData
	 */
	public RequestTemplateData createRequestTemplateData() {
		return new RequestTemplateData();
	}

	/**
	 * createApprovalProcess.
	 * @return ApprovalProcess
	 */
	public ApprovalProcess createApprovalProcess() {
		return new ApprovalProcess();
	}

	/**
	 * createAttribute.
	 * @return Attribute
	 */
	public Attribute createAttribute() {
		return new Attribute();
	}

	/**
	 * createAdditionalAttribute.
	 * @return AdditionalAttribute
	 */
	public AdditionalAttribute createAdditionalAttribute() {
		return new AdditionalAttribute();
	}

	/**
	 * createEntityTypes.
	 * @return EntityTypes
	 */
	public EntityTypes createEntityTypes() {
		return new EntityTypes();
	}

	/**
	 * createAttributeRestrictions.
	 * @return AttributeRestrictions
	 */
	public AttributeRestrictions createAttributeRestrictions() {
		return new AttributeRestrictions();
	}
}
