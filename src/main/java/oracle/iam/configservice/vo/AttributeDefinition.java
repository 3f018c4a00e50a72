/*
 * Holds the metadata for one attribute: its names, types, flags, lookup settings and possible
 * values. The display name is worked out on each read. It comes first from a locale-specific
 * customResources properties file under the directory in the XL.HomeDir system property, keyed by
 * "global.udf." plus the lowercased backend name. Failing that, it comes from a resource bundle or
 * the plain name. compareTo orders by that resolved name, so each comparison reads the file again.
 * The entity-type and summary-attribute setters act only when the display type is "ENTITY", so
 * setDisplayType must be called before them.
 */
package oracle.iam.configservice.vo;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.iam.configservice.api.Constants;

public class AttributeDefinition implements Serializable, Comparable, Cloneable {
    private String m_category;
    private Serializable m_defaultValue;
    private String m_description;
    private String m_displayName;
    private String m_encryption;
    private String m_name;
    private String m_backendName;
    /**
     * Keeps code-to-label pairs in insertion order; only setPossibleValues replaces it, always
     * with a fresh map, so it is never null.
     */
    private Map<String, String> m_possibleValues = new LinkedHashMap<String, String>();
    private Integer m_maxSize;
    private String m_type;

    private String m_backendType;

    private String m_displayType;

    private String m_entityType;

    /**
     * Summary attribute names joined by commas, such as "a,b"; written only while the display type
     * is "ENTITY".
     */
    private String m_summAttrs;
    private String m_lookupCode;
    private String m_lookupQuery;
    private String m_lookupQueryDisplayColumn;
    private String m_lookupQuerySaveColumn;
    private boolean m_bulkUpdatable;
    private boolean m_multiValued;
    private boolean m_readOnly;
    private boolean m_required;
    private boolean m_backendRequired;
    private boolean m_searchable;
    /**
     * Unlike the other flags, this one and m_visible start as true.
     */
    private boolean m_userSearchable = true;
    private boolean m_systemControlled;
    private boolean m_customAttribute;
    private boolean m_MLS;
    private boolean m_visible = true;
    private boolean m_multiRepresented;
    private String m_ldapName;
    private boolean m_certifiable;
    private String m_scimAttribute;
    private boolean m_ruleCondition;

    public AttributeDefinition() {
    }

    public AttributeDefinition(String name) {
        this.m_name = name;
    }

    public void setName(String name) {
        this.m_name = name;
    }

    public String getName() {
        return this.m_name;
    }

  public String getDisplayName() {
    // Overwrites the m_displayName field on every call, so toString shows whichever name was last
    // resolved.
    m_displayName = m_name;
    try{
        // A null backend name throws here and is swallowed, leaving the plain name; a missing file
        // or key returns null, which the next line turns back into m_name.
        m_displayName = getCustomProperty("global.udf."+m_backendName.toLowerCase());
    } catch (Exception e){} // a missing custom label is not an error
    return (m_displayName == null) ? m_name : m_displayName;
  }

  public String getDisplayName(ResourceBundle bundle){
    m_displayName = null;
    // Builds the bundle key from the name, e.g. "First Name" becomes "first_name".
    String name = m_name.replaceAll(" ", "_").toLowerCase();
    try{
        m_displayName = getCustomProperty("global.udf."+m_backendName.toLowerCase());
    } catch (Exception e){} // a missing custom label is not an error
    if (m_displayName == null)  {
        try {
            // getString throws when the key is absent (and a null bundle throws too); the catch
            // then uses the plain name.
            m_displayName =  bundle.getString(name);
        } catch (Exception ex) {
            m_displayName =  m_name;
        }
    }
    return m_displayName;
  }


    public String getBackendName(){
        return this.m_backendName;
    }
    
    public void setBackendName(String backendName){
        this.m_backendName = backendName;
    }

    public String getType() {
        return this.m_type;
    }

