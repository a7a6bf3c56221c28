// Stand-in for the Mule runtime SOAP service API: SoapMetadataResolver.
package org.mule.runtime.soap.api.client.metadata;

import java.util.Set;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/** The operations of a client's WSDL and the types of their request and response bodies. */
public interface SoapMetadataResolver {
  Set<String> getAvailableOperations();

  SoapOperationMetadata getInputMetadata(String operation) throws MetadataResolvingException;

  SoapOperationMetadata getOutputMetadata(String operation) throws MetadataResolvingException;
}
