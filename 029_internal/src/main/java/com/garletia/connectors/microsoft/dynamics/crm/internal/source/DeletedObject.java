/*
 * Watches for deletions of one entity type by polling the audit table rather than the entity
 * itself. It reuses the base polling flow but overrides createQuery, so the query selects the
 * audit table's readable attributes and filters by creation time, the delete operation and the
 * type code fetched through getEntityTypeCode. Each audit row's "createdon" serves as its
 * watermark, and its "auditid" as its item id.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.source;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.RetrieveMetadataResolver;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.query.DynamicsCRMQueryTranslator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.dsql.Direction;
import org.mule.runtime.extension.api.dsql.EntityType;
import org.mule.runtime.extension.api.dsql.Field;
import org.mule.runtime.extension.api.runtime.source.PollContext;

@Alias(value = "deleted-object", description = "Listener for deleted objects.")
@MetadataScope(outputResolver = RetrieveMetadataResolver.class)
public class DeletedObject extends AbstractObjectTrigger {

  /**
   * Audit rows are compared, ordered and watermarked by their creation time.
   */
  private static final String WATERMARK_FIELD_DELETED = "createdon";
  /**
   * Value matched against the audit operation attribute to keep only delete entries.
   */
  private static final String DELETE_TYPE_CODE = "3";
  private static final String OPERATION_ATTRIBUTE = "operation";
  private static final String OBJECT_TYPE_CODE_ATTRIBUTE = "objecttypecode";
  private static final String AUDIT_TABLE = "audit";

  /**
   * Logical name of the entity whose deletions are reported; it is turned into a type code, not
   * queried directly.
   */
  @Parameter
  @MetadataKeyId(RetrieveMetadataResolver.class)
  private String fieldType;

  @Override
  protected String getWatermarkField() {
    return WATERMARK_FIELD_DELETED;
  }

  @Override
  public void poll(PollContext<Map<String, Object>, Serializable> pollContext) {
    retrieveEntities(pollContext, fieldType);
  }

  /**
   * The following method is used for creating a query in Dynamics CRM.
   * The end result will include all available attributes of the audit table.
   * The results from the query are limited by optional watermark, delete operation and the type code of fieldType
   *
   * @param pollContext {@link PollContext}
   * @param fieldType   type of entity in Dynamics CRM whose deletions are looked up in the audit table
   * @return query as a string
   */
  @Override
  protected String createQuery(PollContext<Map<String, Object>, Serializable> pollContext, String fieldType) {
    Optional<Serializable> watermarkValue = pollContext.getWatermark();
    watermarkValue.ifPresent(serializable -> actualDate = new DateTime(String.valueOf(serializable), DateTimeZone.UTC));
    // Fields come from the audit entity's metadata, so compareField below is the audit table's
    // createdon attribute.
    List<Field> fields = getFields(AUDIT_TABLE);
    Field watermarkAsField = new Field(getWatermarkField(), fieldType);
    Field operationAsField = new Field(OPERATION_ATTRIBUTE, String.class.getSimpleName());
    Field objectTypeAsField = new Field(OBJECT_TYPE_CODE_ATTRIBUTE, String.class.getSimpleName());
    DynamicsCRMQueryTranslator translator = new DynamicsCRMQueryTranslator();
    // Costs one extra metadata request on every poll, made before the query is built.
    String entityTypeCode = getEntityTypeCode(fieldType);
    Field compareField = fields.stream()
            .filter(field -> field.getName().equals(getWatermarkField()))
            .findFirst()
            .get();
    EntityType entityType = new EntityType(AUDIT_TABLE);
    translator.translateBeginExpression();
    translator.translateTypes(entityType);
    translator.translateFields(fields);
    // The translated filter reads createdon greater than the bound, and operation equal to the
    // delete code, and objecttypecode equal to the entity's type code; each translateAnd joins the
    // comparisons on either side of it.
    translator.translateComparison("gt", compareField, String.valueOf(actualDate));
    translator.translateAnd();
    translator.translateComparison("eq", operationAsField, DELETE_TYPE_CODE);
    translator.translateAnd();
    translator.translateComparison("eq", objectTypeAsField, entityTypeCode);
    translator.translateOrderByFields(Collections.singletonList(watermarkAsField), Direction.ASC);
    return translator.getTranslation();
  }

  @Override
  protected String getId(Map<String, Object> entity, String fieldType) {
    // Ignores the entity type and keys the id on the audit table, so "auditid" is read from the
    // row.
    return super.getId(entity, AUDIT_TABLE);
  }
}
