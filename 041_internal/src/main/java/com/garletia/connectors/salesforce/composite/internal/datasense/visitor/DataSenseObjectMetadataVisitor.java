/*
 * Builds a Mule metadata type from start and end callbacks for objects, fields, collections, maps
 * and enums, adding a matching entry to a type builder for each. New fields go into a current
 * builder. Each nesting start pushes that builder on a stack and switches to a nested one, and the
 * matching end builds the nested builder and pops back, so starts and ends must come in nested
 * pairs. A depth counter raised only by object and complex-object starts caps nesting: past the
 * limit, starts add nothing and the boolean starts return false. Once the walk is balanced,
 * generateMetadataType builds the root builder that was passed in or created by the constructor.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense.visitor;

import com.garletia.connectors.salesforce.composite.internal.error.exception.CompositeException;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A visitor for retrieve the objects metadata.
 *
 */
public class DataSenseObjectMetadataVisitor implements MetadataVisitor {

  private static final Logger logger = LoggerFactory.getLogger(DataSenseObjectMetadataVisitor.class);

  /**
   * Type id given to the default root object, to array element objects created for fields and
   * maps, and to enum objects.
   */
  private static final String ID = "id";
  /**
   * Default cap on object nesting; see isLevelDeepExcedeed for how many levels it admits.
   */
  private static final byte MAX_LEVEL_DEEP_DEFAULT = 6;
  private final MetadataContext metadataContext;
  /**
   * Root builder, reused by the first object and restored whenever the current builder is null.
   */
  private ObjectTypeBuilder defaultMetaDataBuilder;
  /**
   * Enclosing builders saved by updateObjectBuilder; every pushing start must be matched by an end
   * that pops, or the builders get out of step.
   */
  private Deque<TypeBuilder> previousDynamicObjectBuilders;
  /**
   * Builder that receives the next field; swapped on each push and pop.
   */
  private TypeBuilder metaDataBuilder;
  /**
   * Nesting count raised by startObject and by a successful startComplexObject only.
   */
  private byte levelDeep;
  /**
   * True until the first non-array call to getNewDynamicObjectBuilder reuses the root builder.
   */
  private boolean isFirstObject;
  /**
   * Set by startComplexField and cleared by endComplexField or startComplexObject, so a complex
   * object opened inside a complex field shares its builder.
   */
  private boolean previousElementWasComplexField;
  private byte maxLevelDeep;

