// Stand-in for the Mule runtime API: MuleExpressionLanguage.
package org.mule.runtime.api.el;

/** The runtime's expression language. */
public interface MuleExpressionLanguage extends ExpressionLanguage {
}
