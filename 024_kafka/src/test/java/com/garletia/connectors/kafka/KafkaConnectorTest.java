/*
 * Runs the Kafka connector's jobs against one in-process broker that the class starts in a temp
 * directory and shares. params() builds a mutable map from key/value pairs, read() checks
 * published records with a separate plain consumer, and text() and attributes() unwrap a source
 * event. The jobs cover connecting and connection monitoring, publishing, consuming from given
 * partition offsets, SSL, Kerberos, the newer providers, and OAUTHBEARER login through Kafka's own
 * LoginManager with tokens from a local RestServer.
 */
package com.garletia.connectors.kafka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.kafka.api.attributes.KafkaMessageAttributes;
import com.garletia.connectors.kafka.api.connection.provider.KerberosConnectionParams;
import com.garletia.connectors.kafka.api.oauth.connection.provider.CredentialsPlacement;
import com.garletia.connectors.kafka.internal.connection.ProducerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.kerberos.KerberosConnectionProviderUtils;
import com.garletia.connectors.kafka.internal.connection.provider.sasl.oauth.handler.MuleOAuthBearerLoginCallbackHandler;
import com.garletia.connectors.kafka.internal.error.exception.KeytabNotFoundException;
import com.garletia.connectors.kafka.internal.error.exception.Krb5ConfFileNotFoundException;
import com.garletia.connectors.kafka.internal.error.exception.UseKeytabNotEnabledException;
import com.garletia.connectors.kafka.internal.extension.KafkaExtension;
import com.garletia.connectors.kafka.internal.extension.KafkaTransport;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.security.auth.callback.Callback;

import kafkabroker.KafkaBroker;
import mulehost.Host;
import mulehost.http.DefaultHttpService;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RoundRobinPartitioner;
import org.apache.kafka.common.config.types.Password;
import org.apache.kafka.common.security.JaasContext;
import org.apache.kafka.common.security.authenticator.LoginManager;
import org.apache.kafka.common.security.oauthbearer.OAuthBearerToken;
import org.apache.kafka.common.security.oauthbearer.OAuthBearerTokenCallback;
import org.apache.kafka.common.security.oauthbearer.internals.OAuthBearerRefreshingLogin;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;
import restserver.RestServer;

/**
 * The connector's jobs against a real Kafka broker (KRaft) with a Kerby KDC, both in-process on loopback, and the
 * REST stand-in's token endpoint for OAUTHBEARER.
 */
public class KafkaConnectorTest {

  /**
   * Temp root shared by the tests: it holds the broker's files, a second broker's directory, and
   * the paths of files that are meant to be missing.
   */
  private static Path dir;
  private static KafkaBroker broker;

  @BeforeClass
  public static void startBroker() throws Exception {
    dir = Files.createTempDirectory("kafka-test");
    broker = KafkaBroker.startOnFreePorts(dir);
  }

  @AfterClass
  public static void stopBroker() throws Exception {
    broker.close();
  }

