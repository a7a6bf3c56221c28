/*
 * Supplies a fixed choice of three image MIME types for a parameter; the provider id is the class
 * name.
 */
package com.garletia.connectors.mcp.internal.design.vp;

import java.util.Set;

import org.mule.sdk.api.values.Value;
import org.mule.sdk.api.values.ValueBuilder;
import org.mule.sdk.api.values.ValueProvider;
import org.mule.sdk.api.values.ValueResolvingException;

public class ImageMimeTypeValueProvider implements ValueProvider {

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    return ValueBuilder.getValuesFor("image/png", "image/jpeg", "image/gif");
  }

  @Override
  public String getId() {
    return this.getClass().getName();
  }
}
