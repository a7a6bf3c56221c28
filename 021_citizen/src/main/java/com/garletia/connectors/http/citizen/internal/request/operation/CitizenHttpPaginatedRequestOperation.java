/*
 * Exposes a paginated HTTP request operation that turns the chosen pagination type into a
 * PagingProvider, along with two design-time-only operations whose parameters carry a list of
 * response paths. paginatedRequest picks one of four providers by the type's string tag. Each
 * provider gets the request builder, the path, the method name, the page limit, and an expression
 * built by CitizenRequestUtils.constructDwExpression from the payload identifier and the metadata
 * key's array path, together with the config, expression language, streaming helper and
 * correlation info. Expressions for the next link, URL or marker arrive as unevaluated literals
 * and are combined with a root identifier before being handed over.
 */
package com.garletia.connectors.http.citizen.internal.request.operation;

import com.garletia.connectors.http.citizen.api.request.PaginatedHttpMethod;
import com.garletia.connectors.http.citizen.api.request.builder.CitizenPaginatedHttpRequestBuilder;
import com.garletia.connectors.http.citizen.api.request.pagination.CitizenPagingMetadataKey;
import com.garletia.connectors.http.citizen.api.request.pagination.LinkHeaderPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.MarkerPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.NextUrlPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.PageNumberPaginationType;
import com.garletia.connectors.http.citizen.api.request.pagination.PaginationType;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.request.metadata.CitizenMetadataProvider;
import com.garletia.connectors.http.citizen.internal.request.metadata.pagination.OutputPaginatedResponseMetadataResolver;
import com.garletia.connectors.http.citizen.internal.request.metadata.provider.NextResourceValueProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.pagination.LinkHeaderPagingProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.pagination.MarkerPagingProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.pagination.NextUrlPagingProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.pagination.PageNumberPagingProvider;
import com.garletia.connectors.http.citizen.internal.request.operation.sampledata.HttpPaginatedRequestSampleDataProvider;
import com.garletia.connectors.http.citizen.internal.request.util.CitizenRequestUtils;

import java.io.InputStream;

import javax.inject.Inject;

import org.mule.extension.http.internal.request.RequestErrorTypeProvider;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.parameter.Literal;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Allows to perform paginated http requests and handling their pagination
 */
public class CitizenHttpPaginatedRequestOperation extends CitizenHttpOperations {

  /**
   * Root identifier on which the array-path, next-URL and next-marker expressions are built.
   */
  private static final String PAYLOAD_IDENTIFIER = "payload";
  /**
   * Root identifier for the link-header expression, which is built on the link instead of the
   * payload.
   */
  private static final String LINK = "link";

  /**
   * Injected by the runtime and handed unchanged to each paging provider built below.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Returns only the paging provider; no request is made here, because a PagingProvider's pages
   * are fetched later as the result is consumed. maximumNumberOfPages is optional and forwarded
   * as-is, so the providers receive null when it is unset.
   */
  @Summary("Paginated Request")
  @Throws(RequestErrorTypeProvider.class)
  @OutputResolver(output = OutputPaginatedResponseMetadataResolver.class)
  @SampleData(HttpPaginatedRequestSampleDataProvider.class)
  public PagingProvider<CitizenHttpExtensionClient, TypedValue<String>> paginatedRequest(@Placement(
      order = 1) @Expression(
          ExpressionSupport.NOT_SUPPORTED) PaginatedHttpMethod method,
                                                                                         @Placement(
                                                                                             order = 2) String path,
                                                                                         @Placement(
                                                                                             order = 3) @ParameterGroup(
                                                                                                 name = "Request") CitizenPaginatedHttpRequestBuilder requestBuilder,
                                                                                         @Placement(
                                                                                             order = 4) @ParameterGroup(
                                                                                                 name = "HTTP Metadata Key") @MetadataKeyId @Expression(
                                                                                                     ExpressionSupport.NOT_SUPPORTED) CitizenPagingMetadataKey pagingMetadataKey,
                                                                                         @Placement(
                                                                                             order = 5) @ParameterDsl(
                                                                                                 allowReferences = false) @Expression(
                                                                                                     ExpressionSupport.NOT_SUPPORTED) @Alias(
                                                                                                         "paginationType") PaginationType paginationType,
                                                                                         @Optional @DisplayName("Maximum Number Of Pages") Integer maximumNumberOfPages,
                                                                                         @Config CitizenHttpConfiguration config,
                                                                                         CorrelationInfo correlationInfo,
                                                                                         StreamingHelper streamingHelper) {
    // The string tag selects the case, and the cast that follows relies on the tag matching the
    // concrete class; any tag other than these four ends in the default branch.
    switch (paginationType.getPaginationType()) { // NOSONAR
      case "page_number":
        PageNumberPaginationType pageNumberPaginationType = (PageNumberPaginationType) paginationType;
        // Page-number paging needs no response expression beyond the array path; instead it
        // receives the initial page number and the name of the page number parameter.
        return new PageNumberPagingProvider(requestBuilder.toHttpRequesterRequestBuilder(), path, method.name(),
                                            pageNumberPaginationType.getInitialPageNumber(),
                                            pageNumberPaginationType.getPageNumberParameterName(),
                                            maximumNumberOfPages,
                                            CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                      pagingMetadataKey.getArrayPath()),
                                            config, expressionLanguage, streamingHelper, correlationInfo);

      case "link_header":
        LinkHeaderPaginationType linkHeaderPaginationType = (LinkHeaderPaginationType) paginationType;
        // The link-header expression is taken as written and built on the "link" identifier,
        // unlike the other cases, which build on the payload.
        return new LinkHeaderPagingProvider(requestBuilder.toHttpRequesterRequestBuilder(), path, method.name(),
                                            CitizenRequestUtils.constructDwExpression(LINK,
                                                                                      getStringFromLiteralValue(linkHeaderPaginationType
                                                                                          .getLinkHeaderExpression())),
                                            maximumNumberOfPages,
                                            CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                      pagingMetadataKey.getArrayPath()),
                                            config, expressionLanguage, streamingHelper, correlationInfo);

