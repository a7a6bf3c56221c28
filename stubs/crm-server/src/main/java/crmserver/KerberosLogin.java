// Stand-in for the CRM server's Windows sign-in: the JAAS entry with which it accepts Kerberos tickets, from the
// service principal's keytab; other entries are left to the configuration in force.
package crmserver;

import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

final class KerberosLogin extends Configuration {

  static final String NAME = "crm-server";
  private final AppConfigurationEntry[] entry;
  private final Configuration others;

  private KerberosLogin(String principal, String keytab, Configuration others) {
    entry = new AppConfigurationEntry[] {new AppConfigurationEntry("com.sun.security.auth.module.Krb5LoginModule",
        AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Map.of("principal", principal, "keyTab", keytab, "useKeyTab", "true",
            "storeKey", "true", "isInitiator", "false", "doNotPrompt", "true"))};
    this.others = others;
  }

  static void install(String principal, String keytab) {
    Configuration others;
    try {
      others = Configuration.getConfiguration();
    } catch (SecurityException e) {
      others = null;
    }
    Configuration.setConfiguration(new KerberosLogin(principal, keytab, others));
  }

  @Override
  public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
    return NAME.equals(name) ? entry.clone() : others == null ? null : others.getAppConfigurationEntry(name);
  }
}
