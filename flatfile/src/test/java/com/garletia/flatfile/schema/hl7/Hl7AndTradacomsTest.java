/*
 * Exercises the HL7 and TRADACOMS paths with schemas loaded from the classpath. The HL7 test
 * parses an ADT_A01 message and checks both the parsed maps and the generated ACK. It then writes
 * the message back, once as parsed and once with MSH-10 removed from unmodifiable copies, so the
 * number provider's value must be used. The TRADACOMS tests parse and rewrite an ORDERS file, and
 * check that two messages of one type are both kept once the structure's class line is removed
 * from the schema text.
 */
package com.garletia.flatfile.schema.hl7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.tradacoms.TradacomsEnvelopeHandler;
import com.garletia.flatfile.schema.tradacoms.TradacomsFormConverter$;
import com.garletia.flatfile.schema.tradacoms.TradacomsParserConfig;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaParser;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaWriter;
import com.garletia.flatfile.schema.tradacoms.TradacomsWriterConfig;
import com.garletia.flatfile.schema.yaml.FormConverter;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;

public class Hl7AndTradacomsTest {

  /**
   * identKeys false, so keys keep position prefixes such as "03_PID" and "020_ORD".
   */
  static EdiSchema load(String path, FormConverter converter) throws Exception {
    YamlReader.InputSource src = YamlReader$.MODULE$.findSchema(path);
    return new YamlReader(converter).loadYaml(new InputStreamReader(src.input(), StandardCharsets.UTF_8),
                                              src.prefixPaths(), false);
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  @Test
  public void hl7ReadAckAndWrite() throws Exception {
    EdiSchema schema = load("/hl7/ADT_A01.esl", HL7FormConverter$.MODULE$);
    Structure adt = schema.javaStructures().get("ADT_A01");
    Structure ack = schema.javaStructures().get("ACK");
    // Segments end with "\r"; "~" splits PID-03 into a list, and the \S\ escape stands for the
    // component separator, so PID-05-02 reads "JOHN^JR".
    String msg = "MSH|^~\\&|LAB^X|FAC|SELF|HOSP|20210101120000||ADT^A01^ADT_A01|MSG00001|P|2.5.1\r"
        + "EVN|A01|20210101120000\r"
        + "PID|1||123~456||DOE^JOHN\\S\\JR\r";
    HL7ParserConfig config = new HL7ParserConfig(true, true, true, true, true, true, true, true, -1, Pattern.compile(""),
        ack, schema.javaSegments().get("MSH"), null,
        new HL7Identity.HL7IdentityInformation[] {new HL7Identity.HL7IdentityInformation(
            new HL7Identity.HierarchicDesignator("LAB", null, null), null)});
    HL7EnvelopeHandler handler = new HL7EnvelopeHandler() {
      @Override
      public Structure handleMsh(Map<String, Object> data) throws LexicalException {
        String id = getMessageStructure(data, Map.of()).get();
        // Any structure id other than ADT_A01 fails the message with a LexicalException.
        if (!"ADT_A01".equals(id)) throw new LexicalException("unknown " + id);
        return adt;
      }
    };
    Map<String, Object> result = new HL7SchemaParser(new ByteArrayInputStream(msg.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8, handler, config).parse().get();
    assertEquals(List.of(), result.get("Errors"));
    assertEquals("ADT_A01", result.get(SchemaJavaValues.structureId()));
    assertEquals("MSG00001", at(result, "MSH", "MSH-10"));
    assertEquals(List.of("123", "456"), at(result, "Data", "ADT_A01", "03_PID", "PID-03"));
    assertEquals("JOHN^JR", at(result, "Data", "ADT_A01", "03_PID", "PID-05", "0", "PID-05-02"));
    assertEquals("AA", at(result, "ACK", "02_MSA", "MSA-01"));
    // The ACK's MSH-03 holds "SELF", the value the incoming message carries in MSH-05.
    assertEquals("SELF", at(result, "ACK", "01_MSH", "MSH-03", "MSH-03-01"));

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The provider's "OUT1" is not used here, since the parsed MSH-10 is still present.
    new HL7SchemaWriter(os, adt, (s, r) -> "OUT1",
        new HL7WriterConfig(false, -1, StandardCharsets.UTF_8, "|^~\\&", schema.javaSegments().get("MSH"), '\n', false))
        .write(result).get();
    String[] lines = os.toString(StandardCharsets.UTF_8).split("\n");
    // The escape written out matches the input, so the value is written back escaped rather than
    // as a raw "^".
    assertEquals("MSH|^~\\&|LAB^X|FAC|SELF|HOSP|20210101120000||ADT^A01^ADT_A01|MSG00001|P|2.5.1", lines[0]);
    assertEquals("PID|1||123~456||DOE^JOHN\\S\\JR", lines[2]);

    // no MSH-10: the number provider's value, with the caller's maps unmodifiable
    Map<String, Object> msh = new LinkedHashMap<>(at(result, "Data", "ADT_A01", "01_MSH"));
    msh.remove("MSH-10");
    Map<String, Object> message = new LinkedHashMap<>(at(result, "Data", "ADT_A01"));
    message.put("01_MSH", Collections.unmodifiableMap(msh));
    // Clearing the stream makes the next assertion see only the second write.
    os.reset();
    new HL7SchemaWriter(os, adt, (s, r) -> "OUT1",
        new HL7WriterConfig(false, -1, StandardCharsets.UTF_8, "|^~\\&", schema.javaSegments().get("MSH"), '\n', false))
        .write(Map.of("Data", Map.of("ADT_A01", Collections.unmodifiableMap(message)))).get();
    assertTrue(os.toString(StandardCharsets.UTF_8).startsWith(
        "MSH|^~\\&|LAB^X|FAC|SELF|HOSP|20210101120000||ADT^A01^ADT_A01|OUT1|P|2.5.1\n"));
  }

  @Test
  public void tradacomsReadAndWrite() throws Exception {
    EdiSchema schema = load("/tradacoms/ORDERS9.esl", TradacomsFormConverter$.MODULE$);
    // Each MTR counts its message's segments from MHD to MTR, e.g. MHD, ORD, OLD, OLD and MTR give
    // 5, and END=3 counts the three messages.
    String file = "STX=ANA:1+5000000000000:SENDER+5010000000000:RECEIVER+070315:130233+000007'"
        + "MHD=1+ORDHDR:9'TYP=0430'MTR=3'"
        + "MHD=2+ORDERS:9'ORD=PO?+1'OLD=1+ITEM1'OLD=2+ITEM2'MTR=5'"
        + "MHD=3+ORDTLR:9'OTR=1'MTR=3'"
        + "END=3'";
    TradacomsEnvelopeHandler handler = (stx, type, version) -> {
      // The handler sees the STX values, the type of the first message and its version as a
      // number.
      assertEquals("SENDER", stx.get("STX0202"));
      assertEquals("ORDHDR", type);
      assertEquals(9, version);
      return schema;
    };
    Map<String, Object> result = (Map<String, Object>) new TradacomsSchemaParser(
        new ByteArrayInputStream(file.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII, handler,
        new TradacomsParserConfig(true, true, true, true)).parse().get();
    assertEquals(List.of(), result.get("Errors"));
    assertEquals("ORDERS", result.get("Id"));
    assertEquals("PO+1", at(result, "ORDERS", "ORDERS", "0", "020_ORD", "ORD01"));
    // Repeated OLD segments form a list, so index 1 is the second line item.
    assertEquals("ITEM2", at(result, "ORDERS", "ORDERS", "0", "030_OLD", "1", "OLD02"));

    ByteArrayOutputStream os = new ByteArrayOutputStream();
    new TradacomsSchemaWriter(os, schema, new TradacomsWriterConfig(true, "\n", StandardCharsets.US_ASCII)).write(result).get();
    String[] lines = os.toString(StandardCharsets.US_ASCII).split("\n");
    assertTrue(lines[0], lines[0].startsWith("STX=ANA:1+5000000000000:SENDER+5010000000000:RECEIVER+070315:130233+000007"));
    assertEquals("MHD=2+ORDERS:9'", lines[4]);
    assertEquals("ORD=PO?+1'", lines[5]);
    assertEquals("MTR=5'", lines[8]);
    assertEquals("END=3'", lines[lines.length - 1]);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void tradacomsKeepsEachMessageOfATypeWithNoClass() throws Exception {
    YamlReader.InputSource src = YamlReader$.MODULE$.findSchema("/tradacoms/ORDERS9.esl");
    // Removing the class line leaves the ORDERS structure with a null class when loaded.
    String text = new String(src.input().readAllBytes(), StandardCharsets.UTF_8).replace("  class: '2'\n", "");
    EdiSchema schema = new YamlReader(TradacomsFormConverter$.MODULE$).loadYaml(new StringReader(text),
                                                                                src.prefixPaths(), false);
    // Two ORDERS messages of four segments each (MHD, ORD, OLD, MTR), closed by END=2.
    String file = "STX=ANA:1+5000000000000:SENDER+5010000000000:RECEIVER+070315:130233+000007'"
        + "MHD=1+ORDERS:9'ORD=PO1'OLD=1+ITEM1'MTR=4'"
        + "MHD=2+ORDERS:9'ORD=PO2'OLD=1+ITEM2'MTR=4'"
        + "END=2'";
    Map<String, Object> result = (Map<String, Object>) new TradacomsSchemaParser(
        new ByteArrayInputStream(file.getBytes(StandardCharsets.US_ASCII)), StandardCharsets.US_ASCII,
        (stx, type, version) -> schema, new TradacomsParserConfig(true, true, true, true)).parse().get();
    assertEquals(List.of(), result.get("Errors"));
    assertEquals("PO1", at(result, "ORDERS", "ORDERS", "0", "020_ORD", "ORD01"));
    // Both messages appear in order under the same type and structure keys.
    assertEquals("PO2", at(result, "ORDERS", "ORDERS", "1", "020_ORD", "ORD01"));
  }
}
