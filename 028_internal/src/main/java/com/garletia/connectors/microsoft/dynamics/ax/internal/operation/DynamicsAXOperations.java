/*
 * Exposes three Mule operations for Dynamics AX: a DataSense-driven table query, a document
 * service call and a named static query. The two query operations hand back a PagingProvider that
 * the runtime later drives page by page with a connection. The document call and the static query
 * go through an execution builder. The builder creates a DynamicsAXOperationsService, applies the
 * chained withParam values to a lambda in order, and maps failures. The overridden
 * newExecutionBuilder gives every builder the same error handlers, so other exceptions are
 * reported as a DynamicsAXException of type UNKNOWN.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.operation;

import com.garletia.connectors.microsoft.dynamics.ax.internal.config.DynamicsAXConfig;
import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.datasense.DocServiceMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.ax.internal.datasense.QueryTableEntityResolver;
import com.garletia.connectors.microsoft.dynamics.ax.internal.datasense.StaticQueryMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.ax.internal.operation.param.ActionInfo;
import com.garletia.connectors.microsoft.dynamics.ax.internal.paging.DynamicsAXPagingProvider;
import com.garletia.connectors.microsoft.dynamics.ax.internal.query.translator.DynamicsAxQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.DynamicsAXOperationsService;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorType;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorTypeProvider;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXException;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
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
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.Query;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/**
 * Dynamics AX operations
 */
@Throws(DynamicsAXErrorTypeProvider.class)
public class DynamicsAXOperations
    extends ConnectorOperations<DynamicsAXConfig, DynamicsAXConnection, DynamicsAXOperationsService> {

  /**
   * The base class receives a constructor reference as the factory for DynamicsAXOperationsService
   * rather than a ready instance.
   */
  public DynamicsAXOperations() {
    super(DynamicsAXOperationsService::new);
  }

  /**
   * The runtime translates the query text with DynamicsAxQueryTranslator before this runs, and the
   * paging provider later unmarshals it as an XML QueryMetadata document, so the translator's
   * output must be that XML. No connection parameter is needed because the runtime passes one to
   * the provider for each page.
   */
  @Query(translator = DynamicsAxQueryTranslator.class,
      entityResolver = QueryTableEntityResolver.class,
      nativeOutputResolver = QueryTableEntityResolver.class)
  public PagingProvider<DynamicsAXConnection, Map<String, Object>> queryTable(@Config DynamicsAXConfig configuration,
                                                                              @MetadataKeyId @Text String query,
                                                                              int itemsPerPage) {
    // Nothing is sent to the server here; the first request happens when the runtime asks for the
    // first page. An itemsPerPage of zero or less turns batching off, so the first page then holds
    // every row.
    return new DynamicsAXPagingProvider(query, itemsPerPage);
  }

  /**
   * Returns the raw XML reply as a stream. The Operation Info group is the metadata key that
   * DocServiceMetadataResolver uses to type both the input content and the output.
   */
  @MediaType("application/xml")
  @DisplayName("Invoke Document Service Operation")
  @OutputResolver(output = DocServiceMetadataResolver.class)
  public InputStream invokeDocumentServiceOperation(@Config DynamicsAXConfig configuration,
                                                    @Connection DynamicsAXConnection connection,
                                                    @ParameterGroup(
                                                        name = "Operation Info") @MetadataKeyId(
                                                            DocServiceMetadataResolver.class) ActionInfo serviceAndSoapActionUri,
                                                    @Content @TypeResolver(
                                                        DocServiceMetadataResolver.class) InputStream actionInput) {

    // The cast fixes the lambda as a function of the service plus two arguments, so execute binds
    // the two withParam values in the order they are chained. Swapping those calls would pass the
    // stream into the ActionInfo slot.
    return newExecutionBuilder(configuration, connection)
        .execute((TriFunction<DynamicsAXOperationsService, ActionInfo, InputStream, InputStream>) (service, actionInfo,
                                                                                                   input) -> service
                                                                                                       .invokeDocumentServiceOperation(actionInfo,
                                                                                                                                       input))
        .withParam(serviceAndSoapActionUri)
        .withParam(actionInput);
  }

  /**
   * The content map is typed by StaticQueryMetadataResolver from the chosen query name. It is
   * passed, together with the name and page size, to the service, which returns the paging
   * provider.
   */
  @OutputResolver(output = StaticQueryMetadataResolver.class)
  public PagingProvider<DynamicsAXConnection, Map<String, Object>> staticQuery(@Config DynamicsAXConfig configuration,
                                                                               @MetadataKeyId(
                                                                                   StaticQueryMetadataResolver.class) String staticQueryName,
                                                                               @Content @TypeResolver(
                                                                                   StaticQueryMetadataResolver.class) Map<String, Object> ranges,
                                                                               @Optional int itemsPerPage) {

    // A null connection is given because this call only produces a provider, and the runtime
    // supplies a connection when pages are fetched. The TetraFunction cast matches the service
    // plus the three withParam values, with itemsPerPage boxed to Integer.
    return newExecutionBuilder(configuration, null)
        .execute((TetraFunction<DynamicsAXOperationsService, String, Map<String, Object>, Integer, PagingProvider<DynamicsAXConnection, Map<String, Object>>>) (queryService,
                                                                                                                                                                queryName,
                                                                                                                                                                queryRanges,
                                                                                                                                                                queryItemsPerPage) -> queryService
                                                                                                                                                                    .staticQuery(queryName,
                                                                                                                                                                                 queryRanges,
                                                                                                                                                                                 queryItemsPerPage))
        .withParam(staticQueryName)
        .withParam(ranges)
        .withParam(itemsPerPage);
  }

  @Override
  protected ExecutionBuilder<DynamicsAXOperationsService> newExecutionBuilder(DynamicsAXConfig config,
                                                                              DynamicsAXConnection connection) {
    // Handlers are registered most specific first: a DynamicsAXException keeps its own error type,
    // and any other exception is wrapped so the reported error is UNKNOWN.
    return super
        .newExecutionBuilder(config, connection)
        .withExceptionHandler(DynamicsAXException.class, exception -> {
          // Rethrown as is so that its specific error type is kept instead of being replaced by
          // UNKNOWN.
          throw exception;
        })
        .withExceptionHandler(Exception.class,
                              exception -> {
                                // The original exception is kept as the cause of the wrapper.
                                throw new DynamicsAXException(DynamicsAXErrorType.UNKNOWN, exception);
                              });

  }

}
