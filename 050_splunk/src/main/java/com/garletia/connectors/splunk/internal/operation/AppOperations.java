/*
 * Exposes the Splunk application listing as a non-blocking Mule operation whose work is done by an
 * AppService built through the shared operations template. The operation gathers the
 * configuration, the connection, an output mode and the read-timeout override, and the execution
 * builder hands them to the service method. The response stream and its HTTP attributes come back
 * through the completion callback instead of a return value.
 */
package com.garletia.connectors.splunk.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.service.AppService;
import com.garletia.connectors.splunk.internal.service.AppServiceImpl;

import java.io.InputStream;

import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public class AppOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, AppService> {

  public AppOperations() {
    // The constructor reference is the factory the base class uses to obtain the AppService that
    // each execution runs against.
    super(AppServiceImpl::new);
  }

  /**
   * With strict set to false, JSON is only the default media type and a flow may declare another;
   * the schema file drives design-time metadata for the response.
   */
  @DisplayName("Get Applications")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "app/outputMetaData/getApplicationsOutputMetadata.json")
  public void getApplications(@Config SplunkConfiguration configuration,
                              @Connection SplunkConnection connection,
                              @Optional(defaultValue = "JSON") OutputMode outputMode,
                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Values go to the service in the order of the withParam calls, so that order must match the
    // referenced method's parameters; the mode is lower-cased, so the default JSON is sent as
    // "json".
    newExecutionBuilder(configuration, connection)
        .execute(AppService::getApplications)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

}
