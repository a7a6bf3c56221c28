/*
 * Exercises reading and writing of EDIFACT EDI through the real configuration and operations
 * classes, each built with in-memory object store and lock factory maps. Small helpers build
 * interchanges and write input as text and maps, then walk the nested result maps. The tests cover
 * envelope checks, duplicate detection, generated CONTRL acknowledgments, delimiter and reference
 * numbering, metadata types and schema lookup without a schemas list.
 */
package com.garletia.connectors.edifact.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.garletia.flatfile.testing.HostConfigs.lockFactory;
import static com.garletia.flatfile.testing.HostConfigs.metadataContext;
import static com.garletia.flatfile.testing.HostConfigs.objectStoreManager;

import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.metadata.InputResolver;
import com.garletia.connectors.edifact.extension.internal.metadata.OutputResolver;
import com.garletia.connectors.edifact.extension.internal.operation.EdifactOperations;
import com.garletia.flatfile.schema.edifact.EdifactError;
import com.garletia.flatfile.testing.HostConfigs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.extension.api.exception.ModuleException;

/** The EDIFACT EDI jobs, through the configuration and operations classes as the host creates them. */
public class EdifactExtensionTest {
  /**
   * One operations instance is shared by all tests; the stateful parts, such as references and
   * duplicate tracking, come in through each config.
   */
  private final EdifactOperations operations = new EdifactOperations();

  /**
   * Builds a UNB header with the given sender and control reference, the messages, and a UNZ
   * trailer holding the message count and the same reference, so interchange("BUYER", "11", a, b)
   * ends with "UNZ+2+11'".
   */
  static String interchange(String sender, String ref, String... messages) {
    StringBuilder b = new StringBuilder("UNB+UNOA:4+" + sender + ":ZZ+MULE:ZZ+261212:1200+" + ref + "++++1'");
    for (String m : messages) b.append(m);
    return b.append("UNZ+").append(messages.length).append("+").append(ref).append("'").toString();
  }

  /**
   * UNT+9 matches the nine segments from UNH through UNT, and the UNT reference repeats the UNH
   * reference, so the message passes count checks.
   */
  static String order(String unh, String po) {
    return "UNH+" + unh + "+ORDERS:D:96A:UN'BGM+220+" + po + "+9'DTM+137:20261212:102'NAD+BY+BUYER1'"
        + "LIN+1++ITEM-1'QTY+21:10'UNS+S'CNT+2:1'UNT+9+" + unh + "'";
  }

