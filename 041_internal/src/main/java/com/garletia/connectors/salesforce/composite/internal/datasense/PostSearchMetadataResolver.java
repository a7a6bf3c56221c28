/*
 * Describes the Search operation's types without calling the service. The input is the inherited
 * base object type with an added string id property. The output is an object whose id is the key,
 * with an untyped body and a string id. getKeys offers the single key PostSearchResultMetadata
 * whatever the connection is.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import java.util.HashSet;
import java.util.Set;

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

/**
 * A metadata resolver that is in charge of resolving the metadata for the Search operation. A single static key is
 * used instead of per-object keys.
 */
public class PostSearchMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * This value is both the id and the display name of the only key this resolver offers.
   */
  private static final String POST_SEARCH_RESULT_METADATA = "PostSearchResultMetadata";

  @Override
  public String getResolverName() {
    return PostSearchMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // Prepares the inherited baseObjectTypeBuilder that the next lines extend. This class never
    // assigns that field itself, so the call has to come first.
    initializeBaseObjectTypeBuilder(metadataContext);

    baseObjectTypeBuilder.addField().key("id").label("id").value().stringType();
    return baseObjectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id(key);
    // anyType leaves body unconstrained, so no payload shape is declared for it; only id is typed,
    // as a string.
    objectTypeBuilder.addField().key("body").label("body").value().anyType();
    objectTypeBuilder.addField().key("id").label("id").value().stringType();
    return objectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // A set holding one fixed key, shown with the same text as its id.
    Set<MetadataKey> keys = new HashSet<>();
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
