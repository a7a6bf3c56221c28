/*
 * Builds one AX query-service QueryMetadata as the DSQL parser calls the translate methods, then
 * marshals it to XML in getTranslation. Every call writes into shared state: the query, its single
 * data source, the last range added and the OR flag. The constructor wires the data source into
 * the query with empty field and range lists. translateTypes names the table, translateFields and
 * translateComparison fill the lists, and translateOrderByFields copies the data source name, so
 * the type must be translated before the order. LIMIT and OFFSET are refused.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.query.translator;

import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ArrayOfQueryDataSourceMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ArrayOfQueryFieldMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ArrayOfQueryOrderByMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ArrayOfQueryRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.FetchMode;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryDataFieldMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryDataOrderByMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryDataRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryDataSourceMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryType;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.SelectionField;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.SortOrder;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.JaxbSerializationUtils;

import java.util.List;

import javax.xml.bind.JAXBException;

import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.dsql.OperatorTranslator;
import org.mule.runtime.extension.api.dsql.QueryTranslator;
import org.mule.runtime.extension.api.dsql.Value;

/**
 * Translates a DSQL query into an AX query (the query service's QueryMetadata, marshalled as the paging provider
 * reads it): one data source on the FROM table with the selected fields, a range per WHERE comparison in AX range
 * syntax (value, !value, &gt;value, &lt;value, value.., ..value, * wildcards; OR on one field joins the values with a
 * comma), and the ORDER BY fields.
 */
public class DynamicsAxQueryTranslator implements QueryTranslator {

  private final QueryMetadata query = new QueryMetadata();
  private final QueryDataSourceMetadata dataSource = new QueryDataSourceMetadata();
  /**
   * The range made by the most recent comparison that was not under OR; an OR comparison appends
   * its value here instead of adding a new range.
   */
  private QueryRangeMetadata lastRange;
  /**
   * Set by translateOR and cleared only by translateAnd, so it stays in force for every comparison
   * in between.
   */
  private boolean or;

  public DynamicsAxQueryTranslator() {
    query.setQueryType(QueryType.JOIN);
    query.setReturnFlatDataSet(true);
    // The lists are created here so the translate methods can add to them without null checks; the
    // query returns a flat data set from this one data source.
    query.setDataSources(new ArrayOfQueryDataSourceMetadata());
    query.getDataSources().getQueryDataSourceMetadatas().add(dataSource);
    dataSource.setEnabled(true);
    dataSource.setFetchMode(FetchMode.ONE_TO_ONE);
    dataSource.setFields(new ArrayOfQueryFieldMetadata());
    dataSource.setRanges(new ArrayOfQueryRangeMetadata());
  }

  @Override
  public void translateFields(List<Field> fields) {
    // A * anywhere in the list turns on the dynamic field list. For example, SELECT *, Name gives
    // a dynamic list plus an explicit Name field, because * itself is filtered out below.
    dataSource.setDynamicFieldList(fields.stream().anyMatch(field -> "*".equals(field.getName())));
    fields.stream().filter(field -> !"*".equals(field.getName())).forEach(field -> {
      QueryDataFieldMetadata fieldMetadata = new QueryDataFieldMetadata();
      fieldMetadata.setFieldName(field.getName());
      fieldMetadata.setSelectionField(SelectionField.DATABASE);
      dataSource.getFields().getQueryFieldMetadatas().add(fieldMetadata);
    });
  }

  @Override
  public void translateTypes(EntityType type) {
    dataSource.setTable(type.getName());
    // The data source name is the table name plus _1, e.g. CustTable_1; order-by entries refer to
    // the data source by this name.
    dataSource.setName(type.getName() + "_1");
    query.setName(type.getName());
  }

  @Override
  public void translateOrderByFields(List<Field> orderByFields, Direction direction) {
    // A new list is made on each call, so a second call replaces the earlier order rather than
    // adding to it. Every field gets the one direction passed in: DESC gives descending and
    // anything else ascending.
    query.setOrderByFields(new ArrayOfQueryOrderByMetadata());
    for (Field field : orderByFields) {
      QueryDataOrderByMetadata orderBy = new QueryDataOrderByMetadata();
      // Reads the name that translateTypes set; it is null if translateTypes has not run yet.
      orderBy.setDataSource(dataSource.getName());
      orderBy.setFieldName(field.getName());
      orderBy.setSortOrder(direction == Direction.DESC ? SortOrder.DESCENDING : SortOrder.ASCENDING);
      query.getOrderByFields().getQueryOrderByMetadatas().add(orderBy);
    }
  }

  @Override
  public void translateAnd() {
    or = false;
  }

  @Override
  public void translateOR() {
    or = true;
  }

  @Override
  public void translateComparison(String operator, Field field, Value<?> value) {
    // The value's own % wildcards become AX * wildcards, and that text then fills the % slot of
    // the operator pattern. So > with 100 gives >100, <= with 5 gives ..5, and LIKE 'Cust%' gives
    // Cust*.
    String rangeValue = operator.replace("%", String.valueOf(value.getValue()).replace('%', '*'));
    // Under OR, the comparison must be on the field of lastRange, and its value is appended after
    // a comma. For example, City = Oslo OR City = Bergen gives one range with the value
    // Oslo,Bergen.
    if (or) {
      if (!((QueryDataRangeMetadata) lastRange).getFieldName().equals(field.getName())) {
        throw new IllegalArgumentException("An AX query joins with OR only comparisons of one field");
      }
      lastRange.setValue(lastRange.getValue() + "," + rangeValue);
      return;
    }
    // Otherwise each comparison becomes its own enabled range, named after its field, and is the
    // target of any following OR.
    QueryDataRangeMetadata range = new QueryDataRangeMetadata();
    range.setFieldName(field.getName());
    range.setName(field.getName());
    range.setEnabled(true);
    range.setValue(rangeValue);
    dataSource.getRanges().getQueryRangeMetadatas().add(range);
    lastRange = range;
  }

  /**
   * Expressions and parentheses add nothing to the query; the ranges stay a flat list on the data
   * source.
   */
  @Override
  public void translateBeginExpression() {}

  @Override
  public void translateInitPrecedence() {}

  @Override
  public void translateEndPrecedence() {}

  @Override
  public void translateLimit(int limit) {
    throw new IllegalArgumentException("An AX query has no LIMIT; page it with itemsPerPage");
  }

  @Override
  public void translateOffset(int offset) {
    throw new IllegalArgumentException("An AX query has no OFFSET; page it with itemsPerPage");
  }

  @Override
  public String getTranslation() {
    // Each call marshals the current state, so translate calls made afterwards change the next
    // result; a JAXBException is rethrown unchecked.
    try {
      return JaxbSerializationUtils.marshal(query);
    } catch (JAXBException e) {
      throw new IllegalStateException("Unable to serialize the query", e);
    }
  }

  /** Each operator is the pattern of an AX range value, % standing for the compared value. */
  @Override
  public OperatorTranslator operatorTranslator() {
    // Each pattern holds one % where translateComparison puts the value. Equals and like share the
    // bare pattern, so they differ only in the wildcards the value carries.
    return new OperatorTranslator() {

      @Override
      public String lessOperator() {
        return "<%";
      }

      @Override
      public String greaterOperator() {
        return ">%";
      }

      @Override
      public String lessOrEqualsOperator() {
        return "..%";
      }

      @Override
      public String greaterOrEqualsOperator() {
        return "%..";
      }

      @Override
      public String equalsOperator() {
        return "%";
      }

      @Override
      public String notEqualsOperator() {
        return "!%";
      }

      @Override
      public String likeOperator() {
        return "%";
      }
    };
  }
}
