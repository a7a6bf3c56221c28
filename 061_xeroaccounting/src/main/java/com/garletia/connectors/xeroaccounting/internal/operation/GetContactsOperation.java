/*
 * Lists Xero contacts page by page instead of returning a single response. The operation method
 * captures the user's filters in a function that builds a GET request for a given connection. It
 * passes that function to a PageNumberPagingProvider together with the starting page number, the
 * name of the page query parameter and the expression that selects the contacts from each
 * response. The provider is returned to the runtime and uses the injected expression language to
 * evaluate that expression.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.PageNumberPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.GetContactsPagingMetadataResolver;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetContactsOperation extends BaseRestOperation {

  /**
   * Set by injection when the runtime creates the operation through the no-argument constructor,
   * or directly by the other constructor. The value is passed to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Leaves expressionLanguage unset so that field injection can supply it.
   */
  public GetContactsOperation() {

  }

  /**
   * Supplies the expression language directly instead of through injection.
   */
  public GetContactsOperation(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }
 
  /**
   * Returns a PagingProvider rather than completing a callback. page defaults to 1 and is never
   * added to the builder; it is handed to the provider as the start page. includeArchived has no
   * default, so an unset primitive boolean is false.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Contacts")
  @Summary("Retrieves all contacts in a Xero organisation.")
  @OutputResolver(output = GetContactsPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> getContacts(@Config RestConfiguration config,
                                      @Optional @NullSafe @DisplayName("IDs") @Summary("Filter by a comma-separated list of contact IDs, which enables you to retrieve a specific set of contacts in a single call.") List<String> ids,
@Optional(defaultValue = "1") @DisplayName("page") @Summary("For example, page=1. Up to 100 contacts will be returned in a single API call.") Integer page,
@Optional @DisplayName("Include Archived") @Summary("For example, includeArchived=true. Contacts with a status of ARCHIVED will be included in the response.") boolean includeArchived,
@Optional @DisplayName("order") @Summary("Order by an element.") String order,
@Optional @DisplayName("where") @Summary("Filter by an element.") String where,
@DisplayName("Xero tenant id") @Summary("Xero identifier for Tenant") String xeroTenantId,
@Optional @DisplayName("If Modified Since") @Summary("Only records created or modified since this timestamp will be returned.") String ifModifiedSince,
                                      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper) {
    // Each call to this function builds a fresh builder for the given connection, reading the
    // user's parameters captured from the enclosing method.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/Contacts";
      // ids is @NullSafe, so the stream needs no null check. Null entries are filtered out, so [a,
      // null, b] adds IDs values a and b. includeArchived is always sent, e.g. "false". order,
      // where and If-Modified-Since are passed as null when unset.
      RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("accept", "application/json")
              .addQueryParams("IDs", ids.stream().filter(Objects::nonNull).collect(Collectors.toList()))
              .addQueryParam("includeArchived", String.valueOf(includeArchived))
              .addQueryParam("order", order)
              .addQueryParam("where", where)
              .addHeader("xero-tenant-id", xeroTenantId)
              .addHeader("If-Modified-Since", ifModifiedSince != null ? String.valueOf(ifModifiedSince) : null);
      // The builder is returned without being sent; sending is left to whoever calls the function.
      return builder;
    };
    // The provider receives "page" as the page query parameter name and page as the first number.
    // "#[payload.Contacts]" is the expression that selects the contacts array from each response.
    // The response media type comes from the configuration and the timeout from the overrides.
    return new PageNumberPagingProvider("page", null, page, requestFactory, expressionLanguage, streamingHelper, "#[payload.Contacts]", resolveDefaultResponseMediaType(config), overrides.getResponseTimeoutAsMillis());
  }
}
