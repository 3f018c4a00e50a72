package oracle.iam.notification.vo;

import java.util.Date;
import java.util.Locale;

import org.apache.velocity.tools.generic.DateTool;

/**
 * Per-user delivery settings; the two date fields hold only text already formatted with whatever
 * locale was set at that moment.
 */
@Deprecated
public class UserPreference {
    private Locale locale;

    private boolean email;

    private String emailId;

    private String replytoemailId;

    private boolean fax;

    /**
     * faxNo and smsNo are ints, so leading zeros and a plus sign are lost and values above
     * 2147483647 cannot be stored; pagerNo is text.
     */
    private int faxNo;

    private boolean sms;
    
    private int smsNo;

    private boolean pager;

    private String pagerNo;

    private String shortDate;

    private String longDate;

    /**
     * @param locale the locale to set
     */
    @Deprecated
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * @param email the email to set
     */
    @Deprecated
    public void setEmail(boolean email) {
        this.email = email;
    }

    /**
     * @return Returns the email Preference.
     */
    @Deprecated
    public boolean isEmail() {
        return email;
    }

    /**
     * @return the locale
     */
    @Deprecated
    public Locale getLocale() {
        return locale;
    }
    
    /**
     * @param emailId Set the emailId to the specified value
     */
    @Deprecated
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * @param fax Set the Fax to the specified value
     */
    @Deprecated
    public void setFax(boolean fax) {
        this.fax = fax;
    }

    /**
     * @param faxNo Set the Fax No to the specified value
     */
    @Deprecated
    public void setFaxNo(int faxNo) {
        this.faxNo = faxNo;
    }

    /**
     * @param sms Set the SMS to the specified value
     */
    @Deprecated
    public void setSMS(boolean sms) {
        this.sms = sms;
    }

    /**
     * @param smsNo Set the SMS No to specified value
     */
    @Deprecated
    public void setSMSNo(int smsNo) {
        this.smsNo = smsNo;
    }

    /**
     * @param pager Set the Pager to specified value
     */
    @Deprecated
    public void setPager(boolean pager) {
        this.pager = pager;
    }

    /**
     * @param pagerNo Set the page no to specified value
     */
    @Deprecated
    public void setPagerNo(String pagerNo) {
        this.pagerNo = pagerNo;
    }

    /**
     * @return Returns the emailId
     */
    @Deprecated
    public String getEmailId() {
        return emailId;
    }

    /**
     * @return Returns the reply-to emailId
     */
    @Deprecated
    public String getReplytoemailId() {
        return replytoemailId;
    }

    /**
     * @param replytoemailId Set the reply-to emailId to the specified value
     */
    @Deprecated
    public void setReplytoemailId(String replytoemailId) {
        this.replytoemailId = replytoemailId;
    }

    /**
     * @return Returns the fax
     */
    @Deprecated
    public boolean isFax() {
        return fax;
    }

    /**
     * @return Returns the faxNo
     */
    @Deprecated
    public int getFaxNo() {
        return faxNo;
    }

    /**
     * @return Returns the pager
     */
    @Deprecated
    public boolean isPager() {
        return pager;
    }

    /**
     * @return Returns the pagerNo
     */
    @Deprecated
    public String getPagerNo() {
        return pagerNo;
    }

    /**
     * @return Returns the sms
     */
    @Deprecated
    public boolean isSms() {
        return sms;
    }
    
    /**
     * @return Returns the smsNo
     */
    @Deprecated
    public int getSmsNo() {
        return smsNo;
    }

    /**
     * @return Returns the shortDate
     */
    @Deprecated
    public String getShortDate() {
        return shortDate;
    }
    
    /**
     * @param date Set the shortDate to the specified date
     */
    @Deprecated
    public void setShortDate(Date date) {
        // Formats with the current locale field, so call setLocale first; a later locale change
        // does not reformat. The pattern yields weekday, month, two-digit day and 24-hour time,
        // with no year.
        shortDate = new DateTool().format("EEE MMM dd HH:mm:ss", date, locale);
    }

    /**
     * @return Returns the longDate
     */
    @Deprecated
    public String getLongDate() {
        return longDate;
    }
    
    /**
     * @param date Set the longDate to the specified date
     */
    @Deprecated
    public void setLongDate(Date date) {
        // Follows the same locale rule as setShortDate; the pattern yields weekday, full month
        // name and day without a leading zero or year.
        longDate = new DateTool().format("E, MMMM d", date, locale);
    }
}
