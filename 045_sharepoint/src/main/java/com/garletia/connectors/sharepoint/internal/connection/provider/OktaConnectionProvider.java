/*
 * Connects to SharePoint by signing in through Okta. connect first validates the five required
 * parameters, then hands the embedded link, credentials, normalised Okta URL and API token to
 * LoginService. The login result supplies both the SharePoint instance URL and the HTTP context
 * that is paired with the inherited HTTP client. The remaining methods expose the parameters,
 * including the inherited certificate-check flag and proxy settings.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.security.OktaLoginResult;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.semantics.connectivity.Domain;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.SecurityToken;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("okta")
public class OktaConnectionProvider extends AbstractBaseSharepointConnectionProvider {

  /**
   * Validation messages, reported one at a time in the order checkCredentialsParameters tests the
   * fields.
   */
  private static final String NO_USERNAME_PROVIDED = "Please provide your Okta username.";
  private static final String NO_PASSWORD_PROVIDED = "Please provide your Okta password";
  private static final String NO_OKTA_DOMAIN_PROVIDED = "Please provide your Okta domain: your-domain.okta.com";
  private static final String INVALID_OKTA_API =
      "Please provide a valid Okta API security token. This security token can be created/provided by the Okta domain admin.";
  private static final String INVALID_SHAREPOINT_EMBEDDED_LINK = "Please provide the Sharepoint Online Embedded link from Okta.";

  private static final String HTTPS = "https://";
  private static final String HTTP = "http://";

  @Username
  @Parameter
  private String oktaUsername;

  @Password
  @Parameter
  @org.mule.runtime.extension.api.annotation.param.display.Password
  private String oktaPassword;

  @Domain
  @Parameter
  private String oktaDomain;

  @Url
  @Parameter
  @DisplayName("SharePoint Online embedded link from Okta")
  private String sharepointEmbededLink;

  @SecurityToken
  @Parameter
  @DisplayName("Okta API token")
  private String oktaApiToken;

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // The check runs outside the try block, so its ConnectionException reaches the caller
    // directly.
    checkCredentialsParameters();
    try {
      final LoginService loginService = new LoginService(httpClient);
      OktaLoginResult oktaLoginResult = loginService
          .login(sharepointEmbededLink, oktaUsername, oktaPassword, computeOktaUrl(oktaDomain), oktaApiToken);
      // The instance URL comes from the login result rather than from any parameter of this
      // provider.
      return new SharepointConnection(oktaLoginResult.getSharepointInstanceURL(),
                                      new HttpClientContextPair(httpClient, oktaLoginResult.getHttpContext()));
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  private String computeOktaUrl(String oktaDomain) {
    if (!oktaDomain.contains(HTTPS) && !oktaDomain.contains(HTTP)) {
      oktaDomain = HTTPS + oktaDomain;
    }
    return oktaDomain;
  }

  /**
   * Only the first empty field is reported, checked in the order username, password, domain, API
   * token, embedded link; a later missing field surfaces only after the earlier ones are filled.
   */
  private void checkCredentialsParameters() throws ConnectionException {
    if (ConnectorUtils.isEmpty(oktaUsername)) {
      throw new ConnectionException(NO_USERNAME_PROVIDED);
    } else if (ConnectorUtils.isEmpty(oktaPassword)) {
      throw new ConnectionException(NO_PASSWORD_PROVIDED);
    } else if (ConnectorUtils.isEmpty(oktaDomain)) {
      throw new ConnectionException(NO_OKTA_DOMAIN_PROVIDED);
    } else if (ConnectorUtils.isEmpty(oktaApiToken)) {
      throw new ConnectionException(INVALID_OKTA_API);
    } else if (ConnectorUtils.isEmpty(sharepointEmbededLink)) {
      throw new ConnectionException(INVALID_SHAREPOINT_EMBEDDED_LINK);
    }
  }

  public String getOktaUsername() {
    return oktaUsername;
  }

  /**
   * Sets oktaUsername despite the shorter name.
   */
  public void setUsername(String username) {
    this.oktaUsername = username;
  }

  public String getOktaPassword() {
    return oktaPassword;
  }

  public void setOktaPassword(String password) {
    this.oktaPassword = password;
  }

  public String getOktaDomain() {
    return oktaDomain;
  }

  public void setOktaDomain(String oktaDomain) {
    this.oktaDomain = oktaDomain;
  }

  public String getOktaApiToken() {
    return oktaApiToken;
  }

  public void setOktaApiToken(String oktaApiToken) {
    this.oktaApiToken = oktaApiToken;
  }

  public String getSharepointEmbededLink() {
    return sharepointEmbededLink;
  }

  public void setSharepointEmbededLink(String sharepointEmbededLink) {
    this.sharepointEmbededLink = sharepointEmbededLink;
  }

  /**
   * Reads and writes the inherited disableCnCheck field.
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
