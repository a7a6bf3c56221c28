package com.garletia.connectors.twilio.api.metadata;

/**
 * Usage categories of usage records and triggers; getValue gives the text Twilio takes for each.
 */
public enum CategoryQueryParamEnum {
  CALLS("calls"),
  CALLS_INBOUND("calls-inbound"),
  CALLS_OUTBOUND("calls-outbound"),
  CALLS_CLIENT("calls-client"),
  CALLS_SIP("calls-sip"),
  SMS("sms"),
  SMS_INBOUND("sms-inbound"),
  SMS_OUTBOUND("sms-outbound"),
  MMS("mms"),
  MMS_INBOUND("mms-inbound"),
  MMS_OUTBOUND("mms-outbound"),
  PHONENUMBERS("phonenumbers"),
  RECORDINGS("recordings"),
  RECORDINGSTORAGE("recordingstorage"),
  TRANSCRIPTIONS("transcriptions"),
  TOTALPRICE("totalprice");

  private final String value;

  CategoryQueryParamEnum(String value) {
    this.value = value;
  }

  /**
   * Use getValue, not name(): CALLS_INBOUND.name() is "CALLS_INBOUND" but getValue gives
   * "calls-inbound", and RECORDINGSTORAGE gives "recordingstorage" with no separator.
   */
  public String getValue() {
    return value;
  }
}
