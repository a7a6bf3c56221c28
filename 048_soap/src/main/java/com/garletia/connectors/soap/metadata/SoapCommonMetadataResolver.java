/*
 * Resolves SOAP metadata for one fixed service, where the keys are the service's operation names
 * and the input and output types are the chosen operation's body types. Each call builds a fresh
 * retriever from the given context, so the resolver itself holds no connection.
 */
package com.garletia.connectors.soap.metadata;

import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class SoapCommonMetadataResolver implements InputTypeResolver<String>, TypeKeysResolver, OutputTypeResolver<String> {

  /**
   * Must match a key of the connection's client map, which is a WSDL name given to the provider.
   */
  private final String serviceName;

  public SoapCommonMetadataResolver(String service) {
    serviceName = service;
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return new SoapCommonMetadataRetriever(metadataContext).getInputMetadata(serviceName, key);
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return new SoapCommonMetadataRetriever(metadataContext).getOutputMetadata(serviceName, key);
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    return new SoapCommonMetadataRetriever(metadataContext).getKeys(serviceName);
  }

  @Override
  public String getCategoryName() {
    return serviceName;
  }

  @Override
  public String getResolverName() {
    return serviceName;
  }

}
