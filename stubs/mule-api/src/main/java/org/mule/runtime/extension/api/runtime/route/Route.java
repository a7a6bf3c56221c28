// Stand-in for the Mule extension API: Route.
package org.mule.runtime.extension.api.runtime.route;

/** A route of a router operation; extensions subclass it to declare each kind of route. */
public abstract class Route {

  private Chain chain;

  protected Route() {}

  public Chain getChain() {
    return chain;
  }
}
