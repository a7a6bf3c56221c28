/*
 * Holds the connection settings shared by the ServiceNow providers and owns the HTTP client they
 * use. The runtime fills the parameter fields from configuration and injects the platform
 * services, and subclasses read them when building connections. The HTTP client is created in
 * start, named after the config, and stopped in stop. The shown subclasses pass that client into
 * each connection they create, so connections depend on start having run first.
 */
package com.garletia.connectors.servicenow.internal.connection.provider;

import com.garletia.connectors.servicenow.api.ServiceNowVersion;
import com.garletia.connectors.servicenow.internal.connection.provider.group.WebServiceSecurity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.client.ExtensionsClient;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

/**
 * Base class for the ServiceNow module connection providers, which defines some global configuration for accessing the
 * ServiceNow webservices.
 */
public abstract class AbstractConnectionProvider implements Startable, Stoppable {

  /**
   * Name of the config element, reused as the HTTP client name.
   */
  @RefName
  private String configName;

  /**
   * Runtime default encoding, used only when encoding is not set.
   */
  @DefaultEncoding
  private String defaultEncoding;

  @Parameter
  @Placement(order = 4)
  @DisplayName("Service Address")
  @Summary("Address of ServiceNow Service.")
  @Url
  protected String serviceAddress;

  @Parameter
  @Placement(order = 5)
  @Optional(defaultValue = "ROME")
  @DisplayName("ServiceNow Version")
  @Summary("ServiceNow API Version.")
  @ExcludeFromConnectivitySchema
  protected ServiceNowVersion serviceNowVersion;

  /**
   * Initialised to an empty list so a fresh provider holds no null here.
   */
  @Parameter
  @Placement(order = 6)
  @Optional
  @DisplayName("User Tables List")
  @Summary("List of user-defined tables")
  @ExcludeFromConnectivitySchema
  @NotNull
  protected List<String> userTables = Collections.emptyList();

  @ParameterGroup(name = "Web Service Security", showInDsl = true)
  @Placement(tab = "Security")
  protected WebServiceSecurity wsSecurity;

  @Parameter
  @Optional
  @Placement(tab = "Advanced", order = 1)
  @Summary("Character encoding, for example UTF-8")
  @ExcludeFromConnectivitySchema
  protected String encoding;

  @Inject
  protected HttpService httpService;

  @Inject
  protected MuleExpressionLanguage expressionExecutor;

  @Inject
  protected TransformationService transformationService;

  @Inject
  protected ExtensionsClient extensionsClient;

  @Inject
  protected SchedulerService schedulerService;

  /**
   * Shared by every connection that a subclass builds from this provider.
   */
  protected HttpClient httpClient;

  public String getServiceAddress() {
    return serviceAddress;
  }

  public ServiceNowVersion getServiceNowVersion() {
    return serviceNowVersion;
  }

  public List<String> getUserTables() {
    return userTables;
  }

  /**
   * With encoding unset and a runtime default of UTF-8 this returns UTF-8; setting encoding to
   * ISO-8859-1 overrides it.
   */
  public String getEncoding() {
    return encoding != null ? encoding : defaultEncoding;
  }

  public HttpClient getHttpClient() {
    return httpClient;
  }

  @Override
  public void start() {
    // The client is created and started here, so getHttpClient returns null until start has run.
    // A client made by an earlier start is started again rather than replaced.
    if (httpClient == null) {
      // The builder sets only the name, so the other client settings stay at the factory defaults.
      httpClient = httpService.getClientFactory().create(new HttpClientConfiguration.Builder().setName(configName).build());
    }
    httpClient.start();
  }

  @Override
  public void stop() {
    // The null check lets stop be called when start never ran, with nothing to stop.
    if (httpClient != null) {
      httpClient.stop();
    }
  }
}
