/*
 * Stateful DSQL visitor that builds FetchXML. The DSQL engine calls the translate methods while
 * walking a query; each one appends to its own buffer, and getTranslation assembles the result.
 * Conditions go into a stack of filter buffers paired with a stack of filter types. Beginning an
 * expression or a parenthesis pushes an "and" filter, and AND or OR replaces the type on top.
 * Closing a parenthesis wraps its conditions in a filter element and appends that to the enclosing
 * filter, and getTranslation closes the outermost one. The buffers are never cleared, so one
 * instance holds one query's state.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.query;

import static com.google.common.xml.XmlEscapers.xmlAttributeEscaper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.dsql.OperatorTranslator;
import org.mule.runtime.extension.api.dsql.QueryTranslator;
import org.mule.runtime.extension.api.dsql.Value;

/**
 * Turns a DSQL query into FetchXML: the fields become attributes, the conditions a filter (each
 * parenthesis a nested filter), ORDER BY an order and LIMIT the fetch's count.
 */
public class DynamicsCRMQueryTranslator implements QueryTranslator {

  private final StringBuilder attributes = new StringBuilder();
  private final StringBuilder orders = new StringBuilder();
  /**
   * The top buffer is the filter currently receiving conditions; filterTypes is pushed and popped
   * alongside, so both stacks stay the same depth.
   */
  private final Deque<StringBuilder> filters = new ArrayDeque<>();
  private final Deque<String> filterTypes = new ArrayDeque<>();
  private String entity;
  /**
   * Empty until a LIMIT is seen, so by default the fetch element carries no count attribute.
   */
  private String count = "";

  @Override
  public void translateFields(List<Field> fields) {
    for (Field field : fields) {
      // A "*" becomes all-attributes; other names are attribute-escaped, so quotes or ampersands
      // in them stay inside the attribute value.
      attributes.append("*".equals(field.getName()) ? "<all-attributes/>"
          : "<attribute name=\"" + xmlAttributeEscaper().escape(field.getName()) + "\"/>");
    }
  }

  @Override
  public void translateTypes(EntityType type) {
    entity = type.getName();
  }

  @Override
  public void translateOrderByFields(List<Field> orderByFields, Direction direction) {
    for (Field field : orderByFields) {
      // Each field gets its own order element sharing the one direction; for example, ORDER BY
      // name, city DESC gives two orders, both with descending="true".
      orders.append("<order attribute=\"").append(xmlAttributeEscaper().escape(field.getName())).append("\" descending=\"")
          .append(direction == Direction.DESC).append("\"/>");
    }
  }

  @Override
  public void translateAnd() {
    setFilterType("and");
  }

  @Override
  public void translateOR() {
    setFilterType("or");
  }

  private void setFilterType(String type) {
    // Needs an open expression, because pop on an empty deque throws NoSuchElementException.
    // Within one group, the last AND or OR seen decides the group's type.
    filterTypes.pop();
    filterTypes.push(type);
  }

  @Override
  public void translateComparison(String operator, Field field, Value<?> value) {
    // String.valueOf turns a null value into the text "null", which then takes the null branch
    // below.
    translateComparison(operator, field, String.valueOf(value.getValue()));
  }

  /** Adds {@code <condition attribute operator value/>}; {@code null} as value means null / not-null. */
  public void translateComparison(String operator, Field field, String value) {
    String attribute = xmlAttributeEscaper().escape(field.getName());
    // Example: name = null gives <condition attribute="name" operator="null"/>, and name <> null
    // gives operator not-null. Other operators keep "null" as a literal value.
    if ("null".equals(value) && ("eq".equals(operator) || "ne".equals(operator))) {
      filters.peek().append("<condition attribute=\"").append(attribute).append("\" operator=\"")
          .append("eq".equals(operator) ? "null" : "not-null").append("\"/>");
      return;
    }
    // The operator is one of the codes from operatorTranslator, such as eq or like; only the value
    // is escaped.
    filters.peek().append("<condition attribute=\"").append(attribute).append("\" operator=\"").append(operator)
        .append("\" value=\"").append(xmlAttributeEscaper().escape(value)).append("\"/>");
  }

  @Override
  public void translateBeginExpression() {
    // Each expression starts as an "and" filter until translateAnd or translateOR changes its
    // type.
    filters.push(new StringBuilder());
    filterTypes.push("and");
  }

  @Override
  public void translateInitPrecedence() {
    translateBeginExpression();
  }

  @Override
  public void translateEndPrecedence() {
    // Pops the parenthesis's filter and appends it to the enclosing one; a group with no
    // conditions adds nothing.
    String nested = closeFilter();
    filters.peek().append(nested);
  }

  private String closeFilter() {
    StringBuilder conditions = filters.pop();
    String type = filterTypes.pop();
    // Example: conditions A and B under type or give <filter type="or">AB</filter>.
    return conditions.length() == 0 ? "" : "<filter type=\"" + type + "\">" + conditions + "</filter>";
  }

  @Override
  public void translateLimit(int limit) {
    // Example: LIMIT 10 gives count="10" on the fetch element.
    count = " count=\"" + limit + "\"";
  }

  @Override
  public void translateOffset(int offset) {
    // FetchXML pages by page number, so any OFFSET aborts the translation.
    throw new UnsupportedOperationException("OFFSET is not supported by FetchXML; use singlePageNumber");
  }

  @Override
  public String getTranslation() {
    // With no WHERE clause no expression was begun, so no filter is written; otherwise this pops
    // the outermost expression.
    String filter = filters.isEmpty() ? "" : closeFilter();
    // entity must already have been set by translateTypes; the parts are written as attributes,
    // then the filter, then the orders.
    return "<fetch mapping=\"logical\"" + count + "><entity name=\"" + xmlAttributeEscaper().escape(entity) + "\">"
        + attributes + filter + orders + "</entity></fetch>";
  }

  @Override
  public OperatorTranslator operatorTranslator() {
    // Maps DSQL comparison operators to the FetchXML operator codes that translateComparison
    // writes.
    return new OperatorTranslator() {

      @Override
      public String lessOperator() {
        return "lt";
      }

      @Override
      public String greaterOperator() {
        return "gt";
      }

      @Override
      public String lessOrEqualsOperator() {
        return "le";
      }

      @Override
      public String greaterOrEqualsOperator() {
        return "ge";
      }

      @Override
      public String equalsOperator() {
        return "eq";
      }

      @Override
      public String notEqualsOperator() {
        return "ne";
      }

      @Override
      public String likeOperator() {
        return "like";
      }
    };
  }
}
