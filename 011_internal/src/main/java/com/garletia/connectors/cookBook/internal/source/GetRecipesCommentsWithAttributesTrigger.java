package com.garletia.connectors.cookBook.internal.source;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Emits each new comment of the recipes, polled from "/recipes/comments", with the status code and headers of the answer as attributes. Comments are told apart and ordered by their idComment.
 */
@MediaType("application/json")
public class GetRecipesCommentsWithAttributesTrigger extends RestPollingSource {

  public GetRecipesCommentsWithAttributesTrigger() {
    super("#[payload.comments]", "#[item.idComment]", "#[item.idComment]", null);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    return new RequestParameterBinding();
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    return new MultiMap<>();
  }

  @Override
  protected String getPathTemplate() {
    return "/recipes/comments";
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.NUMBER;
  }
}
