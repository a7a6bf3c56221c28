/*
 * Signs in to SharePoint Online with a username and password. connect rejects empty credentials,
 * builds the service URL from the inherited site URL and asks LoginService for an authenticated
 * HTTP context. That context is paired with the inherited HTTP client, and the same URL is used
 * for the connection.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import java.net.URL;

import org.apache.http.protocol.HttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("online")
public class OnlineConnectionProvider extends AbstractSharepointConnectionProvider {

  @Username
  @Parameter
  private String onlineUsername;

  @Password
  @Parameter
  @org.mule.runtime.extension.api.annotation.param.display.Password
  private String onlinePassword;

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // Empty credentials fail with a ModuleException tagged INVALID_PARAMETERS rather than a
    // ConnectionException; because this call sits outside the try block, the exception is not
    // wrapped.
    checkCredentialsParameters(onlineUsername, onlinePassword);
    try {
      final LoginService loginService = new LoginService(httpClient);
      // The same URL object is used both for the login and as the address of the returned
      // connection.
      URL serviceURL = AuthUtils.buildUrl(getSiteUrl());
      HttpContext httpContext = loginService.login(serviceURL, onlineUsername, onlinePassword);
      return new SharepointConnection(serviceURL, new HttpClientContextPair(httpClient, httpContext));
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  private void checkCredentialsParameters(String username, String password) {
    if (ConnectorUtils.isStringNullOrEmpty(username) || ConnectorUtils.isStringNullOrEmpty(password)) {
      throw new ModuleException("Username and password can not be null or empty.", SharepointErrorType.INVALID_PARAMETERS);
    }
  }


  public String getOnlineUsername() {
    return onlineUsername;
  }

  public void setOnlineUsername(String onlineUsername) {
    this.onlineUsername = onlineUsername;
  }

  public String getOnlinePassword() {
    return onlinePassword;
  }

  public void setOnlinePassword(String onlinePassword) {
    this.onlinePassword = onlinePassword;
  }

  /**
   * Exposes the inherited disableCnCheck field through a boxed Boolean.
   */
  public Boolean getDisableCnCheck() {
    return disableCnCheck;
  }

  public void setDisableCnCheck(Boolean disableCnCheck) {
    this.disableCnCheck = disableCnCheck;
  }

  public ProxySettings getProxySettings() {
    return proxySettings;
  }

  public void setProxySettings(ProxySettings proxySettings) {
    this.proxySettings = proxySettings;
  }
}
