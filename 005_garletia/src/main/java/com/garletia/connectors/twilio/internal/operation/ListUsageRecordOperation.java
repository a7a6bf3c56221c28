/*
 * Lists a Twilio account's usage records with no period in the path, using GET on
 * Usage/Records.json, and delivers them as a stream of pages. The operation returns a
 * HypermediaPagingProvider without sending anything. The provider receives a request factory
 * closed over the operation's arguments, the injected expression language, and expressions that
 * take next_page_uri and usage_records from each response. Given a connection, the factory fills
 * the account SID into the path and adds the accept header and the optional filters.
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
import com.garletia.connectors.twilio.internal.metadata.ListUsageRecordPagingMetadataResolver;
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

public class ListUsageRecordOperation extends BaseRestOperation {

	/**
	 * Matches the literal {AccountSid} and is shared by all calls; the escaped brace stops the
	 * regex engine from reading a repetition bound.
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
	/**
	 * Applied to every builder before its query parameters are added.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Injected by the runtime, never set here, and forwarded unchanged to the pager.
	 */
	@Inject
	private ExpressionLanguage expressionLanguage;

	/**
	 * Only accountSidUriParam is required; each optional filter arrives as null when omitted,
	 * apart from includeSubaccounts, which defaults to true.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Usage Record")
	@Summary("Retrieve a list of usage-records belonging to the account used to make the request")
	@OutputResolver(output = ListUsageRecordPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listUsageRecord(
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

		// Nothing is computed when the lambda is created; on each application it rebuilds the path
		// and creates a new builder from the connection's base URI.
		Function<RestConnection, RestRequestBuilder> requestFactory = (connection) -> {
			String requestPath = "/2010-04-01/Accounts/{AccountSid}/Usage/Records.json";

			// replaceAll interprets $ and \ in the SID, so only SIDs without them are inserted
			// literally; AC7 gives /2010-04-01/Accounts/AC7/Usage/Records.json.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath)
					.replaceAll(accountSidUriParam);

			// The ternaries keep unset filters as null, because String.valueOf on a null String or
			// Integer gives "null" and getValue on a null category throws. includeSubaccounts is a
			// primitive, so it always produces "true" or "false"; a page size such as 500 goes out
			// as "500" with no limit check.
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
			// Returned unsent; this class never executes the builder.
			return builder;
		};

		// Pages are chained through next_page_uri and their records taken from usage_records; the
		// media type and timeout come from the configuration and the per-call overrides.
		return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
				"#[payload.usage_records]",
				resolveDefaultResponseMediaType(config),
				overrides.getResponseTimeoutAsMillis());
	}
}
