/*
 * Fetches one add-on result attached to a recording with an HTTP GET. Three identifiers are filled
 * into a fixed path template, and the request is passed to the inherited request logic. The
 * operation method substitutes the account, recording and result identifiers in turn, builds a GET
 * request with the caller's request parameters and a JSON accept header, and calls doRequest. The
 * response is delivered asynchronously through the completion callback. The compiled patterns and
 * the query format are class-level constants shared by every call.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Get20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSidOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Declares no instance fields; every value a call needs is either a static constant or a method
 * argument.
 */
public class Get20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSidOperation extends BaseRestOperation{

  /**
   * The escaped opening brace makes the pattern match the literal text {AccountSid}. It is
   * compiled once per class load instead of per request.
   */
  private static final Pattern ACCOUNT_SID_PATTERN = Pattern.compile("\\{AccountSid}");

  /**
   * Matches the literal {ReferenceSid}, the recording segment of the path.
   */
  private static final Pattern REFERENCE_SID_PATTERN = Pattern.compile("\\{ReferenceSid}");

  /**
   * Requires the brace directly before Sid, so it cannot match inside {AccountSid} or
   * {ReferenceSid}; only the final placeholder is replaced.
   */
  private static final Pattern SID_PATTERN = Pattern.compile("\\{Sid}");

  /**
   * Used by the request builder to decide how request parameter entries become query string pairs.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Produces no return value. The response or an error of the declared kinds is delivered through
   * the callback once the request finishes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Fetch Recording Add On Result")
  @Summary("Fetch an instance of an AddOnResult")
  @MediaType("application/json")
  @OutputResolver(output = Get20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSidOutputMetadataResolver.class)
  public void get20100401AccountsRecordingsAddOnResultsJsonByAccountSidReferenceSidSid(@Config RestConfiguration config,
                                                                                       @Connection RestConnection connection,
                                                                                       @DisplayName("Account Sid")
                                                                                       @Summary(("The SID of the [Account]"
                                                                                           + "(https://www.twilio.com/docs/iam/api/account) that created the Recording"
                                                                                           + " AddOnResult resource to fetch.")) String accountSid,
                                                                                       @DisplayName("Reference Sid")
                                                                                       @Summary("The SID of the recording to which the result to fetch belongs.") String referenceSid,
                                                                                       @DisplayName("Sid")
                                                                                       @Summary(("The Twilio-provided string that uniquely identifies the Recording "
                                                                                           + "AddOnResult resource to fetch.")) String sid,
                                                                                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                       StreamingHelper streamingHelper,
                                                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template with three placeholders; the order of the replacements below matters only if an
    // inserted value itself contains placeholder text.
    String path = "/2010-04-01/Accounts/{AccountSid}/Recordings/{ReferenceSid}/AddOnResults/{Sid}.json";
    // Account identifier goes in first, and later patterns then scan the already updated string.
    path = ACCOUNT_SID_PATTERN.matcher(path).replaceAll(accountSid);
    path = REFERENCE_SID_PATTERN.matcher(path).replaceAll(referenceSid);
    // The last substitution leaves a complete relative path. For example, A1, R2 and S3 give
    // /2010-04-01/Accounts/A1/Recordings/R2/AddOnResults/S3.json.
    path = SID_PATTERN.matcher(path).replaceAll(sid);

    // The builder combines the connection's base URI with the relative path. Its setters return
    // the builder itself, allowing the chained calls, and the accept header requests JSON to match
    // the declared media type.
    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addHeader("accept", "application/json");

    // The timeout from the overrides group, in milliseconds, applies to this call only. The base
    // class performs the request and completes the callback with the response stream and HTTP
    // attributes.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
