package com.garletia.connectors.microsoft.dynamics.ax.internal.paging;

import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.Element;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryResponse;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExplicitGroup;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.LocalElement;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.Schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

/**
 * The result of a query to the Dynamics AX backend will be exposed by
 * the metadata service as a Dataset with one single Table from which
 * we'll have to infer the column keys and the row values.
 */
public class DataSet {

  // write all logging in DEBUG mode since here we might face corner cases that are otherwise not handled
  private static final Log log = LogFactory.getLog(DataSet.class);

  /**
   * Maps column name to its XSD type local part, for example "int" or "double", and drives value
   * conversion.
   */
  private Map<String, String> columns = new HashMap<>();
  private List<Map<String, Object>> rows = new ArrayList<>();
  private String tableName = null;

  /**
   * Instances are built only through fromQueryResult.
   */
  private DataSet() {}

  /**
   * Reads the column types from the schema, then the rows from the diffgram. If any part of the
   * expected structure is absent, the result has no columns or no rows rather than throwing.
   */
  public static DataSet fromQueryResult(ExecuteQueryResponse.ExecuteQueryResult executeQueryResult) {
    DataSet dataset = new DataSet();

    // we first need to find the schema which will include the structure
    // of the dataset:
    // |-- Table 1
    // |-- column -> value
    Schema schema = executeQueryResult.getSchema();
    // Only the first schema item and the first table element are read; any further tables are
    // ignored.
    if (schema.getIncludesAndImportsAndRedefines().size() > 0) {
      Object openAttrs = schema.getIncludesAndImportsAndRedefines().get(0);
      if (openAttrs instanceof Element) {
        Element datasetElement = (Element) openAttrs;
        ExplicitGroup choice = datasetElement.getComplexType().getChoice();
        if (choice.getElementsAndGroupsAndAlls().size() > 0) {
          Object tableElementObject = choice.getElementsAndGroupsAndAlls().get(0);
          // it will be a JAXB LocalElement
          if (tableElementObject instanceof JAXBElement) {
            JAXBElement tableElementJax = (JAXBElement) tableElementObject;
            if (tableElementJax.getDeclaredType() == LocalElement.class) {
              LocalElement tableElement = (LocalElement) tableElementJax.getValue();
              String nameOfTable = tableElement.getName().getValue().getValue();
              // this class is the holder of the data
              dataset.tableName = nameOfTable;
              // extract now one by one the columns from the sequence
              List<Serializable> columns = tableElement.getComplexType().getSequence().getElementsAndGroupsAndAlls();
              for (Serializable columnSerializable : columns) {
                if (columnSerializable instanceof JAXBElement) {
                  JAXBElement columnJax = (JAXBElement) columnSerializable;
                  if (columnJax.getDeclaredType() == LocalElement.class) {
                    LocalElement columnElement = (LocalElement) columnJax.getValue();
                    String columnName = columnElement.getName().getValue().getValue();
                    String columnType = columnElement.getType().getLocalPart();
                    dataset.columns.put(columnName, columnType);
                  }
                }
              }
            }
          }
        }
      }
    }

    // and now we extract the Table with the rows and name as given by the first part in the dataset
    Object diffgramObject = executeQueryResult.getAny();
    // The diffgram is expected as diffgram, then a rows container, then one element per row named
    // after the table.
    if (diffgramObject instanceof org.w3c.dom.Element) {
      // this should be something like:
      // |-- diffgram
      // |-- NewDataSet -> will contain the rows
      // |--- |-- Table 1
      // |--- |- dataAreaId -> "test"
      org.w3c.dom.Element diffgramElement = (org.w3c.dom.Element) diffgramObject;
      if (diffgramElement.hasChildNodes()) {
        // basically the same code operates for all iterations
        Node rows = diffgramElement.getFirstChild();
        // Only the first child of the diffgram is treated as the rows container.
        Node row = rows.getFirstChild();

        while (row != null) {
          // Sibling nodes with other names, such as whitespace text nodes, are skipped by the name
          // check.
          DataSet.extractResultsBasedOnName(dataset, row);

          row = row.getNextSibling();
        }
      }
    }

    return dataset;
  }

  /**
   * Names are compared ignoring case. If no table name was found in the schema, tableName is null
   * and every row is skipped.
   */
  private static void extractResultsBasedOnName(DataSet dataset, Node row) {
    // only extract data from nodes with the expected name
    if (row.getNodeName().equalsIgnoreCase(dataset.tableName)) {

      // we need to add the all the 'entries' no matter if they are populated or not
      Map<String, Object> resultRow = DataSet.addCorrespondingRowsToMap(dataset);
      // in return, we only update the ones that are returned
      // and in some cases they'll be nullable
      DataSet.addCorrespondingKeysToMap(dataset, row, resultRow);
      // Each row holds every schema column, null where the element was absent, plus any extra
      // elements the row carried.
      dataset.rows.add(resultRow);
    }
  }

  /**
   * An element with no children maps to null. Otherwise only its first child's text is used.
   */
  private static void addCorrespondingKeysToMap(DataSet dataset, Node row, Map<String, Object> resultRow) {
    Node key = row.getFirstChild();
    while (key != null) {
      String keyValue = key.getNodeName();
      Object value = null;
      if (key.hasChildNodes()) {
        value = DataSet.getValueWithCorrectType(keyValue, key.getFirstChild().getTextContent(), dataset.columns);
      }
      resultRow.put(keyValue, value);
      key = key.getNextSibling();
    }
  }

  private static Map<String, Object> addCorrespondingRowsToMap(DataSet dataset) {
    Map<String, Object> resultRow = new HashMap<>();
    for (String columnName : dataset.columns.keySet()) {
      resultRow.put(columnName, null);
    }
    return resultRow;
  }

  /**
   * Converts using the schema type, for example "42" in an int column becomes Integer 42. A value
   * that fails to parse is returned unchanged as a string.
   */
  private static Object getValueWithCorrectType(String columnName, String stringValue,
                                                Map<String, String> columnDefinitions) {
    // avoid empty values
    if (stringValue.isEmpty()) {
      return null;
    }
    if (!columnDefinitions.containsKey(columnName)) {
      // unknown column, so we'll return the raw value
      return stringValue;
    } else {
      try {
        String columnType = columnDefinitions.get(columnName);
        // unsignedByte fits in an Integer.
        if (columnType.equalsIgnoreCase("unsignedByte")) {
          return Integer.valueOf(stringValue);
        } else if (columnType.equalsIgnoreCase("int")) {
          return Integer.valueOf(stringValue);
        } else if (columnType.equalsIgnoreCase("long")) {
          return Long.valueOf(stringValue);
        } else if (columnType.equalsIgnoreCase("double")) {
          return Double.parseDouble(stringValue);
        } else if (columnType.equalsIgnoreCase("datetime")) {
          // Dates stay strings; no date parsing is done.
          return stringValue;
        }

        // by default, we'll go with any other type and present it as string
        return stringValue;
      } catch (Exception e) {
        // Logged only at debug level; the caller still gets the raw string.
        log.debug(e);
      }
      return stringValue;
    }

  }

  public Map<String, String> getColumns() {
    return columns;
  }

  public List<Map<String, Object>> getRows() {
    return rows;
  }

  public String getTableName() {
    return tableName;
  }

}
