package com.garletia.flatfile.schema.x12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garletia.flatfile.lexical.x12.X12Constants;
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
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import scala.collection.JavaConverters;
import scala.util.Try;

public class X12EngineTest {

  private static Structure po850;

  /**
   * ISA fields are fixed width, and ISA06 and ISA08 are padded to 15. ISA11 '^' is the repetition
   * separator and ISA16 '>' the component separator, with '*' between elements and '~' ending
   * segments, so the result reports "*>^~". SE*12 counts ST to SE of the first set and SE*4 those
   * of the second. GE*2*42 and IEA*1*000000007 give the set and group counts and repeat GS06 and
   * ISA13.
   */
  static final String TWO_850S =
      "ISA*00*          *00*          *ZZ*PARTNER        *ZZ*SELF           *210101*1200*^*00501*000000007*1*T*>~\n"
      + "GS*PO*PARTNERAPP*SELFAPP*20210101*1200*42*X*005010~\n"
      + "ST*850*0001~\n"
      + "BEG*00*SA*PO-1**20210101~\n"
      + "REF*DP*038~\n"
      + "REF*IA*V1**AB>CD~\n"
      + "N1*ST*Receiving Dock*92*DOCK1~\n"
      + "N3*1 Main St~\n"
      + "N4*Springfield*IL*62701~\n"
      + "PO1*1*10*EA*2.5**BP*ITEM-1~\n"
      + "PID*F****Blue widget~\n"
      + "PO1*2*1*EA*100**BP*ITEM-2~\n"
      + "CTT*2~\n"
      + "SE*12*0001~\n"
      + "ST*850*0002~\n"
      + "BEG*00*SA*PO-2**20210102~\n"
      + "PO1*1*3*EA*7**BP*ITEM-9~\n"
      + "SE*4*0002~\n"
      + "GE*2*42~\n"
      + "IEA*1*000000007~\n";

  @BeforeClass
  public static void loadSchema() throws Exception {
    YamlReader.InputSource src = YamlReader$.MODULE$.findSchema("/x12/005010/850.esl");
    EdiSchema schema = new YamlReader(X12FormConverter$.MODULE$)
        .loadYaml(new InputStreamReader(src.input(), StandardCharsets.UTF_8), src.prefixPaths(), false);
    assertTrue(schema.ediVersion().ediForm() == X12Form$.MODULE$);
    po850 = JavaConverters.mapAsJavaMap(schema.structures()).get("850");
    assertEquals("v005010", po850.version().versionKey());
    assertEquals("PO", po850.group().get());
  }

  /** Accepts everything and reads sets with the 850 schema; optional partner id check. */
  static class Handler implements X12EnvelopeHandler {
    final String partnerId;

    Handler(String partnerId) {
      this.partnerId = partnerId;
    }

    @Override
    public Object handleIsa(Map<String, Object> map) {
      // With a partner id set, any other ISA sender is refused for the whole interchange. That
      // produces a rejecting TA1 and no parsed sets.
      if (partnerId != null && !partnerId.equals(map.get(X12SchemaDefs.interSenderInfoKey()))) {
        return new X12HandlerInterchangeError(X12Acknowledgment.InterchangeSenderId(), "sender mismatch");
      }
      return new X12ParserConfig(true, true, true, true, true, true, true, true, false, false, true, false, -1,
                                 X12Constants.CharacterRestriction.EXTENDED);
    }

    @Override
    public Object handleGs(Map<String, Object> map) {
      return null;
    }

