// Stand-in for the Mule SDK API: SourceClusterSupport.
package org.mule.sdk.api.annotation.source;

/** How a source runs when the application is in a cluster. */
public enum SourceClusterSupport {
  /**
   * Only NOT_SUPPORTED here; the SDK enum also has DEFAULT_ALL_NODES and
   * DEFAULT_PRIMARY_NODE_ONLY.
   */
  NOT_SUPPORTED
}
