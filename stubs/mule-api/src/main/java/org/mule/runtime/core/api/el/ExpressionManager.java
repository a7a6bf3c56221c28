// Stand-in for the Mule runtime core: ExpressionManager.
package org.mule.runtime.core.api.el;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.CompiledExpression;
import org.mule.runtime.api.el.ExpressionLanguage;

/** The runtime's expression evaluator; the host implements it. */
public interface ExpressionManager extends ExpressionLanguage {

  CompiledExpression compile(String expression, BindingContext context);

  ExpressionManagerSession openSession(BindingContext context);
}
