/*
 * Binary resource contents a flow returns; accept calls the visitor's BlobResource overload, so
 * the server tells it apart from TextResource without type checks.
 */
package com.garletia.connectors.mcp.api.server.resource;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * Binary contents of a served resource; sent base64-encoded.
 */
public class BlobResource extends Resource {

  @Parameter
  private byte[] blob;

  public BlobResource() {}

  public BlobResource(byte[] blob) {
    this.blob = blob;
  }

  public byte[] getBlob() {
    return blob;
  }

  @Override
  public void accept(ResourceVisitor visitor) {
    visitor.visit(this);
  }
}
