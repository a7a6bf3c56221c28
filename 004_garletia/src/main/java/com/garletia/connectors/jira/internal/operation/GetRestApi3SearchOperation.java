package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.ValidateQueryEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3SearchOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).
 * 
 */
@org.mule.runtime.extension.api.annotation.deprecated.Deprecated(message = "Deprecated in the favor of paginated search operation", since = "1.1.0", toRemoveIn = "2.0.0")
public class GetRestApi3SearchOperation
    extends
    BaseRestOperation
{

    /**
     * Same multimap format; the "fields" and "properties" lists each produce one query entry per
     * element.
     */
    private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).
     * 
     * @param config
     *     The configuration to use during operation execution.
     * @param connection
     *     A connection set up to the target API.
     * @param jql
     *     The [JQL](https://confluence.atlassian.com/x/egORLQ) that defines the search.
     * @param startAt
     *     The index of the first item to return in a page of results (page offset).
     * @param maxResults
     *     The maximum number of items to return per page.
     * @param validateQuery
     *     Determines how to validate the JQL query and treat the validation results.
     * @param fields
     *     A list of fields to return for each issue, use it to retrieve a subset of fields. This parameter accepts a comma-separated list.
     * @param expand
     *     Use [expand](#expansion) to include additional information about issues in the response.
     * @param properties
     *     A list of issue property keys for issue properties to include in the results. This parameter accepts a comma-separated list.
     * @param fieldsByKeys
     *     Reference fields by their key (rather than ID).
     * @param parameters
     *     The operation's non-entity custom parameters, that are not present in the predefined parameters.
     * @param streamingHelper
     *     Provides means to stream the response.
     * @param callback
     *     The callback that group the operation result and its attributes.
     * @param overrides
     *     Overrides to default values of configuration wide parameters.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = GetRestApi3SearchOutputMetadataResolver.class)
    @MediaType("application/json")
    @DisplayName("(Deprecated) Search For Issues Using Jql")
    @Summary("Searches for issues using [JQL](https://confluence.atlassian.com/x/egORLQ).")
    public void getRestApi3Search(@Config RestConfiguration config,
                                  @Connection RestConnection connection,

                                  @Optional
                                  @DisplayName("jql")
                                  @Summary("The [JQL](https://confluence.atlassian.com/x/egORLQ) that defines the search.")
                                  String jql,

                                  @Optional(defaultValue = "0")
                                  @DisplayName("Start At")
                                  @Summary("The index of the first item to return in a page of results (page offset).")
                                  Integer startAt,

                                  @Optional(defaultValue = "50")
                                  @DisplayName("Max Results")
                                  @Summary("The maximum number of items to return per page.")
                                  Integer maxResults,

                                  @Optional(defaultValue = "STRICT")
                                  @DisplayName("Validate Query")
                                  @Summary("Determines how to validate the JQL query and treat the validation results.")
                                  ValidateQueryEnum validateQuery,

                                  @Optional
                                  @NullSafe
                                  @DisplayName("fields")
                                  @Summary("A list of fields to return for each issue, use it to retrieve a subset of fields. This parameter accepts a comma-separated list.")
                                  List<String> fields,

                                  @Optional
                                  @DisplayName("expand")
                                  @Summary("Use [expand](#expansion) to include additional information about issues in the response.")
                                  String expand,

                                  @Optional
                                  @NullSafe
                                  @DisplayName("properties")
                                  @Summary("A list of issue property keys for issue properties to include in the results. This parameter accepts a comma-separated list.")
                                  List<String> properties,

                                  @Optional(defaultValue = "false")
                                  @DisplayName("Fields By Keys")
                                  @Summary("Reference fields by their key (rather than ID).")
                                  boolean fieldsByKeys,

                                  @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback)
    {
        // This non-paged variant returns one page only; the caller has to move startAt forward to
        // read further results.
        String requestPath = "/rest/api/3/search";
        // Unlike the paged variants, startAt is sent directly here. Null numeric and enum values
        // stay null instead of becoming "null". fields and properties are @NullSafe, so they are
        // empty rather than null, and their null elements are filtered out. fieldsByKeys is a
        // primitive, so it is always sent as "true" or "false", for example fieldsByKeys=false
        // when left at the default.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")

            .addQueryParam("jql", jql)

            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)

            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)

            .addQueryParam("validateQuery", validateQuery != null ? validateQuery.getValue() : null)

            .addQueryParams("fields",
                            fields.stream().filter(o -> Objects.nonNull(o)).collect(Collectors.toList()))

            .addQueryParam("expand", expand)

            .addQueryParams("properties", properties.stream().filter(o -> Objects.nonNull(o)).collect(Collectors.toList()))

            .addQueryParam("fieldsByKeys", String.valueOf(fieldsByKeys));
        // Runs a single request, and the result goes back through the callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }

}
