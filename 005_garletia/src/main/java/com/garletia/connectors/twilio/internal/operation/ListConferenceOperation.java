package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.api.metadata.ListConferenceOperationStatusQueryParamEnum;
import com.garletia.connectors.twilio.internal.metadata.ListConferencePagingMetadataResolver;
import com.garletia.connectors.twilio.internal.pagination.HypermediaPagingProvider;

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
 * List Conference operation implementation for Twilio connector.
 * 
 */
public class ListConferenceOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal "{AccountSid}" placeholder. The brace is escaped because an unescaped
     * "{" starts a regex quantifier. Compiled once and shared across invocations.
     */
    private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Every query parameter below, including the enum-backed Status, is encoded with the MULTIMAP
     * format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Supplied by the runtime through injection. The paging provider uses it to evaluate
     * "#[payload.next_page_uri]" and "#[payload.conferences]" on each page.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * List conferences
     * <p>
     * Retrieve a list of conferences belonging to the account used to make the request
     * 
     * @param accountSidUriParam
     *     <p>
     *     The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference resource(s) to read.
     * @param dateCreatedQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.
     * @param dateCreatedLtQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.
     * @param dateCreatedGtQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.
     * @param dateUpdatedQueryParam
     *     <p>
     *     The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.
     * @param dateUpdatedLtQueryParam
     *     <p>
     *     The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.
     * @param dateUpdatedGtQueryParam
     *     <p>
     *     The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.
     * @param friendlyNameQueryParam
     *     <p>
     *     The string that identifies the Conference resources to read.
     * @param statusQueryParam
     *     <p>
     *     The status of the resources to read. Can be: `init`, `in-progress`, or `completed`.
     * @param pageSizeQueryParam
     *     <p>
     *     How many resources to return in each list page. The default is 50, and the maximum is 1000.
     * @param parameters
     *     <p>
     *     Parameters to set some optional invocation flags like e.g.
     * @param overrides
     *     <p>
     *     Overrides for configuration elements that might be customized by-operation.
     * @param streamingHelper
     *     <p>
     *     To get access to the paginated response.
     */
    @Throws(RequestErrorTypeProvider.class)
    @OutputResolver(output = ListConferencePagingMetadataResolver.class)
    @DisplayName("List Conference")
    @Summary("Retrieve a list of conferences belonging to the account used to make the request")
    public PagingProvider<RestConnection, TypedValue<String>> listConference(@Config RestConfiguration config, @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference resource(s) to read.") String accountSidUriParam, @Optional @DisplayName("Date Created") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.") String dateCreatedQueryParam, @Optional @DisplayName("Date Created<") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.") String dateCreatedLtQueryParam, @Optional @DisplayName("Date Created>") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that started on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify  conferences that started on or after midnight on a date, use `>=YYYY-MM-DD`.") String dateCreatedGtQueryParam, @Optional @DisplayName("Date Updated") @Summary("The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.") String dateUpdatedQueryParam, @Optional @DisplayName("Date Updated<") @Summary("The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.") String dateUpdatedLtQueryParam, @Optional @DisplayName("Date Updated>") @Summary("The `date_updated` value, specified as `YYYY-MM-DD`, of the resources to read. To read conferences that were last updated on or before midnight on a date, use `<=YYYY-MM-DD`, and to specify conferences that were last updated on or after midnight on a given date, use  `>=YYYY-MM-DD`.") String dateUpdatedGtQueryParam, @Optional @DisplayName("Friendly Name") @Summary("The string that identifies the Conference resources to read.") String friendlyNameQueryParam, @Optional @DisplayName("Status") @Summary("The status of the resources to read. Can be: `init`, `in-progress`, or `completed`.") ListConferenceOperationStatusQueryParamEnum statusQueryParam, @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper) {
        // The builder is created per connection rather than once per call. Each invocation of this
        // function therefore gets a fresh RestRequestBuilder bound to that connection's base URI.
        // All captured parameters are effectively final, so repeated calls produce the same path
        // and query.
        Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
            // Unlike the recording operations, this path has only the account placeholder. A
            // single replacement is enough.
            String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences.json";
            // The account SID becomes replacement text for Matcher.replaceAll, where "$" and "\"
            // are interpreted specially. A null SID throws NullPointerException when the factory
            // runs, not when the operation is configured.
            requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
            // Date filters come in three forms per field. The plain key, and the keys ending in
            // "<" and ">", are sent as separate parameters, so any combination may be set at once.
            // FriendlyName is passed through unchanged, including null. Status is sent as the
            // enum's getValue() string, not its Java constant name; for example, a completed
            // status is sent as the value the enum maps it to. Page size is converted with
            // String.valueOf only when present.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept","application/json").addQueryParam("DateCreated", (dateCreatedQueryParam != null)?String.valueOf(dateCreatedQueryParam):(null)).addQueryParam("DateCreated<", (dateCreatedLtQueryParam != null)?String.valueOf(dateCreatedLtQueryParam):(null)).addQueryParam("DateCreated>", (dateCreatedGtQueryParam != null)?String.valueOf(dateCreatedGtQueryParam):(null)).addQueryParam("DateUpdated", (dateUpdatedQueryParam != null)?String.valueOf(dateUpdatedQueryParam):(null)).addQueryParam("DateUpdated<", (dateUpdatedLtQueryParam != null)?String.valueOf(dateUpdatedLtQueryParam):(null)).addQueryParam("DateUpdated>", (dateUpdatedGtQueryParam != null)?String.valueOf(dateUpdatedGtQueryParam):(null)).addQueryParam("FriendlyName", friendlyNameQueryParam).addQueryParam("Status", (statusQueryParam != null)?statusQueryParam.getValue():(null)).addQueryParam("PageSize", (pageSizeQueryParam != null)?String.valueOf(pageSizeQueryParam):(null));
            return builder;
        } ;
        // Pagination is driven by next_page_uri in each response. The per-page items come from the
        // conferences array, so a change to either field name in the response breaks paging or
        // yields empty pages.
        return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper, "#[payload.conferences]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
