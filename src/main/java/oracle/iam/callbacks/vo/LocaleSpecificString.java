/*
 * JAXB type for a text in one locale: the element body is the text and its locale attribute names
 * the locale.
 */
package oracle.iam.callbacks.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A text together with the locale it is written in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocaleSpecificString")
public class LocaleSpecificString {
    /**
     * XmlValue maps the element's text content, so the type can carry attributes but no child
     * elements.
     */
    @XmlValue
    private String value;
    @XmlAttribute
    private String locale;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
