package com.garletia.connectors.servicenow.api.security;

import com.garletia.connectors.servicenow.api.security.enums.SignatureKeyIdentifier;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * Signs each request with an X.509 key from a key store.
 */
public class WssSignSecurityStrategyAdapter {

  /**
   * This part is required and has no default, unlike the algorithm settings below.
   */
  @Parameter
  private KeyStoreConfiguration keyStoreConfiguration;

  @Parameter
  @Optional
  private SignAlgorithmConfiguration signAlgorithmConfiguration = new SignAlgorithmConfiguration();

  public KeyStoreConfiguration getKeyStoreConfiguration() {
    return keyStoreConfiguration;
  }

  public SignAlgorithmConfiguration getSignAlgorithmConfiguration() {
    return signAlgorithmConfiguration;
  }

  @Override
  public boolean equals(Object o) {
    // Equality is by value so that identical settings compare equal; hashCode uses the same two
    // fields to keep the equals contract.
    return o instanceof WssSignSecurityStrategyAdapter
        && Objects.equals(keyStoreConfiguration, ((WssSignSecurityStrategyAdapter) o).keyStoreConfiguration)
        && Objects.equals(signAlgorithmConfiguration, ((WssSignSecurityStrategyAdapter) o).signAlgorithmConfiguration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyStoreConfiguration, signAlgorithmConfiguration);
  }

  /** Where the signing key is. */
  public static class KeyStoreConfiguration {

    @Parameter
    private String storePath;

    /**
     * The store type defaults to jks; a PKCS#12 file needs pkcs12, as the tests set it.
     */
    @Parameter
    @Optional(defaultValue = "jks")
    private String type;

    @Parameter
    private String alias;

    @Parameter
    @Password
    private String password;

    /**
     * The key password may be null when it is not set, and it still takes part in equality.
     */
    @Parameter
    @Optional
    @Password
    private String keyPassword;

    public String getStorePath() {
      return storePath;
    }

    public String getType() {
      return type;
    }

    public String getAlias() {
      return alias;
    }

    public String getPassword() {
      return password;
    }

    public String getKeyPassword() {
      return keyPassword;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof KeyStoreConfiguration)) {
        return false;
      }
      KeyStoreConfiguration that = (KeyStoreConfiguration) o;
      // All five fields, passwords included, count toward equality, so changing only a password
      // gives a different configuration.
      return Objects.equals(storePath, that.storePath) && Objects.equals(type, that.type) && Objects.equals(alias, that.alias)
          && Objects.equals(password, that.password) && Objects.equals(keyPassword, that.keyPassword);
    }

    @Override
    public int hashCode() {
      return Objects.hash(storePath, type, alias, password, keyPassword);
    }
  }

  /** The algorithms of the signature, as XML Signature URIs; no signature algorithm: the key's own with SHA-256. */
  public static class SignAlgorithmConfiguration {

    @Parameter
    @Optional(defaultValue = "DIRECT_REFERENCE")
    private SignatureKeyIdentifier signatureKeyIdentifier = SignatureKeyIdentifier.DIRECT_REFERENCE;

    @Parameter
    @Optional
    private String signatureAlgorithm;

    @Parameter
    @Optional(defaultValue = "http://www.w3.org/2001/04/xmlenc#sha256")
    private String signatureDigestAlgorithm = "http://www.w3.org/2001/04/xmlenc#sha256";

    @Parameter
    @Optional(defaultValue = "http://www.w3.org/2001/10/xml-exc-c14n#")
    private String signatureC14nAlgorithm = "http://www.w3.org/2001/10/xml-exc-c14n#";

    public SignatureKeyIdentifier getSignatureKeyIdentifier() {
      return signatureKeyIdentifier;
    }

    public String getSignatureAlgorithm() {
      return signatureAlgorithm;
    }

    public String getSignatureDigestAlgorithm() {
      return signatureDigestAlgorithm;
    }

    public String getSignatureC14nAlgorithm() {
      return signatureC14nAlgorithm;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof SignAlgorithmConfiguration)) {
        return false;
      }
      SignAlgorithmConfiguration that = (SignAlgorithmConfiguration) o;
      // Enum constants are singletons, so == is enough here, and it also handles null.
      return signatureKeyIdentifier == that.signatureKeyIdentifier && Objects.equals(signatureAlgorithm, that.signatureAlgorithm)
          && Objects.equals(signatureDigestAlgorithm, that.signatureDigestAlgorithm)
          && Objects.equals(signatureC14nAlgorithm, that.signatureC14nAlgorithm);
    }

    @Override
    public int hashCode() {
      return Objects.hash(signatureKeyIdentifier, signatureAlgorithm, signatureDigestAlgorithm, signatureC14nAlgorithm);
    }
  }
}
