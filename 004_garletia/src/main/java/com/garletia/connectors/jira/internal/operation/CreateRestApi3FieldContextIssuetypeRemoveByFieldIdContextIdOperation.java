/*
 * Sends a POST to the Jira REST API path that removes issue types from one custom field context.
 * The operation method fills the fieldId and contextId placeholders of a path template using the
 * two precompiled patterns. It then builds a JSON request carrying the caller's list of issue type
 * IDs as the body and hands it to doVoidRequest from BaseRestOperation. Its callback is typed for
 * a String result rather than a stream. Nothing is kept between calls apart from the static
 * constants.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextIssuetypeRemoveByFieldIdContextIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3FieldContextIssuetypeRemoveByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Compiled once and reused by every call. The opening brace is escaped because Pattern.compile
   * would otherwise reject a leading brace as an illegal repetition; the closing brace is matched
   * literally.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Kept separate from FIELD_ID_PATTERN so each placeholder receives its own value and the two
   * substitutions cannot interfere.
   */
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

  /**
   * Handed to setQueryParamFormat on each builder this class creates, so every request uses the
   * MULTIMAP query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The field ID, context ID and JSON body come from the caller. The Request Parameters group goes
   * straight to the builder constructor. The Connector Overrides group supplies the body streaming
   * type and the response timeout in milliseconds.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove Issue Types From Context")
  @Summary("Removes issue types from a custom field context.\n\nA custom field context without any issue types applies to all issue types.")
  @MediaType("application/json")
  public void createRestApi3FieldContextIssuetypeRemoveByFieldIdContextId(@Config RestConfiguration config,
                                                                          @Connection RestConnection connection,
                                                                          @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                          @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
                                                                          @Content(
                                                                                  primary = true) @DisplayName("Body") @Summary("The list of issue type IDs.") @TypeResolver(
                                                                                          CreateRestApi3FieldContextIssuetypeRemoveByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> issueTypeIdsContent,
                                                                          @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                          StreamingHelper streamingHelper,
                                                                          CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/issuetype/remove";
    // Each replaceAll returns a new string, and the result is stored back into requestPath, so the
    // second substitution works on the output of the first.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // contextId is an Integer, so String.valueOf renders its decimal text: 10001 gives
    // .../context/10001/issuetype/remove. A null contextId resolves to String.valueOf(Object) and
    // puts the text null into the path.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

    RestRequestBuilder builder;
    // The path must be complete before this point because the builder receives the string as it
    // stands. Both headers are fixed: the body is declared as JSON and a JSON response is
    // requested.
    builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueTypeIdsContent, overrides.getStreamingType());

    // Unlike doRequest in the option and field operations, doVoidRequest takes no config. The
    // outcome reaches the caller only through the callback, so this method itself returns nothing.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
