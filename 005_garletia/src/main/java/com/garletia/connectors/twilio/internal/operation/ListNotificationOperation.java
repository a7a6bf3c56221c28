package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListNotificationPagingMetadataResolver;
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
 * The operation class for operation {@code listNotification}.
 */
public class ListNotificationOperation extends BaseRestOperation {

	/**
	 * The braces stand for the placeholder literally; the closing brace needs no escape in a Java
	 * regex, so this matches only the text "{AccountSid}".
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN =
			Pattern.compile("\\{AccountSid}");
	/**
	 * Passed to the request builder before any query parameter is added, so every parameter below
	 * is written in this format.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Filled in by the runtime, not the constructor; the paging provider below uses it to evaluate
	 * the next-page and items expressions.
	 */
	@Inject
	private ExpressionLanguage expressionLanguage;

	/**
	 * Retrieve a list of notifications belonging to the account used to make the request
	 *
	 * @param config              The connector configuration.
	 * @param accountSidUriParam  The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the
	 *                            Notification resources to read.
	 * @param logQueryParam       Only read notifications of the specified log level. Can be:  `0` to read only ERROR
	 *                            notifications or `1` to read only WARNING notifications. By default, all notifications
	 *                            are read.
	 * @param messageDateQueryParam Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can
	 *                            also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before
	 *                            midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a
	 *                            date.
	 * @param messageDateLtQueryParam Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can
	 *                            also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before
	 *                            midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a
	 *                            date.
	 * @param messageDateGtQueryParam Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can
	 *                            also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before
	 *                            midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a
	 *                            date.
	 * @param pageSizeQueryParam  How many resources to return in each list page. The default is 50, and the maximum is
	 *                            1000.
	 * @param parameters          Additional request parameters.
	 * @param overrides           Allows selectively overriding certain Connector level configurations in this operation
	 *                            call.
	 * @param streamingHelper     The stream helper from Mule Runtime.
	 * @return A {@link PagingProvider} that is used internally by Mule to divide the result stream into pages.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Notification")
	@Summary("Retrieve a list of notifications belonging to the account used to make the request")
	@OutputResolver(output = ListNotificationPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listNotification(@Config RestConfiguration config,
			@DisplayName("Account Sid")
			@Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Notification resources to read.")
			String accountSidUriParam,
			@Optional
			@DisplayName("Log")
			@Summary("Only read notifications of the specified log level. Can be:  `0` to read only ERROR notifications or `1` to read only WARNING notifications. By default, all notifications are read.")
			Integer logQueryParam,
			@Optional
			@DisplayName("Message Date")
			@Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.")
			String messageDateQueryParam,
			@Optional
			@DisplayName("Message Date<")
			@Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.")
			String messageDateLtQueryParam,
			@Optional
			@DisplayName("Message Date>")
			@Summary("Only show notifications for the specified date, formatted as `YYYY-MM-DD`. You can also specify an inequality, such as `<=YYYY-MM-DD` for messages logged at or before midnight on a date, or `>=YYYY-MM-DD` for messages logged at or after midnight on a date.")
			String messageDateGtQueryParam,
			@Optional
			@DisplayName("Page Size")
			@Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
			Integer pageSizeQueryParam,
			@ParameterGroup(name = "Request Parameters")
			NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides")
			ConfigurationOverrides overrides,
			StreamingHelper streamingHelper) {


		// The path and query are built afresh on each call with the given connection, so every
		// page request is assembled the same way.
		Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

			String requestPath = "/2010-04-01/Accounts/{AccountSid}/Notifications.json";
			// replaceAll reads "$" and "\" in the replacement as group references and escapes, so
			// an account SID holding either would be altered or make the call throw; a null SID
			// makes it throw.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

			RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
																requestPath,
																HttpConstants.Method.GET,
																parameters);

			// Set before the query parameters are added, in keeping with the format field above.
			builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
			builder.addHeader("accept", "application/json");

			// Null is passed when the optional value is absent, so each conversion is guarded;
			// String.valueOf on a null Integer would give the text "null" instead.
			builder.addQueryParam("Log",
								  logQueryParam != null ? String.valueOf(logQueryParam) : null);
			builder.addQueryParam("MessageDate",
								  messageDateQueryParam != null ? String.valueOf(messageDateQueryParam) : null);
			// The "<" and ">" are part of the parameter names, giving the less-than and
			// greater-than forms of the date filter next to the plain one.
			builder.addQueryParam("MessageDate<",
								  messageDateLtQueryParam != null ? String.valueOf(messageDateLtQueryParam) : null);
			builder.addQueryParam("MessageDate>",
								  messageDateGtQueryParam != null ? String.valueOf(messageDateGtQueryParam) : null);
			builder.addQueryParam("PageSize",
								  pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

			return builder;
		};

		// The next-page link comes from next_page_uri and the items from the notifications array;
		// both expressions must match the response body or paging stops or yields nothing.
		return new HypermediaPagingProvider("#[payload.next_page_uri]",
											requestFactory,
											expressionLanguage,
											streamingHelper,
											"#[payload.notifications]",
											resolveDefaultResponseMediaType(config),
											overrides.getResponseTimeoutAsMillis());
	}


}
