/*
 * Kinds of device registration failure; DeviceRegistrationFailedException starts its message with
 * one of these names.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception;

public enum DeviceRegistrationErrorCode {
    UNKNOWN,
    INTERFACE_DISABLED,
    INVALID_REQUEST_FORMAT,
    UNKNOWN_CLIENT_VERSION,
    BLANK_PASSWORD,
    MISSING_DEVICE_USER_NAME_OR_PASSWORD,
    INVALID_PARAMETER_SYNTAX,
    INTERNAL_ERROR,
    DEVICE_ALREADY_EXISTS
}
