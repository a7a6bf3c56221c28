/*
 * Builds and sends a POST to the fixed path /changes/watch that asks the service to open a
 * notification channel for changes, with the channel description streamed from the flow as the
 * JSON body. The single operation method turns each flag and string into a query parameter on a
 * RestRequestBuilder, adds JSON content-type and accept headers, attaches the body, and hands
 * everything to the inherited doRequest. The response stream and its HTTP attributes reach the
 * flow through the CompletionCallback. The only shared state is a static query-parameter format
 * constant.
 */
package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.CreateChangesWatchInputMetadataResolver;
import com.garletia.connectors.googledrive.internal.metadata.CreateChangesWatchOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * The class has no instance fields, so one instance can serve any number of calls, and the request
 * logic it does not build itself comes from the inherited BaseRestOperation.
 */
public class CreateChangesWatchOperation extends BaseRestOperation {

  /**
   * Set once for the class and applied to every builder this operation creates through
   * setQueryParamFormat, so all query parameters of a call use the MULTIMAP format.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  public CreateChangesWatchOperation() {
  }

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create changes watch")
  @Summary("Subscribes to changes for a user.")
  @MediaType("application/json")
  @OutputResolver(output = CreateChangesWatchOutputMetadataResolver.class)
  public void createChangesWatch(@Config RestConfiguration config, @Connection RestConnection connection
      , @Optional @DisplayName("Include Items From All Drives") @Summary("Whether to include both My Drive and shared drive items in results.") boolean includeItemsFromAllDrives
      , @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives
      , @Optional @DisplayName("Page Size") @Summary("Maximum number of changes to return per page.") Integer pageSize
      , @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint
      , @Optional @DisplayName("Include Team Drive Items") @Summary("Deprecated. Use includeItemsFromAllDrives instead.") boolean includeTeamDriveItems
      , @DisplayName("Page Token") @Summary("Token for continuing a previous list request on the next page.") String pageToken
      , @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser
      , @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key
      , @Optional @DisplayName("Team Drive Id") @Summary("Deprecated use driveId instead.") String teamDriveId
      , @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp
      , @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken
      , @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView
      , @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt
      , @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields
      , @Optional @DisplayName("Restrict To My Drive") @Summary("Whether to restrict the results to changes inside the My Drive hierarchy.") boolean restrictToMyDrive
      , @Optional @DisplayName("Drive Id") @Summary("The shared drive from which changes are returned.") String driveId
      , @Optional @DisplayName("Include Corpus Removals") @Summary("Whether changes should include the file resource if the file is still accessible by the user at the time of the request, even...") boolean includeCorpusRemovals
      , @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives
      , @Optional @DisplayName("Include Removed") @Summary("Whether to include changes indicating that items have been removed from the list of changes, for example by deletion or loss ...") boolean includeRemoved
      , @Optional @DisplayName("spaces") @Summary("Comma-separated list of spaces to query within the user corpus. Supported values are 'drive', 'appDataFolder', and 'photos'.") String spaces
      , @Content(primary = true) @DisplayName("Body") @Summary("Notification channel used to watch for resource changes.") @TypeResolver(CreateChangesWatchInputMetadataResolver.class) TypedValue<InputStream> channelContent
      , @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters
      , @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides
      , StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path has no placeholders, so no substitution step runs before the builder is created.
    String requestPath = "/changes/watch";

    // The builder starts from the connection's base URI and the caller's request parameters, and
    // each chained call adds to it in the order shown. Every boolean flag is a primitive that
    // cannot be null, so it is always sent as the text true or false, even when the user left it
    // unset.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("includeItemsFromAllDrives", String.valueOf(includeItemsFromAllDrives))
        .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
        .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
        .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
        .addQueryParam("includeTeamDriveItems", String.valueOf(includeTeamDriveItems))
        .addQueryParam("pageToken", pageToken)
        .addQueryParam("quotaUser", quotaUser)
        .addQueryParam("key", key)
        .addQueryParam("teamDriveId", teamDriveId)
        .addQueryParam("userIp", userIp)
        .addQueryParam("oauth_token", oauthToken)
        .addQueryParam("includePermissionsForView", includePermissionsForView)
        .addQueryParam("alt", alt != null ? alt.getValue() : null)
        .addQueryParam("fields", fields)
        .addQueryParam("restrictToMyDrive", String.valueOf(restrictToMyDrive))
        .addQueryParam("driveId", driveId)
        .addQueryParam("includeCorpusRemovals", String.valueOf(includeCorpusRemovals))
        .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
        .addQueryParam("includeRemoved", String.valueOf(includeRemoved))
        .addQueryParam("spaces", spaces)
        .setBody(channelContent, overrides.getStreamingType());

    // doRequest receives the per-call response timeout from the overrides along with the streaming
    // helper and callback. Because the method is void, both success and failure reach the flow
    // through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
