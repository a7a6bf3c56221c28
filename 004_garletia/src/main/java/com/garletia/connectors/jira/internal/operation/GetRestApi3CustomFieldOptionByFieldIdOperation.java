package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3CustomFieldOptionByFieldIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * <p/>
 * This class represents an extension operation
 */
public class GetRestApi3CustomFieldOptionByFieldIdOperation extends BaseRestOperation {

  /**
   * This pattern matches the literal text {fieldId} with the braces escaped, because an unescaped
   * brace is a regex quantifier. It must match the placeholder in the path exactly, or no
   * substitution happens and the literal placeholder is sent.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId\\}");
  /**
   * MULTIMAP is the encoding used for startAt, maxResults and any query parameters from the
   * parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * This operation is deprecated and becomes unavailable on 8 May 2021. Use
   * Get custom field options (context).
   *
   * @param connection The {@link RestConnection} to use for the request.
   * @param fieldId The ID of the custom field. Note: This is the numeric part
   *        of the of the field ID.
   * @param startAt The index of the first item to return in a page of results
   *        (page offset).
   * @param maxResults The maximum number of items to return per page.
   * @param parameters Wrapper for common request parameters
   * @param overrides Wrapper for the available connector level configurations.
   * @param callback response callback
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Options For Field")
  @Summary("This operation is deprecated and becomes unavailable on 8 May 2021. Use [Get custom field options (context)](https://developer.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3CustomFieldOptionByFieldIdOutputMetadataResolver.class)
  public void getRestApi3CustomFieldOptionByFieldId(@Config RestConfiguration config,
                                                    @Connection RestConnection connection,
                                                    @DisplayName("Field Id") @Summary("The ID of the custom field. Note: This is the numeric part of the of the field ID.") Integer fieldId,
                                                    @Optional(
                                                        defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
                                                    @Optional(
                                                        defaultValue = "1000") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
                                                    @ParameterGroup(
                                                        name = "Request Parameters") NonEntityRequestParameters parameters,
                                                    @ParameterGroup(
                                                        name = "Connector Overrides") ConfigurationOverrides overrides,
                                                    StreamingHelper streamingHelper,
                                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/customField/{fieldId}/option";
    // String.valueOf turns a null fieldId into the text "null", so the path would become
    // /customField/null/option rather than failing here. Integer digits hold no regex replacement
    // specials such as $ or \, so replaceAll is safe to use with them.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(fieldId));
    // startAt defaults to 0 and maxResults to 1000 when left unset. For example, startAt 1000 with
    // maxResults 1000 asks for the second page of up to 1000 options. A null value is passed on as
    // null, and the builder decides whether that omits the parameter.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
            .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null);

    // The timeout override and the streaming callback are handled in the same way as in the other
    // operations. Paging beyond one page is left to the caller, who issues further calls with a
    // higher startAt.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
