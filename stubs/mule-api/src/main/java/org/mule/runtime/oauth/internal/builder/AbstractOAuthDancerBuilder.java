// Stand-in for the Mule OAuth client API: AbstractOAuthDancerBuilder.
package org.mule.runtime.oauth.internal.builder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.oauth.api.http.HttpClientFactory;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;

/** Collects the settings of an OAuth dancer; subclasses build the dancer. */
public abstract class AbstractOAuthDancerBuilder<D> {

  protected final SchedulerService schedulerService;
  protected final LockFactory lockProvider;
  protected final Map<String, ResourceOwnerOAuthContext> tokensStore;
  protected final HttpClientFactory httpClientFactory;
  protected final MuleExpressionLanguage expressionEvaluator;

  protected String name;
  protected String clientId;
  protected String clientSecret;
  protected String tokenUrl;
  protected String scopes;
  protected Charset encoding = StandardCharsets.UTF_8;
  protected String responseAccessTokenExpr = "#[payload.access_token]";
  protected String responseRefreshTokenExpr = "#[payload.refresh_token]";
  protected String responseExpiresInExpr = "#[payload.expires_in]";
  protected Map<String, String> customParametersExtractorsExprs = new HashMap<>();
  protected Function<String, String> resourceOwnerIdTransformer = Function.identity();

  protected AbstractOAuthDancerBuilder(SchedulerService schedulerService, LockFactory lockProvider,
                                       Map<String, ResourceOwnerOAuthContext> tokensStore,
                                       HttpClientFactory httpClientFactory, MuleExpressionLanguage expressionEvaluator) {
    this.schedulerService = schedulerService;
    this.lockProvider = lockProvider;
    this.tokensStore = tokensStore;
    this.httpClientFactory = httpClientFactory;
    this.expressionEvaluator = expressionEvaluator;
  }

  public AbstractOAuthDancerBuilder<D> name(String name) {
    this.name = name;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> clientCredentials(String clientId, String clientSecret) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> tokenUrl(String tokenUrl) {
    this.tokenUrl = tokenUrl;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> scopes(String scopes) {
    this.scopes = scopes;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> encoding(Charset encoding) {
    this.encoding = encoding;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> responseAccessTokenExpr(String expr) {
    this.responseAccessTokenExpr = expr;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> responseRefreshTokenExpr(String expr) {
    this.responseRefreshTokenExpr = expr;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> responseExpiresInExpr(String expr) {
    this.responseExpiresInExpr = expr;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> customParametersExtractorsExprs(Map<String, String> exprs) {
    this.customParametersExtractorsExprs = exprs;
    return this;
  }

  public AbstractOAuthDancerBuilder<D> resourceOwnerIdTransformer(Function<String, String> transformer) {
    this.resourceOwnerIdTransformer = transformer;
    return this;
  }

  public abstract D build();
}
