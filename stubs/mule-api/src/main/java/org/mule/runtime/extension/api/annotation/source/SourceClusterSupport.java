// Stand-in for the Mule extension API: SourceClusterSupport.
package org.mule.runtime.extension.api.annotation.source;

/** How a source runs in a cluster; named by {@link ClusterSupport}. */
public enum SourceClusterSupport {
  NOT_SUPPORTED,
  DEFAULT_ALL_NODES,
  DEFAULT_PRIMARY_NODE_ONLY
}
