// Stand-in for the Mule CORS module API: Origin.
package org.mule.modules.cors.api.configuration.origin;

/** An origin that a CORS policy lets in. */
public interface Origin {
  /** True when a request from that origin (scheme://host[:port]) is let in. */
  boolean accepts(String origin);
}
