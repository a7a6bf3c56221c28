package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception;

public class DeviceRegistrationFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an instance of the class.
     */
    public DeviceRegistrationFailedException() {

    }

    /**
     * Creates an instance of the class.
     * 
     * @param message The message for the exception.
     */
    public DeviceRegistrationFailedException(String message) {
        super(message);
    }

    /**
     * Creates an instance of the class.
     * 
     * @param message The message for the exception.
     * @param innerException The inner exception.
     */
    public DeviceRegistrationFailedException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     * Creates an instance of the class.
     * 
     * @param code The error code.
     * @param subCode The error sub-code.
     */
    public DeviceRegistrationFailedException(DeviceRegistrationErrorCode code, String subCode) {
        this(code, subCode, null);
    }

    /**
     * Creates an instance of the class.
     * 
     * @param code The error code.
     * @param subCode The error sub-code.
     * @param innerException The inner exception.
     */
    public DeviceRegistrationFailedException(DeviceRegistrationErrorCode code, String subCode,
                                             Exception innerException) {
        // The code name and sub-code are joined with no separator, so INTERNAL_ERROR with "x"
        // gives "INTERNAL_ERROR"+"x"; a null code throws NullPointerException here.
        super(code.toString() + subCode, innerException);
    }
}