  /**
   * Takes alternating keys and values; an odd-length list fails with
   * ArrayIndexOutOfBoundsException. The map is a mutable HashMap, so callers can add entries
   * later, as the SSL test does.
   */
  private static Map<String, Object> params(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Returns at most n records, and fewer if 60 s pass first, so callers check the size themselves.
   * A new group id for each call together with earliest reset reads the topic from the start every
   * time.
   */
  private static List<ConsumerRecord<String, String>> read(String topic, int n) {
    Properties p = new Properties();
    p.put("bootstrap.servers", broker.plaintext());
    p.put("group.id", "check-" + System.nanoTime());
    p.put("auto.offset.reset", "earliest");
    p.put("key.deserializer", StringDeserializer.class.getName());
    p.put("value.deserializer", StringDeserializer.class.getName());
    List<ConsumerRecord<String, String>> out = new ArrayList<>();
    try (KafkaConsumer<String, String> c = new KafkaConsumer<>(p)) {
      c.subscribe(List.of(topic));
      long end = System.currentTimeMillis() + 60000;
      while (out.size() < n && System.currentTimeMillis() < end) {
        c.poll(Duration.ofMillis(200)).forEach(out::add);
      }
    }
    return out;
  }

  private static String text(Object event) throws IOException {
    // Drains the event's output stream, so this can be called only once for each event.
    return new String(((InputStream) ((Result<?, ?>) event).getOutput()).readAllBytes(), StandardCharsets.UTF_8);
  }

  private static KafkaMessageAttributes attributes(Object event) {
    // Optional.get fails if the event carries no attributes.
    return (KafkaMessageAttributes) ((Result<?, ?>) event).getAttributes().get();
  }

  // ---------------------------------------------------------------- job 1: connect

  @Test
  public void connectPassesThenFailsSoonAfterTheBrokerStops() throws Exception {
    // A separate broker, so stopping it leaves the shared one running for the other tests.
    KafkaBroker second = KafkaBroker.startOnFreePorts(dir.resolve("second"), false);
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", second.plaintext()))) {
      Object connection = host.testConnection();
      second.stopBroker();
      // Reads the connection's private connectionValid flag by reflection, which ties the test to
      // that exact field name.
      Field valid = connection.getClass().getDeclaredField("connectionValid");
      valid.setAccessible(true);
      long end = System.currentTimeMillis() + 60000; // the monitor's first check is 10 s after connecting
      // Polls every 250 ms until the monitor clears the flag or the 60 s limit passes.
      while ((boolean) valid.get(connection) && System.currentTimeMillis() < end) {
        Thread.sleep(250);
      }
      assertFalse("the monitor marks the connection invalid", (boolean) valid.get(connection));
    } finally {
      second.close();
    }
  }

