/*
 * Resolves output types and keys for the object named by the type name, which also serves as the
 * category. Keys reuse AbstractInputMetadataResolver.keys, so a connected Order type lists its
 * transaction definitions. Each output type comes from MetadataService.createOutputMetadata for
 * the type name and the chosen key.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

import com.garletia.connectors.sageintacct.internal.metadata.service.MetadataService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Collections;
import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public abstract class AbstractOutputMetadataResolver implements OutputTypeResolver<String>, TypeKeysResolver {

  /**
   * It is package-private, so only subclasses in this package can implement it.
   */
  abstract String getTypeName();

  @Override
  public String getCategoryName() {
    return getTypeName();
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext context) throws ConnectionException {
    // Passes the type name where the input side passes the key name. keys treats only the exact
    // name Order specially.
    return AbstractInputMetadataResolver.keys(context, getTypeName());
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String key) throws ConnectionException {
    // As on the input side, constructMetadataType supplies the connection for the service call.
    return CommonUtils.constructMetadataType(context, conn -> new MetadataService(conn).createOutputMetadata(getTypeName(), key));
  }
}
