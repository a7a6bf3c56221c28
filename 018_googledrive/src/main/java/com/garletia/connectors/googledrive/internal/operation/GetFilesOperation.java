/*
 * Exposes a paged listing of files: instead of sending a request, the operation returns a
 * MarkerPagingProvider that the runtime asks for pages. A request-factory lambda captures every
 * argument. Given a RestConnection, it builds a GET to the files path on that connection's base
 * URI, with each argument mapped to a query parameter. The provider receives that factory and the
 * injected expression language. It also gets the streaming helper, the response media type
 * resolved from the configuration, the override timeout, and expressions naming the page-token
 * field and the item list. The only instance state is the injected expression language.
 */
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
import com.garletia.connectors.googledrive.api.metadata.CorpusEnum;
import com.garletia.connectors.googledrive.internal.metadata.GetFilesPagingMetadataResolver;

import java.util.function.Function;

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
 * Operation which will be invoked when a 'Get files' message is received.
 */
public class GetFilesOperation extends BaseRestOperation
{

    /**
     * Shared query-parameter format, set first on each builder the factory makes.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;
    /**
     * Filled in by injection rather than through a constructor, so it is set when the runtime
     * creates the operation; getFiles only passes it on to the paging provider together with the
     * two #[...] expressions.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Returns a provider rather than a response, so no HTTP call happens inside this method;
     * requests are made later, when the provider is asked for pages with the connection it is
     * given. Each item is typed as TypedValue<String>, and output metadata comes from the paging
     * resolver named in OutputResolver.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Drive files list")
    @Summary("Lists or searches files.")
    @OutputResolver(output = GetFilesPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> getFiles(@Config RestConfiguration configuration,
                                                                       @Optional @DisplayName("Include Items From All Drives") @Summary("Whether both My Drive and shared drive items should be included in results.") boolean includeItemsFromAllDrives,
                                                                       @Optional @DisplayName("corpora") @Summary("Groupings of files to which the query applies.") String corpora,
                                                                       @Optional @DisplayName("Supports All Drives") @Summary("Whether the requesting application supports both My Drives and shared drives.") boolean supportsAllDrives,
                                                                       @Optional @DisplayName("corpus") @Summary("The source of files to list. Deprecated: use 'corpora' instead.") CorpusEnum corpus,
                                                                       @Optional @DisplayName("Page Size") @Summary("The maximum number of files to return per page.") Integer pageSize,
                                                                       @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                                       @Optional @DisplayName("Include Team Drive Items") @Summary("Deprecated use includeItemsFromAllDrives instead.") boolean includeTeamDriveItems,
                                                                       @Optional @DisplayName("Page Token") @Summary("The token for continuing a previous list request on the next page.") String pageToken,
                                                                       @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                                       @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                                       @Optional @DisplayName("Team Drive Id") @Summary("Deprecated use driveId instead.") String teamDriveId,
                                                                       @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                                       @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                                       @Optional @DisplayName("q") @Summary("A query for filtering the file results. See the \"Search for Files\" guide for supported syntax.") String q,
                                                                       @Optional @DisplayName("Include Permissions For View") @Summary("Specifies which additional view's permissions to include in the response. Only 'published' is supported.") String includePermissionsForView,
                                                                       @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                                       @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                                       @Optional @DisplayName("Order By") @Summary("A comma-separated list of sort keys.") String orderBy,
                                                                       @Optional @DisplayName("Drive Id") @Summary("ID of the shared drive to search.") String driveId,
                                                                       @Optional @DisplayName("Supports Team Drives") @Summary("Deprecated use supportsAllDrives instead.") boolean supportsTeamDrives,
                                                                       @Optional @DisplayName("spaces") @Summary("A comma-separated list of spaces to query within the corpus. Supported values are 'drive', 'appDataFolder' and 'photos'.") String spaces,
                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                       StreamingHelper streamingHelper)
    {

        // Building is wrapped in a function of the connection instead of done once here, so a
        // builder with the right base URI can be produced for whichever connection the provider
        // applies it to. The lambda closes over the method arguments, which are effectively final,
        // so every builder it makes carries the same filters.
        Function<RestConnection, RestRequestBuilder> requestFactory = (restConnection) -> {
            // Static path; no identifier is substituted into it.
            String requestPath = "/files";
            // Five boolean flags are primitives and so are always sent, as "false" when unset:
            // includeItemsFromAllDrives, supportsAllDrives, prettyPrint, includeTeamDriveItems and
            // supportsTeamDrives. corpus, pageSize and alt are converted only when non-null, so an
            // absent value reaches the builder as null rather than the string "null". For example,
            // pageSize 100 is added as "100", and a missing pageSize is added as null. corpus and
            // alt contribute their getValue text, not the enum constant name, and oauthToken
            // travels as oauth_token.
            RestRequestBuilder requestBuilder = new RestRequestBuilder(restConnection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
                    .setQueryParamFormat(QUERY_PARAM_FORMAT)
                    .addHeader("accept", "application/json")
                    .addQueryParam("includeItemsFromAllDrives", String.valueOf(includeItemsFromAllDrives))
                    .addQueryParam("corpora", corpora)
                    .addQueryParam("supportsAllDrives", String.valueOf(supportsAllDrives))
                    .addQueryParam("corpus", corpus != null ? corpus.getValue() : null)
                    .addQueryParam("pageSize", pageSize != null ? String.valueOf(pageSize) : null)
                    .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
                    .addQueryParam("includeTeamDriveItems", String.valueOf(includeTeamDriveItems))
                    .addQueryParam("quotaUser", quotaUser)
                    .addQueryParam("key", key)
                    .addQueryParam("teamDriveId", teamDriveId)
                    .addQueryParam("userIp", userIp)
                    .addQueryParam("oauth_token", oauthToken)
                    .addQueryParam("q", q)
                    .addQueryParam("includePermissionsForView", includePermissionsForView)
                    .addQueryParam("alt", alt != null ? alt.getValue() : null)
                    .addQueryParam("fields", fields)
                    .addQueryParam("orderBy", orderBy)
                    .addQueryParam("driveId", driveId)
                    .addQueryParam("supportsTeamDrives", String.valueOf(supportsTeamDrives))
                    .addQueryParam("spaces", spaces);
            return requestBuilder;
        };

        // The provider is given "pageToken" as the marker parameter name and
        // "#[payload.nextPageToken]" as the expression aimed at the next marker in a response
        // body. It is also given "#[payload.files]" to select the array of files in each page. The
        // media type comes from the configuration through the inherited
        // resolveDefaultResponseMediaType, and the timeout from this call's overrides group.
        return new MarkerPagingProvider("pageToken", "#[payload.nextPageToken]", requestFactory, expressionLanguage, streamingHelper, "#[payload.files]", resolveDefaultResponseMediaType(configuration), overrides.getResponseTimeoutAsMillis());
    }
}
