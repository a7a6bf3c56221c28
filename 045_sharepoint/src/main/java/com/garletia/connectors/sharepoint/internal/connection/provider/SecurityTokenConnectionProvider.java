/*
 * Deprecated provider that signs in to SharePoint with a security token instead of credentials.
 * connect requires either a literal token or a token provider, builds the service URL from the
 * inherited site URL and resolves the token for that URL. It then logs in with the token and pairs
 * the resulting HTTP context with the inherited HTTP client. A literal token always takes
 * precedence over the provider.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.api.SecurityTokenProvider;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import java.net.URL;

import org.apache.http.protocol.HttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Deprecated
@Alias("security-token")
@DisplayName("(DEPRECATED) Security Token")
public class SecurityTokenConnectionProvider extends AbstractSharepointConnectionProvider {

  @Parameter
  private String securityToken;

  @Parameter
  @Optional
  @DisplayName("Security Token Provider")
  @Summary("(Optional) Provider instance that will provide the security token when required.")
  private SecurityTokenProvider securityTokenProvider;

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // Runs before the try block, so a missing token source surfaces as this ConnectionException
    // without being wrapped.
    checkCredentialsParameters();
    try {
      final LoginService loginService = new LoginService(httpClient);
      URL serviceURL = AuthUtils.buildUrl(getSiteUrl());
      // The token is resolved after the URL is built because a provider needs that URL to produce
      // it.
      String computedSecurityToken = computeSecurityToken(serviceURL);
      HttpContext httpContext = loginService.login(serviceURL, computedSecurityToken);
      return new SharepointConnection(serviceURL, new HttpClientContextPair(httpClient, httpContext));
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  /**
   * With both a token and a provider set, the literal token is returned and the provider is never
   * called; with only a provider set, the provider is asked for the service URL's token.
   */
  private String computeSecurityToken(URL serviceURL) {
    if (ConnectorUtils.isNotEmpty(securityToken)) {
      return securityToken;
    }
    return securityTokenProvider.getSecurityToken(serviceURL);
  }

  private void checkCredentialsParameters() throws ConnectionException {
    // Fails only when both sources are absent, which guarantees computeSecurityToken never calls a
    // method on a null provider.
    if (ConnectorUtils.isEmpty(securityToken) && securityTokenProvider == null) {
      throw new ConnectionException("Either \"Security token\" or \"Security token provider\" has to be provided.");
    }
  }

  public boolean isDisableCnCheck() {
    return disableCnCheck;
  }

  public void setDisableCnCheck(boolean disableCnCheck) {
    this.disableCnCheck = disableCnCheck;
  }

  /**
   * Setting a non-empty token through this setter overrides any configured provider at the next
   * connect.
   */
  public String getSecurityToken() {
    return securityToken;
  }

  public void setSecurityToken(String securityToken) {
    this.securityToken = securityToken;
  }

  public ProxySettings getProxySettings() {
    return proxySettings;
  }

  public void setProxySettings(ProxySettings proxySettings) {
    this.proxySettings = proxySettings;
  }

  public SecurityTokenProvider getSecurityTokenProvider() {
    return securityTokenProvider;
  }

  public void setSecurityTokenProvider(SecurityTokenProvider securityTokenProvider) {
    this.securityTokenProvider = securityTokenProvider;
  }

}
