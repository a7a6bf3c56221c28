/*
 * Supplies a security token string for a given private site URL; how it is obtained is left to
 * each implementation.
 */
package com.garletia.connectors.sharepoint.api;

import java.net.URL;

public interface SecurityTokenProvider {

  String getSecurityToken(URL privateSiteURL);
}
