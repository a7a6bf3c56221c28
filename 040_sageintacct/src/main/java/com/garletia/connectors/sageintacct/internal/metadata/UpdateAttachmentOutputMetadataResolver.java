/*
 * Gives the name UpdateAttachment to the output resolution inherited from
 * AbstractKeyMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class UpdateAttachmentOutputMetadataResolver extends AbstractKeyMetadataResolver {


  @Override
  public String getResolverName() {
    return "UpdateAttachment";
  }
}
