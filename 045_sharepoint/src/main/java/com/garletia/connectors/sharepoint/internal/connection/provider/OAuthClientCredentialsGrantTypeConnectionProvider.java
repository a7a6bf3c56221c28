/*
 * Builds SharePoint connections that authenticate with the OAuth client-credentials grant, using a
 * signed assertion generated from a keystore certificate. initialise runs first and makes sure a
 * token object store exists; it creates a persistent one named after the configuration when none
 * is referenced. connect builds the OAuth dancer on its first call and keeps it in a field, so
 * later calls reuse the same dancer. Each call initialises and starts the dancer only if needed,
 * then wraps it together with the inherited HTTP client and site URL. A dancer supplied through
 * setDancer beforehand skips the building step entirely.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.KeyStoreType;
import com.garletia.connectors.sharepoint.internal.connection.OAuthClientCredentialsConnection;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.connection.oauth.AssertionGenerator;
import com.garletia.connectors.sharepoint.internal.connection.oauth.SimpleObjectStoreToMapAdapter;
import com.garletia.connectors.sharepoint.internal.connection.oauth.dancer.ClientCredentialsOauthDancer;
import com.garletia.connectors.sharepoint.internal.connection.oauth.dancer.ClientCredentialsOauthDancerBuilder;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.store.ObjectStore;
import org.mule.runtime.api.store.ObjectStoreManager;
import org.mule.runtime.api.store.ObjectStoreSettings;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.reference.ObjectStoreReference;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.oauth.api.http.HttpClientFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("oauth-client-credentials")
@DisplayName("OAuth Client Credentials")
public class OAuthClientCredentialsGrantTypeConnectionProvider extends AbstractSharepointConnectionProvider {

  /**
   * Fixed value handed to clientCredentials where a client secret is expected; the builder also
   * receives an assertion generator built from the keystore parameters.
   */
  private static final String NO_CLIENT_SECRET = "NO_CLIENT_SECRET";
  private final static Logger logger = LoggerFactory.getLogger(OAuthClientCredentialsGrantTypeConnectionProvider.class);

  @RefName
  private String configName;

  @Parameter
  @DisplayName("Client ID")
  @Summary("The client ID to call the API.")
  private String clientId;

  @Parameter
  @DisplayName("Token URL")
  @Example("https://login.microsoftonline.com/{tenant}/oauth2/v2.0/token")
  @Summary("The URL used for getting an access token.")
  private String tokenUrl;

  @Parameter
  @Optional
  @DisplayName("Scopes")
  @Summary("Defined scopes for client ID.")
  private String scope;

  @Parameter
  @DisplayName("Keystore alias")
  @Summary("The alias used for getting correct certificate from keystore.")
  protected String keyStoreAlias;

  @Parameter
  @DisplayName("Path to keystore")
  @Summary("The path to client's keystore with private key and certificate.")
  protected String keyStorePath;

  @Parameter
  @DisplayName("Keystore password")
  @Summary("The password used for accessing the private key from the keystore.")
  @Password
  protected String keyStorePassword;

  @Parameter
  @DisplayName("Keystore type")
  @Summary("The keystore type. There are 3 types supported: JCEKS, JKS, PKCS12.")
  protected KeyStoreType keyStoreType;

  @Parameter
  @DisplayName("Key password")
  @Summary("The password used to protect the private key.")
  @Password
  @Optional
  protected String keyPassword;

  /**
   * Optional store for tokens; when it is left null, initialise replaces it with a created store,
   * so connect always adapts a non-null reference.
   */
  @Parameter
  @Optional
  @ObjectStoreReference
  private ObjectStore objectStore;

  @Inject
  private SchedulerService schedulerService;

  @Inject
  private ObjectStoreManager objectStoreManager;

  @Inject
  protected HttpService httpService;

  /**
   * Shared by every connection returned from connect once it is set; only the first connect call
   * with a null value builds it.
   */
  private ClientCredentialsOauthDancer dancer;

  public String getConfigName() {
    return configName;
  }

  public String getClientId() {
    return clientId;
  }

  public String getTokenUrl() {
    return tokenUrl;
  }

  public String getScope() {
    return scope;
  }

  public String getKeyStorePath() {
    return keyStorePath;
  }

  public String getKeyStorePassword() {
    return keyStorePassword;
  }

  public String getKeyStoreAlias() {
    return keyStoreAlias;
  }

  public KeyStoreType getKeyStoreType() {
    return keyStoreType;
  }

  public String getKeyPassword() {
    return keyPassword;
  }

  public void setDancer(ClientCredentialsOauthDancer dancer) {
    this.dancer = dancer;
  }

  @Override
  public SharepointConnection connect() throws ConnectionException {
    try {
      logger.debug("Creating Client Credentials Oauth2 connection");
      // The dancer is built only when none exists yet, so keystore or token URL changes after the
      // first connect have no effect on it.
      if (this.dancer == null) {
        // The assertion generator receives every keystore parameter plus the client ID and token
        // URL, so all of them must be set before the first connect.
        AssertionGenerator assertionGenerator = new AssertionGenerator(getKeyStorePath(), getKeyStorePassword(),
                                                                       getKeyStoreAlias(), getKeyStoreType(), getKeyPassword(),
                                                                       getClientId(), getTokenUrl());

        // The lock factory returns a new fair ReentrantLock for each key it is asked for, and the
        // object store is exposed to the builder as a Map; the HTTP client factory is backed by
        // the injected HttpService.
        ClientCredentialsOauthDancerBuilder builder =
            new ClientCredentialsOauthDancerBuilder(this.schedulerService,
                                                    obj -> new ReentrantLock(true),
                                                    new SimpleObjectStoreToMapAdapter<>(this.objectStore),
                                                    HttpClientFactory.getDefault(httpService), null);
        this.dancer = builder
            .assertionGenerator(assertionGenerator)
            .clientCredentials(getClientId(), NO_CLIENT_SECRET)
            .tokenUrl(getTokenUrl())
            .scopes(getScope())
            .build();
      }
      logger.debug("Successfully created ClientCredentialsOauthDancer");
      logger.debug("Initialising OAuth dancer");
      // The IfNeeded variants skip phases the dancer has already gone through, which keeps
      // repeated connect calls on a reused dancer from re-running its initialise and start phases.
      LifecycleUtils.initialiseIfNeeded(this.dancer);
      LifecycleUtils.startIfNeeded(this.dancer);
      logger.debug("Successfully created OAuth connection");
      // Each new connection holds the same dancer instance and the inherited httpClient.
      return new OAuthClientCredentialsConnection(httpClient, this.dancer, getSiteUrl());
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  @Override
  public void initialise() throws InitialisationException {
    // Base initialisation runs before the fallback store is created.
    super.initialise();
    if (objectStore == null) {
      logger.info("No objectStore reference provided. Creating objectStore for token management.");
      ObjectStoreSettings settings = ObjectStoreSettings.builder().persistent(true).build();
      // For a configuration named spConfig, the created store is named
      // token-manager-store-spConfig.
      objectStore = objectStoreManager.createObjectStore(("token-manager-store-" + this.getConfigName()), settings);
      logger.debug("Successfully created objectStore");
    }
  }

}
