/*
 * Holds a password policy's description as a header plus a list of rule descriptions, and renders
 * them as newline-separated text. The rule list comes from the constructor or from
 * setPasswordRulesDescription. It must be non-null before getDisplayValue, equals or toString,
 * which read it directly. The header text is set separately and is not filled in from the resource
 * bundle key. Equality and hash depend only on the rule list.
 */
package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;

public class PasswordPolicyDescription
  implements Serializable
{
  private static final long serialVersionUID = 4285732996586341411L;
  private static final String EMPTY_STRING = "";
  /**
   * Default header key, kept until setHeaderResourceBundleKey replaces it; it plays no part in
   * rendering, equality or hashing.
   */
  private String headerResourceBundleKey = "IAM-3053062";
  private String headerPlaceHolderValue;
  private String headerDisplayValue;
  private List<PasswordRuleDescription> passwordRulesDescription;
  private transient Translator translator = new Translator();

  /**
   * Leaves the rule list null, so it must be supplied before rendering or comparing.
   */
  public PasswordPolicyDescription() {
  }
  public PasswordPolicyDescription(List<PasswordRuleDescription> passwordRulesDescription) {
    this.passwordRulesDescription = passwordRulesDescription;
  }

  /**
   * Appends the header, then each rule's own display value, each followed by a newline; e.g.
   * header "H" with rules "a" and "b" gives "H\na\nb\n". A null header appears as the text "null".
   */
  public String getDisplayValue() {
    StringBuffer displayValue = new StringBuffer();
    displayValue.append(getHeaderDisplayValue());
    displayValue.append("\n");
    for (PasswordRuleDescription desc : this.passwordRulesDescription) {
      displayValue.append(desc.getDisplayValue());
      displayValue.append("\n");
    }
    return displayValue.toString();
  }

  public PasswordPolicyDescription localize(Locale locale)
  {
    return this;
  }

  /**
   * Compares only the rule lists via List.equals, so descriptions with different headers but equal
   * rules are equal.
   */
  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    if ((obj != null) && ((obj instanceof PasswordPolicyDescription))) {
      PasswordPolicyDescription other = (PasswordPolicyDescription)obj;
      return this.passwordRulesDescription.equals(other.getPasswordRulesDescription());
    }
    return false;
  }

  /**
   * Consistent with equals because it hashes only the rule list, using 0 when the list is null.
   */
  public int hashCode() {
    return (this.passwordRulesDescription == null) ? 0 : this.passwordRulesDescription.hashCode();
  }

  public String toString()
  {
    return this.passwordRulesDescription.toString();
  }

  public List<PasswordRuleDescription> getPasswordRulesDescription() {
    return this.passwordRulesDescription;
  }

  public String getHeaderDisplayValue() {
    return this.headerDisplayValue;
  }

  public String getHeaderResourceBundleKey() {
    return this.headerResourceBundleKey;
  }

  public void setHeaderResourceBundleKey(String headerResourceBundleKey)
  {
    this.headerResourceBundleKey = headerResourceBundleKey;
  }

  public void setPasswordRulesDescription(List<PasswordRuleDescription> passwordRulesDescription) {
    this.passwordRulesDescription = passwordRulesDescription;
  }

  public void setHeaderDisplayValue(String headerDisplayValue) {
    this.headerDisplayValue = headerDisplayValue;
  }

  public void setHeaderPlaceHolderValue(String headerPlaceHolderValue) {
    this.headerPlaceHolderValue = headerPlaceHolderValue;
  }

  public String getHeaderPlaceHolderValue() {
    return this.headerPlaceHolderValue;
  }
}
