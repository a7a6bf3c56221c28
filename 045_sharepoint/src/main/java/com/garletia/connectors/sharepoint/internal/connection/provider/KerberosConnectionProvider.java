/*
 * Connects to SharePoint over Kerberos. initialise builds an HTTP client configured for Kerberos
 * with the optional SPN. connect sets the JVM-wide Kerberos system properties and login
 * configuration, then logs in through LoginService with the username and password. Because those
 * settings are global, connect holds a lock on the class while it clears earlier values, checks
 * that either a Kerberos properties file or both realm and KDC are given, sets the properties and
 * logs in. The returned HttpContext is paired with the shared client to form the
 * SharepointConnection.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import com.garletia.connectors.sharepoint.api.ProxySettings;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.security.DefaultLoginConfiguration;
import com.garletia.connectors.sharepoint.internal.service.security.KerberosLogin;
import com.garletia.connectors.sharepoint.internal.service.security.LoginService;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;
import com.garletia.connectors.sharepoint.internal.utils.ConnectorUtils;
import com.garletia.connectors.sharepoint.internal.utils.HttpClientFactory;
import com.garletia.connectors.sharepoint.internal.utils.SharepointUtils;

import java.io.FileNotFoundException;
import java.net.URL;

import javax.security.auth.login.Configuration;

import org.apache.http.protocol.HttpContext;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.SemanticTerms;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.KerberosAuth;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.Username;

@KerberosAuth
@Alias("kerberos")
public class KerberosConnectionProvider extends AbstractSharepointConnectionProvider {

  /**
   * Error messages for the realm, KDC and file combinations rejected by
   * checkCredentialsParameters.
   */
  private static final String UNABLE_TO_DETECT_KRB_CONFIG =
      "Unable to automatically detect Kerberos configuration settings. Enter both the 'Realm' and the 'KDC'.";
  private static final String REALM_AND_KDC_MUST_BE_BLANK =
      "When specifying the 'Kerberos properties file path', 'Realm' and 'KDC' must be left blank.";
  private static final String KRB_FILE_IS_BLANK_AND_REALM_OR_KRBB_ARE_BLANK =
      "Both the 'Realm' and the 'KDC' have to be entered. For advanced scenarios, kerberos can be configured specifying the 'Kerberos properties file path' created as described at http://web.mit.edu/kerberos/krb5-devel/doc/admin/conf_files/krb5_conf.html.";

  @Parameter
  @Username
  private String kerberosUsername;

  @Parameter
  @Password
  private String kerberosPassword;

  @Parameter
  @Optional
  @DisplayName("SPN")
  @SemanticTerms("SPN")
  @Summary("(Optional) SPN for the SharePoint Web Service.")
  private String spn;

  @Parameter
  @Optional
  @DisplayName("Realm")
  @SemanticTerms("Realm")
  @Summary("(Optional) The case-sensitive default realm (Domain Name) that the user belongs to.")
  private String realm;

  @Parameter
  @Optional
  @DisplayName("KDC")
  @SemanticTerms("KDC")
  @Summary("(Optional) The KDC (usually the Domain Controller name) to authenticate the user.")
  private String kdc;

  @Parameter
  @Optional
  @Summary("(Optional) Path to a customized Login Properties File. When not specified, default values which usually work for most cases will be set up.")
  @DisplayName("Login Properties File Path")
  @ExcludeFromConnectivitySchema
  private String loginPropertiesFilePath;

  @Parameter
  @Optional
  @ExcludeFromConnectivitySchema
  @DisplayName("Kerberos Properties File Path")
  @Summary("(Optional) Path to a customized Kerberos Properties File.")
  private String kerberosPropertiesFilePath;

  @Override
  public void initialise() {
    HttpClientFactory httpClientFactory = new HttpClientFactory();
    // Replaces the base client creation so the shared client is built for Kerberos with the SPN,
    // still passing disableCnCheck and proxySettings.
    httpClient = httpClientFactory.createForKerberos(spn, disableCnCheck, proxySettings);
  }

  @Override
  public SharepointConnection connect() throws ConnectionException {
    // System properties and the JAAS Configuration are process-wide, so concurrent connects from
    // any instance of this provider are serialised here. Without the lock, one connect could
    // overwrite another's realm, KDC or file settings between setup and login.
    synchronized (KerberosConnectionProvider.class) {
      // Clearing first stops values from an earlier connect, possibly from another configuration,
      // from leaking into this one.
      clearSystemProperties();
      // Validate before setting properties, since a missing realm or KDC cannot be set as a system property
      checkCredentialsParameters();
      setKerberosSystemProperties();

      try {
        LoginService loginService = new LoginService(httpClient);
        // Any exception from building the URL or logging in is wrapped in a ConnectionException
        // below, while a ConnectionException itself passes through unchanged.
        URL serviceURL = AuthUtils.buildUrl(getSiteUrl());
        KerberosLogin kerberosLogin = buildKerberosLogin();
        HttpContext httpContext = loginService.login(kerberosLogin);
        return new SharepointConnection(serviceURL, new HttpClientContextPair(httpClient, httpContext));
      } catch (ConnectionException e) {
        throw e;
      } catch (Exception e) {
        throw new ConnectionException(e.getMessage(), e);
      }
    }
  }

  /**
   * Only the username and password go into the login object; realm, KDC and file settings reach
   * the login through the system properties set just before.
   */
  private KerberosLogin buildKerberosLogin() {
    KerberosLogin kerberosLogin = new KerberosLogin();
    kerberosLogin.setUsername(kerberosUsername);
    kerberosLogin.setPassword(kerberosPassword);
    return kerberosLogin;
  }

  private void setKerberosSystemProperties() throws ConnectionException {
    // A custom login properties file is resolved to an absolute path and set as
    // java.security.auth.login.config. Without one, a DefaultLoginConfiguration is installed as
    // the global JAAS Configuration.
    if (!ConnectorUtils.isStringNullOrEmpty(loginPropertiesFilePath)) {
      setConfigFileSystemProperty(loginPropertiesFilePath, "java.security.auth.login.config",
                                  "The loginPropertiesFile can not be found");
    } else {
      Configuration.setConfiguration(new DefaultLoginConfiguration(Boolean.TRUE));
    }
    // With a Kerberos properties file, realm and KDC come from java.security.krb5.conf. Otherwise
    // realm and KDC are set directly and useSubjectCredsOnly is set to false. The earlier
    // credentials check is what keeps realm and KDC non-blank here, since System.setProperty
    // rejects a null value.
    if (!ConnectorUtils.isStringNullOrEmpty(kerberosPropertiesFilePath)) {
      setConfigFileSystemProperty(kerberosPropertiesFilePath, "java.security.krb5.conf",
                                  "The kerberosPropertiesFile can not be found");
    } else {
      System.setProperty("java.security.krb5.realm", realm);
      System.setProperty("java.security.krb5.kdc", kdc);
      System.setProperty("javax.security.auth.useSubjectCredsOnly", Boolean.FALSE.toString());
    }
  }

  /**
   * Resolves the path to an absolute one through SharepointUtils before setting it. A
   * FileNotFoundException becomes a ConnectionException whose message ends with the path as given,
   * e.g. "The kerberosPropertiesFile can not be found conf/krb5.conf".
   */
  private void setConfigFileSystemProperty(String configFilePath, String systemProperty,
                                           String errorMessage)
      throws ConnectionException {
    try {
      String replacedConfigFilePath = SharepointUtils.resolvePathToAbsolutePath(configFilePath);
      System.setProperty(systemProperty, replacedConfigFilePath);
    } catch (FileNotFoundException e) {
      throw new ConnectionException(errorMessage + " " + configFilePath, e);
    }
  }

  private void checkCredentialsParameters() throws ConnectionException {
    // Checks run in order and the first match wins: for example, a realm set with a blank KDC and
    // no file fails here with the auto-detect message.
    if (realmKdcAndKrbFileAreBlank()) {
      throw new ConnectionException(UNABLE_TO_DETECT_KRB_CONFIG);
    }

    // A Kerberos file excludes realm and KDC, so a file together with a realm alone or a KDC alone
    // is rejected.
    if (krbFileIsNotBlankAndRealmOrKdcAreNotBlank()) {
      throw new ConnectionException(REALM_AND_KDC_MUST_BE_BLANK);
    }

    if (krbFileIsBlankAndRealmOrKdcAreBlank()) {
      throw new ConnectionException(KRB_FILE_IS_BLANK_AND_REALM_OR_KRBB_ARE_BLANK);
    }
  }

  private boolean realmKdcAndKrbFileAreBlank() {
    return (ConnectorUtils.isBlank(realm) || ConnectorUtils.isBlank(kdc))
        && ConnectorUtils.isBlank(kerberosPropertiesFilePath);
  }

  private boolean krbFileIsNotBlankAndRealmOrKdcAreNotBlank() {
    return ConnectorUtils.isNotBlank(kerberosPropertiesFilePath)
        && (ConnectorUtils.isNotBlank(realm) || ConnectorUtils.isNotBlank(kdc));
  }

  private boolean krbFileIsBlankAndRealmOrKdcAreBlank() {
    return ConnectorUtils.isBlank(kerberosPropertiesFilePath)
        && (ConnectorUtils.isBlank(realm) || ConnectorUtils.isBlank(kdc));
  }

  /**
   * Clears the file, realm and KDC properties so that only the current configuration's choice is
   * in effect after setKerberosSystemProperties runs.
   */
  private void clearSystemProperties() {
    System.clearProperty("java.security.auth.login.config");
    System.clearProperty("java.security.krb5.realm");
    System.clearProperty("java.security.krb5.kdc");
    System.clearProperty("java.security.krb5.conf");
  }

  public String getKerberosUsername() {
    return kerberosUsername;
  }

  public void setKerberosUsername(String kerberosUsername) {
    this.kerberosUsername = kerberosUsername;
  }

  public String getKerberosPassword() {
    return kerberosPassword;
  }

  public void setKerberosPassword(String kerberosPassword) {
    this.kerberosPassword = kerberosPassword;
  }

  public String getSpn() {
    return spn;
  }

  public void setSpn(String spn) {
    this.spn = spn;
  }

  public String getRealm() {
    return realm;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public String getKdc() {
    return kdc;
  }

  public void setKdc(String kdc) {
    this.kdc = kdc;
  }

  public String getLoginPropertiesFilePath() {
    return loginPropertiesFilePath;
  }

  public void setLoginPropertiesFilePath(String loginPropertiesFilePath) {
    this.loginPropertiesFilePath = loginPropertiesFilePath;
  }

  public String getKerberosPropertiesFilePath() {
    return kerberosPropertiesFilePath;
  }

  public void setKerberosPropertiesFilePath(String kerberosPropertiesFilePath) {
    this.kerberosPropertiesFilePath = kerberosPropertiesFilePath;
  }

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
