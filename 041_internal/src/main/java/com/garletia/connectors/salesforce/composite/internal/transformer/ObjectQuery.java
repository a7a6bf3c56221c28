/*
 * Holds an object name with its selected field names. It is built either directly or by parsing a
 * simple SELECT ... FROM ... query string, and parsing returns empty when the query does not fit
 * that shape.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Object representation of a SObject with a list of selected fields
 */
public class ObjectQuery {

  private static final String SELECT = "SELECT";
  private static final String FROM = "FROM";
  private static final String WHERE = "WHERE";
  private static final String COMMA = ",";
  private static final String SPACE = " ";
  private static final String FROM_TOKEN = SPACE + FROM + SPACE;
  private static final String SELECT_TOKEN = SELECT + SPACE;


  private String name;
  private List<String> fields;

  private ObjectQuery(String name, List<String> fields) {
    this.name = name;
    this.fields = fields;
  }

  public static ObjectQuery from(String name, List<String> fields) {
    return new ObjectQuery(name, fields);
  }

  /**
   * Example: "SELECT Id, Name FROM Account WHERE Id = 1" gives the fields [Id, Name], taken from
   * the text between "SELECT " and " FROM " matched ignoring case. It gives the name Account, the
   * first space-separated word after " FROM ". A null query, a query without that text, or any
   * field containing a space, such as "COUNT(Id) total", leaves the list empty and returns empty.
   */
  public static Optional<ObjectQuery> from(String queryString) {
    List<String> fields = Optional.ofNullable(queryString)
        .map(query -> StringUtils.substringBetweenIgnoreCase(query, SELECT_TOKEN, FROM_TOKEN))
        .map(substring -> StringUtils.splitAndTrim(substring, COMMA))
        .map(Arrays::stream)
        .map(selectTokens -> selectTokens.collect(Collectors.toList()))
        .filter(selectTokens -> selectTokens.stream().noneMatch(token -> token.contains(SPACE)))
        .orElse(Collections.emptyList());

    if (fields.isEmpty()) {
      return Optional.empty();
    }

    // A null query has already returned at the empty-fields check, so Optional.of cannot receive
    // null here.
    Optional<String> name = Optional.of(queryString)
        .map(query -> StringUtils.substringAfterIgnoreCase(query, FROM_TOKEN))
        .map(substring -> StringUtils.splitAndTrim(substring, SPACE))
        .map(Arrays::stream)
        .map(Stream::findFirst)
        .flatMap(Function.identity())
        .filter(value -> !StringUtils.endsWithIgnoreCase(value, WHERE));

    // The result is also empty when the first word after FROM ends in WHERE, ignoring case.
    return name.map(n -> from(n, fields));
  }

  public String getName() {
    return name;
  }

  public List<String> getFields() {
    return fields;
  }
}
