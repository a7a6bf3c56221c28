/*
 * Collects the string keys used to pull signal values out of XML, in a holder that cannot be
 * instantiated. The values are exact, case-sensitive names, so pipInstanceID and messageTrackingID
 * must keep their capital ID.
 */
package com.garletia.connectors.rosettanet.extension.internal;

/** Constants for extracting signal values from XML.
 */
public class SignalDataConstants {
    private SignalDataConstants() {
        // Hidden, static
    }

    /**
     * Together these four keys line up with the four fields of ExceptionDetail. Two of them use
     * longer names than the matching fields.
     */
    public static final String EXCEPTION_TYPE_KEY = "exceptionTypeCode";
    public static final String EXCEPTION_COMPONENT_CODE_KEY = "exceptionMessageComponentCode";
    public static final String EXCEPTION_ERROR_DESCRIPTION_KEY = "exceptionErrorDescription";
    public static final String EXCEPTION_CODE_KEY = "exceptionCode";
    public static final String PIP_INSTANCE_ID_KEY = "pipInstanceID";
    public static final String PIP_VERSION_KEY = "pipVersion";
    public static final String PIP_CODE_KEY = "pipCode";
    public static final String BUSINESS_ACTIVITY_IDENTIFIER_KEY = "businessActivityIdentifier";
    public static final String MESSAGE_TRACKING_ID_KEY = "messageTrackingID";
    public static final String PARTNER_LOCATION_KEY = "partnerLocationID";
    public static final String PARTNER_GLOBAL_IDENTIFIER_KEY = "partnerGlobalBusinessIdentifier";
    public static final String IS_ACKNOWLEDGED_KEY = "isAcknowledged";
    public static final String RECEIVED_MESSAGE_KEY = "receivedMessage";
}
