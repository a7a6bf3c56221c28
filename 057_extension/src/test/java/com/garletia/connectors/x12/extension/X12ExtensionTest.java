/*
 * Drives the X12 read, write and batch operations and the two DataSense resolvers through one
 * shared X12Operations instance, using configurations filled the way the host fills them. Helpers
 * build ISA/GS/ST/SE/GE/IEA envelopes as text and 810 write input as nested maps. Other helpers
 * walk the nested maps and lists that read returns, or pull control numbers out of written text.
 * Every config gets object stores and locks backed by the two static maps, so anything stored
 * stays for the whole class run. That shared state is what lets a second call on the same config
 * see the first one's control numbers and interchanges.
 */
package com.garletia.connectors.x12.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.garletia.flatfile.testing.HostConfigs.lockFactory;
import static com.garletia.flatfile.testing.HostConfigs.metadataContext;
import static com.garletia.flatfile.testing.HostConfigs.objectStoreManager;

import com.garletia.connectors.x12.extension.api.X12WriteAttributes;
import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.exception.ErrorType;
import com.garletia.connectors.x12.extension.internal.metadata.InputResolver;
import com.garletia.connectors.x12.extension.internal.metadata.OutputResolver;
import com.garletia.connectors.x12.extension.internal.operation.X12Operations;
import com.garletia.connectors.x12pre.extension.internal.schemas.SchemaCache;
import com.garletia.flatfile.testing.HostConfigs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** The X12 EDI jobs, through the configuration and operations classes as the host creates them. */
public class X12ExtensionTest {
  /**
   * Shared by every test; each call receives the test's own config, which carries the state that
   * persists between calls.
   */
  private final X12Operations operations = new X12Operations();

  /**
   * Uses '*' elements, '>' components, '^' repetition and '~' terminators, with receiver MULE in
   * ISA08. The sender is padded to 15 characters in ISA06 and suffixed with APP in GS02. The icn
   * appears zero-padded to nine digits in ISA13 and IEA02 and unpadded in GS06 and GE02. E.g. icn
   * 77 gives ISA13 000000077 and GS06 77; GE01 counts the sets passed.
   */
  static String interchange(String sender, int icn, String... sets) {
    StringBuilder b = new StringBuilder(String.format(
        "ISA*00*          *00*          *ZZ*%-15s*ZZ*MULE           *261212*1200*^*00501*%09d*0*P*>~"
            + "GS*PO*%sAPP*MULEAPP*20261212*1200*%d*X*005010~", sender, icn, sender, icn));
    for (String set : sets) b.append(set);
    return b.append("GE*").append(sets.length).append("*").append(icn).append("~IEA*1*")
        .append(String.format("%09d", icn)).append("~").toString();
  }

  /**
   * SE01 is written exactly as segmentCount, so 4 (ST, BEG, PO1, SE) is correct and any other
   * value makes a trailer count that does not match the set.
   */
  static String po(String st02, String po, int segmentCount) {
    return "ST*850*" + st02 + "~BEG*00*SA*" + po + "**20261212~PO1*1*2*EA*9.5~SE*" + segmentCount + "*" + st02 + "~";
  }

