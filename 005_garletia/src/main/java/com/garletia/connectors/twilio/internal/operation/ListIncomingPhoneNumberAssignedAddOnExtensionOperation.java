/*
 * Lists the extensions of one add-on assigned to one incoming phone number of an account,
 * returning the JSON pages lazily. Three path values and an optional page size are captured in a
 * request factory; HypermediaPagingProvider owns that factory and applies it to a RestConnection
 * when it issues requests. Its page-link expression reads next_page_uri and its item expression
 * reads the extensions array of each response.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListIncomingPhoneNumberAssignedAddOnExtensionPagingMetadataResolver;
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
 * Operation for listIncomingPhoneNumberAssignedAddOnExtension
 * 
 */
public class ListIncomingPhoneNumberAssignedAddOnExtensionOperation extends BaseRestOperation {

  /**
   * The three patterns each match one literal placeholder of the path template below; the braces
   * are escaped so Java compiles them as text, not as repetition counts.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  private static final Pattern RESOURCE_SID_URI_PARAM_PATTERN = Pattern.compile("\\{ResourceSid}");
  private static final Pattern ASSIGNED_ADD_ON_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AssignedAddOnSid}");
  /**
   * One query parameter layout shared by every request from this class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Filled in by the runtime's injection and then forwarded unchanged to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Requires the account, phone number and assigned add-on SIDs as path values; errors are
   * declared through RequestErrorTypeProvider and the output shape through the paging metadata
   * resolver.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Incoming Phone Number Assigned Add On Extension")
  @Summary("Retrieve a list of Extensions for the Assigned Add-on.")
  @OutputResolver(output = ListIncomingPhoneNumberAssignedAddOnExtensionPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listIncomingPhoneNumberAssignedAddOnExtension(@Config RestConfiguration config,

      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the resources to read.") String accountSidUriParam,
      @DisplayName("Resource Sid") @Summary("The SID of the Phone Number to which the Add-on is assigned.") String resourceSidUriParam,
      @DisplayName("Assigned Add On Sid") @Summary("The SID that uniquely identifies the assigned Add-on installation.") String assignedAddOnSidUriParam,
      @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,


      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // Deferred so that the base URI is taken from the connection the provider passes in, not fixed
    // when the operation is invoked.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath =
          "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns/{AssignedAddOnSid}/Extensions.json";

      // Placeholders are filled in path order; since each pattern matches only its own name, AC1,
      // PN2 and XE3 yield Accounts/AC1/IncomingPhoneNumbers/PN2/AssignedAddOns/XE3/Extensions.json
      // whatever the order, for SIDs containing no braces.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      requestPath = RESOURCE_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(resourceSidUriParam);
      requestPath = ASSIGNED_ADD_ON_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(assignedAddOnSidUriParam);

      // Only PageSize is added as a query parameter here, as null when unset; further request
      // settings travel in the Request Parameters group passed to the constructor.
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", (pageSizeQueryParam != null) ? String.valueOf(pageSizeQueryParam) : null);
      return builder;
    };

    // Unlike the path values, media type and timeout are evaluated now, at call time, and stay
    // fixed for the provider's lifetime.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.extensions]",
                                        resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());

  }


}
