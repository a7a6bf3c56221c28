// Stand-in for the Mule CORS module API: EveryOrigin.
package org.mule.modules.cors.api.configuration.origin;

/** Lets in any origin. */
public class EveryOrigin implements Origin {
  @Override
  public boolean accepts(String origin) {
    return true;
  }
}
