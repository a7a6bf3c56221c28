/*
 * Checks how buildRequestPath joins a base and a request path into one string, including null
 * parts and full URLs given as the base.
 */
package com.garletia.connectors.http.citizen.api.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CitizenHttpConnectivityValidatorTest {

  @Test
  public void testBuildRequestPath() {
    CitizenHttpConnectivityValidator v = new CitizenHttpConnectivityValidator();

    // Whether the slash is on the base, the path or both, exactly one slash separates them.
    assertEquals("/foo/bar", v.buildRequestPath("/foo/", "bar"));
    assertEquals("/foo/bar", v.buildRequestPath("/foo/", "/bar"));
    assertEquals("/foo/bar", v.buildRequestPath("/foo", "bar"));

    // With a null base, the result is the path with a leading slash, added when it is missing.
    assertEquals("/bar", v.buildRequestPath(null, "/bar"));
    assertEquals("/bar", v.buildRequestPath(null, "bar"));
    // Both parts null still give the root path rather than an empty string or null.
    assertEquals("/", v.buildRequestPath(null, null));
    assertEquals("/foo", v.buildRequestPath("/foo", null));

    // A full URL as the base is returned unchanged when the path is null, with no trailing slash
    // added.
    assertEquals("https://api.stripe.com", v.buildRequestPath("https://api.stripe.com", null));
    assertEquals("https://httpstat.us/200", v.buildRequestPath("https://httpstat.us", "/200"));
  }
}
