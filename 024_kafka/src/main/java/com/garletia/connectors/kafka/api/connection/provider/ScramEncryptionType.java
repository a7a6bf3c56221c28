package com.garletia.connectors.kafka.api.connection.provider;

/**
 * The hash of a SCRAM mechanism.
 */
public enum ScramEncryptionType {
  /**
   * One constant per SCRAM hash: SHA-256 and SHA-512.
   */
  SHA_256, SHA_512
}
