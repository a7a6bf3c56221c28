/*
 * Receives the parsed DSQL as a series of callbacks and builds OData query text from them. The
 * select, order, limit and offset callbacks add query parameters to a builder whose path is the
 * {service} template. The comparison and logical callbacks append to a separate filter buffer, and
 * translateTypes records the entity name. getTranslation then adds the filter as $filter and fills
 * in the template, so it belongs last and should run only once, because each call adds another
 * $filter.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.query;

import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.dsql.OperatorTranslator;
import org.mule.runtime.extension.api.dsql.QueryTranslator;
import org.mule.runtime.extension.api.dsql.Value;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Translates a DSQL query into an oData query.
 */
public class DsqlToNativeQueryTranslator implements QueryTranslator {

  /**
   * The entity name that is substituted for {service} when the translation is built.
   */
  private String service;
  private UriComponentsBuilder uriComponentsBuilder;
  /**
   * The $filter expression, assembled in callback order, with parentheses added by the precedence
   * callbacks.
   */
  private StringBuilder filterStringBuilder;

  public DsqlToNativeQueryTranslator() {
    this.filterStringBuilder = new StringBuilder();
    this.uriComponentsBuilder = UriComponentsBuilder.fromPath("{service}");
  }

  @Override
  public OperatorTranslator operatorTranslator() {
    return new DsqlToNativeQueryTranslator.DsqlToNativeOperatorTranslator();
  }

  @Override
  public void translateFields(List<Field> fields) {
    if (!fields.isEmpty()) {
      List<String> names = new ArrayList<>();
      for (Field field : fields) {
        names.add(field.getName());
      }
      String select = ConnectorUtils.join(names, ",");
      uriComponentsBuilder.queryParam("$select", select);
    }
  }

  @Override
  public void translateTypes(EntityType types) {
    this.service = types.getName();
  }

  @Override
  public void translateOrderByFields(List<Field> orderByFields, Direction direction) {
    if (!orderByFields.isEmpty()) {
      List<String> fieldNames = new ArrayList<>();
      for (Field field : orderByFields) {
        String fieldName = field.getName();
        String orderedFieldName =
            direction.equals(Direction.ASC) ? fieldName + " asc" : fieldName + " desc";
        fieldNames.add(orderedFieldName);
      }
      String orderedBy = ConnectorUtils.join(fieldNames, ",");
      uriComponentsBuilder.queryParam("$orderby", orderedBy);
    }


  }

  @Override
  public void translateAnd() {
    filterStringBuilder.append(" and ");
  }

  @Override
  public void translateComparison(String operator, Field field, Value<?> value) {
    OperatorTranslator operatorVisitor = operatorTranslator();
    String fieldName = field.getName();
    // Dotted field paths become slash-separated, so Address.City becomes Address/City.
    fieldName = fieldName.replace(".", "/"); //// Specific for Dynamics NAV
    // LIKE becomes a function call. For Name like '%Con%', the % signs are stripped, the quotes
    // are kept or added, and the result is substringof('Con',Name), so wildcards anywhere in the
    // pattern become a plain contains test.
    if (operatorVisitor.likeOperator().equalsIgnoreCase(operator)) {
      String valueString = value.toString().replace("%", "");
      if (!valueString.startsWith("'")) {
        valueString = "'" + valueString;
      }
      if (!valueString.endsWith("'")) {
        valueString = valueString + "'";
      }
      filterStringBuilder.append(operator).append("(").append(valueString).append(",").append(fieldName).append(")");
    } else {
      // The other operators already carry surrounding spaces, so field No with eq and a value
      // whose text is '10000' gives No eq '10000'.
      filterStringBuilder.append(fieldName).append(operator).append(value.toString());
    }
  }

  @Override
  public void translateOR() {
    filterStringBuilder.append(" or ");
  }

  @Override
  public void translateBeginExpression() {}

  @Override
  public void translateInitPrecedence() {
    filterStringBuilder.append("(");
  }

  @Override
  public void translateEndPrecedence() {
    filterStringBuilder.append(")");
  }

  @Override
  public void translateLimit(int limit) {
    // DynamicsNavPagingProvider later reads these $top and $skip values back from the query and
    // replaces them page by page.
    uriComponentsBuilder.queryParam("$top", limit);
  }

  @Override
  public void translateOffset(int offset) {
    uriComponentsBuilder.queryParam("$skip", offset);
  }

  @Override
  public String getTranslation() {
    if (filterStringBuilder.length() > 0) {
      uriComponentsBuilder.queryParam("$filter", filterStringBuilder.toString());
    }
    // expand fills {service} with the entity name, so the path becomes the entity and the
    // collected parameters follow it after the ?.
    UriComponents odataQuery = uriComponentsBuilder.build().expand(service);
    return odataQuery.toUriString();
  }

  /**
   * Operator strings are inserted verbatim into the filter, which is why they carry padding
   * spaces. likeOperator returns only a function name, and translateComparison wraps that name
   * around its arguments.
   */
  public class DsqlToNativeOperatorTranslator implements OperatorTranslator {

    @Override
    public String lessOperator() {
      return " lt ";
    }

    @Override
    public String greaterOperator() {
      return " gt ";
    }

    @Override
    public String lessOrEqualsOperator() {
      return " le ";
    }

    @Override
    public String equalsOperator() {
      return " eq ";
    }

    @Override
    public String notEqualsOperator() {
      return " ne ";
    }

    @Override
    public String greaterOrEqualsOperator() {
      return " ge ";
    }

    @Override
    public String likeOperator() {
      return "substringof";
    }
  }
}
