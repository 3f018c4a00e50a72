/*
 * Pairs a string value with its locale as the localizedString XML type, bound by field.
 * Modification holds lists of these for its string values.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A string value with the locale it is in (none for plain values).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localizedString")
public class LocalizedString implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * When null, no locale element is written and only the value goes out.
     */
    protected String locale;
    protected String value;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
