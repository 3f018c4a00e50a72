/*
 * Catalog work is dispatched per entity type to the catalogable that CatalogableFactory returns
 * for that type, and their Result objects are collected. The mode-based harvest and tag
 * recalculation return one Result per requested type. The list-based harvest groups items by type
 * and sums their row counts into one Result. Glossary seeding parses an XML file and resolves each
 * account's endPoint to an application instance key through DBRepository. It then submits each
 * attribute's values to the async service as a SeedingTask, so its count is of entries submitted,
 * not entries the tasks have stored. Metadata seeding is not supported and always throws.
 */
package oracle.iam.catalog.harvest.impl;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.CatalogHarvestException;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.harvest.api.Catalogable;
import oracle.iam.catalog.harvest.api.HarvestCatalog;
import oracle.iam.catalog.harvest.factory.CatalogableFactory;
import oracle.iam.catalog.repository.DBRepository;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.scheduledTask.SeedingTask;
import oracle.iam.catalog.util.Constants;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogEnrichmentData;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.Platform;
import oracle.iam.platform.async.AsyncService;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Harvests the catalog through the catalogable implementation of each entity type, the beans of
 * /metadata/iam-features-catalog/CatalogableEntities.xml (CatalogableFactory).
 */
public class HarvestCatalogImpl implements HarvestCatalog {

    public List<Result> harvestCatalogData(Mode mode, Date lastHarvestDate, OIMType... oimTypes) {
        List<Result> results = new ArrayList<Result>();
        // Results follow the order of the types given. No types gives an empty list, and a type
        // listed twice is harvested twice.
        for (OIMType type : oimTypes) {
            results.add(CatalogableFactory.getInstance().getCatalogableEntities(type).harvestCatalogItems(mode, type, lastHarvestDate));
        }
        return results;
    }

