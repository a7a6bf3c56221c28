/*
 * Issues a GET that lists messages in a Gmail mailbox and passes the JSON reply to the completion
 * callback. Paging, search text and a label filter are optional query parameters, the
 * spam-and-trash switch is a boolean flag, and the user id fills the path template. No body or
 * content-type is set; only an accept header is added before the inherited doRequest sends the
 * request.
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
import com.garletia.connectors.internal.metadata.GmailusersmessageslistOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * List Messages: GET /gmail/v1/users/{userId}/messages (Gmail API v1).
 */
public class GmailusersmessageslistOperation extends BaseRestOperation {

  /**
   * Matches the literal {userId} placeholder; the first brace is escaped because it would
   * otherwise open a regex quantifier.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Query parameter layout shared with the other operations, handed straight to the builder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Failures map to RequestErrorTypeProvider error types, and output reaches the flow through
   * callback. NonEntityRequestParameters is taken here because this GET carries no body.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Messages")
  @Summary("Lists the messages in the user's mailbox.")
  @MediaType("application/json")
  @OutputResolver(output = GmailusersmessageslistOutputMetadataResolver.class)
  public void gmailusersmessageslist(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                     @Optional @DisplayName("Max Results") @Summary("Maximum number of results to return.") Integer maxResultsQueryParam,
                                     @Optional @DisplayName("Page Token") @Summary("Page token to retrieve a specific page of results in the list.") String pageTokenQueryParam,
                                     @Optional @DisplayName("Query") @Summary("Only return results matching the specified query. Supports the same query format as the Gmail search box.") String qQueryParam,
                                     @Optional @DisplayName("Label Ids") @Summary("Only return results with labels that match this label ID.") String labelIdsQueryParam,
                                     @Optional @DisplayName("Include Spam Trash") @Summary("Include results from `SPAM` and `TRASH`.") boolean includeSpamTrashQueryParam,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // This path is identical to the insert operation's template; only the GET method below
    // separates listing from inserting.
    String requestPath = "/gmail/v1/users/{userId}/messages";
    // The user id is used as a replacement string, so $ or a backslash in it is interpreted, not
    // copied; "me" gives /gmail/v1/users/me/messages.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // maxResults is boxed, so an absent value passes null, while 50 becomes the string "50".
    // pageToken, q and labelIds are forwarded as given, null included. Only one page is requested
    // per call; the caller supplies the token for any later page. includeSpamTrash is primitive,
    // so it is always passed, as "false" when left unset.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("maxResults", maxResultsQueryParam != null ? String.valueOf(maxResultsQueryParam) : null)
        .addQueryParam("pageToken", pageTokenQueryParam)
        .addQueryParam("q", qQueryParam)
        .addQueryParam("labelIds", labelIdsQueryParam)
        .addQueryParam("includeSpamTrash", String.valueOf(includeSpamTrashQueryParam));
    // Uses the override response timeout in milliseconds; the listing or an error is delivered
    // through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
