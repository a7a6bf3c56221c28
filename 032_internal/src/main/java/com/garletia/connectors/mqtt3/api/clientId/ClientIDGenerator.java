package com.garletia.connectors.mqtt3.api.clientId;

/**
 * Makes the client id each new connection presents to the broker.
 */
public interface ClientIDGenerator {

  /**
   * Called for each new connection, so results may differ between calls.
   */
  String generateClientID();
}
