package oracle.iam.notification.resolver.util;

import java.util.ArrayList;

public interface TemplateContentProcessorConstants {
	/*****************************************
	 * General static values.
	 ****************************************/
	//Placeholder for not applicable attribute values.
	static final String NOT_APPLICABLE = "N/A";

	//Key for organization.
	static final String ACT_KEY = "act_key";

	//Key for base value.
	static final String BASE = "base";

	//Generic
	static final String DOLLAR = "$";

	//Keys for the User.
	static final String USER_LOGIN_ID = "userLoginId";
	/**
	 * "$(User." is a prefix of "$(User.Manager.", so text holding a manager placeholder also
	 * matches the user prefix.
	 */
	static final String USER_MANAGER_LOGIN_ID = "userManagerLoginId";
	static final String USER_PREFIX = "$(User.";
	static final String MANAGER_PREFIX = "$(User.Manager.";

	//Keys for request
	static final String REQUEST_ID = "RequestId";
	/**
	 * The Parent and Child request prefixes also start with "$(Request.", so prefix checks on
	 * request data match them too.
	 */
	static final String REQUEST_PREFIX = "$(Request.";
	static final String REQUEST_PARENT_PREFIX = "$(Request.Parent.";
	static final String REQUEST_CHILD_PREFIX = "$(Request.Child.";
	/**
	 * The Beneficiaries and Requester manager prefixes likewise contain their base prefixes.
	 */
	static final String BENEFICIARY_PREFIX= "$(Beneficiaries.";
	static final String REQUESTER_PREFIX = "$(Requester.";
	static final String BENEFICIARY_MANAGER_PREFIX= "$(Beneficiaries.Manager.";
	static final String REQUESTER_MANAGER_PREFIX = "$(Requester.Manager.";

	//Keys for request tasks
	static final String USER_ID = "UserId";

	//Keys for entitlement,app-instance, etc
	static final String COUNT = "Count";

	//Keys for user group
	static final String MANAGER_LOGIN = "Manager Login";

	//Delimiter for static placeholder.
	static final String END_DELIMITER = ")";

	/*****************************************
	 * The below list of values are obsolete.
	 * As we don't have values for these.
	 ****************************************/
	static final ArrayList<String> OBSELETE_KEYS = new ArrayList<String>() {
		{
			add("usr_data_level");
			add("usr_manager_key");
			add("act_key");
			add("usr_key");
			add("parent_key");
			add("act_data_level");
			add("Certifier User Key");

		}
	};

	//Main properties file
	static final String TEMPLATE_CONTENT_PROCESSOR_PROPERTIES_FILE = "TemplateContentProcessor.properties";

	//Format for Date to String conversion.
	static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

	/*****************************************
	 * Plugin specific constants.
	 ****************************************/
	static final String PLUGIN_POINT_ID = "oracle.iam.notification.resolver.spi.TemplateContentProcessor";

}
