// Stand-in for the Mule OAuth client API: OAuthDancerConfig.
package org.mule.runtime.oauth.internal.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.lock.LockFactory;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.oauth.api.listener.OAuthStateListener;
import org.mule.runtime.oauth.api.state.ResourceOwnerOAuthContext;

/** Everything an OAuth dancer works with: token URL, scopes, stores, services and listeners. */
public class OAuthDancerConfig {

  private String name;
  private String tokenUrl;
  private String scopes;
  private Charset encoding = StandardCharsets.UTF_8;
  private TokenParserConfig tokenParserConfig;
  private Map<String, String> customParametersExtractorsExprs = new HashMap<>();
  private Function<String, String> resourceOwnerIdTransformer = Function.identity();
  private SchedulerService schedulerService;
  private LockFactory lockProvider;
  private Map<String, ResourceOwnerOAuthContext> tokensStore = new HashMap<>();
  private HttpClient httpClient;
  private MuleExpressionLanguage expressionEvaluator;
  private List<? extends OAuthStateListener> listeners = new ArrayList<>();

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTokenUrl() {
    return tokenUrl;
  }

  public void setTokenUrl(String tokenUrl) {
    this.tokenUrl = tokenUrl;
  }

  public String getScopes() {
    return scopes;
  }

  public void setScopes(String scopes) {
    this.scopes = scopes;
  }

  public Charset getEncoding() {
    return encoding;
  }

  public void setEncoding(Charset encoding) {
    this.encoding = encoding != null ? encoding : StandardCharsets.UTF_8;
  }

  public void setTokenParserConfig(TokenParserConfig tokenParserConfig) {
    this.tokenParserConfig = tokenParserConfig;
  }

  public void setCustomParametersExtractorsExprs(Map<String, String> customParametersExtractorsExprs) {
    this.customParametersExtractorsExprs = customParametersExtractorsExprs;
  }

  public Function<String, String> getResourceOwnerIdTransformer() {
    return resourceOwnerIdTransformer;
  }

  public void setResourceOwnerIdTransformer(Function<String, String> resourceOwnerIdTransformer) {
    this.resourceOwnerIdTransformer = resourceOwnerIdTransformer != null ? resourceOwnerIdTransformer : Function.identity();
  }

  public void setSchedulerService(SchedulerService schedulerService) {
    this.schedulerService = schedulerService;
  }

  public LockFactory getLockProvider() {
    return lockProvider;
  }

  public void setLockProvider(LockFactory lockProvider) {
    this.lockProvider = lockProvider;
  }

  public Map<String, ResourceOwnerOAuthContext> getTokensStore() {
    return tokensStore;
  }

  public void setTokensStore(Map<String, ResourceOwnerOAuthContext> tokensStore) {
    this.tokensStore = tokensStore;
  }

  public HttpClient getHttpClient() {
    return httpClient;
  }

  public void setHttpClient(HttpClient httpClient) {
    this.httpClient = httpClient;
  }

  public void setExpressionEvaluator(MuleExpressionLanguage expressionEvaluator) {
    this.expressionEvaluator = expressionEvaluator;
  }

  public List<? extends OAuthStateListener> getListeners() {
    return listeners;
  }

  public void setListeners(List<? extends OAuthStateListener> listeners) {
    this.listeners = listeners != null ? listeners : new ArrayList<>();
  }
}
