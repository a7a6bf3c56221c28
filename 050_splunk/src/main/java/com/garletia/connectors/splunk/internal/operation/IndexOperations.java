/*
 * Exposes Splunk index management as non-blocking Mule operations: removing, creating, cleaning,
 * writing data to, listing, reading and modifying indexes, each backed by an IndexService from the
 * shared operations template. Every operation follows one pattern: it takes operation-specific
 * inputs plus an output mode and the Connector Overrides group, and an execution builder forwards
 * them with the completion callback to the service method of the same name. Request bodies are
 * maps marked as content, so in a flow they default to the message payload. Results reach the flow
 * only through the callback.
 */
package com.garletia.connectors.splunk.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.service.IndexService;
import com.garletia.connectors.splunk.internal.service.IndexServiceImpl;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexesParameters;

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

public class IndexOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, IndexService> {

  public IndexOperations() {
    // The constructor reference is the factory the base class uses to obtain the IndexService for
    // each execution.
    super(IndexServiceImpl::new);
  }

  /**
   * Removal needs only the index identifier, labelled Name in the UI but held in uriName, and
   * sends no body.
   */
  @DisplayName("Remove Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/removeIndexOutputMetadata.json")
  public void removeIndex(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          @DisplayName("Name") String uriName,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The identifier comes first and the callback last, as in every operation here; the mode is
    // lower-cased, so the default JSON is sent as "json".
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::removeIndex)
        .withParam(uriName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Creation sends no separate name parameter: the index is described entirely by the content map,
   * whose expected shape comes from the create input schema.
   */
  @DisplayName("Create Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/createIndexOutputMetadata.json")
  public void createIndex(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          @InputJsonType(schema = "index/inputMetaData/createIndexInputMetadata.json") @Content Map<String, Object> indexName,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The map is forwarded as it is, with no checks here, so an empty or malformed body reaches
    // the service unchanged.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::createIndex)
        .withParam(indexName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Cleaning takes both a plain index name and a content map of clean options, so the index is
   * chosen outside the body.
   */
  @DisplayName("Clean Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/cleanIndexOutputMetaData.json")
  public void cleanIndex(@Config SplunkConfiguration configuration,
                         @Connection SplunkConnection connection,
                         @DisplayName("Index Name") String indexName,
                         @InputJsonType(schema = "index/inputMetaData/cleanIndexInputMetaData.json") @Content Map<String, Object> indexClean,
                         @Optional(defaultValue = "JSON") OutputMode outputMode,
                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The name goes before the content map; the service method has to accept them in that order.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::cleanIndex)
        .withParam(indexName)
        .withParam(indexClean)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Adding data takes three inputs: the index name, the data string and a content map of extra
   * parameters that has no input schema, so it gets no design-time metadata.
   */
  @DisplayName("Add Data To Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/addDataToIndexOutputMetaData.json")
  public void addDataToIndex(@Config SplunkConfiguration configuration,
                             @Connection SplunkConnection connection,
                             @DisplayName("Index Name") String indexName,
                             String data,
                             @Content Map<String, Object> indexParams,
                             @Optional(defaultValue = "JSON") OutputMode outputMode,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The map is passed before the data string, the reverse of their declared order in the
    // operation signature, so the service parameters follow this call order and not the signature.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::addDataToIndex)
        .withParam(indexName)
        .withParam(indexParams)
        .withParam(data)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Listing takes only its parameter group, which reaches the service as a single object.
   */
  @DisplayName("Get Indexes")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/getIndexesOutputMetadata.json")
  public void getIndexes(@Config SplunkConfiguration configuration,
                         @Connection SplunkConnection connection,
                         @ParameterGroup(name = "get  indexes params") GetIndexesParameters getIndexesParameters,
                         @Optional(defaultValue = "JSON") OutputMode outputMode,
                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Group, mode, timeout and callback are passed in that order to getIndexes.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::getIndexes)
        .withParam(getIndexesParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Reading one index combines a parameter group with an identifier shown as Name and held in
   * uriName.
   */
  @DisplayName("Get Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/getIndexOutputMetadata.json")
  public void getIndex(@Config SplunkConfiguration configuration,
                       @Connection SplunkConnection connection,
                       @ParameterGroup(name = "get  index params") GetIndexParameters getIndexParameters,
                       @DisplayName("Name") String uriName,
                       @Optional(defaultValue = "JSON") OutputMode outputMode,
                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The group goes before the identifier, matching the data-model lookup pattern.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::getIndex)
        .withParam(getIndexParameters)
        .withParam(uriName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Modification takes a plain name and a content map of changed settings, whose shape is set by
   * the modify input schema.
   */
  @DisplayName("Modify Index")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = APPLICATION_JSON, strict = false)
  @OutputJsonType(schema = "index/outputMetaData/modifyIndexesOutputMetaData.json")
  public void modifyIndex(@Config SplunkConfiguration configuration,
                          @Connection SplunkConnection connection,
                          String name,
                          @InputJsonType(schema = "index/inputMetaData/modifiedIndexesInputMetaData.json") @Content Map<String, Object> modifiedIndex,
                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Here the content map is passed before the name, unlike Clean Index, where the name leads;
    // the service method must take the body first.
    newExecutionBuilder(configuration, connection)
        .execute(IndexService::modifyIndex)
        .withParam(modifiedIndex)
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }
}
