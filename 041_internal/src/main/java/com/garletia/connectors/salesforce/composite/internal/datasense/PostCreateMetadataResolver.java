/*
 * Builds metadata for a post create operation. The input wraps one field named by the selected
 * key. The output is a fixed result object with id, success and errors, built by computeOutputType
 * under the id PostCreateResult.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * This class is responsible of retrieving input and output metadata for post create operations.
 */
public class PostCreateMetadataResolver extends AbstractMetadataResolver implements
    InputTypeResolver<String>, OutputTypeResolver<String> {

  /**
   * Used as the type id for both the input root and the output.
   */
  private static final String POST_CREATE_RESULT_KEY = "PostCreateResult";

  @Override
  public String getResolverName() {
    return PostCreateMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder()
        .objectType().id(POST_CREATE_RESULT_KEY);
    // The key names both the field and its object type id. For example, key Account gives an input
    // of PostCreateResult {Account: object}.
    objectTypeBuilder.addField().key(key).value().objectType().id(key);

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // The key argument is ignored; passing the constant makes every key yield the same output
    // type.
    return computeOutputType(metadataContext, POST_CREATE_RESULT_KEY);
  }

  private MetadataType computeOutputType(MetadataContext metadataContext, String key) {
    ObjectTypeBuilder objectTypeBuilder =
        metadataContext.getTypeBuilder().objectType().id(key);

    objectTypeBuilder.addField().key("id").label("id").value().stringType().id("id");
    objectTypeBuilder.addField().key("success").label("success").value().booleanType().id("success");
    // errors is an array of objects with no declared fields.
    objectTypeBuilder.addField().key("errors").label("errors").value().arrayType()
        .of().objectType().id("errors");

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PostCreateMetadataCategory";
  }
}
