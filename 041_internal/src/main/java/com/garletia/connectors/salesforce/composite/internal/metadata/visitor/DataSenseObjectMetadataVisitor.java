/*
 * Builds a Mule metadata type from a stream of start and end callbacks that describe objects,
 * fields, collections, maps and enums. A stack of type builders tracks nesting: each start call
 * that opens a container pushes the current builder and makes the new one current. The matching
 * end call builds the new builder and pops the previous one back, so the calls have to arrive in
 * nested start/end pairs. A depth counter caps how deep object nesting is modelled, and past that
 * limit start calls add nothing. When the walk is done, generateMetadataType builds the current
 * builder, which after balanced calls is the root builder given at construction.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata.visitor;

import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.StringTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSenseObjectMetadataVisitor implements MetadataVisitor {

  private static final Logger logger = LoggerFactory.getLogger(DataSenseObjectMetadataVisitor.class);
  private static final String ID = "id";
  /**
   * Default cap on levelDeep. With 6, startObject pushes builders while levelDeep is 0 through 6,
   * so up to seven nested objects are modelled.
   */
  private static final byte MAX_LEVEL_DEEP_DEFAULT = 6;

  private final MetadataContext metadataContext;
  private final ObjectTypeBuilder defaultMetaDataBuilder;
  /**
   * Builders displaced by start calls, most recent on top; each pop in an end call restores the
   * builder that was current before the matching start.
   */
  private final Deque<TypeBuilder<?>> previousDynamicObjectBuilders;
  private TypeBuilder<?> metaDataBuilder;
  /**
   * Count of open objects, including ones skipped past the limit, so that end calls can tell
   * whether their start pushed anything.
   */
  private byte levelDeep;
  /**
   * True until the first object reuses the root builder instead of creating its own; only
   * getNewDynamicObjectBuilder clears it.
   */
  private boolean isFirstObject;
  /**
   * Set by startComplexField so that the object which follows reuses the field's object builder
   * rather than creating a detached one.
   */
  private boolean previousElementWasComplexField;
  private final byte maxLevelDeep;

  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext) {
    this(metadataContext, MAX_LEVEL_DEEP_DEFAULT);
  }

  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, byte maxLevelDeepForMetadata) {
    // Without an explicit root, the root is a fresh object type from the context's builder, with
    // id "id".
    this(metadataContext, maxLevelDeepForMetadata, metadataContext.getTypeBuilder().objectType().id(ID));
  }

  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, ObjectTypeBuilder objectTypeBuilder) {
    this(metadataContext, MAX_LEVEL_DEEP_DEFAULT, objectTypeBuilder);
  }

  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, byte maxLevelDeepForMetadata,
      ObjectTypeBuilder objectTypeBuilder) {
    this.metadataContext = metadataContext;
    this.defaultMetaDataBuilder = objectTypeBuilder;
    // The root starts as the current builder, so the first startObject can reuse it and
    // generateMetadataType returns it once nesting is balanced.
    this.metaDataBuilder = objectTypeBuilder;
    this.levelDeep = 0;
    this.previousDynamicObjectBuilders = new LinkedList<>();
    this.isFirstObject = true;
    this.maxLevelDeep = maxLevelDeepForMetadata;
  }

  @Override
  public void startObject(String objectName) {
    logger.debug("Starting object: {}", objectName);
    // When the depth limit is hit nothing is pushed, but the depth is still counted so endObject
    // can tell a skipped start and leave the stack alone.
    final boolean levelDeepExceeded = isLevelDeepExcedeed();
    increaseLevelDeep();
    if (!levelDeepExceeded) {
      final TypeBuilder<?> nextLevelDynamicObjectBuilder = getNewDynamicObjectBuilder(objectName);
      updateObjectBuilder(nextLevelDynamicObjectBuilder);
    }
  }

  private void updateFirstObjectFlag() {
    if (isFirstObject) {
      isFirstObject = false;
    }
  }

  private void updateObjectBuilder(TypeBuilder<?> nextLevelDynamicObjectBuilder) {
    previousDynamicObjectBuilders.push(metaDataBuilder);
    metaDataBuilder = nextLevelDynamicObjectBuilder;
  }

  private void increaseLevelDeep() {
    levelDeep++;
  }

  private boolean isLevelDeepExcedeed() {
    // Strictly less-than: with a maximum of 6, levelDeep 6 is still allowed and 7 is over the
    // limit.
    return maxLevelDeep < levelDeep;
  }

  @Override
  public void endObject(String objectName) {
    logger.debug("Ending object: {}", objectName);
    // Decrementing first mirrors startObject, which tested the depth before incrementing. A start
    // at levelDeep 7 found the limit exceeded and moved to 8, so the end at 8 drops back to 7,
    // sees the limit exceeded and pops nothing; the end at 7 drops to 6 and pops.
    decreaseLevelDeep();
    if (!isLevelDeepExcedeed()) {
      getCurrentDynamicObjectBuilder().build();
      restorePreviousObjectBuilder();
    }
  }

  private void restorePreviousObjectBuilder() {
    metaDataBuilder = previousDynamicObjectBuilders.pop();
  }

  private void decreaseLevelDeep() {
    levelDeep--;
  }

  @Override
  public void startUnknownObject() {
    logger.debug("Starting unknown object");
  }

  @Override
  public void endUnknownObject() {
    logger.debug("Ending unknown object");
  }

  @Override
  public void startUnknownField(String name) {
    // Fields are dropped while levelDeep is above maxLevelDeep; with the default 6, that covers
    // fields reported after the seventh nested startObject. The cast expects the current builder
    // to be an object builder.
    if (!isLevelDeepExcedeed()) {
      logger.debug("Ending unknown field: {}", name);
      ((ObjectTypeBuilder) getCurrentDynamicObjectBuilder())
          .addField()
          .key(name)
          .label(name)
          .value()
          .anyType()
          .id(name);
    }
  }

  @Override
  public void endUnknownField(String name) {
    logger.debug("Ending unknown field: {}", name);
  }

  @Override
  public void startField(String name, DataType type) {
    if (!isLevelDeepExcedeed()) {
      logger.debug("Starting field: {}", name);
      try {
        TypeBuilder<?> typeBuilder = getCurrentDynamicObjectBuilder();
        // Fields reported while a collection is open go into a new object element of that array,
        // with id "id", not into the array itself; that element then becomes the current builder.
        if (typeBuilder instanceof ArrayTypeBuilder) {
          typeBuilder = ((ArrayTypeBuilder) typeBuilder).of().objectType().id(ID);
          // Replacing the current builder without a push means the matching endCollection call
          // builds this element and pops back to the builder that was current before the array
          // opened.
          metaDataBuilder = typeBuilder;
        }
        addFieldToObjectTypeBuilder((ObjectTypeBuilder) typeBuilder, name, type);
      } catch (ModuleException e) {
        // A ModuleException while adding the field is logged, and the walk goes on without that
        // field.
        logger.error("Unable to add simple field: {}", name, e);
      }
    }
  }

  private void addFieldToObjectTypeBuilder(ObjectTypeBuilder objectTypeBuilder, String name, DataType dataType) {
    // Maps each DataType to a field keyed, labelled and identified by the field name. All numeric
    // kinds and COMPLEX become number fields, LIST becomes an array of objects and ENUM a string
    // enum with no values. Any constant not listed falls to anyType.
    switch (dataType) {
      case LONG:
      case INTEGER:
      case DOUBLE:
      case SHORT:
      case BYTE:
      case COMPLEX:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .numberType()
            .id(name);
        break;
      case STRING:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .stringType()
            .id(name);
        break;
      case LIST:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .arrayType()
            .of()
            .objectType()
            .id(name);
        break;
      case BOOLEAN:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .booleanType()
            .id(name);
        break;
      case DATE:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .dateType()
            .id(name);
        break;
      case DATE_TIME:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .dateTimeType()
            .id(name);
        break;
      case UNKNOWN:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .anyType()
            .id(name);
        break;
      case MAP:
        // This field gets a tuple value.
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .tupleType()
            .of()
            .objectType()
            .id(name);
        break;
      case ENUM:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .stringType()
            .enumOf()
            .id(name);
        break;
      default:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name)
            .anyType()
            .id(name);
        break;
    }
  }

  /**
   * Adds a field whose key and label are both name, and returns its value builder so that the
   * caller can pick the type.
   */
  private BaseTypeBuilder addFieldToObjectTypeBuilderWithoutType(ObjectTypeBuilder objectTypeBuilder, String name) {
    return objectTypeBuilder.addField()
        .key(name)
        .label(name)
        .value();
  }

  @Override
  public void endField(String name, DataType type) {
    logger.debug("Ending field: {}", name);
  }

  @Override
  public boolean startMapObject(String objectName, String keyObjectName, String valueObjectName) {
    // A false result tells the caller that nothing was pushed; endMapObject pops in every case, so
    // it pairs with a start that returned true.
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      final ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(objectName);
      // A map is modelled as an array of entries, each an object with a string "name" and an
      // object "value". The "value" object becomes current, so the fields that follow describe the
      // map's values.
      final ObjectTypeBuilder mapObjectBuilder = listMetadataBuilder.of().objectType().id(ID);
      mapObjectBuilder
          .addField()
          .key("name")
          .label("name")
          .value()
          .stringType()
          .id("name");
      final ObjectTypeBuilder valueObjectBuilder = mapObjectBuilder
          .addField()
          .key("value")
          .label("value")
          .value()
          .objectType()
          .id("value");
      updateObjectBuilder(valueObjectBuilder);
    }
    return wasItAbleToCreateObject;
  }

  @Override
  public void endMapObject(String objectName, String keyObjectName, String valueObjectName) {
    logger.debug("Ending map object: {}", objectName);
    // Builds the entries' "value" object and pops straight back to the builder that was current
    // before startMapObject, since only that one builder was pushed.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public void startEnumObject(String objectName, List<String> enumValues) {
    if (!isLevelDeepExcedeed()) {
      logger.debug("Starting enum object: {}", objectName);
      final StringTypeBuilder enumMetaDataBuilder = getEnumMetaDataBuilder(objectName);
      // Unlike in startEnumField, the enum here gets id "id", replacing the id that
      // getEnumMetaDataBuilder set from the name.
      enumMetaDataBuilder.enumOf(enumValues.stream().toArray(String[]::new))
          .id(ID);
    }
  }

  @Override
  public void endEnumObject(String objectName) {
    logger.debug("Ending enum object: {}", objectName);
  }

  @Override
  public void startEnumField(String name, List<String> enumValues) {
    if (!isLevelDeepExcedeed()) {
      logger.debug("Starting enum field: {}", name);
      final StringTypeBuilder enumMetaDataBuilder = getEnumMetaDataBuilder(name);
      // The values are set, but the id stays the field name that getEnumMetaDataBuilder gave it.
      enumMetaDataBuilder.enumOf(enumValues.stream().toArray(String[]::new));
    }
  }

  private StringTypeBuilder getEnumMetaDataBuilder(String name) {
    TypeBuilder<?> typeBuilder = getCurrentDynamicObjectBuilder();
    // When an array is current, the enum goes into a new object element of that array. Unlike in
    // startField, that element does not become the current builder.
    if (typeBuilder instanceof ArrayTypeBuilder) {
      typeBuilder = ((ArrayTypeBuilder) typeBuilder).of().objectType().id(name);
    }
    return ((ObjectTypeBuilder) typeBuilder)
        .addField()
        .key(name)
        .label(name)
        .value()
        .stringType()
        .id(name);
  }

  @Override
  public void endEnumField(String name) {
    logger.debug("Ending enum field: {}", name);
  }

  @Override
  public boolean startCollectionObject(String objectName, String typeObjectName) {
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection object: {}", objectName);
      // Inside an open array, getListMetaDataBuilder returns that same array, so a nested
      // collection adds no new field; the array is pushed and stays current.
      final ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(objectName);
      updateObjectBuilder(listMetadataBuilder);
    }
    return wasItAbleToCreateObject;
  }

  @Override
  public void endCollectionObject(String objectName, String typeObjectName) {
    logger.debug("Ending collection object: {}", objectName);
    // Builds whatever is current, either the array or an element object that startField swapped
    // in, then pops.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startCollectionField(String fieldName, String typeObjectName) {
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection field: {}", fieldName);
      final ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      updateObjectBuilder(listMetadataBuilder);
    }
    return wasItAbleToCreateObject;
  }

  @Override
  public void endCollectionField(String fieldName, String typeObjectName) {
    logger.debug("Ending collection field: {}", fieldName);
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startComplexField(String fieldName, String typeObjectName) {
    logger.debug("Starting complex field: {}", fieldName);
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      // With an object current, the complex field becomes an object-valued field named fieldName;
      // with an array current, it becomes a new object element of that array.
      final TypeBuilder<?> nextLevelObjectBuilder = getCurrentDynamicObjectBuilder() instanceof ObjectTypeBuilder
          ? ((ObjectTypeBuilder) getCurrentDynamicObjectBuilder()).addField().key(fieldName).label(fieldName).value().objectType().id(fieldName)
          : getNewDynamicObjectBuilder(fieldName);
      updateObjectBuilder(nextLevelObjectBuilder);
      // The flag makes the next startObject or startComplexObject reuse this builder instead of
      // creating a detached one.
      markPreviousElementAsComplexField();
    }
    return wasItAbleToCreateObject;
  }

  private void markPreviousElementAsComplexField() {
    previousElementWasComplexField = true;
  }

  @Override
  public void endComplexField(String fieldName, String typeObjectName) {
    logger.debug("Ending complex field: {}", fieldName);
    // Clearing the flag here covers a complex field that had no object inside it, so a later
    // startObject creates its own builder instead of reusing the one restored below.
    unmarkPreviousElementAsComplexField();
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  private void unmarkPreviousElementAsComplexField() {
    previousElementWasComplexField = false;
  }

  @Override
  public boolean startMapField(String fieldName, String keyObjectName, String valueObjectName) {
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting map field: {}", fieldName);
      // The array field is keyed by fieldName, like startMapObject which uses objectName.
      final ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      // Entries take the same name/value shape as in startMapObject, and the "value" object
      // becomes current.
      final ObjectTypeBuilder mapObjectBuilder = listMetadataBuilder.of().objectType().id(ID);
      mapObjectBuilder
          .addField()
          .key("name")
          .label("name")
          .value()
          .stringType()
          .id("name");
      final ObjectTypeBuilder valueObjectBuilder = mapObjectBuilder
          .addField()
          .key("value")
          .label("value")
          .value()
          .objectType()
          .id("value");
      updateObjectBuilder(valueObjectBuilder);
    }
    return wasItAbleToCreateObject;
  }

  private ArrayTypeBuilder getListMetaDataBuilder(String fieldName) {
    final TypeBuilder<?> typeBuilder = getCurrentDynamicObjectBuilder();
    // A current array is returned as is, so no new field is added; otherwise an array-valued field
    // named fieldName is added to the current object.
    if (typeBuilder instanceof ArrayTypeBuilder) {
      return (ArrayTypeBuilder) typeBuilder;
    }
    return ((ObjectTypeBuilder) typeBuilder)
        .addField()
        .key(fieldName)
        .label(fieldName)
        .value()
        .arrayType()
        .id(fieldName);
  }

  @Override
  public void endMapField(String fieldName, String keyObjectName, String valueObjectName) {
    logger.debug("Ending map field: {}", fieldName);
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startComplexObject(String objectName) {
    logger.debug("Starting complex object: {}", objectName);
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      increaseLevelDeep();
      final TypeBuilder<?> nextLevelObjectBuilder = getNewDynamicObjectBuilder(objectName);
      // The flag is cleared only after getNewDynamicObjectBuilder has read it, so a complex
      // field's builder is reused once and later objects get their own.
      unmarkPreviousElementAsComplexField();
      updateObjectBuilder(nextLevelObjectBuilder);
    }
    return wasItAbleToCreateObject;
  }

  private TypeBuilder<?> getNewDynamicObjectBuilder(String objectName) {
    final TypeBuilder<?> currentMetadataBuilder = getCurrentDynamicObjectBuilder();
    final TypeBuilder<?> dynamicObjectBuilder;
    // There are three outcomes. Inside an array, the result is a new element object named
    // objectName. For the first object, or right after startComplexField, it is the current
    // builder itself, which updateObjectBuilder pushes and the matching end restores. Otherwise it
    // is a standalone object type from the context, not attached as a field of the current
    // builder.
    if (currentMetadataBuilder instanceof ArrayTypeBuilder) {
      dynamicObjectBuilder = ((ArrayTypeBuilder) metaDataBuilder)
          .of()
              .objectType()
              .id(objectName);
    } else if (shouldIReturnCurrentMetadataBuilder()) {
      updateFirstObjectFlag();
      dynamicObjectBuilder = currentMetadataBuilder;
    } else {
      dynamicObjectBuilder = metadataContext.getTypeBuilder()
          .objectType()
          .id(objectName);
    }
    return dynamicObjectBuilder;
  }

  private boolean shouldIReturnCurrentMetadataBuilder() {
    return isFirstObject || previousElementWasComplexField;
  }

  private TypeBuilder<?> getCurrentDynamicObjectBuilder() {
    // A null current builder falls back to the default builder given at construction.
    if (!isDynamicObjectBuilderInitialized()) {
      this.metaDataBuilder = defaultMetaDataBuilder;
    }
    return metaDataBuilder;
  }

  private boolean isDynamicObjectBuilderInitialized() {
    return metaDataBuilder != null;
  }

  @Override
  public void endComplexObject(String objectName) {
    logger.debug("Ending complex object: {}", objectName);
    decreaseLevelDeep();
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  public MetadataType generateMetadataType() {
    // After balanced start/end calls the current builder is the root: startObject reuses the root
    // and endObject pops it back. Called mid-walk, this builds whatever nested builder is current.
    return metaDataBuilder.build();
  }

  @Override
  public boolean startCollectionFromSimpleField(String fieldName, DataType type) {
    final boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection field: {}", fieldName);
      final ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      try {
        // A ModuleException is logged and the array is still pushed, leaving its element type
        // unset.
        addObjectToArrayType(listMetadataBuilder, type);
      } catch (ModuleException e) {
        logger.error("Unable to add simple field: {}", fieldName, e);
      }
      updateObjectBuilder(listMetadataBuilder);
    }
    return wasItAbleToCreateObject;
  }

  private void addObjectToArrayType(ArrayTypeBuilder arrayTypeBuilder, DataType dataType) {
    // Sets the array's element type from the DataType, using the constant's name, such as
    // "STRING", as the id. MAP elements are plain objects here, unlike the tuple a MAP field gets
    // in addFieldToObjectTypeBuilder.
    switch (dataType) {
      case LONG:
      case DOUBLE:
      case INTEGER:
      case SHORT:
      case COMPLEX:
      case BYTE:
        arrayTypeBuilder.of()
            .numberType()
            .id(dataType.name());
        break;
      case STRING:
        arrayTypeBuilder.of()
            .stringType()
            .id(dataType.name());
        break;
      case DATE:
        arrayTypeBuilder.of()
            .dateType()
            .id(dataType.name());
        break;
      case DATE_TIME:
        arrayTypeBuilder.of()
            .dateTimeType()
            .id(dataType.name());
        break;
      case BOOLEAN:
        arrayTypeBuilder.of()
            .booleanType()
            .id(dataType.name());
        break;
      case UNKNOWN:
        arrayTypeBuilder.of()
            .anyType()
            .id(dataType.name());
        break;
      case LIST:
        arrayTypeBuilder.of()
            .arrayType()
            .of()
            .objectType()
            .id(dataType.name());
        break;
      case MAP:
        arrayTypeBuilder.of()
            .objectType()
            .id(dataType.name());
        break;
      case ENUM:
        arrayTypeBuilder.of()
            .stringType()
            .enumOf()
            .id(dataType.name());
        break;
      default:
        arrayTypeBuilder.of()
            .anyType()
            .id(dataType.name());
        break;
    }
  }

  @Override
  public void endCollectionFromSimpleField(String fieldName, DataType type) {
    logger.debug("Ending collection field: {}", fieldName);
    // Builds the array and pops back to the builder that was current before
    // startCollectionFromSimpleField.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }
}
