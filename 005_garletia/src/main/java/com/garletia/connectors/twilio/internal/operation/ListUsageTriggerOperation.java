/*
 * Builds a paged GET listing of usage triggers for one account without sending any request itself.
 * The operation captures its arguments in a request factory closure. Given a connection, that
 * closure fills the account SID into the path template and adds the optional filters as query
 * parameters. The factory goes to HypermediaPagingProvider, which the operation returns, together
 * with two selection expressions, the injected expression language, the streaming helper, the
 * configuration's default response media type and the response timeout.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.api.metadata.CategoryQueryParamEnum;
import com.garletia.connectors.twilio.api.metadata.RecurringQueryParamEnum;
import com.garletia.connectors.twilio.api.metadata.TriggerByQueryParamEnum;
import com.garletia.connectors.twilio.internal.metadata.ListUsageTriggerPagingMetadataResolver;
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
 * Holds no state apart from the injected expression language, so all per-call data lives in the
 * closure built inside listUsageTrigger.
 */
public class ListUsageTriggerOperation extends BaseRestOperation
{
    /**
     * Matches the literal {AccountSid} placeholder. The opening brace is escaped so the regex
     * engine does not read it as the start of a quantifier, while a lone closing brace is taken
     * literally.
     */
    private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");

    /**
     * Shared by every request this operation builds; the query parameters added below are written
     * in this format.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Injected by the runtime and only passed through to the paging provider, which receives it
     * together with the two paging expressions.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Returns a provider rather than a page, so no HTTP call happens here. Each absent optional
     * filter becomes a null query value. The page size is turned into its decimal text, so 200
     * becomes "200".
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("List Usage Trigger")
    @Summary("Retrieve a list of usage-triggers belonging to the account used to make the request")
    @OutputResolver(output = ListUsageTriggerPagingMetadataResolver.class)
    public PagingProvider<RestConnection, TypedValue<String>> listUsageTrigger(
            @Config RestConfiguration config,
            @DisplayName("Account Sid")
            @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the UsageTrigger resources to read.")
            String accountSidUriParam,
            @Optional
            @DisplayName("Recurring")
            @Summary("The frequency of recurring UsageTriggers to read. Can be: `daily`, `monthly`, or `yearly` to read recurring UsageTriggers. An empty value or a value of `alltime` reads non-recurring UsageTriggers.")
            RecurringQueryParamEnum recurringQueryParam
            ,
            @Optional
            @DisplayName("Trigger By")
            @Summary("The trigger field of the UsageTriggers to read.  Can be: `count`, `usage`, or `price` as described in the [UsageRecords documentation](https://www.twilio.com/docs/usage/api/usage-record#usage-count-price).")
            TriggerByQueryParamEnum triggerByQueryParam
            ,
            @Optional
            @DisplayName("Usage Category")
            @Summary("The usage category of the UsageTriggers to read. Must be a supported [usage categories](https://www.twilio.com/docs/usage/api/usage-record#usage-categories).")
            CategoryQueryParamEnum usageCategoryQueryParam
            ,
            @Optional
            @DisplayName("Page Size")
            @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
            Integer pageSizeQueryParam
            ,
            @ParameterGroup(name = "Request Parameters")
            NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
            StreamingHelper streamingHelper)
    {

        // The connection is the factory's only input, so the base URI comes from whichever
        // connection is supplied. Every other value is fixed when the closure is created.
        Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
            String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Triggers.json";
            // Matcher.replaceAll treats its argument as a replacement string, so a '$' or '\' in
            // the SID is read as a group reference or escape rather than copied. An SID of AC123
            // yields /2010-04-01/Accounts/AC123/Usage/Triggers.json.
            requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
            // Enum filters are sent as their getValue() text, not as their constant names. The
            // accept header asks for a JSON body, which is what the provider's selection
            // expressions read.
            RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
                        HttpConstants.Method.GET, parameters)
                        .setQueryParamFormat(QUERY_PARAM_FORMAT)
                        .addHeader("accept", "application/json")
                        .addQueryParam("Recurring", recurringQueryParam != null ? recurringQueryParam.getValue() : null)
                        .addQueryParam("TriggerBy", triggerByQueryParam != null ? triggerByQueryParam.getValue() : null)
                        .addQueryParam("UsageCategory", usageCategoryQueryParam != null ? usageCategoryQueryParam.getValue() : null)
                        .addQueryParam("PageSize", pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null)
                ;
                return builder;
        };

        // #[payload.next_page_uri] selects the link field of each response and
        // #[payload.usage_triggers] selects its array of items. The timeout comes from the
        // connector overrides in milliseconds, and the media type comes from the configuration's
        // default.
        return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                            "#[payload.usage_triggers]", resolveDefaultResponseMediaType(config),
                                            overrides.getResponseTimeoutAsMillis());
    }

}
