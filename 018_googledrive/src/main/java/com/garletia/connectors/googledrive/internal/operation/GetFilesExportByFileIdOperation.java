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

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Exports a Google Doc to the requested MIME type and returns the exported content.
 */
public class GetFilesExportByFileIdOperation extends BaseRestOperation {

    /**
     * Matches the literal "{fileId}" placeholder in the export path template.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * Same MULTIMAP query encoding as the other operations.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Exports a Google Doc to the requested MIME type and returns the exported content.
     *
     * @param config Configuration required to perform the operation.
     * @param connection Connection required to perform the operation.
     * @param fileId ID of the file.
     * @param prettyPrint Returns the response with indentations and line breaks.
     * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
     * @param mimeType The MIME type of the format requested for this export.
     * @param key API key that identifies your project and provides you with API access, quota, and reports.
     * @param userIp Deprecated. Use quotaUser instead.
     * @param oauthToken OAuth 2.0 token for the current user.
     * @param alt Data format for the response.
     * @param fields Selector specifying which fields to include in a partial response.
     * @param streamingHelper Helper object to deal with streaming within an operation
     * @param callback Callback to be called asynchronously upon completion of the operation.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get files export by file id")
    @Summary("Exports a Google Doc to the requested MIME type and returns the exported content.")
    @MediaType("application/json")
    public void getFilesExportByFileId(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                       @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                       @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                       @DisplayName("Mime Type") @Summary("The MIME type of the format requested for this export.") String mimeType,
                                       @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                       @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                       @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                       @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                       @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // mimeType is required here and sent as a query parameter. It selects the export format
        // rather than the response's declared media type.
        String requestPath = "/files/{fileId}/export";
        // fileId goes through replaceAll unquoted and unencoded, so "$" or "\" in it changes the
        // path or throws.
        requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);

        // No accept header is added here, unlike the comment operations, because the body is the
        // exported content in the requested MIME type. "prettyPrint" is always sent, and is
        // "false" when not set.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath,
                HttpConstants.Method.GET,
                parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("mimeType", mimeType)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("alt", alt != null ? alt.getValue() : null)
                .addQueryParam("fields", fields);

        // The exported content is streamed to the callback as-is, and the response arrives after
        // this method returns.
        doRequest(config,
                connection,
                builder,
                overrides.getResponseTimeoutAsMillis(),
                streamingHelper,
                callback);
    }
}
