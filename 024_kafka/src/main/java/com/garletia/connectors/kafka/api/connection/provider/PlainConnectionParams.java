/*
 * Adds only the SASL/PLAIN display group name to the shared login fields.
 */
package com.garletia.connectors.kafka.api.connection.provider;

/**
 * The SASL/PLAIN login.
 */
public class PlainConnectionParams extends BasicConnectionParams {

  public static final String PARAM_GROUP_NAME = "SASL/PLAIN";
}