  /**
   * US-ASCII matches the UNOA syntax level declared in the UNB header.
   */
  static InputStream in(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  /**
   * Defaults to the ORDERS schema; the arguments come in key and value pairs, and a "schemas" key
   * among them replaces the default.
   */
  static Map<String, Object> values(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    m.put("schemas", List.of("/edifact/d96a/ORDERS.esl"));
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static EdifactConfig config(Map<String, Object> values) throws Exception {
    // Each call creates fresh backing maps, so two configs built here share no stored references
    // or duplicate history.
    return HostConfigs.config(new EdifactConfig(), values, Map.of("objectStoreManager", objectStoreManager(new ConcurrentHashMap<>()),
        "lockFactory", lockFactory(new ConcurrentHashMap<>())));
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  /**
   * Returns the module error as "TYPE: message" for prefix checks; any other exception propagates,
   * and a run that throws nothing fails the test.
   */
  static String errorType(Runnable r) {
    try {
      r.run();
    } catch (ModuleException e) {
      return e.getType().toString() + ": " + e.getMessage();
    }
    fail("no error");
    return null;
  }

  /**
   * Builds write input in the same nested layout that read produces: Messages, then version, then
   * message type, then a list of messages, each with its BGM, DTM and UNS values.
   */
  static Map<String, Object> orders(String... pos) {
    List<Object> list = new ArrayList<>();
    for (String po : pos) {
      Map<String, Object> msg = new HashMap<>();
      msg.put("Heading", Map.of("0020_BGM", Map.of("BGM0101", "220", "BGM02", po), "0030_DTM", List.of(Map.of("DTM0101", "137", "DTM0102", "20261212", "DTM0103", "102"))));
      msg.put("Summary", Map.of("2480_UNS", Map.of("UNS01", "S")));
      list.add(msg);
    }
    Map<String, Object> data = new HashMap<>();
    // The outer maps are mutable, which lets a test add keys such as Delimiters afterwards.
    data.put("Messages", new HashMap<>(Map.of("D96A", new HashMap<>(Map.of("ORDERS", list)))));
    return data;
  }

  static String text(InputStream in) throws Exception {
    return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
  }

  @Test
  public void readTwoOrdersGivesThemWithEnvelopeAndAContrl() throws Exception {
    EdifactConfig config = config(values());
    // Two orders under one interchange should come back as a list of two, each carrying its own
    // UNH values and the shared UNB values.
    Map<String, Object> out = operations.read(config, in(interchange("BUYER", "11", order("M1", "PO-1"), order("M2", "PO-2"))));
    List<Object> orders = at(out, "Messages", "D96A", "ORDERS");
    assertEquals(2, orders.size());
    assertEquals("BUYER", at(orders, "0", "Interchange", "UNB0201"));
    assertEquals("M2", at(orders, "1", "MessageHeader", "UNH01"));
    assertEquals("PO-2", at(orders, "1", "Heading", "0020_BGM", "BGM02"));
    assertEquals(List.of(), at(out, "Errors"));
    // A clean read still generates one CONTRL, and its UCI action code is checked against the
    // expected value.
    assertEquals("7", at(out, "FunctionalAcksGenerated", "0", "Heading", "0020_UCI", "UCI04"));
    // Text that is not an interchange fails with a PARSE error and does not return an errors list.
    String e = errorType(() -> operations.read(config, in("this is not EDIFACT")));
    assertTrue(e, e.startsWith("PARSE"));
  }

  @Test
  public void envelopeRulesReportAnotherSenderInTheContrl() throws Exception {
    // With partner and self ids configured, the envelope is checked against them before any
    // message is accepted.
    EdifactConfig config = config(values("interchangeIdPartner", "PARTNER", "interchangeIdQualifierPartner", "ZZ",
        "interchangeIdSelf", "MULE", "interchangeIdQualifierSelf", "ZZ"));
    Map<String, Object> out = operations.read(config, in(interchange("OTHER", "12", order("M1", "PO-1"))));
    // A sender mismatch drops the messages of the interchange entirely, so the version key is
    // absent from the result.
    assertEquals(null, at(out, "Messages", "D96A"));
    EdifactError error = at(out, "Errors", "0");
    assertEquals("23", error.getErrorCode());
    assertEquals("Interchange sender id [OTHER] does not match configuration [PARTNER]", error.getErrorText());
    // The CONTRL echoes the interchange reference 12, with the received sender and the configured
    // recipient swapped into sender and recipient position, and carries error code 23 in UCI05.
    assertEquals(Map.of("UCI01", "12", "UCI0201", "OTHER", "UCI0202", "ZZ", "UCI0301", "MULE", "UCI0302", "ZZ", "UCI04", "4", "UCI05", "23"),
        at(out, "FunctionalAcksGenerated", "0", "Heading", "0020_UCI"));
  }

  @Test
  public void envelopeRulesReportRepeatedReferencesAsDuplicates() throws Exception {
    // Both uniqueness rules are on, so references are remembered across read calls on this config.
    EdifactConfig config = config(values("requireUniqueInterchanges", true, "requireUniqueMessages", true));
    assertEquals(1, ((List<?>) at(operations.read(config, in(interchange("BUYER", "21", order("M1", "PO-1")))), "Messages", "D96A", "ORDERS")).size());
    // Reference 21 has been seen before, so this whole interchange is reported as a duplicate.
    Map<String, Object> again = operations.read(config, in(interchange("BUYER", "21", order("M2", "PO-2"))));
    assertEquals("Duplicate interchange control reference 21", ((EdifactError) at(again, "Errors", "0")).getErrorText());
    // New interchange reference 22, but message reference M1 was already used in the first
    // interchange, which gives error code 26.
    Map<String, Object> message = operations.read(config, in(interchange("BUYER", "22", order("M1", "PO-3"))));
    assertEquals("Duplicate message identifier", ((EdifactError) at(message, "Errors", "0")).getErrorText());
    assertEquals("26", ((EdifactError) at(message, "Errors", "0")).getErrorCode());
    // without the rule, a message reference may repeat in another interchange but not within one
    EdifactConfig loose = config(values());
    // The loose config has its own storage, so the history of the config above does not carry
    // over.
    operations.read(loose, in(interchange("BUYER", "31", order("M1", "PO-1"))));
    assertEquals(List.of(), at(operations.read(loose, in(interchange("BUYER", "32", order("M1", "PO-1")))), "Errors"));
    Map<String, Object> twice = operations.read(loose, in(interchange("BUYER", "33", order("M1", "PO-1"), order("M1", "PO-2"))));
    // Two M1 messages inside one interchange leave only one order in the result.
    assertEquals(1, ((List<?>) at(twice, "Messages", "D96A", "ORDERS")).size());
  }

  @Test
  public void writeUsesTheConfiguredDelimitersIdsAndNextReference() throws Exception {
    // Custom delimiters with alwaysSendUNA set mean that the output begins with a UNA service
    // string advertising them.
    EdifactConfig config = config(values("dataSeparator", "|", "componentSeparator", "^", "segmentTerminator", "~",
        "alwaysSendUNA", true, "interchangeIdSelf", "MULE", "interchangeIdQualifierSelf", "ZZ",
        "interchangeIdPartner", "PARTNER", "interchangeIdQualifierPartner", "14"));
    String first = text(operations.write(config, orders("PO-1", "PO-2")));
    // Splitting on the "~" terminator removes it, so segments[0] is the UNA string without its
    // terminator.
    String[] segments = first.split("~");
    assertEquals("UNA^|.?*", segments[0]);
    // The UNB carries the self and partner ids with their qualifiers, and ends with interchange
    // reference 1 on the first write.
    assertTrue(first, segments[1].startsWith("UNB|UNOB^4|MULE^ZZ|PARTNER^14|") && segments[1].endsWith("|1"));
    assertTrue(first, first.contains("~BGM|220|PO-2~") && first.endsWith("~UNZ|2|1~"));
    // The same config numbers the second interchange 2, both in UNB and in UNZ, which shows that
    // the reference persists between writes.
    String second = text(operations.write(config, orders("PO-3")));
    assertTrue(second, second.split("~")[1].endsWith("|2") && second.endsWith("~UNZ|1|2~"));
    Map<String, Object> letter = orders("PO-4");
    // A Delimiters value on the input overrides the configured delimiters for that write; a letter
    // among them is rejected with a WRITE error.
    letter.put("Delimiters", "+:A'?");
    String e = errorType(() -> operations.write(config, letter));
    assertTrue(e, e.startsWith("WRITE: Invalid delimiter character: 'A'"));
  }

  @Test
  public void dataSenseListsTheConfiguredMessagesAndTheContrl() throws Exception {
    EdifactConfig config = config(values());
    // Read and write metadata are both built from the schemas of the config; their string forms
    // are searched for the expected field names.
    String read = new OutputResolver().getOutputType(metadataContext(config), null).toString();
    String write = new InputResolver().getInputMetadata(metadataContext(config), null).toString();
    for (String type : List.of(read, write)) {
      assertTrue(type, type.contains("D96A") && type.contains("ORDERS") && type.contains("UNB0201") && type.contains("UNH0201")
          && type.contains("0020_BGM") && type.contains("BGM02") && type.contains("UCI"));
    }
    assertTrue(read.contains("Errors") && read.contains("errorText"));
    // Only the read type has the errors structure, while only the write type has
    // FunctionalAcksToSend.
    assertTrue(!write.contains("errorText") && write.contains("FunctionalAcksToSend"));
    try {
      // Without a configuration, metadata resolution fails with INVALID_CONFIGURATION instead of
      // returning a type.
      new OutputResolver().getOutputType(metadataContext(null), null);
      fail();
    } catch (MetadataResolvingException e) {
      assertEquals(FailureCode.INVALID_CONFIGURATION, e.getFailure());
    }
  }

  @Test
  public void writeNumbersMessagesWithinUnhLimitsAndSendsTheRequestedUnbFlags() throws Exception {
    // Unique message numbers make UNH references continue across interchanges; the ack request and
    // test indicator appear as UNB fields.
    EdifactConfig unique = config(values("sendUniqueMessageNumbers", true, "requestAcks", true, "testIndicator", "1",
        "interchangeIdSelf", "MULE", "interchangeIdPartner", "PARTNER"));
    String first = text(operations.write(unique, orders("PO-1", "PO-2")));
    String second = text(operations.write(unique, orders("PO-3")));
    // The first write gives interchange 1 with UNH 1 and 2; the second gives interchange 2 with
    // UNH 3, because message numbering carries on.
    assertTrue(first, first.contains("+1++++1++1'UNH+1+") && first.contains("'UNH+2+"));
    assertTrue(second, second.contains("+2++++1++1'UNH+3+") && second.endsWith("'UNZ+1+2'"));
    // Starting at the largest 14-character reference, the next message wraps its numeric part to
    // all zeros and keeps the same length.
    EdifactConfig local = config(values("initialMessageReference", "M9999999999999",
        "interchangeIdSelf", "MULE", "interchangeIdPartner", "PARTNER"));
    String text = text(operations.write(local, orders("PO-1", "PO-2")));
    assertTrue(text, text.contains("'UNH+M9999999999999+") && text.contains("'UNH+M0000000000000+"));
  }

  @Test
  public void withNoSchemasListedTheShippedSchemaIsFoundByVersionAndType() throws Exception {
    Map<String, Object> none = values();
    // With no schemas listed, the message type and version of each UNH select the shipped schema.
    none.remove("schemas");
    // UNT+12 matches the twelve segments from UNH through UNT in this invoice.
    String invoice = "UNH+I1+INVOIC:D:96A:UN'BGM+380+INV-1+9'DTM+137:20261212:102'RFF+ON:PO-1'NAD+SU+SELLER1'CUX+2:EUR'"
        + "LIN+1++ITEM-1'QTY+47:10'MOA+203:95'UNS+S'MOA+86:95'UNT+12+I1'";
    Map<String, Object> out = operations.read(config(none), in(interchange("SELLER", "41", invoice)));
    assertEquals(List.of(), at(out, "Errors"));
    // The detail MOA amount is converted by the schema to a BigDecimal of 95, while the summary
    // MOA qualifier 86 stays a string.
    assertEquals(new java.math.BigDecimal("95"), at(out, "Messages", "D96A", "INVOIC", "0", "Detail", "1020_LIN_Loop", "0",
        "1150_MOA_Loop", "0", "1150_MOA", "MOA0102"));
    assertEquals("86", at(out, "Messages", "D96A", "INVOIC", "0", "Summary", "2510_MOA_Loop", "0", "2510_MOA", "MOA0101"));
  }
}