    public void setType(String type) {
        this.m_type = type;
    }
    
    public String getBackendType(){
        return this.m_backendType;
    }
    
    public void setBackendType(String type){
        this.m_backendType = type;
    }
    
    public String getDisplayType() {
        return this.m_displayType;
    }
    
    public void setDisplayType(String type){
        this.m_displayType = type;
    }
    
    public void setEntityType(String etype){
        // The check is case-sensitive; if the display type is anything else, the call is ignored
        // and the old value stays. A later display type change does not clear it.
        if(getDisplayType() != null && getDisplayType().equals("ENTITY")){
            this.m_entityType = etype;
        }
    }
    
    public String getEntityType(){
        return m_entityType;
    }
    
    public void setSummaryAttrs(String attrStr){
        if(getDisplayType() != null && getDisplayType().equals("ENTITY")){
            this.m_summAttrs = attrStr;
        }
    }
    
    public void setSummaryAttrs(Set<String> attrs){
        // A null or empty set leaves the stored string unchanged rather than clearing it.
        if(getDisplayType() != null && getDisplayType().equals("ENTITY") 
           && attrs != null && attrs.size() > 0){
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = attrs.iterator();
            while(it.hasNext()){
                String attr = it.next();
                sb.append(attr + ",");
            }
            // Drops the trailing comma: {"a","b"} joins to "a,b," and becomes "a,b"; the order
            // follows the set's iteration.
            sb.deleteCharAt(sb.length() - 1);
            this.m_summAttrs = sb.toString();
        }
    }
    
    public Set<String> getSummaryAttrs(){
        //If summary attributes field is null, return an empty set 
        //instead of splitting it, to avoid a null pointer exception.
        String[] attrs = null;
        if(this.m_summAttrs == null){
            return new HashSet<String>();
        }
        // "a,b" gives {"a","b"}, and duplicate names collapse. Nothing is trimmed, so "a, b"
        // yields " b" with its leading space.
        attrs = this.m_summAttrs.split(",");
        return new HashSet<String>(Arrays.asList(attrs));
    }
    
    public String getSummaryAttrsStr(){
        return this.m_summAttrs;
    }
    
    public String getDescription() {
        return this.m_description;
    }

    public void setDescription(String desc) {
        this.m_description = desc;
    }

    public boolean isRequired() {
        return this.m_required;
    }

    public void setRequired(boolean required) {
        this.m_required = required;
    }

    public boolean isBackendRequired() {
        return this.m_backendRequired;
    }

    public void setBackendRequired(boolean required) {
        this.m_backendRequired = required;
    }

    
    public boolean isSearchable() {
        return this.m_searchable;
    }

    public void setSearchable(boolean searchable) {
        this.m_searchable = searchable;
    }

    public boolean isUserSearchable() {
        return this.m_userSearchable;
    }

    public void setUserSearchable(boolean searchable) {
        this.m_userSearchable = searchable;
    }

    public Object getDefaultValue() {
        return this.m_defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        // Any non-Serializable argument throws ClassCastException here; null passes through.
        this.m_defaultValue = (Serializable)defaultValue;
    }
    
    public void setDefaultValue(String defaultValue){
        this.m_defaultValue = defaultValue;
    }


    public String getCategory() {
        return this.m_category;
    }

    public void setCategory(String category) {
        this.m_category = category;
    }

    public boolean isBulkUpdatable() {
        return this.m_bulkUpdatable;
    }

    public void setBulkUpdatable(boolean bulkUpdatable) {
        this.m_bulkUpdatable = bulkUpdatable;
    }


    public boolean isReadOnly() {
        return this.m_readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.m_readOnly = readOnly;
    }


    public boolean isMultiValued() {
        return this.m_multiValued;
    }

    public void setMultiValued(boolean multiValued) {
        this.m_multiValued = multiValued;
    }


