package oracle.iam.platform.config;

/**
 * SOA connection settings: user, type, SOAP and RMI endpoints, the default approval composites and
 * a password key.
 */
public abstract interface SOAConfig
{
  public abstract void setUsername(String paramString);

  public abstract String getUsername();

  public abstract void setType(String paramString);

  public abstract String getType();

  public abstract void setSoapurl(String paramString);

  public abstract String getSoapurl();

  public abstract void setRmiurl(String paramString);

  public abstract String getRmiurl();

  public abstract void setDefaultRequestApprovalComposite(String paramString);

  public abstract String getDefaultRequestApprovalComposite();

  public abstract void setDefaultOperationApprovalComposite(String paramString);

  public abstract String getDefaultOperationApprovalComposite();

  public abstract void setDefaultProvideInformationComposite(String paramString);

  public abstract String getDefaultProvideInformationComposite();

  /**
   * Holds a key name rather than a password itself.
   */
  public abstract void setPasswordKey(String paramString);

  public abstract String getPasswordKey();
}
