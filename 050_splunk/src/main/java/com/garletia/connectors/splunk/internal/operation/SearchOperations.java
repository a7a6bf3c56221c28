package com.garletia.connectors.splunk.internal.operation;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.ExecutionMode;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.error.provider.SplunkErrorProvider;
import com.garletia.connectors.splunk.internal.metadata.VoidOutputMetadataResolver;
import com.garletia.connectors.splunk.internal.service.SearchService;
import com.garletia.connectors.splunk.internal.service.SearchServiceImpl;
import com.garletia.connectors.splunk.internal.service.parametergroup.SavedSearchParameters;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class SearchOperations extends ConnectorOperations<SplunkConfiguration, SplunkConnection, SearchService> {

  /**
   * The service is supplied as a constructor reference, so the ConnectorOperations base creates a
   * SearchServiceImpl when it runs an operation. Every SearchService method referenced below must
   * therefore exist on that interface with a matching argument list.
   */
  public SearchOperations() {
    super(SearchServiceImpl::new);
  }

  /**
   * View the properties of a specified saved search.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param uriName                the saved search name
   * @param savedSearchParameters  the search parameters
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("View saved search properties")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/viewSavedSearchOutputMetadata.json")
  public void viewSavedSearch(@Config SplunkConfiguration configuration,
                              @Connection SplunkConnection connection,
                              @DisplayName("Name") String uriName,
                              @ParameterGroup(name = "View Saved Search Parameters") SavedSearchParameters savedSearchParameters,
                              @Optional(defaultValue = "JSON") OutputMode outputMode,
                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The saved search parameter group is forwarded as one object. Its fields are read by the
    // service, not here. The name goes first, so SearchService::viewSavedSearch must accept the
    // name before the parameter group.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::viewSavedSearch)
        .withParam(uriName)
        .withParam(savedSearchParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Lists the search jobs issued by a saved search.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param uriName                the saved search name
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Get saved search history")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/getSavedSearchHistoryOutputMetadata.json")
  public void getSavedSearchHistory(@Config SplunkConfiguration configuration,
                                    @Connection SplunkConnection connection,
                                    @DisplayName("Name") String uriName,
                                    @Optional(defaultValue = "JSON") OutputMode outputMode,
                                    @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The output mode defaults to JSON when it is not set, so it is non-null here. Its constant
    // name is lowercased before it is sent, so JSON becomes "json". The read timeout is taken from
    // the overrides group already converted to milliseconds.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::getSavedSearchHistory)
        .withParam(uriName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Deletes a specific saved search.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param uriName                the saved search name
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Delete saved search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/deleteSavedSearchOutputMetadata.json")
  public void deleteSavedSearch(@Config SplunkConfiguration configuration,
                                @Connection SplunkConnection connection,
                                @DisplayName("Name") String uriName,
                                @Optional(defaultValue = "JSON") OutputMode outputMode,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This uses the same positional order as the other name-based operations: name, output mode,
    // timeout, callback. The result is delivered asynchronously through the callback rather than
    // returned, so the method itself is void.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::deleteSavedSearch)
        .withParam(uriName)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Retrieves saved searches.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param savedSearchParameters  the search parameters
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Get Saved Search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/getSavedSearchOutputMetadata.json")
  public void getSavedSearch(@Config SplunkConfiguration configuration,
                             @Connection SplunkConnection connection,
                             @ParameterGroup(name = "Get Saved Search Params") SavedSearchParameters savedSearchParameters,
                             @Optional(defaultValue = "JSON") OutputMode outputMode,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // There is no name argument here. The parameter group is the first argument, so
    // SearchService::getSavedSearch must accept it before the output mode.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::getSavedSearch)
        .withParam(savedSearchParameters)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Run a one shot search.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param oneShotSearch          the search
   * @param execMode               execution mode
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Run One Shot Search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/runOneShotSearchOutputMetaData.json")
  public void runOneShotSearch(@Config SplunkConfiguration configuration,
                               @Connection SplunkConnection connection,
                               @Content @InputJsonType(
                                   schema = "search/inputMetaData/runOneShotSearchInputMetaData.json") Map<String, Object> oneShotSearch,
                               @Optional(defaultValue = "ONESHOT") ExecutionMode execMode,
                               @Optional(defaultValue = "JSON") OutputMode outputMode,
                               @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The arguments are passed by position, so this order (search map, execution mode, output
    // mode, timeout, callback) must match SearchService::runOneShotSearch. Both enums are
    // lowercased before they are sent. With the default ONESHOT mode the service receives
    // "oneshot", and with the default JSON output mode it receives "json".
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::runOneShotSearch)
        .withParam(oneShotSearch)
        .withParam(execMode.name().toLowerCase())
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Creates a saved search.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param savedSearch            the saved search
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Create Saved Search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/createSavedSearchOutputMetaData.json")
  public void createSavedSearch(@Config SplunkConfiguration configuration,
                                @Connection SplunkConnection connection,
                                @Content @InputJsonType(
                                    schema = "search/inputMetaData/createSavedSearchInputMetaData.json") Map<String, Object> savedSearch,
                                @Optional(defaultValue = "JSON") OutputMode outputMode,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The saved search definition map is passed through unchanged as the first argument. Its
    // expected shape is described only by the input JSON schema named on the parameter.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::createSavedSearch)
        .withParam(savedSearch)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Modify saved search properties
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param savedSearchProperties  the saved search properties
   * @param name                   the saved search name
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Modify Saved Search Properties")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/modifySavedSearchPropertiesOutputMetaData.json")
  public void modifySavedSearchProperties(@Config SplunkConfiguration configuration,
                                          @Connection SplunkConnection connection,
                                          @Content @InputJsonType(
                                              schema = "search/inputMetaData/modifySavedSearchPropertiesInputMetaData.json") Map<String, Object> savedSearchProperties,
                                          String name,
                                          @Optional(defaultValue = "JSON") OutputMode outputMode,
                                          @ParameterGroup(
                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The body map comes before the name here, and SearchService::modifySavedSearchProperties must
    // take them in that order. Swapping these two calls would still compile only if the service
    // signature changed to match, since the builder binds arguments by position.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::modifySavedSearchProperties)
        .withParam(savedSearchProperties)
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Dispatches a search according to the parameters of the saved search object
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param savedSearchRun         saved search run
   * @param name                   the saved search name
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Run saved search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputResolver(output = VoidOutputMetadataResolver.class)
  public void runSavedSearch(@Config SplunkConfiguration configuration,
                             @Connection SplunkConnection connection,
                             @Content @InputJsonType(
                                 schema = "search/inputMetaData/runSavedSearchInputMetaData.json") Map<String, Object> savedSearchRun,
                             String name,
                             @Optional(defaultValue = "JSON") OutputMode outputMode,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The order is run map, name, output mode, timeout, callback, and it must follow
    // SearchService::runSavedSearch. The declared output metadata comes from
    // VoidOutputMetadataResolver rather than a fixed JSON schema, so this operation has no schema
    // file to keep in step with.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::runSavedSearch)
        .withParam(savedSearchRun)
        .withParam(name)
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

  /**
   * Run the search and return the search results. Wait to return until the search has completed before returning results.
   *
   * @param configuration          the configuration
   * @param connection             the connection
   * @param createJob              create job
   * @param execMode               execution mode
   * @param outputMode             defines the search result output format
   * @param overrides              the configuration overrides
   * @param callback               the callback
   */
  @DisplayName("Run Blocking Search")
  @Throws(SplunkErrorProvider.class)
  @MediaType(value = "application/json", strict = false)
  @OutputJsonType(schema = "search/outputMetaData/runBlockSearchOutputMetadata.json")
  public void runBlockSearch(@Config SplunkConfiguration configuration,
                             @Connection SplunkConnection connection,
                             @Content @InputJsonType(
                                 schema = "search/inputMetaData/runBlockSearchInputMetaData.json") Map<String, Object> createJob,
                             @Optional(defaultValue = "BLOCKING") ExecutionMode execMode,
                             @Optional(defaultValue = "JSON") OutputMode outputMode,
                             @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The order of withParam calls must match the parameter order of
    // SearchService::runBlockSearch, because the builder passes arguments by position. Here the
    // job map comes first, then the execution mode, output mode, read timeout in milliseconds and
    // callback. Unlike the output mode, the execution mode is passed as the enum constant's name,
    // with no lowercasing applied.
    newExecutionBuilder(configuration, connection)
        .execute(SearchService::runBlockSearch)
        .withParam(createJob)
        .withParam(execMode.name().toLowerCase())
        .withParam(outputMode.name().toLowerCase())
        .withParam(overrides.getReadTimeoutAsMillis())
        .withParam(callback);
  }

}
