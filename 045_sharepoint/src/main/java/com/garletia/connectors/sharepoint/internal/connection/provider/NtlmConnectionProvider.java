/*
 * Connects to SharePoint over NTLM. initialise replaces the base client with one built for NTLM.
 * connect checks the username and password, builds an NtlmLogin from the domain, the credentials
 * and the site service URL, and logs in through LoginService on that client. The resulting
 * HttpContext and the shared client are wrapped in an NTLMSharepointConnection, which connect
 * returns as a SharepointConnection.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.NTLMSharepointConnection;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.security.NtlmLogin;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;
import com.garletia.connectors.sharepoint.internal.utils.HttpClientFactory;

import org.apache.http.protocol.HttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.sdk.api.annotation.semantics.connectivity.NtlmDomain;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("ntlm")
public class NtlmConnectionProvider extends AbstractSharepointConnectionProvider {

  @Parameter
  @NtlmDomain
  private String domain;

  @Parameter
  @Username
  private String ntlmUsername;

  @Parameter
  @Password
  private String ntlmPassword;

  @Override
  public void initialise() {
    HttpClientFactory httpClientFactory = new HttpClientFactory();
    // Replaces the base client creation so the shared client comes from createForNTLM, still
    // honouring disableCnCheck and proxySettings.
    httpClient = httpClientFactory.createForNTLM(disableCnCheck, proxySettings);
  }

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // Runs outside the try, so empty credentials raise a ModuleException with INVALID_PARAMETERS
    // instead of a ConnectionException.
    checkCredentialsParameters(ntlmUsername, ntlmPassword);
    try {
      LoginService loginService = new LoginService(httpClient);
      NtlmLogin ntlmLogin = buildNtlmLoginRequest();
      HttpContext httpContext = loginService.login(ntlmLogin);
      // The connection's service URL is read back from the login object, where
      // buildNtlmLoginRequest set it from siteUrl.
      return new NTLMSharepointConnection(ntlmLogin.getServiceUrl(), new HttpClientContextPair(httpClient, httpContext));
    } catch (ConnectionException e) {
      throw e;
    } catch (Exception e) {
      // Failures other than ConnectionException, such as a login error, are wrapped with the same
      // message; a ConnectionException passes through unchanged.
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  private NtlmLogin buildNtlmLoginRequest() throws ConnectionException {
    NtlmLogin ntlmLogin = new NtlmLogin();
    ntlmLogin.setUsername(ntlmUsername);
    ntlmLogin.setPassword(ntlmPassword);
    // The domain is passed as given; unlike the username and password, it is not checked for empty
    // values.
    ntlmLogin.setDomain(domain);
    ntlmLogin.setServiceUrl(AuthUtils.buildUrl(getSiteUrl()));
    return ntlmLogin;
  }

  private void checkCredentialsParameters(String username, String password) {
    // Null or empty counts as missing for either value, and the message does not say which one.
    if (ConnectorUtils.isStringNullOrEmpty(username) || ConnectorUtils.isStringNullOrEmpty(password)) {
      throw new ModuleException("Username and password can not be null or empty.", SharepointErrorType.INVALID_PARAMETERS);
    }
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public ProxySettings getProxySettings() {
    return proxySettings;
  }

  public void setProxySettings(ProxySettings proxySettings) {
    this.proxySettings = proxySettings;
  }

  public String getNtlmUsername() {
    return ntlmUsername;
  }

  public void setNtlmUsername(String ntlmUsername) {
    this.ntlmUsername = ntlmUsername;
  }

  public boolean isDisableCnCheck() {
    return disableCnCheck;
  }

  public void setDisableCnCheck(boolean disableCnCheck) {
    this.disableCnCheck = disableCnCheck;
  }

  public String getNtlmPassword() {
    return ntlmPassword;
  }

  public void setNtlmPassword(String ntlmPassword) {
    this.ntlmPassword = ntlmPassword;
  }
}
