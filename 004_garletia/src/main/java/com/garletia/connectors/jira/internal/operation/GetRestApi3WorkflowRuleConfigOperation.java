/*
 * Fetches one page of workflows that have transition rules, filtered by rule types and,
 * optionally, by rule class keys. A GET builder is made from the connection's base URI and the
 * shared request parameters. It gets the paging values as text and the two lists after null
 * entries are removed, with each type turned into its string value. It also gets the optional
 * expand string unchanged. The builder is then passed to the inherited doRequest with the timeout
 * override and the callback. Only the static query format constant is shared between calls.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.GetRestApi3WorkflowRuleConfigOperationTypesEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3WorkflowRuleConfigOutputMetadataResolver;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns a [paginated](#pagination) list of workflows with transition rules.
 */
public class GetRestApi3WorkflowRuleConfigOperation extends BaseRestOperation {

  /** How query parameter are formatted */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Workflow Transition Rule Configurations")
  @Summary("Returns a [paginated](#pagination) list of workflows with transition rules.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3WorkflowRuleConfigOutputMetadataResolver.class)
  public void getRestApi3WorkflowRuleConfig(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional(defaultValue = "0") @DisplayName("Start At") @Summary("The index of the first item to return in a page of results (page offset).") Integer startAt,
      @Optional(defaultValue = "10") @DisplayName("Max Results") @Summary("The maximum number of items to return per page.") Integer maxResults,
      @DisplayName("types") @Summary("The types of the transition rules to return.") List<GetRestApi3WorkflowRuleConfigOperationTypesEnum> types,
      @Optional @NullSafe @DisplayName("keys") @Summary("The transition rule class keys, as defined in the Connect app descriptor, of the transition rules to return.") List<String> keys,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information in the response.") String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is a fixed path with no placeholders, so no substitution is done.
    String requestPath = "/rest/api/3/workflow/rule/config";

    // Each list is reduced to its non-null elements before it goes to addQueryParams as a list of
    // strings. types are sent by each enum's getValue() rather than its Java name, so two
    // constants and one null yield two types values. With the defaults, startAt is "0" and
    // maxResults "10". expand is passed as given and is null when omitted.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("startAt", startAt != null ? String.valueOf(startAt) : null)
        .addQueryParam("maxResults", maxResults != null ? String.valueOf(maxResults) : null)
        .addQueryParams("types", types.stream().filter(Objects::nonNull).map(v -> v.getValue()).collect(Collectors.toList()))
        .addQueryParams("keys", keys.stream().filter(Objects::nonNull).collect(Collectors.toList()))
        .addQueryParam("expand", expand);

    // The method finishes here, and the response and its attributes are delivered through the
    // callback passed to doRequest.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }



}
