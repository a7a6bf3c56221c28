/*
 * Connects to SharePoint with claims-based sign-in. connect checks that a username and password
 * are present, then packs them into a ClaimsLogin with the site service URL, the STS URL and the
 * scope. It passes that object to a LoginService built on the shared HTTP client. The HttpContext
 * returned by login is paired with that client to form the SharepointConnection, so session state
 * from login travels with the connection. It relies on the inherited initialise having created
 * httpClient.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.ClaimsLogin;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import org.apache.http.protocol.HttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.semantics.SemanticTerms;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("claims")
public class ClaimsConnectionProvider extends AbstractSharepointConnectionProvider {

  private static final String USERNAME_OR_PASSWORD_IS_NULL_MESSAGE = "Claims Username and Claims Password can not be null.";

  @Parameter
  @Username
  private String claimsUsername;

  @Parameter
  @Password
  private String claimsPassword;

  @Parameter
  @Url
  private String stsUrl;

  @Parameter
  @SemanticTerms("Scope")
  private String scope;

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // Runs before the try block, so a missing or empty username or password surfaces as
    // IllegalArgumentException rather than being wrapped in ConnectionException.
    checkCredentialsParameters(claimsUsername, claimsPassword);
    try {
      LoginService loginService = new LoginService(httpClient);
      ClaimsLogin claimsLogin = buildClaimsLoginRequest();
      HttpContext httpContext = loginService.login(claimsLogin);
      return new SharepointConnection(claimsLogin.getServiceUrl(), new HttpClientContextPair(httpClient, httpContext));
    } catch (ConnectionException e) {
      // ConnectionException is rethrown unchanged; any other failure, such as an error from the
      // login call, is wrapped in a ConnectionException carrying the same message.
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  private void checkCredentialsParameters(String username, String password) {
    if (ConnectorUtils.isStringNullOrEmpty(username) || ConnectorUtils.isStringNullOrEmpty(password)) {
      throw new IllegalArgumentException(USERNAME_OR_PASSWORD_IS_NULL_MESSAGE);
    }
  }

  private ClaimsLogin buildClaimsLoginRequest() throws ConnectionException {
    ClaimsLogin claimsLogin = new ClaimsLogin();
    claimsLogin.setUsername(claimsUsername);
    claimsLogin.setPassword(claimsPassword);
    // The service URL is built from the inherited siteUrl through AuthUtils.buildUrl; connect
    // later reads it back from this login object to construct the connection.
    claimsLogin.setServiceUrl(AuthUtils.buildUrl(getSiteUrl()));
    claimsLogin.setStsUrl(stsUrl);
    claimsLogin.setScope(scope);
    return claimsLogin;
  }



  public String getClaimsUsername() {
    return claimsUsername;
  }

  public void setClaimsUsername(String claimsUsername) {
    this.claimsUsername = claimsUsername;
  }

  public String getClaimsPassword() {
    return claimsPassword;
  }

  public void setClaimsPassword(String claimsPassword) {
    this.claimsPassword = claimsPassword;
  }

  public String getStsUrl() {
    return stsUrl;
  }

  public void setStsUrl(String stsUrl) {
    this.stsUrl = stsUrl;
  }

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  /**
   * Accessors for the parameters inherited from the base provider.
   */
  public boolean isDisableCnCheck() {
    return disableCnCheck;
  }

  public void setDisableCnCheck(boolean disableCnCheck) {
    this.disableCnCheck = disableCnCheck;
  }

  public ProxySettings getProxySettings() {
    return proxySettings;
  }

  public void setProxySettings(ProxySettings proxySettings) {
    this.proxySettings = proxySettings;
  }

}
