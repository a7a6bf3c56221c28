/*
 * Retrieves project and issue type mappings for a custom field page by page, by POSTing the
 * mappings to the field's context mapping path of the Jira REST API. No request is sent here.
 * Instead the method builds a request factory lambda that takes a connection, fills the fieldId
 * placeholder, adds JSON headers, the maxResults query parameter and the mappings body, and
 * returns a new builder. That factory is handed to an OffsetPagingProvider along with the offset
 * parameter name startAt, its starting value, the injected expression language and the expression
 * #[payload.values] that selects items from a response page.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.paging.OffsetPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextMappingByFieldIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextMappingByFieldIdPagingMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3FieldContextMappingByFieldIdOperation extends BaseRestOperation {

  /**
   * Compiled once for all calls. The leading brace is escaped so Pattern.compile does not reject
   * it as an illegal repetition.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Applied to each builder the factory produces, so every page request uses the MULTIMAP query
   * parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Supplied by runtime injection rather than as an operation parameter. Its only use is as an
   * argument to the paging provider.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Custom Field Contexts For Projects And Issue Types")
  @Summary("Returns a [paginated](#pagination) list of project and issue type mappings and, for each mapping, the ID of a [custom field c...")
  @OutputResolver(output = CreateRestApi3FieldContextMappingByFieldIdPagingMetadataResolver.class)
  public PagingProvider<RestConnection, TypedValue<String>> createRestApi3FieldContextMappingByFieldId(@Config RestConfiguration config,
                                                                                                       @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                                                       @Optional(
                                                                                                               defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                                                                       @Optional(
                                                                                                               defaultValue = "50") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                                                                       @Content(
                                                                                                               primary = true) @DisplayName("Body") @Summary("The project and issue type mappings.") @TypeResolver(
                                                                                                                       CreateRestApi3FieldContextMappingByFieldIdInputMetadataResolver.class) TypedValue<InputStream> projectIssueTypeMappingsContent,
                                                                                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                                       StreamingHelper streamingHelper) {

    // The lambda captures fieldId, maxResults, the body content and the overrides from this call.
    // Every builder it returns therefore has the same path, page size and body, and only the base
    // URI comes from the connection it is given.
    Function<RestConnection, RestRequestBuilder> requestFactory = connection -> {
      String requestPath = "/rest/api/3/field/{fieldId}/context/mapping";
      // The path is recomputed on every invocation of the factory. It does not depend on the
      // connection, so each invocation yields the same string.
      requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));

      RestRequestBuilder builder;
      // startAt is not added to the builder; the paging provider receives that parameter name and
      // the starting value instead. maxResults is converted to text when present, so the default
      // 50 becomes maxResults=50. When maxResults is null, null is passed to addQueryParam.
      builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
              .setQueryParamFormat(QUERY_PARAM_FORMAT)
              .addHeader("content-type", "application/json")
              .addHeader("accept", "application/json")
              .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
              .setBody(projectIssueTypeMappingsContent, overrides.getStreamingType());
      return builder;
    };

    // The arguments are, in order: the offset parameter name and first offset, the request
    // factory, the expression language, the streaming helper, the expression picking the values
    // array from each response, the response media type resolved from the config, and the response
    // timeout from the overrides.
    return new OffsetPagingProvider("startAt", startAt,
                                    requestFactory,
                                    expressionLanguage,
                                    streamingHelper,
                                    "#[payload.values]",
                                    resolveDefaultResponseMediaType(config),
                                    overrides.getResponseTimeoutAsMillis());
  }
}
