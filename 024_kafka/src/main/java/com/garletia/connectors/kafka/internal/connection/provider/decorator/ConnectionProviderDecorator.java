/*
 * Holds the shared helpers the decorator interfaces use to fill a Kafka Properties object.
 * setProperty never removes a key and never writes null. resolveFilename turns a user-supplied
 * name into a path on disk.
 */
package com.garletia.connectors.kafka.internal.connection.provider.decorator;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;

public interface ConnectionProviderDecorator {

    /**
     * A non-null value replaces the entry. A null value writes back the current entry, or does
     * nothing if there is none. For example, if acks holds 1, then "all" replaces it and null
     * keeps 1.
     */
    default void setProperty(Properties properties, String key, String value) {
        Optional.ofNullable(Optional.ofNullable(value).orElse(properties.getProperty(key)))
                .ifPresent(property -> properties.setProperty(key, property));
    }

    /**
     * Each entry goes through setProperty, so an entry with a null value keeps any existing
     * setting under its key.
     */
    default void setProperties(Properties properties, Map<String, String> toBeAdded) {
        toBeAdded.forEach((key, value) -> setProperty(properties, key, value));
    }

    /**
     * Returns the name unchanged if it exists on the file system. Otherwise it looks the name up
     * on the context class loader. It throws IllegalArgumentException if neither lookup finds it.
     */
    default String resolveFilename(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            // it is a real file
            return filename;
        }

        // The resource URL is converted to a file-system path string, so callers always receive a
        // plain path.
        URL resource = Thread.currentThread().getContextClassLoader().getResource(filename);
        if (resource != null) {
            String path = null;
            try {
                path = Paths.get(resource.toURI()).toString();
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException("Invalid URI: ", e);
            }
            return path;
        }
        throw new IllegalArgumentException("File not found: " + filename);
    }
}
