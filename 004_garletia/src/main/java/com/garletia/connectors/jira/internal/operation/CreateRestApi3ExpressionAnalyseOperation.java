/*
 * Posts one or more expressions to the expression analysis endpoint and passes the result back
 * through the callback. Besides the JSON body, it takes a check enum that becomes the check query
 * parameter; when the caller leaves it unset, the framework supplies SYNTAX as the default. The
 * path is fixed, and the builder adds the headers, the query parameter and the body in order. The
 * inherited doRequest is then handed the built request with the override timeout.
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
import com.garletia.connectors.jira.api.metadata.CheckEnum;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ExpressionAnalyseInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3ExpressionAnalyseOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Keeps no per-call state; its only field is the static query format.
 */
public class CreateRestApi3ExpressionAnalyseOperation extends BaseRestOperation {

  /**
   * Every request here formats query parameters with MULTIMAP, including check.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The optional check parameter defaults to SYNTAX at the annotation level, so callers that omit
   * it still reach the method with an enum value.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Analyse Expression")
  @Summary("Analyses and validates Jira expressions.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3ExpressionAnalyseOutputMetadataResolver.class)
  public void createRestApi3ExpressionAnalyse(@Config RestConfiguration config, @Connection RestConnection connection,
                                              @Optional(defaultValue = "SYNTAX") @DisplayName("check") @Summary("The check to perform:\n" +
                                                  "\n" +
                                                  "*  `syntax` Each expression's syntax is checked to ensure the expression can be parsed.") CheckEnum check,
                                              @Content(primary = true) @DisplayName("Body") @Summary("Details of Jira expressions for analysis.") @TypeResolver(CreateRestApi3ExpressionAnalyseInputMetadataResolver.class) TypedValue<InputStream> jiraExpressionForAnalysisContent,
                                              @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                              @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                              StreamingHelper streamingHelper,
                                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Fixed path with no placeholders, so this method has no path substitution step.
    String requestPath = "/rest/api/3/expression/analyse";

    // The check query parameter is sent as check.getValue(), the enum's wire string, not its
    // constant name. With the default, check is the SYNTAX constant and that constant's getValue()
    // string goes under the key check. The null test avoids a NullPointerException when check is
    // null and passes null to addQueryParam instead; how a null value is handled is left to the
    // builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("check", check != null ? check.getValue() : null)
        .setBody(jiraExpressionForAnalysisContent, overrides.getStreamingType());
    // The override timeout, converted by getResponseTimeoutAsMillis, is handed to doRequest; the
    // callback receives the InputStream body and HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
