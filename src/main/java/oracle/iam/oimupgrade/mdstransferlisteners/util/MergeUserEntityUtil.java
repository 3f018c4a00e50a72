/*
 * Merges one entity definition XML (attributes, attribute-to-field mappings, target fields, the
 * metadata attachment and provider parameters) from a source document into a target document,
 * driven by delta entries read for the entity's path. mergeEntity writes both documents under a
 * temporary directory, reads the delta, can keep only entries released after the source version,
 * and splits the entries by name into Attribute, Parameter and Metadata groups. Attribute entries
 * drive the attribute, reference-mapping, target-field and metadata-attachment merges; parameter
 * and metadata entries rewrite the target's provider instance and attachment in place. For the
 * three entity files in UDFMap, SCIM values from the source attributes, or built from a URN
 * prefix, are first added to the target attributes. The merged parts are marshalled to a merge
 * directory, and that file is parsed back into the returned Document.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.platform.entitymgr.jaxb.AttributeDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.AttributeMapDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.EntityDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.FieldDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.MetadataAttachmentType;
import oracle.iam.platform.entitymgr.jaxb.ProviderInstanceType;
import oracle.iam.upgrade.changes.jaxb.Entity;
import oracle.iam.upgrade.changes.jaxb.Param;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/********************************************************************** 
 *  File Name   :  MergeUserEntityUtil.java
 * 
 *  Class that handles merging the source and target user Entity Files 
 * 
***********************************************************************/  

public class MergeUserEntityUtil implements MDSMergable {

    /** The merge the transfer listeners call for the documents the merge-class map gives this class. */
    public Document doMerge(Document sourceDoc, Document targetDoc, String name, HashMap<String, String> upgParams,
            java.util.logging.Logger logger) throws OIMUpgradeException {
        // The temporary directory and both versions come from the upgrade parameter map under the
        // keys tmpDir, sourceVersion and targetVersion. A missing key yields null, which in
        // mergeEntity skips the release filter (sourceVersion) or the LOV display-type change
        // (targetVersion).
        return mergeEntity(sourceDoc, targetDoc, name, upgParams.get("tmpDir"), upgParams.get("sourceVersion"),
                upgParams.get("targetVersion"));
    }

	
	
    /**
     * Category values that segregateAndPopulateMetaData routes to dedicated lists; any other
     * category is treated as the member-order list of one UI category, keyed by its full category
     * string.
     */
    private static String categories = "categories";
    private static String categoriesOrder = "categories.order";
    private static String searchResultAttributes = "Search Results.Attributes";
    private static String advanceSearchAttributes = "Advanced Search.Attributes";
    
    /**
     * Shared static message text, overwritten just before mergeEntity wraps a parser or I/O
     * failure.
     */
    private static String msg = "";
    
    /**
     * Operation values of a delta entry, compared case-sensitively with Entity.getOperation(); an
     * entry with another operation lands in none of the add/update/delete lists.
     */
    private static final String OPERATION_ADD = "add";
    private static final String OPERATION_UPDATE = "update";
    private static final String OPERATION_DELETE = "delete";
    /**
     * Delta entry names that filterEntities matches, ignoring case, to route entries to the
     * attribute, provider-parameter and metadata merges.
     */
    private static final String DELTA_ENTITY_ATTRIBUTE = "Attribute";
    private static final String DELTA_ENTITY_PARAMETER = "Parameter";
    private static final String DELTA_ENTITY_METADATA = "Metadata";
    
    /**
     * Maps an entity file name to the SCIM URN prefix for its custom attributes. Membership also
     * decides whether mergeEntity goes on with an empty delta and whether SCIM values are filled
     * into the target attributes.
     */
    private static Map<String,String> UDFMap=new HashMap<String,String>();
    
    static {
    	UDFMap.put("User.xml","urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:User:");
    	UDFMap.put("Role.xml","urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:Group:");
    	UDFMap.put("Organization.xml","urn:ietf:params:scim:schemas:extension:oracle:2.0:OIG:Organization:");
    }

	/*
	 * Method to generate merged MetaDataAttachment for Attributes in the deltaFile
	 * MetadataAttachment contains metadata category like categories," Search Results.Attributes","Advanced Search.Attributes"
	 */
	
    public static EntityDefinitionType.MetadataAttachment mergeMetaDataAttachment(
                EntityDefinitionType.MetadataAttachment metaDataAttachmentSource, 
                EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget, 
                List<Entity> changedEntities, 
                List<AttributeDefinitionType>  listAttributesMerge) 
    {

        // The result starts empty and is filled only when both source and target attachments
        // exist, so a missing side yields an attachment with no metadata rather than a copy of the
        // other side.
        EntityDefinitionType.MetadataAttachment metaDataAttachmentMerge = new EntityDefinitionType.MetadataAttachment();

        List<String> attributesToBeAdded = new ArrayList<String>();
        List<String> attributesToBeUpdated = new ArrayList<String>();
        List<String> attributesToBeDeleted = new ArrayList<String>();

        List<MetadataAttachmentType> mergedListMetaData = new ArrayList<MetadataAttachmentType>();


        /* Iterate over changed Entities and find attributes to be added, updated and deleted */

        for(Entity e : changedEntities) {

            // The first param of each delta entry carries the attribute name, so an entry with no
            // params throws IndexOutOfBoundsException. The three checks are independent, but one
            // operation string can match at most one of them.
            String attributeName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                attributesToBeAdded.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                attributesToBeDeleted.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                attributesToBeUpdated.add(attributeName);
            }
        }

        /* Initialize supporting Metadata objects */
        /* Source metaData objects */
        List<MetadataAttachmentType> listCategoriesSource = new ArrayList<MetadataAttachmentType>();
        // Source-side buckets filled by segregateAndPopulateMetaData: category definitions,
        // category order, per-category member order keyed by category string, and the advanced and
        // result search lists.
        List<MetadataAttachmentType> listCategegoriesOrderSource = new ArrayList<MetadataAttachmentType>();
        HashMap<String, List<MetadataAttachmentType> >  orderWithinCategoryMapSource = new HashMap<String, List<MetadataAttachmentType> > ();
        List<MetadataAttachmentType> advancedSearchMetaDataSource = new ArrayList<MetadataAttachmentType>();
        List<MetadataAttachmentType> simpleSearchMetaDataSource = new ArrayList<MetadataAttachmentType>();


        /* Target metaData objects */
        List<MetadataAttachmentType> listCategoriesTarget = new ArrayList<MetadataAttachmentType>();
        List<MetadataAttachmentType> listCategegoriesOrderTarget = new ArrayList<MetadataAttachmentType>();
        HashMap<String, List<MetadataAttachmentType> >  orderWithinCategoryMapTarget = new HashMap<String, List<MetadataAttachmentType> > ();
        List<MetadataAttachmentType> advancedSearchMetaDataTarget = new ArrayList<MetadataAttachmentType>();
        List<MetadataAttachmentType> simpleSearchMetaDataTarget = new ArrayList<MetadataAttachmentType>();


        // Attribute name to the full category string of its member-order entry, used by the
        // category merges to find where an added or deleted attribute sits.
        HashMap<String,String> attributeNameCategoryMapSource = new HashMap<String,String>();
        HashMap<String,String> attributeNameCategoryMapTarget = new HashMap<String,String>();


        /* Populate Metadata Objects from Source  */


        if(null != metaDataAttachmentSource) {
            // The delta is passed so that, beyond the first entry of each member-order category,
            // only attributes named in the delta are recorded in the name-to-category map.
            segregateAndPopulateMetaData(listCategoriesSource,listCategegoriesOrderSource,
                                            orderWithinCategoryMapSource, advancedSearchMetaDataSource,
                                            simpleSearchMetaDataSource,metaDataAttachmentSource,
                                            attributeNameCategoryMapSource, changedEntities);

        }

        /* Populate Metadata Objects from Target  */

        if(null != metaDataAttachmentTarget) {

            segregateAndPopulateMetaData(listCategoriesTarget,listCategegoriesOrderTarget,
                    orderWithinCategoryMapTarget, advancedSearchMetaDataTarget, 
                    simpleSearchMetaDataTarget, metaDataAttachmentTarget, attributeNameCategoryMapTarget, 
                    changedEntities);
        }

