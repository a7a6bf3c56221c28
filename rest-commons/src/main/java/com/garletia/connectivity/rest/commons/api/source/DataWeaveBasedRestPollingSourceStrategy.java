/*
 * Turns one polled response into items with ids and watermarks. One expression selects the items,
 * and a helper splits the selection into text items in the response's media type. For each item,
 * two more expressions give its identity and its watermark. Those two expressions see both the
 * whole response and the item under the configured name.
 */
package com.garletia.connectivity.rest.commons.api.source;

import com.garletia.connectivity.rest.commons.internal.util.SplitPayloadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * Selects the items of a response with an expression over {@code payload}, then reads each item's
 * identity and watermark (as the watermark class) with expressions over the item, bound under the
 * given name.
 */
public class DataWeaveBasedRestPollingSourceStrategy<W extends Serializable> implements RestPollingSourceStrategy<W, Void> {

  private final String itemsExpression;
  private final String identityExpression;
  private final String watermarkExpression;
  private final String itemBindingName;
  private final ExpressionLanguage expressionLanguage;
  private final Class<W> watermarkType;

  public DataWeaveBasedRestPollingSourceStrategy(String itemsExpression, String identityExpression,
                                                 String watermarkExpression, String itemBindingName,
                                                 ExpressionLanguage expressionLanguage, Class<W> watermarkType) {
    // Each configured expression is wrapped in #[ ] here, so callers pass it bare.
    this.itemsExpression = "#[" + itemsExpression + "]";
    this.identityExpression = "#[" + identityExpression + "]";
    this.watermarkExpression = "#[" + watermarkExpression + "]";
    this.itemBindingName = itemBindingName;
    this.expressionLanguage = expressionLanguage;
    this.watermarkType = watermarkType;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<Item<W>> getItems(TypedValue<String> response) {
    // Only payload is bound here, so the items expression cannot see the item binding name.
    TypedValue<?> selected = expressionLanguage.evaluate(itemsExpression,
                                                         BindingContext.builder().addBinding("payload", response).build());
    List<Item<W>> items = new ArrayList<>();
    // Items are split using the media type of the whole response.
    for (TypedValue<String> item : SplitPayloadUtils.splitToText(expressionLanguage, selected,
                                                                 response.getDataType().getMediaType())) {
      // Binds the response again as payload alongside the item, so the identity and watermark
      // expressions can read either.
      BindingContext context = BindingContext.builder().addBinding("payload", response).addBinding(itemBindingName, item).build();
      // The identity is requested as a string; a null result gives an item with a null id.
      Object id = expressionLanguage.evaluate(identityExpression, DataType.STRING, context).getValue();
      // The watermark is coerced to the configured watermark class before the unchecked cast.
      W watermark = (W) expressionLanguage.evaluate(watermarkExpression, DataType.fromType(watermarkType), context).getValue();
      items.add(new Item<>(item, id == null ? null : String.valueOf(id), watermark));
    }
    return items;
  }
}
