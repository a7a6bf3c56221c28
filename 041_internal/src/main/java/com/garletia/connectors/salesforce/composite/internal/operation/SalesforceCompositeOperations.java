/*
 * Exposes Salesforce composite calls as Mule extension operations, each a thin adapter that hands
 * its parameters to SalesforceCompositeService through an ExecutionBuilder. Every operation gets
 * its builder from the overridden newExecutionBuilder, so all of them share one exception-mapping
 * policy. Operations named pre- take an object type, record, id, search string or query and pass
 * it to the matching service method; those named post- take a result map and pass it on. A few
 * operations first reject blank string input with validateNotBlank, before any builder is created.
 * The two post-query operations return a PagingProvider and take no connection of their own.
 */
package com.garletia.connectors.salesforce.composite.internal.operation;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.error.exception.EmptyFieldExceptionSupplier;
import com.garletia.connectors.salesforce.composite.internal.error.provider.CompositeErrorTypeProvider;
import com.garletia.connectors.salesforce.composite.internal.metadata.ExecuteMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostCreateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostDeleteMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostGetLimitsMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostQueryMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostRetrieveMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostSearchMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PostUpdateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreCreateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreDeleteMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreGetLimitsMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreQueryMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreRetrieveMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreSearchMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.PreUpdateMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.metadata.SObjectTreeMetadataResolver;
import com.garletia.connectors.salesforce.composite.internal.service.SalesforceCompositeService;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.util.List;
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
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/**
 * Declares the provider of error types these operations can raise, so flows can handle the
 * CompositeErrorType values, including UNKNOWN from the builder's catch-all handler.
 */
