/*
 * String helpers that check their input for null, and a switch that turns a type name into a Mule
 * metadata field type. addSimpleField uses substringAfterLast to strip any namespace or package
 * prefix before it matches the name.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.utils;

import java.util.List;
import java.util.Locale;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;

/**
 * String helpers (as commons-lang StringUtils: a missing separator gives "" for the "after" forms,
 * the whole string for substringBefore, null for substringBetween) and the metadata field builder.
 */
public class ConnectorUtils {

  private ConnectorUtils() {
  }

  public static String substringBefore(String str, String separator) {
    // A null str skips the search, so it comes back as null.
    int pos = str == null ? -1 : str.indexOf(separator);
    return pos < 0 ? str : str.substring(0, pos);
  }

  public static String substringAfter(String str, String separator) {
    // Example: substringAfter("a=b=c", "=") gives "b=c", while substringAfterLast gives "c".
    int pos = str == null ? -1 : str.indexOf(separator);
    return str == null ? null : pos < 0 ? "" : str.substring(pos + separator.length());
  }

  public static String substringAfterLast(String str, String separator) {
    int pos = str == null ? -1 : str.lastIndexOf(separator);
    return str == null ? null : pos < 0 ? "" : str.substring(pos + separator.length());
  }

  public static String substringBetween(String str, String open, String close) {
    int start = str == null ? -1 : str.indexOf(open);
    // The close search starts after the opener, so equal markers work: ("'a'", "'", "'") gives
    // "a", and a missing opener or closer gives null.
    int end = start < 0 ? -1 : str.indexOf(close, start + open.length());
    return end < 0 ? null : str.substring(start + open.length(), end);
  }

  public static String join(List<String> values, String separator) {
    return String.join(separator, values);
  }

  /** Adds a field whose value type follows an Edm type name (Edm.Int32) or a Java type name (int, String). */
  public static void addSimpleField(ObjectTypeBuilder builder, String typeName, String fieldName) {
    BaseTypeBuilder value = builder.addField().key(fieldName).value();
    // The leading dot makes a bare name work as well: "int" becomes ".int" and yields "int",
    // "Edm.Int32" yields "int32", and "java.math.BigDecimal" yields "bigdecimal". Locale.ROOT
    // keeps the lowercasing independent of the default locale.
    String type = substringAfterLast("." + typeName, ".").toLowerCase(Locale.ROOT);
    switch (type) {
      case "boolean":
        value.booleanType();
        break;
      case "int": case "integer": case "int16": case "int32": case "int64": case "long": case "short": case "byte":
      case "sbyte": case "double": case "float": case "single": case "decimal": case "bigdecimal": case "biginteger":
        value.numberType();
        break;
      case "datetime": case "datetimeoffset": case "xmlgregoriancalendar": case "calendar": case "date":
        value.dateTimeType();
        break;
      case "time":
        value.timeType();
        break;
      case "binary": case "byte[]":
        value.binaryType();
        break;
      // Every name not listed, including String and an empty name, becomes a string field.
      default:
        value.stringType();
    }
  }
}
