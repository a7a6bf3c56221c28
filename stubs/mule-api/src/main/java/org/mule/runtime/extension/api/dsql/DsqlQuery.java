// Stand-in for the Mule extension API: DsqlQuery.
package org.mule.runtime.extension.api.dsql;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** A parsed DSQL query; made by {@link DsqlParser} and turned into a native one by {@link #translate}. */
public final class DsqlQuery {

  /** One part of the {@code WHERE} condition: a comparison, AND, OR or a parenthesis. */
  sealed interface Part permits Comparison, Marker {
  }

  record Comparison(Field field, String operator, Value<?> value) implements Part {
  }

  enum Marker implements Part {
    AND, OR, OPEN, CLOSE
  }

  private final EntityType type;
  private final List<Field> fields;
  private final List<Part> condition;
  private final List<Field> orderByFields;
  private final Direction direction;
  private final Integer limit;
  private final Integer offset;

  DsqlQuery(EntityType type, List<Field> fields, List<Part> condition, List<Field> orderByFields,
            Direction direction, Integer limit, Integer offset) {
    this.type = type;
    this.fields = Collections.unmodifiableList(fields);
    this.condition = Collections.unmodifiableList(condition);
    this.orderByFields = Collections.unmodifiableList(orderByFields);
    this.direction = direction;
    this.limit = limit;
    this.offset = offset;
  }

  public EntityType getType() {
    return type;
  }

  /** The selected fields; empty for {@code SELECT *}. */
  public List<Field> getFields() {
    return fields;
  }

  public List<Field> getOrderByFields() {
    return orderByFields;
  }

  public Direction getDirection() {
    return direction;
  }

  public Optional<Integer> getLimit() {
    return Optional.ofNullable(limit);
  }

  public Optional<Integer> getOffset() {
    return Optional.ofNullable(offset);
  }

  /** Hands each part of the query to {@code translator}, in order, and returns its translation. */
  public String translate(QueryTranslator translator) {
    translator.translateFields(fields);
    translator.translateTypes(type);
    if (!condition.isEmpty()) {
      OperatorTranslator operators = translator.operatorTranslator();
      translator.translateBeginExpression();
      for (Part part : condition) {
        if (part instanceof Comparison c) {
          translator.translateComparison(nativeOperator(c.operator(), operators), c.field(), c.value());
        } else if (part == Marker.AND) {
          translator.translateAnd();
        } else if (part == Marker.OR) {
          translator.translateOR();
        } else if (part == Marker.OPEN) {
          translator.translateInitPrecedence();
        } else {
          translator.translateEndPrecedence();
        }
      }
    }
    if (!orderByFields.isEmpty()) {
      translator.translateOrderByFields(orderByFields, direction);
    }
    if (limit != null) {
      translator.translateLimit(limit);
    }
    if (offset != null) {
      translator.translateOffset(offset);
    }
    return translator.getTranslation();
  }

  private static String nativeOperator(String operator, OperatorTranslator operators) {
    switch (operator) {
      case "=":
        return operators.equalsOperator();
      case "!=":
      case "<>":
        return operators.notEqualsOperator();
      case "<":
        return operators.lessOperator();
      case ">":
        return operators.greaterOperator();
      case "<=":
        return operators.lessOrEqualsOperator();
      case ">=":
        return operators.greaterOrEqualsOperator();
      case "like":
        return operators.likeOperator();
      default:
        throw new IllegalArgumentException("Unknown DSQL operator: " + operator);
    }
  }
}