      case "next_url":
        NextUrlPaginationType nextUrlPaginationType = (NextUrlPaginationType) paginationType;
        // The next URL is located by an expression over the payload, built from the literal
        // next-URL expression; getStringFromLiteralValue throws if that literal is absent.
        return new NextUrlPagingProvider(requestBuilder.toHttpRequesterRequestBuilder(), path, method.name(),
                                         CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                   getStringFromLiteralValue(nextUrlPaginationType
                                                                                       .getNextUrlExpression())),
                                         maximumNumberOfPages,
                                         CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                   pagingMetadataKey.getArrayPath()),
                                         config, expressionLanguage, streamingHelper, correlationInfo);

      case "marker":
        MarkerPaginationType markerPaginationType = (MarkerPaginationType) paginationType;
        // Marker paging takes the next-marker expression over the payload, plus the marker
        // parameter name.
        return new MarkerPagingProvider(requestBuilder.toHttpRequesterRequestBuilder(), path, method.name(),
                                        CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                  getStringFromLiteralValue(markerPaginationType
                                                                                      .getNextMarkerExpression())),
                                        markerPaginationType.getMarkerParameterName(),
                                        maximumNumberOfPages,
                                        CitizenRequestUtils.constructDwExpression(PAYLOAD_IDENTIFIER,
                                                                                  pagingMetadataKey.getArrayPath()),
                                        config, expressionLanguage, streamingHelper, correlationInfo);

      default:
        // Reached for any unrecognised tag; no provider is returned and the operation fails with
        // this message.
        throw new MuleRuntimeException(I18nMessageFactory.createStaticMessage("No pagination type chosen"));
    }
  }

  //Dummy operations used to resolve a Json on design time and get an InputStream from it. This then gets transform to a JSON in an operation that is only used for Json (Dummies) to get the paths and display names.
  @MediaType(value = "application/json")
  @Throws(RequestErrorTypeProvider.class)
  @OutputResolver(output = CitizenMetadataProvider.class)
  public InputStream nextUrlExpressionValueProvider(@Connection CitizenHttpExtensionClient connection,
                                                    @Config CitizenHttpConfiguration config,
                                                    String exampleResponse,
                                                    @OfValues(NextResourceValueProvider.class) Literal<String> nextUrlExpression) {
    // Exists only so its parameters appear at design time: exampleResponse shares its name with
    // the value provider's @Parameter field, which the SDK binds by name, and nextUrlExpression is
    // offered the paths NextResourceValueProvider derives from it. Calling it always throws.
    throw new UnsupportedOperationException("This is a dummy operation. It should not be invoked.");
  }

  /**
   * Plays the same design-time role as the next-URL dummy, offering the same
   * NextResourceValueProvider paths for the next-marker expression.
   */
  @MediaType(value = "application/json")
  @Throws(RequestErrorTypeProvider.class)
  @OutputResolver(output = CitizenMetadataProvider.class)
  public InputStream nextMarkerExpressionValueProvider(@Connection CitizenHttpExtensionClient connection,
                                                       @Config CitizenHttpConfiguration config,
                                                       String exampleResponse,
                                                       @OfValues(NextResourceValueProvider.class) Literal<String> nextMarkerExpression) {
    // Any invocation fails at once, so this operation produces no output at run time.
    throw new UnsupportedOperationException("This is a dummy operation. It should not be invoked.");
  }

  /**
   * Unwraps a Literal parameter's raw text without evaluating it; an unset literal raises a
   * MuleRuntimeException instead of passing null into an expression.
   */
  private String getStringFromLiteralValue(final Literal<String> expression) {
    return expression.getLiteralValue()
        .orElseThrow(() -> new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Missing required expression field")));
  }
}
