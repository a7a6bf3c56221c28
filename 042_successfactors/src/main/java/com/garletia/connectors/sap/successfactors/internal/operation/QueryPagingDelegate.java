/*
 * Serves a query page by page for the Mule paging runtime. The constructor converts the public
 * filter model into internal nodes and the sort list into an order-by string; each getPage call
 * then requests the next window, offset by skip plus records already requested, and clipped so the
 * total never passes top. The page counter is the only mutable state, so pages must be requested
 * in sequence on one instance.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.api.query.OrderByValue;
import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;
import com.garletia.connectors.sap.successfactors.internal.parse.OperatorParser;
import com.garletia.connectors.sap.successfactors.internal.parse.OutputParser;
import com.garletia.connectors.sap.successfactors.internal.service.RetrieveOperationsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPagingDelegate implements PagingProvider<SuccessFactorsConnection, Map<String, Object>> {

    private static final Logger logger = LoggerFactory.getLogger(QueryPagingDelegate.class);

    private final SuccessFactorsConfiguration config;
    private final OutputParser outputParser;
    private final String entitySetName;
    private final Operator filter;
    /**
     * Comma-separated field and direction pairs such as "name asc, id desc"; an empty sort list
     * gives an empty string.
     */
    private final String orderBy;
    /**
     * Must be non-null, since getPage unboxes it for every offset calculation.
     */
    private final Integer pageSize;
    private final Integer top;
    private final Integer skip;

    /**
     * Count of pages already requested; getPage reads it and then increments it.
     */
    private int page = 0;

    public QueryPagingDelegate(SuccessFactorsConfiguration config,
                               String entitySetName,
                               com.garletia.connectors.sap.successfactors.api.query.operator.Operator filter,
                               List<OrderByValue> orderByValues,
                               Integer pageSize,
                               Integer top,
                               Integer skip
    ) {
        this.config = config;
        this.outputParser = new OutputParser(config.getTimeZone());
        this.entitySetName = entitySetName;
        // A null filter stays null instead of reaching OperatorParser.
        this.filter = Optional.ofNullable(filter).map(new OperatorParser()::apply).orElse(null);
        // The direction name is cut right after its first 'C', giving "asc" or "desc"
        this.orderBy = orderByValues.stream()
                .map(value -> String.format("%s %s",
                        value.getField(),
                        value.getDirection().name().substring(0, value.getDirection().name().indexOf('C') + 1).toLowerCase()))
                .collect(Collectors.joining(", "));
        this.pageSize = pageSize;
        // A missing skip becomes 0 so it can be added to offsets; top stays null, meaning no
        // limit.
        this.skip = Optional.ofNullable(skip).orElse(0);
        this.top = top;
    }

    @Override
    public List<Map<String, Object>> getPage(SuccessFactorsConnection connection) {
        // Offset of this page within the query: with pageSize 100, the third call gives 2 * 100 =
        // 200 and leaves page at 3.
        int recordsRead = page++ * pageSize;
        // Once top is reached an empty list is returned without a request, and with no top the -1
        // default never equals 0; otherwise, with top 250 and pageSize 100, the third call asks
        // for min(max(250 - 200, 0), 100) = 50 records starting at skip + 200.
        return Optional.ofNullable(top)
                .map(value -> Math.max(value - recordsRead, 0))
                .orElse(-1) == 0 ?
                new ArrayList<>() :
                new RetrieveOperationsService(config, connection)
                        .query(entitySetName,
                                filter,
                                orderBy,
                                pageSize,
                                skip + recordsRead,
                                Optional.ofNullable(top).map(value -> Math.min(Math.max(value - recordsRead, 0), pageSize)).orElse(pageSize)
                        )
                        .stream()
                        .map(outputParser::apply)
                        .collect(Collectors.toList());
    }

    @Override
    public Optional<Integer> getTotalResults(SuccessFactorsConnection connection) {
        // -1 is reported in place of a known total, since no count is ever requested.
        return Optional.of(-1);
    }

    @Override
    public void close(SuccessFactorsConnection connection) {
        // No resource is held between pages, so closing needs no work.
        logger.debug("Nothing has to be done in order to close pagination.");
    }


}
