package com.garletia.connectors.salesforce.composite.internal.datasense.visitor;

import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.List;

/**
 * The visitor interface to be implemented for visit objects and build the structure of them.
 *
 */
public interface MetadataVisitor {

  /**
   * @param objectName Name of the object that is starting.
   */
  void startObject(String objectName);

  /**
   * @param objectName Name of the object that is ending.
   */
  void endObject(String objectName);

  /**
   * Unknown objects aren't supported.
   */
  void startUnknownObject();

  /**
   * Unknown objects aren't supported.
   */
  void endUnknownObject();

  /**
   * @param name Name of the unknown field that is starting.
   */
  void startUnknownField(String name);

  /**
   * @param name Name of the unknown field that is ending.
   */
  void endUnknownField(String name);

  /**
   * @param name Name of the field that is starting.
   * @param type Field type
   */
  void startField(String name, DataType type);

  /**
   * @param name Name of the field that is ending.
   * @param type Field type
   */
  void endField(String name, DataType type);

  /**
   * First object to be visited when the map type is in composite context.
   *
   * @param objectName      Map object name.
   * @param keyObjectName   Key object name.
   * @param valueObjectName Value object name.
   */
  boolean startMapObject(String objectName, String keyObjectName, String valueObjectName);

  /**
   * @param objectName      Map object name.
   * @param keyObjectName   Key object name.
   * @param valueObjectName Value object name.
   */
  void endMapObject(String objectName, String keyObjectName, String valueObjectName);

  /**
   * First object to be visited when the enum type is in composite context.
   *
   * @param objectName The name of the object.
   * @param enumValues The values of the enum.
   */
  void startEnumObject(String objectName, List<String> enumValues);

  /**
   * @param objectName The name of the object.
   */
  void endEnumObject(String objectName);

  /**
   * @param name       The name of the field.
   * @param enumValues The values of the enum.
   */
  void startEnumField(String name, List<String> enumValues);

  /**
   * @param name The name of the field.
   */
  void endEnumField(String name);

  /**
   * First object to be visited when the collection type is in composite context.
   *
   * @param objectName     The name of the object.
   * @param typeObjectName The type name of the object.
   */
  boolean startCollectionObject(String objectName, String typeObjectName);

  /**
   * @param objectName     The name of the object.
   * @param typeObjectName The type name of the object.
   */
  void endCollectionObject(String objectName, String typeObjectName);

  /**
   * @param fieldName      The name of the field.
   * @param typeObjectName The type name of the field.
   */
  boolean startCollectionField(String fieldName, String typeObjectName);

  /**
   * First object to be visited when the collection from simple type object is in composite context.
   *
   * @param fieldName The name of the object.
   * @param type      The type of the object.
   */
  boolean startCollectionFromSimpleField(String fieldName, DataType type);

  /**
   * @param fieldName The name of the object.
   * @param type      The type of the object.
   */
  void endCollectionFromSimpleField(String fieldName, DataType type);

  /**
   * @param fieldName      The name of the field.
   * @param typeObjectName The type name of the field.
   */
  void endCollectionField(String fieldName, String typeObjectName);

  /**
   * @param fieldName      The name of the field.
   * @param typeObjectName The type name of the field.
   */
  boolean startComplexField(String fieldName, String typeObjectName);

  /**
   * @param fieldName      The name of the field.
   * @param typeObjectName The type name of the field.
   */
  void endComplexField(String fieldName, String typeObjectName);

  /**
   * @param fieldName       Map field name.
   * @param keyObjectName   Key field name.
   * @param valueObjectName Value field name.
   */
  boolean startMapField(String fieldName, String keyObjectName, String valueObjectName);

  /**
   * @param fieldName       Map field name.
   * @param keyObjectName   Key field name.
   * @param valueObjectName Value field name.
   */
  void endMapField(String fieldName, String keyObjectName, String valueObjectName);

  /**
   * @param objectName The name of the object.
   */
  boolean startComplexObject(String objectName);

  /**
   * @param objectName The name of the object.
   */
  void endComplexObject(String objectName);
}
