/*
 * Parameter group that identifies one entity by its entity set name and its key properties; the
 * setters store and the getters return the values as given.
 */
package com.garletia.connectors.sap.successfactors.internal.operation.param;

import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;
import com.garletia.connectors.sap.successfactors.internal.metadata.ODataKeyPropertiesMetadataResolver;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class KeyParameterGroup {

  /**
   * This is the metadata key, so the entity set chosen here is what the metadata resolvers use
   * when they report types.
   */
  @Parameter
  @Summary("The type of entity")
  @MetadataKeyId(ODataEntityMetaDataMetadataResolver.class)
  private String entitySetName;

  /**
   * Marked as content and typed by the key-properties resolver, so its expected shape depends on
   * the entity set chosen above.
   */
  @Parameter
  @Summary("The properties that unequivocally identify the entity")
  @Content
  @TypeResolver(ODataKeyPropertiesMetadataResolver.class)
  private Map<String, Object> keyProperties;

  public Map<String, Object> getKeyProperties() {
    return keyProperties;
  }

  public void setKeyProperties(Map<String, Object> keyProperties) {
    this.keyProperties = keyProperties;
  }

  public String getEntitySetName() {
    return entitySetName;
  }

  public void setEntitySetName(String entitySetName) {
    this.entitySetName = entitySetName;
  }
}
