package com.garletia.connectors.zendesk.internal.metadata.sidecar;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * Output type read from a JSON schema, its fields labelled for people ("user_id" as "User ID").
 */
public abstract class ZendeskAbstractMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Subclasses supply only the schema path and category; the labels come from relabelling the type
   * the parent builds.
   */
  @Override
  public MetadataType getStaticMetadata() {
    return TransformUtils.processField(super.getStaticMetadata());
  }
}
