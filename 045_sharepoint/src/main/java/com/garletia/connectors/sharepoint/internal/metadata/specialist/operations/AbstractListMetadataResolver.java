/*
 * Builds Mule metadata for SharePoint lists. getListNames turns each visible list into a metadata
 * key, and describeOutputListColumns turns a list's columns into a dynamic object type. Columns
 * come from the MetadataManager through the overridable getFields. createOutputMetadata resolves
 * each column's effective kind, and addListFieldToBuilder maps that kind to a string, number,
 * boolean, date-time or object field. In every field, the column title is both the key and the
 * type id.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.SharepointListField;
import com.garletia.connectors.sharepoint.internal.service.utils.consts.metadata.FieldTypeKind;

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

public abstract class AbstractListMetadataResolver implements QueryEntityResolver {

  private static final Logger logger = LoggerFactory.getLogger(AbstractListMetadataResolver.class);

  /**
   * Sends the OData query "$filter=Hidden eq false&$select=Title,Id", so hidden lists are left out
   * and only two properties come back; each list's Id becomes the key and its Title the display
   * name.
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

  public MetadataType describeOutputListColumns(String metadataKey, MetadataManager manager) {
    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);
    ObjectTypeBuilder dynamicObjectBuilder = typeBuilder.objectType()
        .id(metadataKey);
    // Only SharepointException is caught; any other exception propagates. The fallback reuses the
    // same builder, so the result is an object type with the key as id plus one untyped field
    // named "Object".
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
   * A multi-choice column becomes an array of strings only when getReadOnlyField is exactly FALSE.
   * A null or TRUE value adds no field at all, and such a column never reaches the switch.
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
      // A calculated column takes its output type as its kind; for example, a calculated column
      // whose output type is NUMBER ends up as a number field rather than by its own kind.
      Integer fieldTypeKind = field.getFieldTypeKind();

      // Calculated fields are described by their output type, defaulting to text
      if (field.isCalculatedField()) {
        if (field.getOutputType() != null) {
          fieldTypeKind = field.getOutputType();
        } else {
          // With no output type, a calculated field is handled as text, which the switch below
          // maps to a string.
          fieldTypeKind = FieldTypeKind.TEXT;
        }
      }

      // Writes the resolved kind back onto the field object, which is how addListFieldToBuilder
      // sees it; the change remains on the object that getFields returned.
      field.setFieldTypeKind(fieldTypeKind);
      addListFieldToBuilder(dynamicObjectBuilder, field);
    }
  }

  private void addListFieldToBuilder(ObjectTypeBuilder dynamicObjectBuilder, SharepointListField field) {

    // Groups kinds into the five value types; several unrelated kinds share a branch by falling
    // through to the same builder call.
    switch (field.getFieldTypeKind()) {
      case FieldTypeKind.DATETIME:
        addDateTimeFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case FieldTypeKind.TEXT:
      case FieldTypeKind.NOTE:
      case FieldTypeKind.CHOICE:
      case FieldTypeKind.URL:
      case FieldTypeKind.GUID:
      case FieldTypeKind.GRIDCHOICE:
      case FieldTypeKind.FILE:
      case FieldTypeKind.RECURRENCE:
      case FieldTypeKind.CROSS_PROJECT_LINK:
      case FieldTypeKind.MOD_STAT:
      case FieldTypeKind.ERROR:
      case FieldTypeKind.CONTENT_TYPE_ID:
      case FieldTypeKind.THREAD_INDEX:
      case FieldTypeKind.WORKFLOW_STATUS:
      case FieldTypeKind.WORKFLOW_EVENT_TYPE:
        addStringFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case FieldTypeKind.INTEGER:
      case FieldTypeKind.COUNTER:
      case FieldTypeKind.NUMBER:
      case FieldTypeKind.CURRENCY:
      case 31:
        addNumberFieldToBuilder(dynamicObjectBuilder, field);
        break;
      case FieldTypeKind.BOOLEAN:
      case FieldTypeKind.ATTACHMENTS:
      case FieldTypeKind.ALL_DAY_EVENT:
        addBooleanFieldToBuilder(dynamicObjectBuilder, field);
        break;
      // Any kind not listed above becomes an object field with no declared inner structure.
      default:
        addObjectFieldToBuilder(dynamicObjectBuilder, field);
        break;
    }
  }

  /**
   * Adds an object type with no inner fields, so consumers see the column without knowing its
   * shape.
   */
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
   * Hook that subclasses can override to supply columns another way; the default delegates to the
   * manager with the list key.
   */
  protected List<SharepointListField> getFields(String metadataKey, MetadataManager manager) {
    return manager.getFields(metadataKey);
  }
}
