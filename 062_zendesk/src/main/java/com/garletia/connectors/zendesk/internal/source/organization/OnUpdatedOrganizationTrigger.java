/*
 * Polls the search endpoint for organizations updated after a lower bound and emits only those
 * whose update time is later than their creation time. The bound is the stored watermark if there
 * is one, else the optional updated parameter, else the literal '1hours'. Each emitted item's
 * updated_at becomes the next watermark and its id the identity, and no request body is sent.
 */
package com.garletia.connectors.zendesk.internal.source.organization;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sources.organization.OnUpdatedOrganizationOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.AbstractPollingSource;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns updated organizations
 */
@MetadataScope(outputResolver = OnUpdatedOrganizationOutputMetadataResolver.class)
@MediaType("application/json")
public class OnUpdatedOrganizationTrigger extends AbstractPollingSource {

  private static final String PATH_TEMPLATE = "/search.json";
  /**
   * Keeps only results whose created_at is less than updated_at. For example, results with
   * timestamps (T1,T1) and (T1,T2) yield only the second, so organizations that were never changed
   * are left to the new-organization trigger.
   */
  private static final String ITEMS_EXPRESSION =
      "#[payload.results " +
          " reduce((it, acc = []) -> if(it.created_at < it.updated_at) acc << it else acc)]";
  /**
   * Uses updated_at because the query filters on updated, so the next poll resumes from the last
   * update time seen.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  private static final String REQUEST_BODY_EXPRESSION = null;

  public OnUpdatedOrganizationTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  /**
   * Datetime value as lower bound for an updated organization, e.g. 2020-06-30T12:41:53Z
   */
  @Parameter
  @DisplayName("Updated")
  @Summary("Datetime value as lower bound for an updated organization, e.g. 2020-06-30T12:41:53Z")
  @Optional
  private String updated;

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    // Sends a GET against the connection's base URI, which exists only after doStart has
    // connected.
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // On the first poll with updated unset the query is "type:organization updated>1hours"; with
    // updated set to T it is "type:organization updated>T"; once a watermark W is stored it is
    // "updated>W".
    parameterBinding.addQueryParamBinding("query", "#['type:organization updated>' ++ " +
        "(if (watermark == null) (if (parameters.updated == null) '1hours' else parameters.updated) " +
        "else watermark)]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // The key must match parameters.updated in the query binding, or that expression reads null
    // and falls back to '1hours'.
    parameterValues.put("updated", RestSdkUtils.getTypedValueOrNull(updated));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

}
