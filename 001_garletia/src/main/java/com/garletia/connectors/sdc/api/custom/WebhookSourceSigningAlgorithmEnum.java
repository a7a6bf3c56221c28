/*
 * Signing algorithm names for the webhook source; HmacSHA256 is the only constant.
 */
package com.garletia.connectors.sdc.api.custom;

public enum WebhookSourceSigningAlgorithmEnum {
  HmacSHA256
}
