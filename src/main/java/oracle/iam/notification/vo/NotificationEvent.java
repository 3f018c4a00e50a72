package oracle.iam.notification.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Serializable value object for one notification; serializing it succeeds only if every value
 * placed in params is itself serializable.
 */
public class NotificationEvent implements Serializable {
    
    private String[] userIds;
    private String[] userKeys;
    private Date createdOn;
    private Date validTill;
    private String templateName;
    private String description;
    private String eventId;
    private HashMap<String, Object> params;
    private String sender;
    
    /**
     * This form leaves userKeys null; use the next constructor or setUserKeys when keys are
     * needed.
     */
    public NotificationEvent(String eventId, String[] userIds, String contextId,
                             String templateName, String description, String sender, 
                             HashMap<String,Object> params, 
                             Date createdOn, Date validTill) {        
        this.eventId = eventId;
        // Arrays and the map are kept by reference, not copied, so later changes by the caller
        // show through the getters.
        this.userIds = userIds;
        this.templateName = templateName;
        this.description = description;
        this.params = params;
        this.createdOn=createdOn;
        this.validTill=validTill;
        this.sender = sender;
    }
    
    /**
     * Same as the constructor above plus userKeys; nothing here checks that userKeys matches
     * userIds in length or order.
     */
    public NotificationEvent(String eventId, String[] userIds, String[] userKeys, String contextId,
                             String templateName, String description, String sender, 
                             HashMap<String,Object> params, 
                             Date createdOn, Date validTill) {
        this.eventId = eventId;
        this.userIds = userIds;
        this.templateName = templateName;
        this.description = description;
        this.params = params;
        this.createdOn=createdOn;
        this.validTill=validTill;
        this.sender = sender;
        this.userKeys=userKeys;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public NotificationEvent() {
    }
    
    /**
     * get the description of the event notification.
     * @return
     */
    public String getDescription() {
        return description;
    }
    /**
     * Get the user IDs to whom this notification is being sent.
     * @return
     */
    public String[] getUserIds() {
        return userIds;
    }

    public String[] getUserKeys(){
        return userKeys;
    }
    
    /**
     * the Created Timestamp
     * @return
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * Get the Template name used when sending the notification.
     * @return
     */
    public String getTemplateName() {
        return templateName;
    }
    /**
     * get the notification's validity date
     * @return
     */
    public Date getValidTill() {
        return validTill;
    }
    /**
     * get the event ID assigned to this notification
     * @return
     */
    public String getEventId() {
        return eventId;
    }
    /**
     * get the parameters assigned to this notification.
     * @return
     */
    public HashMap<String, Object> getParams() {
        // Returns the stored map itself, so callers can change the event's parameters through it.
        return params;
    }
    
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
    /**
     * associate user IDs with this Notification
     * @param userIds
     */
    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
    
    public void setUserKeys(String[] userKeys){
        this.userKeys=userKeys;
    }
    /**
     * set the created date for this notification
     * @param createdOn
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }
    /**
     * set the validity date for this notification
     * @param validTill
     */
    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }
    /**
     * set the name of the template to use to send this notification
     * @param templateName
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    /**
     * set the description of this notification
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * set the event ID of this notification
     * @param eventId
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSender()
    {
        return sender;
    }

    public void setSender(String sender)
    {
        this.sender = sender;
    }
}
