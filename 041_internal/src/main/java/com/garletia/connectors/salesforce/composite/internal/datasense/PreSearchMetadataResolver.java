/*
 * Supplies fixed metadata for a search step: the input is an object with one string field named
 * "search", the output comes from the inherited base builder, and exactly one key is offered. None
 * of these methods read the key argument or call a metadata service, so the results do not change
 * with the connected org.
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

public class PreSearchMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * Serves as both the key id and its display name, so the single offered key is shown under the
   * same text it is resolved with.
   */
  private static final String PRE_SEARCH_RESULT_METADATA = "PreSearchResultMetadata";

  @Override
  public String getResolverName() {
    return PreSearchMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("search");
    objectTypeBuilder.addField().key("search").label("search").value().stringType();

    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    // Sets up the inherited baseObjectTypeBuilder field, which the build below reads, so this call
    // has to come first.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);

    return baseObjectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // A new set is made on every call, so a caller that changes it does not affect later calls.
    Set<MetadataKey> keys = new HashSet<>();

    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(PRE_SEARCH_RESULT_METADATA).withDisplayName(PRE_SEARCH_RESULT_METADATA).build();
    keys.add(metadataKey);

    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PreSearchMetadataCategory";
  }
}
