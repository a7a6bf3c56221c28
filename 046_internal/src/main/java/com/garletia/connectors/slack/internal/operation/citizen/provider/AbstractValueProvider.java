/*
 * Shared accumulator for value providers that merges a page of JSON elements into an id-to-name
 * map and reports whether the page had any.
 */
package com.garletia.connectors.slack.internal.operation.citizen.provider;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.json.JSONObject;
import org.mule.runtime.api.metadata.TypedValue;

public abstract class AbstractValueProvider {

  /**
   * Null or empty pages return false, which ends callers' paging loops; each element's value field
   * is parsed again as JSON, and a repeated id keeps the last name.
   */
  protected BiFunction<List<TypedValue<String>>, Map<String, String>, Boolean> accumulatorFunction = (pageList, accumulatorMap) -> {

    if (pageList == null || pageList.isEmpty()) {
      return false;
    } else {
      pageList.forEach(elementJSONString -> {

        JSONObject jsonObject = new JSONObject(elementJSONString);

        JSONObject jsonValue = new JSONObject(jsonObject.toMap().get("value").toString());

        accumulatorMap.put((String) jsonValue.get(ID), (String) jsonValue.get(NAME));
      });
      return true;
    }
  };

  private static final String ID = "id";
  private static final String NAME = "name";

}
