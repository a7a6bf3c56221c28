/*
 * Polls the user search endpoint and emits users whose updated_at is later than created_at. Each
 * poll sends a GET to /users/search.json on the connection's base URI. The filter is an updated>
 * bound taken from the last watermark, the updated parameter, or '1hours'. The constructor passes
 * the item, watermark and identity expressions to the parent class. The overrides give the path,
 * request builder, binding and parameter values.
 */
package com.garletia.connectors.zendesk.internal.source.user;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sources.user.OnUpdatedUserOutputMetadataResolver;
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
 * On Updated User Trigger
 */
@MetadataScope(outputResolver = OnUpdatedUserOutputMetadataResolver.class)
@MediaType(MediaType.APPLICATION_JSON)
public class OnUpdatedUserTrigger extends AbstractPollingSource {

  private static final String PATH_TEMPLATE = "/users/search.json";

  /**
   * Matches are read from the users array, and only users edited after creation are appended.
   * Users with equal timestamps belong to the new-user trigger.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.users  " +
      "reduce((it, acc = []) -> if(it.created_at < it.updated_at) acc << it else acc)]";
  /**
   * Tracking updated_at lets a user who is edited again produce a later watermark.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * This is null since the GET search needs no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * This is used only until a watermark has been stored.
   */
  @Parameter
  @DisplayName("Updated")
  @Summary("Datetime value as lower bound for an updated user, e.g. 2020-06-30T12:41:53Z")
  @Optional
  private String updated;

  public OnUpdatedUserTrigger() {
    super(ITEMS_EXPRESSION,
        WATERMARK_EXPRESSION,
        IDENTITY_EXPRESSION,
        REQUEST_BODY_EXPRESSION);
  }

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
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    final RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The query has no type: prefix because the endpoint already searches users. With updated set
    // to 2020-06-30T12:41:53Z and no watermark, it sends updated>2020-06-30T12:41:53Z. With both
    // absent, it sends updated>1hours.
    parameterBinding.addQueryParamBinding("query", "#['updated>' ++ (if (watermark == null) " +
        "(if (parameters.updated == null) '1hours' else parameters.updated) else watermark)]");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    final MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // The key "updated" must match parameters.updated in the binding, where an unset value is
    // compared with null.
    parameterValues.put("updated", RestSdkUtils.getTypedValueOrNull(updated));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
