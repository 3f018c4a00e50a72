package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * Creates a ScriptConfig object
 */
public class ScriptConfig implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private String				scriptLanguage;
	private String				scriptBody;
	private Map<String, Object>	scriptParams;

	/**
	 * With this constructor all three fields stay null until set.
	 */
	public ScriptConfig() {

	}

	/**
	 * @param scriptLanguage
	 * @param scriptBody
	 * @param scriptParams
	 */
	public ScriptConfig(String scriptLanguage, String scriptBody, Map<String, Object> scriptParams) {
		// The order of assignment differs from the parameter order; callers must pass language
		// first and body second.
		this.scriptBody = scriptBody;
		this.scriptLanguage = scriptLanguage;
		this.scriptParams = scriptParams;
	}

	/**
	 * @return the scriptLanguage
	 */
	public String getScriptLanguage() {
		return this.scriptLanguage;
	}

	/**
	 * @param scriptLanguage
	 *            the scriptLanguage to set
	 */
	public void setScriptLanguage(String scriptLanguage) {
		this.scriptLanguage = scriptLanguage;
	}

	/**
	 * @return the scriptBody
	 */
	public String getScriptBody() {
		return this.scriptBody;
	}

	/**
	 * @param scriptBody
	 *            the scriptBody to set
	 */
	public void setScriptBody(String scriptBody) {
		this.scriptBody = scriptBody;
	}

	/**
	 * @return the scriptParams
	 */
	public Map<String, Object> getScriptParams() {
		return this.scriptParams;
	}

	/**
	 * @param scriptParams
	 *            the scriptParams to set
	 */
	public void setScriptParams(Map<String, Object> scriptParams) {
		// The map is kept by reference, not copied, so later changes by the caller show up here.
		this.scriptParams = scriptParams;
	}

}
