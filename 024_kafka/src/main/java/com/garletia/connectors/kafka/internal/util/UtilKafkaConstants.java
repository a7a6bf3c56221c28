package com.garletia.connectors.kafka.internal.util;

/**
 * Holds the Kafka client property keys and the values for the security protocol setting, so the
 * connection code can reference them without spelling the strings out.
 */
public class UtilKafkaConstants {

  /**
   * Indicates that a PLAINTEXT communication channel is used.
   */
  public static final String PLAINTEXT_PROTOCOL = "PLAINTEXT";

  /**
   * Indicates that a SSL communication channel is used.
   */
  public static final String SSL_PROTOCOL = "SSL";

  /**
   * Protocol used to communicate with brokers.
   */
  public static final String SECURITY_PROTOCOL = "security.protocol";

  /**
   * The file format of the key store file.
   */
  public static final String KEYSTORE_TYPE = "ssl.keystore.type";

  /**
   * The location of the key store file.
   */
  public static final String KEYSTORE_LOCATION = "ssl.keystore.location";

  /**
   * The store password for the key store file.
   */
  public static final String KEYSTORE_PASSWORD = "ssl.keystore.password";

  /**
   * The file format of the trust store file.
   */
  public static final String TRUSTSTORE_TYPE = "ssl.truststore.type";

  /**
   * The location of the trust store file.
   */
  public static final String TRUSTSTORE_LOCATION = "ssl.truststore.location";

  /**
   * The password for the trust store file.
   */
  public static final String TRUSTSTORE_PASSWORD = "ssl.truststore.password";
}