        /* Begin Physical Merge */

        if( (null != metaDataAttachmentTarget) && (null != metaDataAttachmentSource) ) {

            // Each sub-merge reads the source buckets and filters or extends the target buckets.
            // mergeCategories, mergeCategoriesOrder, mergeOrderWithinCategorie and
            // mergeAdvanceSearchAttributes append to the target list or map they are given.
            List<MetadataAttachmentType> mergedCategories = 
                mergeCategories(listCategoriesSource, listCategoriesTarget,
                                        attributesToBeAdded, attributesToBeDeleted, attributesToBeUpdated, 
                                        attributeNameCategoryMapSource, attributeNameCategoryMapTarget);


            List<MetadataAttachmentType> mergedCategoriesOrder = 
                mergeCategoriesOrder(listCategegoriesOrderSource, listCategegoriesOrderTarget, 
                                            attributesToBeAdded, attributesToBeDeleted, attributesToBeUpdated,
                                            attributeNameCategoryMapSource, attributeNameCategoryMapTarget);
            
            
            // A category that exists only in the source gets its member list here, because
            // mergeOrderWithinCategorie creates a target list for any source category the target
            // lacks.
            HashMap<String, List<MetadataAttachmentType> > mergedOrderWithinCategorieMap = 
                mergeOrderWithinCategorie(orderWithinCategoryMapSource,orderWithinCategoryMapTarget,
                                                    attributesToBeAdded, attributesToBeDeleted, attributesToBeUpdated,
                                                    attributeNameCategoryMapSource,                                                                  
                                                    attributeNameCategoryMapTarget);
            
            List<MetadataAttachmentType> mergedAdvancedSearchAttributes = 
                mergeAdvanceSearchAttributes(advancedSearchMetaDataSource,advancedSearchMetaDataTarget,
                                                    attributesToBeAdded, attributesToBeDeleted, attributesToBeUpdated);

            // The result-list entries name the attribute in their value field and are matched by
            // value, unlike the advanced search entries.
            List<MetadataAttachmentType> mergedSimpleSearchAttributes = 
                mergeSearchAttributes(simpleSearchMetaDataSource,simpleSearchMetaDataTarget,
                                            attributesToBeAdded, attributesToBeDeleted, attributesToBeUpdated);


            /* Group and add the merged metadata entities to the final metadata , the order is irrelevant */

            mergedListMetaData.addAll(mergedCategories);
            mergedListMetaData.addAll(mergedCategoriesOrder);
                    
            // Each member-order list is flattened back into the single metadata list; HashMap
            // iteration order decides the sequence of these groups in the output.
            Iterator<String> i = mergedOrderWithinCategorieMap.keySet().iterator();

            while(i.hasNext()) {

                String category = i.next();

                List<MetadataAttachmentType> lstMetaData = mergedOrderWithinCategorieMap.get(category);
                
                // A category whose list was emptied by deletions adds nothing here.
                if(null != lstMetaData) {
                    mergedListMetaData.addAll(lstMetaData);
                }
            }
            mergedListMetaData.addAll(mergedAdvancedSearchAttributes);
            mergedListMetaData.addAll(mergedSimpleSearchAttributes);

            // The merged entries are appended to the metadata list of the new attachment built at
            // the start.
            metaDataAttachmentMerge.getMetadata().addAll(mergedListMetaData);
        }

