/*
 * Drives the configuration and read operation as the host would. X12Config is built, given the
 * runtime encoding by reflection and initialised, then passed to X12Operations.read or to the
 * output resolver. The cases cover envelope headers from one interchange, the parse error for
 * non-X12 input, the charset choice and the ISA fields offered as output metadata.
 */
package com.garletia.connectors.x12pre.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.x12pre.extension.api.config.CharacterEncoding;
import com.garletia.connectors.x12pre.extension.internal.config.X12Config;
import com.garletia.connectors.x12pre.extension.internal.exception.ConnectorException;
import com.garletia.connectors.x12pre.extension.internal.exception.ErrorType;
import com.garletia.connectors.x12pre.extension.internal.metadata.OutputResolver;
import com.garletia.connectors.x12pre.extension.internal.operation.X12Operations;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;

import org.junit.Test;
import org.mule.runtime.api.metadata.MetadataContext;

/** The X12 PRE jobs, through its configuration and operations as the host creates them. */
public class X12PreTest {
  /**
   * The interchange uses the delimiters '*', '>', '^' and '~', with ISA13 000000042 and GS06 7.
   * The assertions below read these back.
   */
  static final String EDI = "ISA*00*          *00*          *ZZ*PARTNER        *ZZ*MULE           *261212*1200*^*00501*000000042*0*P*>~"
      + "GS*PO*PARTNERAPP*MULEAPP*20261212*1200*7*X*005010~ST*850*0001~BEG*00*SA*PO-1**20261212~SE*3*0001~GE*1*7~IEA*1*000000042~";

  /** The configuration as the host makes it: the parameter, the runtime's default encoding, initialise. */
  static X12Config config(CharacterEncoding encoding, String muleEncoding) throws Exception {
    X12Config config = new X12Config();
    config.setCharacterEncoding(encoding);
    // The field is set by reflection the way the host injects it, and before initialise, so the
    // charset is resolved from it.
    Field f = X12Config.class.getDeclaredField("muleEncoding");
    f.setAccessible(true);
    f.set(config, muleEncoding);
    config.initialise();
    return config;
  }

  @Test
  public void readGivesTheEnvelopeHeaders() throws Exception {
    Map<String, Object> headers = new X12Operations().read(config(CharacterEncoding.PLATFORM, "UTF-8"),
        new ByteArrayInputStream(EDI.getBytes(StandardCharsets.US_ASCII)));
    assertEquals("PARTNER", headers.get("ISA06"));
    // Control numbers come back as Integers, so "000000042" becomes 42. Comparing against the
    // string would fail.
    assertEquals(42, headers.get("ISA13"));
    assertEquals("PARTNERAPP", headers.get("GS02"));
    assertEquals(7, headers.get("GS06"));
    assertEquals("850", headers.get("ST01"));
    // The delimiters come in the order data element, component, repetition, segment terminator.
    assertEquals("*>^~", headers.get("Delimiters"));
  }

  @Test
  public void readOfDataThatIsNotX12IsAParseError() throws Exception {
    try {
      // This input has no ISA header. The runtime encoding may be null here because the ASCII
      // setting does not depend on it.
      new X12Operations().read(config(CharacterEncoding.ASCII, null), new ByteArrayInputStream("UNB+UNOA:3+X+Y'".getBytes()));
      fail();
    } catch (ConnectorException e) {
      assertEquals(ErrorType.PARSE, e.getType());
    }
  }

  @Test
  public void characterEncodingFollowsTheRuntimeForPlatform() throws Exception {
    assertEquals(StandardCharsets.UTF_8, config(CharacterEncoding.PLATFORM, "UTF-8").getCharset());
    assertEquals(StandardCharsets.US_ASCII, config(CharacterEncoding.ASCII, "UTF-8").getCharset());
    try {
      // PLATFORM with no runtime encoding fails while the configuration is built, before any
      // operation runs.
      config(CharacterEncoding.PLATFORM, null);
      fail();
    } catch (RuntimeException e) {
      assertEquals("No default encoding for platform", e.getMessage());
    }
  }

  @Test
  public void dataSenseListsTheIsaElements() throws Exception {
    X12Config config = config(CharacterEncoding.ASCII, null);
    // The proxy answers only getConfig. Every other MetadataContext method returns null, so the
    // resolver is expected to need only the configuration.
    MetadataContext context = (MetadataContext) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {MetadataContext.class}, (p, m, a) -> m.getName().equals("getConfig") ? Optional.of(config) : null);
    String type = new OutputResolver().getOutputType(context, null).toString();
    // %02d produces ISA01 to ISA16, and the whole type text serves as the failure message.
    for (int i = 1; i <= 16; i++) assertTrue(type, type.contains(String.format("ISA%02d", i)));
  }
}
