/*
 * Calls the HL7 configuration, provider, operations, metadata and value provider classes directly,
 * with no runtime. Configurations come from HostConfigs.config with a parameter map that always
 * holds a schema list, and every operation gets a fresh Connection. Messages are built by adt as
 * text, read into nested maps that at walks by key or list index, and written back as text. The
 * written text is checked a second time by HAPI's PipeParser. Failures are checked by exception
 * class and error type, and the newer HL7Operations are compared result for result with
 * Operations.
 */
package com.garletia.connectors.hl7.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.garletia.flatfile.testing.HostConfigs.metadataContext;

import com.garletia.connectors.hl7.extension.api.config.ProcessingId;
import com.garletia.connectors.hl7.extension.api.config.SegmentTerminator;
import com.garletia.connectors.hl7.extension.internal.config.Config;
import com.garletia.connectors.hl7.extension.internal.config.HL7Config;
import com.garletia.connectors.hl7.extension.internal.connection.Connection;
import com.garletia.connectors.hl7.extension.internal.connection.HL7Connection;
import com.garletia.connectors.hl7.extension.internal.connection.Provider;
import com.garletia.connectors.hl7.extension.internal.exception.ErrorType;
import com.garletia.connectors.hl7.extension.internal.exception.HL7ErrorType;
import com.garletia.connectors.hl7.extension.internal.exception.HL7Exception;
import com.garletia.connectors.hl7.extension.internal.metadata.InputResolver;
import com.garletia.connectors.hl7.extension.internal.metadata.OutputResolver;
import com.garletia.connectors.hl7.extension.internal.operation.HL7Operations;
import com.garletia.connectors.hl7.extension.internal.operation.Operations;
import com.garletia.connectors.hl7.extension.internal.param.SchemaValueProvider;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.testing.HostConfigs;

import ca.uhn.hl7v2.model.v251.message.ADT_A01;
import ca.uhn.hl7v2.parser.PipeParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.mule.metadata.api.annotation.LengthAnnotation;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.exception.ModuleException;

/** The HL7 EDI jobs, through the configuration, provider and operations classes as the host creates them. */
public class HL7ExtensionTest {
  /**
   * Classpath resources of the schemas and the event-to-structure map that the configurations
   * load.
   */
  static final String ADT = "/hl7/v2_5_1/ADT_A01.esl";
  static final String ACK = "/hl7/v2_5_1/ACK.esl";
  static final String EVENTS = "/hl7/v2_5_1/event-map.yaml";

  /**
   * JUnit 4 makes a new instance per test method, so each test gets its own Operations.
   */
  private final Operations operations = new Operations();

  /**
   * Builds MSH, EVN, PID and PV1 segments, each ended by the terminator: type goes to MSH-9,
   * control to MSH-10 and processing to MSH-11, so adt("ADT^A01", "MSG001", "P", "\r") gives
   * "MSH|...|ADT^A01|MSG001|P|2.5.1\rEVN|...\rPID|...\rPV1|...\r".
   */
  static String adt(String type, String control, String processing, String terminator) {
    return String.join(terminator, "MSH|^~\\&|LAB|HOSP|MULE|HOSP|20261212120000||" + type + "|" + control + "|" + processing + "|2.5.1",
        "EVN|A01|20261212120000", "PID|1||12345^^^HOSP^MR||DOE^JOHN||19800101|M", "PV1|1|I|WARD1^101^A") + terminator;
  }

