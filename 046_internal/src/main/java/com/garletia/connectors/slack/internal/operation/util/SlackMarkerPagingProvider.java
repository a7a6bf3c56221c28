/*
 * Pages through list results by marker as the base MarkerPagingProvider does, but first checks
 * each raw page for an error reply. A page whose JSON has ok set to false along with an error
 * field is turned into a mapped exception instead of being handed on. Other pages go to the parent
 * unchanged.
 */
package com.garletia.connectors.slack.internal.operation.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.paging.MarkerPagingProvider;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.error.util.ErrorMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public class SlackMarkerPagingProvider extends MarkerPagingProvider {

  /**
   * All arguments go straight to the parent; no state is added.
   */
  public SlackMarkerPagingProvider(String markerParamName,
                                   String nextMarkerExpression,
                                   Function<RestConnection, RestRequestBuilder> requestFactory,
                                   ExpressionLanguage expressionLanguage,
                                   StreamingHelper streamingHelper,
                                   String payloadExpression,
                                   MediaType defaultMediaType,
                                   int responseTimeout) {
    super(markerParamName, nextMarkerExpression, requestFactory, expressionLanguage, streamingHelper,
          payloadExpression, defaultMediaType, responseTimeout);
  }

  @Override
  protected void onPage(List<TypedValue<String>> page, TypedValue<String> rawPage, HttpResponseAttributes responseAttributes) {
    // A cheap text test that avoids parsing every page. It fires only on compact JSON with no
    // space between "ok": and false, so a page written with a space skips the check and goes
    // straight to the parent.
    if (rawPage.getValue().contains("\"ok\":false") && rawPage.getValue().contains("\"error\"")) {
      ObjectMapper mapper = new ObjectMapper();
      Map<String, Object> jsonMap = null;
      try {
        jsonMap = mapper.readValue(rawPage.getValue(), Map.class);
      } catch (IOException ex) {
        // A page that matches the text test but is not valid JSON ends here as CLIENT_ERROR.
        throw new ModuleException("An error had occurred while reading the results", RestError.CLIENT_ERROR, ex);
      }
      // Rechecks ok on the parsed value, so a page whose matching text sits inside a nested string
      // is not treated as an error.
      if (jsonMap != null && jsonMap.get("ok").equals(false)) {
        Throwable th = new Throwable(jsonMap.get("error").toString());
        // The error text from the reply is mapped to a rest error, which is thrown after the cast
        // to ModuleException.
        throw (ModuleException) ErrorMapper.mapErrorMessageToRestError(th);
      }
    }
    // Reached by pages that passed the check, including those that matched the text but whose
    // top-level ok is not false.
    super.onPage(page, rawPage, responseAttributes);
  }

}
