package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListField;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.resolving.QueryEntityResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds list metadata from the live field definitions of a list, with fallback to a generic
 * object when they cannot be read.
 */
public abstract class AbstractListMetadataResolver implements QueryEntityResolver {

  private static final Logger logger = LoggerFactory.getLogger(AbstractListMetadataResolver.class);

  /**
   * Only visible lists are offered; the key is the list Id and the display name is its Title, so
   * lists that share a title stay distinct.
   */
  public Set<MetadataKey> getListNames(SharepointService client) {
    String filterQuery = "Hidden eq false";
    String selectQuery = "Title,Id";
    return client.getLists("$filter=" + filterQuery + "&$select=" + selectQuery)
        .stream()
        .map(sharepointList -> MetadataKeyBuilder.newKey(sharepointList.getId())
            .withDisplayName(sharepointList.getTitle())
            .build())
        .collect(Collectors.toSet());
  }

  /**
   * If fields cannot be read, the exception is logged at debug level and a single "Object" field
   * is returned, so design time still gets a type.
   */
  public MetadataType describeOutputListColumns(String metadataKey, MetadataManager manager) {
    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);
    ObjectTypeBuilder dynamicObjectBuilder = typeBuilder.objectType()
        .id(metadataKey);
    try {
      List<SharepointListField> fields = getFields(metadataKey, manager);
      for (SharepointListField field : fields) {
        createOutputMetadata(dynamicObjectBuilder, field);
      }
      return dynamicObjectBuilder.build();
    } catch (SharepointException e) {
      logger.debug(e.getMessage(), e);
      return dynamicObjectBuilder.addField().key("Object").value().objectType().id("Object").build();
    }
  }

  /**
   * Multi-choice fields become string arrays, but only when the field is explicitly not read-only;
   * a null or true read-only flag drops the field.
   */
  private void createOutputMetadata(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    if (field.isMultiChoiceField()) {
      Boolean isReadOnlyField = field.getReadOnlyField();
      if (Boolean.FALSE.equals(isReadOnlyField)) {
        final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);
        dynamicObjectBuilder.addField()
            .key(field.getTitle())
            .value()
            .arrayType()
            .of(typeBuilder.stringType()
                .id(field.getTitle()));
      }
    } else {
      Integer fieldTypeKind = field.getFieldTypeKind();

      // Calculated fields are described by their output type, defaulting to text
      if (field.isCalculatedField()) {
        if (field.getOutputType() != null) {
          fieldTypeKind = field.getOutputType();
        } else {
          // With no output type, a calculated field is handled as kind 2, which the switch below
          // maps to a string.
          fieldTypeKind = 2;
        }
      }

      // The resolved kind is written back into the field because addListFieldToBuilder reads it
      // from there.
      field.setFieldTypeKind(fieldTypeKind);
      addListFieldToBuilder(dynamicObjectBuilder, field);
    }
  }

  private void addListFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {

    // Maps FieldTypeKind numbers to metadata types; any kind not listed becomes an object. A null
    // kind here throws on unboxing.
    switch (field.getFieldTypeKind()) {
      case 4:
        addDateTimeFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case 2:
      case 3:
      case 6:
      case 11:
      case 14:
      case 16:
      case 18:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 27:
      case 28:
      case 30:
        addStringFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case 1:
      case 5:
      case 9:
      case 10:
      case 31:
        addNumberFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case 8:
      case 19:
      case 29:
        addBooleanFieldToBuilder(dynamicObjectBuilder, field);
        break;
      default:
        addObjectFieldToBuilder(dynamicObjectBuilder, field);
        break;
    }
  }

  private void addObjectFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    dynamicObjectBuilder.addField()
        .key(field.getTitle())
        .value()
        .objectType()
        .id(field.getTitle());
  }

  private void addBooleanFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    dynamicObjectBuilder.addField()
        .key(field.getTitle())
        .value()
        .booleanType()
        .id(field.getTitle());

  }

  private void addDateTimeFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    dynamicObjectBuilder.addField()
        .key(field.getTitle())
        .value()
        .dateTimeType()
        .id(field.getTitle());

  }

  private void addStringFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    dynamicObjectBuilder.addField()
        .key(field.getTitle())
        .value()
        .stringType()
        .id(field.getTitle());
  }

  private void addNumberFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {
    dynamicObjectBuilder.addField()
        .key(field.getTitle())
        .value()
        .numberType()
        .id(field.getTitle());

  }

  /**
   * Overridable so subclasses can change where the fields come from.
   */
  protected List<SharepointListField> getFields(String metadataKey, MetadataManager manager) {
    return manager.getFields(metadataKey);
  }
}
