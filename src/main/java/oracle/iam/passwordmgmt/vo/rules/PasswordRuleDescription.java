/*
 * Describes one password rule as a resource bundle key with an optional placeholder value, plus a
 * display value, a complex-rule flag and a nested list of component rule descriptions. Equality
 * and hashing use only the key and placeholder. Display value, flag and components never change
 * whether two instances compare equal, so instances can be compared or used as hash keys by rule
 * identity alone.
 */
package oracle.iam.passwordmgmt.vo.rules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("nls")
public class PasswordRuleDescription implements Serializable{

	private static final long serialVersionUID = -6951002116695176962L;
	
	private String resourceBundleKey;
	private String placeHolderValue;
	private String displayValue;
	private boolean isComplex;
	private List<PasswordRuleDescription> componentRuleDescriptions;

	public PasswordRuleDescription(){
		
	}
	
	public PasswordRuleDescription(String resourceBundleKey, String placeHolderValue){
		this.resourceBundleKey = resourceBundleKey;
		this.placeHolderValue = placeHolderValue;
	}
	
	/**
	 * @return resourceBundleKey
	 */
	public String getResourceBundleKey() {
		return resourceBundleKey;
	}
	
	/**
	 * @return placeHolderValue
	 */
	public String getPlaceHolderValue() {
		return placeHolderValue;
	}
	
	public void localize(Locale locale) {
	}
	
	/**
	 * @return displayValue
	 */
	public String getDisplayValue() {
		return displayValue;
	}

	/**
	 * @return isComplex
	 */
	public boolean isComplex() {
		return isComplex;
	}
	
	/**
	 * @param isComplex
	 */
	public void setComplex(boolean isComplex) {
		this.isComplex = isComplex;
	}
	
	/**
	 * Replaces any list set earlier with a new one holding three fixed entries; only the first
	 * entry carries a placeholder value.
	 */
	private void createComponentRuleDescriptionsForComplexRule(){
		componentRuleDescriptions = new ArrayList<PasswordRuleDescription>();
		componentRuleDescriptions.add(new PasswordRuleDescription("IAM-3053056", "6"));
		componentRuleDescriptions.add(new PasswordRuleDescription("IAM-3053065", null));
		componentRuleDescriptions.add(new PasswordRuleDescription("IAM-3053066", null));

	}
	
	/**
	 * @return componentRuleDescriptions
	 */
	public List<PasswordRuleDescription> getComponentRuleDescriptions() {
		return componentRuleDescriptions;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj != null && obj instanceof PasswordRuleDescription){
			PasswordRuleDescription other = (PasswordRuleDescription)obj;
			// Placeholders match when both refer to the same object, including both being null, or
			// when this one is non-null and equals the other's; a null on one side only gives
			// false.
			return this.resourceBundleKey.equals(other.getResourceBundleKey())
				&& (this.placeHolderValue == other.getPlaceHolderValue() || (this.placeHolderValue != null && this.placeHolderValue.equals(other.getPlaceHolderValue())));
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, counting null as 0; for example, a null
		// placeholder gives 31 times the key's hash, so equal descriptions always share a hash.
		int result = (resourceBundleKey == null) ? 0 : resourceBundleKey.hashCode();
		return 31 * result + ((placeHolderValue == null) ? 0 : placeHolderValue.hashCode());
	}
	
	@Override
	public String toString() {
		// Prints only the two identity fields; nulls appear as the text null.
		return "resourceBundleKey:"+this.resourceBundleKey+",placeHolderValue:"+this.placeHolderValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public void setResourceBundleKey(String resourceBundleKey) {
		this.resourceBundleKey = resourceBundleKey;
	}

	public void setPlaceHolderValue(String placeHolderValue) {
		this.placeHolderValue = placeHolderValue;
	}

	public void setComponentRuleDescriptions(
			List<PasswordRuleDescription> componentRuleDescriptions) {
		this.componentRuleDescriptions = componentRuleDescriptions;
	}
}
