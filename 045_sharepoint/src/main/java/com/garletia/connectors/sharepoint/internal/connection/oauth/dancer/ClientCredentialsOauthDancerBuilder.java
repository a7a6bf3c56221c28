/*
 * Assembles a ClientCredentialsOauthDancer from the inherited builder settings plus an assertion
 * generator. The constructor passes the platform services to the base builder, callers then set
 * the usual fields and assertionGenerator(), and build() validates the client id, packs everything
 * into a ClientCredentialsConfig and hands it to a new dancer. assertionGenerator() must be called
 * before build(), because the dancer calls the generator on every token request.
 */
package com.garletia.connectors.sharepoint.internal.connection.oauth.dancer;

import com.garletia.connectors.sharepoint.internal.connection.oauth.AssertionGenerator;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.util.Preconditions;
import org.mule.runtime.oauth.api.http.HttpClientFactory;
import org.mule.runtime.oauth.api.listener.ClientCredentialsListener;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;
import org.mule.runtime.oauth.internal.builder.AbstractOAuthDancerBuilder;
import org.mule.runtime.oauth.internal.config.TokenParserConfig;

/**
 * Builder that can generate a {@link ClientCredentialsOauthDancer}
 */
public class ClientCredentialsOauthDancerBuilder extends AbstractOAuthDancerBuilder<ClientCredentialsOauthDancer> {

  /**
   * This list object itself goes into the config, so a dancer built here sees it rather than a
   * copy, and its entries are cast to SharepointBearerAssertionListener when notified.
   */
  private final List<ClientCredentialsListener> listeners = new LinkedList<>();
  private AssertionGenerator assertionGenerator;

  public ClientCredentialsOauthDancerBuilder(SchedulerService schedulerService, LockFactory lockProvider,
                                             Map<String, ResourceOwnerOAuthContext> tokensStore,
                                             HttpClientFactory httpClientFactory,
                                             MuleExpressionLanguage expressionEvaluator) {
    super(schedulerService, lockProvider, tokensStore, httpClientFactory, expressionEvaluator);
  }

  /**
   * A null generator is rejected here with a NullPointerException instead of failing later during
   * a token request.
   */
  public ClientCredentialsOauthDancerBuilder assertionGenerator(AssertionGenerator assertionGenerator) {
    Objects.requireNonNull(assertionGenerator, "assertionGenerator cannot be null");
    this.assertionGenerator = assertionGenerator;
    return this;
  }

  @Override
  public ClientCredentialsOauthDancer build() {
    // A null, empty or whitespace-only clientId makes build() fail with this message before any
    // config is created.
    Preconditions.checkArgument(StringUtils.isNotBlank(clientId), "clientId cannot be null");

    // Collects the response expressions set on the inherited builder fields into the parser config
    // stored with the dancer.
    TokenParserConfig tokenParserConfig = TokenParserConfig.builder()
        .withResponseAccessTokenExpr(responseAccessTokenExpr)
        .withResponseRefreshTokenExpr(responseRefreshTokenExpr)
        .withResponseExpiresInExpr(responseExpiresInExpr)
        .build();

    ClientCredentialsConfig clientCredentialsConfig = new ClientCredentialsConfig();
    clientCredentialsConfig.setClientId(clientId);
    clientCredentialsConfig.setName(name);
    clientCredentialsConfig.setTokenUrl(tokenUrl);
    clientCredentialsConfig.setScopes(scopes);
    clientCredentialsConfig.setEncoding(encoding);
    clientCredentialsConfig.setAssertionGenerator(assertionGenerator);
    clientCredentialsConfig.setTokenParserConfig(tokenParserConfig);
    clientCredentialsConfig.setCustomParametersExtractorsExprs(customParametersExtractorsExprs);
    clientCredentialsConfig.setResourceOwnerIdTransformer(resourceOwnerIdTransformer);
    clientCredentialsConfig.setSchedulerService(schedulerService);
    clientCredentialsConfig.setLockProvider(lockProvider);
    clientCredentialsConfig.setTokensStore(tokensStore);
    // Each call to build() takes a client from the factory, so every dancer it builds holds its
    // own reference from get().
    clientCredentialsConfig.setHttpClient(httpClientFactory.get());
    clientCredentialsConfig.setExpressionEvaluator(expressionEvaluator);
    clientCredentialsConfig.setListeners(listeners);

    return new ClientCredentialsOauthDancer(clientCredentialsConfig);
  }
}
