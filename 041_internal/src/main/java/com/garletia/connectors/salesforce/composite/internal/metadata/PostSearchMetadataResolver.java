/*
 * Supplies the types for the post-search step. The input reuses the shared post-operation shape.
 * The output is an array whose element object carries only an attributes object with string type
 * and url fields. getKeys offers one fixed key. getOutputType never reads its key, so results for
 * any SObject share this element shape.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import java.util.HashSet;
import java.util.Set;

import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class PostSearchMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  private static final String POST_SEARCH_RESULT_METADATA = "PostSearchResultMetadata";

  @Override
  public String getResolverName() {
    return PostSearchMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {
    return getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    ArrayTypeBuilder arrayTypeBuilder = metadataContext.getTypeBuilder().arrayType();
    // Fields are added through this element builder, but only arrayTypeBuilder is built at the
    // end, so the element shape reaches the caller through the array.
    ObjectTypeBuilder objectTypeBuilder = arrayTypeBuilder.of().objectType();

    // Let's add the "attributes" element that provides type and url details of the SObject
    ObjectTypeBuilder attributesObjectTypeBuilder = objectTypeBuilder.addField().key("attributes").value().objectType();
    attributesObjectTypeBuilder.addField().key("type").value().stringType();
    attributesObjectTypeBuilder.addField().key("url").value().stringType();

    return arrayTypeBuilder.build();
  }

  /**
   * Returns a new one-element set on each call, so a caller that changes it does not affect later
   * calls.
   */
  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    Set<MetadataKey> keys = new HashSet<>();
    // The key's id and its display name are both PostSearchResultMetadata.
    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(POST_SEARCH_RESULT_METADATA).withDisplayName(POST_SEARCH_RESULT_METADATA).build();
    keys.add(metadataKey);
    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PostSearchMetadataCategory";
  }
}
