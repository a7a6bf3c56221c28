package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListOutgoingCallerIdPagingMetadataResolver;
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
 * The operation class for operation {@code listOutgoingCallerId}.
 */
public class ListOutgoingCallerIdOperation extends BaseRestOperation {

	/**
	 * The braces stand for the placeholder literally, so this matches only the text
	 * "{AccountSid}".
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN =
			Pattern.compile("\\{AccountSid}");
	/**
	 * Passed to the request builder before any query parameter is added.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	@Inject
	private ExpressionLanguage expressionLanguage;

	/**
	 * Retrieve a list of outgoing-caller-ids belonging to the account used to make the request
	 *
	 * @param config              The connector configuration.
	 * @param accountSidUriParam  The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the
	 *                            OutgoingCallerId resources to read.
	 * @param phoneNumberQueryParam The phone number of the OutgoingCallerId resources to read.
	 * @param friendlyNameQueryParam The string that identifies the OutgoingCallerId resources to read.
	 * @param pageSizeQueryParam  How many resources to return in each list page. The default is 50, and the maximum is
	 *                            1000.
	 * @param parameters          Additional request parameters.
	 * @param overrides           Allows selectively overriding certain Connector level configurations in this operation
	 *                            call.
	 * @param streamingHelper     The stream helper from Mule Runtime.
	 * @return A {@link PagingProvider} that is used internally by Mule to divide the result stream into pages.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Outgoing Caller Id")
	@Summary("Retrieve a list of outgoing-caller-ids belonging to the account used to make the request")
	@OutputResolver(output = ListOutgoingCallerIdPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listOutgoingCallerId(@Config RestConfiguration config,
			@DisplayName("Account Sid")
			@Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the OutgoingCallerId resources to read.")
			String accountSidUriParam,
			@Optional
			@DisplayName("Phone Number")
			@Summary("The phone number of the OutgoingCallerId resources to read.")
			String phoneNumberQueryParam,
			@Optional
			@DisplayName("Friendly Name")
			@Summary("The string that identifies the OutgoingCallerId resources to read.")
			String friendlyNameQueryParam,
			@Optional
			@DisplayName("Page Size")
			@Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
			Integer pageSizeQueryParam,
			@ParameterGroup(name = "Request Parameters")
			NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides")
			ConfigurationOverrides overrides,
			StreamingHelper streamingHelper) {


		// Rebuilt per connection and call, so every page request is assembled the same way.
		Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

			String requestPath = "/2010-04-01/Accounts/{AccountSid}/OutgoingCallerIds.json";
			// replaceAll reads "$" and "\" in the SID as replacement syntax, and a null SID makes
			// it throw.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);

			RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
																requestPath,
																HttpConstants.Method.GET,
																parameters);

			builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
			builder.addHeader("accept", "application/json");

			// Both string filters are passed as they are, so an absent value goes in as null, not
			// as the text "null".
			builder.addQueryParam("PhoneNumber",
								  phoneNumberQueryParam);
			builder.addQueryParam("FriendlyName",
								  friendlyNameQueryParam);
			// Only the Integer needs the null guard, since String.valueOf would turn null into
			// "null".
			builder.addQueryParam("PageSize",
								  pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

			return builder;
		};

		// Items are read from outgoing_caller_ids and the next page from next_page_uri; these
		// names must match the response body.
		return new HypermediaPagingProvider("#[payload.next_page_uri]",
											requestFactory,
											expressionLanguage,
											streamingHelper,
											"#[payload.outgoing_caller_ids]",
											resolveDefaultResponseMediaType(config),
											overrides.getResponseTimeoutAsMillis());
	}


}
