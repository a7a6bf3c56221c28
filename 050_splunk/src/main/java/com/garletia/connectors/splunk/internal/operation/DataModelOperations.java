/*
 * Exposes two Splunk data-model reads, a listing and a single lookup, as non-blocking Mule
 * operations backed by a DataModelService from the shared operations template. Each operation
 * forwards its parameter group, output mode, read-timeout override and completion callback to the
 * matching service method through an execution builder. The operations hold no state of their own;
 * the configuration and connection given by the runtime are passed into each execution, and
 * results reach the flow only through the callback.
 */
package com.garletia.connectors.splunk.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.service.DataModelService;
import com.garletia.connectors.splunk.internal.service.DataModelServiceImpl;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelsParameters;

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

public class DataModelOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, DataModelService> {

  public DataModelOperations() {
    // The constructor reference tells the base class how to create the DataModelService that both
    // operations run against.
    super(DataModelServiceImpl::new);
  }

  /**
   * The listing takes no name; its whole "Get Data Models Params" group is passed to the service
   * as a single object rather than as separate values.
   */
  @DisplayName("Get Data Models")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "datamodel/outputMetaData/getDataModelsOutputMetadata.json")
  public void getDataModels(@Config SplunkConfiguration configuration,
                            @Connection SplunkConnection connection,
                            @ParameterGroup(name = "Get Data Models Params") GetDataModelsParameters getDataModelsParameters,
                            @Optional(defaultValue = "JSON") OutputMode outputMode,
                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The group goes first, then the lower-cased mode (JSON becomes "json"), the timeout and the
    // callback; this order has to line up with the getDataModels parameters.
    newExecutionBuilder(configuration, connection)
        .execute(DataModelService::getDataModels)
        .withParam(getDataModelsParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * The single lookup adds an identifier that the UI labels Name while the Java parameter is
   * uriName; renaming either one changes a different thing.
   */
  @DisplayName("Get Data Model")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "datamodel/outputMetaData/getDataModelOutputMetadata.json")
  public void getDataModel(@Config SplunkConfiguration configuration,
                           @Connection SplunkConnection connection,
                           @ParameterGroup(name = "get data model params") GetDataModelParameters getDataModelParameters,
                           @DisplayName("Name") String uriName,
                           @Optional(defaultValue = "JSON") OutputMode outputMode,
                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The identifier travels right after the parameter group, so swapping these two withParam
    // calls would hand the service its arguments in the wrong slots.
    newExecutionBuilder(configuration, connection)
        .execute(DataModelService::getDataModel)
        .withParam(getDataModelParameters)
        .withParam(uriName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }
}
