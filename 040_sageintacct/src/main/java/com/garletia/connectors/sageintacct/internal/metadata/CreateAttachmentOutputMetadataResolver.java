/*
 * Gives the name CreateAttachment to the output resolution inherited from
 * AbstractKeyMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreateAttachmentOutputMetadataResolver extends AbstractKeyMetadataResolver {

  @Override
  public String getResolverName() {
    return "CreateAttachment";
  }
}
