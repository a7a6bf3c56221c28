/*
 * Removes an option from a select-list issue field by sending an HTTP DELETE to the Jira REST v3
 * field option path and streaming the reply to the callback. The operation method substitutes the
 * field key and option id into the path template. It then builds a request from the connection's
 * base URI, the caller's request parameter group and a JSON accept header. Finally, it hands the
 * request with the timeout override to the inherited doRequest, which completes the callback with
 * an InputStream. The patterns and query format are static and read-only.
 */
package com.garletia.connectors.jira.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestApi3FieldOptionByFieldKeyOptionIdOperation extends BaseRestOperation {

  /**
   * Precompiled once and reused. The brace is escaped so that it matches literally in the
   * template.
   */
  private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");
  private static final Pattern OPTION_ID_PATTERN = Pattern.compile("\\{optionId}");


  /**
   * This query format is set on every request from this class. This operation adds no query
   * parameters itself.
   */
  private static final QueryParamFormat QUERY_PARAM_FORMAT = QueryParamFormat.MULTIMAP;

  /**
   * The reply is delivered through callback rather than returned. It is declared as JSON and typed
   * as InputStream with HttpResponseAttributes.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Issue Field Option")
  @Summary("Deletes an option from a select list issue field.")
  @MediaType(APPLICATION_JSON)
  public void deleteRestApi3FieldOptionByFieldKeyOptionId(@Config RestConfiguration config,
                                                          @Connection RestConnection connection,
                                                          @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
                                                          @DisplayName("Option Id") @Summary("The ID of the option to be deleted.") Integer optionId,
                                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                          StreamingHelper streamingHelper,
                                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/field/{fieldKey}/option/{optionId}";

    // The field key is inserted exactly as supplied, with no call to an encoder. For example,
    // fieldKey app__color with optionId 3 gives /rest/api/3/field/app__color/option/3.
    requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
    requestPath = OPTION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(optionId));

    // The request combines the connection's base URI with the filled path and the caller's
    // parameter group. The accept header asks for JSON to match the declared output type.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
        
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        
        
        .addHeader("accept", APPLICATION_JSON);

    // doRequest gets config as well as the connection and builder. It applies the timeout override
    // in milliseconds and completes the callback.
    doRequest(config, connection, builder,
          overrides.getResponseTimeoutAsMillis(),
          streamingHelper, callback);
  }
}
