// Stand-in for the Mule extension API: EntityType.
package org.mule.runtime.extension.api.dsql;

/** The entity a DSQL query selects from (its {@code FROM} part). */
public final class EntityType {

  private final String name;

  public EntityType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
