/*
 * Exposes the connector's Dynamics CRM operations: creating, updating, deleting, retrieving,
 * querying, associating and disassociating records, and running named requests, singly or in bulk.
 * Each public method builds an execution through the overridden newExecutionBuilder, names a
 * DynamicsCRMService method by reference, and supplies that method's arguments with withParam
 * calls in the order they appear. For methods that return a value, the last withParam call yields
 * the result that is handed back to the caller. Every call path goes through the same exception
 * mapping, so failures from any operation reach the flow as a DynamicsCRMException with a
 * connectivity, unknown or service-chosen error type.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.operations;

import org.mule.connectors.commons.template.operation.BlockingConnectorOperation;
import com.garletia.connectors.microsoft.dynamics.crm.internal.config.DynamicsCRMConfig;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.AssociateDisassociateMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.DeleteMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.DynamicsCRMMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.ExecuteMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.RetrieveMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.RetrieveMultipleMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.query.DynamicsCRMQueryTranslator;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorTypeProvider;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.DynamicsCRMService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.service.DynamicsCRMServiceImpl;

import java.util.List;
import java.util.Map;

import org.mule.commons.atlantic.execution.builder.factory.InstanceExecutionBuilderFactory;
import org.mule.runtime.api.bulk.BulkOperationResult;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Query;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

import static org.mule.runtime.extension.api.annotation.param.MediaType.ANY;

/**
 * Declares the error types from DynamicsCRMErrorTypeProvider for every operation in the class,
 * matching the DynamicsCRMException types raised by the exception handlers below.
 */
@Throws({DynamicsCRMErrorTypeProvider.class})
public class DynamicsCRMOperations extends BlockingConnectorOperation<DynamicsCRMConfig, DynamicsCRMConnection, DynamicsCRMService> {

    // The base class gets the service implementation as a constructor reference, so no operation
    // here creates a DynamicsCRMServiceImpl itself; all work goes through the DynamicsCRMService
    // interface.
    public DynamicsCRMOperations() {
        super(DynamicsCRMServiceImpl::new, null);
    }

