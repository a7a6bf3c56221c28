/*
 * Deletes one property of a dashboard item with an HTTP DELETE to
 * /rest/api/3/dashboard/{dashboardId}/items/{itemId}/properties/{propertyKey}. The method fills
 * the three placeholders of the template in order, then builds a bodiless request from the
 * connection's base URI, the filled path and the non-entity request parameters. The inherited
 * doVoidRequest sends it with the override timeout and streaming helper, and the result arrives
 * through the completion callback rather than a return value.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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

/**
 * REST operation Delete Dashboard Item Property
 */
public class DeleteRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOperation extends BaseRestOperation {

  private static final String URI_TEMPLATE =
      "/rest/api/3/dashboard/{dashboardId}/items/{itemId}/properties/{propertyKey}";
  /**
   * Each placeholder pattern escapes '{' so it matches the literal token in the template; they are
   * applied one after another to the same string.
   */
  private static final Pattern DASHBOARD_ID_PATTERN = Pattern.compile("\\{dashboardId}");
  private static final Pattern ITEM_ID_PATTERN = Pattern.compile("\\{itemId}");
  private static final Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Dashboard Item Property")
  @Summary("Deletes a dashboard item property.\n\nThis operation can be accessed anonymously.")
  @MediaType("text/plain")
  public void deleteRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKey(@Config RestConfiguration config,
                                                                                   @Connection RestConnection connection,
                                                                                   @DisplayName("Dashboard Id") @Summary("The ID of the dashboard.") String dashboardId,
                                                                                   @DisplayName("Item Id") @Summary("The ID of the dashboard item.") String itemId,
                                                                                   @DisplayName("Property Key") @Summary("The key of the dashboard item property.") String propertyKey,
                                                                                   @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                   @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                   StreamingHelper streamingHelper,
                                                                                   CompletionCallback<String, HttpResponseAttributes> callback) {
    String path = URI_TEMPLATE;
    // Substitution runs dashboard ID, then item ID, then property key, so text inserted by an
    // earlier step that happened to contain a later token such as {itemId} would be replaced
    // again. Both IDs go in as given and are read as Matcher replacement strings, so '$' or '\' in
    // them are interpreted and a null value throws NullPointerException.
    path = DASHBOARD_ID_PATTERN.matcher(path).replaceAll(dashboardId);
    path = ITEM_ID_PATTERN.matcher(path).replaceAll(itemId);
    // Only the property key passes through TransformUtils.encodePathSegment. Example: dashboard
    // 10000, item 20000 and key layout give /rest/api/3/dashboard/10000/items/20000/properties/
    // followed by whatever encodePathSegment returns for layout.
    path = PROPERTY_KEY_PATTERN.matcher(path).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // DELETE with no body or added header; MULTIMAP governs how query parameters from the
    // parameter group are written.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the overrides in milliseconds, and completion or failure is delivered
    // through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
