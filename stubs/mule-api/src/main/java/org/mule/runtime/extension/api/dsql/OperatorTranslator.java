// Stand-in for the Mule extension API: OperatorTranslator.
package org.mule.runtime.extension.api.dsql;

/** Gives the native form of each DSQL comparison operator; by default the DSQL form itself. */
public interface OperatorTranslator {

  default String lessOperator() {
    return "<";
  }

  default String greaterOperator() {
    return ">";
  }

  default String lessOrEqualsOperator() {
    return "<=";
  }

  default String greaterOrEqualsOperator() {
    return ">=";
  }

  default String equalsOperator() {
    return "=";
  }

  default String notEqualsOperator() {
    return "<>";
  }

  default String likeOperator() {
    return " like ";
  }
}
