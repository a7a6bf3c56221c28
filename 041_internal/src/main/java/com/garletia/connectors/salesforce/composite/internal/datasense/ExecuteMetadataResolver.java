/*
 * Resolves metadata for an execute operation. getKeys offers one fixed key without calling the
 * service, and the input type comes from the shared base builder in the superclass. The output
 * type is an object named after the selected key, with statusCode and result fields.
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

public class ExecuteMetadataResolver extends AbstractMetadataResolver implements
    InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  private static final String EXECUTE_METADATA = "ExecuteMetadata";

  @Override
  public String getResolverName() {
    return ExecuteMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // This call must come first: it sets baseObjectTypeBuilder, which is otherwise null or left
    // over from an earlier call.
    initializeBaseObjectTypeBuilder(metadataContext);

    // Builds the root, giving id -> subRequest -> {method, url, richInput}; the richInput builder
    // is not extended here.
    return baseObjectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return computeMetadata(metadataContext, key);
  }

  /**
   * The key becomes the type id. For the one key offered, ExecuteMetadata, the result is an object
   * with id ExecuteMetadata that holds a numeric statusCode and a result object with no fields.
   */
  private MetadataType computeMetadata(MetadataContext metadataContext, String key) {
    ObjectTypeBuilder objectTypeBuilder =
        metadataContext.getTypeBuilder().objectType().id(key);
    objectTypeBuilder.addField().key("statusCode").value().numberType().id("statusCode");
    objectTypeBuilder.addField().key("result").value().objectType().id("result");
    return objectTypeBuilder.build();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {

    // Overrides the service-backed lookup in the superclass, so no connection is used. The set
    // always holds exactly this one key, whose display name equals its id.
    Set<MetadataKey> keys = new HashSet<>();

    keys.add(MetadataKeyBuilder.newKey(EXECUTE_METADATA)
        .withDisplayName(EXECUTE_METADATA)
        .build());

    return keys;
  }

  @Override
  public String getCategoryName() {
    return "ExecuteMetadataResolver";
  }
}