    public boolean isSystemControlled() {
        return this.m_systemControlled;
    }

    public void setSystemControlled(boolean systemControlled) {
        this.m_systemControlled = systemControlled;
    }


    public String getEncryption() {
        return this.m_encryption;
    }

    public void setEncryption(String encryption) {
        // Any other value, null included, is stored as the CLEAR form, so the field holds only one
        // of the two encryption strings.
        if (Constants.Encryption.ENCRYPT.toString().equals(encryption)) {
            this.m_encryption = encryption;
        } else {
            this.m_encryption = Constants.Encryption.CLEAR.toString();
        }
    }

    public void setEncryption(Constants.Encryption encryption) {
        // The enum argument must not be null, since toString is called on it.
        this.m_encryption = encryption.toString();
    }


    public Integer getMaxSize() {
        return this.m_maxSize;
    }

    public void setMaxSize(Integer size) {
        this.m_maxSize = size;
    }


    /**
     * Returns the live map, so changes made through it alter this definition.
     */
    public Map<String, String> getPossibleValues() {
        return this.m_possibleValues;
    }
    
    public String getLookupCode() {
        return this.m_lookupCode;
    }

    public void setLookupCode(String lookupCode) {
        this.m_lookupCode = lookupCode;
    }

    public void setPossibleValues(String code, Map<String, String> possibleValues) {
        this.m_lookupCode = code;
        // Sets the lookup code and values together, copying the caller's map so its later changes
        // do not leak in.
        this.m_possibleValues = (possibleValues == null) ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(possibleValues);
    }
    
    public String getLookupQuery(){
        return this.m_lookupQuery;
    }
    
    public void setLookupQuery(String lookupQuery){
        this.m_lookupQuery = lookupQuery;
    }
    
    public String getLookupQueryDisplayColumn(){
        return this.m_lookupQueryDisplayColumn;
    }
    
    public void setLookupQueryDisplayColumn(String LookupQueryDisplayColumn){
        this.m_lookupQueryDisplayColumn = LookupQueryDisplayColumn;
    }
    
    public String getLookupQuerySaveColumn(){
        return this.m_lookupQuerySaveColumn;
    }
    
    public void setLookupQuerySaveColumn(String LookupQuerySaveColumn){
        this.m_lookupQuerySaveColumn = LookupQuerySaveColumn;
    }
    
    public boolean isCustomAttribute(){
        return this.m_customAttribute;
    }
    
    public void setCustomAttribute(boolean custom){
        this.m_customAttribute = custom;
    }

    public boolean isMLS(){
        return this.m_MLS;
    }

    public void setMLS(boolean multilingual) {
        this.m_MLS = multilingual;
    }

    public boolean isVisible() {
        return this.m_visible;
    }

