/*
 * Fetches a Twilio account's monthly usage records as pages, using GET on
 * Usage/Records/Monthly.json under the account. The operation only assembles a
 * HypermediaPagingProvider and returns it, so no request leaves this method. The provider receives
 * a request factory that captures the operation's arguments and, for a given connection, builds
 * the path with the account SID plus the accept header and query filters. It also receives the
 * expressions that read next_page_uri and usage_records from a response.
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
import com.garletia.connectors.twilio.internal.metadata.ListUsageRecordMonthlyPagingMetadataResolver;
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
 * BaseRestOperation supplies resolveDefaultResponseMediaType; this class adds only the one
 * operation method.
 */
public class ListUsageRecordMonthlyOperation extends BaseRestOperation {

	/**
	 * Compiled once for the class; it finds the literal text {AccountSid}, with the opening brace
	 * escaped so the regex does not treat it as a counted repetition.
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
	/**
	 * Set on each builder before any parameter is added, so all query values follow this one
	 * format.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	@Inject
	private ExpressionLanguage expressionLanguage;

	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Usage Record Monthly")
	@OutputResolver(output = ListUsageRecordMonthlyPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listUsageRecordMonthly(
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

		// The captured arguments are read on each application, and the builder starts from the
		// given connection's base URI, so calling the factory twice yields two independent
		// builders.
		Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
			String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Records/Monthly.json";

			// The SID is used as a replaceAll replacement string, so any $ and \ in it are
			// interpreted rather than copied; a plain SID such as AC42 gives
			// /2010-04-01/Accounts/AC42/Usage/Records/Monthly.json.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
					.replaceAll(accountSidUriParam);

			// Optional filters pass null when unset; without the checks, String.valueOf would send
			// the text "null" and getValue would fail on a missing category. IncludeSubaccounts is
			// always sent, as "true" unless set to false, and PageSize is not range-checked here.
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
			// Returned without being sent; nothing in this class executes the builder.
			return builder;
		};

		// Paging follows next_page_uri and items come from usage_records; the response timeout is
		// the override value in milliseconds.
		return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
				"#[payload.usage_records]",
				resolveDefaultResponseMediaType(config),
				overrides.getResponseTimeoutAsMillis());
	}
}
