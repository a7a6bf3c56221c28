/*
 * Describes the post-create operation with types that ignore the key. The input is the shared
 * status-and-result shape from the base class, and the output is an object with id
 * PostCreateResult carrying id, success and errors.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class PostCreateMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String> {

  private static final String POST_CREATE_RESULT_KEY = "PostCreateResult";

  @Override
  public String getResolverName() {
    return PostCreateMetadataResolver.class.getName();
  }

  /**
   * Reads no config or connection, so this works without a live connection.
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key) {

    return getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key) {

    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id(POST_CREATE_RESULT_KEY);

    // MetadataFieldEnum supplies the field type for each key.
    MetadataFieldEnum.addMultipleFields(objectTypeBuilder, "id", "success", "errors");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PostCreateMetadataCategory";
  }

}
