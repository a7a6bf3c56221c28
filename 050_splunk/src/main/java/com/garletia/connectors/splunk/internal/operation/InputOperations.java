/*
 * Exposes seven Mule extension operations for Splunk inputs: create, get one, list, remove,
 * modify, and push data to TCP or UDP inputs. Each is a thin adapter over an InputService, and all
 * follow the same path. newExecutionBuilder takes the configuration and connection, execute names
 * the InputService method, and the withParam chain supplies that method's arguments in its
 * declared order. Enum choices are turned into lowercase strings and the read-timeout override is
 * read in milliseconds. The result comes back asynchronously through the CompletionCallback as an
 * InputStream with HttpResponseAttributes, so the methods themselves return nothing.
 */
package com.garletia.connectors.splunk.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.InputDomain;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.api.enums.TcpInputType;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.service.InputService;
import com.garletia.connectors.splunk.internal.service.InputServiceImpl;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputsParameters;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.InputJsonType;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * This class is a container for operations, every public method in this class
 * will be taken as an extension operation.
 */
public class InputOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, InputService> {

  /**
   * The no-argument constructor gives the base class a constructor reference to InputServiceImpl,
   * which the base class uses to build the InputService that every execute call below targets.
   */
  public InputOperations() {
    super(InputServiceImpl::new);
  }

  /**
   * Sends the payload map as given, together with the domain and the output mode. The domain
   * defaults to HTTP and reaches the service as "http", and the output mode defaults to JSON and
   * is passed as "json". Unlike modifyInput and the add-data operations, the payload has no input
   * schema, so only the output shape is fixed in metadata.
   */
  @DisplayName("Create Input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/createInputOutputMetadata.json")
  public void createInput(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          @Content @DisplayName("Create Input") Map<String, Object> createTheInput,
                          @Optional(defaultValue = "HTTP") InputDomain domain,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Argument order must match InputService.createInput: payload, domain string, output mode
    // string, timeout in milliseconds, then the callback. Swapping the two String arguments would
    // still compile but would exchange their meaning.
    newExecutionBuilder(configuration, connection)
        .execute(InputService::createInput)
        .withParam(createTheInput)
        .withParam(domain.name().toLowerCase())
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Looks up one input by uriName, which is passed through unchanged. The Get Input parameter
   * group is forwarded whole rather than unpacked, so its individual fields are read inside the
   * service.
   */
  @DisplayName("Get input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/getInputOutputMetadata.json")
  public void getInput(@Config SplunkConfiguration configuration,
                       @Connection SplunkConnection connection,
                       @DisplayName("Name") String uriName,
                       @ParameterGroup(name = "Get Input") GetInputParameters getInputParameters,
                       @Optional(defaultValue = "JSON") OutputMode outputMode,
                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    newExecutionBuilder(configuration, connection)
        .execute(InputService::getInput)
        .withParam(uriName)
        .withParam(getInputParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Deletes the named input within a domain that defaults to MONITOR rather than the HTTP default
   * of createInput. Callers removing an input in any other domain must set it explicitly, or the
   * service receives "monitor".
   */
  @DisplayName("Remove Input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/removeInputOutputMetadata.json")
  public void removeInput(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          @DisplayName("Name") String uriName,
                          @Optional(defaultValue = "MONITOR") InputDomain inputDomain,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Here the name goes before the domain string, the reverse of the modifyInput chain, because
    // each chain follows its own service method's parameter list.
    newExecutionBuilder(configuration, connection)
        .execute(InputService::removeInput)
        .withParam(uriName)
        .withParam(inputDomain.name().toLowerCase())
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Lists inputs without taking a name. The Get Inputs group is forwarded whole and placed before
   * the output mode string, whereas getInput passes its group after the name.
   */
  @DisplayName("Get Inputs")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/getInputsOutputMetadata.json")
  public void getInputs(@Config SplunkConfiguration configuration,
                        @Connection SplunkConnection connection,
                        @Optional(defaultValue = "JSON") OutputMode outputMode,
                        @ParameterGroup(name = "Get Inputs") GetInputsParameters getInputsParameters,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    newExecutionBuilder(configuration, connection)
        .execute(InputService::getInputs)
        .withParam(getInputsParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Applies the update map, described to the designer by the modifyInput input schema, to the
   * input called name in the given domain (default MONITOR, sent as "monitor").
   */
  @DisplayName("Modify Input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/modifyInputOutputMetaData.json")
  public void modifyInput(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          @Content @InputJsonType(
                              schema = "input/inputMetaData/modifyInputInputMetaData.json") Map<String, Object> inputModify,
                          @Optional(defaultValue = "MONITOR") InputDomain inputDomain,
                          String name,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Order is payload, domain, name, output mode, timeout, callback. Domain and name are both
    // Strings, so putting them in the wrong order would compile yet target the wrong input.
    newExecutionBuilder(configuration, connection)
        .execute(InputService::modifyInput)
        .withParam(inputModify)
        .withParam(inputDomain.name().toLowerCase())
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Pushes data to the named TCP input. The TCP input type defaults to COOKED and reaches the
   * service as "cooked", in the slot where modifyInput passes its domain.
   */
  @DisplayName("Add Data To Tcp Input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/addDataToTcpInputOutputMetaData.json")
  public void addDataToTcpInput(@Config SplunkConfiguration configuration,
                                @Connection SplunkConnection connection,
                                @Content @InputJsonType(
                                    schema = "input/inputMetaData/addDataToTcpInputInputMetaData.json") Map<String, Object> addTcpDataToInput,
                                @DisplayName("Tcp Input") @Optional(defaultValue = "COOKED") TcpInputType tcpInputType,
                                String name,
                                @Optional(defaultValue = "JSON") OutputMode outputMode,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    newExecutionBuilder(configuration, connection)
        .execute(InputService::addDataToTcpInput)
        .withParam(addTcpDataToInput)
        .withParam(tcpInputType.name().toLowerCase())
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Same shape as addDataToTcpInput but with no input-type choice, so the chain carries one fewer
   * string: payload, name, output mode, timeout, callback.
   */
  @DisplayName("Add Data To Udp Input")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "input/outputMetaData/addDataToUdpInputOutputMetaData.json")
  public void addDataToUdpInput(@Config SplunkConfiguration configuration,
                                @Connection SplunkConnection connection,
                                @Content @InputJsonType(
                                    schema = "input/inputMetaData/addDataToUdpInputInputMetaData.json") Map<String, Object> addUdpDataToInput,
                                String name,
                                @Optional(defaultValue = "JSON") OutputMode outputMode,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    newExecutionBuilder(configuration, connection)
        .execute(InputService::addDataToUdpInput)
        .withParam(addUdpDataToInput)
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }
}
