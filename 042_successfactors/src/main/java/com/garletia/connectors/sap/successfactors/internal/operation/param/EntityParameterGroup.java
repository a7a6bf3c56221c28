package com.garletia.connectors.sap.successfactors.internal.operation.param;

import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class EntityParameterGroup {

  @Parameter
  @Summary("The type of entity")
  @MetadataKeyId(ODataEntityMetaDataMetadataResolver.class)
  private String entitySetName;

  @Parameter
  @Summary("The properties of the entity")
  @Content
  @TypeResolver(ODataEntityMetaDataMetadataResolver.class)
  private Map<String, Object> properties;

  public String getEntitySetName() {
    return entitySetName;
  }

  public void setEntitySetName(String entitySetName) {
    this.entitySetName = entitySetName;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }
}
