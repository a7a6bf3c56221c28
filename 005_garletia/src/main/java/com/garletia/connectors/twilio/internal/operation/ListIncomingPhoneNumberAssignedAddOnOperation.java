/*
 * Lists the add-on installations assigned to one incoming phone number of an account as a paged
 * JSON stream. Calling the operation only prepares a request factory from the account SID, phone
 * number SID and optional page size, and wraps it in HypermediaPagingProvider; requests are built
 * when the provider applies the factory to a RestConnection. Each page's next_page_uri leads to
 * the following page and its assigned_add_ons array holds the items.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.ListIncomingPhoneNumberAssignedAddOnPagingMetadataResolver;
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
 * Operation for listIncomingPhoneNumberAssignedAddOn
 * 
 */
public class ListIncomingPhoneNumberAssignedAddOnOperation extends BaseRestOperation {

  /**
   * Literal {AccountSid} matcher, brace escaped so the pattern compiles.
   */
  private static final Pattern ACCOUNT_SID_URI_PARAM_PATTERN = Pattern.compile("\\{AccountSid}");
  /**
   * Literal {ResourceSid} matcher; it fills the IncomingPhoneNumbers segment of the path.
   */
  private static final Pattern RESOURCE_SID_URI_PARAM_PATTERN = Pattern.compile("\\{ResourceSid}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
      RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Injected expression language, held only to be passed to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Builds nothing remotely itself; the returned provider drives the GET requests and paging.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List Incoming Phone Number Assigned Add On")
  @Summary("Retrieve a list of Add-on installations currently assigned to this Number.")
  @OutputResolver(output = ListIncomingPhoneNumberAssignedAddOnPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> listIncomingPhoneNumberAssignedAddOn(@Config RestConfiguration config,

      @DisplayName("Account Sid") @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that created the resources to read.") String accountSidUriParam,
      @DisplayName("Resource Sid") @Summary("The SID of the Phone Number to which the Add-on is assigned.") String resourceSidUriParam,
      @Optional @DisplayName("Page Size") @Summary("How many resources to return in each list page. The default is 50, and the maximum is 1000.") Integer pageSizeQueryParam,


      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper) {

    // The lambda captures the two SIDs, the page size and the parameter group, and is applied with
    // a connection whose base URI prefixes the path.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath =
          "/2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json";

      // AC1 then PN2 give Accounts/AC1/IncomingPhoneNumbers/PN2/AssignedAddOns.json; replaceAll
      // covers a placeholder however often it appears.
      requestPath = ACCOUNT_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(accountSidUriParam);
      requestPath = RESOURCE_SID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(resourceSidUriParam);

      // A null page size becomes a null PageSize value for the builder to handle; otherwise the
      // Integer is converted with String.valueOf, so 20 becomes "20".
      RestRequestBuilder builder =
          new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParam("PageSize", (pageSizeQueryParam != null) ? String.valueOf(pageSizeQueryParam) : null);
      return builder;
    };

    // Same paging expression as the other list operations here, while the item expression selects
    // assigned_add_ons; media type and timeout are fixed at call time.
    return new HypermediaPagingProvider("#[payload.next_page_uri]", requestFactory, expressionLanguage, streamingHelper,
                                        "#[payload.assigned_add_ons]",
                                        resolveDefaultResponseMediaType(config),
                                        overrides.getResponseTimeoutAsMillis());

  }


}
