/*
 * Translates a query filter built from the public operator types into the internal OData query
 * operator tree, node for node. apply hands the operator to the visitor's visit(Operator), and
 * each typed visit below builds the internal counterpart and stores it in result, which apply then
 * returns. Leaf operators copy their field name and value, while And, Or, Not and Grouping convert
 * their children with a separate parser before wrapping them. Because result is an instance field,
 * concurrent callers must not share one parser.
 */
package com.garletia.connectors.sap.successfactors.internal.parse;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Addition;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Division;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Modulo;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Multiplication;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Subtraction;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.In;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.Like;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.QueryValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.And;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.EqualTo;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.GreaterThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.LesserThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Not;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Or;
import com.garletia.connectors.sap.successfactors.api.query.operator.precedence.Grouping;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.EndsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.StartsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToLowercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToUppercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.Trim;
import com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.Equals;

import java.util.function.Function;
import java.util.stream.Collectors;

public class OperatorParser
    implements OperatorVisitor, Function<Operator, com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator> {

  /**
   * Holds the operator built by the most recent typed visit. It is null on a fresh instance, and a
   * reused instance keeps the previous value until a visit assigns a new one.
   */
  private com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator result;

  /**
   * Arithmetic operators keep the field name and operand unchanged; only the type moves from the
   * public package to the internal one.
   */
  @Override
  public void visit(com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Addition addition) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic.Addition(addition.getFieldName(),
                                                                                                           addition.getValueToAdd());
  }

  /**
   * Division and Modulo both take their divisor from getDivider.
   */
  @Override
  public void visit(com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Division division) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic.Division(division.getFieldName(),
                                                                                                      division.getDivider());
  }

  @Override
  public void visit(com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Modulo modulo) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic.Modulo(modulo.getFieldName(),
                                                                                                         modulo.getDivider());
  }

  @Override
  public void visit(com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Multiplication multiplication) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic.Multiplication(multiplication
            .getFieldName(), multiplication.getMultiplier());
  }

  /**
   * The operand comes from getValueToSubstract and becomes the internal subtraction's second
   * argument.
   */
  @Override
  public void visit(com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Subtraction subtraction) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic.Subtraction(subtraction
            .getFieldName(), subtraction.getValueToSubstract());
  }

  /**
   * The value collection is passed on exactly as getValues returns it.
   */
  @Override
  public void visit(In in) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized.In(in.getFieldName(),
                                                                                                     in.getValues());
  }

  @Override
  public void visit(Like like) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized.Like(like.getFieldName(),
                                                                                                       like.getValue());
  }

  /**
   * This is the only operator here without a field name; it wraps just the value.
   */
  @Override
  public void visit(QueryValue queryValue) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized.QueryValue(queryValue
        .getValue());
  }

  /**
   * The receiver of new OperatorParser()::apply is evaluated once, so a single helper parser
   * converts every child in turn. Each apply returns its result before the next child overwrites
   * it, and the list keeps the children's order. Example: And[EqualTo(a, 1), Not(Like(b, x%))]
   * becomes internal And[Equals(a, 1), Not(Like(b, x%))].
   */
  @Override
  public void visit(And and) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.And(
                                                                                                   and.getOperators().stream()
                                                                                                       .map(new OperatorParser()::apply)
                                                                                                       .collect(Collectors
                                                                                                           .toList()));
  }

  /**
   * The public EqualTo has its internal counterpart under another name, Equals, which carries the
   * same field name and compared value.
   */
  @Override
  public void visit(EqualTo equalTo) {
    result =
        new Equals(equalTo.getFieldName(),
                   equalTo.getComparedValue());
  }

  /**
   * Comparisons carry the field name and compared value across unchanged.
   */
  @Override
  public void visit(GreaterThan greaterThan) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.GreaterThan(greaterThan
            .getFieldName(),
                                                                                                       greaterThan
                                                                                                           .getComparedValue());
  }

  @Override
  public void visit(LesserThan lesserThan) {
    result = new com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.LesserThan(lesserThan
        .getFieldName(), lesserThan.getComparedValue());
  }

  /**
   * A new parser converts the negated operator before it is wrapped, so nesting of any depth is
   * converted recursively.
   */
  @Override
  public void visit(Not not) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.Not(new OperatorParser()
            .apply(not.getNegative()));
  }

  /**
   * Works like And: one helper parser converts the alternatives in their original order.
   */
  @Override
  public void visit(Or or) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical.Or(or.getOperators().stream()
            .map(new OperatorParser()::apply)
            .collect(Collectors
                .toList()));
  }

  /**
   * Only the inner operator is converted; the grouping node itself is kept, so the internal tree
   * preserves the explicit precedence.
   */
  @Override
  public void visit(Grouping grouping) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.precedence.Grouping(new OperatorParser()
            .apply(grouping
                .getOperator()));
  }

  /**
   * String predicates copy the field name and the suffix or prefix value.
   */
  @Override
  public void visit(EndsWith endsWith) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.string.EndsWith(endsWith.getFieldName(),
                                                                                                  endsWith.getEndsWithValue());
  }

  @Override
  public void visit(StartsWith startsWith) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.string.StartsWith(startsWith.getFieldName(),
                                                                                                    startsWith.getStartsWithValue());
  }

  /**
   * The case and trim functions take only a field name.
   */
  @Override
  public void visit(ToLowercase toLowercase) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.string.ToLowercase(toLowercase.getFieldName());
  }

  @Override
  public void visit(ToUppercase toUppercase) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.string.ToUppercase(toUppercase.getFieldName());
  }

  @Override
  public void visit(Trim trim) {
    result =
        new com.garletia.connectors.sap.successfactors.internal.model.odata.query.string.Trim(trim.getFieldName());
  }

  /**
   * Reads result right after visit, so the caller gets what that visit stored, or the earlier
   * value if it stored nothing. A parser shared between threads could return another call's
   * operator.
   */
  @Override
  public com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator apply(Operator operator) {
    visit(operator);
    return result;
  }
}
