// Stand-in for the Mule runtime API: CompiledExpression.
package org.mule.runtime.api.el;

/** An expression parsed once for many evaluations. */
public interface CompiledExpression {

  String expression();
}