  static InputStream in(String text) {
    // Characters outside US-ASCII become '?', so messages passed here must be plain ASCII.
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  /**
   * The default schemas entry goes in first, so a "schemas" pair in kv replaces it.
   */
  static Map<String, Object> values(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    m.put("schemas", List.of(ADT));
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static Config config(Object... kv) throws Exception {
    return HostConfigs.config(new Config(), values(kv), Map.of());
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  static String text(InputStream in) throws Exception {
    return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
  }

  @Test
  public void readTwoAdtMessagesGivesTheirDataAndAnAck() throws Exception {
    // The default configuration reads CR-terminated text; the second read configures LF to match
    // its input.
    Map<String, Object> cr = operations.read(config(), new Connection(), in(adt("ADT^A01", "MSG001", "P", "\r")));
    Map<String, Object> lf = operations.read(config("parserSegmentTerminator", SegmentTerminator.LF), new Connection(),
        in(adt("ADT^A01", "MSG002", "P", "\n")));
    for (Map<String, Object> out : List.of(cr, lf)) {
      assertEquals("ADT_A01", out.get("Id"));
      // Comparing the key set as a list also requires the read map to keep segment order.
      assertEquals(List.of("MSH", "EVN", "PID", "PV1"), List.copyOf(((Map<String, Object>) at(out, "Data", "ADT_A01")).keySet()));
      assertEquals("DOE", at(out, "Data", "ADT_A01", "PID", "PID-05", "0", "PID-05-01"));
      assertEquals("101", at(out, "Data", "ADT_A01", "PV1", "PV1-03", "PV1-03-02"));
      // AA is the accept code of the generated acknowledgment, and Errors stays empty for a valid
      // message.
      assertEquals("AA", at(out, "ACK", "MSA", "MSA-01"));
      assertEquals(List.of(), out.get("Errors"));
    }
    assertEquals("MSG002", at(lf, "ACK", "MSA", "MSA-02"));
    // The ACK's MSH-5 holds LAB, the input's MSH-3, so sender and receiver are swapped in the
    // reply.
    assertEquals("LAB", at(lf, "ACK", "MSH", "MSH-05", "MSH-05-01"));
  }

  @Test
  public void readRefusesAnotherProcessingIdAndTextThatIsNotHl7() throws Exception {
    // The configuration expects P, while the message carries T in MSH-11.
    Config production = config("processingId", ProcessingId.PRODUCTION);
    LexicalException refused = assertThrows(LexicalException.class,
        () -> operations.read(production, new Connection(), in(adt("ADT^A01", "MSG003", "T", "\r"))));
    assertTrue(refused.getMessage(), refused.getMessage().endsWith("configured value: T"));
    ModuleException notHl7 = assertThrows(ModuleException.class,
        () -> operations.read(config(), new Connection(), in("ISA*00*          *00*~")));
    assertEquals(ErrorType.PARSE, notHl7.getType());
  }

  @Test
  public void structureIsChosenByTheEventMap() throws Exception {
    // With two schemas the structure is chosen through the event map, here for both ADT^A01 and
    // ACK^A01.
    Config mapped = config("schemas", List.of(ADT, ACK), "eventMessageMap", EVENTS);
    assertEquals("ADT_A01", operations.read(mapped, new Connection(), in(adt("ADT^A01", "MSG004", "P", "\r"))).get("Id"));
    String ack = "MSH|^~\\&|LAB|HOSP|MULE|HOSP|20261212120000||ACK^A01|ACK001|P|2.5.1\rMSA|AA|MSG004\r";
    Map<String, Object> out = operations.read(mapped, new Connection(), in(ack));
    assertEquals("ACK", out.get("Id"));
    assertEquals("MSG004", at(out, "Data", "ACK", "MSA", "MSA-02"));

    // The same two schemas without the map leave the structure open, so the read is refused with a
    // message naming the event ADT/A01.
    Config unmapped = config("schemas", List.of(ADT, ACK));
    LexicalException refused = assertThrows(LexicalException.class,
        () -> operations.read(unmapped, new Connection(), in(adt("ADT^A01", "MSG005", "P", "\r"))));
    assertTrue(refused.getMessage(), refused.getMessage().startsWith("Need eventMessageMap") && refused.getMessage().endsWith("ADT/A01"));
  }

  @Test
  public void writeUsesTheConfiguredDelimitersAndHapiReadsItBack() throws Exception {
    Config config = config("fieldSeparator", "#", "subcompSeparator", "&", "writerSegmentTerminator", SegmentTerminator.LF);
    Map<String, Object> message = operations.read(config, new Connection(), in(adt("ADT^A01", "MSG006", "P", "\r")));
    // Dropping the delimiters read from the input makes the write take them from the
    // configuration.
    message.remove("Delimiters");
    String text = text(operations.write(config, new Connection(), message));
    String[] lines = text.split("\n");
    assertEquals("MSH#^~\\&#LAB#HOSP#MULE#HOSP#20261212120000##ADT^A01#MSG006#P#2.5.1", lines[0]);
    assertEquals("PID#1##12345^^^HOSP^MR##DOE^JOHN##19800101#M", lines[2]);
    // String.split drops the empty string after the final LF, leaving the four segments.
    assertEquals(4, lines.length);

    // The text is turned back to CR terminators for HAPI, which reads the '#' field separator from
    // MSH-1 itself.
    ADT_A01 parsed = (ADT_A01) new PipeParser().parse(text.replace('\n', '\r'));
    assertEquals("MSG006", parsed.getMSH().getMessageControlID().getValue());
    assertEquals("JOHN", parsed.getPID().getPatientName(0).getGivenName().getValue());
    assertEquals("WARD1", parsed.getPV1().getAssignedPatientLocation().getPointOfCare().getValue());
  }

  @Test
  public void writeDefaultsToTheStandardEncodingCharacters() throws Exception {
    Config config = config();
    Map<String, Object> message = operations.read(config, new Connection(), in(adt("ADT^A01", "MSG009", "P", "\r")));
    message.remove("Delimiters");
    String text = text(operations.write(config, new Connection(), message));
    assertTrue(text, text.startsWith("MSH|^~\\&|LAB|"));
  }

  @Test
  public void writeRefusesFourDelimitersAndStartRefusesSchemasWithoutMsh() throws Exception {
    Config config = config();
    Map<String, Object> message = operations.read(config, new Connection(), in(adt("ADT^A01", "MSG007", "P", "\r")));
    // The Java literal is four characters, |^~\, and a Delimiters value of that length is refused
    // as WRITE.
    message.put("Delimiters", "|^~\\");
    ModuleException write = assertThrows(ModuleException.class, () -> operations.write(config, new Connection(), message));
    assertEquals(ErrorType.WRITE, write.getType());
    // A schema without an MSH segment fails while the configuration is built, before any read.
    ModuleException schema = assertThrows(ModuleException.class, () -> config("schemas", List.of("/hl7/no-msh.esl")));
    assertEquals(ErrorType.SCHEMA, schema.getType());
  }

  @Test
  public void newerOperationsGiveTheSameResults() throws Exception {
    HL7Operations newer = new HL7Operations();
    // The same parameters as config below, so the two generations can be compared on one message.
    HL7Config hl7Config = HostConfigs.config(new HL7Config(), values("processingId", ProcessingId.PRODUCTION), Map.of());
    Config config = config("processingId", ProcessingId.PRODUCTION);
    String adt = adt("ADT^A01", "MSG008", "P", "\r");
    Map<String, Object> read = newer.read(hl7Config, new HL7Connection(), in(adt));
    // Map equality compares the whole read, including Delimiters, Data, ACK and Errors.
    assertEquals(operations.read(config, new Connection(), in(adt)), read);
    assertEquals(text(operations.write(config, new Connection(), read)), text(newer.write(hl7Config, new HL7Connection(), read)));
    HL7Exception notHl7 = assertThrows(HL7Exception.class, () -> newer.read(hl7Config, new HL7Connection(), in("not HL7")));
    // Input the older read reports as PARSE comes out of the newer read as UNKNOWN.
    assertEquals(HL7ErrorType.UNKNOWN, notHl7.getType());
  }

  @Test
  public void dataSenseListsTheMessageParts() throws Exception {
    Config config = config();
    MetadataType read = new OutputResolver().getOutputType(metadataContext(config), null);
    MetadataType write = new InputResolver().getInputMetadata(metadataContext(config), null);
    // The read type must name the envelope keys, a segment, a component, and the ACK and Errors
    // parts.
    String readText = read.toString();
    for (String part : List.of("Delimiters", "Id", "Name", "Data", "ADT_A01", "PV1-03-02", "MSH-10", "ACK", "MSA-01", "Errors")) {
      assertTrue(part, readText.contains(part));
    }
    // The write type takes data fields but has no Errors part.
    assertTrue(write.toString().contains("PID-05-01") && !write.toString().contains("Errors"));
    Map<String, Object> out = operations.read(config, new Connection(), in(adt("ADT^A01", "MSG009", "P", "\r")));
    for (MetadataType type : List.of(read, write)) {
      MetadataType delimiters = ((ObjectType) type).getFieldByName("Delimiters").get().getValue();
      // Delimiters is length-limited to exactly the length of the delimiter string a read returns.
      assertEquals(((String) out.get("Delimiters")).length(), (int) delimiters.getAnnotation(LengthAnnotation.class).get().getMaxLength().get());
    }

    MetadataResolvingException none = assertThrows(MetadataResolvingException.class,
        () -> new OutputResolver().getOutputType(metadataContext(null), null));
    assertEquals(FailureCode.INVALID_CONFIGURATION, none.getFailure());

    Map<String, List<String>> values = new TreeMap<>();
    for (Value v : new SchemaValueProvider().resolve()) {
      // Children are sorted, so the comparison does not depend on the order the provider lists
      // structures.
      values.put(v.getId(), v.getChilds().stream().map(Value::getId).sorted().collect(Collectors.toList()));
    }
    assertEquals(Map.of("v2.5.1", List.of("ACK", "ADT_A01", "ADT_A05"), "v2.6", List.of("ACK", "ADT_A03", "ADT_A08")), values);
  }

  @Test
  public void providerConnectsAndItsTestPasses() throws Exception {
    // Connect, validate, then disconnect: the same order the runtime uses for a connection's life.
    Provider provider = new Provider();
    Connection connection = provider.connect();
    assertTrue(provider.validate(connection).isValid());
    provider.disconnect(connection);
  }
}
