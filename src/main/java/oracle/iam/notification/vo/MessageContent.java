package oracle.iam.notification.vo;

/**
 * Mutable holder for one message; every field can be replaced after construction, and none is
 * checked for null.
 */
public class MessageContent
{
    private String subject = null;
    
    private String longMessage = null;
    
    private String shortMessage = null;
    
    private boolean html = false;
    
    private String encoding = null;
    
    public MessageContent(String subject, String shortMessage, String longMessage, Boolean html, String encoding)
    {   
        this.subject=subject;
        this.shortMessage=shortMessage;
        this.longMessage = longMessage;
        // html arrives as a Boolean and is unboxed into a primitive field, so passing null throws
        // NullPointerException here.
        this.html = html;
        this.encoding = encoding;
    }

    /**
     * @return the message
     */
    public String getLongMessage() {
        return longMessage;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }
    
    /**
     * @return the message
     */
    public String getShortMessage() {
        return shortMessage;
    }
    
    public boolean isHtml() {
    	return html;
    }

    /**
     * @return the encoding
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * @param encoding the encoding to set
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @param longMessage the message to set
     */
    public void setLongMessage(String longMessage) {
        this.longMessage = longMessage;
    }
    
    /**
     * @param shortMessage the message to set
     */
    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }
    
    /**
     * @param html Whether it is an html message
     */
    public void setHtml(boolean html) {
    	this.html = html;
    }


}
