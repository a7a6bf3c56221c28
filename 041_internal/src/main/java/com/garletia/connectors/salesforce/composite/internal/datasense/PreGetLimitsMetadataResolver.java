/*
 * Gives the Get Limits operation an output type built from the inherited base object type, and the
 * key plays no part in it. getKeys offers one fixed key, PreGetLimitsMetadata. Neither method
 * contacts the service, so the types do not depend on the connection.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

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
 * A metadata resolver that is in charge of resolving the metadata for the Get Limits operation
 */
public class PreGetLimitsMetadataResolver extends AbstractMetadataResolver
    implements OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * This value is both the id and the display name of the only key returned by getKeys.
   */
  private static final String PRE_GET_LIMITS_METADATA = "PreGetLimitsMetadata";

  @Override
  public String getResolverName() {
    return PreGetLimitsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // Comes before the build below because baseObjectTypeBuilder is an inherited field that this
    // class never assigns.
    initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext);
    return baseObjectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // A set with this single key, whose display name equals its id.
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
