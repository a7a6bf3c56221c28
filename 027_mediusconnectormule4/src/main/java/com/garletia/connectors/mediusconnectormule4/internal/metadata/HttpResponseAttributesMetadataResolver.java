/*
 * Gives the inherited HTTP response attributes resolver the connector's shared metadata category
 * and otherwise leaves its behaviour unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.metadata;

import com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4;

public class HttpResponseAttributesMetadataResolver
    extends com.garletia.connectivity.rest.commons.api.datasense.resolver.output.HttpResponseAttributesMetadataResolver {

  @Override
  public String getCategoryName() {
    return MediusConnectorMule4.API_METADATA_CATEGORY;
  }
}
