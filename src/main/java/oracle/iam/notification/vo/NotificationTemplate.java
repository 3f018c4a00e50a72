package oracle.iam.notification.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import oracle.i18n.util.OraLocaleInfo;

/**
 * Serializable template with one LocalTemplate per locale; serialization also needs each stored
 * LocalTemplate to be serializable.
 */
public class NotificationTemplate implements Serializable {
    private Map<String, LocalTemplate> localTemplateCollection = new HashMap<String, LocalTemplate>();
    private Long id;
    private String eventname;
    private String templatename;
    private Character snmpsupported;
    private String description;
    private Double datalevel;
    private Timestamp creationdate;
    private Timestamp lastupdated;
    private String lastuser;
    private String createuser;
    private boolean ootbtemplate;
    private String status;
    
    public void addLocaltemplate(String locale, LocalTemplate aLocaltemplate) {
        // The key is the parsed locale's string form, not the raw argument; a second add with the
        // same resulting key replaces the first entry.
        this.localTemplateCollection.put(OraLocaleInfo.getLocaleFromString(locale).toString(), aLocaltemplate);
        // Stores the same normalized string as the key, so the template's locale always matches
        // its map key.
        aLocaltemplate.setLocale(OraLocaleInfo.getLocaleFromString(locale).toString());
        aLocaltemplate.setNotificationTemplate(this);
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return this.id;
    }

    /**
     * @return the localtemplateCollection
     */
    public Map<String, LocalTemplate> getLocaltemplateCollection() {
        // Returns the live map, so entries added through it skip the locale normalization and
        // back-reference that addLocaltemplate sets.
        return this.localTemplateCollection;
    }

    /**
     * @return the snmpsupported
     */
    public Character getSnmpsupported() {
        return this.snmpsupported;
    }

    /**
     * @return the templatename
     */
    public String getTemplatename() {
        return this.templatename;
    }

    // The collection is keyed by locale, so the template is removed by value.
    public void removeLocaltemplate(LocalTemplate aLocaltemplate) {
        this.localTemplateCollection.values().remove(aLocaltemplate);
        // Runs even when the template was not in the map, so the template ends up detached either
        // way.
        aLocaltemplate.setNotificationTemplate(null);
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @param sid the id to set
     */
    public void setId(String sid) {
        // Long.parseLong throws NumberFormatException for null, blank or non-numeric text such as
        // "12a".
        this.id = Long.parseLong(sid);
    }

    /**
     * @return the eventname
     */
    public String getEventname() {
        return this.eventname;
    }

    /**
     * @param eventname the eventname to set
     */
    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    /**
     * @param localtemplateCollection the localtemplateCollection to set
     */
    public void setLocaltemplateCollection(Map<String, LocalTemplate> localtemplateCollection) {
        // Takes the caller's map as is; unlike addLocaltemplate, it sets no back-references on the
        // contained templates.
        this.localTemplateCollection = localtemplateCollection;
    }

    /**
     * @param flag the snmpsupported to set
     */
    public void setSnmpsupported(boolean flag) {
        // Stored as lower-case 'y' or 'n'.
        if (flag)
            this.snmpsupported = 'y';
        else
            this.snmpsupported = 'n';
    }

    /**
     * @param flag the snmpsupported to set
     */
    public void setSnmpsupported(String flag) {
        // Keeps only the first character, unchanged, so "Yes" becomes 'Y' and "no" becomes 'n'; an
        // empty string throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        this.snmpsupported = new Character(flag.charAt(0));
    }

    /**
     * @param templatename the templatename to set
     */
    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }
    
    /**
     * @return the datalevel
     */
    public Double getDatalevel() {
        return datalevel;
    }

    /**
     * @param datalevel the datalevel to set
     */
    public void setDatalevel(Double datalevel) {
        this.datalevel = datalevel;
    }
    
    /**
     * @param datalevel the datalevel to set
     */
    public void setDatalevel(String datalevel) {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // non-numeric text.
        this.datalevel = Double.parseDouble(datalevel);
    }

    public void setCreationdate(Timestamp creationdate) {
        this.creationdate = creationdate;
    }


    public Timestamp getCreationdate() {
        return creationdate;
    }


    public void setLastupdated(Timestamp lastupdated) {
        this.lastupdated = lastupdated;
    }


    public Timestamp getLastupdated() {
        return lastupdated;
    }


    public void setLastuser(String lastuser) {
        this.lastuser = lastuser;
    }


    public String getLastuser() {
        return lastuser;
    }


    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }


    public String getCreateuser() {
        return createuser;
    }


    public void setOOTBTemplate(boolean ootbtemplate) {
        this.ootbtemplate = ootbtemplate;
    }


    public boolean isOOTBTemplate() {
        return ootbtemplate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }
}
