/*
 * Declares the callbacks that a Visitable.accept walk sends to build metadata. Each start has a
 * matching end, covering objects, unknown objects, plain, unknown and enum fields, enum objects,
 * collections, maps and complex values, and the calls come in nested start/end pairs. The start
 * methods that return boolean report whether the implementation opened a nested level, so the
 * caller can tell when a depth limit stopped it.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata.visitor;

import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.List;

/**
 * Implementation of this interface builds metadata type using DataSense.
 */
public interface MetadataVisitor {

  void startObject(String objectName);

  void endObject(String objectName);

  void startUnknownObject();

  void endUnknownObject();

  void startUnknownField(String name);

  void endUnknownField(String name);

  void startField(String name, DataType type);

  void endField(String name, DataType type);

  /**
   * In DataSenseObjectMetadataVisitor a false result means the depth limit was exceeded and
   * nothing was pushed.
   */
  boolean startMapObject(String objectName, String keyObjectName, String valueObjectName);

  void endMapObject(String objectName, String keyObjectName, String valueObjectName);

  void startEnumObject(String objectName, List<String> enumValues);

  void endEnumObject(String objectName);

  /**
   * Starts to process an enumeration-typed field.
   *
   * @param name       the Field Name.
   * @param enumValues The enumeration list of possible values
   */
  void startEnumField(String name, List<String> enumValues);

  void endEnumField(String name);

  boolean startCollectionObject(String objectName, String typeObjectName);

  void endCollectionObject(String objectName, String typeObjectName);

  boolean startCollectionField(String fieldName, String typeObjectName);

  /**
   * Opens a collection whose elements are of a simple DataType rather than objects.
   */
  boolean startCollectionFromSimpleField(String fieldName, DataType type);

  void endCollectionFromSimpleField(String fieldName, DataType type);

  void endCollectionField(String fieldName, String typeObjectName);

  boolean startComplexField(String fieldName, String typeObjectName);

  void endComplexField(String fieldName, String typeObjectName);

  boolean startMapField(String fieldName, String keyObjectName, String valueObjectName);

  void endMapField(String fieldName, String keyObjectName, String valueObjectName);

  boolean startComplexObject(String objectName);

  void endComplexObject(String objectName);

}
