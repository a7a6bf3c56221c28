/*
 * Sixteen constants classifying kinds of values; the enum carries no behavior.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

public enum DataType {
  INTEGER, STRING, BOOLEAN, LONG, DATE, COMPLEX, LIST, DOUBLE, SHORT, BYTE, FLOAT, CHAR, UNKNOWN, MAP, DATE_TIME, ENUM;
}
