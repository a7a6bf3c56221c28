/*
 * Supplies OAuth bearer tokens and SASL extensions to the Kafka client through the
 * AuthenticateCallbackHandler contract. configure must run before handle. It reads the handler's
 * own settings from the configs map. Several of those settings are key names that are then looked
 * up among the merged JAAS options, and it builds a ClientCredentialsLoginManager around the
 * HttpClient found in configs. handle walks the callbacks it is given. A token callback triggers a
 * fresh client-credentials login through that manager, and the result is wrapped in an
 * OAuthBearerToken. An extensions callback receives the configured extension map. configure writes
 * every configured value into instance fields that handle only reads.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler;

import com.garletia.connectors.kafka.api.oauth.connection.provider.CredentialsPlacement;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login.AuthenticationDetails;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login.ClientCredentialsLoginManager;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.login.LoginDetails;
import com.garletia.connectors.kafka.internal.error.exception.oauth.OAuthConfigurationException;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AppConfigurationEntry;

import org.apache.kafka.common.security.auth.AuthenticateCallbackHandler;
import org.apache.kafka.common.security.auth.SaslExtensions;
import org.apache.kafka.common.security.auth.SaslExtensionsCallback;
import org.apache.kafka.common.security.oauthbearer.OAuthBearerToken;
import org.apache.kafka.common.security.oauthbearer.OAuthBearerTokenCallback;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.http.api.client.HttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OAuth Bearer Login Callback Handler. It uses a {@link ClientCredentialsLoginManager} instance to retrieve the authn details from
 * the specified endpoint. In addition it adds any configured SASL extensions.
 *
 */
