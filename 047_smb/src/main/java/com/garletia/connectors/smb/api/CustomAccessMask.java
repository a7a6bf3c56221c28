package com.garletia.connectors.smb.api;

/**
 * @Summary Use this to modify the default access mask
 */

public class CustomAccessMask {

    /**
     * Constant names must match the case labels in SmbConnection.getCustomAccessMask; a name with
     * no label falls back to MAXIMUM_ALLOWED.
     */
    public enum ReadAccessMask {

        MAXIMUM_ALLOWED,
        FILE_READ_DATA,
        GENERIC_READ,
        GENERIC_ALL

    }

    public enum WriteAccessMask {

        MAXIMUM_ALLOWED,
        FILE_WRITE_DATA,
        GENERIC_WRITE,
        GENERIC_ALL

    }

}