  /**
   * @param metadataContext it is necessary to create metadata types.
   */
  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext) {
    this(metadataContext, MAX_LEVEL_DEEP_DEFAULT);
  }

  /**
   * @param metadataContext         it is necessary to create metadata types.
   * @param maxLevelDeepForMetadata Max level deep to stop the generate metadata in case of match any recursion while it is
   *                                visiting objects.
   */
  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, byte maxLevelDeepForMetadata) {
    // The root is a fresh object type with type id "id", taken from the context's type builder.
    this(metadataContext, maxLevelDeepForMetadata, metadataContext.getTypeBuilder().objectType().id(ID));
  }

  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, ObjectTypeBuilder objectTypeBuilder) {
    this(metadataContext, MAX_LEVEL_DEEP_DEFAULT, objectTypeBuilder);
  }

  /**
   * @param metadataContext         it is necessary to create metadata type.
   * @param maxLevelDeepForMetadata Max level deep to stop the generate metadata in case of match any recursion while it is
   *                                visiting objects
   * @param objectTypeBuilder       used to add field to the object that is being created.
   */
  public DataSenseObjectMetadataVisitor(MetadataContext metadataContext, byte maxLevelDeepForMetadata,
                                        ObjectTypeBuilder objectTypeBuilder) {
    // The supplied builder is both the fallback root and the starting current builder; with
    // isFirstObject set, the first object fills it directly instead of nesting a new one.
    this.metadataContext = metadataContext;
    this.defaultMetaDataBuilder = objectTypeBuilder;
    this.metaDataBuilder = objectTypeBuilder;
    this.levelDeep = 0;
    previousDynamicObjectBuilders = new LinkedList<>();
    isFirstObject = true;
    this.maxLevelDeep = maxLevelDeepForMetadata;
  }

  @Override
  public void startObject(String objectName) {
    logger.debug("Starting object: {}", objectName);

    // Only startObject and startComplexObject change levelDeep. Fields, collections and maps push
    // builders without counting toward the depth limit. A start past the limit pushes nothing but
    // is still counted, so its endObject can tell and leave the stack alone.
    boolean levelDeepExceeded = isLevelDeepExcedeed();
    increaseLevelDeep();
    if (!levelDeepExceeded) {
      TypeBuilder nextLevelDynamicObjectBuilder = getNewDynamicObjectBuilder(objectName);
      updateObjectBuilder(nextLevelDynamicObjectBuilder);
    }
  }

  private void updateFirstObjectFlag() {
    if (isFirstObject) {
      isFirstObject = false;
    }
  }

  private void updateObjectBuilder(TypeBuilder nextLevelDynamicObjectBuilder) {
    // The builder being replaced is saved so the matching end call can restore it through
    // restorePreviousObjectBuilder.
    previousDynamicObjectBuilders.push(metaDataBuilder);
    metaDataBuilder = nextLevelDynamicObjectBuilder;
  }

  private void increaseLevelDeep() {
    levelDeep++;
  }

  private boolean isLevelDeepExcedeed() {
    // Strict comparison: with a limit of 6, depth 6 still passes, so startObject at depth 6 pushes
    // and raises depth to 7; a further startObject sees 7 > 6, pushes nothing and counts to 8, and
    // the boolean starts return false.
    return maxLevelDeep < levelDeep;
  }

  @Override
  public void endObject(String objectName) {
    logger.debug("Ending object: {}", objectName);
    // Pops only when the matching startObject pushed a builder.
    decreaseLevelDeep();
    // Decrementing first mirrors startObject's check-then-increment: depth 8 to 7 is still over a
    // limit of 6, so nothing is built or popped; 7 to 6 builds the current builder and pops.
    if (!isLevelDeepExcedeed()) {
      getCurrentDynamicObjectBuilder(objectName).build();
      restorePreviousObjectBuilder();
    }
  }

  private void restorePreviousObjectBuilder() {
    // LinkedList.pop throws NoSuchElementException on an empty stack, so each call must follow a
    // matching push.
    metaDataBuilder = previousDynamicObjectBuilders.pop();
  }

  private void decreaseLevelDeep() {
    levelDeep--;
  }

  @Override
  public void startUnknownObject() {
    logger.debug("Starting unknown object");

    // Unknown object not supported
  }

  @Override
  public void endUnknownObject() {
    logger.debug("Ending unknown object");

    // Unknown object not supported
  }

  @Override
  public void startUnknownField(String name) {
    // Adds an any-typed field keyed, labelled and typed by the name straight onto the current
    // builder, which must be an object builder for the cast to hold; nothing is pushed, so
    // endUnknownField only logs.
    if (!isLevelDeepExcedeed()) {
      logger.debug("Ending unknown field: {}", name);

      ((ObjectTypeBuilder) getCurrentDynamicObjectBuilder(name)).addField().key(name).label(name).value().anyType().id(name);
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

      // A CompositeException is logged and not rethrown, so the walk goes on to the next callback.
      try {
        TypeBuilder typeBuilder = getCurrentDynamicObjectBuilder(name);
        // When the current builder is an array, the field goes into a new object element type with
        // id "id", not onto the array itself; that element then becomes the current builder.
        if (typeBuilder instanceof ArrayTypeBuilder) {
          typeBuilder = ((ArrayTypeBuilder) typeBuilder).of().objectType().id(ID);
          metaDataBuilder = typeBuilder;
        }
        addFieldToObjectTypeBuilder((ObjectTypeBuilder) typeBuilder, name, type);
      } catch (CompositeException e) {
        logger.error("Unable to add simple field: {}", name, e);
      }
    }
  }

  /**
   * Each field gets key, label and type id equal to the name; e.g. startField("Amount", DOUBLE)
   * adds a number field "Amount". Integer kinds, DOUBLE and COMPLEX give numbers, MAP a tuple of
   * an object, LIST an array of objects, ENUM a string with no values, and UNKNOWN or any other
   * kind an any type.
   */
  private void addFieldToObjectTypeBuilder(ObjectTypeBuilder objectTypeBuilder, String name, DataType dataType) {
    switch (dataType) {
      case INTEGER:
      case LONG:
      case COMPLEX:
      case BYTE:
      case SHORT:
      case DOUBLE:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).numberType().id(name);
        break;
      case STRING:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).stringType().id(name);
        break;
      case BOOLEAN:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).booleanType().id(name);
        break;
      case DATE:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).dateType().id(name);
        break;
      case DATE_TIME:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).dateTimeType().id(name);
        break;
      case MAP:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).tupleType().of().objectType().id(name);
        break;
      case LIST:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).arrayType().of().objectType().id(name);
        break;
      case ENUM:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).stringType().enumOf().id(name);
        break;
      case UNKNOWN:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).anyType().id(name);
        break;
      default:
        addFieldToObjectTypeBuilderWithoutType(objectTypeBuilder, name).anyType().id(name);
        break;
    }
  }

  private BaseTypeBuilder addFieldToObjectTypeBuilderWithoutType(ObjectTypeBuilder objectTypeBuilder, String name) {
    // Returns the value builder of a new field with key and label set, leaving the choice of type
    // to the caller.
    return objectTypeBuilder.addField().key(name).label(name).value();
  }

  @Override
  public void endField(String name, DataType type) {
    logger.debug("Ending field: {}", name);
  }

  @Override
  public boolean startMapObject(String objectName, String keyObjectName, String valueObjectName) {
    // A map is modelled as an array of entries, each an object with a string "name" field and an
    // object "value" field; the value object becomes current, so later fields describe the map
    // values. E.g. map "Attrs" holding a field "Size" gives Attrs: [{name, value: {Size}}].
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(objectName);
      ObjectTypeBuilder mapObjectBuilder = listMetadataBuilder.of().objectType().id(ID);
      mapObjectBuilder.addField().key("name").label("name").value().stringType().id("name");
      ObjectTypeBuilder valueObjectBuilder = mapObjectBuilder.addField().key("value").label("value").value().objectType().id("value");
      updateObjectBuilder(valueObjectBuilder);
    }

    return wasItAbleToCreateObject;
  }

  @Override
  public void endMapObject(String objectName, String keyObjectName, String valueObjectName) {
    logger.debug("Ending map object: {}", objectName);

    // Builds and pops without a depth check, so it must only follow a startMapObject that returned
    // true.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public void startEnumObject(String objectName, List<String> enumValues) {
    if (!isLevelDeepExcedeed()) {
      logger.debug("Starting enum object: {}", objectName);

      StringTypeBuilder enumMetaDataBuilder = getEnumMetaDataBuilder(objectName);
      // Adds a string field named objectName holding the enum values, then sets its type id to
      // "id"; nothing is pushed, so endEnumObject only logs.
      enumMetaDataBuilder.enumOf(enumValues.stream().toArray(String[]::new)).id(ID);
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

      StringTypeBuilder enumMetaDataBuilder = getEnumMetaDataBuilder(name);
      // Unlike startEnumObject, the type id stays equal to the field name.
      enumMetaDataBuilder.enumOf(enumValues.stream().toArray(String[]::new));
    }
  }

  private StringTypeBuilder getEnumMetaDataBuilder(String name) {
    TypeBuilder typeBuilder = getCurrentDynamicObjectBuilder(name);
    // Inside an array the enum field goes into a new element object whose id is the name; unlike
    // startField, that element does not become the current builder.
    if (typeBuilder instanceof ArrayTypeBuilder) {
      typeBuilder = ((ArrayTypeBuilder) typeBuilder).of().objectType().id(name);
    }
    return ((ObjectTypeBuilder) typeBuilder).addField().key(name).label(name).value().stringType().id(name);
  }

  @Override
  public void endEnumField(String name) {
    logger.debug("Ending enum field: {}", name);
  }

  @Override
  public boolean startCollectionObject(String objectName, String typeObjectName) {
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection object: {}", objectName);

      // The array builder itself is pushed; fields started inside then go through startField's
      // array branch, which makes an element object current.
      ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(objectName);
      updateObjectBuilder(listMetadataBuilder);
    }

    return wasItAbleToCreateObject;
  }

  @Override
  public void endCollectionObject(String objectName, String typeObjectName) {
    logger.debug("Ending collection object: {}", objectName);

    // The current builder may be the element object that startField made current rather than the
    // array, and that is what gets built; the pop still restores the builder saved before the
    // array.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startCollectionField(String fieldName, String typeObjectName) {
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection field: {}", fieldName);

      ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      updateObjectBuilder(listMetadataBuilder);
    }

    return wasItAbleToCreateObject;
  }

  @Override
  public void endCollectionField(String fieldName, String typeObjectName) {
    logger.debug("Ending collection field: {}", fieldName);

    // Like the other collection ends, this pops unconditionally and so must only follow a start
    // that returned true.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startComplexField(String fieldName, String typeObjectName) {
    logger.debug("Starting complex field: {}", fieldName);

    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      TypeBuilder nextLevelObjectBuilder = getNewDynamicObjectBuilder(fieldName);
      updateObjectBuilder(nextLevelObjectBuilder);
      // The flag makes the next getNewDynamicObjectBuilder reuse this builder, so a complex object
      // opened directly inside shares it instead of getting its own.
      markPreviousElementAsComplexField();
    }

    return wasItAbleToCreateObject;
  }

  private void markPreviousElementAsComplexField() {
    this.previousElementWasComplexField = true;
  }

  @Override
  public void endComplexField(String fieldName, String typeObjectName) {
    logger.debug("Ending complex field: {}", fieldName);

    unmarkPreviousElementAsComplexField();
    // The flag is cleared before popping so the enclosing level creates fresh builders again.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  private void unmarkPreviousElementAsComplexField() {
    this.previousElementWasComplexField = false;
  }

  @Override
  public boolean startMapField(String fieldName, String keyObjectName, String valueObjectName) {
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting map field: {}", fieldName);

      // Same entry layout as startMapObject: an array of name and value objects, with the value
      // object made current.
      ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      ObjectTypeBuilder mapObjectBuilder = listMetadataBuilder.of().objectType().id(ID);
      mapObjectBuilder.addField().key("name").label("name").value().stringType().id("name");
      ObjectTypeBuilder valueObjectBuilder = mapObjectBuilder.addField().key("value").label("value").value().objectType().id("value");
      updateObjectBuilder(valueObjectBuilder);
    }

    return wasItAbleToCreateObject;
  }

  private ArrayTypeBuilder getListMetaDataBuilder(String fieldName) {
    TypeBuilder typeBuilder = getCurrentDynamicObjectBuilder(fieldName);

    // An array current builder is reused as is, so a collection or map inside an array adds no
    // field of its own; otherwise a new array field keyed by fieldName is added to the current
    // object builder.
    if (typeBuilder instanceof ArrayTypeBuilder) {
      return (ArrayTypeBuilder) typeBuilder;
    }
    return ((ObjectTypeBuilder) typeBuilder).addField().key(fieldName).label(fieldName).value().arrayType().id(fieldName);
  }

  @Override
  public void endMapField(String fieldName, String keyObjectName, String valueObjectName) {
    logger.debug("Ending map field: {}", fieldName);

    // Pops unconditionally, so it must only follow a startMapField that returned true.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  @Override
  public boolean startComplexObject(String objectName) {
    logger.debug("Starting complex object: {}", objectName);

    // Unlike startObject, depth rises only when the start succeeds, while endComplexObject always
    // lowers it.
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      increaseLevelDeep();
      // Resolved before the flag is cleared, so a complex object right after startComplexField
      // reuses that field's builder.
      TypeBuilder nextLevelObjectBuilder = getNewDynamicObjectBuilder(objectName);
      unmarkPreviousElementAsComplexField();
      updateObjectBuilder(nextLevelObjectBuilder);
    }

    return wasItAbleToCreateObject;
  }

  private TypeBuilder getNewDynamicObjectBuilder(String objectName) {
    TypeBuilder dynamicObjectBuilder;
    TypeBuilder currentMetadataBuilder = getCurrentDynamicObjectBuilder(objectName);
    // Inside an array, the array's element type is set to an already built object type with id
    // objectName, and that call's result becomes the new level; on the first object or right after
    // a complex field the current builder is reused; otherwise a new object builder with id
    // objectName comes from the context.
    if (currentMetadataBuilder instanceof ArrayTypeBuilder) {
      dynamicObjectBuilder =
          ((ArrayTypeBuilder) metaDataBuilder).of(metadataContext.getTypeBuilder().objectType().id(objectName).build());
    } else if (shouldIReturnCurrentMetadataBuilder()) {
      updateFirstObjectFlag();
      dynamicObjectBuilder = currentMetadataBuilder;
    } else {
      dynamicObjectBuilder = metadataContext.getTypeBuilder().objectType().id(objectName);
    }
    return dynamicObjectBuilder;
  }

  private boolean shouldIReturnCurrentMetadataBuilder() {
    return isFirstObject || previousElementWasComplexField;
  }

  private TypeBuilder getCurrentDynamicObjectBuilder(String objectName) {
    // Falls back to the root builder whenever no current builder is set.
    if (!isDynamicObjectBuilderInitialized()) {
      metaDataBuilder = defaultMetaDataBuilder;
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
    // Lowers depth, builds and pops with no depth check, so it must only follow a
    // startComplexObject that returned true.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

  /**
   * @return The metadata type collected.
   */
  public MetadataType generateMetadataType() {
    // Builds whatever is current, which is the root only once every start has been matched by its
    // end.
    return metaDataBuilder.build();
  }

  @Override
  public boolean startCollectionFromSimpleField(String fieldName, DataType type) {
    boolean wasItAbleToCreateObject = !isLevelDeepExcedeed();
    if (wasItAbleToCreateObject) {
      logger.debug("Starting collection field: {}", fieldName);

      ArrayTypeBuilder listMetadataBuilder = getListMetaDataBuilder(fieldName);
      try {
        // The element type id is the DataType constant's name, e.g. STRING gives an array of
        // strings with id "STRING".
        addObjectToArrayType(listMetadataBuilder, type);
      } catch (CompositeException e) {
        logger.error("Unable to add simple field: {}", fieldName, e);
      }
      // The array is pushed so endCollectionFromSimpleField can build it and pop back.
      updateObjectBuilder(listMetadataBuilder);
    }

    return wasItAbleToCreateObject;
  }

  /**
   * Mirrors addFieldToObjectTypeBuilder but sets the array's element type instead of adding a
   * field; MAP gives a plain object element and LIST a nested array of objects.
   */
  private void addObjectToArrayType(ArrayTypeBuilder arrayTypeBuilder, DataType dataType) {
    switch (dataType) {
      case INTEGER:
      case LONG:
      case COMPLEX:
      case BYTE:
      case SHORT:
      case DOUBLE:
        arrayTypeBuilder.of().numberType().id(dataType.name());
        break;
      case STRING:
        arrayTypeBuilder.of().stringType().id(dataType.name());
        break;
      case BOOLEAN:
        arrayTypeBuilder.of().booleanType().id(dataType.name());
        break;
      case DATE:
        arrayTypeBuilder.of().dateType().id(dataType.name());
        break;
      case DATE_TIME:
        arrayTypeBuilder.of().dateTimeType().id(dataType.name());
        break;
      case MAP:
        arrayTypeBuilder.of().objectType().id(dataType.name());
        break;
      case LIST:
        arrayTypeBuilder.of().arrayType().of().objectType().id(dataType.name());
        break;
      case ENUM:
        arrayTypeBuilder.of().stringType().enumOf().id(dataType.name());
        break;
      case UNKNOWN:
        arrayTypeBuilder.of().anyType().id(dataType.name());
        break;
      default:
        arrayTypeBuilder.of().anyType().id(dataType.name());
        break;
    }
  }

  @Override
  public void endCollectionFromSimpleField(String fieldName, DataType type) {
    logger.debug("Ending collection field: {}", fieldName);

    // Pops unconditionally, so it must only follow a startCollectionFromSimpleField that returned
    // true.
    metaDataBuilder.build();
    restorePreviousObjectBuilder();
  }

}
