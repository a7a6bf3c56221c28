// Stand-in for the Mule extension API: QueryTranslator.
package org.mule.runtime.extension.api.dsql;

import java.util.List;

/**
 * Turns a parsed DSQL query into a native query; {@link DsqlQuery#translate} calls its methods in
 * the order of the query's parts and then asks for {@link #getTranslation()}.
 */
public interface QueryTranslator {

  void translateFields(List<Field> fields);

  void translateTypes(EntityType type);

  void translateOrderByFields(List<Field> orderByFields, Direction direction);

  void translateAnd();

  void translateOR();

  /** One comparison; {@code operator} is already in its native form. */
  void translateComparison(String operator, Field field, Value<?> value);

  /** Called once before the first part of the {@code WHERE} condition. */
  void translateBeginExpression();

  /** An opening parenthesis. */
  void translateInitPrecedence();

  /** A closing parenthesis. */
  void translateEndPrecedence();

  void translateLimit(int limit);

  void translateOffset(int offset);

  String getTranslation();

  default OperatorTranslator operatorTranslator() {
    return new OperatorTranslator() {};
  }
}
