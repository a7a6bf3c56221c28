// Stand-in for the Mule runtime API: TypedComponentIdentifier.
package org.mule.runtime.api.component;

/** A component identifier with the component's type. */
public interface TypedComponentIdentifier {

  /** The broad kind of a component. */
  enum ComponentType {
    SOURCE, OPERATION, ROUTER, SCOPE, FLOW, ERROR_HANDLER, ON_ERROR, UNKNOWN
  }

  ComponentIdentifier getIdentifier();

  ComponentType getType();
}
