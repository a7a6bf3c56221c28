/*
 * Exposes two read operations: a fetch of one entity by key, run through the inherited execution
 * builder, and a query that returns a paging provider instead of data. The fetch converts the key
 * map with the input parser and the result with an output parser built from the configuration. The
 * query takes no connection itself, because the runtime passes one to QueryPagingDelegate on each
 * page request.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.api.query.OrderByValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorTypeProvider;
import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;
import com.garletia.connectors.sap.successfactors.internal.operation.param.KeyParameterGroup;
import com.garletia.connectors.sap.successfactors.internal.service.RetrieveOperationsService;

import java.util.List;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

@Throws(SuccessFactorsErrorTypeProvider.class)
public class RetrieveOperations extends SuccessFactorsOperations<RetrieveOperationsService> {

    public RetrieveOperations() {
        // The query path does not use this factory, because QueryPagingDelegate builds a new
        // RetrieveOperationsService for each page.
        super(RetrieveOperationsService::new);
    }

    @OutputResolver(output = ODataEntityMetaDataMetadataResolver.class)
    @Summary("Retrieves an entity from it's key")
    public Map<String, Object> getEntityById(@Config SuccessFactorsConfiguration config,
                                             @Connection SuccessFactorsConnection connection,
                                             @ParameterGroup(name = "Key") KeyParameterGroup key) {
        // Key properties pass through the input parser before the get call, as in delete, so one
        // key map shape serves both operations.
        return newExecutionBuilder(config, connection)
                .execute(RetrieveOperationsService::get, getOutputParser(config))
                .withParam(key.getEntitySetName())
                .withParam(key.getKeyProperties(), getInputParser());
    }

    @OutputResolver(output = ODataEntityMetaDataMetadataResolver.class)
    @Summary("Perform a query over the entities of a determined type")
    public PagingProvider<SuccessFactorsConnection, Map<String, Object>> query(@Config SuccessFactorsConfiguration config,
                                                                               @MetadataKeyId(ODataEntityMetaDataMetadataResolver.class) @Summary("The type of entity being created") String entitySetName,
                                                                               @Optional @Placement(order = 1) @Summary("The operators to apply over the query to alter and or filter the results. For direct input on the query use QueryValue, which will translate it's value as a query") Operator filter,
                                                                               @Optional @NullSafe @Placement(order = 2) @Summary("The list of fields to be sorted by and their sortint direction") List<OrderByValue> orderByValues,
                                                                               @Optional(defaultValue = "100") @Placement(order = 3) @Summary("The size of the page to be retrieved by the query.") Integer pageSize,
                                                                               @Optional @Placement(order = 4) @Summary("If set, this parameter will define the maximum amount of records to be retrieved by this query.") Integer top,
                                                                               @Optional @Placement(order = 5) @Summary("The amount of records to skip before starting returning results") Integer skip
    ) {
        // No request is made here; the first one happens when the runtime asks for the first page.
        // pageSize defaults to 100 and NullSafe turns a missing sort list into an empty one, so
        // the delegate can stream it without a null check, while it handles a null filter, top or
        // skip itself.
        return new QueryPagingDelegate(config, entitySetName, filter, orderByValues, pageSize, top, skip);
    }


}
