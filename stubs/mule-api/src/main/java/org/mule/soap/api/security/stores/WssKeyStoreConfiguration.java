// Stand-in for the Mule SOAP client API: WssKeyStoreConfiguration.
package org.mule.soap.api.security.stores;

/** Where the signing key is: the key store path and type, the alias and the passwords. */
public class WssKeyStoreConfiguration {
  private final String alias;
  private final String password;
  private final String storePath;
  private final String keyPassword;
  private final String type;

  public WssKeyStoreConfiguration(String alias, String password, String storePath, String keyPassword, String type) {
    this.alias = alias;
    this.password = password;
    this.storePath = storePath;
    this.keyPassword = keyPassword;
    this.type = type;
  }

  public String getAlias() {
    return alias;
  }

  public String getPassword() {
    return password;
  }

  public String getStorePath() {
    return storePath;
  }

  public String getKeyPassword() {
    return keyPassword;
  }

  public String getType() {
    return type;
  }
}
