/*
 * Lists one Twilio account's daily usage records as a stream of pages fetched with GET from the
 * account's Usage/Records/Daily.json path. The operation method makes no request itself. It wraps
 * its arguments in a request factory that, given a connection, fills the account SID into the path
 * and adds the accept header and the query filters. The factory, the injected expression language
 * and two expressions reading next_page_uri and usage_records from a response go into a
 * HypermediaPagingProvider, which is what the method returns.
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
import com.garletia.connectors.twilio.internal.metadata.ListUsageRecordDailyPagingMetadataResolver;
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

public class ListUsageRecordDailyOperation extends BaseRestOperation {

	/**
	 * Matches the literal {AccountSid} placeholder; the opening brace is escaped so the regex
	 * engine does not read it as a repetition count.
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Set by runtime injection rather than by a constructor, and only passed on to the paging
	 * provider.
	 */
	@Inject
	private ExpressionLanguage expressionLanguage;

	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Usage Record Daily")
	@OutputResolver(output = ListUsageRecordDailyPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listUsageRecordDaily(
			@Config RestConfiguration config,
			@DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the UsageRecord resources to read.") String accountSidUriParam,
			@Optional @DisplayName("Category") @Summary("The [usage category](https://www.twilio.com/docs/usage/api/usage-record#usage-categories) of the UsageRecord resources to read. Only UsageRecord resources in the specified category are retrieved.") CategoryQueryParamEnum categoryQueryParam,
			@Optional @DisplayName("Start Date") @Summary("Only include usage that has occurred on or after this date. Specify the date in GMT and format as `YYYY-MM-DD`. You can also specify offsets from the current date, such as: `-30days`, which will set the start date to be 30 days before the current date.") String startDateQueryParam,
			@Optional @DisplayName("End Date") @Summary("Only include usage that occurred on or before this date. Specify the date in GMT and format as `YYYY-MM-DD`.  You can also specify offsets from the current date, such as: `+30days`, which will set the end date to 30 days from the current date.") String endDateQueryParam,
			@Optional(defaultValue = "true") @DisplayName("Include Subaccounts") @Summary("Whether to include usage from the main account and all its subaccounts. Can be: `true` (the default) to include usage from the main account and all subaccounts or `false` to retrieve usage from only the specified account.") boolean includeSubaccountsQueryParam,
			@Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper) {

		// Each time it is applied, it starts a new builder from that connection's base URI and
		// reuses the captured arguments, so it can produce a request for any connection it is
		// given.
		Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
			String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Records/Daily.json";

			// Java's replaceAll reads $ and \ in the replacement as group references and escapes,
			// so the SID lands verbatim only if it has neither; for example, AC123 gives
			// /2010-04-01/Accounts/AC123/Usage/Records/Daily.json.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
					.replaceAll(accountSidUriParam);

			// The null checks matter: String.valueOf on a null String or Integer yields the text
			// "null", and getValue on a null category throws, so an unset filter is passed as
			// null. IncludeSubaccounts needs no guard because the boolean always gives "true" or
			// "false".
			RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
					.setQueryParamFormat(QUERY_PARAM_FORMAT)
					.addHeader("accept", "application/json")
					.addQueryParam("Category",
							categoryQueryParam != null ? categoryQueryParam.getValue()
									: null)
					.addQueryParam("StartDate",
							startDateQueryParam != null ? String.valueOf(startDateQueryParam)
									: null)
					.addQueryParam("EndDate",
							endDateQueryParam != null ? String.valueOf(endDateQueryParam)
									: null)
					.addQueryParam("IncludeSubaccounts", String.valueOf(includeSubaccountsQueryParam))
					.addQueryParam("PageSize",
							pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam)
									: null);
			return builder;
		};

		// The default media type comes from the configuration and the timeout from the per-call
		// overrides, converted to milliseconds.
		return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
				"#[payload.usage_records]",
				resolveDefaultResponseMediaType(config),
				overrides.getResponseTimeoutAsMillis());
	}
}