    public void setVisible(boolean visible) {
        this.m_visible = visible;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("name: " + this.m_name).append("\n");
        sb.append("backendName: " + this.m_backendName).append("\n");
        sb.append("ldapName: " + this.m_ldapName).append("\n");
        sb.append("category: " + this.m_category).append("\n");
        sb.append("defaultValue: " + this.m_defaultValue).append("\n");
        sb.append("multilingual: " + this.m_MLS).append("\n");
        sb.append("description: " + this.m_description).append("\n");
        sb.append("diplayName: " + this.m_displayName).append("\n");
        sb.append("encryption: " + this.m_encryption).append("\n");
        sb.append("visible: " + this.m_visible).append("\n");
        sb.append("possibleValueCode: " + this.m_lookupCode).append("\n");
        sb.append("possibleValues: " + this.m_possibleValues).append("\n");
        sb.append("maxSize: " + this.m_maxSize).append("\n");
        sb.append("type: " + this.m_type).append("\n");
        sb.append("backendType: " + this.m_backendType).append("\n");
        sb.append("displayType: " + this.m_displayType).append("\n");
        sb.append("bulkUpdatable: " + this.m_bulkUpdatable).append("\n");
        sb.append("multiValued: " + this.m_multiValued).append("\n");
        sb.append("readOnly: " + this.m_readOnly).append("\n");
        sb.append("required: " + this.m_required).append("\n");
        sb.append("backendRequired: " + this.m_backendRequired).append("\n");
        sb.append("searchable: " + this.m_searchable).append("\n");
        sb.append("userSearchable: " + this.m_userSearchable).append("\n");
        sb.append("systemControlled: " + this.m_systemControlled).append("\n");
        sb.append("customAttribute: " + this.m_customAttribute).append("\n");
        sb.append("lookupQuery: " + this.m_lookupQuery).append("\n");
        sb.append("lookupQueryDisplayColumn: " + this.m_lookupQueryDisplayColumn).append("\n");
        sb.append("lookupQuerySaveColumn: " + this.m_lookupQuerySaveColumn).append("\n");
        sb.append("certifiable: " + this.m_certifiable).append("\n");
        
        sb.append("entity-type: " + this.m_entityType).append("\n");
        sb.append("summary-attrs: " + this.m_summAttrs).append("\n");
        sb.append("rule-condition: " + this.m_ruleCondition).append("\n");
        
        return sb.toString();
    }

    /**
     * Only another AttributeDefinition may be passed. Both names are resolved afresh, so each
     * compare reads the custom file twice and rewrites both objects' m_displayName.
     */
    public int compareTo(Object ob1) {
        String ob1Nm = ((AttributeDefinition)ob1).getDisplayName();
        
        return getDisplayName().compareTo(ob1Nm);
    }
    
    private String getCustomProperty(String key)
    throws Exception{
        String value = null;
        String xlhome = System.getProperty("XL.HomeDir");
        String msFileSep = System.getProperty("file.separator");
        // Tries the language-only file first, e.g. customResources_en.properties, and then the
        // language-plus-country file, e.g. customResources_en_US.properties.
        String baseName = xlhome + msFileSep + "customResources" +
                          msFileSep + "customResources" + "_" +
                          Locale.getDefault().getLanguage() + ".properties";
        File f = new File(baseName);

        if (!f.exists()) {
            f = new File(xlhome + msFileSep + "customResources" +
                         msFileSep + "customResources" + "_" +
                         Locale.getDefault().getLanguage() + "_" +
                         Locale.getDefault().getCountry() + ".properties");
        }
        // If neither file exists, returns null; otherwise the properties are loaded again on every
        // call, with no caching.
        if (f.exists()) {
            FileInputStream input = new FileInputStream(f);
            Properties props = new Properties();
            props.load(input);
            value = props.getProperty(key);
            if (input != null)
                input.close();
        }
        return value;
    }
    
    public Object clone() 
        throws CloneNotSupportedException{
        // Shallow copy: the clone shares the same possible-values map and default value object as
        // the original.
        AttributeDefinition cloned = (AttributeDefinition)super.clone();
        return cloned;
    }

    public boolean isMultiRepresented() {
        return m_multiRepresented;
    }

    public void setMultiRepresented(boolean multiRepresented) {
        this.m_multiRepresented = multiRepresented;
    }

    public void setLdapName(String m_ldapName) {
        this.m_ldapName = m_ldapName;
    }

    public String getLdapName() {
        return m_ldapName;
    }


    public void setCertifiable(boolean m_certifiable) {
        this.m_certifiable = m_certifiable;
    }

    public boolean isCertifiable() {
        return m_certifiable;
    }

    public String getScimAttribute() {
        return m_scimAttribute;
    }
    
    public void setScimAttribute(String scimAttribute) {
        this.m_scimAttribute = scimAttribute;
    }

    public void setRuleCondition(boolean ruleCondition) {
        this.m_ruleCondition = ruleCondition;
    }

    public boolean isRuleCondition() {
        return m_ruleCondition;
    }
}