      return metaDataAttachmentMerge;
    }

    /*
     * 
     * Merge Order Within A Category
     * 
     */
    private static HashMap<String, List<MetadataAttachmentType> >
     mergeOrderWithinCategorie(HashMap<String, List<MetadataAttachmentType> > orderWithinCategoryMapSource,
            HashMap<String, List<MetadataAttachmentType> > orderWithinCategoryMapTarget, 
            List<String> attributesToBeAdded, List<String> attributesToBeDeleted,
            List<String> attributesToBeUpdated, HashMap<String, String> attributeNameCategoryMapSource, 
            HashMap<String, String> attributeNameCategoryMapTarget) 
    {

        /* Remove the deleted and re-calculate orders within a category */

        for(String attributeName : attributesToBeDeleted) {

            // The category is looked up in the target name map, so only deleted attributes that
            // the target placed in a member-order category are removed here.
            String category = attributeNameCategoryMapTarget.get(attributeName);

            List<MetadataAttachmentType> listAfterDelete = new ArrayList<MetadataAttachmentType>();

            if(null != category) {

                List<MetadataAttachmentType> lstMetaDataTarget = orderWithinCategoryMapTarget.get(category);

                int count = 0;

                // Every entry advances the counter, deleted ones too, and kept entries take the
                // counter as their order: A, B, C with B deleted gives A=1, C=3. The filter drops
                // every deleted attribute at once, so a second deleted attribute in the same
                // category reprocesses the shortened list: A, B, C, D with B and C deleted gives
                // A=1, D=4 after the first pass and A=1, D=2 after the second.
                for(MetadataAttachmentType m : lstMetaDataTarget) {
                    count++;
                    
                    if(!(attributesToBeDeleted.contains(m.getValue()))) {
                        m.setName(Integer.toString(count));
                        listAfterDelete.add(m);
                    }
                }

               // The rebuilt list replaces the category's entry in the target map, which is the
               // map returned to the caller.
               orderWithinCategoryMapTarget.put(category, listAfterDelete);
            }

        }

        /* Add the new attributes */

        for(String attributeName : attributesToBeAdded) {

            // The category comes from the source, but the list is looked up in the target; a
            // category present only in the source starts a new list in the target.
            String category = attributeNameCategoryMapSource.get(attributeName);
            
            if(null != category) {
                
                List<String> attributesWithinCategory = new ArrayList<String> ();

                List<MetadataAttachmentType> lstMetaDataTarget = orderWithinCategoryMapTarget.get(category);
                if(null == lstMetaDataTarget) {
                    lstMetaDataTarget = new ArrayList<MetadataAttachmentType>();
                    orderWithinCategoryMapTarget.put(category, lstMetaDataTarget);
                }

                int count = 0;

                for(MetadataAttachmentType m : lstMetaDataTarget) {
                    
                    attributesWithinCategory.add(m.getValue());
                }

                // An attribute already listed in the category stays where it is; otherwise it is
                // appended with order size+1, so a list of 3 entries gives the new entry "4".
                if(! attributesWithinCategory.contains(attributeName)) {
                    MetadataAttachmentType m = new MetadataAttachmentType();
                    m.setCategory(category);
                    m.setName(Integer.toString(lstMetaDataTarget.size() + 1));
                    m.setValue(attributeName);

                    lstMetaDataTarget.add(m);
                }
            }
        }
        return  orderWithinCategoryMapTarget;
    }

    /*
     * 
     * Merge Simple Search Attributes
     * 
     */
    private static List<MetadataAttachmentType> mergeSearchAttributes(
                List<MetadataAttachmentType> simpleSearchMetaDataSource, 
                List<MetadataAttachmentType> simpleSearchMetaDataTarget, 
                List<String> attributesToBeAdded, 
                List<String> attributesToBeDeleted, 
                List<String> attributesToBeUpdated) 
    {

        List<String> simpleSearchedAttributesSource = new ArrayList<String>();
        List<String> simpleSearchedAttributesTarget = new ArrayList<String>();

        List<MetadataAttachmentType> searchedAttributesMerged = new ArrayList<MetadataAttachmentType>();


        // Source entries whose value is an added attribute come first, then every target entry
        // whose value is not being deleted, in target order.
        for(MetadataAttachmentType m : simpleSearchMetaDataSource) {

            String metaDataAttributeName =m.getValue();

            if(attributesToBeAdded.contains(metaDataAttributeName)) {
                searchedAttributesMerged.add(m);
            }
        }

        for(MetadataAttachmentType m : simpleSearchMetaDataTarget) {

            String metaDataAttributeName = m.getValue();

            if(! attributesToBeDeleted.contains(metaDataAttributeName)) {
                searchedAttributesMerged.add(m);
            }
        }
        return searchedAttributesMerged;
    }

    /*
     * 
     * Merge Advanced Search Attributes
     * 
     */

    private static List<MetadataAttachmentType> mergeAdvanceSearchAttributes(
                List<MetadataAttachmentType> advancedSearchMetaDataSource, 
                List<MetadataAttachmentType> advancedSearchMetaDataTarget, 
                List<String> attributesToBeAdded, 
                List<String> attributesToBeDeleted, 
                List<String> attributesToBeUpdated) 
    {

        List<String> advancedSearchedAttributesSource = new ArrayList<String>();
        List<String> advancedSearchedAttributesTarget = new ArrayList<String>();

        List<MetadataAttachmentType> advanceSearchedAttributesMerged = new ArrayList<MetadataAttachmentType>();

        // Advanced search entries name the attribute in their name field, so membership on both
        // sides is collected from names.
        for(MetadataAttachmentType m : advancedSearchMetaDataSource) {
            advancedSearchedAttributesSource.add(m.getName());
        }

        for(MetadataAttachmentType m : advancedSearchMetaDataTarget) {
            advancedSearchedAttributesTarget.add(m.getName());
        }


        // An added attribute gets an entry only when the source lists it and the target does not.
        // The new entry has an empty value and is appended to the caller's target list.
        for(String attributeName : attributesToBeAdded) {

            if(advancedSearchedAttributesSource.contains(attributeName) && 
                !(advancedSearchedAttributesTarget.contains(attributeName))) {

                MetadataAttachmentType m = new MetadataAttachmentType();
                m.setCategory(advanceSearchAttributes);
                m.setValue("");
                m.setName(attributeName);

                advancedSearchMetaDataTarget.add(m);
            }
        }

        // The final pass drops deleted attributes by name, entries appended just above included.
        for(MetadataAttachmentType m : advancedSearchMetaDataTarget) {

            if(! attributesToBeDeleted.contains(m.getName())) {

                advanceSearchedAttributesMerged.add(m);
            }
        }

        return advanceSearchedAttributesMerged;
    }

    /*
     * 
     * Merge Categories Order
     * 
     */
    private static List<MetadataAttachmentType>
     mergeCategoriesOrder(
            List<MetadataAttachmentType> listCategegoriesOrderSource,
            List<MetadataAttachmentType> listCategegoriesOrderTarget, 
            List<String> attributesToBeAdded, 
            List<String> attributesToBeDeleted, 
            List<String> attributesToBeUpdated, 
            HashMap<String, String> attributeNameCategoryMapSource, 
            HashMap<String, String> attributeNameCategoryMapTarget) 
    {

        HashMap<String,String> targetCategoriesNameOrderMap = new HashMap<String,String>();
        HashMap<String,String> sourceCategoriesNameOrderMap = new HashMap<String,String>();

        int count = 0;

        // The target map goes from category name to order. count ends as the number of target
        // order entries and is the base for numbering new categories.
        for(MetadataAttachmentType m : listCategegoriesOrderTarget) {

            targetCategoriesNameOrderMap.put(m.getValue(), m.getName());
            count++;
        }

        for(MetadataAttachmentType m : listCategegoriesOrderSource) {

            sourceCategoriesNameOrderMap.put(m.getValue(), m.getName());
        }


        for(String attributeName : attributesToBeAdded) {

            // Only the source category of an added attribute is used; deleted attributes never
            // remove a category order entry.
            String category = attributeNameCategoryMapSource.get(attributeName);

            // Everything up to and including the first dot is stripped, so "categories.Basic"
            // becomes "Basic"; a string with no dot is kept whole because indexOf returns -1 and
            // substring(0) copies it.
            if(category != null) { //category Exists in Source

                //strip the category value and store in new category
                //remove categories prepended to the category for lookup process

                category = category.substring(category.indexOf('.')+1);


                // The map is updated after adding, so two added attributes in the same new
                // category add that category once.
                if(! targetCategoriesNameOrderMap.containsKey(category)) {
                        
                    MetadataAttachmentType m = new MetadataAttachmentType();
                    m.setCategory(categoriesOrder);
                    // New categories are numbered after the current target count, so 4 existing
                    // entries give "5"; two added attributes in one new category produce only one
                    // entry because the map is refreshed, and a second attribute in
                    // another new category gets the next number.
                    m.setName(Integer.toString(++count));
                    m.setValue(category);
                    targetCategoriesNameOrderMap.put(category, m.getName());

                    //increment order for the new category

                    listCategegoriesOrderTarget.add(m); 
                    //add the new category to the target
                }
            }
        } 
        // The returned list is the caller's target list with any new order entries appended.
        return listCategegoriesOrderTarget;
    }


    /*
     * 
     * Merge Categories
     * 
     */
    private static List<MetadataAttachmentType> 
    	mergeCategories(List<MetadataAttachmentType> listCategoriesSource,
                                        List<MetadataAttachmentType> listCategoriesTarget, 
                                        List<String> attributesToBeAdded, 
                                        List<String> attributesToBeDeleted, 
                                        List<String> attributesToBeUpdated, 
                                        HashMap<String, String> attributeNameCategoryMapSource, 
                                        HashMap<String, String> attributeNameCategoryMapTarget)
    {

        HashMap<String,String> targetCategoriesNameValue = new HashMap<String,String>();
        HashMap<String,String> sourceCategoriesNameValue = new HashMap<String,String>();


        // Target category definitions are keyed by name to test presence; the source map supplies
        // the value copied into a new definition.
        for(MetadataAttachmentType m : listCategoriesTarget) {

            targetCategoriesNameValue.put(m.getName(), m.getValue());
        }

        for(MetadataAttachmentType m : listCategoriesSource) {

            sourceCategoriesNameValue.put(m.getName(), m.getValue());
        }


        for(String attributeName : attributesToBeAdded) {

            String category = attributeNameCategoryMapSource.get(attributeName);

            if(category != null) { // attribute to be added belongs to a category defined in source

                // Same stripping as in mergeCategoriesOrder, turning the member-order category
                // string into the category name used by definition entries.
                category = category.substring(category.indexOf('.')+1);
                //remove categories prepended to the category for lookup process

                if(! targetCategoriesNameValue.containsKey(category)) { 

                    MetadataAttachmentType m = new MetadataAttachmentType();
                    m.setCategory(categories);
                    m.setName(category);
                    // If the source has no definition for this category, the new entry gets a null
                    // value.
                    m.setValue(sourceCategoriesNameValue.get(category));
                    targetCategoriesNameValue.put(category, m.getValue());

                    //category does not exist in target
                    //copy the category from source to Target
                    listCategoriesTarget.add(m); 
                }
            }
        } 
        // The returned list is the caller's target list with any copied definitions appended.
        return listCategoriesTarget;
    }



    /**
     * Splits one attachment's metadata into the caller's buckets by category. The four fixed
     * categories go to their lists, and any other category becomes a member-order list keyed by
     * the full category string. A null category throws NullPointerException at the first
     * comparison.
     */
    private static void segregateAndPopulateMetaData(
            List<MetadataAttachmentType> listCategories,
            List<MetadataAttachmentType> listCategoriesOrder, 
            HashMap<String, List<MetadataAttachmentType> > orderWithinCategoryMap, 
            List<MetadataAttachmentType> advancedSearchMetaData,
            List<MetadataAttachmentType> simpleSearchMetaData, 
            EntityDefinitionType.MetadataAttachment metaDataAttachment,
            HashMap<String, String> attributeNameCategoryMapSource,
            List<Entity> changedEntities) {   

        for(MetadataAttachmentType m : metaDataAttachment.getMetadata()) {

            if(m.getCategory().equals(categories)) {
                listCategories.add(m);
                continue;
            }

            if(m.getCategory().equals(categoriesOrder)) {
                listCategoriesOrder.add(m);
                continue;
            }

            if(m.getCategory().equals(searchResultAttributes) ) {
                simpleSearchMetaData.add(m);
                
                continue;
            }

            if(m.getCategory().equals(advanceSearchAttributes) ) {
                advancedSearchMetaData.add(m);
                
                continue;
            }

            // The first entry seen for a category creates its list and always records its
            // attribute in the name map; later entries are recorded only when isDeltaAttribute
            // finds the attribute in the delta.
            if(orderWithinCategoryMap.containsKey(m.getCategory())) {

                // Lists stored in this map are created non-null below, so this check only guards
                // the lookup.
                if(orderWithinCategoryMap.get(m.getCategory()) != null) {

                    String attributeName = m.getValue();
                    orderWithinCategoryMap.get(m.getCategory()).add(m);

                    if(isDeltaAttribute(attributeName,changedEntities)) {
                        attributeNameCategoryMapSource.put(attributeName,m.getCategory());
                    }
                }

            } else {

                List<MetadataAttachmentType> attributesOrderWithinCategory = 
                    new ArrayList<MetadataAttachmentType>();

                attributesOrderWithinCategory.add(m);
                orderWithinCategoryMap.put(m.getCategory(),attributesOrderWithinCategory);
                
                String attributeName = m.getValue();
                attributeNameCategoryMapSource.put(attributeName,m.getCategory());
            }
        }
    }

	/*
	 * Returns the category to which the Attribute belongs to
	 */
    private static String getCategory(AttributeDefinitionType.MetadataAttachment metadataAttachment) {

        // Returns the value of the last entry named "category", or the empty string when there is
        // none.
        String category = "";

        List<MetadataAttachmentType> metadataAttachmentList = metadataAttachment.getMetadata();

        for(MetadataAttachmentType metadata : metadataAttachmentList) {

            if(metadata.getName().equals("category")) {

                category = metadata.getValue();
            }
        }

        return category;
    }


	/*
	 * Method to generate merged Target Fields for Attributes in the deltaFile
	 */
    public static List<FieldDefinitionType> mergeTargetFields(
            List<FieldDefinitionType> listTargetFieldsSource, 
            List<FieldDefinitionType> listTargetFieldsTarget,
            List<Entity> changedEntities,
            List<AttributeMapDefinitionType> listAttributeReferenceMappingSource,
            List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget) 
    {

        // Fields are found through the attribute mappings: removal resolves attribute names to
        // field names with the target's mappings, addition with the source's.
        List<FieldDefinitionType> lisMergetTargetFields = new ArrayList<FieldDefinitionType>();

        List<String> targetFieldsToBeDeleted = new ArrayList<String>();
        List<String> targetFieldsToBeAdded = new ArrayList<String>();


        List<String> attributesToBeAdded = new ArrayList<String>();
        List<String> attributesToBeUpdated = new ArrayList<String>();
        List<String> attributesToBeDeleted = new ArrayList<String>();

        /* Iterate over changed Entities and find attributes to be added, updated and deleted */

        for(Entity e : changedEntities) {

            String attributeName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                attributesToBeAdded.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                attributesToBeDeleted.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                attributesToBeUpdated.add(attributeName);
            }   
        }


        /* Begin Physical Merge */

        /* Physically Delete removed targetFields and introduce the newer one's */

        attributesToBeDeleted.addAll(attributesToBeUpdated);
        // An updated attribute counts as a delete of its target fields followed by an add of its
        // source fields, so its field definitions are replaced by the source ones.
        attributesToBeAdded.addAll(attributesToBeUpdated);


        // Delete the targetFields from target
        // Use the target attributeMappings and attributes to delete the targetfields



        for(String attributeName : attributesToBeDeleted) {

            // An attribute mapped to several fields marks each of them; a field name may enter the
            // list more than once, which contains() tolerates.
            for(AttributeMapDefinitionType attrMapDef : listAttributeReferenceMappingTarget) {

                if(attributeName.equals(attrMapDef.getEntityAttribute())) {

                    String targetFieldName = attrMapDef.getTargetField();
                    targetFieldsToBeDeleted.add(targetFieldName);
                }
            }
        }

        // Add the targetFields from source
        // Use the source attributeMappings and attributes to add the targetfields

        for(String attributeName : attributesToBeAdded) {

            for(AttributeMapDefinitionType attrMapDef : listAttributeReferenceMappingSource) {

                if(attributeName.equals(attrMapDef.getEntityAttribute())) {

                    String targetFieldName = attrMapDef.getTargetField();
                    targetFieldsToBeAdded.add(targetFieldName);
                }
            }
        }

            // The result keeps the surviving target fields in target order, then appends the
            // source fields of added or updated attributes in source order.
            for(FieldDefinitionType tf : listTargetFieldsTarget) {

                if(! targetFieldsToBeDeleted.contains(tf.getName())) {

                    lisMergetTargetFields.add(tf);
                }
            }

            for(FieldDefinitionType tf : listTargetFieldsSource) {

                if( targetFieldsToBeAdded.contains(tf.getName())) {

                    lisMergetTargetFields.add(tf);
                }
            }

        return lisMergetTargetFields;

    }


	/*
	 * Method to generate merged AttributeReference Fields for Attributes in the deltaFile
	 * AttributeReferences found in AttributeRefMappings Tag element
	 */
    private static List<AttributeMapDefinitionType> mergeAttributeReferences(
            List<AttributeMapDefinitionType> listAttributeReferenceMappingSource,
            List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget,
            List<Entity> changedEntities) {

        List<String> attributesReferencesToBeAdded = new ArrayList<String>();
        List<String> attributesReferencesToBeUpdated  = new ArrayList<String>();
        List<String> attributesReferencesToBeDeleted = new ArrayList<String>();

        for(Entity e : changedEntities) {

            // The first param of each entry names the entity attribute whose mappings change.
            String attributeName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                attributesReferencesToBeAdded.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                attributesReferencesToBeDeleted.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                attributesReferencesToBeUpdated.add(attributeName);
            }   
        }

        // Updated attributes are both removed and re-added, so their target mappings are replaced
        // by the source mappings.
        attributesReferencesToBeDeleted.addAll(attributesReferencesToBeUpdated);
        attributesReferencesToBeAdded.addAll(attributesReferencesToBeUpdated);


        // Each step returns a new list; the isEmpty checks only skip a pass that would copy the
        // list unchanged.
        if(! (attributesReferencesToBeDeleted.isEmpty())) {

            listAttributeReferenceMappingTarget = deleteTargetAttibuteReferences(attributesReferencesToBeDeleted,listAttributeReferenceMappingTarget);
        }


        if(! (attributesReferencesToBeAdded.isEmpty()) ) {

             listAttributeReferenceMappingTarget = 
                  addTargetAttributeReferences(attributesReferencesToBeAdded,
                                                listAttributeReferenceMappingTarget,
                                                    listAttributeReferenceMappingSource);
        }


        return listAttributeReferenceMappingTarget;
    }



    private static List<AttributeMapDefinitionType> addTargetAttributeReferences(
                List<String> attributesReferencesToBeAdded, 
                List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget, 
                List<AttributeMapDefinitionType> listAttributeReferenceMappingSource) 
    {

        List<AttributeMapDefinitionType> listAfterAddition = new ArrayList<AttributeMapDefinitionType>(); // updates the attribute for the targetFile

        // Add the new Attributes references

        for(AttributeMapDefinitionType attr : listAttributeReferenceMappingSource) {

            // Source mappings for added attributes come first, then every target mapping whose
            // attribute is not being added, so a target mapping for a re-added attribute gives way
            // to the source one.
            if(attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {

                listAfterAddition.add(attr);
            }
        }

       // Cross verify added attribute doesn't exists in target
       
       for(AttributeMapDefinitionType attr : listAttributeReferenceMappingTarget) {

           if(! attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {

               listAfterAddition.add(attr);
           }

       }
       return listAfterAddition;
    }

    //	Delete attribute references from the target. Compare it by entity attribute.
    

    private static List<AttributeMapDefinitionType> 
    	deleteTargetAttibuteReferences(List<String> attributesReferencesToBeAdded,
            								List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget) 
    {

        // The first argument holds the attribute names to remove. Mappings whose entity attribute
        // is among them are left out of the new list, and the target list passed in is not
        // changed.
        List<AttributeMapDefinitionType> listAfterDeletion = new ArrayList<AttributeMapDefinitionType> ();

        for(AttributeMapDefinitionType attr : listAttributeReferenceMappingTarget) {

            if(! attributesReferencesToBeAdded.contains(attr.getEntityAttribute())) {

                listAfterDeletion.add(attr);
            }
        }
        return listAfterDeletion;
    }

    
    /*
	 * Method to generate merged Attributes for Attributes in the deltaFile
	 */
    private static List<AttributeDefinitionType> mergeAttributes(List<AttributeDefinitionType> listAttributesSource,
                                                            List<AttributeDefinitionType> listAttributesTarget,
                                                            List<Entity> changedEntities) {

        List<String> attributesToBeAdded = new ArrayList<String>();
        List<String> attributesToBeUpdated = new ArrayList<String>();
        List<String> attributesToBeDeleted = new ArrayList<String>();

        /* Iterate over changed Entities and find attributes to be added, updated and deleted */

        for(Entity e : changedEntities) {

            String attributeName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                attributesToBeAdded.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                attributesToBeDeleted.add(attributeName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                attributesToBeUpdated.add(attributeName);
            }   
        }


        /* Physically Delete removed attributes and introduce the newer one's  of the updated attributes*/

        attributesToBeDeleted.addAll(attributesToBeUpdated);
        attributesToBeAdded.addAll(attributesToBeUpdated);

        // Worked example: target [A, B, C], B updated and D added, source holding B' then D.
        // Deletion gives [A, C], and addition gives [B', D, A, C], because source definitions come
        // first in source order, followed by the remaining target ones.
        listAttributesTarget  = deleteTargetAttibutes(attributesToBeDeleted,listAttributesTarget);

        listAttributesTarget = addTargetAttributes(attributesToBeAdded,listAttributesTarget,listAttributesSource);


        return listAttributesTarget;
    }


    /* Method to implement changes to Parameter Tag of specified entity in delta File.
     * This method directly uses the providerInstanceType to carry out the process.
     */

    private static void mergeProviderInstanceParams(
            ProviderInstanceType providerInstanceSource,
            ProviderInstanceType providerInstanceTarget, 
            List<Entity> changedEntities) 
    {

        List<String> paramsToBeAdded = new ArrayList<String>();
        List<String> paramsToBeUpdated = new ArrayList<String>();
        List<String> paramsToBeDeleted = new ArrayList<String>();

        for(Entity e : changedEntities) {

            // The first param of each parameter entry names the provider parameter.
            String paramName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                paramsToBeAdded.add(paramName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                paramsToBeUpdated.add(paramName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                paramsToBeDeleted.add(paramName);
            }
        }

        // For Update record both, they will be added and deleted
        
        paramsToBeDeleted.addAll(paramsToBeUpdated);
        paramsToBeAdded.addAll(paramsToBeUpdated);

        // Deletion runs before addition, and both rewrite the target provider's parameter list in
        // place, so nothing is returned; an updated parameter ends up with its source definition.
        deleteProviderInstanceParams(paramsToBeDeleted,providerInstanceTarget);

        addProviderInstanceParams(paramsToBeAdded,providerInstanceTarget,providerInstanceSource);
    }


    private static void mergeMetadata(EntityDefinitionType.MetadataAttachment metaDataAttachmentSource,
            EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget,
            List<Entity> changedEntities) {

        List<String> metadataToBeAdded = new ArrayList<String>();
        List<String> metadataToBeUpdated = new ArrayList<String>();
        List<String> metadataToBeDeleted = new ArrayList<String>();

        for(Entity e : changedEntities) {

            // The first param value is later matched against both the value and the name of
            // attachment entries by deleteMetadata and addMetadata.
            String paramName = e.getParam().get(0).getValue();

            if(e.getOperation().equals(OPERATION_ADD)) {

                metadataToBeAdded.add(paramName);
            }

            if(e.getOperation().equals(OPERATION_UPDATE)) {

                metadataToBeUpdated.add(paramName);
            }

            if(e.getOperation().equals(OPERATION_DELETE)) {

                metadataToBeDeleted.add(paramName);
            }
        }

        // For Update record both, they will be added and deleted
        
        metadataToBeDeleted.addAll(metadataToBeUpdated);
        metadataToBeAdded.addAll(metadataToBeUpdated);

        // Deletion before addition means an updated entry is removed and its category's orders
        // closed up before addMetadata numbers its replacement.
        deleteMetadata(metadataToBeDeleted,metaDataAttachmentTarget);

        addMetadata(metadataToBeAdded,metaDataAttachmentTarget,metaDataAttachmentSource);
    }



    /*
     * Add Metadata listed in the delta from the source to the target metadata	
     */

    private static void addMetadata(List<String> metadataToBeAdded,
            EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget, 
            EntityDefinitionType.MetadataAttachment metaDataAttachmentSource) 
    {

        // The result is built in a separate list and swapped in at the end, so
        // calculateOrderWithinCat counts the target as it was when this method started.
        List<MetadataAttachmentType> metadataTarget = metaDataAttachmentTarget.getMetadata();
        List<MetadataAttachmentType> metadataSource = metaDataAttachmentSource.getMetadata();
        List<MetadataAttachmentType> metadataFinal = new ArrayList<MetadataAttachmentType>();

        for(MetadataAttachmentType metadata : metadataSource) { // iterate over source

            // check if its category to be added

            if(metadataToBeAdded.contains(metadata.getValue())) {

                // if true re-calculate order with tat category in target

                String newMetadataCategory = metadata.getCategory();
                // Fetch this category

                String newMetaDataOrder = calculateOrderWithinCat(metaDataAttachmentTarget,newMetadataCategory);

                // The order is the target's count of entries in that category plus one, taken
                // before the target is rewritten, so two added entries for a category that already
                // has 3 members both get "4".
                MetadataAttachmentType newMetadata = new MetadataAttachmentType();
                newMetadata.setName(newMetaDataOrder);
                newMetadata.setValue(metadata.getValue());
                newMetadata.setCategory(newMetadataCategory);

                metadataFinal.add(newMetadata);
            }

            // if category set it is to be added

            if(metadataToBeAdded.contains(metadata.getName())) {

                // A source entry whose name is in the list is copied as it is, without
                // renumbering.
                metadataFinal.add(metadata); // add to the final file
            }

        }

        // add all Metadata from Target

        for(MetadataAttachmentType metadata : metadataTarget) {

            // A target entry is dropped only when its value is being added and its name is not;
            // entries matched by name stay.
            if(! metadataToBeAdded.contains(metadata.getValue()) || metadataToBeAdded.contains(metadata.getName())) {
                metadataFinal.add(metadata);
            }
        }
        // The new contents are written back through the list obtained from the target attachment
        // at the start of the method.
        metadataTarget.clear();
        metadataTarget.addAll(metadataFinal);
    }



    /*
     * Delete Metadata listed in the delta from the Target	
     */


    private static void deleteMetadata(List<String> metadataToBeDeleted,
            EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget) 
    {

        List<MetadataAttachmentType> metadataFinal = new ArrayList<MetadataAttachmentType>();

        List<MetadataAttachmentType> metadataTarget = metaDataAttachmentTarget.getMetadata();

        // An entry whose value is being deleted is dropped and its category's orders are adjusted;
        // an entry whose name is being deleted is dropped without any renumbering.
        for(MetadataAttachmentType metadata : metadataTarget) {

            if(metadataToBeDeleted.contains(metadata.getValue())) {

                // Only entries already copied to metadataFinal, those before the deleted one in
                // the target list, can be renumbered. With orders 1, 2, 3 stored in that sequence
                // and 2 deleted, entry 3 is copied afterwards and keeps "3".
                adjustOrderWithCat(metadataFinal, metadata);
                // re-order the remaining metadata of the deleted entry's category

            } else if(! metadataToBeDeleted.contains(metadata.getName())) {
                metadataFinal.add(metadata);
            }
        }

        // The target attachment's list is cleared and refilled rather than replaced.
        metaDataAttachmentTarget.getMetadata().clear();
        metaDataAttachmentTarget.getMetadata().addAll(metadataFinal);
    }

    private static void addProviderInstanceParams(List<String> paramsToBeAdded,
                ProviderInstanceType providerInstanceTarget, 
                ProviderInstanceType providerInstanceSource) 
    {

        List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsTarget 
            = providerInstanceTarget.getParameters().getParameter();

        List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsSource 
            = providerInstanceSource.getParameters().getParameter();

        List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsFinal = 
            new ArrayList<ProviderInstanceType.Parameters.Parameter>();

        //iterate over source

        for(ProviderInstanceType.Parameters.Parameter param : providerInstanceParamsSource) {

            // Source parameters named in the add list go first, then target parameters not named
            // in it, so a parameter present on both sides ends up with its source definition.
            if(paramsToBeAdded.contains(param.getName())) {

                providerInstanceParamsFinal.add(param);
            }
        }

        //iterate over list from target

        for(ProviderInstanceType.Parameters.Parameter param : providerInstanceParamsTarget) {

            if(! paramsToBeAdded.contains(param.getName())) {

                providerInstanceParamsFinal.add(param);
            }

        }

        // The copy built above is needed because the source of the survivors is this same list,
        // which clear() empties.
        providerInstanceParamsTarget.clear();
        providerInstanceParamsTarget.addAll(providerInstanceParamsFinal);

    }



    private static void deleteProviderInstanceParams( List<String> paramsToBeDeleted, 
            ProviderInstanceType providerInstanceTarget) 
    {

        List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsFinal  =
            new ArrayList<ProviderInstanceType.Parameters.Parameter>();

        List<ProviderInstanceType.Parameters.Parameter> providerInstanceParamsTarget 
            = providerInstanceTarget.getParameters().getParameter();

        // Survivors are copied before the target's list is cleared, since clearing first would
        // lose them.
        for(ProviderInstanceType.Parameters.Parameter param : providerInstanceParamsTarget) {

            if( !paramsToBeDeleted.contains(param.getName())) {

                providerInstanceParamsFinal.add(param);
            }

        }

        providerInstanceTarget.getParameters().getParameter().clear();
        providerInstanceTarget.getParameters().getParameter().addAll(providerInstanceParamsFinal);

    }


    /*
     * Delete Attributes listed in the delta from the Target	
     */

    private static  List<AttributeDefinitionType> deleteTargetAttibutes(List<String> attributesToBeDeleted,
            List<AttributeDefinitionType> listAttributesTarget) 
    {

        List<AttributeDefinitionType> listAfterDeletion = new ArrayList<AttributeDefinitionType>(); 

        // Matches by attribute name and returns a new list; the caller's list is left unchanged.
        for(AttributeDefinitionType attr : listAttributesTarget) {

            if(! attributesToBeDeleted.contains(attr.getName())) {

                listAfterDeletion.add(attr);
            }
        }
        return listAfterDeletion;
    }

    private static  List<AttributeDefinitionType> addTargetAttributes(List<String> attributesToBeAdded,
            List<AttributeDefinitionType> listAttributesTarget, List<AttributeDefinitionType> listAttributesSource) 
    {

        List<AttributeDefinitionType> listAfterAddition = new ArrayList<AttributeDefinitionType> ();

        // Add the new Attributes

        for(AttributeDefinitionType attr : listAttributesSource) {

            // Source definitions of added or updated attributes come first in source order,
            // followed by target attributes not named in the list, so any target copy of a
            // re-added name is dropped.
            if(attributesToBeAdded.contains(attr.getName())) {

                listAfterAddition.add(attr);
            }
        }

        //Cross verify attribute to be added is not present in target

        for(AttributeDefinitionType attr : listAttributesTarget) {

            if(! attributesToBeAdded.contains(attr.getName())) {

                listAfterAddition.add(attr);
            }
        }
        return listAfterAddition;
    }



    private static boolean isPresent(EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget,
            String category) {

        boolean categoryExist = false;

        List<String> existingCategories = new ArrayList<String>();

        // Collects the names of "categories" entries and reports whether the given category name
        // is among them.
        for(MetadataAttachmentType metadata : metaDataAttachmentTarget.getMetadata()) {

            if(metadata.getCategory().equals("categories")) {

                existingCategories.add(metadata.getName());
            }
        }

        if(existingCategories.contains(category)) {

            categoryExist = true;
        }

        return categoryExist;
    }


    private static boolean isAttributePresentinCategory( AttributeDefinitionType attr,
            String category, EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget) 
    {

        boolean present = false;

        // Looks for an entry in category "categories." plus the given name whose value equals the
        // attribute name, stopping at the first match.
        for(MetadataAttachmentType metaDataAttachement : metaDataAttachmentTarget.getMetadata()) {

            if(metaDataAttachement.getCategory().equals("categories."+category)) {

                if(attr.getName().equals(metaDataAttachement.getValue())) {

                    present = true;
                    break;
                }
            }
        }

        return present;
    }



    private static void addAttributeinCategory(AttributeDefinitionType attr, String category,
            EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget) 
    {

        // Finds the highest numeric order in the category and appends the attribute one above it,
        // so a highest order of 5 gives "6". With no members the start becomes 1, so the first
        // member gets "2". A non-numeric order throws NumberFormatException.
        int order = -1;

        for(MetadataAttachmentType metaDataAttachement : metaDataAttachmentTarget.getMetadata()) {

            if(metaDataAttachement.getCategory().equals("categories."+category)) {

                if(Integer.parseInt(metaDataAttachement.getName()) > order) {

                    order = Integer.parseInt(metaDataAttachement.getName());
                }
            }
        }
        if(order == -1) {
            order = 1;
        }

        MetadataAttachmentType newMetaDataAttachment = new MetadataAttachmentType();
        newMetaDataAttachment.setCategory("categories."+category);
        newMetaDataAttachment.setName(String.valueOf(order+1));
        newMetaDataAttachment.setValue(attr.getName());


        metaDataAttachmentTarget.getMetadata().add(newMetaDataAttachment);
    }

    private static void createNewCategory(String category, EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget)
                    throws OIMUpgradeException 
    {

        // Finds the highest order among the category order entries. Unlike addAttributeinCategory,
        // the new entry takes that value itself, so a highest order of 4 gives "4" and an empty
        // list gives "1".
        int order = -1;
        for(MetadataAttachmentType metaDataAttachement : metaDataAttachmentTarget.getMetadata()) {

            if(metaDataAttachement.getCategory().equals("categories.order")) {

                if(Integer.parseInt(metaDataAttachement.getName()) > order) {

                    order = Integer.parseInt(metaDataAttachement.getName());
                }
            }
        }

        if(order == -1) {
           order = 1; 
        }
        MetadataAttachmentType newMetaDataAttachment = new MetadataAttachmentType();
        newMetaDataAttachment.setCategory("categories.order");
        newMetaDataAttachment.setName(String.valueOf(order));
        newMetaDataAttachment.setValue(category);


        metaDataAttachmentTarget.getMetadata().add(newMetaDataAttachment);
    }


    public static Document mergeEntity(Document sourceDoc, Document targetDoc,String entityXMLName,String TEMPDIR) 
                throws OIMUpgradeException 
    {

        // Passing null versions keeps every delta entry and skips the LOV display-type change.
        return mergeEntity(sourceDoc, targetDoc,entityXMLName, TEMPDIR, null, null);

    }

    public static Document mergeEntity(Document sourceDoc, Document targetDoc,String entityXMLName,String TEMPDIR, 
            String sourceVersion, String targetVersion) throws OIMUpgradeException {

        // Names of three sibling trees under the temporary directory: the written source copy, the
        // written target copy, and the marshalled result.
        String TARGETDIR = "targetDir";
        String SOURCEDIR = "sourceDir";
        String MERGEDIR = "mergeDir";

        // CommonUtil splits the entity path into a directory part and a file name; the file name
        // alone is the key for UDFMap.
        String directory =  CommonUtil.getDirectory(entityXMLName);
        String fileName = CommonUtil.getFileName(entityXMLName);

        // Both documents are written to disk so that Entityutil can load them from parallel source
        // and target trees.
        CommonUtil.write(sourceDoc,TEMPDIR+"/"+SOURCEDIR+directory,fileName);
        CommonUtil.write(targetDoc,TEMPDIR+"/"+TARGETDIR+directory, fileName);

        HashMap<String,String> properties = new HashMap<String,String>();
        properties.put("exportDir",TEMPDIR+"/"+SOURCEDIR+directory);
        properties.put("fileName",fileName);

        CommonUtil commonUtil = new CommonUtil();

        // The delta is looked up by the full entity path, not just the file name.
        List<Entity> changedEntities = commonUtil.readChanges(entityXMLName);
        if(sourceVersion != null) {
        	changedEntities = filterDeltaForSourceVersion(changedEntities,sourceVersion);
        } 
        // With no delta entries the target is returned untouched, except for files in UDFMap,
        // which still reach marshal so that SCIM values can be added to the target's attributes.
        if (changedEntities.isEmpty() && !UDFMap.containsKey(fileName))
        {
        	return targetDoc;
        }
        
        // Entries are routed by their name; an entry named none of Attribute, Parameter or
        // Metadata takes part in no merge.
        List<Entity> attributeEntities = filterEntities(changedEntities, DELTA_ENTITY_ATTRIBUTE);
        List<Entity> parameterEntities = filterEntities(changedEntities, DELTA_ENTITY_PARAMETER);
        List<Entity> metadataEntities = filterEntities(changedEntities, DELTA_ENTITY_METADATA);
       
        // The properties map points at the source copy here and is switched to the target copy
        // before the second Entityutil is built.
        Entityutil entitySource = new Entityutil(properties);

        List<AttributeDefinitionType> listAttributesSource = entitySource.getAttributeDefintionList();
        List<AttributeMapDefinitionType> listAttributeReferenceMappingSource=entitySource.getAttributeRefMappings();
        List<FieldDefinitionType> listTargetFieldsSource = entitySource.getTargetFields();
        EntityDefinitionType.MetadataAttachment metaDataAttachmentSource = entitySource.getMetaDataAttachment();
        Map<String,String> attrSCIMURNMAP =new HashMap<String,String>();
       
        // SCIM URNs are collected from the source attributes before the target is read, so they
        // can be copied onto target attributes of the same name.
        if(UDFMap.containsKey(fileName)) {
        	attrSCIMURNMAP = prepareattrSCIMMAP(listAttributesSource);
        }
        
        ProviderInstanceType providerInstanceSource = entitySource.getProviderInstance();

        // The same map is reused with exportDir switched to the target copy; fileName is
        // unchanged.
        properties.put("exportDir",TEMPDIR+"/"+TARGETDIR+directory);
        properties.put("fileName", fileName);

        Entityutil entityTarget = new Entityutil(properties);

        List<AttributeDefinitionType> listAttributesTarget = entityTarget.getAttributeDefintionList();
        List<AttributeMapDefinitionType> listAttributeReferenceMappingTarget = entityTarget.getAttributeRefMappings();
        List<FieldDefinitionType> listTargetFieldsTarget = entityTarget.getTargetFields();
        EntityDefinitionType.MetadataAttachment metaDataAttachmentTarget = entityTarget.getMetaDataAttachment();
        
        // SCIM values are written into the target attribute objects before any merge, so target
        // attributes kept by mergeAttributes carry them into the output.
        if(UDFMap.containsKey(fileName)) {
        	processTargetDocWithSCIM(listAttributesTarget,attrSCIMURNMAP,fileName);
        }
        
        ProviderInstanceType providerInstanceTarget = entityTarget.getProviderInstance();
        
		// These stay null when there are no attribute entries, and marshal receives them that way.
		List<AttributeDefinitionType> listAttributesMerge = null;
		List<AttributeMapDefinitionType> listAttributeReferenceMappingMerge = null;
		List<FieldDefinitionType> listTargetFieldsMerge = null;
		EntityDefinitionType.MetadataAttachment metaDataAttachmentMerge = null;
		if (!attributeEntities.isEmpty()) {
			// The merged attribute list feeds both the LOV change and mergeMetaDataAttachment,
			// while references and target fields are merged from the unmerged source and target
			// mappings.
			listAttributesMerge	= mergeAttributes(listAttributesSource,	listAttributesTarget, attributeEntities);
			// Versions are compared by turning every dot into a zero and parsing as a double, so
			// "11.1.2.0.0" becomes 110102000; this is only ordered correctly while every version
			// part has one digit, and a null targetVersion, as the four-argument overload
			// supplies, skips the LOV change.
			if (targetVersion != null && Double.valueOf(targetVersion.replace('.', '0')) >= Double.valueOf("11.1.2.0.0".replace('.', '0')))
			 {
				changeLOVType(listAttributesMerge);
			}
			listAttributeReferenceMappingMerge = mergeAttributeReferences(listAttributeReferenceMappingSource,
					listAttributeReferenceMappingTarget,attributeEntities);
			listTargetFieldsMerge = mergeTargetFields(listTargetFieldsSource,listTargetFieldsTarget, attributeEntities,
					listAttributeReferenceMappingSource,listAttributeReferenceMappingTarget);
			metaDataAttachmentMerge = mergeMetaDataAttachment(metaDataAttachmentSource, metaDataAttachmentTarget,
					attributeEntities, listAttributesMerge);

		}
        
        if(! parameterEntities.isEmpty()) {
            // Provider parameters are changed in place on the provider instance read from
            // entityTarget.
            mergeProviderInstanceParams(providerInstanceSource,providerInstanceTarget, parameterEntities);
        }
        
        if(! metadataEntities.isEmpty()) {
            // This runs after the attribute merge and receives the merged attachment, so metadata
            // changes apply on top of attribute changes; when there were no attribute entities the
            // target attachment is used as the merged attachment.
            if(metaDataAttachmentMerge == null) {
                metaDataAttachmentMerge = metaDataAttachmentTarget;
            }
            mergeMetadata(metaDataAttachmentSource,metaDataAttachmentMerge, metadataEntities);
        }
        
        // The merged parts are written to the mergeDir tree under the temporary directory, which
        // the parser below reads back.
        entityTarget.marshal(listAttributesMerge,listAttributeReferenceMappingMerge,
                metaDataAttachmentMerge, listTargetFieldsMerge, TEMPDIR+"/"+MERGEDIR+directory, fileName);
        
        Document mergeDoc = null;
        
        try {
            DocumentBuilderFactory dbf =
                                    DocumentBuilderFactory.newInstance();
            
            // Namespace-aware parsing with external general and parameter entities disabled.
            dbf.setNamespaceAware(true);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            
            DocumentBuilder builder = dbf.newDocumentBuilder();
            
            // The merged file is read from mergeDir joined with the full entity path, so it must
            // be at the path marshal wrote.
            FileInputStream is = new FileInputStream(new File(TEMPDIR+"/"+MERGEDIR+"/"+entityXMLName));
            
            mergeDoc = builder.parse(is);
            
            return mergeDoc;
        } catch (ParserConfigurationException e) {
             // Each failure sets the shared msg field and is rethrown as OIMUpgradeException with
             // the entity path in the message and the cause attached.
             msg = "Error in reading the merged Document : " +entityXMLName ;
             throw new OIMUpgradeException(msg,e);
        } catch (SAXException e) {
             msg = "Error in reading the merged Document : " +entityXMLName ;
             throw new OIMUpgradeException(msg,e);
        } catch (IOException e) {
             msg = "Error in reading the merged Document : " +entityXMLName ;
             throw new OIMUpgradeException(msg,e);
        }
    }

	/**
	 * SCIM URN attributes value setting
	 * 
	 * @param listAttributesTarget
	 * @param attrSCIMURNMAP
	 * @param filename
	 */
	private static void processTargetDocWithSCIM(
			List<AttributeDefinitionType> listAttributesTarget,
			Map<String,String> attrSCIMURNMAP, String filename) {
		
		// With no SCIM values in the source, nothing in the target is touched, custom attributes
		// included.
		if(attrSCIMURNMAP.size() == 0) return;
		
		MetadataAttachmentType scim;
		boolean isUDF;
		boolean isUDFLookup;
		String name;
		
		Iterator<AttributeDefinitionType> iter = listAttributesTarget.iterator();
		AttributeDefinitionType attr;
		Boolean scimFound = false;
		
		while(iter.hasNext()){
			scimFound = false;
			attr = iter.next();
			isUDF = false;
			isUDFLookup = false;
			// Attributes without a metadata attachment are skipped.
			if(attr.getMetadataAttachment() != null && attr.getMetadataAttachment().getMetadata() != null )
			{
				for(MetadataAttachmentType aAttchs : attr.getMetadataAttachment().getMetadata()){
					// Names are compared ignoring case. custom counts only with the value true,
					// and a lookup exists only when possible-values-code holds something other
					// than empty or the text "null".
					if(aAttchs.getName().equalsIgnoreCase("scim")) { scimFound = true;  }
					if(aAttchs.getName().equalsIgnoreCase("custom") && aAttchs.getValue().equalsIgnoreCase("true") ) { isUDF = true; } 
					if(aAttchs.getName().equalsIgnoreCase("possible-values-code") && aAttchs.getValue()!= null && !aAttchs.getValue().equalsIgnoreCase("null") && !aAttchs.getValue().equalsIgnoreCase("")) { isUDFLookup = true; }
				}
				
				// An attribute that already has a scim entry keeps it. Otherwise a source URN for
				// the same name is used; failing that, a custom attribute without a lookup gets
				// the file's prefix plus its whitespace-free name, so "Home Phone" in User.xml
				// gets the User prefix followed by "HomePhone". Other attributes get no entry.
				if(!scimFound){
					scim = new MetadataAttachmentType();
					scim.setName("scim");
					scim.setCategory("properties");
					if(attrSCIMURNMAP.containsKey(attr.getName())){
						scim.setValue(attrSCIMURNMAP.get(attr.getName()));
						attr.getMetadataAttachment().getMetadata().add(scim);
					}else if(isUDF && !isUDFLookup){
						name = attr.getName();
						name = name.replaceAll("\\s","");
						scim.setValue(UDFMap.get(filename) + name);
						attr.getMetadataAttachment().getMetadata().add(scim);
					}
				}
			}
		}
	}

	/**
	 * Prepare source SCIM URN map
	 * 
	 * @param listAttributesSource
	 * @return map of attribute name to SCIM URN
	 */
	private static Map<String,String> prepareattrSCIMMAP(List<AttributeDefinitionType> listAttributesSource) {
		// Maps each source attribute name to the value of its scim entry, matched ignoring case.
		// If an attribute has several such entries the last one wins, and attributes without an
		// attachment are skipped.
		Map<String,String> attrSCIMURNMap = new HashMap<String,String>();
		Iterator<AttributeDefinitionType> iter = listAttributesSource.iterator();
		AttributeDefinitionType attr;
		
		while(iter.hasNext()){
			attr = iter.next();
			if(attr.getMetadataAttachment() != null){
			for(MetadataAttachmentType aAttchs : attr.getMetadataAttachment().getMetadata())
					{
						if(aAttchs.getName().equalsIgnoreCase("scim")) {
							attrSCIMURNMap.put(attr.getName(), aAttchs.getValue());
							
						}
					}
			}
		}
		return attrSCIMURNMap;
	}

	/*
	 * Keep only the delta entries released after the source version 
	 */

	private static List<Entity> filterDeltaForSourceVersion(List<Entity> changedEntities, String sourceVersion) {
		
		String release = null;
		List<Entity> relevantChangedEntities = new ArrayList<Entity>();
		
		for(Entity en : changedEntities) {
			
			// If an entity carries several release params, the last one counts.
			for(Param p : en.getParam()) {
				if(p.getName().equals("release")) {
					
					release = p.getValue();
				}
			}
			// Versions are compared part by part as numbers, missing parts counting as zero; an
			// entity with no "release" param reuses the release of the previous entity, and a null
			// release on the first entity throws a NullPointerException.
			if(CommonUtil.compareVersions(release, sourceVersion) > 0 ) {
				// Only entries strictly newer than the source version are kept; an entry released
				// at exactly the source version is dropped.
				relevantChangedEntities.add(en);
			}
		}
		return relevantChangedEntities;
	}


    /*
     * Filter delta file on the basis of entityType constants defined.
     * Present to filter Atributes , parameters, Metadata fro processing
     */
    private static List<Entity> filterEntities(List<Entity> changedEntities,
            				String deltaEntityType) {

        List<Entity> relevantChangedEntities = new ArrayList<Entity>();

        // Keeps entries whose name equals the given type, ignoring case, in delta order.
        for(Entity en : changedEntities) {

            if(en.getName().equalsIgnoreCase(deltaEntityType)) {

               relevantChangedEntities.add(en); 
            }
        }
        return relevantChangedEntities;
    }


    private static boolean isDeltaAttribute(String attributeName, List<Entity> changedEntities) {

        // True when any delta entry's first param equals the name exactly, whatever its operation;
        // mergeEntity passes only the attribute entries.
        for(Entity e : changedEntities) {

            String deltaAttributeName = e.getParam().get(0).getValue();

            if(deltaAttributeName.equals(attributeName)) {

                return true;
            }
        }

        return false;
    }

    /*
     * Returns the next order within the given category
     */
    private static String calculateOrderWithinCat(
    		EntityDefinitionType.MetadataAttachment metadataAttachment,String category) {

        List<MetadataAttachmentType> metadataList = metadataAttachment.getMetadata();
        
        int count = 0;
        
        // Counts the category's entries and returns count+1, so 3 members give "4" and none give
        // "1"; gaps in the numbering are not looked at.
        for(MetadataAttachmentType metadata : metadataList) {

            if(metadata.getCategory().equals(category)) {

                count++;
            }
        }
        count++;

        return Integer.toString(count);
    }

    /*
     * Shift down the order of the metadata in the deleted entry's category that follows it
     */
    private static void adjustOrderWithCat(List<MetadataAttachmentType> metadataList, MetadataAttachmentType metadata) {

        String deletedMetadataCategory = metadata.getCategory();
        String deletedMetadataOrder = metadata.getName();
        // The deleted entry's order and every compared order must be numeric, or parseInt throws
        // NumberFormatException.
        int deletedMetadataOrderInt = Integer.parseInt(deletedMetadataOrder);

        for(MetadataAttachmentType metadataLoop : metadataList) {

            if(metadataLoop.getCategory().equals(deletedMetadataCategory)) {

                    String existingMetadataOrder = metadataLoop.getName();
                    int existingMetadataOrderInt = Integer.parseInt(existingMetadataOrder);

                    // Entries of the same category ranked after the deleted one move up by one:
                    // deleting order 2 turns 3 into 2 and 4 into 3, while 1 is left alone.
                    if(existingMetadataOrderInt > deletedMetadataOrderInt) {

                            int changedOrderInt = existingMetadataOrderInt - 1; 
                            metadataLoop.setName(Integer.toString(changedOrderInt));
                     }
            }
        }
    }	

	private static void changeLOVType(List<AttributeDefinitionType> adt) {
		
		// Attribute names listed here never get the LOV display type, even with a lookup code.
		String[] excludeLOVAttributesArr ={"Xellerate Type"};
		
		for(AttributeDefinitionType adtType : adt) {
			
			AttributeDefinitionType.MetadataAttachment mda = adtType.getMetadataAttachment();
			String attributeName = adtType.getName();
			List<MetadataAttachmentType> mdattach = null;
			
			if(mda !=null) {
				
				mdattach = mda.getMetadata();
			}
				
			boolean isLOV = false;
			if(mdattach != null) {
				MetadataAttachmentType displayType=null;
				// The last display-type entry is the one changed. A lookup code counts only when
				// it is not null, not empty and not the text "null".
				for(MetadataAttachmentType mdattachType : mdattach) {
					
					if("display-type".equals(mdattachType.getName())) {
						displayType = mdattachType;
					}
					if("possible-values-code".equals(mdattachType.getName())) {
						//check for null and empty value
					String value = 	mdattachType.getValue();
					
					if(!("null".equalsIgnoreCase(value)) && null!=value && !("".equalsIgnoreCase(value))) {
						if(!checkValueExistsInArr(excludeLOVAttributesArr,attributeName)) {
							isLOV = true;
						}
					}
					}
				}
				// Only attributes with a qualifying lookup code are switched to display type LOV;
				// the others keep their display type.
				if(isLOV) {
					displayType.setValue("LOV");
				}
			}
		}	
	}
		
	private static boolean checkValueExistsInArr(String[] arr, String targetValue) {
	    // Exact, case-sensitive match; a null target never matches, because equals(null) is false.
	    for(String s: arr){
	        if(s.equals(targetValue))
	            return true;
	    }
	    return false;
	}

}
