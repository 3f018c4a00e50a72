/*
 * Declares getter and setter pairs for SOA connection settings: user name, type, SOAP and RMI
 * URLs, a password key, and default composite names for request approval, operation approval and
 * provide-information. Interface methods are abstract anyway, so the explicit abstract keyword
 * changes nothing.
 */
package oracle.iam.platform.config;

public abstract interface SOAConfig
{
  public abstract void setUsername(String value);

  public abstract String getUsername();

  public abstract void setType(String value);

  public abstract String getType();

  public abstract void setSoapurl(String value);

  public abstract String getSoapurl();

  public abstract void setRmiurl(String value);

  public abstract String getRmiurl();

  public abstract void setDefaultRequestApprovalComposite(String value);

  public abstract String getDefaultRequestApprovalComposite();

  public abstract void setDefaultOperationApprovalComposite(String value);

  public abstract String getDefaultOperationApprovalComposite();

  public abstract void setDefaultProvideInformationComposite(String value);

  public abstract String getDefaultProvideInformationComposite();

  public abstract void setPasswordKey(String value);

  public abstract String getPasswordKey();
}
