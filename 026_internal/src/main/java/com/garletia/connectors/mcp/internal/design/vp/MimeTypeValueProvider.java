/*
 * Supplies a fixed list of MIME types for a parameter, its id being the class name.
 */
package com.garletia.connectors.mcp.internal.design.vp;

import java.util.Set;

import org.mule.sdk.api.values.Value;
import org.mule.sdk.api.values.ValueBuilder;
import org.mule.sdk.api.values.ValueProvider;
import org.mule.sdk.api.values.ValueResolvingException;

public class MimeTypeValueProvider implements ValueProvider {

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    // Ten types: common text, document and archive types, plus the same three image types as the
    // image provider.
    return ValueBuilder.getValuesFor("text/plain", "application/json", "application/xml", "application/octet-stream", "application/pdf", "application/zip", "application/csv", "image/png", "image/jpeg", "image/gif");
  }

  @Override
  public String getId() {
    return this.getClass().getName();
  }
}
