/*
 * Serves as the JAXB registry for the entity schema namespace. A JAXBContext built on this class
 * learns which bound types exist from the no-argument create methods, and which global element
 * names map to which types from the methods marked @XmlElementDecl. Unmarshalling a document whose
 * root is, say, entity-definition uses the matching declaration to wrap an EntityDefinitionType in
 * a JAXBElement, and marshalling such a wrapper writes that root element back out. The only state
 * is the constant element names, so instances carry nothing between calls.
 */
package oracle.iam.platform.entitymgr.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry annotation lets JAXB scan this class for factory methods and element declarations;
 * without it the declared root elements would not be known to a context built from the class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _EntityDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "entity-definition");
    private final static QName _RepositoryDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "repository-definition");
    private final static QName _DerivedDatatypeDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "derived-datatype-definition");
    private final static QName _ProviderDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "provider-definition");
    private final static QName _RelationDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "relation-definition");
    private final static QName _DatatypeDefinition_QNAME = new QName("http://www.oracle.com/schema/oim/entity", "datatype-definition");
    
    /**
     * A public no-argument constructor lets the registry be instantiated reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method returns a new, empty instance with no fields set; the caller fills it in
     * and attaches it wherever it belongs.
     */
    public ContainerDefinitionType createContainerDefinitionType() {
        return new ContainerDefinitionType();
    }

    public RelationEntityType createRelationEntityType() {
        return new RelationEntityType();
    }

    public DerivedDatatypeDefinitionType createDerivedDatatypeDefinitionType() {
        return new DerivedDatatypeDefinitionType();
    }

    public MetadataAttachmentType createMetadataAttachmentType() {
        return new MetadataAttachmentType();
    }

    /**
     * Nested types such as AttributeMaps are static member classes, so they are created without an
     * outer object and linked to one by the caller.
     */
    public EntityDefinitionType.AttributeMaps createEntityDefinitionTypeAttributeMaps() {
        return new EntityDefinitionType.AttributeMaps();
    }

    public ProviderDefinitionType.Type createProviderDefinitionTypeType() {
        return new ProviderDefinitionType.Type();
    }

    /**
     * A type nested two levels down; as with one-level nesting, no enclosing ControlAttributes or
     * EntityDefinitionType is created or linked.
     */
    public EntityDefinitionType.ControlAttributes.Attribute createEntityDefinitionTypeControlAttributesAttribute() {
        return new EntityDefinitionType.ControlAttributes.Attribute();
    }

    public AttributeDefinitionType.MetadataAttachment createAttributeDefinitionTypeMetadataAttachment() {
        return new AttributeDefinitionType.MetadataAttachment();
    }

    public ProviderInstanceType.Parameters createProviderInstanceTypeParameters() {
        return new ProviderInstanceType.Parameters();
    }

    public EntityDefinitionType.EntityType createEntityDefinitionTypeEntityType() {
        return new EntityDefinitionType.EntityType();
    }

    public RepositoryInstance.Parameters createRepositoryInstanceParameters() {
        return new RepositoryInstance.Parameters();
    }

    public DerivedDatatypeDefinitionType.Parameters.Parameter createDerivedDatatypeDefinitionTypeParametersParameter() {
        return new DerivedDatatypeDefinitionType.Parameters.Parameter();
    }

    public RepositoryDefinitionType createRepositoryDefinitionType() {
        return new RepositoryDefinitionType();
    }

    public EntityDefinitionType.ChildEntities createEntityDefinitionTypeChildEntities() {
        return new EntityDefinitionType.ChildEntities();
    }

	/**
	 * ProviderDefinitionType and DatatypeDefinitionType also have element declarations below;
	 * these methods give only the bare value, not the JAXBElement wrapper.
	 */
	public ProviderDefinitionType createProviderDefinitionType() {
		return new ProviderDefinitionType();
	}

	public ProviderDefinitionType.Parameters createProviderDefinitionTypeParameters() {
		return new ProviderDefinitionType.Parameters();
    }

	public DatatypeDefinitionType createDatatypeDefinitionType() {
		return new DatatypeDefinitionType();
	}

	public RepositoryDefinitionType.Parameters createRepositoryDefinitionTypeParameters() {
		return new RepositoryDefinitionType.Parameters();
    }

    /**
     * Create an instance of {@link EntityDefinitionType.ControlAttributes }
     * 
     */
    public EntityDefinitionType.ControlAttributes createEntityDefinitionTypeControlAttributes() {
        return new EntityDefinitionType.ControlAttributes();
    }
    
    
    /**
     * Create an instance of {@link RelationDefinitionType }
     * 
     */
	public RelationDefinitionType createRelationDefinitionType() {
		return new RelationDefinitionType();
	}

    /**
     * Create an instance of {@link RelationDefinitionType.AttributeMaps }
     * 
     */
	public RelationDefinitionType.AttributeMaps createRelationDefinitionTypeAttributeMaps() {
		return new RelationDefinitionType.AttributeMaps();
    }

	/**
     * Create an instance of {@link AttributeMapDefinitionType }
     * 
     */
	public AttributeMapDefinitionType createAttributeMapDefinitionType() {
		// AttributeMapDefinitionType has no element declaration in this registry, so only bare
		// instances of it come from here.
		return new AttributeMapDefinitionType();
	}

    /**
     * Create an instance of {@link RelationDefinitionType.TargetFields }
     * 
     */
	public RelationDefinitionType.TargetFields createRelationDefinitionTypeTargetFields() {
		return new RelationDefinitionType.TargetFields();
    }

    /**
     * Create an instance of {@link FieldDefinitionType }
     * 
     */
	public FieldDefinitionType createFieldDefinitionType() {
		return new FieldDefinitionType();
	}

    
	/**
     * Create an instance of {@link ProviderInstanceType.Parameters.Parameter }
     * 
     */
	public ProviderInstanceType.Parameters.Parameter createProviderInstanceTypeParametersParameter() {
		return new ProviderInstanceType.Parameters.Parameter();
	}

    /**
     * Create an instance of {@link RepositoryInstance }
     * 
     */
	public RepositoryInstance createRepositoryInstance() {
		return new RepositoryInstance();
	}

    
    /**
     * Create an instance of {@link RepositoryInstance.Parameters.Parameter }
     * 
     */	
	public RepositoryInstance.Parameters.Parameter createRepositoryInstanceParametersParameter() {
		return new RepositoryInstance.Parameters.Parameter();
	}

    
    /**
     * Create an instance of {@link EntityDefinitionType }
     * 
     */
	public EntityDefinitionType createEntityDefinitionType() {
		return new EntityDefinitionType();
	}

    /**
     * Create an instance of {@link EntityDefinitionType.TargetFields }
     * 
     */
	public EntityDefinitionType.TargetFields createEntityDefinitionTypeTargetFields() {
		return new EntityDefinitionType.TargetFields();
	}

    /**
     * Create an instance of {@link ProviderInstanceType }
     * 
     */
	public ProviderInstanceType createProviderInstanceType() {
		return new ProviderInstanceType();
	}

    /**
     * Create an instance of {@link ParameterDefinitionType }
     * 
     */
	public ParameterDefinitionType createParameterDefinitionType() {
		// Like AttributeMapDefinitionType, ParameterDefinitionType gets no JAXBElement factory in
		// this class.
		return new ParameterDefinitionType();
	}

	
    /**
     * Create an instance of {@link EntityDefinitionType.MetadataAttachment}
     * 
     */
	public EntityDefinitionType.MetadataAttachment createEntityDefinitionTypeMetadataAttachment() {		
		return new EntityDefinitionType.MetadataAttachment();
	}


    /**
     * Create an instance of {@link RelationDefinitionType.RelationAttributes }
     * 
     */
	public RelationDefinitionType.RelationAttributes createRelationDefinitionTypeRelationAttributes() {
		return new RelationDefinitionType.RelationAttributes();
	}

    /**
     * Create an instance of {@link EntityDefinitionType.EntityAttributes }
     * 
     */
	public EntityDefinitionType.EntityAttributes createEntityDefinitionTypeEntityAttributes() {
		return new EntityDefinitionType.EntityAttributes();
	}

	/**
     * Create an instance of {@link DerivedDatatypeDefinitionType.Parameters }
     * 
     */
	public DerivedDatatypeDefinitionType.Parameters createDerivedDatatypeDefinitionTypeParameters() {
		return new DerivedDatatypeDefinitionType.Parameters();
	}

    /**
     * Create an instance of {@link AttributeDefinitionType }
     * 
     */
	public AttributeDefinitionType createAttributeDefinitionType() {
		return new AttributeDefinitionType();
	}

    
	
	/**
     * Create an instance of {@link JAXBElement }{@code <}{@link EntityDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "entity-definition")
    public JAXBElement<EntityDefinitionType> createEntityDefinition(EntityDefinitionType value) {
        // The wrapper carries the element name, the declared type and a null scope. The null scope
        // marks it as a global element rather than one local to a class, and the value is stored
        // as passed.
        return new JAXBElement<EntityDefinitionType>(_EntityDefinition_QNAME, EntityDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RepositoryDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "repository-definition")
    public JAXBElement<RepositoryDefinitionType> createRepositoryDefinition(RepositoryDefinitionType value) {
        // Same pattern as above: marshalling this wrapper writes a repository-definition root
        // element around the value's content.
        return new JAXBElement<RepositoryDefinitionType>(_RepositoryDefinition_QNAME, RepositoryDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DerivedDatatypeDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "derived-datatype-definition")
    public JAXBElement<DerivedDatatypeDefinitionType> createDerivedDatatypeDefinition(DerivedDatatypeDefinitionType value) {
        // The declared type passed here must be the class of the value's static type, or the
        // wrapper and the element declaration would not line up.
        return new JAXBElement<DerivedDatatypeDefinitionType>(_DerivedDatatypeDefinition_QNAME, DerivedDatatypeDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProviderDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "provider-definition")
    public JAXBElement<ProviderDefinitionType> createProviderDefinition(ProviderDefinitionType value) {
        // Wraps a provider definition under its own element name.
        return new JAXBElement<ProviderDefinitionType>(_ProviderDefinition_QNAME, ProviderDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelationDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "relation-definition")
    public JAXBElement<RelationDefinitionType> createRelationDefinition(RelationDefinitionType value) {
        // Wraps a relation definition under its own element name.
        return new JAXBElement<RelationDefinitionType>(_RelationDefinition_QNAME, RelationDefinitionType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DatatypeDefinitionType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/entity", name = "datatype-definition")
    public JAXBElement<DatatypeDefinitionType> createDatatypeDefinition(DatatypeDefinitionType value) {
        // The last of the six declarations. A new root element needs both a QName constant and a
        // method like these, each naming the same namespace and element.
        return new JAXBElement<DatatypeDefinitionType>(_DatatypeDefinition_QNAME, DatatypeDefinitionType.class, null, value);
    }

}
