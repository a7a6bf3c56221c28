/*
 * Resolves input types and metadata keys for one Sage Intacct object. Subclasses supply a type
 * name and a key name, and the key name also serves as the category. Keys come from the static
 * keys helper, which the output resolver calls too. Input types are built by
 * CommonUtils.constructMetadataType from a function of the connection. That function asks
 * MetadataService for the input metadata of the type name and the chosen key, with an empty map of
 * extra settings.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;
import org.mule.runtime.extension.api.error.MuleErrors;

public abstract class AbstractInputMetadataResolver implements InputTypeResolver<String>, TypeKeysResolver {

  public abstract String getTypeName();

  public abstract String getKeyName();

  @Override
  public String getCategoryName() {
    return getKeyName();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext context) throws ConnectionException {
    return keys(context, getKeyName());
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, String key) throws ConnectionException {
    // The type name, not the key name, selects the object here. The chosen key is passed through
    // unchanged, and the connection comes from constructMetadataType.
    return CommonUtils.constructMetadataType(context,
        conn -> new MetadataService(conn).createInputMetadata(getTypeName(), key, Collections.emptyMap()));
  }

  /** Orders are keyed by transaction definition; the other objects have one key, their name. */
  static Set<MetadataKey> keys(MetadataContext context, String name) throws ConnectionException {
    Optional<SageIntacctConnection> connection = context.getConnection();
    // Only the name Order with a present connection reaches the service. Without a connection,
    // even Order falls back to a single key named Order.
    if (!"Order".equals(name) || !connection.isPresent()) {
      return Collections.singleton(MetadataKeyBuilder.newKey(name).build());
    }
    try {
      // Each transaction definition the service returns becomes one key, so an empty result leaves
      // Order with no keys.
      return new MetadataService(connection.get()).getSubTypes();
    } catch (IOException | TimeoutException e) {
      // IO and timeout failures become a SageIntacctException of type CONNECTIVITY that keeps the
      // cause. The cast matches MuleErrors.CONNECTIVITY to the constructor's ErrorTypeDefinition
      // parameter.
      throw new SageIntacctException("Error fetching transaction definitions: " + e.getMessage(),
                                     (org.mule.runtime.extension.api.error.ErrorTypeDefinition) MuleErrors.CONNECTIVITY, e);
    }
  }
}
