/*
 * Exposes one Mule extension operation that fetches Splunk search jobs through a JobService, using
 * the same execution-builder template as InputOperations. The operation hands the configuration
 * and connection to newExecutionBuilder and names JobService.getJob. It then supplies only the
 * lowercased output mode, the read timeout from the Connector Overrides group and the completion
 * callback. The response arrives through that callback as an InputStream with
 * HttpResponseAttributes.
 */
package com.garletia.connectors.splunk.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.service.JobService;
import com.garletia.connectors.splunk.internal.service.JobServiceImpl;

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

/**
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class JobOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, JobService> {

  /**
   * Gives the base class a constructor reference to JobServiceImpl, from which it builds the
   * JobService that getJob runs against.
   */
  public JobOperations() {
    super(JobServiceImpl::new);
  }

  /**
   * Takes no job identifier, so nothing passed here narrows the request to a single job; the
   * display name shown in the designer is Get Jobs.
   */
  @DisplayName("Get Jobs")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "job/outputMetaData/getJobOutputMetadata.json")
  public void getJob(@Config SplunkConfiguration configuration,
                     @Connection SplunkConnection connection,
                     @Optional(defaultValue = "JSON") OutputMode outputMode,
                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // With the default OutputMode JSON the service receives "json". Arguments follow
    // JobService.getJob's order: output mode, timeout in milliseconds, callback.
    newExecutionBuilder(configuration, connection)
        .execute(JobService::getJob)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }
}
