/*
 * Collects the rule descriptions a password failed, along with a header and a display text that
 * callers set from outside. Unlike PasswordPolicyDescription, no text is built here from the rule
 * list. Rules accumulate through addViolatedRuleDescription in the order they are added, into a
 * list that starts empty.
 */
package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;

public class PasswordPolicyViolationsDescription
  implements Serializable
{
  private static final long serialVersionUID = -628500257400421420L;
  private Localizer localizer = new Localizer();
  /**
   * Default header key, replaceable through setHeaderResourceBundleKey.
   */
  private String headerResourceBundleKey = "IAM-3053067";
  private String headerDisplayValue;
  private String headerPlaceHolderValue;
  private String displayValue;
  private List<PasswordRuleDescription> passwordRulesDescription = new ArrayList();

  /**
   * Appends to whichever list is current, so after setPasswordRulesDescription the new entries go
   * into the caller's list, which must be non-null and modifiable.
   */
  public void addViolatedRuleDescription(PasswordRuleDescription passwordRuleDescription) {
    this.passwordRulesDescription.add(passwordRuleDescription);
  }

  public String getHeaderResourceBundleKey() {
    return this.headerResourceBundleKey;
  }

  /**
   * Returns the live list; changes made through it are kept here.
   */
  public List<PasswordRuleDescription> getPasswordRulesDescription() {
    return this.passwordRulesDescription;
  }

  public PasswordPolicyViolationsDescription localize(Locale locale)
  {
    return this;
  }

  public String getHeaderDisplayValue() {
    return this.headerDisplayValue;
  }

  public void setHeaderResourceBundleKey(String headerResourceBundleKey)
  {
    this.headerResourceBundleKey = headerResourceBundleKey;
  }

  public void setHeaderDisplayValue(String headerDisplayValue) {
    this.headerDisplayValue = headerDisplayValue;
  }

  public void setPasswordRulesDescription(List<PasswordRuleDescription> passwordRulesDescription) {
    this.passwordRulesDescription = passwordRulesDescription;
  }

  public void setHeaderPlaceHolderValue(String headerPlaceHolderValue) {
    this.headerPlaceHolderValue = headerPlaceHolderValue;
  }

  public String getHeaderPlaceHolderValue() {
    return this.headerPlaceHolderValue;
  }

  public void setDisplayValue(String displayValue) {
    this.displayValue = displayValue;
  }

  public String getDisplayValue() {
    return this.displayValue;
  }
}