    // The created record's result is returned as a plain String, so the media type is left open
    // rather than fixed to one format.
    @MediaType(ANY)
    public String create(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                         @MetadataKeyId(DynamicsCRMMetadataResolver.class) String logicalName,
                         @Content @TypeResolver(DynamicsCRMMetadataResolver.class) Map<String, Object> attributes) {
        // Arguments are bound in the order logicalName, then attributes; the metadata key and the
        // attribute map share one resolver so the map's type follows the chosen entity.
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::create)
                .withParam(logicalName)
                .withParam(attributes);
    }

    // Returns a bulk result with one entry per attribute map; useSingleTransaction defaults to
    // false when the flow omits it and is forwarded unchanged as the last argument.
    public BulkOperationResult<Map<String, Object>> createMultiple(@Config DynamicsCRMConfig configuration,
                                                                   @Connection DynamicsCRMConnection connection,
                                                                   @MetadataKeyId(DynamicsCRMMetadataResolver.class) String logicalName,
                                                                   @Content @TypeResolver(DynamicsCRMMetadataResolver.class) List<Map<String, Object>> listOfAttributes,
                                                                   @Optional(defaultValue = "false") boolean useSingleTransaction) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::createMultiple)
                .withParam(logicalName)
                .withParam(listOfAttributes)
                .withParam(useSingleTransaction);
    }

    // The id selects the existing record of the logicalName entity, and attributes carries the
    // values to write; nothing is returned to the flow.
    public void update(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                       @MetadataKeyId(DynamicsCRMMetadataResolver.class) String logicalName,
                       String id,
                       @Content @TypeResolver(DynamicsCRMMetadataResolver.class) Map<String, Object> attributes) {
        // The result of the final withParam call is discarded because update has no output.
        newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::update)
                .withParam(logicalName)
                .withParam(id)
                .withParam(attributes);
    }

    // The same DeleteMetadataResolver supplies both the entity keys and the output type, keeping
    // delete and deleteMultiple consistent.
    @OutputResolver(output = DeleteMetadataResolver.class)
    public void delete(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                       @MetadataKeyId(DeleteMetadataResolver.class) String logicalName,
                       String id) {
        newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::delete)
                .withParam(logicalName)
                .withParam(id);
    }

    // Bulk counterpart of delete: each id in ids is reported in the String-typed bulk result, and
    // the transaction flag defaults to false.
    @OutputResolver(output = DeleteMetadataResolver.class)
    public BulkOperationResult<String> deleteMultiple(@Config DynamicsCRMConfig configuration,
                                                      @Connection DynamicsCRMConnection connection,
                                                      @MetadataKeyId(DeleteMetadataResolver.class) String logicalName,
                                                      List<String> ids,
                                                      @Optional(defaultValue = "false") boolean useSingleTransaction) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::deleteMultiple)
                .withParam(logicalName)
                .withParam(ids)
                .withParam(useSingleTransaction);
    }

    // Mirrors createMultiple in parameter order and defaults, but each attribute map is handed to
    // the service's updateMultiple.
    public BulkOperationResult<Map<String, Object>> updateMultiple(@Config DynamicsCRMConfig configuration,
                                                                   @Connection DynamicsCRMConnection connection,
                                                                   @MetadataKeyId(DynamicsCRMMetadataResolver.class) String logicalName,
                                                                   @Content @TypeResolver(DynamicsCRMMetadataResolver.class) List<Map<String, Object>> listOfAttributes,
                                                                   @Optional(defaultValue = "false") boolean useSingleTransaction) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::updateMultiple)
                .withParam(logicalName)
                .withParam(listOfAttributes)
                .withParam(useSingleTransaction);
    }

    // The record comes back as a map whose shape RetrieveMetadataResolver describes for the
    // selected entity.
    @OutputResolver(output = RetrieveMetadataResolver.class)
    public Map<String, Object> retrieve(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                                        @MetadataKeyId(RetrieveMetadataResolver.class) String logicalName,
                                        String id) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::retrieve)
                .withParam(logicalName)
                .withParam(id);
    }

    // The query text is translated by DynamicsCRMQueryTranslator, and
    // RetrieveMultipleMetadataResolver serves both entity lookup and native output types, so
    // query-based design and native queries share one resolver.
    @Query(translator = DynamicsCRMQueryTranslator.class, entityResolver = RetrieveMultipleMetadataResolver.class, nativeOutputResolver = RetrieveMultipleMetadataResolver.class)
    public PagingProvider<DynamicsCRMConnection, Map<String, Object>> retrieveMultipleByQuery(@Config DynamicsCRMConfig configuration,
                                                                                              @Text @MetadataKeyId @Content String query,
                                                                                              @Optional(defaultValue = "50") int itemsPerPage,
                                                                                              @Optional(defaultValue = "-1") int singlePageNumber) {
        // No connection parameter exists here, so null is passed; a Mule PagingProvider receives a
        // connection each time a page is fetched instead of holding one for the whole operation.
        return newExecutionBuilder(configuration, null)
                .execute(DynamicsCRMService::retrieveMultipleByQuery)
                .withParam(query)
                .withParam(itemsPerPage)
                .withParam(singlePageNumber);
    }

    // relationshipEntityRoleIsReferenced defaults to false and is sent along with the relationship
    // schema name and the list of related record ids, linking them to the record given by
    // logicalName and id.
    @OutputResolver(output = AssociateDisassociateMetadataResolver.class)
    public void associate(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                          @MetadataKeyId(AssociateDisassociateMetadataResolver.class) String logicalName,
                          String id,
                          @Optional(defaultValue = "false") boolean relationshipEntityRoleIsReferenced,
                          String relationshipSchemaName, List<String> relatedEntitiesIds) {
        newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::associate)
                .withParam(logicalName)
                .withParam(id)
                .withParam(relationshipEntityRoleIsReferenced)
                .withParam(relationshipSchemaName)
                .withParam(relatedEntitiesIds);
    }

    // Takes exactly the parameters of associate, in the same order, so the two operations stay
    // interchangeable apart from the service method they call.
    @OutputResolver(output = AssociateDisassociateMetadataResolver.class)
    public void disassociate(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                             @MetadataKeyId(AssociateDisassociateMetadataResolver.class) String logicalName,
                             String id,
                             @Optional(defaultValue = "false") boolean relationshipEntityRoleIsReferenced,
                             String relationshipSchemaName, List<String> relatedEntitiesIds) {
        // The service method is named dissasociate, and this reference must use that spelling.
        newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::dissasociate)
                .withParam(logicalName)
                .withParam(id)
                .withParam(relationshipEntityRoleIsReferenced)
                .withParam(relationshipSchemaName)
                .withParam(relatedEntitiesIds);
    }

    // The request parameters are typed only as Object, and ExecuteMetadataResolver gives them and
    // the output a concrete shape based on requestName, so the media type is left open.
    @MediaType(ANY)
    @OutputResolver(output = ExecuteMetadataResolver.class)
    public Object execute(@Config DynamicsCRMConfig configuration, @Connection DynamicsCRMConnection connection,
                          @MetadataKeyId(ExecuteMetadataResolver.class) String requestName,
                          @Content @TypeResolver(ExecuteMetadataResolver.class) Object requestParameters,
                          @Optional String requestId) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::execute)
                .withParam(requestName)
                .withParam(requestParameters)
                .withParam(requestId);
    }

    // Unlike the other bulk operations, no metadata key is used: each element of requests is an
    // arbitrary request object, and the results are collected as Object entries.
    @MediaType(ANY)
    public BulkOperationResult<Object> executeMultiple(@Config DynamicsCRMConfig configuration,
                                                       @Connection DynamicsCRMConnection connection,
                                                       @Content List<Object> requests,
                                                       @Optional(defaultValue = "false") boolean useSingleTransaction) {
        return newExecutionBuilder(configuration, connection)
                .execute(DynamicsCRMService::executeMultiple)
                .withParam(requests)
                .withParam(useSingleTransaction);
    }

    // Every operation builds its execution here, so the three handlers below apply uniformly; they
    // are registered from the most specific type, ConnectionException, to the catch-all Exception.
    @Override
    protected InstanceExecutionBuilderFactory<DynamicsCRMService, Object> newExecutionBuilder(DynamicsCRMConfig config, DynamicsCRMConnection connection) {
        return super.newExecutionBuilder(config, connection)
                .withExceptionHandler(ConnectionException.class, exception -> {
                    // Connection failures become CONNECTIVITY errors that keep the original
                    // message and carry the ConnectionException as the cause.
                    throw new DynamicsCRMException(exception.getMessage(), DynamicsCRMErrorType.CONNECTIVITY, exception);
                })
                .withExceptionHandler(DynamicsCRMException.class, exception -> {
                    // A DynamicsCRMException raised inside the service keeps its own error type.
                    throw exception;
                })
                .withExceptionHandler(Exception.class, exception -> {
                    // Anything not matched above is wrapped as an UNKNOWN error with the original
                    // exception kept as its cause.
                    throw new DynamicsCRMException(DynamicsCRMErrorType.UNKNOWN, exception);
                });
    }

}
