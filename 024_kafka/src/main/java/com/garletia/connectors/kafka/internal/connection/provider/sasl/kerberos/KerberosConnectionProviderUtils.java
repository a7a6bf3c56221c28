/*
 * Builds the Kerberos (SASL/GSSAPI) client settings that both Kerberos providers share.
 * setKerberosProperties writes the mechanism, a Krb5LoginModule JAAS entry and the service name
 * into the given Properties. It also points the JVM-wide java.security.krb5.conf property at the
 * krb5 file, then checks that each path matches its flag and exists. resolvePath turns each
 * configured path into the string used in those settings.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos;

import static java.lang.String.format;
import static java.lang.Thread.currentThread;
import static java.util.Optional.ofNullable;
import static org.apache.kafka.common.config.SaslConfigs.SASL_MECHANISM;
import static org.mule.runtime.core.api.util.FileUtils.getResourcePath;
import static org.mule.runtime.core.api.util.StringUtils.isBlank;

import com.garletia.connectors.kafka.api.connection.provider.KerberosConnectionParams;
import com.garletia.connectors.kafka.internal.error.exception.EmptyKeytabPathException;
import com.garletia.connectors.kafka.internal.error.exception.EmptyTicketCachePathException;
import com.garletia.connectors.kafka.internal.error.exception.InvalidConfigurationException;
import com.garletia.connectors.kafka.internal.error.exception.KeytabNotFoundException;
import com.garletia.connectors.kafka.internal.error.exception.KeytabPathIOException;
import com.garletia.connectors.kafka.internal.error.exception.Krb5ConfFileNotFoundException;
import com.garletia.connectors.kafka.internal.error.exception.Krb5ConfPathIOException;
import com.garletia.connectors.kafka.internal.error.exception.TicketCacheNotFoundException;
import com.garletia.connectors.kafka.internal.error.exception.TicketCachePathIOException;
import com.garletia.connectors.kafka.internal.error.exception.UseKeytabNotEnabledException;
import com.garletia.connectors.kafka.internal.error.exception.UseTicketCacheNotEnabledException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.function.Function;

import org.apache.kafka.common.config.SaslConfigs;
import org.mule.runtime.api.lifecycle.InitialisationException;

public interface KerberosConnectionProviderUtils {

  static void setKerberosProperties(final Properties props, final KerberosConnectionParams kerberosConnectionParams)
      throws InitialisationException {
    // GSSAPI is the SASL mechanism name Kafka uses for Kerberos.
    props.put(SASL_MECHANISM, "GSSAPI");
    // The keyTab and ticketCache options appear only when their path is non-blank. For example,
    // useKeytab true with an existing file svc.keytab adds keyTab="svc.keytab". The flags are
    // written as given, so a flag without a path reaches this string before the checks below
    // reject it.
    props.put(SaslConfigs.SASL_JAAS_CONFIG,
              String
                  .format("com.sun.security.auth.module.Krb5LoginModule required useKeyTab=%s %s useTicketCache=%s %s storeKey=%s principal=\"%s\";",
                          kerberosConnectionParams.isUseKeytab(),
                          ofNullable(resolvePath(kerberosConnectionParams.getKeytab(), KeytabPathIOException::new))
                              .map(path -> String.format(" keyTab=\"%s\"", path)).orElse(""),
                          kerberosConnectionParams.isUseTicketCache(),
                          ofNullable(resolvePath(kerberosConnectionParams.getTicketCache(), TicketCachePathIOException::new))
                              .map(path -> format(" ticketCache=\"%s\"", path)).orElse(""),
                          kerberosConnectionParams.isStoreKey(), kerberosConnectionParams.getPrincipal()));
    props.put("sasl.kerberos.service.name", kerberosConnectionParams.getServiceName());

    // This sets a system property, so it affects every Kerberos login in the JVM. It runs before
    // the checks below, so a later failure leaves the property set.
    ofNullable(resolvePath(kerberosConnectionParams.getKrb5ConfPath(), Krb5ConfPathIOException::new))
        .ifPresent(path -> System.setProperty("java.security.krb5.conf", path));

    // The keytab flag and path must agree: a path without the flag, or the flag without a path, is
    // rejected.
    if (!kerberosConnectionParams.isUseKeytab() && !isBlank(kerberosConnectionParams.getKeytab())) {
      throw new InitialisationException(new UseKeytabNotEnabledException(), null);
    }
    if (kerberosConnectionParams.isUseKeytab() && isBlank(kerberosConnectionParams.getKeytab())) {
      throw new InitialisationException(new EmptyKeytabPathException(), null);
    }
    // A keytab counts as found if the context class loader finds it as a resource or it exists as
    // a file.
    if (kerberosConnectionParams.isUseKeytab() && !isBlank(kerberosConnectionParams.getKeytab())
        && currentThread()
            .getContextClassLoader()
            .getResource(kerberosConnectionParams.getKeytab()) == null
        && !Paths.get(kerberosConnectionParams.getKeytab()).toFile().exists()) {
      throw new InitialisationException(new KeytabNotFoundException(), null);
    }

    if (!kerberosConnectionParams.isUseTicketCache() && !isBlank(kerberosConnectionParams.getTicketCache())) {
      throw new InitialisationException(new UseTicketCacheNotEnabledException(), null);
    }
    if (kerberosConnectionParams.isUseTicketCache() && isBlank(kerberosConnectionParams.getTicketCache())) {
      throw new InitialisationException(new EmptyTicketCachePathException(), null);
    }
    // No blank check is needed here, because the check above already threw when the flag is on and
    // the path is blank.
    if (kerberosConnectionParams.isUseTicketCache()
        && currentThread()
            .getContextClassLoader()
            .getResource(kerberosConnectionParams.getTicketCache()) == null
        && !Paths.get(kerberosConnectionParams.getTicketCache()).toFile().exists()) {
      throw new InitialisationException(new TicketCacheNotFoundException(), null);
    }

    // The krb5 file is optional, so only a non-blank path is checked.
    if (!isBlank(kerberosConnectionParams.getKrb5ConfPath()) && currentThread()
        .getContextClassLoader()
        .getResource(kerberosConnectionParams.getKrb5ConfPath()) == null
        && !Paths.get(kerberosConnectionParams.getKrb5ConfPath()).toFile().exists()) {
      throw new InitialisationException(new Krb5ConfFileNotFoundException(), null);
    }
  }

  /**
   * Returns null for a blank path, which makes setKerberosProperties skip that option or system
   * property. An IOException from the resource lookup goes through exceptionWrapper, so each
   * caller gets its own exception type.
   */
  static String resolvePath(String path, Function<Exception, InvalidConfigurationException> exceptionWrapper)
      throws InvalidConfigurationException {
    try {
      // An existing file path is kept as it is. Otherwise getResourcePath is tried, falling back
      // to the raw path when it returns null. In every case backslashes become slashes, so
      // C:\krb\svc.keytab becomes C:/krb/svc.keytab.
      return isBlank(path)
          ? null
          : (Files.exists(Paths.get(path)) ? path : ofNullable(getResourcePath(path, KerberosConnectionProviderUtils.class))
              .orElse(path)).replace("\\", "/");
    } catch (IOException ioe) {
      throw exceptionWrapper.apply(ioe);
    }
  }
}