  @Test
  public void aServerWithNoPortOrNoBrokerIsAConnectivityErrorWithoutHanging() throws Exception {
    // One address has no port and the other is port 1 on loopback; each must fail as
    // KAFKA:CONNECTIVITY.
    for (String servers : new String[] {"127.0.0.1", "127.0.0.1:1"}) {
      long start = System.currentTimeMillis();
      try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", servers))) {
        host.testConnection();
        fail("connected to " + servers);
      } catch (Exception e) {
        assertTrue(Host.errorLine(e, "KAFKA"), Host.errorLine(e, "KAFKA").startsWith("KAFKA:CONNECTIVITY"));
      }
      // Each address must fail within 30 s, not after a long wait.
      assertTrue(servers + " took too long", System.currentTimeMillis() - start < 30000);
    }
  }

  @Test
  public void aFailedConnectLeavesNoAdminClientRunning() throws Exception {
    // Counted before the test; using <= afterwards lets unrelated admin threads finish without
    // failing the check.
    long before = adminClientThreads();
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", "127.0.0.1:1"))) {
      host.testConnection();
      fail("connected to 127.0.0.1:1");
    } catch (Exception e) {
      assertTrue(Host.errorLine(e, "KAFKA"), Host.errorLine(e, "KAFKA").startsWith("KAFKA:CONNECTIVITY"));
    }
    assertTrue("an admin client of the failed connect still runs", adminClientThreads() <= before);
  }

  @Test
  public void aDisconnectLeavesNoAdminClientRunning() throws Exception {
    long before = adminClientThreads();
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.plaintext()))) {
      host.testConnection();
    }
    assertTrue("the admin client of the closed connection still runs", adminClientThreads() <= before);
  }

  private static long adminClientThreads() {
    // Admin client threads are found only by their name prefix.
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("kafka-admin-client-thread")).count();
  }

  // ---------------------------------------------------------------- job 2: publish

  @Test
  public void publishesKeyedMessages() throws Throwable {
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.plaintext()))) {
      // Both messages go to one topic with distinct keys; read() then checks the key and value of
      // each, in the order they were sent.
      host.run("producer", params("topic", "orders", "key", "k1", "message", "{\"id\":1}"));
      host.run("producer", params("topic", "orders", "key", "k2", "message", "{\"id\":2}"));
    }
    List<ConsumerRecord<String, String>> records = read("orders", 2);
    assertEquals(2, records.size());
    assertEquals("k1", records.get(0).key());
    assertEquals("{\"id\":1}", records.get(0).value());
    assertEquals("k2", records.get(1).key());
    assertEquals("{\"id\":2}", records.get(1).value());
  }

  @Test
  public void aMessageAboveMaxRequestSizeIsUnableToSend() throws Throwable {
    // additionalProperties is a JSON string of raw Kafka settings; it caps requests at 200 bytes,
    // and the 400-byte message below is over that.
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.plaintext(),
                                                               "additionalProperties", "{\"max.request.size\":\"200\"}"))) {
      host.run("producer", params("topic", "orders-big", "key", "k", "message", "x".repeat(400)));
      fail("sent a message above max.request.size");
    } catch (Throwable t) {
      assertTrue(Host.errorLine(t, "KAFKA"), Host.errorLine(t, "KAFKA").startsWith("KAFKA:UNABLE_TO_SEND_MESSAGE"));
    }
  }

  // ---------------------------------------------------------------- job 3: consume

  @Test
  public void consumesEachRecordOnceFromTheGivenOffsets() throws Throwable {
    // Two partitions, so each partition can be given its own starting offset below.
    KafkaBroker.createTopic(broker.plaintext(), "events", 2);
    Properties p = new Properties();
    p.put("bootstrap.servers", broker.plaintext());
    p.put("key.serializer", StringSerializer.class.getName());
    p.put("value.serializer", StringSerializer.class.getName());
    try (KafkaProducer<String, String> producer = new KafkaProducer<>(p)) {
      for (int partition = 0; partition < 2; partition++) {
        for (int i = 0; i < 2; i++) {
          // Writes to an explicit partition, and each send waits for its acknowledgement.
          // Partition 0 gets p0-0 and p0-1, keyed k00 and k01, and partition 1 gets p1-0 and p1-1.
          producer.send(new ProducerRecord<>("events", partition, "k" + partition + i, "p" + partition + "-" + i)).get();
        }
      }
    }
    List<Object> events = new CopyOnWriteArrayList<>();
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.plaintext(), "groupId", "g1",
                                                               "consumerPartitions", "2",
                                                               "additionalProperties", "{\"auto.offset.reset\":\"earliest\"}"));
         Host.SourceRun run = host.startSource("consumer", params("topic", "events", "partitionOffsets",
                                                                  "[{\"partitionNumber\":\"0\",\"partitionOffset\":\"1\"}]"),
                                               events::add)) {
      assertTrue("three records arrive", run.await(3, 60000));
      // One more second of listening, so any duplicate delivery would show up in events and fail
      // the exact-list assertion.
      Thread.sleep(1000);
    }
    List<String> seen = new ArrayList<>();
    for (Object e : events) {
      KafkaMessageAttributes a = attributes(e);
      seen.add(a.getPartition() + "@" + a.getOffset() + "=" + text(e) + "/" + a.getKey());
    }
    // Sorted because records from the two partitions can arrive interleaved.
    seen.sort(null);
    // Each entry is partition@offset=value/key; p0-0 is absent, which proves the offset of 1 was
    // applied.
    assertEquals(List.of("0@1=p0-1/k01", "1@0=p1-0/k10", "1@1=p1-1/k11"), seen);
  }

  // ---------------------------------------------------------------- job 4: SSL

  @Test
  public void sslProducerAndConsumerWithStoresByPathOrClasspath() throws Throwable {
    // The test classes directory is on the classpath, so the trust store copied there can be named
    // by its bare file name, while the key store is given by full path.
    Path classes = Paths.get(KafkaConnectorTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    Files.copy(broker.truststore(), classes.resolve("kafka-test-truststore.jks"), StandardCopyOption.REPLACE_EXISTING);
    Map<String, Object> ssl = params("bootstrapServers", broker.ssl(), "trustStoreLocation", "kafka-test-truststore.jks",
                                     "trustStorePassword", KafkaBroker.STORE_PASSWORD,
                                     "keyStoreLocation", broker.keystore().toString(),
                                     "keyStorePassword", KafkaBroker.STORE_PASSWORD);
    try (Host host = Host.start(KafkaExtension.class, ssl).withProvider("ssl-kafka-producer-connection")) {
      host.run("producer", params("topic", "secure", "key", "s1", "message", "over-tls"));
    }
    ssl.put("groupId", "ssl");
    // The consumer switches the trust store to a file path, so both ways of locating it are used.
    ssl.put("trustStoreLocation", broker.truststore().toString());
    ssl.put("additionalProperties", "{\"auto.offset.reset\":\"earliest\"}");
    List<Object> events = new CopyOnWriteArrayList<>();
    try (Host host = Host.start(KafkaExtension.class, ssl).withProvider("ssl-kafka-consumer-connection");
         Host.SourceRun run = host.startSource("consumer", params("topic", "secure"), events::add)) {
      assertTrue(run.await(1, 60000));
    }
    assertEquals("over-tls", text(events.get(0)));
    assertEquals("s1", attributes(events.get(0)).getKey());
  }

  @Test
  public void aKeystoreWithoutItsPasswordIsRefused() throws Throwable {
    // A key store location without keyStorePassword must be refused while the connection is
    // tested.
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.ssl(),
                                                               "trustStoreLocation", broker.truststore().toString(),
                                                               "keyStoreLocation", broker.keystore().toString()))
        .withProvider("ssl-kafka-producer-connection")) {
      host.testConnection();
      fail("connected with a key store and no password");
    } catch (Exception e) {
      assertTrue(Host.errorLine(e, "KAFKA"), Host.errorLine(e, "KAFKA").contains("Keystore password is required"));
    }
  }

  // ---------------------------------------------------------------- job 5: Kerberos

  @Test
  public void kerberosProvidersOfBothGenerationsLogInByKeytab() throws Throwable {
    // Older provider: KafkaExtension with kerberos-kafka-producer-connection, where the krb5 file
    // is passed as kerberosConfigFile.
    try (Host host = Host.start(KafkaExtension.class, params("bootstrapServers", broker.sasl(),
                                                               "principal", KafkaBroker.CLIENT_PRINCIPAL,
                                                               "keytab", broker.clientKeytab().toString(),
                                                               "serviceName", KafkaBroker.SERVICE_NAME,
                                                               "kerberosConfigFile", broker.krb5Conf().toString()))
        .withProvider("kerberos-kafka-producer-connection")) {
      host.run("producer", params("topic", "krb", "key", "g1", "message", "by-kerberos"));
    }
    // The message written through Kerberos is read back over the plaintext listener.
    assertEquals("by-kerberos", read("krb", 1).get(0).value());
    // Newer provider: KafkaTransport with the consumer config, which needs useKeytab=true and
    // takes the krb5 file as krb5ConfPath.
    try (Host host = Host.start(KafkaTransport.class, params("bootstrapServers", broker.sasl(),
                                                               "principal", KafkaBroker.CLIENT_PRINCIPAL,
                                                               "useKeytab", "true",
                                                               "keytab", broker.clientKeytab().toString(),
                                                               "serviceName", KafkaBroker.SERVICE_NAME,
                                                               "krb5ConfPath", broker.krb5Conf().toString()))
        .withConfig("consumer-config").withProvider("consumer-sasl-gssapi-connection")) {
      assertNotNull(host.testConnection());
    }
  }

  @Test
  public void kerberosSettingsThatCannotWorkGiveTheirException() throws Exception {
    // Saved so that the finally block restores java.security.krb5.conf whatever the three checks
    // leave in it.
    String krb5 = System.getProperty("java.security.krb5.conf");
    String keytab = broker.clientKeytab().toString();
    try {
      // Keytab given but useKeytab false.
      assertKerberosRefused(UseKeytabNotEnabledException.class, false, keytab, krb5);
      // useKeytab true, but the keytab path does not exist.
      assertKerberosRefused(KeytabNotFoundException.class, true, dir.resolve("none.keytab").toString(), krb5);
      // A valid keytab, but the krb5 file does not exist.
      assertKerberosRefused(Krb5ConfFileNotFoundException.class, true, keytab, dir.resolve("none.conf").toString());
    } finally {
      System.setProperty("java.security.krb5.conf", krb5);
    }
  }

  /**
   * Fills Kerberos params and expects setKerberosProperties to throw InitialisationException whose
   * cause is exactly the expected class; a subclass would fail the assertEquals.
   */
  private static void assertKerberosRefused(Class<?> expected, boolean useKeytab, String keytab, String krb5)
      throws Exception {
    KerberosConnectionParams params = new KerberosConnectionParams();
    params.setPrincipal(KafkaBroker.CLIENT_PRINCIPAL);
    params.setServiceName(KafkaBroker.SERVICE_NAME);
    params.setUseKeytab(useKeytab);
    params.setKeytab(keytab);
    params.setKrb5ConfPath(krb5);
    try {
      KerberosConnectionProviderUtils.setKerberosProperties(new Properties(), params);
      fail("accepted " + expected.getSimpleName());
    } catch (InitialisationException e) {
      assertEquals(expected, e.getCause().getClass());
    }
  }

  // ---------------------------------------------------------------- job 6: newer providers

  @Test
  public void newerProvidersMapTheirSettingsAndPassTheTest() throws Throwable {
    // Worked mapping: producerAck ALL becomes acks -1, batch size 32 KB becomes 32 × 1024 = 32768,
    // and ROUND_ROBIN names RoundRobinPartitioner. max.request.size ends up 4096, the value from
    // additionalProperties, not one derived from maximumRequestSize 2.
    try (Host host = Host.start(KafkaTransport.class, params("bootstrapServers", broker.plaintext(), "producerAck", "ALL",
                                                               "batchSize", "32", "batchSizeUnit", "KB",
                                                               "partitioner", "ROUND_ROBIN",
                                                               "maximumRequestSize", "2",
                                                               "additionalProperties", "{\"max.request.size\":\"4096\"}"))
        .withProvider("producer-plaintext-connection")) {
      Properties p = ((ProducerConnection) host.testConnection()).getProperties();
      assertEquals("-1", p.getProperty("acks"));
      assertEquals("32768", p.getProperty("batch.size"));
      assertEquals(RoundRobinPartitioner.class.getName(), p.getProperty("partitioner.class"));
      assertEquals("4096", p.getProperty("max.request.size"));
    }
    // The SASL PLAIN provider with the broker's PLAIN user must pass the connection test.
    try (Host host = Host.start(KafkaTransport.class, params("bootstrapServers", broker.sasl(), "username",
                                                               KafkaBroker.PLAIN_USER, "password", KafkaBroker.PLAIN_PASSWORD))
        .withProvider("producer-sasl-plain-connection")) {
      assertNotNull(host.testConnection());
    }
  }

  @Test
  public void aWrongPlainPasswordFailsTheTest() throws Exception {
    try (Host host = Host.start(KafkaTransport.class, params("bootstrapServers", broker.sasl(), "username",
                                                               KafkaBroker.PLAIN_USER, "password", "wrong"))
        .withProvider("producer-sasl-plain-connection")) {
      host.testConnection();
      fail("connected with a wrong password");
    } catch (Exception e) {
      // The broker's authentication failure reaches the error line with its own message.
      assertTrue(Host.errorLine(e, "KAFKA"), Host.errorLine(e, "KAFKA").contains("Invalid username or password"));
    }
  }

  // ---------------------------------------------------------------- job 7: OAUTHBEARER

  /** The configs of an OAUTHBEARER client as Kafka's SASL channel builder hands them on: parsed over the originals. */
  private static Map<String, Object> oauthConfigs(RestServer server, String secret, CredentialsPlacement placement) {
    HttpClient client = new DefaultHttpService().getClientFactory()
        .create(new HttpClientConfiguration.Builder().setName("oauth").build());
    // Started here, because the handler is handed the client ready for use.
    client.start();
    Map<String, Object> originals = new HashMap<>();
    originals.put("bootstrap.servers", broker.sasl());
    originals.put("key.serializer", StringSerializer.class.getName());
    originals.put("value.serializer", StringSerializer.class.getName());
    originals.put("security.protocol", "SASL_PLAINTEXT");
    originals.put("sasl.mechanism", "OAUTHBEARER");
    originals.put("sasl.login.callback.handler.class", MuleOAuthBearerLoginCallbackHandler.class.getName());
    // JAAS options for the login module; the token endpoint is the RestServer's /oauth/token path.
    originals.put("sasl.jaas.config", "org.apache.kafka.common.security.oauthbearer.OAuthBearerLoginModule required"
        + " clientId=\"kafka-client\" clientSecret=\"" + secret + "\" tokenEndpoint=\"" + server.baseUri()
        + "/oauth/token\" scope=\"produce\";");
    originals.put("mule_oauth_login_callback_handler_client_", client);
    originals.put("mule_oauth_login_callback_handler_token_endpoint_key", "tokenEndpoint");
    originals.put("mule_oauth_login_callback_handler_client_id_key", "clientId");
    originals.put("mule_oauth_login_callback_handler_client_secret_key", "clientSecret");
    originals.put("mule_oauth_login_callback_handler_scope_key", "scope");
    originals.put("mule_oauth_login_callback_handler_client_response_timeout", 5000);
    originals.put("mule_oauth_login_callback_handler_client_follow_redirects", false);
    originals.put("mule_oauth_login_callback_handler_include_accept_header", true);
    // Decides where the client credentials go: in the form body or in a Basic Authorization
    // header.
    originals.put("mule_oauth_login_callback_handler_credentials_placement", placement);
    originals.put("mule_oauth_login_callback_handler_principal_name", "kafka-client");
    // Caps the token lifetime; the first OAuth test expects 60000 ms from a server token of 3600
    // s, which shows the value is in seconds.
    originals.put("mule_oauth_login_callback_handler_max_token_expiry", 60);
    Map<String, Object> configs = new HashMap<>(originals);
    // The originals are kept, including the mule_ keys, and ProducerConfig's parsed values are
    // laid over them.
    configs.putAll(new ProducerConfig(originals).values());
    // sasl.jaas.config is set as a Password object, not a plain String.
    configs.put("sasl.jaas.config", new Password((String) originals.get("sasl.jaas.config")));
    return configs;
  }

  private static LoginManager oauthLogin(RestServer server, String secret, CredentialsPlacement placement)
      throws Exception {
    Map<String, Object> configs = oauthConfigs(server, secret, placement);
    // Acquiring the manager logs in at once, so the token request has already happened by the time
    // this returns.
    return LoginManager.acquireLoginManager(JaasContext.loadClientContext(configs), "OAUTHBEARER",
                                            OAuthBearerRefreshingLogin.class, configs);
  }

  @Test
  public void oauthBearerLoginGetsATokenByClientCredentialsWithItsLifetimeCapped() throws Exception {
    // The server issues tokens valid for 3600 s to client kafka-client with secret s3cret.
    try (RestServer server = new RestServer(0).client("kafka-client", "s3cret").tokenSeconds(3600).start()) {
      LoginManager login = oauthLogin(server, "s3cret", CredentialsPlacement.BODY);
      try {
        OAuthBearerToken token = login.subject().getPrivateCredentials(OAuthBearerToken.class).iterator().next();
        assertFalse(token.value().isEmpty());
        assertEquals("kafka-client", token.principalName());
        // The lifetime is start + 60000 ms, not start + 3600 s, so the 60 s cap wins over the
        // server's expiry.
        assertEquals(token.startTimeMs() + 60000L, token.lifetimeMs());
      } finally {
        // Released in finally, so the login is released even when an assertion fails.
        login.release();
      }
    }
  }

  @Test
  public void oauthBasicHeaderWorksAndAWrongSecretIsAnInvalidToken() throws Exception {
    try (RestServer server = new RestServer(0).client("kafka-client", "s3cret").start()) {
      // Same login, but with the credentials sent in a Basic header instead of the body.
      LoginManager login = oauthLogin(server, "s3cret", CredentialsPlacement.BASIC_AUTHENTICATION_HEADER);
      try {
        assertFalse(login.subject().getPrivateCredentials(OAuthBearerToken.class).isEmpty());
      } finally {
        login.release();
      }
      Map<String, Object> configs = oauthConfigs(server, "wrong", CredentialsPlacement.BODY);
      // The handler is driven directly with a wrong secret, which avoids a LoginManager login with
      // it.
      MuleOAuthBearerLoginCallbackHandler handler = new MuleOAuthBearerLoginCallbackHandler();
      handler.configure(configs, "OAUTHBEARER", JaasContext.loadClientContext(configs).configurationEntries());
      OAuthBearerTokenCallback callback = new OAuthBearerTokenCallback();
      handler.handle(new Callback[] {callback});
      // A refused token request leaves the callback without a token and sets invalid_token as its
      // error code, and handle() returns normally.
      assertNull(callback.token());
      assertEquals("invalid_token", callback.errorCode());
    }
  }
}
