/*
 * Tests the TRADACOMS connector end to end through its configuration and operation classes, built
 * the way the host would build them. Two fixed sample files, an ORDERS file and an INVOIC file, go
 * through read and write. Small helpers build configs from key/value pairs, walk nested result
 * maps and lists, and turn an expected ModuleException into its ErrorType. The tests cover
 * parsing, envelope identity checks, writing and reading back, schema validation when a
 * configuration is initialised, and the metadata the resolvers report.
 */
package com.garletia.connectors.tradacoms.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.garletia.flatfile.testing.HostConfigs.metadataContext;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.exception.ErrorType;
import com.garletia.connectors.tradacoms.extension.internal.metadata.InputResolver;
import com.garletia.connectors.tradacoms.extension.internal.metadata.OutputResolver;
import com.garletia.connectors.tradacoms.extension.internal.operation.TradacomsOperations;
import com.garletia.flatfile.testing.HostConfigs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.mule.metadata.api.annotation.LengthAnnotation;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.extension.api.exception.ModuleException;

/** The TRADACOMS EDI jobs, through the configuration and operations classes as the host creates them. */
@SuppressWarnings("unchecked")
public class TradacomsExtensionTest {
  /**
   * Resource path of the ORDERS schema, used as a configured schema entry.
   */
  static final String ORDERS = "/tradacoms/ORDERS.esl";
  /**
   * Four messages inside one STX/END envelope. In each message, MTR counts that message's
   * segments: ORDHDR has MHD, TYP, SDT, CDT, FIL and MTR, so MTR=6; the first ORDERS message has 7
   * segments; ORDTLR has 3. END=4 counts the messages, OTR=2 counts the two OLD lines, and OFT=2
   * counts the two orders. Segments are separated by newlines, which the reader accepts.
   */
  static final String ORDERS_FILE = String.join("\n",
      "STX=ANA:1+5000000000000:ACME SUPPLIES+5010000000000:BIG RETAIL+261212:120000+000001++ORDERS'",
      "MHD=1+ORDHDR:9'", "TYP=0430+NEW-ORDERS'", "SDT=5000000000000+ACME SUPPLIES'", "CDT=5010000000000+BIG RETAIL'",
      "FIL=1+1+261212'", "MTR=6'",
      "MHD=2+ORDERS:9'", "CLO=5010000000123+LEEDS STORE'", "ORD=PO1001::261212'", "OLD=1+5012345678900+CASE+10'",
      "OLD=2+5012345678917+CASE+4'", "OTR=2'", "MTR=7'",
      "MHD=3+ORDERS:9'", "CLO=5010000000130+YORK STORE'", "ORD=PO1002::261212'", "OLD=1+5012345678900+CASE+3'", "OTR=1'",
      "MTR=6'",
      "MHD=4+ORDTLR:9'", "OFT=2'", "MTR=3'",
      "END=4'") + "\n";

  private final TradacomsOperations operations = new TradacomsOperations();