  static InputStream in(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  /**
   * The 850 and 810 schemas are always present; the remaining arguments alternate key and value
   * and override defaults by key. An odd count makes kv[i + 1] throw
   * ArrayIndexOutOfBoundsException.
   */
  static Map<String, Object> values(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    m.put("schemas", List.of("/x12/005010/850.esl", "/x12/005010/810.esl"));
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /**
   * Static, so every config built below shares them; duplicate detection and rising control
   * numbers depend on entries surviving from one operation to the next.
   */
  private static final Map<String, Map<String, Object>> STORES = new ConcurrentHashMap<>();
  private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

  /**
   * HostConfigs.config fills the X12Config from the values and injects the host services: UTF-8
   * encoding, a fresh SchemaCache per call, and stores and locks backed by the maps above.
   */
  static X12Config config(Map<String, Object> values) throws Exception {
    return HostConfigs.config(new X12Config(), values, Map.of("muleEncoding", "UTF-8", "schemaCache", new SchemaCache(),
        "objectStoreManager", objectStoreManager(STORES), "lockFactory", lockFactory(LOCKS)));
  }

  /**
   * Walks a path where each key is a list index when the current node is a List and a map key
   * otherwise. E.g. at(out, "FunctionalAcksGenerated", "0", "Heading") is the first 997's heading.
   * A missing key yields null, and stepping on from that null throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  /**
   * One 810 under TransactionSets/v005010/810, with BIG02 set to the number, a single IT1 line of
   * 2 EA at 9.5, and TDS01 19. The outer maps and the set list are HashMap and ArrayList rather
   * than immutable Map.of or List.of.
   */
  static Map<String, Object> invoice(String number) {
    Map<String, Object> set = new LinkedHashMap<>();
    set.put("Heading", Map.of("0200_BIG", Map.of("BIG01", "20261212", "BIG02", number)));
    set.put("Detail", Map.of("0100_IT1_Loop", List.of(Map.of("0100_IT1", Map.of("IT102", 2, "IT103", "EA", "IT104", 9.5)))));
    set.put("Summary", Map.of("0100_TDS", Map.of("TDS01", 19)));
    Map<String, Object> sets = new HashMap<>();
    sets.put("810", new ArrayList<>(List.of(set)));
    Map<String, Object> data = new HashMap<>();
    data.put("TransactionSets", new HashMap<>(Map.of("v005010", sets)));
    return data;
  }

  /** ISA13, GS06 and ST02 of a written interchange, with the given data separator. */
  static List<String> controlNumbers(String text, String sep, String term) {
    // The terminator and separator are regex-quoted so '+' or '*' split literally. ISA13 is
    // element 13, GS06 element 6, and ST02 element 2 trimmed. The list follows segment order, e.g.
    // [ISA13, GS06, ST02] for one set.
    List<String> numbers = new ArrayList<>();
    for (String segment : text.split(java.util.regex.Pattern.quote(term))) {
      String[] e = segment.split(java.util.regex.Pattern.quote(sep));
      if (e[0].equals("ISA")) numbers.add(e[13]);
      if (e[0].equals("GS")) numbers.add(e[6]);
      if (e[0].equals("ST")) numbers.add(e[2].trim());
    }
    return numbers;
  }

  static String text(Result<InputStream, X12WriteAttributes> result) throws Exception {
    return new String(result.getOutput().readAllBytes(), StandardCharsets.US_ASCII);
  }

  /**
   * Two valid 850s come back with their envelope attached; ISA06 arrives trimmed to READER. The
   * 997's AK9 reads A with 2 sets included, received and accepted.
   */
  @Test
  public void readTwoPurchaseOrdersGeneratesA997() throws Exception {
    X12Config config = config(values());
    Map<String, Object> out = operations.read(config, in(interchange("READER", 1, po("0001", "PO-1", 4), po("0002", "PO-2", 4))));
    List<Object> sets = at(out, "TransactionSets", "v005010", "850");
    assertEquals(2, sets.size());
    assertEquals("READER", at(sets, "0", "Interchange", "ISA06"));
    assertEquals("READERAPP", at(sets, "1", "Group", "GS02"));
    assertEquals("PO-2", at(sets, "1", "Heading", "0200_BEG", "BEG03"));
    assertEquals(Map.of("AK901", "A", "AK902", 2, "AK903", 2, "AK904", 2), at(out, "FunctionalAcksGenerated", "0", "Heading", "0700_AK9"));
  }

  /**
   * The second set claims 7 segments but has 4, so only the first 850 is delivered. The first AK2
   * loop's AK5 carries R with code 4, and AK901 becomes P for the partly accepted group.
   */
  @Test
  public void wrongSegmentCountRejectsTheSetInThe997() throws Exception {
    X12Config config = config(values());
    Map<String, Object> out = operations.read(config, in(interchange("COUNTER", 1, po("0001", "PO-1", 4), po("0002", "PO-2", 7))));
    assertEquals(1, ((List<?>) at(out, "TransactionSets", "v005010", "850")).size());
    assertEquals(Map.of("AK501", "R", "AK502", "4"), at(out, "FunctionalAcksGenerated", "0", "Heading", "0300_AK2_Loop", "0", "0600_AK5"));
    assertEquals("P", at(out, "FunctionalAcksGenerated", "0", "Heading", "0700_AK9", "AK901"));
  }

  /**
   * Output must use the + : ' delimiters and pad the partner id to 15 characters in ISA08. With
   * unique group and set numbers on, a second write on the same config raises ISA13, GS06 and ST02
   * each by exactly one. E.g. 000000007 is followed by 000000008. The attribute holds ISA13
   * without leading zeros, hence the parseInt round trip.
   */
  @Test
  public void writeUsesTheConfiguredDelimitersAndIncreasesControlNumbers() throws Exception {
    X12Config config = config(values("dataSeparator", "+", "componentSeparator", ":", "segmentTerminator", "'",
        "interchangeIdQualifierSelf", "ZZ", "interchangeIdSelf", "WRITER", "interchangeIdQualifierPartner", "ZZ",
        "interchangeIdPartner", "PARTNER", "groupIdSelf", "WRITERAPP", "groupIdPartner", "PARTNERAPP",
        "sendUniqueGroupNumbers", true, "sendUniqueTransactionNumbers", true));
    Result<InputStream, X12WriteAttributes> first = operations.write(config, invoice("INV-1"));
    String text = text(first);
    assertTrue(text, text.startsWith("ISA+00+") && text.contains("'BIG+20261212+INV-1'") && text.contains("+ZZ+PARTNER        +"));
    List<String> one = controlNumbers(text, "+", "'");
    List<String> two = controlNumbers(text(operations.write(config, invoice("INV-2"))), "+", "'");
    for (int i = 0; i < 3; i++) assertEquals(Long.parseLong(one.get(i)) + 1, Long.parseLong(two.get(i)));
    assertEquals(String.valueOf(Integer.parseInt(one.get(0))), first.getAttributes().get().getTransactionNumbers().getInterchangeControlNumber());
  }

  /**
   * The same input map goes to write twice, and the second output must still hold the BIG segment,
   * so a write has to leave its input usable for another write.
   */
  @Test
  public void theSameMapWrittenTwiceIsWrittenTwice() throws Exception {
    X12Config config = config(values("interchangeIdQualifierSelf", "ZZ", "interchangeIdSelf", "WRITER",
        "interchangeIdQualifierPartner", "ZZ", "interchangeIdPartner", "PARTNER", "groupIdSelf", "WRITERAPP",
        "groupIdPartner", "PARTNERAPP"));
    Map<String, Object> data = invoice("INV-1");
    operations.write(config, data);
    String text = text(operations.write(config, data));
    assertTrue(text, text.contains("~BIG*20261212*INV-1~"));
  }

  /**
   * fail() throws AssertionError, which the ModuleException catch does not swallow, so a read that
   * returns normally still fails the test.
   */
  @Test
  public void readingADocumentThatIsNotX12FailsAsParse() throws Exception {
    try {
      operations.read(config(values()), in("NOT AN X12 DOCUMENT"));
      fail();
    } catch (ModuleException e) {
      assertEquals(ErrorType.PARSE, e.getType());
    }
  }

  /**
   * Interchange 77 read twice on one config: the second read delivers no sets and a duplicate
   * error naming 77. It also produces a TA1 with TA104 R, relying on the store kept from the first
   * read.
   */
  @Test
  public void envelopeRulesReportARepeatedInterchangeAsDuplicate() throws Exception {
    X12Config config = config(values());
    String edi = interchange("TWICE", 77, po("0001", "PO-1", 4));
    assertEquals(1, ((List<?>) at(operations.read(config, in(edi)), "TransactionSets", "v005010", "850")).size());
    Map<String, Object> again = operations.read(config, in(edi));
    assertEquals(Map.of(), at(again, "TransactionSets"));
    assertEquals("Duplicate interchange control number 77", ((com.garletia.flatfile.schema.x12.X12Error) at(again, "Errors", "0")).getErrorText());
    assertEquals("R", at(again, "InterchangeAcksGenerated", "0", "TA104"));
  }

  /**
   * A configured partner id refuses sender OTHER. A configured self id refuses the receiver, since
   * interchange always addresses MULE, and no sets are delivered.
   */
  @Test
  public void envelopeRulesRejectASenderOrReceiverNotConfigured() throws Exception {
    Map<String, Object> fromOther = operations.read(config(values("interchangeIdQualifierPartner", "ZZ",
        "interchangeIdPartner", "PARTNER")), in(interchange("OTHER", 3, po("0001", "PO-1", 4))));
    assertEquals("Interchange sender id does not match configuration",
        ((com.garletia.flatfile.schema.x12.X12Error) at(fromOther, "Errors", "0")).getErrorText());
    Map<String, Object> toOther = operations.read(config(values("interchangeIdQualifierSelf", "ZZ",
        "interchangeIdSelf", "SOMEONE")), in(interchange("PARTNER", 4, po("0001", "PO-1", 4))));
    assertEquals("Interchange receiver id does not match configuration",
        ((com.garletia.flatfile.schema.x12.X12Error) at(toOther, "Errors", "0")).getErrorText());
    assertEquals(Map.of(), at(toOther, "TransactionSets"));
  }

  /**
   * The numbers come out as one ISA13 of 000000500 from batchInitialInterchangeNumber, one GS06 of
   * 1, and ST02 values 1 and 2. So both inputs end up in a single interchange and group, with
   * their sets renumbered even though both used ST02 0001.
   */
  @Test
  public void batchWritesTwoInterchangesAgainWithFreshControlNumbers() throws Exception {
    X12Config config = config(values("batchInitialInterchangeNumber", 500));
    String edi = interchange("BATCH", 5, po("0001", "PO-1", 4)) + interchange("BATCH", 6, po("0001", "PO-2", 4));
    String text = text(operations.batch(config, in(edi)));
    assertEquals(List.of("000000500", "1", "1", "2"), controlNumbers(text, "*", "~"));
    assertTrue(text, text.contains("BEG*00*SA*PO-1") && text.contains("BEG*00*SA*PO-2"));
  }

  /**
   * Each type is checked through its string form, which must name the 850, the BEG segment key,
   * BEG03 and the PO1 loop.
   */
  @Test
  public void dataSenseListsTheSegmentsAndElementsOfThe850() throws Exception {
    X12Config config = config(values());
    String read = new OutputResolver().getOutputType(metadataContext(config), null).toString();
    String write = new InputResolver().getInputMetadata(metadataContext(config), null).toString();
    for (String type : List.of(read, write)) {
      assertTrue(type.contains("850") && type.contains("0200_BEG") && type.contains("BEG03") && type.contains("0100_PO1_Loop"));
    }
  }

  /**
   * Loads the write type straight from the config's acknowledgment structure, FA-schema flag and
   * version structures, and requires InterchangeAcksToSend to be an array.
   */
  @Test
  public void dataSenseOfTheWriteInputTakesAListOfTa1sToSend() throws Exception {
    X12Config config = config(values());
    ObjectType write = (ObjectType) new com.garletia.connectors.x12pre.extension.internal.metadata.ConnectorTypeLoader(
        config.getAckSchema().acknowledgmentDef().structure(), config.getParserParams().isIncludeFASchema(),
        config.getVersionStructures()).load("write").get();
    MetadataType ta1s = write.getFieldByName("InterchangeAcksToSend").get().getValue();
    assertTrue(ta1s.toString(), ta1s instanceof ArrayType);
  }

  /**
   * Width 6 wraps ABC999 to ABC000 and keeps the letters. A digitless "X" gains a trailing 1.
   * selectString picks "0010" over "0009".
   */
  @Test
  public void incrementStringKeepsThePrefixAndRollsTheDigits() {
    com.garletia.connectors.x12.extension.internal.service.ServiceImpl service =
        new com.garletia.connectors.x12.extension.internal.service.ServiceImpl(null, null);
    assertEquals("ABC000", service.incrementString("ABC999", 6));
    assertEquals("X1", service.incrementString("X", 9));
    assertEquals("0010", service.selectString("0010", "0009"));
  }
}
