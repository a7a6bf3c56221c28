/*
 * Gives HttpClient a new SharepointSPNegoScheme on each create call. Each scheme gets the spn
 * passed to this factory's constructor, and the HttpContext argument is not used.
 */
package com.garletia.connectors.sharepoint.internal.service.security.kerberos;

import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.protocol.HttpContext;

/**
 * SharepointSPNegoSchemeFactory is org.apache.http.auth.AuthScheme factory class for
 * SharepointSPNegoScheme
 *
 */
public class SharepointSPNegoSchemeFactory implements AuthSchemeProvider {

  private final String spn;

  public SharepointSPNegoSchemeFactory(String spn) {
    super();
    this.spn = spn;
  }

  public AuthScheme create(final HttpContext context) {
    return new SharepointSPNegoScheme(spn);
  }
}
