package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.MarkerPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetFilesRevisionsByFileIdPagingMetadataResolver;

import java.util.function.Function;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
* Lists a file's revisions.
*/

public class GetFilesRevisionsByFileIdOperation extends BaseRestOperation {

    /**
     * Escaped braces make this match the literal "{fileId}" token, not a regex quantifier.
     */
    private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId}");
    /**
     * One query-parameter format applies to every page request.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * The Mule runtime injects this; it is not an operation parameter. The paging provider below
     * receives it so it can evaluate the "#[...]" expressions.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
    * Lists a file's revisions.
    *
    * @param config runtime configuration
    * @param fileId ID of the file.
    * @param pageSize The maximum number of revisions to return per page.
    * @param prettyPrint Returns the response with indentations and line breaks.
    * @param pageToken The token for continuing a previous list request on the next page.
    * @param quotaUser An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
    * @param key API key that identifies your project and provides you with API access, quota, and reports.
    * @param userIp Deprecated. Use quotaUser instead.
    * @param oauthToken OAuth 2.0 token for the current user.
    * @param alt Data format for the response.
    * @param fields Selector specifying which fields to include in a partial response.
    * @param parameters request parameters
    * @param overrides request configuration overrides
    * @param streamingHelper streaming helper for payloads and attributes
    */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Drive revisions list")
    @Summary("Lists a file's revisions.")
    @OutputResolver(output = GetFilesRevisionsByFileIdPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getFilesRevisionsByFileId(
            @Config RestConfiguration config, 
            @DisplayName("File Id") @Summary("ID of the file.") String fileId, 
            @Optional @DisplayName("Page Size") @Summary("The maximum number of revisions to return per page.") Integer pageSize, 
            @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint, 
            @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken, 
            @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser, 
            @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key, 
            @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp, 
            @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken, 
            @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt, 
            @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields, 
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, 
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, 
            StreamingHelper streamingHelper) {
        // This is a factory, not a single request. A fresh builder is made from the connection the
        // paging provider supplies each time it is invoked, which is why this operation takes no
        // @Connection parameter.
        Function<RestConnection, RestRequestBuilder> requestFactory = ctx -> {
            String requestPath = "/files/{fileId}/revisions";
            // The same replacement rule applies here: "$" or "\" in fileId is interpreted, not
            // copied. Because this code sits inside the factory, a null fileId fails only when the
            // factory is invoked. For fileId "abc" the path is "/files/abc/revisions".
            requestPath = FILE_ID_PATTERN.matcher(requestPath).replaceAll(fileId);
            // pageSize is guarded because String.valueOf on a null Integer yields the text "null";
            // with the guard an unset size is passed as null. prettyPrint is a primitive, so it is
            // always sent, as "false" when unset.
            RestRequestBuilder builder = new RestRequestBuilder(ctx.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")
                .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
                .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                .addQueryParam("quotaUser", quotaUser)
                .addQueryParam("key", key)
                .addQueryParam("userIp", userIp)
                .addQueryParam("oauth_token", oauthToken)
                .addQueryParam("alt", alt != null ? alt.getValue() : null)
                .addQueryParam("fields", fields);
            return builder;
        };
        // The arguments name "pageToken" as the marker parameter and read its next value from
        // payload.nextPageToken. Page items come from payload.revisions. The same response timeout
        // is used for every page request.
        return new MarkerPagingProvider("pageToken", "#[payload.nextPageToken]", requestFactory, expressionLanguage, streamingHelper, 
            "#[payload.revisions]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }
}