  /**
   * Encodes the text as US-ASCII, the same charset text() uses to decode write output.
   */
  static InputStream in(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  /**
   * Arguments are read as alternating key and value. For example, ("selfCode", "X") gives
   * {selfCode=X}; an odd count throws ArrayIndexOutOfBoundsException. Tests expect schema errors
   * to be thrown from this call, so it is where initialisation problems show up.
   */
  static TradacomsConfig config(Object... kv) throws Exception {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return HostConfigs.config(new TradacomsConfig(), m, Map.of());
  }

  @SuppressWarnings("unchecked")
  static <T> T at(Object map, String... keys) {
    Object o = map;
    for (String k : keys) o = o instanceof List ? ((List<Object>) o).get(Integer.parseInt(k)) : ((Map<String, Object>) o).get(k);
    return (T) o;
  }

  /**
   * The same envelope layout for invoices, but joined with no separators, which shows the reader
   * needs no line breaks. MTR=7 in the INVOIC message counts MHD, CLO, IRF, ILD, STL, TLR and MTR.
   */
  static final String INVOIC_FILE = String.join("",
      "STX=ANA:1+5000000000000:ACME SUPPLIES+5010000000000:BIG RETAIL+261212:120500+000002++INVOIC'",
      "MHD=1+INVFIL:9'", "TYP=0700+INVOICES'", "SDT=5000000000000+ACME SUPPLIES'", "CDT=5010000000000+BIG RETAIL'",
      "FIL=2+1+261212'", "MTR=6'",
      "MHD=2+INVOIC:9'", "CLO=5010000000123+LEEDS STORE'", "IRF=INV5001:261212'",
      "ILD=1+5012345678900+10+12500+125000+S'", "STL=1+S+1+125000'", "TLR=1+125000+150000'", "MTR=7'",
      "MHD=3+VATTLR:9'", "VRS=1+S+25000'", "MTR=3'",
      "MHD=4+INVTLR:9'", "TOT=150000+1'", "MTR=3'",
      "END=4'");

  static String text(InputStream in) throws Exception {
    return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
  }

  /**
   * Asserts that the call throws ModuleException and returns its type cast to ErrorType, so tests
   * can compare kinds directly.
   */
  static ErrorType error(ThrowingRunnable call) {
    return (ErrorType) assertThrows(ModuleException.class, call).getType();
  }

  @Test
  public void readGivesStxTheSectionsAndNoErrors() throws Exception {
    TradacomsConfig config = config();
    Map<String, Object> orders = operations.read(config, in(ORDERS_FILE));
    assertEquals("ACME SUPPLIES", at(orders, "STX", "STX0202"));
    assertEquals("ORDERS", orders.get("Id"));
    assertEquals(List.of("ORDHDR", "ORDERS", "ORDTLR"), List.copyOf(((Map<String, Object>) at(orders, "ORDERS")).keySet()));
    assertEquals("PO1002", at(orders, "ORDERS", "ORDERS", "1", "030_ORD", "ORD0101"));
    // OLD04 is the fourth element of the second OLD line in the first order,
    // "OLD=2+5012345678917+CASE+4", and it is read as the integer 4.
    assertEquals(4, (int) at(orders, "ORDERS", "ORDERS", "0", "040_OLD", "1", "OLD04"));
    assertEquals(List.of(), orders.get("Errors"));
    // Reading the same input twice must give equal maps.
    assertEquals(orders, operations.read(config, in(ORDERS_FILE)));

    Map<String, Object> invoic = operations.read(config, in(INVOIC_FILE));
    assertEquals("INVOIC", invoic.get("Id"));
    assertEquals(List.of("INVFIL", "INVOIC", "VATTLR", "INVTLR"), List.copyOf(((Map<String, Object>) at(invoic, "INVOIC")).keySet()));
    // ILD04 holds 12500 in the file, and the expected value is 1.2500, so this field is read with
    // four implied decimal places.
    assertEquals(new BigDecimal("1.2500"), at(invoic, "INVOIC", "INVOIC", "0", "040_ILD", "0", "ILD04"));
    assertEquals(List.of(), invoic.get("Errors"));

    // Input that does not start with an STX segment fails as PARSE.
    assertEquals(ErrorType.PARSE, error(() -> operations.read(config, in("ISA*00*          *00*~"))));
  }

  @Test
  public void envelopeIdentitiesMustMatchWhenConfigured() throws Exception {
    // The sender in STX is 5000000000000 and the receiver is 5010000000000, so these values match
    // the FROM and UNTO parties. The "other" config changes only the partner code and is refused
    // with a message naming the code found in the file.
    TradacomsConfig partner = config("partnerCode", "5000000000000", "selfCode", "5010000000000");
    assertEquals("ORDERS", operations.read(partner, in(ORDERS_FILE)).get("Id"));
    TradacomsConfig other = config("partnerCode", "5000000000999", "selfCode", "5010000000000");
    ModuleException refused = assertThrows(ModuleException.class, () -> operations.read(other, in(ORDERS_FILE)));
    assertEquals(ErrorType.PARSE, refused.getType());
    assertTrue(refused.getMessage(), refused.getMessage().contains("Partner code [5000000000000]"));
  }

  @Test
  public void writeFillsStxFromTheConfigAndReadsBack() throws Exception {
    // The config supplies FROM as self code and name, and UNTO as the partner code only. That is
    // why the written STX reads "5010000000000:BIG RETAIL+5000000000000+".
    TradacomsConfig config = config("selfCode", "5010000000000", "selfName", "BIG RETAIL", "partnerCode", "5000000000000",
        "sendSenderReference", "REF77", "sendApplicationReference", "ORDERS", "sendPriorityCode", "B");
    Map<String, Object> data = operations.read(config(), in(ORDERS_FILE));
    // STX and Errors are removed so the writer has to build the envelope from the config alone.
    data.remove("STX");
    data.remove("Errors");
    String text = text(operations.write(config, data));
    assertTrue(text, text.startsWith("STX=ANA:1+5010000000000:BIG RETAIL+5000000000000+"));
    assertTrue(text, text.contains("+REF77++ORDERS+B'MHD=1+ORDHDR:9'"));
    // The output ends with no trailing newline, so the writer puts segments back to back, unlike
    // ORDERS_FILE.
    assertTrue(text, text.endsWith("MHD=4+ORDTLR:9'OFT=2'MTR=3'END=4'"));
    Map<String, Object> back = operations.read(config(), in(text));
    assertEquals(List.of(), back.get("Errors"));
    assertEquals((Object) at(data, "ORDERS", "ORDERS"), at(back, "ORDERS", "ORDERS"));

    // A missing Id fails as WRITE, while an Id with no matching schema fails as SCHEMA.
    data.remove("Id");
    assertEquals(ErrorType.WRITE, error(() -> operations.write(config, data)));
    data.put("Id", "NOSUCH");
    assertEquals(ErrorType.SCHEMA, error(() -> operations.write(config, data)));
  }

  @Test
  public void configuredSchemasAreCheckedAtInitialise() throws Exception {
    // Only the ORDERS schema is configured, so the INVOIC file, readable with the defaults, now
    // fails as PARSE.
    TradacomsConfig config = config("schemas", List.of(ORDERS));
    assertEquals(List.of("ORDERS"), List.copyOf(config.getFileSchemas().keySet()));
    assertEquals(List.of(), operations.read(config, in(ORDERS_FILE)).get("Errors"));
    assertEquals(ErrorType.PARSE, error(() -> operations.read(config, in(INVOIC_FILE))));

    // A bad version, a duplicated schema and a missing path each fail at config creation, not at
    // read time.
    assertEquals(ErrorType.SCHEMA, error(() -> config("schemas", List.of("/tradacoms/bad-version.esl"))));
    assertEquals(ErrorType.SCHEMA, error(() -> config("schemas", List.of(ORDERS, ORDERS))));
    assertEquals(ErrorType.SCHEMA, error(() -> config("schemas", List.of("/tradacoms/NOSUCH.esl"))));
  }

  @Test
  public void dataSenseListsStxTheFileSectionsAndErrors() throws Exception {
    TradacomsConfig config = config("schemas", List.of(ORDERS));
    // The read type lists Errors last, and the write type has no Errors field; both put STX and Id
    // before the file section.
    ObjectType read = (ObjectType) new OutputResolver().getOutputType(metadataContext(config), null);
    ObjectType write = (ObjectType) new InputResolver().getInputMetadata(metadataContext(config), null);
    assertEquals(List.of("STX", "Id", "ORDERS", "Errors"), names(read));
    assertEquals(List.of("STX", "Id", "ORDERS"), names(write));
    MetadataType id = read.getFieldByName("Id").get().getValue();
    // The maximum length of Id is 6, which fits names such as ORDERS and INVOIC.
    assertEquals(6, (int) id.getAnnotation(LengthAnnotation.class).get().getMaxLength().get());
    ObjectType file = (ObjectType) read.getFieldByName("ORDERS").get().getValue();
    assertEquals(List.of("ORDHDR", "ORDERS", "ORDTLR"), names(file));
    assertTrue(file.getFieldByName("ORDERS").get().getValue() instanceof ArrayType);
    assertTrue(read.getFieldByName("STX").get().getValue().toString().contains("STX0201"));

    // With no configuration, the resolver reports INVALID_CONFIGURATION instead of building a
    // type.
    MetadataResolvingException none = assertThrows(MetadataResolvingException.class,
        () -> new OutputResolver().getOutputType(metadataContext(null), null));
    assertEquals(FailureCode.INVALID_CONFIGURATION, none.getFailure());
  }

  /**
   * Field local names in declaration order, so the list comparisons above also check the order.
   */
  static List<String> names(ObjectType type) {
    return type.getFields().stream().map(f -> f.getKey().getName().getLocalPart()).collect(Collectors.toList());
  }
}
