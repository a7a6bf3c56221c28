/*
 * Opens pooled connections to the organization SOAP service with online credentials, optionally
 * federated through an STS. When no proxy host is configured, connect takes the proxy from the
 * JVM's http.proxyHost and http.proxyPort properties. It then builds OnlineCredentials from the
 * connection parameters, the STS metadata URL and username port QName from the federated group,
 * and the retry count, and creates the SOAP client from them. disconnect and validate hand off to
 * the connection, and validate reports exceptions as failure results.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.providers;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.AdvancedParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.FederatedAuthentication;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.OnlineCredentials;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.DynamicsCRMSoapClientProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.connection.soap.OnlineSoapClientProvider;

import javax.inject.Inject;
import javax.xml.ws.soap.AddressingFeature;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.connection.PoolingConnectionProvider;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpService;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;
import org.mule.sdk.api.annotation.semantics.security.Username;

@Alias("online")
public class OnlineConnectionProvider implements PoolingConnectionProvider<DynamicsCRMConnection>,
    ConnectorConnectionProvider<DynamicsCRMConnection> {

  /**
   * Supplied by the runtime through injection and passed unchanged to the SOAP client provider.
   */
  @Inject
  private HttpService httpService;

  @Parameter
  @Summary("Username to connect to Dynamics CRM")
  @Username
  String username;

  @Parameter
  @Summary("The Windows password to connect to Dynamics NAV")
  @Password
  @org.mule.sdk.api.annotation.semantics.security.Password
  String password;

  @Parameter
  @Summary("Base URL where the SOAP services are exposed in the form _https://<Server>:<WebServicePort>/<ServerInstance>/WS_. Example: https://hostname:7047/DynamicsNAV90/WS")
  @Url
  String organizationServiceUrl;

  @Parameter
  @Optional
  @Summary("Disable SSL certificate validation")
  @ExcludeFromConnectivitySchema
  protected boolean disableCnCheck;

  @ParameterGroup(name = "Advanced")
  @Placement(order = 2)
  private AdvancedParams advancedParams;
  @ParameterGroup(name = "Proxy")
  @Placement(order = 4)
  private ProxySettingsParams proxySettingsParams;

  /**
   * Passed unchanged as the last argument to OnlineCredentials.
   */
  @Parameter
  @Placement(order = 4)
  @Summary("How many times to retry to authenticate.")
  private int authenticationRetries;

  /**
   * Supplies both STS values that connect reads; they are read afresh on every connect.
   */
  @Parameter
  @Summary("STS's metadata exchange URL.")
  @ParameterGroup(name = "Federated Authentication (optional)")
  private FederatedAuthentication federatedAuthentication;

  @Override
  public DynamicsCRMConnection connect() throws ConnectionException {
    // Fall back to the JVM proxy settings when no proxy host is configured
    if (StringUtils.isBlank(proxySettingsParams.getProxyHost()) && System.getProperties().containsKey("http.proxyHost")
        && System.getProperties().containsKey("http.proxyPort")) {
      // The copied values are written into the parameter group itself, so later connects on this
      // provider find a host already set and keep it even if the JVM properties change.
      proxySettingsParams.setProxyHost(System.getProperty("http.proxyHost"));
      // This step runs only when both JVM properties exist. For example, a port property of "8080"
      // gives 8080, and a non-numeric value makes Integer.parseInt throw NumberFormatException out
      // of connect.
      proxySettingsParams.setProxyPort(Integer.parseInt(System.getProperty("http.proxyPort")));
    }
    // The STS metadata URL and username port QName come from the federated group; the other values
    // are passed through unchanged.
    OnlineCredentials credentials =
        new OnlineCredentials(organizationServiceUrl, username, password, federatedAuthentication.getStsMetadataUrl(),
                              federatedAuthentication.getStsUsernamePortQname(), disableCnCheck, advancedParams,
                              proxySettingsParams, authenticationRetries);

    // AddressingFeature(true, false) enables WS-Addressing without requiring it.
    DynamicsCRMSoapClientProvider soapClientProvider =
        new OnlineSoapClientProvider(credentials, false, httpService, new AddressingFeature(true, false));

    return new DynamicsCRMConnection(soapClientProvider.createSoapClient());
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

}
