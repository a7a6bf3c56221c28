/*
 * Supplies a JAAS login configuration with one required Krb5LoginModule entry, built once in the
 * constructor and returned for every application name asked for.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security;

import java.util.HashMap;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

public class DefaultLoginConfiguration extends Configuration {
    AppConfigurationEntry[] entries = new AppConfigurationEntry[1];

    public DefaultLoginConfiguration(boolean enableDebug) {
        Map<String, String> map = new HashMap<>();
        map.put("refreshKrb5Config", "true");
        map.put("debug", enableDebug ? "true" : "false");
        // refreshKrb5Config makes the module reread the Kerberos configuration before login, and
        // debug follows the constructor flag.
        entries[0] = new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
                AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, map);
    }

    @Override
    public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
        // The name is ignored. The array clone stops callers from replacing the shared entry, but
        // the entry object itself is shared.
        return entries.clone();
    }
}
