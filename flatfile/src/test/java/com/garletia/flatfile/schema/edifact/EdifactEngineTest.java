/*
 * Checks the EDIFACT path end to end with an ORDERS schema loaded from the classpath: parsing an
 * interchange into nested maps, the acknowledgment generated for it, and writing the maps back
 * out. Tests look up values with the at helper. For the round trip, the parsed messages get their
 * structure attached before the writer runs. A group variant checks the counts in the envelope
 * trailers, and a wrong UNT count checks that the message is rejected.
 */
package com.garletia.flatfile.schema.edifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.flatfile.lexical.edifact.EdifactConstants;
import com.garletia.flatfile.lexical.edifact.EdifactLexer;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EdifactEngineTest {

  /**
   * The '?' release character makes "PO?+1" the single value "PO+1". UNT+9 counts UNH, BGM, DTM,
   * NAD, LIN, QTY, UNS, CNT and UNT, which is why the rejection test changes it to 8.
   */
  static final String ORDERS =
      "UNA:+.? '"
      + "UNB+UNOA:3+SENDER:ZZ+RECEIVER:ZZ+210101:1200+17++++1'"
      + "UNH+M1+ORDERS:D:96A:UN'"
      + "BGM+220+PO?+1+9'"
      + "DTM+137:20210101:102'"
      + "NAD+BY+BUYER1'"
      + "LIN+1++ITEM-1'"
      + "QTY+21:10'"
      + "UNS+S'"
      + "CNT+2:1'"
      + "UNT+9+M1'"
      + "UNZ+1+17'";

  static Structure orders() throws Exception {
    // The leading "/" is stripped and the schema is read as a classpath resource; identKeys false
    // keeps position-prefixed keys such as "0020_BGM".
    YamlReader.InputSource src = YamlReader$.MODULE$.findSchema("/edifact/d96a/ORDERS.esl");
    EdiSchema schema = new YamlReader(EdifactFormConverter$.MODULE$)
        .loadYaml(new InputStreamReader(src.input(), StandardCharsets.UTF_8), src.prefixPaths(), false);
    return schema.javaStructures().get("ORDERS");
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  @Test
  public void readsAndWritesAnInterchange() throws Exception {
    Structure orders = orders();
    assertEquals("D96A", orders.version().versionKey());
    EdifactEnvelopeHandler handler = new EdifactEnvelopeHandler() {
      @Override
      public Object handleUnb(Map<String, Object> map) {
        assertEquals("SENDER", map.get(EdifactSchemaDefs.interHeadSenderIdentKey()));
        assertEquals("3", map.get(EdifactSchemaDefs.interHeadSyntaxVersionKey()));
        return new EdifactParserConfig(true, false, true, true, true, true, true, false, -1);
      }

      @Override
      public EdifactHandlerError handleUng(Map<String, Object> map) {
        return null;
      }

      @Override
      public Object handleUnh(Map<String, Object> map) {
        // Only messages whose type is ORDERS get a structure; any other type gets an error result.
        return "ORDERS".equals(map.get(EdifactSchemaDefs.msgHeadMessageTypeKey())) ? new EdifactStructureConfig(orders, null)
            : new EdifactHandlerError(EdifactAcknowledgment.NoAgreementForValue(), "no schema");
      }
    };
    Map<String, Object> result = new EdifactInterchangeParser(
        new ByteArrayInputStream(ORDERS.getBytes(StandardCharsets.US_ASCII)), null, handler, null).parse().get();
    // An empty Errors list means the parse reported no problems.
    assertEquals(List.of(), result.get("Errors"));
    Map<String, Object> msg = at(result, "Messages", "D96A", "ORDERS", "0");
    assertEquals("PO+1", at(msg, "Heading", "0020_BGM", "BGM02"));
    // DTM01 is a composite, so its second component is keyed "DTM0102".
    assertEquals("20210101", at(msg, "Heading", "0030_DTM", "0", "DTM0102"));
    assertEquals(new BigDecimal("10"), at(msg, "Detail", "1020_LIN_Loop", "0", "1060_QTY", "0", "QTY0102"));
    // UNB09 = 1 asks for a CONTRL
    assertEquals("7", at(result, "FunctionalAcksGenerated", "0", "Heading", "0020_UCI", "UCI04"));

    // The writer reads each message's layout from the structure stored under this key.
    for (Object o : (List<Object>) at(result, "Messages", "D96A", "ORDERS")) {
      ((Map<String, Object>) o).put(SchemaJavaValues.structureSchema(), orders);
    }
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The calls run in order: nextInterchange returns "5" and leaves n at 6, then nextMessage
    // returns "MSG6", matching the UNB, UNH, UNT and UNZ assertions below.
    EdifactNumberProvider numbers = new EdifactNumberProvider() {
      int n = 5;

      public String contextToken(String s, String sq, String r, String rq) { return s + sq + r + rq; }
      public String nextInterchange(String context) { return String.valueOf(n++); }
      public String nextGroup(String c, String s, String sq, String r, String rq) { return null; }
      public String nextMessage(String c, String t, String v, String rel, String a) { return "MSG" + n++; }
    };
    EdifactWriterConfig config = new EdifactWriterConfig(EdifactConstants.LEVELA, EdifactConstants.SyntaxVersion.VERSION3,
        false, true, -1, '.', StandardCharsets.US_ASCII, "+:*'?", "\n", true);
    new EdifactSchemaWriter(os, numbers, config).write(result).get();
    String out = os.toString(StandardCharsets.US_ASCII);
    String[] lines = out.split("\n");
    assertEquals("UNA:+.?*'", lines[0]);
    assertTrue(lines[1], lines[1].startsWith("UNB+UNOA:3+SENDER:ZZ+RECEIVER:ZZ+210101:1200+5"));
    assertEquals("UNH+MSG6+ORDERS:D:96A:UN'", lines[2]);
    assertEquals("BGM+220+PO?+1+9'", lines[3]);
    assertEquals("UNT+9+MSG6'", lines[10]);
    assertEquals("UNZ+1+5'", lines[11]);

    Map<String, Object> headers = new HashMap<>();
    // The written output is read back by the lexer to confirm that UNB05 holds the provider's
    // interchange number.
    new EdifactLexer(new ByteArrayInputStream(out.getBytes(StandardCharsets.US_ASCII)), null, "US-ASCII", true)
        .initHeaders(headers);
    assertEquals("5", headers.get("UNB05"));
    assertEquals("ORDERS", headers.get("UNH0201"));
  }

  @Test
  public void unzCountsTheGroupsWhenGroupsAreUsed() throws Exception {
    EdifactEnvelopeHandler handler = acceptingHandler(orders());
    // The message is wrapped in UNG/UNE and a second message is added; its UNT+5 counts UNH, BGM,
    // DTM, UNS and UNT, UNE+2 counts both messages, and UNZ+1 counts the one group.
    String group = ORDERS.replace("UNH+M1", "UNG+ORDERS+SENDER:ZZ+RECEIVER:ZZ+210101:1200+G1+UN+D:96A'UNH+M1")
        .replace("UNZ+1+17'", "UNH+M2+ORDERS:D:96A:UN'BGM+220+PO2+9'DTM+137:20210101:102'UNS+S'UNT+5+M2'"
            + "UNE+2+G1'UNZ+1+17'");
    Map<String, Object> result = new EdifactInterchangeParser(
        new ByteArrayInputStream(group.getBytes(StandardCharsets.US_ASCII)), null, handler, null).parse().get();
    assertEquals(List.of(), result.get("Errors"));
    assertEquals(2, ((List<?>) at(result, "Messages", "D96A", "ORDERS")).size());
    assertEquals("7", at(result, "FunctionalAcksGenerated", "0", "Heading", "0020_UCI", "UCI04"));
  }

  @Test
  public void wrongCountRejectsTheMessage() throws Exception {
    EdifactEnvelopeHandler handler = acceptingHandler(orders());
    Map<String, Object> result = new EdifactInterchangeParser(
        new ByteArrayInputStream(ORDERS.replace("UNT+9+M1", "UNT+8+M1").getBytes(StandardCharsets.US_ASCII)), null,
        handler, null).parse().get();
    // The rejected message leaves no D96A entry, and the acknowledgment carries a UCM loop
    // instead.
    assertEquals(null, at(result, "Messages", "D96A"));
    assertEquals("4", at(result, "FunctionalAcksGenerated", "0", "Heading", "0030_UCM_Loop", "0", "0030_UCM", "UCM03"));
    assertEquals("29", at(result, "FunctionalAcksGenerated", "0", "Heading", "0030_UCM_Loop", "0", "0030_UCM", "UCM04"));
  }

  /** A handler that takes every interchange and group and reads each message as the given structure. */
  private static EdifactEnvelopeHandler acceptingHandler(Structure orders) {
    return new EdifactEnvelopeHandler() {
      public Object handleUnb(Map<String, Object> map) {
        return new EdifactParserConfig(true, false, true, true, true, true, true, false, -1);
      }

      public EdifactHandlerError handleUng(Map<String, Object> map) { return null; }

      public Object handleUnh(Map<String, Object> map) { return new EdifactStructureConfig(orders, null); }
    };
  }
}
