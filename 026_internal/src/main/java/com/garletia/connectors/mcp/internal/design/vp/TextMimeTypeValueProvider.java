/*
 * Supplies a fixed list of five text-like MIME types for a parameter; its id, like the other
 * providers, is the class name.
 */
package com.garletia.connectors.mcp.internal.design.vp;

import java.util.Set;

import org.mule.sdk.api.values.Value;
import org.mule.sdk.api.values.ValueBuilder;
import org.mule.sdk.api.values.ValueProvider;
import org.mule.sdk.api.values.ValueResolvingException;

public class TextMimeTypeValueProvider implements ValueProvider {

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    return ValueBuilder.getValuesFor("text/plain", "application/json", "application/xml", "application/html", "application/csv");
  }

  @Override
  public String getId() {
    return this.getClass().getName();
  }
}
