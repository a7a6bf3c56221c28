package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListCallRecordingPagingMetadataResolver;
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
 * List Call Recording operation implementation for Twilio connector.
 * 
 */
public class ListCallRecordingOperation
    extends BaseRestOperation
{

    /**
     * Matches the literal "{AccountSid}" placeholder in the request path. The brace is escaped
     * because an unescaped "{" opens a quantifier in a regular expression. Compiled once and
     * shared, since a compiled Pattern is immutable and can be used from many threads.
     */
    private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
    /**
     * Matches the "{CallSid}" placeholder. It is kept separate from the account pattern so that
     * each path segment is replaced by its own argument.
     */
    private static final Pattern CALL_SID_URI_PARAM_PATTERN = Pattern.compile("\\{CallSid}");
    /**
     * MULTIMAP is the RestRequestBuilder format used for every query parameter this operation
     * adds. The same format is used by the other list operations in this package.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Injected by the runtime, never set by this class. The paging provider needs it to evaluate
     * the next-page and items expressions against each response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * List recordings of a call
     * <p>
     * Retrieve a list of recordings belonging to the call used to make the request
     * 
     * @param accountSidUriParam
     *     <p>
     *     The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resources to read.
     * @param callSidUriParam
     *     <p>
     *     The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resources to read.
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
    @OutputResolver(output = ListCallRecordingPagingMetadataResolver.class)
    @DisplayName("List Call Recording")
    @Summary("Retrieve a list of recordings belonging to the call used to make the request")
    public PagingProvider<RestConnection, TypedValue<String>> listCallRecording(@Config RestConfiguration config, @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Recording resources to read.") String accountSidUriParam, @DisplayName("Call Sid") @Summary("The [Call](https://www.twilio.com/docs/voice/api/call-resource) SID of the resources to read.") String callSidUriParam, @Optional @DisplayName("Date Created") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedQueryParam, @Optional @DisplayName("Date Created<") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedLtQueryParam, @Optional @DisplayName("Date Created>") @Summary("The `date_created` value, specified as `YYYY-MM-DD`, of the resources to read. You can also specify inequality: `DateCreated<=YYYY-MM-DD` will return recordings generated at or before midnight on a given date, and `DateCreated>=YYYY-MM-DD` returns recordings generated at or after midnight on a date.") String dateCreatedGtQueryParam, @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam, @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters, @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper) {
        // The request is built lazily from a RestConnection rather than here. The base URI
        // therefore comes from whichever connection the paging provider supplies, and each call of
        // the function returns a new builder.
        Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
            // This is a template. Both placeholders must still be present when the two
            // replacements below run, or that argument is silently not applied.
            String requestPath = "/2010-04-01/Accounts/{AccountSid}/Calls/{CallSid}/Recordings.json";
            // Matcher.replaceAll treats "$" and "\" in the replacement as group references and
            // escapes. An account SID is expected to be plain text without them. A null SID makes
            // replaceAll throw NullPointerException.
            requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
            // Runs on the path already holding the account SID. The two placeholders do not
            // overlap, so the order of the replacements does not change the result.
            requestPath = CALL_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(callSidUriParam);
            // Each optional filter is passed as null when the user left it unset, and otherwise as
            // its string form. For example, a page size of 100 becomes "100". The keys
            // "DateCreated<" and "DateCreated>" carry the comparison character in the parameter
            // name itself, which keeps them distinct from the plain "DateCreated" key.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("accept","application/json").addQueryParam("DateCreated", (dateCreatedQueryParam != null)?String.valueOf(dateCreatedQueryParam):(null)).addQueryParam("DateCreated<", (dateCreatedLtQueryParam != null)?String.valueOf(dateCreatedLtQueryParam):(null)).addQueryParam("DateCreated>", (dateCreatedGtQueryParam != null)?String.valueOf(dateCreatedGtQueryParam):(null)).addQueryParam("PageSize", (pageSizeQueryParam != null)?String.valueOf(pageSizeQueryParam):(null));
            return builder;
        } ;
        // Pages follow the next_page_uri field of each JSON response, and the items of each page
        // are read from its recordings array. The response timeout comes from the per-operation
        // overrides, and the media type comes from the configuration default.
        return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper, "#[payload.recordings]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
    }

}
