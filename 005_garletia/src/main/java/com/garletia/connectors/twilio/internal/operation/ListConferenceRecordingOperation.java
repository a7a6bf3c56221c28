package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListConferenceRecordingPagingMetadataResolver;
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
 * List Conference Recording operation implementation for Twilio connector.
 * 
 */
public class ListConferenceRecordingOperation
    extends BaseRestOperation
{

    /**
     * Matches the "{AccountSid}" placeholder. The brace is escaped for the regex engine, and the
     * pattern is compiled once per class.
     */
    private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Matches the "{ConferenceSid}" placeholder. This name must stay identical to the token in the
     * path template below, or the SID is never substituted.
     */
    private static final Pattern CONFERENCE_SID_URI_PARAM_PATTERN = Pattern.compile("\\{ConferenceSid}");
    /**
     * The MULTIMAP query format is applied to every query parameter of this operation.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Runtime-injected expression language. The paging provider needs it to read the next-page
     * link and the recordings array from each response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * List recordings of a conference
     * <p>
     * Retrieve a list of recordings belonging to the call used to make the request
     * 
     * @param accountSidUriParam
     *     <p>
     *     The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference Recording resources to read.
     * @param conferenceSidUriParam
     *     <p>
     *     The Conference SID that identifies the conference associated with the recording to read.
     * @param dateCreatedQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.
     * @param dateCreatedLtQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.
     * @param dateCreatedGtQueryParam
     *     <p>
     *     The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.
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
    @OutputResolver(output = ListConferenceRecordingPagingMetadataResolver.class)
    @DisplayName("List Conference Recording")
    @Summary("Retrieve a list of recordings belonging to the call used to make the request")
    public PagingProvider<RestConnection, TypedValue<String>> listConferenceRecording(@Config RestConfiguration config, @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Conference Recording resources to read.") String accountSidUriParam, @DisplayName("Conference Sid") @Summary("The Conference SID that identifies the conference associated with the recording to read.") String conferenceSidUriParam, @Optional @DisplayName("Date Created") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedQueryParam, @Optional @DisplayName("Date Created<") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedLtQueryParam, @Optional @DisplayName("Date Created>") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedGtQueryParam, @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper) {
        // The request is deferred into a function of the connection. The paging provider can then
        // build it against the connection's base URI, and every call yields a new builder.
        Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
            // Both placeholders must remain in this template for the substitutions below to apply.
            // A renamed token leaves the literal braces in the request path.
            String requestPath = "/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Recordings.json";
            // replaceAll interprets "$" and "\" in the SID as replacement syntax, and a null SID
            // throws NullPointerException once the factory is invoked.
            requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
            // Substitutes the conference SID after the account SID. The tokens differ, so swapping
            // these two lines gives the same path.
            requestPath = CONFERENCE_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(conferenceSidUriParam);
            // Unset optional filters are passed as null, and set ones as strings; a page size of
            // 25 is sent as "25". "DateCreated<" and "DateCreated>" are distinct keys from
            // "DateCreated", so all three can be sent together.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept","application/json").addQueryParam("DateCreated", (dateCreatedQueryParam != null)?String.valueOf(dateCreatedQueryParam):(null)).addQueryParam("DateCreated<", (dateCreatedLtQueryParam != null)?String.valueOf(dateCreatedLtQueryParam):(null)).addQueryParam("DateCreated>", (dateCreatedGtQueryParam != null)?String.valueOf(dateCreatedGtQueryParam):(null)).addQueryParam("PageSize", (pageSizeQueryParam != null)?String.valueOf(pageSizeQueryParam):(null));
            return builder;
        } ;
        // Follows next_page_uri across pages and reads items from the recordings array. The
        // timeout in milliseconds comes from the connector overrides group of this call.
        return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper, "#[payload.recordings]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