    @Override
    public Object handleSt(Map<String, Object> map) {
      // Only 850 sets get a schema, and any other set type is refused one set at a time.
      return "850".equals(map.get("ST01")) ? po850
          : new X12HandlerTransactionError(X12Acknowledgment.NotSupportedTransaction(), "unknown set");
    }
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) {
      if (o instanceof List) o = ((List<Object>) o).get(Integer.parseInt(k));
      else o = ((Map<String, Object>) o).get(k);
    }
    return (T) o;
  }

  static Map<String, Object> parse(String text, Handler handler) {
    Try<Map<String, Object>> t = new X12InterchangeParser(
        new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), false, StandardCharsets.US_ASCII,
        X12Form$.MODULE$, handler).parse();
    // get() rethrows a parse failure, so the tests that expect a failed Try call the parser
    // directly.
    return t.get();
  }

  @Test
  public void readsTwoTransactionSetsWithEnvelopeDataAndA997() {
    Map<String, Object> result = parse(TWO_850S, new Handler(null));
    assertEquals("*>^~", result.get(SchemaJavaValues.delimiterCharacters()));
    List<Map<String, Object>> sets = at(result, "TransactionSets", "v005010", "850");
    assertEquals(2, sets.size());
    Map<String, Object> first = sets.get(0);
    assertEquals("PARTNER", at(first, "Interchange", "ISA06"));
    // ISA13 "000000007" comes back as the integer 7, and GS06 as 42.
    assertEquals(7, (int) at(first, "Interchange", "ISA13"));
    assertEquals(42, (int) at(first, "Group", "GS06"));
    assertEquals("0001", at(first, "SetHeader", "ST02"));
    assertEquals("PO-1", at(first, "Heading", "0200_BEG", "BEG03"));
    assertEquals("V1", at(first, "Heading", "0500_REF", "1", "REF02"));
    // REF04 is the composite AB>CD, and CD is its second component.
    assertEquals("CD", at(first, "Heading", "0500_REF", "1", "REF04", "REF0402"));
    assertEquals("Springfield", at(first, "Heading", "3100_N1_Loop", "0", "3400_N4", "N401"));
    List<Object> items = at(first, "Detail", "0100_PO1_Loop");
    assertEquals(2, items.size());
    assertEquals(new BigDecimal("2.5"), at(items, "0", "0100_PO1", "PO104"));
    assertEquals("Blue widget", at(items, "0", "0500_PID_Loop", "0", "0500_PID", "PID05"));
    assertEquals(2, (int) at(first, "Summary", "0100_CTT_Loop", "0100_CTT", "CTT01"));
    assertEquals("0002", at(sets.get(1), "SetHeader", "ST02"));
    assertTrue(((List<?>) result.get("Errors")).isEmpty());

    List<Map<String, Object>> acks = at(result, "FunctionalAcksGenerated");
    assertEquals(1, acks.size());
    Map<String, Object> ack = acks.get(0);
    assertEquals("997", at(ack, "SetHeader", "ST01"));
    assertEquals("PO", at(ack, "Heading", "0200_AK1", "AK101"));
    assertEquals(42, (int) at(ack, "Heading", "0200_AK1", "AK102"));
    assertEquals("A", at(ack, "Heading", "0700_AK9", "AK901"));
    assertEquals(2, (int) at(ack, "Heading", "0700_AK9", "AK904"));
    assertEquals("A", at(ack, "Heading", "0300_AK2_Loop", "1", "0600_AK5", "AK501"));
    // ISA14 = 1 asks for a TA1
    assertEquals("A", at(result, "InterchangeAcksGenerated", "0", "TA104"));
  }

  @Test
  public void wrongSegmentCountRejectsTheSetInTheAcknowledgment() {
    // SE*5 overstates the second set's four segments. Only that set is dropped and reported; the
    // first set is kept.
    String bad = TWO_850S.replace("SE*4*0002~", "SE*5*0002~");
    Map<String, Object> result = parse(bad, new Handler(null));
    List<Map<String, Object>> sets = at(result, "TransactionSets", "v005010", "850");
    assertEquals(1, sets.size());
    List<X12Error> errors = at(result, "Errors");
    assertEquals(1, errors.size());
    assertEquals("4", errors.get(0).getErrorCode());
    assertEquals("0002", errors.get(0).getTransactionSetControlNumber());
    Map<String, Object> ack = at(result, "FunctionalAcksGenerated", "0");
    assertEquals("P", at(ack, "Heading", "0700_AK9", "AK901"));
    assertEquals("R", at(ack, "Heading", "0300_AK2_Loop", "1", "0600_AK5", "AK501"));
    assertEquals("4", at(ack, "Heading", "0300_AK2_Loop", "1", "0600_AK5", "AK502"));
  }

  @Test
  public void unknownSegmentInsideALoopKeepsTheRestOfTheLoop() {
    // ZZZ goes inside the N1 loop, and SE moves from 12 to 13 so the count still matches and the
    // unknown segment is the only error.
    String text = TWO_850S.replace("N3*1 Main St~", "ZZZ*1~\nN3*1 Main St~").replace("SE*12*0001~", "SE*13*0001~");
    Map<String, Object> result = parse(text, new Handler(null) {
      @Override
      public Object handleIsa(Map<String, Object> map) {
        // Same as the default handler's config except the fourth flag, which is false here.
        return new X12ParserConfig(true, true, true, false, true, true, true, true, false, false, true, false, -1,
                                   X12Constants.CharacterRestriction.EXTENDED);
      }
    });
    List<X12Error> errors = at(result, "Errors");
    assertEquals(1, errors.size());
    assertEquals("ZZZ", errors.get(0).getSegmentTag());
    Map<String, Object> party = at(result, "TransactionSets", "v005010", "850", "0", "Heading", "3100_N1_Loop", "0");
    assertEquals("1 Main St", at(party, "3300_N3", "0", "N301"));
    assertEquals("Springfield", at(party, "3400_N4", "N401"));
  }

  @Test
  public void missingTrailerIsAParseFailure() {
    // Without IEA the whole parse fails instead of adding an entry to Errors.
    String bad = TWO_850S.replace("IEA*1*000000007~\n", "");
    Try<Map<String, Object>> t = new X12InterchangeParser(
        new ByteArrayInputStream(bad.getBytes(StandardCharsets.US_ASCII)), false, StandardCharsets.US_ASCII,
        X12Form$.MODULE$, new Handler(null)).parse();
    assertTrue(t.isFailure());
  }

  @Test
  public void handlerRejectionGivesTa1() {
    Map<String, Object> result = parse(TWO_850S, new Handler("SOMEONEELSE"));
    assertNull(at(result, "TransactionSets", "v005010"));
    assertEquals("R", at(result, "InterchangeAcksGenerated", "0", "TA104"));
    assertEquals("006", at(result, "InterchangeAcksGenerated", "0", "TA105"));
  }

  /**
   * Starts at 100, 200 and 300 so written numbers stand apart from the parsed 7, 42, 0001 and
   * 0002. nextSet pads to four digits, so the first set gets 0300.
   */
  static class Counter implements X12NumberProvider {
    int interchange = 100;
    int group = 200;
    int set = 300;

    @Override
    public String interchangeIdentifier(String sq, String si, String rq, String ri) {
      return sq + si + rq + ri;
    }

    @Override
    public int nextInterchange(String interchange) {
      return this.interchange++;
    }

    @Override
    public int nextGroup(String interchange, String s, String r) {
      return group++;
    }

    @Override
    public String nextSet(String interchange, String s, String r) {
      return String.format("%04d", set++);
    }
  }

  private static String write(Map<String, Object> data, Counter counter, String delims, String newLine) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    X12WriterConfig config = new X12WriterConfig(true, true, X12Constants.CharacterRestriction.EXTENDED, -1,
                                                 StandardCharsets.US_ASCII, delims, newLine, false, true, false,
                                                 true, false, null, false);
    new X12SchemaWriter(os, counter, config, X12Form$.MODULE$, false).write(data).get();
    return new String(os.toByteArray(), StandardCharsets.US_ASCII);
  }

  @Test
  public void writesBackWithDelimitersAndIncreasingControlNumbers() {
    Map<String, Object> read = parse(TWO_850S, new Handler(null));
    List<Map<String, Object>> sets = at(read, "TransactionSets", "v005010", "850");
    for (Map<String, Object> set : sets) set.put(SchemaJavaValues.structureSchema(), po850);
    Counter counter = new Counter();
    // '|' separates elements, ':' components and 'U' repetitions, and "'" ends segments. So ISA11
    // is written as U, ISA16 as ':', and REF04 as AB:CD.
    String out = write(read, counter, "|:U'", "\n");
    String[] lines = out.split("\n");
    assertTrue(lines[0], lines[0].startsWith("ISA|00|          |00|          |ZZ|PARTNER        |ZZ|SELF           |"));
    assertTrue(lines[0], lines[0].endsWith("|U|00501|000000100|1|T|:'"));
    assertEquals("GS|PO|PARTNERAPP|SELFAPP|20210101|1200|200|X|005010'", lines[1]);
    assertEquals("ST|850|0300'", lines[2]);
    assertEquals("REF|IA|V1||AB:CD'", lines[5]);
    assertEquals("SE|12|0300'", lines[13]);
    assertEquals("ST|850|0301'", lines[14]);
    assertEquals("SE|4|0301'", lines[17]);
    assertEquals("GE|2|200'", lines[18]);
    assertEquals("IEA|1|000000100'", lines[19]);
    // numbers are stored back in the sets
    assertEquals(100, (int) at(sets.get(1), "Interchange", "ISA13"));
    assertEquals("0301", at(sets.get(1), "SetHeader", "ST02"));

    // the next write takes the next numbers, and its output reads back
    String again = write(read, counter, "*>^~", "");
    assertTrue(again, again.contains("*000000101*"));
    assertTrue(again.contains("ST*850*0302~"));
    Map<String, Object> back = parse(again, new Handler(null));
    List<Map<String, Object>> reread = at(back, "TransactionSets", "v005010", "850");
    assertEquals(2, reread.size());
    assertEquals("ITEM-2", at(reread.get(0), "Detail", "0100_PO1_Loop", "1", "0100_PO1", "PO107"));
  }

  @Test
  public void writeErrorsAreCollected() {
    Map<String, Object> data = parse(TWO_850S, new Handler(null));
    List<Map<String, Object>> sets = at(data, "TransactionSets", "v005010", "850");
    for (Map<String, Object> set : sets) set.put(SchemaJavaValues.structureSchema(), po850);
    Map<String, Object> heading = at(sets.get(0), "Heading");
    // Removing BEG makes the write fail with a single collected error naming BEG, and nothing
    // reaches the stream.
    heading.remove("0200_BEG");
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    X12WriterConfig config = new X12WriterConfig(true, true, X12Constants.CharacterRestriction.EXTENDED, -1,
                                                 StandardCharsets.US_ASCII, "*>^~", "");
    Try<Object> t = new X12SchemaWriter(os, new Counter(), config, X12Form$.MODULE$, false).write(data);
    assertTrue(t.isFailure());
    X12WriteException e = (X12WriteException) t.failed().get();
    assertEquals(1, e.errors().length);
    assertTrue(e.errors()[0].getErrorText(), e.errors()[0].getErrorText().contains("BEG"));
    assertEquals(0, os.size());
  }

  @Test
  public void generatedTa1IsWrittenBack() {
    Map<String, Object> result = parse(TWO_850S, new Handler("SOMEONEELSE"));
    Map<String, Object> ta1 = at(result, "InterchangeAcksGenerated", "0");
    Map<String, Object> isa = at(ta1, "Interchange");
    // the acknowledgment goes back the other way
    Map<String, Object> reply = new java.util.HashMap<>();
    // Swapping ISA05/06 with ISA07/08 sends the reply from SELF to PARTNER.
    reply.put("ISA05", isa.get("ISA07"));
    reply.put("ISA06", isa.get("ISA08"));
    reply.put("ISA07", isa.get("ISA05"));
    reply.put("ISA08", isa.get("ISA06"));
    ta1.put("Interchange", reply);
    Map<String, Object> data = new java.util.HashMap<>();
    data.put(SchemaJavaValues.interchangeAcksToSend(), List.of(ta1));
    String out = write(data, new Counter(), "*>^~", "\n");
    String[] lines = out.split("\n");
    assertTrue(lines[0], lines[0].contains("*ZZ*SELF           *ZZ*PARTNER        *"));
    // The TA1 refers to the received interchange 000000007 and its ISA date and time. The new
    // envelope has no groups (IEA*0) and takes the counter's 100.
    assertEquals("TA1*000000007*210101*1200*R*006~", lines[1]);
    assertEquals("IEA*0*000000100~", lines[2]);
  }

  @Test
  public void builtInAcknowledgmentSchemas() {
    assertEquals("997", X12Acknowledgment$.MODULE$.trans997x12().ident());
    assertEquals("999", X12Acknowledgment$.MODULE$.trans999hipaa().ident());
    assertTrue(X12Acknowledgment$.MODULE$.trans999hipaa().version().ediForm() == HIPAAForm$.MODULE$);
    X12AckSchema ack = new X12AckSchema(X12AckSchema$.MODULE$.acknowledgmentDef(null, true,
        com.garletia.flatfile.schema.model.EdiSchemaVersion.apply(X12Form$.MODULE$)));
    assertEquals("999", ack.acknowledgmentDef().structure().ident());
    assertNotNull(X12SchemaDefs.ISASegment());
    // The ISA segment has 16 elements. Plain 005010 does not count as a HIPAA version, but
    // 005010X222A1 does.
    assertEquals(16, X12SchemaDefs.ISASegment().components().size());
    assertFalse(X12SchemaDefs.isHipaaVersion("005010"));
    assertTrue(X12SchemaDefs.isHipaaVersion("005010X222A1"));
  }
}
