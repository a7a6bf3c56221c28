/*
 * Reads operation names and message body types from the SOAP client of a named service, using the
 * connection held by a metadata context.
 */
package com.garletia.connectors.soap.metadata;

import com.garletia.connectors.soap.connection.ConnectorSoapConnection;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;

public class SoapCommonMetadataRetriever {

  private Optional<ConnectorSoapConnection> connection;

  /**
   * The context must hold a connection, because every method calls get on this Optional, and an
   * empty one makes them fail with NoSuchElementException.
   */
  public SoapCommonMetadataRetriever(MetadataContext metadataContext) throws ConnectionException {
    this.connection = metadataContext.getConnection();
  }

  public Set<MetadataKey> getKeys(String service) {
    // Each operation name becomes one metadata key, and collecting into a set drops any repeated
    // names.
    return connection.get().getSoapClient(service).getMetadataResolver().getAvailableOperations().stream()
        .map(key -> MetadataKeyBuilder.newKey(key).build()).collect(Collectors.toSet());
  }

  public MetadataType getInputMetadata(String service, String key) throws MetadataResolvingException {

    // Only the body part of the resolved message type is returned.
    return connection.get().getSoapClient(service).getMetadataResolver().getInputMetadata(key).getBodyType();
  }

  public MetadataType getOutputMetadata(String service, String key) throws MetadataResolvingException {

    return connection.get().getSoapClient(service).getMetadataResolver().getOutputMetadata(key).getBodyType();
  }

}
