/*
 * Loads one entity definition XML file with JAXB when the object is built and keeps the
 * unmarshalled root as the only shared state. Callers read or edit its attribute, attribute-map
 * and target-field lists through the getters, then call marshal, which puts replacement lists in
 * place and writes the whole definition to a new file. The three list getters create an empty
 * section when the file has none, so they never return null. The lists they return are the live
 * ones that marshal compares against.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.platform.entitymgr.jaxb.AttributeDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.AttributeMapDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.EntityDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.FieldDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.ObjectFactory;
import oracle.iam.platform.entitymgr.jaxb.ProviderInstanceType;

/**
 * Reads an entity definition file (properties "exportDir" and "fileName") and writes a merged
 * version of it.
 */
public class Entityutil {

    /**
     * Kept after reading so that marshal writes with the same package binding the file was read
     * with.
     */
    private final JAXBContext context;
    private final EntityDefinitionType entity;

    public Entityutil(HashMap<String, String> properties) throws OIMUpgradeException {
        File file = new File(properties.get("exportDir"), properties.get("fileName"));
        try {
            // The context is built from the package name of EntityDefinitionType, so it covers the
            // ObjectFactory of that package, which marshal uses.
            context = JAXBContext.newInstance(EntityDefinitionType.class.getPackage().getName());
            Object root = context.createUnmarshaller().unmarshal(file);
            // Unmarshal returns a JAXBElement wrapper when the root element is declared through a
            // factory method and not on the class, so the value is unwrapped. A root of any other
            // type fails this cast with a ClassCastException, which the catch below does not
            // handle.
            entity = (EntityDefinitionType) ((root instanceof JAXBElement) ? ((JAXBElement<?>) root).getValue() : root);
        } catch (JAXBException e) {
            throw new OIMUpgradeException("Error in reading the entity definition : " + file, e);
        }
    }

    public List<AttributeDefinitionType> getAttributeDefintionList() {
        // The section is created on first access and stays on the entity, so a file that had no
        // such section gets one, possibly empty, when marshal writes it.
        if (entity.getEntityAttributes() == null) {
            entity.setEntityAttributes(new EntityDefinitionType.EntityAttributes());
        }
        return entity.getEntityAttributes().getAttribute();
    }

    public List<AttributeMapDefinitionType> getAttributeRefMappings() {
        if (entity.getAttributeMaps() == null) {
            entity.setAttributeMaps(new EntityDefinitionType.AttributeMaps());
        }
        return entity.getAttributeMaps().getAttributeMap();
    }

    public List<FieldDefinitionType> getTargetFields() {
        if (entity.getTargetFields() == null) {
            entity.setTargetFields(new EntityDefinitionType.TargetFields());
        }
        return entity.getTargetFields().getField();
    }

    /**
     * Unlike the list getters, this and getProviderInstance return null when the file has no such
     * element.
     */
    public EntityDefinitionType.MetadataAttachment getMetaDataAttachment() {
        return entity.getMetadataAttachment();
    }

    public ProviderInstanceType getProviderInstance() {
        return entity.getProviderInstance();
    }

    /**
     * Writes the entity to dir/fileName with the given parts in place of its own; a null part
     * keeps what the entity has.
     */
    public void marshal(List<AttributeDefinitionType> attributes, List<AttributeMapDefinitionType> attributeMaps,
            EntityDefinitionType.MetadataAttachment metadataAttachment, List<FieldDefinitionType> targetFields,
            String dir, String fileName) throws OIMUpgradeException {
        // Goes through the getter so a section missing from the file is created before it is
        // filled.
        if (attributes != null) {
            replace(getAttributeDefintionList(), attributes);
        }
        if (attributeMaps != null) {
            replace(getAttributeRefMappings(), attributeMaps);
        }
        if (targetFields != null) {
            replace(getTargetFields(), targetFields);
        }
        if (metadataAttachment != null) {
            entity.setMetadataAttachment(metadataAttachment);
        }
        File out = new File(dir, fileName);
        // Creates any missing output directories. The result is ignored, so a directory that
        // cannot be made shows up only as a write error below.
        out.getParentFile().mkdirs();
        try {
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // Wrapped through the ObjectFactory to supply the root element name, the same way
            // reading unwraps it.
            m.marshal(new ObjectFactory().createEntityDefinition(entity), out);
        } catch (JAXBException e) {
            throw new OIMUpgradeException("Error in writing the entity definition : " + out, e);
        }
    }

    private static <T> void replace(List<T> list, List<T> values) {
        // The identity check matters when a caller passes back the very list a getter returned.
        // Clearing it would also empty values, and addAll would then add nothing, leaving the
        // section empty.
        if (list != values) {
            list.clear();
            list.addAll(values);
        }
    }
}
