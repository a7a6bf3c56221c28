/*
 * Exposes the connector's operations to Mule: an OData query that streams rows page by page, and
 * page and codeunit operations that call DynamicsNavService with a map of entity fields and a
 * chosen service/operation. The page and codeunit operations run through newExecutionBuilder,
 * which turns connector exceptions into ModuleException errors typed CONNECTIVITY,
 * INCORRECT_CREDENTIALS or UNKNOWN. The query operation only builds a DynamicsNavPagingProvider,
 * and fetching and error mapping happen inside that provider when the runtime asks for pages.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.operation;

import com.garletia.connectors.microsoft.dynamics.nav.internal.config.DynamicsNavConfiguration;
import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.datasense.CodeUnitMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.nav.internal.datasense.ODataQueryEntityResolver;
import com.garletia.connectors.microsoft.dynamics.nav.internal.datasense.PageServiceMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.nav.internal.error.DynamicsNavErrorType;
import com.garletia.connectors.microsoft.dynamics.nav.internal.error.DynamicsNavErrorTypeProvider;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavAuthenticationException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.paging.DynamicsNavPagingProvider;
import com.garletia.connectors.microsoft.dynamics.nav.internal.query.DsqlToNativeQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.DynamicsNavService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.DynamicsNavServiceImpl;
import com.garletia.connectors.dynamicsnav.internal.utils.ServiceOperationParam;

import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.Query;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/**
 * The error types these operations may raise are declared by DynamicsNavErrorTypeProvider.
 */
@Throws(DynamicsNavErrorTypeProvider.class)
public class DynamicsNavOperations extends ConnectorOperations<DynamicsNavConfiguration, DynamicsNavConnection, DynamicsNavService> {

  /**
   * Hands the base class the DynamicsNavServiceImpl constructor, from which it builds the
   * DynamicsNavService that each execute lambda below receives.
   */
  public DynamicsNavOperations() {
    super(DynamicsNavServiceImpl::new);
  }

  /**
   * Adds exception translations on top of the base builder; each handler keeps only the
   * exception's message, so the original exception is not attached as a cause.
   */
  @Override
  protected ExecutionBuilder<DynamicsNavService> newExecutionBuilder(DynamicsNavConfiguration config,
                                                                     DynamicsNavConnection connection) {
    // The connection and authentication handlers are registered ahead of the general
    // DynamicsNavException handler, giving CONNECTIVITY and INCORRECT_CREDENTIALS their own
    // mappings before the UNKNOWN fallback.
    return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(DynamicsNavConnectionException.class,
                              exception -> {
                                throw new ModuleException(exception.getMessage(), DynamicsNavErrorType.CONNECTIVITY);
                              })
        .withExceptionHandler(DynamicsNavAuthenticationException.class,
                              exception -> {
                                throw new ModuleException(exception.getMessage(), DynamicsNavErrorType.INCORRECT_CREDENTIALS);
                              })
        .withExceptionHandler(DynamicsNavException.class,
                              exception -> {
                                throw new ModuleException(exception.getMessage(), DynamicsNavErrorType.UNKNOWN);
                              });
  }

  /**
   * DSQL text is turned into an OData query string by DsqlToNativeQueryTranslator, and that string
   * arrives here as query: an entity name followed by parameters such as $select, $top, $skip or
   * $filter.
   */
  @Query(translator = DsqlToNativeQueryTranslator.class,
      entityResolver = ODataQueryEntityResolver.class,
      nativeOutputResolver = ODataQueryEntityResolver.class)
  public PagingProvider<DynamicsNavConnection, Map<String, Object>> odataQuery(@MetadataKeyId @Text String query,
                                                                               Integer fetchSize) {
    // No request is made here, and this path bypasses the execution builder, so the provider maps
    // its own errors when pages are fetched.
    return new DynamicsNavPagingProvider(query, fetchSize);
  }

  /**
   * PageServiceMetadataResolver supplies the service/operation keys, the input type of entity and
   * the output type of the result.
   */
  @OutputResolver(output = PageServiceMetadataResolver.class)
  public Object pageOperation(@Connection DynamicsNavConnection connection,
                              @Config DynamicsNavConfiguration configuration,
                              @MetadataKeyId(PageServiceMetadataResolver.class) @ParameterGroup(
                                  name = "Service/Operation") ServiceOperationParam serviceOperation,
                              @Content @TypeResolver(
                                  PageServiceMetadataResolver.class) Map<String, Object> entity) {
    // The lambda's parameters after the service bind to the withParam values in call order, so
    // entity must be added before serviceOperation to match (service, entityMap, operation).
    return newExecutionBuilder(configuration, connection)
        .execute((DynamicsNavService service, Map<String, Object> entityMap, ServiceOperationParam operation) -> service.pageOperation(entityMap, operation))
        .withParam(entity)
        .withParam(serviceOperation);
  }

  /**
   * Same shape as pageOperation but for codeunits, with CodeUnitMetadataResolver providing the
   * keys, input type and output type.
   */
  @OutputResolver(output = CodeUnitMetadataResolver.class)
  public Object codeunitOperation(@Connection DynamicsNavConnection connection,
                                  @Config DynamicsNavConfiguration configuration,
                                  @MetadataKeyId(
                                      CodeUnitMetadataResolver.class) @ParameterGroup(
                                          name = "Service/Operation") ServiceOperationParam serviceOperation,
                                  @Content @TypeResolver(
                                      CodeUnitMetadataResolver.class) Map<String, Object> entity) {
    // The order here is reversed relative to pageOperation: serviceOperation comes first, then
    // entity, matching the argument order of executeCodeUnitSoapOperation. Swapping the withParam
    // calls would mismatch the lambda's parameter types.
    return newExecutionBuilder(configuration, connection)
        .execute((DynamicsNavService service, ServiceOperationParam operation, Map<String, Object> entityMap) -> service.executeCodeUnitSoapOperation(operation, entityMap))
        .withParam(serviceOperation)
        .withParam(entity);
  }

}
