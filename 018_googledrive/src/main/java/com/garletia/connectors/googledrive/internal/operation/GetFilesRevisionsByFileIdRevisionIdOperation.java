package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetFilesRevisionsByFileIdRevisionIdOutputMetadataResolver;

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
* Gets a revision's metadata or content by ID.
*/

public class GetFilesRevisionsByFileIdRevisionIdOperation extends BaseRestOperation {

    /**
     * Escaped braces make this match the literal "{fileId}" token rather than a regex quantifier.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * Literal match for "{revisionId}". It differs from the fileId token, so the two passes do not
     * overlap.
     */
    private static final Pattern REVISION_ID_PATTERN = Pattern.compile("\\{revisionId}");
    /**
     * One query-parameter format shared by every call.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
    * Gets a revision's metadata or content by ID.
    *
    * @param config runtime configuration
    * @param connection connection instance
    * @param fileId ID of the file.
    * @param revisionId ID of the revision.
    * @param prettyPrint Returns the response with indentations and line breaks.
    * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
    * @param key API key that identifies your project and provides you with API access, quota, and reports.
    * @param userIp Deprecated. Use quotaUser instead.
    * @param oauthToken OAuth 2.0 token for the current user.
    * @param alt Data format for the response.
    * @param fields Selector specifying which fields to include in a partial response.
    * @param acknowledgeAbuse Whether the user is acknowledging the risk of downloading known malware or other abusive files.
    * @param parameters request parameters
    * @param overrides request configuration overrides
    * @param streamingHelper streaming helper for payloads and attributes
    * @param callback callback that must be invoked upon completion
    */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get files revisions by file id revision id")
    @Summary("Gets a revision's metadata or content by ID.")
    @MediaType("application/json")
    @OutputResolver(output = GetFilesRevisionsByFileIdRevisionIdOutputMetadataResolver.class)
    public void getFilesRevisionsByFileIdRevisionId(
            @Config RestConfiguration config, 
            @Connection RestConnection connection, 
            @DisplayName("File Id") @Summary("ID of the file.") String fileId, 
            @DisplayName("Revision Id") @Summary("ID of the revision.") String revisionId, 
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint, 
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser, 
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key, 
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp, 
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken, 
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt, 
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields, 
            @Optional @DisplayName("Acknowledge Abuse") @Summary("Whether the user is acknowledging the risk of downloading known malware or other abusive files.") boolean acknowledgeAbuse, 
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, 
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, 
            StreamingHelper streamingHelper, 
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Path template filled in below. For fileId "abc" and revisionId "r7" it becomes
        // "/files/abc/revisions/r7".
        String requestPath = "/files/{fileId}/revisions/{revisionId}";
        // The id is a regex replacement string, so "$" or "\" in it is interpreted as a group
        // reference or escape. A null id throws NullPointerException, because the token is always
        // present.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
        // This runs after the fileId pass, so a fileId containing "{revisionId}" would be replaced
        // here as well.
        requestPath = REVISION_ID_PATTERN.matcher(requestPath).replaceAll(revisionId);

        // prettyPrint and acknowledgeAbuse are primitives and are always sent, as "false" when
        // unset. alt is passed as null when unset and otherwise as alt.getValue(). The accept
        // header is fixed to JSON, matching the declared media type.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
            .addQueryParam("quotaUser", quotaUser)
            .addQueryParam("key", key)
            .addQueryParam("userIp", userIp)
            .addQueryParam("oauth_token", oauthToken)
            .addQueryParam("alt", alt != null ? alt.getValue() : null)
            .addQueryParam("fields", fields)
            .addQueryParam("acknowledgeAbuse", String.valueOf(acknowledgeAbuse));

        // Nothing is returned. The result goes through the callback handed to doRequest, with the
        // response timeout taken from the connector overrides.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