    public Result seedCatalogMetadata(Mode mode, String seedValue) {
        // This always throws, with the message looked up by the same key it carries.
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    public List<Result> recalculateTags(OIMType... oimTypes) {
        List<Result> results = new ArrayList<Result>();
        for (OIMType type : oimTypes) {
            // Tags are recalculated type by type in the order given, one Result each.
            results.add(CatalogableFactory.getInstance().getCatalogableEntities(type).recalculateAndUpdateTags(type));
        }
        return results;
    }

    /**
     * Seeds the technical glossary of entitlements from the identity-analytics export in the file
     * at the path: each account's endPoint names an application instance, each of its attributes
     * (attribute name) the label of the form field of its entitlements, and each attributeValue
     * one entitlement (its encodedValue, otherwise its value; ENT_VALUE) whose element becomes that
     * entitlement's hierarchical data. The values of each attribute are seeded in the background
     * as one SeedingTask; an account whose application instance is unknown is skipped.
     */
    public Result seedTechincalGlossary(String seedValue) throws CatalogHarvestException {
        // The seed value is used as the path of the export file.
        File file = new File(seedValue);
        Result result = new Result();
        long entries = 0;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The parser refuses doctype declarations, so a file containing one fails to parse and
            // ends in CatalogHarvestException.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The declaration is omitted so each stored fragment holds just the serialized
            // attributeValue element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DBRepository repository = new DBRepository();
            for (Element account : children(root, Constants.OIA_XML_TAG_ACCOUNT)) {
                String endPoint = text(account, Constants.OIA_XML_TAG_END_POINT);
                HashMap<String, Long> instances = new HashMap<String, Long>();
                // The name is entered with a null key for the repository to fill in, and a value
                // still null afterwards means no instance has that name. Each account does its own
                // lookup.
                instances.put(endPoint, null);
                repository.populateEntityKeyForName(instances, OIMType.ApplicationInstance, null, null, null);
                if (instances.get(endPoint) == null) {
                    __.LOGGER.log(Level.WARNING, "No " + OIMType.ApplicationInstance + " named " + endPoint
                            + " for the catalog data of " + file.getName());
                    continue;
                }
                // The instance key becomes the parent key as a decimal string.
                String instanceKey = String.valueOf(instances.get(endPoint));
                for (Element attribute : children(account, Constants.XML_TAG_ATTRIBUTE)) {
                    // The batch and the name map are created fresh for each attribute, so each
                    // task carries exactly one attribute's values.
                    List<CatalogEnrichmentData> batch = new ArrayList<CatalogEnrichmentData>();
                    HashMap<String, Long> entityNameKey = new HashMap<String, Long>();
                    for (Element value : children(attribute, Constants.OIA_XML_TAG_ATTRIBUTE_VALUE)) {
                        CatalogEnrichmentData data = new CatalogEnrichmentData();
                        String encoded = text(value, Constants.OIA_XML_TAG_ENCODED_VALUE);
                        // The encodedValue text is preferred, and the plain value is used only
                        // when no encodedValue child exists.
                        data.setEntityName(encoded != null ? encoded : text(value, Constants.OIA_XML_TAG_VALUE));
                        data.setOimType(OIMType.Entitlement);
                        data.setParentKey(instanceKey);
                        data.setParentEntityName(endPoint);
                        data.setParentEntityType(OIMType.ApplicationInstance);
                        StringWriter xml = new StringWriter();
                        // One transformer is reused for every value, and each fragment is stored
                        // as UTF-8 bytes.
                        transformer.transform(new DOMSource(value), new StreamResult(xml));
                        data.setData(xml.toString().getBytes(StandardCharsets.UTF_8));
                        batch.add(data);
                        // Duplicate entitlement names collapse to one map entry, while the batch
                        // keeps every value.
                        entityNameKey.put(data.getEntityName(), null);
                    }
                    // An attribute with no values submits nothing and adds nothing to the count.
                    if (!batch.isEmpty()) {
                        Platform.getService(AsyncService.class).submit(
                                new SeedingTask(batch, entityNameKey, attribute.hasAttribute("name") ? attribute.getAttribute("name") : null,
                                        file.getName()));
                        entries += batch.size();
                    }
                }
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, e.getMessage(), e);
            throw new CatalogHarvestException(e.getMessage(), e);
        }
        // The count is the number of values submitted across all tasks.
        result.setStatusFlag(true);
        result.setNoOfRowsEffected(entries);
        return result;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<Element>();
        // Only direct children are scanned, not deeper descendants, and tag names must match
        // exactly.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(((Element) node).getTagName())) {
                found.add((Element) node);
            }
        }
        return found;
    }

    /** The text of the element's first child element of that name, or null when it has none. */
    private static String text(Element parent, String name) {
        List<Element> found = children(parent, name);
        // The text is trimmed, so a whitespace-only element gives an empty string, not null.
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    /** Synchronizes the items of each entity type through that type's catalogable. */
    public Result harvestCatalogData(Operation operation, List<Catalog> catalogList) throws CatalogException {
        // Insertion order keeps entity types in first-seen order, so catalogables run in that
        // order. An item with no type fails the call before any catalogable runs.
        Map<OIMType, List<Catalog>> byType = new LinkedHashMap<OIMType, List<Catalog>>();
        for (Catalog item : catalogList) {
            if (item.getEntityType() == null) {
                throw new CatalogException(LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
            }
            if (!byType.containsKey(item.getEntityType())) {
                byType.put(item.getEntityType(), new ArrayList<Catalog>());
            }
            byType.get(item.getEntityType()).add(item);
        }
        Result result = new Result();
        long rows = 0;
        for (Map.Entry<OIMType, List<Catalog>> entry : byType.entrySet()) {
            Catalogable catalogable = CatalogableFactory.getInstance().getCatalogableEntities(entry.getKey());
            catalogable.preProcessSynchronizeCatalog(operation, entry.getValue());
            // Each type runs pre-processing, synchronization and post-processing in turn on its
            // own sublist. An exception from one type stops later types, while earlier types
            // remain synchronized.
            rows += catalogable.synchronizeCatalog(operation, entry.getValue()).getNoOfRowsEffected();
            catalogable.postProcessSynchronizeCatalog(operation, entry.getValue());
        }
        // An empty list still returns a successful Result with zero rows.
        result.setStatusFlag(true);
        result.setNoOfRowsEffected(rows);
        return result;
    }
}
