/*
 * Sends a POST to the Jira REST API path that detaches one custom field context from a list of
 * projects. The operation method fills the fieldId and contextId placeholders of its path template
 * with two precompiled patterns. It then creates a JSON request whose body is the caller's project
 * ID list and passes it to doVoidRequest from BaseRestOperation. Completion is reported through a
 * callback typed for a String result, and no state is kept between calls beyond the static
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldContextProjectRemoveByFieldIdContextIdInputMetadataResolver;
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

public class CreateRestApi3FieldContextProjectRemoveByFieldIdContextIdOperation extends BaseRestOperation {

  /**
   * Built once rather than per call. The escaped opening brace stops Pattern.compile from reading
   * it as an illegal repetition; the closing brace is literal.
   */
  private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

  /**
   * Its own pattern, so contextId is substituted independently of fieldId.
   */
  private static final Pattern CONTEXT_ID_PATTERN = Pattern.compile("\\{contextId}");

  /**
   * Passed to setQueryParamFormat, so every request from this class uses the MULTIMAP query
   * parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The inputs are the field ID, the context ID and the project IDs as a JSON stream. Request
   * Parameters go directly to the builder constructor. The overrides supply the streaming type for
   * the body and the response timeout in milliseconds.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove Custom Field Context From Projects")
  @Summary("Removes a custom field context from projects.\n\nA custom field context without any projects applies to all projects.")
  @MediaType("application/json")
  public void createRestApi3FieldContextProjectRemoveByFieldIdContextId(@Config RestConfiguration config,
                                                                        @Connection RestConnection connection,
                                                                        @DisplayName("Field Id") @Summary("The ID of the custom field.") String fieldId,
                                                                        @DisplayName("Context Id") @Summary("The ID of the context.") Integer contextId,
                                                                        @Content(
                                                                                primary = true) @DisplayName("Body") @Summary("A list of project IDs.") @TypeResolver(
                                                                                        CreateRestApi3FieldContextProjectRemoveByFieldIdContextIdInputMetadataResolver.class) TypedValue<InputStream> projectIdsContent,
                                                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                        StreamingHelper streamingHelper,
                                                                        CompletionCallback<String, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/field/{fieldId}/context/{contextId}/project/remove";
    // The replaced string is assigned back to requestPath, so the contextId substitution on the
    // next line sees the path with the field already in place.
    requestPath = FIELD_ID_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(fieldId));
    // String.valueOf turns the Integer into decimal text: contextId 10001 produces
    // .../context/10001/project/remove. A null value resolves to String.valueOf(Object) and
    // inserts the text null.
    requestPath = CONTEXT_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(contextId));

    RestRequestBuilder builder;
    // The builder takes the finished path, so both substitutions have to come first. The two fixed
    // headers mark the body as JSON and ask for a JSON response.
    builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(projectIdsContent, overrides.getStreamingType());

    // doVoidRequest is called without the config, and the callback carries a String rather than an
    // InputStream. The operation itself returns nothing and reports only through that callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
