package com.garletia.connectors.dynamicsnav.internal.utils;

import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

public class DynamicsNavUtils {

    private static final String KEY_SEPARATOR = "||";

    private DynamicsNavUtils() {
    }

    /**
     * Extracts the Dynamics NAV service from a metadata key id.
     *
     * @param keyId To extract service from
     * @return The Service name
     */
    public static String extractServiceFromMetaDataKeyId(String keyId) {
        // A key id has the form "service||operation"; for "Customer||Read" this gives "Customer".
        return ConnectorUtils.substringBefore(keyId, KEY_SEPARATOR);
    }

    /**
     * Extracts the Dynamics NAV operation from a metadata key id.
     *
     * @param keyId To extract operation from
     * @return The Operation name
     */
    public static String extractOperationFromMetaDataKeyId(String keyId) {
        // For "Customer||Read" this gives "Read", the part after the first separator.
        return ConnectorUtils.substringAfter(keyId, KEY_SEPARATOR);
    }
}
