// Stand-in for the Mule extension API: Direction.
package org.mule.runtime.extension.api.dsql;

/** The sort direction of a DSQL {@code ORDER BY}. */
public enum Direction {
  ASC,
  DESC
}
