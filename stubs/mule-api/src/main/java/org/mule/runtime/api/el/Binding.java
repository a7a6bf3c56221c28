// Stand-in for the Mule runtime API: Binding.
package org.mule.runtime.api.el;

import org.mule.runtime.api.metadata.TypedValue;

/** A name bound to a typed value for an expression. */
public final class Binding {

  private final String identifier;
  private final TypedValue<?> value;

  public Binding(String identifier, TypedValue<?> value) {
    this.identifier = identifier;
    this.value = value;
  }

  public String identifier() {
    return identifier;
  }

  public TypedValue<?> value() {
    return value;
  }
}
