/*
 * Sends a JSON body by POST to /rest/api/3/field/{fieldKey}/option, after putting the caller's
 * field key into that path. The operation method first resolves the path with a precompiled
 * pattern. It then builds a RestRequestBuilder from the connection's base URI, the request
 * parameters, JSON headers and the streamed body. Finally it hands the builder to the inherited
 * doRequest with the response timeout from the overrides, and the response arrives through the
 * CompletionCallback because the method returns nothing.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldOptionByFieldKeyInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldOptionByFieldKeyOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

/**
 * Operation Class for the createRestApi3FieldOptionByFieldKey<br/>
 */
public class CreateRestApi3FieldOptionByFieldKeyOperation extends BaseRestOperation {

  /**
   * Matches the literal text {fieldKey}; the opening brace is escaped so the regex engine does not
   * read it as the start of a quantifier. It is compiled once and shared by every call, which is
   * sound because a compiled Pattern is immutable and usable from many threads.
   */
  private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");

  /**
   * Query-parameter format set on every builder this class creates; the operation itself adds no
   * query parameters, but the builder still needs a format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation: Create Issue Field Option.
   * This method handles the createRestApi3FieldOptionByFieldKey remote invocation.<br/>
   * 
   * @param config                The configuration with the required connectivity information.
   * @param connection            The connection instance with parameters to perform the remote invocation on the remote host.
   * @param fieldKey              Field Key
   * @param issueFieldOptionCreateBeanContent
   *        Body
   * @param parameters            Patch that allows to override the request line (Optional)
   * @param overrides             Connector configuration overrides
   * @param streamingHelper       StreamingHelper instance to allow operations with repeatable streams
   * @param callback              The callback to manage the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Issue Field Option")
  @Summary("Creates an option for a select list issue field.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3FieldOptionByFieldKeyOutputMetadataResolver.class)
  public void createRestApi3FieldOptionByFieldKey(@Config RestConfiguration config, @Connection RestConnection connection,
                                                  @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
                                                  @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3FieldOptionByFieldKeyInputMetadataResolver.class) TypedValue<InputStream> issueFieldOptionCreateBeanContent,
                                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                  StreamingHelper streamingHelper,
                                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Template holding one placeholder; it has to be resolved before the builder is constructed,
    // because the builder takes the finished path.
    String requestPath = "/rest/api/3/field/{fieldKey}/option";
    // Substitutes fieldKey exactly as given, so a fieldKey of abc__def yields
    // /rest/api/3/field/abc__def/option.
    requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
    // Chains the connection's base URI, the POST method and the caller's request parameters with
    // the query format, JSON content-type and accept headers, and the body, whose streaming type
    // comes from the connector overrides.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
            .addHeader("accept", "application/json").setBody(issueFieldOptionCreateBeanContent, overrides.getStreamingType());
    // The inherited doRequest performs the call with the override timeout in milliseconds; success
    // or failure is reported only through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
