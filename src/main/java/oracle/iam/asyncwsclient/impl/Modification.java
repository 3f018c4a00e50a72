package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A change to one attribute: its path, the mode and the new values as strings, numbers or date-times.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modification")
public class Modification implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String path;
    protected Mode mode;
    /**
     * One modification may carry values in any of the three typed lists, each created lazily by
     * its getter.
     */
    protected List<LocalizedString> string;
    /**
     * Numbers are kept as text exactly as given; nothing here parses or checks them.
     */
    protected List<String> number;
    /**
     * Date-times keep whatever timezone the calendar carries when marshalled.
     */
    protected List<XMLGregorianCalendar> dateTime;

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode value) {
        this.mode = value;
    }

    // Returns the live list, created empty when null.
    public List<LocalizedString> getString() {
        if (string == null) {
            string = new ArrayList<LocalizedString>();
        }
        return this.string;
    }

    // Returns the live list, created empty when null.
    public List<String> getNumber() {
        if (number == null) {
            number = new ArrayList<String>();
        }
        return this.number;
    }

    // Returns the live list, created empty when null.
    public List<XMLGregorianCalendar> getDateTime() {
        if (dateTime == null) {
            dateTime = new ArrayList<XMLGregorianCalendar>();
        }
        return this.dateTime;
    }
}
