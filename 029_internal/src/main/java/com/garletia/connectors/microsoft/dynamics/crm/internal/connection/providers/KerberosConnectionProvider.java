/*
 * Opens pooled connections to the organization SOAP service with Kerberos authentication, using
 * the parameters declared below. connect runs under a lock on the class object. Inside it, connect
 * clears the JVM-wide Kerberos and login system properties, checks that Realm, KDC and the
 * Kerberos file are combined in an accepted way, sets the properties again from this instance's
 * parameters, and only then builds the credentials and SOAP client. The whole JVM shares those
 * properties and the JAAS Configuration, so each call depends on the order of these steps.
 * disconnect and validate hand off to the connection itself.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.AdvancedParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.KerberosCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.ConnectorUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.DefaultLoginConfiguration;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.DynamicsCRMSoapClientProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.KerberosSoapClientProvider;

import java.io.FileNotFoundException;

import javax.inject.Inject;
import javax.security.auth.login.Configuration;
import javax.xml.ws.soap.AddressingFeature;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.connection.PoolingConnectionProvider;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.sdk.api.annotation.semantics.SemanticTerms;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.KerberosAuth;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Password;
import org.mule.sdk.api.annotation.semantics.security.Username;

import sun.security.krb5.Config;
import sun.security.krb5.KrbException;

@Alias("kerberos")
@KerberosAuth
public class KerberosConnectionProvider implements PoolingConnectionProvider<DynamicsCRMConnection>,
    ConnectorConnectionProvider<DynamicsCRMConnection> {

  /**
   * Supplied by the runtime through injection and handed unchanged to the SOAP client provider in
   * connect.
   */
  @Inject
  private HttpService httpService;

  @Parameter
  @Username
  private String username;
  @Parameter
  @Password
  private String password;
  @Parameter
  @Url
  private String organizationServiceUrl;

  /**
   * Passed as-is into KerberosCredentials, and null when not configured.
   */
  @DisplayName("SPN")
  @Parameter
  @Optional
  @Summary("(Optional) SPN for the SharePoint Web Service.")
  @SemanticTerms("SPN")
  private String spn;

  @DisplayName("Realm")
  @Parameter
  @Optional
  @Summary("(Optional) The case-sensitive default realm (Domain Name) that the user belongs to.")
  @SemanticTerms("Realm")
  private String realm;

  @DisplayName("KDC")
  @Parameter
  @Optional
  @Summary("(Optional) The KDC (usually the Domain Controller name) to authenticate the user.")
  @SemanticTerms("KDC")
  private String kdc;

  @DisplayName("Login Properties File Path")
  @Parameter
  @Optional
  @Summary("(Optional) Path to a customized Login Properties File. When not specified, default values which usually work for most cases will be set up.")
  @SemanticTerms("Login Properties File Path")
  private String loginPropertiesFilePath;

  @DisplayName("Kerberos Properties File Path")
  @Parameter
  @Optional
  @Summary("(Optional) Path to a customized Kerberos Properties File.")
  @SemanticTerms("Kerberos Properties File Path")
  private String kerberosPropertiesFilePath;

  /**
   * Defaults to false and is passed into KerberosCredentials along with the advanced and proxy
   * groups.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Disable SSL certificate validation")
  @ExcludeFromConnectivitySchema
  private boolean disableCnCheck;

  @ParameterGroup(name = "Advanced")
  @Placement(order = 2)
  private AdvancedParams advancedParams;
  @ParameterGroup(name = "Proxy")
  @Placement(order = 4)
  private ProxySettingsParams proxySettingsParams;

  @Override
  public DynamicsCRMConnection connect() throws ConnectionException {
    // The lock on the class object serializes every connect of this class. One call therefore
    // cannot clear or overwrite the shared system properties while another is between setting them
    // and creating its client.
    synchronized (KerberosConnectionProvider.class) {
      // Clearing first removes values left by an earlier connect, so a realm, KDC or file path
      // from one configuration does not carry into the next. The automatic realm lookup in
      // checkCredentialsParameters then runs with no stale realm or KDC property set.
      clearSystemProperties();
      // Validation runs before any property is set, so a rejected combination throws
      // ConnectionException and leaves all five properties cleared.
      checkCredentialsParameters();
      setKerberosSystemProperties();
      // Realm, KDC and the file paths are not part of the credentials; their values are carried by
      // the system properties set just above.
      KerberosCredentials credentials = new KerberosCredentials(organizationServiceUrl, username, password, spn, disableCnCheck,
                                                                advancedParams, proxySettingsParams);
      // AddressingFeature(true, false) turns WS-Addressing on without making it required.
      DynamicsCRMSoapClientProvider soapClientProvider =
          new KerberosSoapClientProvider(credentials, false, httpService, new AddressingFeature(true, false));
      // createSoapClient runs while the lock is still held, so the client is built against the
      // properties set in this same call.
      return new DynamicsCRMConnection(soapClientProvider.createSoapClient());
    }
  }

  @Override
  public void disconnect(DynamicsCRMConnection connectorConnection) {
    connectorConnection.disconnect();
  }

  @Override
  public ConnectionValidationResult validate(DynamicsCRMConnection connectorConnection) {
    // Any exception from the connection's own check becomes a failure result carrying its message,
    // so validate never throws.
    try {
      connectorConnection.validate();
      return ConnectionValidationResult.success();
    } catch (Exception e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
  }

  /**
   * Each of the two settings is chosen on its own. A login file path wins over the built-in login
   * configuration, and a Kerberos file path wins over explicit Realm and KDC values.
   */
  private void setKerberosSystemProperties() throws ConnectionException {
    if (!StringUtils.isBlank(loginPropertiesFilePath)) {
      setConfigFileSystemProperty(loginPropertiesFilePath, "java.security.auth.login.config",
                                  "The loginPropertiesFile cannot be found!");
    } else {
      // With no login file, the JVM-wide JAAS Configuration is replaced by a
      // DefaultLoginConfiguration built with TRUE. When a file is given, this call is skipped and
      // only the property is set.
      Configuration.setConfiguration(new DefaultLoginConfiguration(Boolean.TRUE));
    }

    if (!StringUtils.isBlank(kerberosPropertiesFilePath)) {
      setConfigFileSystemProperty(kerberosPropertiesFilePath, "java.security.krb5.conf",
                                  "The kerberosPropertiesFile cannot be found!");
    } else {
      // Realm and KDC are only set when both are given; otherwise the detected default configuration is used
      if (!StringUtils.isBlank(realm) && !StringUtils.isBlank(kdc)) {
        System.setProperty("java.security.krb5.realm", realm);
        System.setProperty("java.security.krb5.kdc", kdc);
      }
      // javax.security.auth.useSubjectCredsOnly is set to false only when no Kerberos file is
      // given. With a file, the property stays cleared from the start of connect.
      System.setProperty("javax.security.auth.useSubjectCredsOnly", Boolean.FALSE.toString());
    }
  }

  /**
   * Resolves the path to an absolute one, checks that the file exists, and stores the absolute
   * path in the given system property. The FileNotFoundException is thrown and caught locally only
   * to be wrapped. The ConnectionException message carries the path as configured, while its cause
   * names the resolved path.
   */
  private void setConfigFileSystemProperty(String configFilePath, String systemProperty, String errorMessage)
      throws ConnectionException {
    try {
      String replacedConfigFilePath = ConnectorUtils.resolvePathToAbsolutePath(configFilePath);
      if (!ConnectorUtils.checkFileExists(replacedConfigFilePath)) {
        throw new FileNotFoundException("Unable to find the file:" + replacedConfigFilePath + "'");
      }
      System.setProperty(systemProperty, replacedConfigFilePath);
    } catch (FileNotFoundException e) {
      throw new ConnectionException(errorMessage + " " + configFilePath, e);
    }
  }

  /**
   * Three cases follow from the two helpers. With no Kerberos file and Realm or KDC missing, the
   * JDK default realm lookup must succeed; otherwise the user is told to enter both. A Kerberos
   * file together with any Realm or KDC value is rejected. Everything else is accepted, for
   * example Realm and KDC both set without a file, or a file with both blank.
   */
  private void checkCredentialsParameters() throws ConnectionException {
    if (Boolean.TRUE.equals(realmOrKdcAndKrbFileAreBlank())) {
      try {
        // The returned realm is discarded; the call only tests whether a default Kerberos
        // configuration can be found, and a KrbException means it cannot.
        Config.getInstance().getDefaultRealm();
      } catch (KrbException e) {
        throw new ConnectionException(
                                      "Unable to automatically detect Kerberos configuration settings. Enter both the 'Realm' and the 'KDC'.",
                                      e);
      }
    } else if (Boolean.TRUE.equals(krbFileIsNotBlankAndRealmOrKdcAreNotBlank())) {
      throw new ConnectionException("When specifying the 'Kerberos properties file path', "
          + "'Realm' and 'KDC' must be left blank.");
    }
  }

  /**
   * True when at least one of Realm and KDC is blank and no Kerberos file is given. For example,
   * Realm set, KDC blank and file blank gives true.
   */
  private Boolean realmOrKdcAndKrbFileAreBlank() {
    return (StringUtils.isBlank(realm) || StringUtils.isBlank(kdc)) && StringUtils.isBlank(kerberosPropertiesFilePath);
  }

  /**
   * True when a Kerberos file is given and at least one of Realm and KDC is not blank; Realm set
   * with a file present gives true.
   */
  private Boolean krbFileIsNotBlankAndRealmOrKdcAreNotBlank() {
    return !StringUtils.isBlank(kerberosPropertiesFilePath) && (!StringUtils.isBlank(realm) || !StringUtils.isBlank(kdc));
  }

  /**
   * These five keys are exactly the ones the methods above may set, so each connect starts with
   * none of them present.
   */
  private void clearSystemProperties() {
    System.clearProperty("java.security.auth.login.config");
    System.clearProperty("java.security.krb5.realm");
    System.clearProperty("java.security.krb5.kdc");
    System.clearProperty("java.security.krb5.conf");
    System.clearProperty("javax.security.auth.useSubjectCredsOnly");
  }

  /**
   * The accessors read and replace the parameter fields directly, with no checks; advancedParams
   * has none.
   */
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getOrganizationServiceUrl() {
    return organizationServiceUrl;
  }

  public void setOrganizationServiceUrl(String organizationServiceUrl) {
    this.organizationServiceUrl = organizationServiceUrl;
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

  public ProxySettingsParams getProxySettingsParams() {
    return proxySettingsParams;
  }

  public void setProxySettingsParams(ProxySettingsParams proxySettingsParams) {
    this.proxySettingsParams = proxySettingsParams;
  }

}
