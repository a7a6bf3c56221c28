package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListParticipantPagingMetadataResolver;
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
 * The operation class for operation {@code listParticipant}.
 */
public class ListParticipantOperation extends BaseRestOperation {

	/**
	 * Matches the literal text "{AccountSid}" in the path template.
	 */
	private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN =
			Pattern.compile("\\{AccountSid}");
	/**
	 * Matches the literal text "{ConferenceSid}"; each placeholder has its own pattern so the two
	 * SIDs cannot collide.
	 */
	private static final Pattern CONFERENCE_SID_URI_PARAM_PATTERN =
			Pattern.compile("\\{ConferenceSid}");
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Filled in by the runtime; the paging provider uses it to evaluate its expressions.
	 */
	@Inject
	private ExpressionLanguage expressionLanguage;

	/**
	 * Retrieve a list of participants belonging to the account used to make the request
	 *
	 * @param config              The connector configuration.
	 * @param accountSidUriParam  The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the
	 *                            Participant resources to read.
	 * @param conferenceSidUriParam The SID of the conference with the participants to read.
	 * @param mutedQueryParam     Whether to return only participants that are muted. Can be: `true` or `false`.
	 * @param holdQueryParam      Whether to return only participants that are on hold. Can be: `true` or `false`.
	 * @param coachingQueryParam  Whether to return only participants who are coaching another call. Can be: `true` or
	 *                            `false`.
	 * @param pageSizeQueryParam  How many resources to return in each list page. The default is 50, and the maximum is
	 *                            1000.
	 * @param parameters          Additional request parameters.
	 * @param overrides           Allows selectively overriding certain Connector level configurations in this operation
	 *                            call.
	 * @param streamingHelper     The stream helper from Mule Runtime.
	 * @return A {@link PagingProvider} that is used internally by Mule to divide the result stream into pages.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("List Participant")
	@Summary("Retrieve a list of participants belonging to the account used to make the request")
	@OutputResolver(output = ListParticipantPagingMetadataResolver.class)
	public PagingProvider<RestConnection, TypedValue<String>> listParticipant(@Config RestConfiguration config,
			@DisplayName("Account Sid")
			@Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the Participant resources to read.")
			String accountSidUriParam,
			@DisplayName("Conference Sid")
			@Summary("The SID of the conference with the participants to read.")
			String conferenceSidUriParam,
			@Optional
			@DisplayName("Muted")
			@Summary("Whether to return only participants that are muted. Can be: `true` or `false`.")
			Boolean mutedQueryParam,
			@Optional
			@DisplayName("Hold")
			@Summary("Whether to return only participants that are on hold. Can be: `true` or `false`.")
			Boolean holdQueryParam,
			@Optional
			@DisplayName("Coaching")
			@Summary("Whether to return only participants who are coaching another call. Can be: `true` or `false`.")
			Boolean coachingQueryParam,
			@Optional
			@DisplayName("Page Size")
			@Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.")
			Integer pageSizeQueryParam,
			@ParameterGroup(name = "Request Parameters")
			NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides")
			ConfigurationOverrides overrides,
			StreamingHelper streamingHelper) {


		// Rebuilt per connection and call, so every page request uses the same path and filters.
		Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {

			String requestPath =
					"/2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Participants.json";
			// Either SID containing "$" or "\" is read as replacement syntax by replaceAll, and a
			// null SID makes it throw.
			requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
			// Runs on the path already holding the account SID; only the conference placeholder is
			// replaced here.
			requestPath =
					CONFERENCE_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(conferenceSidUriParam);

			RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
																requestPath,
																HttpConstants.Method.GET,
																parameters);

			builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
			builder.addHeader("accept", "application/json");

			// Each filter and the page size can be null and is guarded, so an unset value goes in as
			// null, not "null", and the filter is left off.
			builder.addQueryParam("Muted",
								  mutedQueryParam != null ? String.valueOf(mutedQueryParam) : null);
			builder.addQueryParam("Hold",
								  holdQueryParam != null ? String.valueOf(holdQueryParam) : null);
			builder.addQueryParam("Coaching",
								  coachingQueryParam != null ? String.valueOf(coachingQueryParam) : null);
			builder.addQueryParam("PageSize",
								  pageSizeQueryParam != null ? String.valueOf(pageSizeQueryParam) : null);

			return builder;
		};

		// Items are read from participants and the next page from next_page_uri; these names must
		// match the response body.
		return new HypermediaPagingProvider("#[payload.next_page_uri]",
											requestFactory,
											expressionLanguage,
											streamingHelper,
											"#[payload.participants]",
											resolveDefaultResponseMediaType(config),
											overrides.getResponseTimeoutAsMillis());
	}


}
