/*
 * Lists a user's mailbox change history with a GET. The path carries only the user id; filters and
 * paging travel as query parameters. Each optional scalar is added under its own query name. The
 * history types list is stripped of null entries and mapped to its string values, and the
 * inherited doRequest runs the call and reports through the completion callback. Paging is left to
 * the caller, who supplies the page token on each call.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.api.metadata.HistoryTypesQueryParamsEnum;
import com.garletia.connectors.internal.metadata.GmailusershistorylistOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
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
 * This class is an implementation of an operation to be used within the Mule Extension
 */
public class GmailusershistorylistOperation extends BaseRestOperation {

    /**
     * Literal "{userId}" matcher, compiled once and reused by every call.
     */
    private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
    /**
     * Query format handed to the builder. As RestRequestBuilder decides, it governs how the
     * parameters below are laid out, including the multi-valued historyTypes list.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("List History")
    @Summary(value = "Lists the history of all changes to the given mailbox. History results are returned in chronological order (increasing `historyId`).")
    @MediaType(value = "application/json")
    @OutputResolver(output = GmailusershistorylistOutputMetadataResolver.class)
    public void gmailusershistorylist(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @DisplayName("User Id")
                                      @Summary(value = "The user's email address. The special value `me` can be used to indicate the authenticated user.")
                                      String userIdUriParam,
                                      @Optional
                                      @DisplayName("Max Results")
                                      @Summary(value = "The maximum number of history records to return.")
                                      Integer maxResultsQueryParam,
                                      @Optional
                                      @DisplayName("Page Token")
                                      @Summary(value = "Page token to retrieve a specific page of results in the list.")
                                      String pageTokenQueryParam,
                                      @Optional
                                      @DisplayName("Start History Id")
                                      @Summary(value = "Required. Returns history records after the specified `startHistoryId`. The supplied `startHistoryId` should be obtained from the `historyId` of a message, thread, or previous `list` response. History IDs increase chronologically but are not contiguous with random gaps in between valid IDs.")
                                      String startHistoryIdQueryParam,
                                      @Optional
                                      @DisplayName("Label Id")
                                      @Summary(value = "Only return messages with a label matching the ID.")
                                      String labelIdQueryParam,
                                      @Optional
                                      @NullSafe
                                      @DisplayName("History Types")
                                      @Summary(value = "History types to be returned by the function")
                                      List<HistoryTypesQueryParamsEnum> historyTypesQueryParams,
                                      @ParameterGroup(name = "Request Parameters")
                                      NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides")
                                      ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Only the user id lives in the path; every other input goes into the query string. For
        // userId "me" the path is "/gmail/v1/users/me/history".
        String requestPath = "/gmail/v1/users/{userId}/history";
        // userIdUriParam must be non-null, since Matcher.replaceAll throws NullPointerException
        // for a null replacement when the placeholder is found.
        requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
        // maxResults is converted by hand because String.valueOf on a null Integer would yield the
        // text "null"; here null stays null and 25 becomes "25". The string filters pass through
        // unchanged, nulls included, so addQueryParam decides what a null value means. For
        // historyTypes, null entries are dropped before getValue is called on each enum, so two
        // types plus one null yield two values, and an empty list yields an empty value list.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("maxResults", maxResultsQueryParam != null ? String.valueOf(maxResultsQueryParam)
                                                                      : null)
            .addQueryParam("pageToken", pageTokenQueryParam)
            .addQueryParam("startHistoryId", startHistoryIdQueryParam)
            .addQueryParam("labelId", labelIdQueryParam)
            .addQueryParams("historyTypes", historyTypesQueryParams.stream()
                .filter(Objects::nonNull)
                .map(v -> v.getValue())
                .collect(Collectors.toList()));
        // Executes the GET with the overrides' response timeout in milliseconds. The streaming
        // type is not read because there is no body, and the result comes back through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
