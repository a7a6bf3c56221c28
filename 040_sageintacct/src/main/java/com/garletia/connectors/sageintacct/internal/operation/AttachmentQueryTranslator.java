/*
 * Turns a DSQL query into an Intacct get_list XML fragment. The DSQL engine calls the translate
 * methods, which store escaped XML pieces in fields. Comparisons accumulate in a list, the last
 * and/or call sets the logical operator, and each call for fields or sorts replaces what was held
 * before. getTranslation then assembles filter, sorts and fields, in that order, inside get_list.
 * The expression list is never cleared, so one instance carries one query.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.dsql.QueryTranslator;
import org.mule.runtime.extension.api.dsql.Value;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * This is a {@link QueryTranslator} implementation that allows querying attachment supdoc objects through dsql.
 *
 */
public class AttachmentQueryTranslator implements QueryTranslator {

  /**
   * Template for one comparison; each part is XML-escaped before it is inserted.
   */
  private static final String EXPRESSION =
      "<expression><field>%s</field><operator>%s</operator><value>%s</value></expression>";
  private static final String MULTIPLE_FILTERS = "<filter><logical logical_operator=\"%s\">%s</logical></filter>";
  private static final String ONE_FILTER = "<filter>%s</filter>";
  private static final String SORTING = "<sorts>%s</sorts>";
  private static final String SORT_FIELD = "<sortfield order=\"%s\">%s</sortfield>";
  private static final String FIELDS = "<fields>%s</fields>";
  private static final String FIELD = "<field>%s</field>";
  /**
   * The object, maxitems and start attributes are written as the fixed tokens shown.
   */
  private static final String OPERATION = "<get_list object=\"OBJECT\" maxitems=\"MAX_ITEMS\" start=\"START\">%s</get_list>";
  private static final String EMPTY = "";
  private final List<String> expressions = new ArrayList<>();
  private String orderByFields = "";
  private String outputFields = "";
  /**
   * Stays empty if neither and nor or is translated, so a filter with several expressions then
   * gets an empty logical_operator.
   */
  private String logicalOperator = "";

  @Override
  public String getTranslation() {
    // Each part is omitted when nothing was translated for it, so a bare query yields an empty
    // get_list element.
    String filterPart = expressions.isEmpty() ? EMPTY : getFilterPart();
    String sortPart = "".equals(orderByFields) ? "" : String.format(SORTING, String.join("", orderByFields));
    String fieldPart = "".equals(outputFields) ? "" : String.format(FIELDS, String.join("", outputFields));
    return String.format(OPERATION, filterPart + sortPart + fieldPart);
  }

  private String getFilterPart() {
    // Two or more comparisons are wrapped in a logical element; for example, a and b gives
    // <filter><logical logical_operator="and">ab</logical></filter>. A single comparison goes
    // directly inside filter.
    return expressions.size() > 1 ? String.format(MULTIPLE_FILTERS, logicalOperator, String.join("", expressions))
        : String.format(ONE_FILTER, expressions.get(0));
  }

  @Override
  public void translateFields(List<Field> fields) {
    // Fields missing a name or a type are dropped.
    outputFields = fields.stream()
        .filter(field -> field.getName() != null && field.getType() != null)
        .map(field -> String.format(FIELD, escapeXml(field.getName())))
        .collect(Collectors.joining());
  }

  @Override
  public void translateOrderByFields(List<Field> orderByFields, Direction direction) {
    // The direction name is lowercased, so ASC becomes asc, and every field shares that one
    // direction.
    this.orderByFields = orderByFields.stream()
        .map(field -> String.format(SORT_FIELD, direction.name().toLowerCase(), escapeXml(field.getName())))
        .collect(Collectors.joining());
  }

  /**
   * Places `and` into the operator field to be used with the expressions translated.
   */
  @Override
  public void translateAnd() {
    logicalOperator = "and";
  }

  /**
   * Places `or` into the operator field to be used with the expressions translated.
   */
  @Override
  public void translateOR() {
    logicalOperator = "or";
  }

  @Override
  public void translateComparison(String operator, Field field, Value<?> value) {
    // Values of non-date fields are used through toString as they are.
    String valueString = value.getValue().toString();
    if ("date".equalsIgnoreCase(field.getType())) {
      try {
        // Date fields must arrive as year-month-day and are rewritten as month/day/year. Any other
        // text fails with a transformation error that names the field.
        valueString =
            LocalDate.parse(valueString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
      } catch (DateTimeParseException e) {
        throw new SageIntacctException(String.format("Problem to parse date in field: %s", field.getName()),
                                       (ErrorTypeDefinition) MuleErrors.TRANSFORMATION, e);
      }
    }
    expressions.add(String.format(EXPRESSION, escapeXml(field.getName()), escapeOperators(operator), escapeXml(valueString)));
  }

  /**
   * Escapes the five XML special characters; null is returned unchanged.
   */
  private static String escapeXml(String text) {
    if (text == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder(text.length());
    for (char c : text.toCharArray()) {
      switch (c) {
        case '&':
          builder.append("&amp;");
          break;
        case '<':
          builder.append("&lt;");
          break;
        case '>':
          builder.append("&gt;");
          break;
        case '"':
          builder.append("&quot;");
          break;
        case '\'':
          builder.append("&apos;");
          break;
        default:
          builder.append(c);
      }
    }
    return builder.toString();
  }

  private String escapeOperators(String operator) {
    // Comparison operators map to entity forms, for example <= becomes &lt;=. Any other operator,
    // such as =, goes through escapeXml.
    if ("<".equals(operator)) {
      return "&lt;";
    } else if ("<=".equals(operator)) {
      return "&lt;=";
    } else if (">".equals(operator)) {
      return "&gt;";
    } else if (">=".equals(operator)) {
      return "&gt;=";
    }
    return escapeXml(operator);
  }

  @Override
  public void translateTypes(EntityType types) {
    // Unnecessary for this API
  }

  @Override
  public void translateLimit(int limit) {
    // Unnecessary for this API
  }

  @Override
  public void translateOffset(int offset) {
    // Unnecessary for this API
  }

  @Override
  public void translateBeginExpression() {
    // Unnecessary for this API
  }

  @Override
  public void translateInitPrecedence() {
    // Unnecessary for this API
  }

  @Override
  public void translateEndPrecedence() {
    // Unnecessary for this API
  }
}
