package com.garletia.connectors.salesforce.composite.internal.metadata;

import java.util.HashSet;
import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * OutputType resolver that resolves the PRE Get-Limits result metadata information.
 * 
 */
public class PreGetLimitsMetadataResolver extends AbstractMetadataResolver implements OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * Used as both the key id and its display name.
   */
  private static final String PRE_GET_LIMITS_METADATA = "PreGetLimitsMetadata";

  @Override
  public String getResolverName() {
    return PreGetLimitsMetadataResolver.class.getName();
  }

  /**
   * Returns the MetadataType for the output data structure that this operation generates.
   *
   * @param metadataContext context information required to retrieve metadata
   * @param s               the metadata key
   * @return the output metadata
   * @throws MetadataResolvingException
   * @throws ConnectionException
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s)
      throws MetadataResolvingException, ConnectionException {
    // This fills the inherited baseObjectTypeBuilder without rich input. The output never depends
    // on the key s.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    // Generate and return the output metadata model
    return baseObjectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    // A single fixed key is offered, and getOutputType ignores it.
    Set<MetadataKey> keys = new HashSet<>();
    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(PRE_GET_LIMITS_METADATA).withDisplayName(PRE_GET_LIMITS_METADATA).build();
    keys.add(metadataKey);
    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PreGetLimitsMetadataCategory";
  }

}
