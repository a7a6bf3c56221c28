// Starts a real Apache Kafka broker (KRaft, from Maven Central's kafka_2.13) on loopback, with a Kerberos KDC
// (Apache Kerby) beside it, for the Kafka connector's runs and tests. Listeners: PLAINTEXT, SSL (self-signed
// certificate made with keytool), SASL_PLAINTEXT with PLAIN and GSSAPI, and the controller's own.
package kafkabroker;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;
import kafka.tools.StorageTool;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.utils.Time;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

/**
 * {@code KafkaBroker.start(dir, port)} runs the broker with PLAINTEXT on {@code port}, SSL on {@code port+1},
 * SASL_PLAINTEXT on {@code port+2} (advertised as localhost, for Kerberos), the controller on {@code port+3} and the
 * KDC (TCP) on {@code port+4}. The directory receives the stores, keytabs, krb5.conf and the broker's logs.
 */
public final class KafkaBroker implements AutoCloseable {

  public static final String REALM = "EXAMPLE.COM";
  public static final String STORE_PASSWORD = "changeit";
  public static final String PLAIN_USER = "alice";
  public static final String PLAIN_PASSWORD = "alice-secret";
  public static final String CLIENT_PRINCIPAL = "client@" + REALM;
  public static final String SERVICE_NAME = "kafka";

  private final Path dir;
  private final int[] ports;
  private final boolean kerberos;
  private SimpleKdcServer kdc;
  private KafkaRaftServer server;

  private KafkaBroker(Path dir, int[] ports, boolean kerberos) {
    this.dir = dir.toAbsolutePath();
    this.ports = ports;
    this.kerberos = kerberos;
  }

  /** Starts the KDC and the broker on {@code port} and the four ports after it. */
  public static KafkaBroker start(Path dir, int port) throws Exception {
    return new KafkaBroker(dir, new int[] {port, port + 1, port + 2, port + 3, port + 4}, true).startAll();
  }

  /** Starts the KDC and the broker on free loopback ports. */
  public static KafkaBroker startOnFreePorts(Path dir) throws Exception {
    return startOnFreePorts(dir, true);
  }

  /**
   * Starts the broker on free loopback ports, with the KDC and GSSAPI or without them (the JDK reads one krb5.conf
   * per process, so a second broker in a process goes without).
   */
  public static KafkaBroker startOnFreePorts(Path dir, boolean kerberos) throws Exception {
    int[] ports = new int[5];
    List<ServerSocket> held = new ArrayList<>();
    try {
      for (int i = 0; i < ports.length; i++) {
        ServerSocket s = new ServerSocket(0);
        held.add(s);
        ports[i] = s.getLocalPort();
      }
    } finally {
      for (ServerSocket s : held) {
        s.close();
      }
    }
    return new KafkaBroker(dir, ports, kerberos).startAll();
  }

  private KafkaBroker startAll() throws Exception {
    Files.createDirectories(dir);
    makeStores();
    if (kerberos) {
      startKdc();
    }
    startBroker();
    return this;
  }

