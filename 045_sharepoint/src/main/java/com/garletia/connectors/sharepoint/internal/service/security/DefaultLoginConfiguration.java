/*
 * Supplies the JAAS settings for Kerberos logins. Every login context, whatever its name, gets the
 * same single required Krb5LoginModule entry, with krb5 config refresh on and debug output set by
 * the constructor flag.
 */
package com.garletia.connectors.sharepoint.internal.service.security;

import java.util.HashMap;
import java.util.Map;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/** JAAS configuration giving every login context one Kerberos login module entry (as 029's). */
public class DefaultLoginConfiguration extends Configuration {

  private final AppConfigurationEntry[] entries = new AppConfigurationEntry[1];

  public DefaultLoginConfiguration(boolean enableDebug) {
    Map<String, String> options = new HashMap<>();
    options.put("refreshKrb5Config", "true");
    options.put("debug", String.valueOf(enableDebug));
    entries[0] = new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
                                           AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, options);
  }

  @Override
  public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
    // The name is ignored, so every context gets this entry. A clone is returned so a caller that
    // replaces an element of the array cannot change what later callers receive.
    return entries.clone();
  }
}
