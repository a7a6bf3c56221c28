// Stand-in for the Mule runtime API: TlsContextFactoryBuilder.
package org.mule.runtime.api.tls;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Builds a {@link TlsContextFactory} over the JDK's key and trust managers. */
public class TlsContextFactoryBuilder {

  private String protocol = "TLS";
  private String[] enabledProtocols;
  private String[] enabledCipherSuites;
  private String keyStorePath;
  private String keyStorePassword;
  private String keyPassword;
  private String keyStoreType = KeyStore.getDefaultType();
  private String keyAlias;
  private String trustStorePath;
  private String trustStorePassword;
  private String trustStoreType = KeyStore.getDefaultType();
  private boolean insecureTrustStore;

  public TlsContextFactoryBuilder enabledProtocols(String protocols) {
    this.enabledProtocols = split(protocols);
    return this;
  }

  public TlsContextFactoryBuilder enabledCipherSuites(String suites) {
    this.enabledCipherSuites = split(suites);
    return this;
  }

  public TlsContextFactoryBuilder protocol(String protocol) {
    this.protocol = protocol;
    return this;
  }

  public TlsContextFactoryBuilder keyStorePath(String path) {
    this.keyStorePath = path;
    return this;
  }

  public TlsContextFactoryBuilder keyStorePassword(String password) {
    this.keyStorePassword = password;
    return this;
  }

  public TlsContextFactoryBuilder keyPassword(String password) {
    this.keyPassword = password;
    return this;
  }

  public TlsContextFactoryBuilder keyStoreType(String type) {
    this.keyStoreType = type;
    return this;
  }

  public TlsContextFactoryBuilder keyAlias(String alias) {
    this.keyAlias = alias;
    return this;
  }

  public TlsContextFactoryBuilder trustStorePath(String path) {
    this.trustStorePath = path;
    return this;
  }

  public TlsContextFactoryBuilder trustStorePassword(String password) {
    this.trustStorePassword = password;
    return this;
  }

  public TlsContextFactoryBuilder trustStoreType(String type) {
    this.trustStoreType = type;
    return this;
  }

  public TlsContextFactoryBuilder insecureTrustStore(boolean insecure) {
    this.insecureTrustStore = insecure;
    return this;
  }

  /**
   * This stub's build only copies the settings and never throws, so a bad store path, password or
   * type surfaces later, from each createSslContext call; the runtime's builder loads the stores
   * while building and reports such failures as a CreateException.
   */
  public TlsContextFactory build() throws org.mule.runtime.api.lifecycle.CreateException {
    return new JdkTlsContextFactory(this);
  }

  /** A factory with the JDK's default key and trust material. */
  public TlsContextFactory buildDefault() {
    return new JdkTlsContextFactory(new TlsContextFactoryBuilder());
  }

  private static String[] split(String list) {
    if (list == null || list.trim().isEmpty()) {
      return null;
    }
    return list.trim().split("\\s*,\\s*");
  }

  private static KeyStore load(String path, String password, String type) throws GeneralSecurityException {
    try (InputStream in = open(path)) {
      KeyStore ks = KeyStore.getInstance(type);
      ks.load(in, password == null ? null : password.toCharArray());
      return ks;
    } catch (IOException e) {
      throw new KeyManagementException("Cannot read store " + path + ": " + e.getMessage(), e);
    }
  }

  private static InputStream open(String path) throws IOException {
    InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
    return in != null ? in : new FileInputStream(path);
  }

  private static final class JdkTlsContextFactory implements TlsContextFactory {

    private final TlsContextFactoryBuilder b;

    JdkTlsContextFactory(TlsContextFactoryBuilder source) {
      TlsContextFactoryBuilder copy = new TlsContextFactoryBuilder();
      copy.protocol = source.protocol;
      copy.enabledProtocols = source.enabledProtocols;
      copy.enabledCipherSuites = source.enabledCipherSuites;
      copy.keyStorePath = source.keyStorePath;
      copy.keyStorePassword = source.keyStorePassword;
      copy.keyPassword = source.keyPassword;
      copy.keyStoreType = source.keyStoreType;
      copy.keyAlias = source.keyAlias;
      copy.trustStorePath = source.trustStorePath;
      copy.trustStorePassword = source.trustStorePassword;
      copy.trustStoreType = source.trustStoreType;
      copy.insecureTrustStore = source.insecureTrustStore;
      this.b = copy;
    }

    @Override
    public SSLContext createSslContext() throws KeyManagementException, NoSuchAlgorithmException {
      try {
        KeyManager[] keyManagers = null;
        if (b.keyStorePath != null) {
          KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
          String pw = b.keyPassword != null ? b.keyPassword : b.keyStorePassword;
          // The key alias is never read here, so the key manager may offer any key in the store;
          // the runtime narrows it to the key with that alias.
          kmf.init(load(b.keyStorePath, b.keyStorePassword, b.keyStoreType), pw == null ? null : pw.toCharArray());
          keyManagers = kmf.getKeyManagers();
        }
        TrustManager[] trustManagers = null;
        if (b.insecureTrustStore) {
          trustManagers = new TrustManager[] {new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}

            @Override
            public X509Certificate[] getAcceptedIssuers() {
              return new X509Certificate[0];
            }
          }};
        } else if (b.trustStorePath != null) {
          TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
          tmf.init(load(b.trustStorePath, b.trustStorePassword, b.trustStoreType));
          trustManagers = tmf.getTrustManagers();
        }
        SSLContext ctx = SSLContext.getInstance(b.protocol);
        ctx.init(keyManagers, trustManagers, null);
        return ctx;
      } catch (KeyManagementException | NoSuchAlgorithmException e) {
        throw e;
      } catch (GeneralSecurityException e) {
        throw new KeyManagementException(e.getMessage(), e);
      }
    }

    @Override
    public String[] getEnabledCipherSuites() {
      return b.enabledCipherSuites;
    }

    @Override
    public String[] getEnabledProtocols() {
      return b.enabledProtocols;
    }

    @Override
    public boolean isKeyStoreConfigured() {
      return b.keyStorePath != null;
    }

    @Override
    public boolean isTrustStoreConfigured() {
      return b.trustStorePath != null || b.insecureTrustStore;
    }
  }
}
