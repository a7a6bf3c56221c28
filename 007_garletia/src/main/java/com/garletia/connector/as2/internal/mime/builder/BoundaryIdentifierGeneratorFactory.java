/*
 * Produces a multipart boundary: a fixed prefix plus a random UUID with its hyphens removed.
 */
package com.garletia.connector.as2.internal.mime.builder;

import java.util.UUID;

/** Makes MIME multipart boundaries. */
public class BoundaryIdentifierGeneratorFactory {

  public String generate() {
    return "----=_Part_" + UUID.randomUUID().toString().replace("-", "");
  }
}
