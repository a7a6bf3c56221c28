package com.garletia.connectors.salesforce.composite.internal.operation;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.error.provider.CompositeErrorTypeProvider;
import com.garletia.connectors.salesforce.composite.internal.metadata.CompositeRequestMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.CreateCollectionsMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.ExternalFieldNameValueProvider;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostCreateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreCreateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.UpdateCollectionsMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.UpsertCollectionsMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.service.SobjectCollectionsService;

import java.util.List;
import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.atlantic.commons.builder.lambda.function.BiFunction;
import org.mule.connectors.atlantic.commons.builder.lambda.function.TetraFunction;
import org.mule.connectors.atlantic.commons.builder.lambda.function.TriFunction;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;

/**
 * Operations for SObject collections and composite requests. Each one hands its parameters to
 * SobjectCollectionsService through an execution builder that maps unexpected errors to UNKNOWN.
 */
@Throws(CompositeErrorTypeProvider.class)
public class SalesforceCompositeCollectionOperations extends
    ConnectorOperations<SalesforceCompositeConfig, SalesforceCompositeConnection, SobjectCollectionsService> {


  public SalesforceCompositeCollectionOperations() {
    super(SobjectCollectionsService::new);
  }


  /**
   * <p>
   * Retrieves multiple records of the given SObject type within a single request.
   * <p>
   * See {@link SobjectCollectionsService#getSobjectCollections(String, List, List)} for the actual implementation.
   *
   * @param configuration native configuration
   * @param connection    active connection
   * @param type          SObject type.
   * @param ids           The unique IDs of the records to return.
   * @param fields        The API names of the fields to include in the response.
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = PreCreateMetadataResolver.class)
  public Result<List<Map<String, Object>>, Map<String, Object>> getSobjectCollections(
                                                                                      @Config SalesforceCompositeConfig configuration,
                                                                                      @Connection SalesforceCompositeConnection connection,
                                                                                      @MetadataKeyId(PreCreateMetadataResolver.class) String type,
                                                                                      @DisplayName("List of ids") List<String> ids,
                                                                                      @DisplayName("List of fields") List<String> fields) {
    // The withParam calls must follow the lambda's parameter order: type, then ids, then fields.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, String typeParam, List<String> idsParam, List<String> fieldsParam) -> service.getSobjectCollections(typeParam, idsParam, fieldsParam))
        .withParam(type)
        .withParam(ids)
        .withParam(fields);
  }


  /**
   * <p>
   * Creates multiple records within a single request.
   * <p>
   * See {@link SobjectCollectionsService#createSobjectCollections(Map)} for the actual implementation.
   *
   * @param configuration native configuration
   * @param connection    active connection
   * @param requestBody   records(List): the records to create. You can mix record types in a single request.
   *                      allOrNone(Boolean): If set to true, the request is a transaction. If any record creation
   *                      results in an error, no other records are created, and an error is returned. If set to false,
   *                      subrequests are not related to each other. Any successful subrequests are committed when other
   *                      subrequests result in errors. For either value for allOrNone, results are still returned for every
   *                      subrequest in the response body.
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = CreateCollectionsMetadataResolver.class)
  public Result<List<Map<String, Object>>, Map<String, Object>> createSobjectCollections(
                                                                                         @Config SalesforceCompositeConfig configuration,
                                                                                         @Connection SalesforceCompositeConnection connection,
                                                                                         @Content @TypeResolver(CreateCollectionsMetadataResolver.class) Map<String, Object> requestBody) {
    // The request body is passed through unchanged; its records and allOrNone keys are read by the
    // service.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, Map<String, Object> requestBodyParam) -> service.createSobjectCollections(requestBodyParam))
        .withParam(requestBody);
  }


  /**
   * <p>
   * Deletes multiple records within a single request.
   * <p>
   * See {@link SobjectCollectionsService#deleteSobjectCollections(List, boolean)} for the actual implementation.
   *
   * @param configuration native configuration
   * @param connection    active connection
   * @param ids           The unique IDs of the records to delete.
   * @param allOrNone     If set to true, the request is a transaction. If any record deletion results in an error, no
   *                      other records are deleted, and an error is returned. If set to false, subrequests are not related
   *                      to each other. Any successful subrequests are committed when other subrequests result in errors.
   *                      For either value for allOrNone, results are still returned for every subrequest in the response
   *                      body.
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = PostCreateMetadataResolver.class)
  public Result<List<Map<String, Object>>, Map<String, Object>> deleteSobjectCollections(
                                                                                         @Config SalesforceCompositeConfig configuration,
                                                                                         @Connection SalesforceCompositeConnection connection,
                                                                                         List<String> ids,
                                                                                         boolean allOrNone) {

    // ids is bound first and allOrNone second, matching the lambda parameters after the service.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, List<String> idsParam, Boolean allOrNoneParam) -> service.deleteSobjectCollections(idsParam, allOrNoneParam))
        .withParam(ids)
        .withParam(allOrNone);
  }


  /**
   * <p>
   * Updates multiple records within a single request.
   * </p>
   * <p>
   * See {@link SobjectCollectionsService#updateSobjectCollections(Map)} for the actual implementation.
   * </p>
   *
   * @param configuration native configuration
   * @param connection    active connection
   * @param requestBody   List of records
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = UpdateCollectionsMetadataResolver.class)
  public Result<List<Map<String, Object>>, Map<String, Object>> updateSobjectCollections(
                                                                                         @Config SalesforceCompositeConfig configuration,
                                                                                         @Connection SalesforceCompositeConnection connection,
                                                                                         @Content @TypeResolver(UpdateCollectionsMetadataResolver.class) Map<String, Object> requestBody) {
    // As with create, the body map goes to the service unchanged.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, Map<String, Object> requestBodyParam) -> service.updateSobjectCollections(requestBodyParam))
        .withParam(requestBody);
  }


  /**
   * Creates or updates multiple records within a single request, matching them on an external field.
   * <p>
   * See {@link SobjectCollectionsService#upsertSobjectCollections(String, String, Map)} for the actual implementation.
   *
   * @param configuration     native configuration
   * @param connection        active connection
   * @param type              SObject type.
   * @param externalFieldName The field name used for upsert, should belong to the mentioned sObject type.
   * @param requestBody       records (List): A collection of one or more records that you want to either create or update,
   *                          depending on whether a record with the specified ID already exists.
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = UpsertCollectionsMetadataResolver.class)
  public Result<List<Map<String, Object>>, Map<String, Object>> upsertSobjectCollections(
                                                                                         @Config SalesforceCompositeConfig configuration,
                                                                                         @Connection SalesforceCompositeConnection connection,
                                                                                         @MetadataKeyId(UpsertCollectionsMetadataResolver.class) @DisplayName("Type") String type,
                                                                                         @OfValues(ExternalFieldNameValueProvider.class) @DisplayName("External Field Name") String externalFieldName,
                                                                                         @Content @TypeResolver(UpsertCollectionsMetadataResolver.class) Map<String, Object> requestBody) {
    // The order is type, then external field name, then body; swapping type and externalFieldName
    // would still compile, since both are Strings.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, String typeParam, String externalFieldNameParam, Map<String, Object> body) -> service
            .upsertSobjectCollections(typeParam, externalFieldNameParam, body))
        .withParam(type)
        .withParam(externalFieldName)
        .withParam(requestBody);

  }

  /**
   * <p>
   * This resource represents a collection of composite requests. Use this resource to execute a collection of requests in a
   * single transaction.
   * </p>
   * <p>
   * The request must contain a list of composite requests. This parameter houses the actual request body for each request in the
   * collection.
   * </p>
   * <p>
   * The request must consist of an array of compositeRequest inner objects, each representing a request in the collection.For
   * example, a request for an Account can include an HTTP method that could be a GET, POST, or other method type. The URL refers
   * to the relative URL of the resource that is the subject of the request. The referenceId field inside the compositeRequest
   * object is used to refer to results from this request in subsequent requests.
   * </p>
   *
   * @param configuration native configuration
   * @param connection    active connection
   * @param requestBody   records(List): List of composite requests.
   * @return The return variables depend on the status code returned from the call.
   */
  @OutputResolver(output = CompositeRequestMetadataResolver.class)
  public Result<Map<String, Object>, Map<String, Object>> executeCompositeRequest(
                                                                                  @Config SalesforceCompositeConfig configuration,
                                                                                  @Connection SalesforceCompositeConnection connection,
                                                                                  @Content @TypeResolver(CompositeRequestMetadataResolver.class) Map<String, Object> requestBody) {

    // The result is a single map, not a list, unlike the collection operations.
    return newExecutionBuilder(configuration, connection)
        .execute((SobjectCollectionsService service, Map<String, Object> body) -> service.executeCompositeRequest(body))
        .withParam(requestBody);
  }


  @Override
  protected ExecutionBuilder<SobjectCollectionsService> newExecutionBuilder(SalesforceCompositeConfig config,
                                                                            SalesforceCompositeConnection connection) {
    // ModuleException and AccessTokenExpiredException are rethrown unchanged, while any other
    // exception is wrapped as CompositeErrorType.UNKNOWN. Rethrowing the expired-token exception
    // as is, rather than wrapping it, is what lets a refresh be attempted.
    return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(Exception.class, exception -> {
          throw new ModuleException(CompositeErrorType.UNKNOWN, exception);
        })
        .withExceptionHandler(AccessTokenExpiredException.class, exception -> {
          throw exception;
        })
        .withExceptionHandler(ModuleException.class, exception -> {
          throw exception;
        });
  }
}
