/*
 * Gives the name AttachmentFolder to the output resolution inherited from
 * AbstractKeyMetadataResolver.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class CreateAttachmentFolderOutputMetadataResolver extends AbstractKeyMetadataResolver {

  @Override
  public String getResolverName() {
    return "AttachmentFolder";
  }
}
