/*
 * Sends one GET request that fetches a profile record together with a computed view, chosen by
 * data model name, record id and calculated insight name. The single operation method fills a
 * RestRequestBuilder from the connection's base URI and the path template. It adds a JSON accept
 * header, three path values and eight optional query values, then hands the builder to the
 * inherited doRequest along with the override timeout, the streaming helper and the callback. The
 * method itself returns nothing: the response stream and its HttpResponseAttributes reach the flow
 * only through the CompletionCallback. Apart from two constants, the class keeps no state.
 */
package com.garletia.connectors.sdc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.sdc.api.metadata.GetComputedViewForProfileOperationTimeGranularityQueryParamEnum;
import com.garletia.connectors.sdc.internal.metadata.GetComputedViewForProfileOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation
 */
public class GetComputedViewForProfileOperation extends BaseRestOperation {

    /**
     * Path template that is appended to the connection's base URI. Each brace placeholder is
     * filled by the addUriParam call with the same name, so {dataModelName}, {id} and {ci_name}
     * must stay in step with those calls. With the annotated examples ssot__Individual__dlm,
     * 003726a3-061d-33e7-a5a5-96ecae866a61 and IndividualChildrenCount__cio, the template becomes
     * /profile/ssot__Individual__dlm/003726a3-061d-33e7-a5a5-96ecae866a61/calculated-insights/IndividualChildrenCount__cio.
     */
    private static final String OPERATION_PATH = "/profile/{dataModelName}/{id}/calculated-insights/{ci_name}";
    /**
     * Query encoding style, set on the builder before any query values are added. The same
     * MULTIMAP choice is made by every profile operation in this package, so changing it here
     * alone would make this operation encode its query string differently from its siblings.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns data model objects and a computed view based on indexes and search filters.
     */
    @Throws({RequestErrorTypeProvider.class})
    @DisplayName("Profile - Search Records With Insight")
    @Summary("Returns data model objects and a computed view based on indexes and search filters.")
    @MediaType("application/json")
    @OutputResolver(output = GetComputedViewForProfileOutputMetadataResolver.class)
    public void getComputedViewForProfile(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          /* URI Parameters */
                                          @DisplayName("dataModelName")
                                          @Summary("Data model object API name.")
                                          @Example("ssot__Individual__dlm")
                                          String dataModelNameUriParam,
                                          @DisplayName("id")
                                          @Summary("The value of an indexed column.")
                                          @Example("003726a3-061d-33e7-a5a5-96ecae866a61")
                                          String idUriParam,
                                          @DisplayName("ci_name")
                                          @Summary("The calculated insight name.")
                                          @Example("IndividualChildrenCount__cio")
                                          String ciNameUriParam,
                                          /* Query Parameters */
                                          @Optional
                                          @DisplayName("searchKey")
                                          @Summary("Index name if object's ID is different from primary key.")
                                          @Example("ssot__FirstName__c")
                                          String searchKeyQueryParam,
                                          @Optional
                                          @DisplayName("dimensions")
                                          @Summary("Comma separated name of the dimensions to be part of result from the computed view. By default includes all the dimensions.")
                                          @Example("ssot__Id__c")
                                          String dimensionsQueryParam,
                                          @Optional
                                          @DisplayName("measures")
                                          @Summary("Comma separated name of the measures to be part of result from the computed view. By default includes all the measures.")
                                          @Example("TotalSales__c")
                                          String measuresQueryParam,
                                          @Optional
                                          @DisplayName("limit")
                                          @Summary("The numbers of items to return.")
                                          @Example("10")
                                          Integer limitQueryParam,
                                          @Optional
                                          @DisplayName("filters")
                                          @Summary("Filters are applied only on the parent object.")
                                          @Example("[ssot__FirstName__c=Angel]")
                                          String filtersQueryParam,
                                          @Optional
                                          @DisplayName("offset")
                                          @Summary("Number of rows to skip before starting to return.")
                                          @Example("100")
                                          Integer offsetQueryParam,
                                          @Optional
                                          @DisplayName("orderby")
                                          @Summary("Comma separated values to sort the result-set in ascending or descending order.")
                                          @Example("ssot__GenderId__c ASC,ssot__Occupation__c DESC")
                                          String orderbyQueryParam,
                                          @Optional
                                          @DisplayName("timeGranularity")
                                          @Summary("User specified granularity if ci has one or more time dimensions available.")
                                          @Example("HOUR (DAY,MONTH,QUARTER,YEAR)")
                                          GetComputedViewForProfileOperationTimeGranularityQueryParamEnum timeGranularityQueryParam,
                                          /* Parameter Groups */
                                          @ParameterGroup(name = "Request Parameters")
                                          NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides")
                                          ConfigurationOverrides overrides,
                                          /* Other */
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // Builds the request in one chain. The user's Request Parameters group goes into the
        // constructor, and the format and the accept header asking for JSON come next. The three
        // path values and then the query values follow. The limit and offset ternaries pass the
        // boxed Integer through unchanged, or null when the user left it empty. For
        // timeGranularity the null check does real work: without it, an unset optional enum would
        // throw a NullPointerException on getValue(). When the enum is set, the string from
        // getValue() is sent rather than the enum object.
        RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), OPERATION_PATH, HttpConstants.Method.GET, parameters)
                // query param format
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                // headers
                .addHeader("accept", "application/json")
                // uri params
                .addUriParam("dataModelName", dataModelNameUriParam)
                .addUriParam("id", idUriParam)
                .addUriParam("ci_name", ciNameUriParam)
                // query params
                .addQueryParam("searchKey", searchKeyQueryParam)
                .addQueryParam("dimensions", dimensionsQueryParam)
                .addQueryParam("measures", measuresQueryParam)
                .addQueryParam("limit", (limitQueryParam != null )? limitQueryParam : null)
                .addQueryParam("filters", filtersQueryParam)
                .addQueryParam("offset", (offsetQueryParam != null )? offsetQueryParam : null)
                .addQueryParam("orderby", orderbyQueryParam)
                .addQueryParam("timeGranularity", (timeGranularityQueryParam != null )? timeGranularityQueryParam.getValue() : null);

        // Delegates the actual send to the inherited doRequest. It passes the configuration, the
        // connection, the finished builder, the response timeout from the Connector Overrides
        // group as milliseconds, and the streaming helper. The outcome, a response body stream
        // plus its HttpResponseAttributes, is delivered to the callback. That is why this method
        // has a void return and must not try to produce the result itself.
        doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
