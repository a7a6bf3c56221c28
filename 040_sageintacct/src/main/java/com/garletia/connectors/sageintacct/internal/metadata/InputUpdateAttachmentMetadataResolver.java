/*
 * Reports update as the operation to AbstractInputAttachmentMetadataResolver, and uses the runtime
 * class name as the resolver name.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputUpdateAttachmentMetadataResolver extends AbstractInputAttachmentMetadataResolver {

  @Override
  public String getResolverName() {
    return getClass().getName();
  }

  @Override
  public String getOperation() {
    return "update";
  }
}
