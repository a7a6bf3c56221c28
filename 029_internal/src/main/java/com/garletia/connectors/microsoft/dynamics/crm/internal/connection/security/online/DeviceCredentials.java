package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

/**
 * Device credentials for authentication: a device name and its password.
 */
public class DeviceCredentials {

    private String _deviceName;
    private String _password;

    /**
     * Create a new DeviceCredentials instance
     *
     * @param deviceName
     * @param password
     */
    public DeviceCredentials(String deviceName, String password) {

        // A null name or password fails at construction with NullPointerException naming the
        // argument; empty strings are accepted.
        if (deviceName == null) {
            throw new NullPointerException("deviceName");
        }

        if (password == null) {
            throw new NullPointerException("password");
        }

        _deviceName = deviceName;
        _password = password;

    }

    public String getDeviceName() {
        return _deviceName;
    }

    public String getPassword() {
        return _password;
    }
}