  private void makeStores() throws IOException, InterruptedException {
    if (Files.exists(truststore())) {
      return;
    }
    keytool("-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "JKS",
            "-keystore", keystore().toString(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
    Path cert = dir.resolve("broker.crt");
    keytool("-exportcert", "-alias", "broker", "-keystore", keystore().toString(), "-storepass", STORE_PASSWORD,
            "-file", cert.toString());
    keytool("-importcert", "-noprompt", "-alias", "broker", "-file", cert.toString(), "-storetype", "JKS",
            "-keystore", truststore().toString(), "-storepass", STORE_PASSWORD);
  }

  private static void keytool(String... args) throws IOException, InterruptedException {
    List<String> cmd = new ArrayList<>();
    cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) {
      throw new IOException("keytool failed: " + out);
    }
  }

  private void startKdc() throws Exception {
    Path kdcDir = dir.resolve("kdc");
    Files.createDirectories(kdcDir);
    Files.deleteIfExists(serviceKeytab());
    Files.deleteIfExists(clientKeytab());
    kdc = new SimpleKdcServer();
    kdc.setWorkDir(kdcDir.toFile());
    kdc.setKdcHost("localhost");
    kdc.setKdcRealm(REALM);
    kdc.setAllowUdp(false);
    kdc.setKdcTcpPort(ports[4]);
    kdc.init();
    kdc.start();
    kdc.createPrincipal(SERVICE_NAME + "/localhost@" + REALM);
    kdc.exportPrincipal(SERVICE_NAME + "/localhost@" + REALM, serviceKeytab().toFile());
    kdc.createPrincipal(CLIENT_PRINCIPAL);
    kdc.exportPrincipal(CLIENT_PRINCIPAL, clientKeytab().toFile());
    Files.copy(kdcDir.resolve("krb5.conf"), krb5Conf(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    System.setProperty("java.security.krb5.conf", krb5Conf().toString());
  }

  private void startBroker() throws Exception {
    Properties p = new Properties();
    p.put("process.roles", "broker,controller");
    p.put("node.id", "1");
    p.put("controller.quorum.voters", "1@127.0.0.1:" + ports[3]);
    p.put("listeners", "PLAINTEXT://127.0.0.1:" + ports[0] + ",SSL://127.0.0.1:" + ports[1]
        + ",SASL_PLAINTEXT://127.0.0.1:" + ports[2] + ",CONTROLLER://127.0.0.1:" + ports[3]);
    p.put("advertised.listeners", "PLAINTEXT://127.0.0.1:" + ports[0] + ",SSL://127.0.0.1:" + ports[1]
        + ",SASL_PLAINTEXT://localhost:" + ports[2]);
    p.put("listener.security.protocol.map", "PLAINTEXT:PLAINTEXT,SSL:SSL,SASL_PLAINTEXT:SASL_PLAINTEXT,CONTROLLER:PLAINTEXT");
    p.put("controller.listener.names", "CONTROLLER");
    p.put("inter.broker.listener.name", "PLAINTEXT");
    p.put("log.dirs", dir.resolve("kraft-logs").toString());
    p.put("offsets.topic.replication.factor", "1");
    p.put("offsets.topic.num.partitions", "1");
    p.put("transaction.state.log.replication.factor", "1");
    p.put("transaction.state.log.min.isr", "1");
    p.put("group.initial.rebalance.delay.ms", "0");
    p.put("ssl.keystore.location", keystore().toString());
    p.put("ssl.keystore.password", STORE_PASSWORD);
    p.put("ssl.key.password", STORE_PASSWORD);
    p.put("ssl.truststore.location", truststore().toString());
    p.put("ssl.truststore.password", STORE_PASSWORD);
    p.put("sasl.enabled.mechanisms", kerberos ? "PLAIN,GSSAPI" : "PLAIN");
    p.put("sasl.kerberos.service.name", SERVICE_NAME);
    p.put("listener.name.sasl_plaintext.plain.sasl.jaas.config",
          "org.apache.kafka.common.security.plain.PlainLoginModule required user_" + PLAIN_USER + "=\"" + PLAIN_PASSWORD + "\";");
    if (kerberos) {
      p.put("listener.name.sasl_plaintext.gssapi.sasl.jaas.config",
            "com.sun.security.auth.module.Krb5LoginModule required useKeyTab=true storeKey=true keyTab=\""
                + serviceKeytab() + "\" principal=\"" + SERVICE_NAME + "/localhost@" + REALM + "\";");
    }
    Path config = dir.resolve("server.properties");
    try (Writer w = Files.newBufferedWriter(config)) {
      p.store(w, "Kafka broker of the connector's runs");
    }
    int formatted = StorageTool.execute(new String[] {"format", "-t", Uuid.randomUuid().toString(), "-c",
        config.toString(), "--ignore-formatted"}, new PrintStream(java.io.OutputStream.nullOutputStream()));
    if (formatted != 0) {
      throw new IllegalStateException("formatting the broker's storage failed");
    }
    server = new KafkaRaftServer(KafkaConfig.fromProps(p, false), Time.SYSTEM);
    server.startup();
  }

  public String plaintext() {
    return "127.0.0.1:" + ports[0];
  }

  public String ssl() {
    return "127.0.0.1:" + ports[1];
  }

  public String sasl() {
    return "localhost:" + ports[2];
  }

  public Path keystore() {
    return dir.resolve("broker.jks");
  }

  public Path truststore() {
    return dir.resolve("truststore.jks");
  }

  public Path serviceKeytab() {
    return dir.resolve("kafka.keytab");
  }

  public Path clientKeytab() {
    return dir.resolve("client.keytab");
  }

  public Path krb5Conf() {
    return dir.resolve("krb5.conf");
  }

  /** Stops the broker only (the KDC stays), as when a cluster goes away under a client. */
  public void stopBroker() {
    if (server != null) {
      server.shutdown();
      server.awaitShutdown();
      server = null;
    }
  }

  @Override
  public void close() throws Exception {
    stopBroker();
    if (kdc != null) {
      kdc.stop();
      kdc = null;
    }
  }

  /** Creates a topic with the given number of partitions (replication 1) on a running broker. */
  public static void createTopic(String bootstrap, String topic, int partitions) throws Exception {
    try (Admin admin = Admin.create(Map.of("bootstrap.servers", bootstrap))) {
      admin.createTopics(List.of(new NewTopic(topic, partitions, (short) 1))).all().get(30, TimeUnit.SECONDS);
    }
  }

  /**
   * {@code KafkaBroker [DIR] [PORT]}: starts everything, prints where it is, runs until stopped;
   * {@code KafkaBroker topic BOOTSTRAP NAME PARTITIONS}: creates a topic.
   */
  public static void main(String[] args) throws Exception {
    if (args.length == 4 && args[0].equals("topic")) {
      createTopic(args[1], args[2], Integer.parseInt(args[3]));
      System.out.println("topic " + args[2] + " with " + args[3] + " partitions");
      return;
    }
    Path dir = Paths.get(args.length > 0 ? args[0] : "target/kafka-run");
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 9092;
    KafkaBroker b = start(dir, port);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        b.close();
      } catch (Exception e) {
        // stopping anyway
      }
    }));
    System.out.println("Kafka broker up: PLAINTEXT " + b.plaintext() + ", SSL " + b.ssl() + ", SASL_PLAINTEXT " + b.sasl()
        + " (PLAIN " + PLAIN_USER + "/" + PLAIN_PASSWORD + ", GSSAPI service " + SERVICE_NAME + "), KDC localhost:"
        + (port + 4) + " realm " + REALM);
    System.out.println("trust store " + b.truststore() + ", key store " + b.keystore() + " (password " + STORE_PASSWORD
        + "), client keytab " + b.clientKeytab() + " (" + CLIENT_PRINCIPAL + "), krb5.conf " + b.krb5Conf());
    System.out.flush();
    b.server.awaitShutdown();
  }
}
