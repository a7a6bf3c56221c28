/*
 * Adds TLS settings to a Kafka Properties object that already holds the base settings. It upgrades
 * PLAINTEXT to SSL. It sets the keystore only when a location is given, and always requires a
 * truststore location. File names go through resolveFilename, so classpath resources work as well
 * as disk paths.
 */
package com.garletia.connectors.kafka.internal.connection.provider.decorator;

import com.garletia.connectors.kafka.internal.connection.provider.param.SSLParamsGroup;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public interface SSLDecorator extends ConnectionProviderDecorator {

    default void onBuiltProperties(Properties properties, SSLParamsGroup sslParams) {

        // The comparison ignores case and matches only PLAINTEXT. Any other protocol, including
        // SASL_PLAINTEXT, is left as it is.
        if (StringUtils.equalsIgnoreCase(properties.getProperty("security.protocol"),"PLAINTEXT")) {
            setProperty(properties, "security.protocol", "SSL");
        }

        // The keystore is optional, but when a location is given the password must be present too.
        // Otherwise building fails with IllegalArgumentException.
        if (StringUtils.isNotEmpty(sslParams.getKeyStoreLocation())) {
            setPathProperty(properties, "ssl.keystore.location", sslParams.getKeyStoreLocation());

            if (StringUtils.isEmpty(sslParams.getKeyStorePassword())) {
                throw new IllegalArgumentException("Keystore password is required when keystore location is provided.");
            }
            setProperty(properties, "ssl.keystore.password", sslParams.getKeyStorePassword());
        }

        // A null keystore type keeps any value already set, for example one from the additional
        // properties.
        setProperty(properties, "ssl.keystore.type", sslParams.getKeyStoreType());
        // The truststore location is mandatory. An empty or missing value makes setPathProperty
        // throw.
        setPathProperty(properties, "ssl.truststore.location", sslParams.getTrustStoreLocation());
        setProperty(properties, "ssl.truststore.password", sslParams.getTrustStorePassword());
        setProperty(properties, "ssl.truststore.type", sslParams.getTrustStoreType());
    }

    /**
     * Rejects a null or empty name with an error that names the key, then stores the resolved
     * path.
     */
    default void setPathProperty(Properties properties, String key, String filename) {
        if (StringUtils.isEmpty(filename)) {
            throw new IllegalArgumentException("Value for key: \"" + key + "\" cannot be null or empty.");
        }

        setProperty(properties, key, resolveFilename(filename));
    }
}
