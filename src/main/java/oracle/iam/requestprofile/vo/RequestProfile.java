/*
 * Holds one request profile as the service stores it: a generated key, a name used for lookup, a
 * description, an ordered entity list and the last-update time. All of it is Java-serializable.
 */
package oracle.iam.requestprofile.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A request profile: a named set of entities that can be requested together.
 */
public class RequestProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until filled from PROFILE_KEY when the service reads a profile.
     */
    private Long key;
    private String name;
    private String description;
    /**
     * Starts empty, so getEntities returns null only after setEntities(null).
     */
    private List<RequestProfileEntity> entities = new ArrayList<RequestProfileEntity>();
    private Timestamp lastUpdated;

    public RequestProfile() {
    }

    public RequestProfile(String name) {
        this.name = name;
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RequestProfileEntity> getEntities() {
        return entities;
    }

    /**
     * Keeps the given list itself rather than a copy, so changes made through getEntities change
     * the profile.
     */
    public void setEntities(List<RequestProfileEntity> entities) {
        this.entities = entities;
    }

    public Timestamp getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Timestamp lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