public class MuleOAuthBearerLoginCallbackHandler implements AuthenticateCallbackHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(MuleOAuthBearerLoginCallbackHandler.class);

  private String clientId;
  private String clientSecret;
  private String scope;
  private String audience;
  private String principalName;
  private URI tokenEndpoint;
  /**
   * Upper bound on token lifetime in seconds; -1 when unset, and any value of zero or below leaves
   * the server's expiry unchanged.
   */
  private int maxTokenExpirySeconds;
  /**
   * Insertion-ordered extension map handed to every SaslExtensionsCallback.
   */
  private LinkedHashMap<String, String> oAuthExtensions;

  /**
   * Created in configure; null until configure has run.
   */
  private ClientCredentialsLoginManager clientCredentialsLoginManager;

  @Override
  public void configure(Map<String, ?> configs, String saslMechanism, List<AppConfigurationEntry> jaasConfigEntries) {
    LOGGER.info("Configuring Mule login callback handler...");
    // The HttpClient is taken ready-made from configs; close() below only logs, so this handler
    // never shuts it down.
    HttpClient httpClient = (HttpClient) configs.get("mule_oauth_login_callback_handler_client_");
    LOGGER.info("Collecting JAAS configuration entries...");
    // Merges the options of all JAAS entries into one map with keys and values turned into
    // strings; when two entries share a key the later one wins, so entries {a=1} then {a=2} give
    // a=2.
    Map<String, String> jaasOptions = jaasConfigEntries.stream().flatMap(entry -> entry.getOptions().entrySet().stream())
        .collect(Collectors.toMap(e -> String.valueOf(e.getKey()), e -> String.valueOf(e.getValue()), (v1, v2) -> v2,
                                  HashMap::new));

    // configs holds only the name of the JAAS option, and the endpoint itself is read from the
    // JAAS options under that name.
    String endpointKey = (String) configs.get("mule_oauth_login_callback_handler_token_endpoint_key");
    String endpoint = jaasOptions.get(endpointKey);

    try {
      LOGGER.info("Validating authentication token endpoint...");
      tokenEndpoint = new URI(endpoint);
    } catch (URISyntaxException e) {
      // The message shows the fixed config key and the rejected value, not the JAAS option name
      // that was looked up.
      throw new OAuthConfigurationException("Specified token endpoint uri is invalid: "
          + "'" + "mule_oauth_login_callback_handler_token_endpoint_key" + ": " + endpoint, e);
    }

    // Credentials, scope and audience use the same indirection: configs names the JAAS option, and
    // jaasOptions supplies the value.
    String clientIdKey = (String) configs.get("mule_oauth_login_callback_handler_client_id_key");
    String clientSecretKey = (String) configs.get("mule_oauth_login_callback_handler_client_secret_key");
    String scopeKey = (String) configs.get("mule_oauth_login_callback_handler_scope_key");
    String audienceKey = (String) configs.get("mule_oauth_login_callback_handler_audience_key");
    Integer responseTimeout = (Integer) configs.get("mule_oauth_login_callback_handler_client_response_timeout");
    Boolean followRedirects = (Boolean) configs.get("mule_oauth_login_callback_handler_client_follow_redirects");
    Boolean includeAcceptHeader = (Boolean) configs.get("mule_oauth_login_callback_handler_include_accept_header");
    CredentialsPlacement credentialsPlacement =
        (CredentialsPlacement) configs.get("mule_oauth_login_callback_handler_credentials_placement");

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Building login manager with properties: responseTimeout: {} , followRedirects: {} , includeAcceptHeader: {}",
                   responseTimeout, followRedirects, includeAcceptHeader);
    }

    // The manager holds only transport settings and credential placement; per-login values reach
    // it later through LoginDetails.
    clientCredentialsLoginManager =
        new ClientCredentialsLoginManager(httpClient, responseTimeout, followRedirects, includeAcceptHeader, credentialsPlacement);

    clientId = jaasOptions.get(clientIdKey);
    clientSecret = jaasOptions.get(clientSecretKey);
    scope = jaasOptions.get(scopeKey);
    audience = jaasOptions.get(audienceKey);
    // Falls back to the literal principal "undefined" when none is configured.
    principalName =
        configs.get("mule_oauth_login_callback_handler_principal_name") != null
            ? (String) configs.get("mule_oauth_login_callback_handler_principal_name")
            : "undefined";
    // Copies the configured map into a new LinkedHashMap, which keeps the source map's iteration
    // order; an absent entry gives an empty map.
    oAuthExtensions =
        configs.get("mule_oauth_login_callback_handler_extensions_key") != null
            ? new LinkedHashMap<>((Map<String, String>) configs.get("mule_oauth_login_callback_handler_extensions_key"))
            : new LinkedHashMap<>();
    // -1 marks "no maximum"; lifetimeMs only caps when this value is positive.
    maxTokenExpirySeconds =
        configs.get("mule_oauth_login_callback_handler_max_token_expiry") != null
            ? (Integer) configs.get("mule_oauth_login_callback_handler_max_token_expiry")
            : -1;

    // The client secret is left out of this debug output.
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Mule login callback handler configured "
          + "clientId: {} with properties: \n"
          + " tokenEndpoint: {} ,\n"
          + " scope: {} ,\n"
          + " audience: {} ,\n"
          + " maxTokenExpirySeconds: {} ,\n"
          + " oAuthExtensions: {} ",
                   clientId, tokenEndpoint, scope, audience, maxTokenExpirySeconds, oAuthExtensions);
    }
  }

  @Override
  public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Handle method called with {} callbacks", callbacks.length);
    }
    // Callbacks are processed in array order; the first unsupported one throws, so earlier
    // callbacks are already filled while later ones are never reached.
    for (Callback callback : callbacks) {
      if (callback instanceof OAuthBearerTokenCallback) {
        LOGGER.info("Handling OAuthBearerTokenCallback...");
        handleCallback((OAuthBearerTokenCallback) callback);
      } else if (callback instanceof SaslExtensionsCallback) {
        LOGGER.info("Handling SaslExtensionsCallback...");
        ((SaslExtensionsCallback) callback).extensions(new SaslExtensions(oAuthExtensions));
      } else {
        throw new UnsupportedCallbackException(callback);
      }
    }
  }

  /**
   * Each call performs a new login; this class keeps no token between calls. A callback that
   * already carries a token is rejected with IllegalArgumentException.
   */
  private void handleCallback(OAuthBearerTokenCallback callback) {
    if (callback.token() != null) {
      throw new IllegalArgumentException("The callback already contains a specified token!");
    }

    AuthenticationDetails accessAuthenticationDetails;
    try {
      LOGGER.info("Initiating authentication dance...");
      // LoginDetails is rebuilt from the configured fields on every login.
      accessAuthenticationDetails =
          clientCredentialsLoginManager
              .login(new LoginDetails(clientId, clientSecret, tokenEndpoint, scope, audience, principalName));

      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Authentication dance to endpoint {} successfully performed", tokenEndpoint);
        LOGGER.debug("Authentication details: \n"
            + " scope: {} ,\n"
            + " startTimeMs: {} ,\n"
            + " lifeTimeMs: {} ,\n"
            + " principalName: {} ",
                     accessAuthenticationDetails.getScope(),
                     accessAuthenticationDetails.getIssuedAtMs(),
                     accessAuthenticationDetails.getExpiresAtMs(),
                     accessAuthenticationDetails.getPrincipal());
      }

      // The anonymous token reads from the captured authentication details, so its values are
      // fixed at the moment of this login.
      callback.token(new OAuthBearerToken() {

        @Override
        public String value() {
          return accessAuthenticationDetails.getAccessToken();
        }

        @Override
        public Set<String> scope() {
          return accessAuthenticationDetails.getScope();
        }

        // Returns an absolute expiry instant in epoch ms, not a duration. Example: issued at
        // 1,000,000 with max 3600 s gives a cap of 4,600,000; a server expiry of 8,200,000 is cut
        // to 4,600,000, while 2,000,000 is returned unchanged.
        @Override
        public long lifetimeMs() {
          // if the auth server returns an expiry larger than the configured maximum allowed (if there is one), reduce the expiry
          long maxExpiresAt =
              accessAuthenticationDetails.getIssuedAtMs() + (1000L * maxTokenExpirySeconds);
          // With maxTokenExpirySeconds at -1, maxExpiresAt falls below issuedAt, but the first
          // test skips the cap anyway.
          if (maxTokenExpirySeconds > 0 && accessAuthenticationDetails.getExpiresAtMs() > maxExpiresAt) {
            return maxExpiresAt;
          } else {
            return accessAuthenticationDetails.getExpiresAtMs();
          }
        }

        @Override
        public String principalName() {
          return accessAuthenticationDetails.getPrincipal();
        }

        @Override
        public Long startTimeMs() {
          return accessAuthenticationDetails.getIssuedAtMs();
        }
      });

    } catch (MuleRuntimeException | IOException | TimeoutException e) {
      // These three exception types do not propagate; they are reported through callback.error
      // with code "invalid_token" and the exception message, and the callback's token stays unset.
      LOGGER.error("Authentication dance failed!");
      LOGGER.error(e.getMessage(), e);
      callback.error("invalid_token", e.getMessage(), null);
    }
  }

  /**
   * Releases nothing; the HttpClient and login manager are left as they are.
   */
  @Override
  public void close() {
    LOGGER.info("Closing the Mule login callback handler...");
  }
}
