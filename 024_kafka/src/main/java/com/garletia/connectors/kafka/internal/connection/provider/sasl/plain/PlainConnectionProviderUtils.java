/*
 * Writes the SASL/PLAIN login into a given Properties object by setting the mechanism and a JAAS
 * line built from the user name and password.
 */
package com.garletia.connectors.kafka.internal.connection.provider.sasl.plain;

import com.garletia.connectors.kafka.api.connection.provider.PlainConnectionParams;

import java.util.Properties;

import org.apache.kafka.common.config.SaslConfigs;

/**
 * Writes the SASL/PLAIN login into the client properties.
 */
public interface PlainConnectionProviderUtils {

  /**
   * This writes straight into props, not through setPropertyAsString, so existing values for the
   * two keys are replaced.
   */
  static void setPlainProperties(final Properties props, final PlainConnectionParams params) {
    props.put(SaslConfigs.SASL_MECHANISM, "PLAIN");
    // For example, user "app" with password "pw" gives:
    // org.apache.kafka.common.security.plain.PlainLoginModule required username="app"
    // password="pw";
    props.put(SaslConfigs.SASL_JAAS_CONFIG,
              String.format("org.apache.kafka.common.security.plain.PlainLoginModule required username=\"%s\" password=\"%s\";",
                            params.getUsername(), params.getPassword()));
  }
}