@Throws(CompositeErrorTypeProvider.class)
public class SalesforceCompositeOperations
        extends ConnectorOperations<SalesforceCompositeConfig, SalesforceCompositeConnection, SalesforceCompositeService> {

    /**
     * Passes the service constructor to the template base class as the factory it uses to obtain a
     * SalesforceCompositeService for each builder.
     */
    public SalesforceCompositeOperations() {
        super(SalesforceCompositeService::new);
    }

    // =================================================================
    // PUBLIC OPERATIONS
    // =================================================================

    @OutputResolver(output = SObjectTreeMetadataResolver.class)
    public Result<Map<String, Object>, Map<String, Object>> createSobjectTree(@Config SalesforceCompositeConfig configuration,
                                                                              @Connection SalesforceCompositeConnection connection,
                                                                              @MetadataKeyId(SObjectTreeMetadataResolver.class) @DisplayName("SObject Root Type") String type,
                                                                              @Content @DisplayName("SObject Tree") @TypeResolver(SObjectTreeMetadataResolver.class) List<Map<String, Object>> sObjects) {
        // The lambda's typed parameters after the service are bound in withParam order, so type
        // must be added before sObjects; swapping the two calls would pass the tree as the root
        // type. The return type is a Result that carries both output and attributes maps.
        return newExecutionBuilder(configuration, connection)
                .execute((SalesforceCompositeService service, String rootType, List<Map<String, Object>> tree) -> service.executeTree(rootType, tree))
                .withParam(type)
                .withParam(sObjects);
    }

    /**
     * Output metadata follows the object type picked by the MetadataKeyId parameter, and the same
     * resolver describes the input record.
     */
    @OutputResolver(output = PreCreateMetadataResolver.class)
    public Map<String, Object> preCreate(@Config SalesforceCompositeConfig configuration,
                                         @Connection SalesforceCompositeConnection connection,
                                         @MetadataKeyId(PreCreateMetadataResolver.class) String type,
                                         @Content @TypeResolver(PreCreateMetadataResolver.class) Map<String, Object> sObject) {
        // As with the tree call, objectType is bound from the first withParam and record from the
        // second.
        return newExecutionBuilder(configuration, connection)
                .execute((SalesforceCompositeService service, String objectType, Map<String, Object> record) -> service.preCreate(objectType, record))
                .withParam(type)
                .withParam(sObject);
    }

    @OutputResolver(output = PostCreateMetadataResolver.class)
    public Map<String, Object> postCreate(@Config SalesforceCompositeConfig configuration,
                                          @Connection SalesforceCompositeConnection connection,
                                          @Content @TypeResolver(PostCreateMetadataResolver.class) Map<String, Object> createResult) {
        // The method reference takes the service as its first argument, so only the create result
        // needs binding with withParam.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postCreate)
                .withParam(createResult);
    }

    @OutputResolver(output = PreUpdateMetadataResolver.class)
    public Map<String, Object> preUpdate(@Config SalesforceCompositeConfig configuration,
                                         @Connection SalesforceCompositeConnection connection,
                                         @MetadataKeyId(PreUpdateMetadataResolver.class) String type,
                                         @Content @TypeResolver(PreUpdateMetadataResolver.class) Map<String, Object> sObject) {
        // Same binding order as preCreate: the type first, then the record map.
        return newExecutionBuilder(configuration, connection)
                .execute((SalesforceCompositeService service, String objectType, Map<String, Object> record) -> service.preUpdate(objectType, record))
                .withParam(type)
                .withParam(sObject);
    }

    @OutputResolver(output = PostUpdateMetadataResolver.class)
    public Map<String, Object> postUpdate(@Config SalesforceCompositeConfig configuration,
                                          @Connection SalesforceCompositeConnection connection,
                                          @Content @TypeResolver(PostUpdateMetadataResolver.class) Map<String, Object> updateResult) {
        // Only the update result map is bound. The service is supplied by the builder, as with the
        // other method-reference operations.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postUpdate)
                .withParam(updateResult);
    }

    /**
     * The list of sub-requests goes to the service as it arrives; nothing in this method checks
     * its size or content.
     */
    @OutputResolver(output = ExecuteMetadataResolver.class)
    public Result<Map<String, Object>, Map<String, Object>> executeCompositeBatch(@Config SalesforceCompositeConfig configuration,
                                                                                 @Connection SalesforceCompositeConnection connection,
                                                                                 @Content List<Map<String, Object>> subRequests) {
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::executeBatch)
                .withParam(subRequests);
    }

    /**
     * Mirrors executeCompositeBatch but routes the list to executeGraph; both declare the same
     * output resolver.
     */
    @OutputResolver(output = ExecuteMetadataResolver.class)
    public Result<Map<String, Object>, Map<String, Object>> executeCompositeGraph(@Config SalesforceCompositeConfig configuration,
                                                                                 @Connection SalesforceCompositeConnection connection,
                                                                                 @Content List<Map<String, Object>> graphs) {
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::executeGraph)
                .withParam(graphs);
    }

    @OutputResolver(output = PreDeleteMetadataResolver.class)
    public Map<String, Object> preDelete(@Config SalesforceCompositeConfig configuration,
                                         @Connection SalesforceCompositeConnection connection,
                                         @MetadataKeyId(PreDeleteMetadataResolver.class) String type,
                                         String id) {
        // Runs before the builder exists, so a null, empty or whitespace-only id fails before any
        // service call. The resulting error does not pass through the builder's exception
        // handlers.
        validateNotBlank("id", id);

        // objectType comes from the first withParam and recordId from the second.
        return newExecutionBuilder(configuration, connection)
                .execute((SalesforceCompositeService service, String objectType, String recordId) -> service.preDelete(objectType, recordId))
                .withParam(type)
                .withParam(id);
    }

    @OutputResolver(output = PostDeleteMetadataResolver.class)
    public Map<String, Object> postDelete(@Config SalesforceCompositeConfig configuration,
                                          @Connection SalesforceCompositeConnection connection,
                                          @Content @TypeResolver(PostDeleteMetadataResolver.class) Map<String, Object> deleteResult) {
        // Passes the delete result map alone to the service.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postDelete)
                .withParam(deleteResult);
    }

    @OutputResolver(output = PreRetrieveMetadataResolver.class)
    public Map<String, Object> preRetrieve(@Config SalesforceCompositeConfig configuration,
                                           @Connection SalesforceCompositeConnection connection,
                                           @Content @TypeResolver(PreRetrieveMetadataResolver.class) Map<String, Object> retrieveData) {
        // Unlike preCreate, there is no type parameter; the content map alone is passed to the
        // service.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::preRetrieve)
                .withParam(retrieveData);
    }

    @OutputResolver(output = PreGetLimitsMetadataResolver.class)
    public Map<String, Object> preGetLimits(@Config SalesforceCompositeConfig configuration,
                                            @Connection SalesforceCompositeConnection connection) {
        // No withParam follows, so the service method is called with the service as its only
        // argument.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::preGetLimits);
    }

    @OutputResolver(output = PostRetrieveMetadataResolver.class)
    public Map<String, Object> postRetrieve(@Config SalesforceCompositeConfig configuration,
                                            @Connection SalesforceCompositeConnection connection,
                                            @MetadataKeyId(PostRetrieveMetadataResolver.class) String type,
                                            @Content @TypeResolver(PostRetrieveMetadataResolver.class) Map<String, Object> retrieveData) {
        // The type parameter is bound to no service argument; it only selects metadata through the
        // MetadataKeyId annotation. Only retrieveData reaches postRetrieve.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postRetrieve)
                .withParam(retrieveData);
    }

    @OutputResolver(output = PostGetLimitsMetadataResolver.class)
    public Map<String, Object> postGetLimits(@Config SalesforceCompositeConfig configuration,
                                             @Connection SalesforceCompositeConnection connection,
                                             @Content @TypeResolver(PostGetLimitsMetadataResolver.class) Map<String, Object> getLimitsResult) {
        // Forwards the limits result map unchanged to the service.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postGetLimits)
                .withParam(getLimitsResult);
    }

    @OutputResolver(output = PreSearchMetadataResolver.class)
    public Map<String, Object> preSearch(@Config SalesforceCompositeConfig configuration,
                                         @Connection SalesforceCompositeConnection connection,
                                         @Content @TypeResolver(PreSearchMetadataResolver.class) String search) {
        // For example, a search of "   " is filtered out as blank and throws the empty-field error
        // for "search".
        validateNotBlank("search", search);

        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::preSearch)
                .withParam(search);
    }

    @OutputResolver(output = PreQueryMetadataResolver.class)
    public Map<String, Object> preQuery(@Config SalesforceCompositeConfig configuration,
                                        @Connection SalesforceCompositeConnection connection,
                                        @MetadataKeyId(PreQueryMetadataResolver.class) @Text String query,
                                        @Content(primary = true) @Optional @NullSafe Map<String, String> parameters) {
        // The query must be non-blank, but parameters need no check. With @NullSafe the runtime
        // supplies an empty map rather than null when the value is omitted.
        validateNotBlank("query", query);

        // query is bound before parameters, matching the order of preQuery's arguments after the
        // service.
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::preQuery)
                .withParam(query)
                .withParam(parameters);
    }

    @OutputResolver(output = PostSearchMetadataResolver.class)
    public List<Map<String, Object>> postSearch(@Config SalesforceCompositeConfig configuration,
                                                @Connection SalesforceCompositeConnection connection,
                                                @Content @TypeResolver(PostSearchMetadataResolver.class) Map<String, Object> searchResult) {
        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::postSearch)
                .withParam(searchResult);
    }

    @OutputResolver(output = PostQueryMetadataResolver.class)
    public PagingProvider<SalesforceCompositeConnection, Map<String, Object>> postQuery(@Config SalesforceCompositeConfig configuration,
                                                                                        @MetadataKeyId(PostQueryMetadataResolver.class) @Text String query,
                                                                                        @Content @TypeResolver(PostQueryMetadataResolver.class) Map<String, Object> queryResult) {
        // The query is checked for blankness here, yet only queryResult is bound for the service.
        // Besides this check, the query serves as the metadata key.
        validateNotBlank("query", query);

        // A null connection is given to the builder because this method has none; pages are
        // fetched later through the provider.
        return newExecutionBuilder(configuration, null)
                .execute(SalesforceCompositeService::postQuery)
                .withParam(queryResult);
    }

    /**
     * Reuses the output resolver of preQuery, but here the query is plain text rather than a
     * MetadataKeyId, so it does not drive metadata resolution.
     */
    @OutputResolver(output = PreQueryMetadataResolver.class)
    public Map<String, Object> preQueryAll(@Config SalesforceCompositeConfig configuration,
                                           @Connection SalesforceCompositeConnection connection,
                                           @Text String query,
                                           @Content(primary = true) @Optional @NullSafe Map<String, String> parameters) {
        // Same blank check as preQuery; parameters again default to an empty map through
        // @NullSafe.
        validateNotBlank("query", query);

        return newExecutionBuilder(configuration, connection)
                .execute(SalesforceCompositeService::preQueryAll)
                .withParam(query)
                .withParam(parameters);
    }

    /**
     * Declares the same output resolver as postQuery but has no query parameter and no blank
     * check.
     */
    @OutputResolver(output = PostQueryMetadataResolver.class)
    public PagingProvider<SalesforceCompositeConnection, Map<String, Object>> postQueryAll(@Config SalesforceCompositeConfig configuration,
                                                                                            @Content Map<String, Object> queryResult) {

        // Routes to the same service method as postQuery, with a null connection for the same
        // paging reason.
        return newExecutionBuilder(configuration, null)
                .execute(SalesforceCompositeService::postQuery)
                .withParam(queryResult);
    }

    // =================================================================
    // OVERRIDDEN METHODS
    // =================================================================

    @Override
    protected ExecutionBuilder<SalesforceCompositeService> newExecutionBuilder(SalesforceCompositeConfig config,
                                                                               SalesforceCompositeConnection connection) {
        // Three handlers are registered. The Exception handler wraps any failure as UNKNOWN, while
        // AccessTokenExpiredException and ModuleException are rethrown as they are. When the
        // builder picks the more specific handler, token expiry stays visible to the runtime's
        // OAuth handling and already typed errors keep their type instead of becoming UNKNOWN.
        return super.newExecutionBuilder(config, connection)
                .withExceptionHandler(Exception.class, e -> {
                    // The original exception is kept as the cause, so its message and stack remain
                    // available under the UNKNOWN error type.
                    throw new ModuleException(CompositeErrorType.UNKNOWN, e);
                })
                .withExceptionHandler(AccessTokenExpiredException.class, e -> {
                    // Rethrowing unchanged keeps the expired-token signal intact instead of hiding
                    // it under UNKNOWN.
                    throw e;
                })
                .withExceptionHandler(ModuleException.class, e -> {
                    // A ModuleException already carries an error type, so rethrowing it as is
                    // stops it from being turned into UNKNOWN.
                    throw e;
                });
    }

    /**
     * Throws the exception built by EmptyFieldExceptionSupplier for fieldName when the value is
     * null or blank. It is called before the builder is created, so its failure skips the
     * builder's handlers.
     */
    private void validateNotBlank(String fieldName, Object component) {
        // null yields an empty Optional and goes straight to orElseThrow. A non-null value is cast
        // to String, so a non-String argument fails with ClassCastException instead. A String
        // passes only if StringUtils.isNotBlank accepts it: "  " is dropped and throws, while
        // "Id1" passes and nothing is returned.
        java.util.Optional.ofNullable(component)
                .map(String.class::cast)
                .filter(StringUtils::isNotBlank)
                .orElseThrow(EmptyFieldExceptionSupplier.forField(fieldName));
    }

}
