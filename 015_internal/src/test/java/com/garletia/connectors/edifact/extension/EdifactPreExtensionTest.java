/*
 * Exercises the EDIFACT PRE read operation, its output metadata resolver and its connection
 * provider against configurations built by the config helper. The helper fills a configuration by
 * reflection in the order the host would use: explicitly given field values first, then the string
 * defaults of optional parameters, then the host encoding, and only then initialise, so the
 * charset choice sees the final values. Each read test parses an in-memory interchange and checks
 * entries of the returned map. The keys of that map join the segment tag with two-digit element
 * and component positions.
 */
package com.garletia.connectors.edifact.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.edifact.extension.internal.config.EdifactPreConfig;
import com.garletia.connectors.edifact.extension.internal.operation.EdifactPreOperations;
import com.garletia.connectors.edifactpre.extension.internal.connection.Connection;
import com.garletia.connectors.edifactpre.extension.internal.connection.Provider;
import com.garletia.connectors.edifactpre.extension.internal.metadata.OutputResolver;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;

import org.junit.Test;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * The EDIFACT PRE jobs, behind the licence check that refuses the extension: the configuration is
 * made as the host makes it (parameter defaults, the given values, the default encoding, initialise).
 */
public class EdifactPreExtensionTest {
  private final EdifactPreOperations operations = new EdifactPreOperations();
  private final Connection connection = new Connection();

  /**
   * Arguments after the encoding come in name/value pairs that name declared fields, e.g.
   * ("dataSeparator", "*"); an odd count throws ArrayIndexOutOfBoundsException at kv[i + 1], and a
   * repeated name keeps its last value.
   */
  static EdifactPreConfig config(String defaultEncoding, Object... kv) throws Exception {
    Map<String, Object> values = new java.util.HashMap<>();
    for (int i = 0; i < kv.length; i += 2) values.put((String) kv[i], kv[i + 1]);
    EdifactPreConfig config = new EdifactPreConfig();
    for (Field f : EdifactPreConfig.class.getDeclaredFields()) {
      f.setAccessible(true);
      org.mule.runtime.extension.api.annotation.param.Optional optional =
          f.getAnnotation(org.mule.runtime.extension.api.annotation.param.Optional.class);
      // A given value wins over any default; fields that are neither given nor optional parameters
      // keep whatever the constructor left in them.
      if (values.containsKey(f.getName())) {
        f.set(config, values.get(f.getName()));
      } else if (f.isAnnotationPresent(Parameter.class) && optional != null) {
        // Enum fields need the default string turned into the constant, e.g. "USE_DEFAULTS" into
        // SeparatorUsage.USE_DEFAULTS; every other field receives the annotation's string as it
        // is.
        f.set(config, f.getType().isEnum() ? enumValue(f.getType(), optional.defaultValue()) : optional.defaultValue());
      }
    }
    // Set after the loop, so the host encoding replaces any value given for muleEncoding among the
    // pairs.
    Field encoding = EdifactPreConfig.class.getDeclaredField("muleEncoding");
    encoding.setAccessible(true);
    encoding.set(config, defaultEncoding);
    // Runs last so that it works on the fully filled fields.
    config.initialise();
    return config;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static Object enumValue(Class<?> type, String name) {
    // The raw cast is needed because Enum.valueOf wants a Class bound to an enum type; a name that
    // is not one of the constants throws IllegalArgumentException.
    return Enum.valueOf((Class) type, name);
  }

  static ByteArrayInputStream in(String text, java.nio.charset.Charset charset) {
    // Encodes with the given charset so the test controls the exact bytes, e.g. one byte for Ü in
    // ISO-8859-1.
    return new ByteArrayInputStream(text.getBytes(charset));
  }

  @Test
  public void preReadGivesTheEnvelopeFieldsWithTheirDelimiters() throws Exception {
    // With USE_DEFAULTS the UNA service string supplies the delimiters: component '|', data '!',
    // release '\', repetition ' ' and terminator '~'.
    EdifactPreConfig defaults = config("UTF-8", "separatorUsage", enumValue(
        com.garletia.connectors.edifactpre.extension.api.config.SeparatorUsage.class, "USE_DEFAULTS"));
    Map<String, Object> una = operations.read(defaults, in("UNA|!.\\ ~UNB!UNOB|3!SENDER|ZZ!RECEIVER|ZZ!261212|1200!42'1~"
        + "UNH!M1!ORDERS|D|96A|UN~BGM!220~UNT!2!M1~UNZ!1!42'1~", StandardCharsets.US_ASCII), connection);
    // Delimiters lists data, component, repetition, segment terminator and release, so "!| ~\\"
    // mirrors the UNA; UNB05 keeps its apostrophe because only '~' ends a segment here.
    assertEquals("!| ~\\", una.get("Delimiters"));
    assertEquals("SENDER", una.get("UNB0201"));
    assertEquals("42'1", una.get("UNB05"));
    assertEquals("ORDERS", una.get("UNH0201"));
    // Without a UNA the configured separators apply, and the unset terminator and release fall
    // back, giving "*^#'?" below.
    EdifactPreConfig specified = config("UTF-8", "dataSeparator", "*", "componentSeparator", "^", "repetitionSeparator", "#");
    Map<String, Object> plain = operations.read(specified, in("UNB*UNOB^4*BUYER*MULE*20261212^1200*7'UNH*M1*INVOIC^D^96A^UN'"
        + "UNT*2*M1'UNZ*1*7'", StandardCharsets.US_ASCII), connection);
    assertEquals("*^#'?", plain.get("Delimiters"));
    // UNB0102 is component 2 of element 1, the "4" taken from UNOB^4.
    assertEquals("4", plain.get("UNB0102"));
    assertEquals("20261212", plain.get("UNB0401"));
    assertEquals("INVOIC", plain.get("UNH0201"));
  }

  @Test
  public void platformTakesTheHostEncodingAndALetterSeparatorFails() throws Exception {
    String edi = "UNB+UNOC:3+M\u00dcLLER+MULE+261212:1200+1'UNZ+0+1'";
    // Only the host encoding is set, and the charset follows it, so the single-byte Ü reads back
    // intact.
    EdifactPreConfig platform = config("ISO-8859-1");
    assertEquals(StandardCharsets.ISO_8859_1, platform.getCharset());
    assertEquals("M\u00dcLLER", operations.read(platform, in(edi, StandardCharsets.ISO_8859_1), connection).get("UNB0201"));
    EdifactPreConfig letter = config("UTF-8", "segmentTerminator", "X");
    // A letter terminator is accepted when the configuration is built and rejected only by read,
    // as a PARSE error with this message.
    try {
      operations.read(letter, in(edi, StandardCharsets.ISO_8859_1), connection);
      fail();
    } catch (ModuleException e) {
      assertEquals("PARSE", e.getType().toString());
      assertEquals("segmentTerminator must not be an alpha or digit", e.getMessage());
    }
  }

  @Test
  public void dataSenseIsTheUnbSegmentAndTheConnectionTestPasses() throws Exception {
    EdifactPreConfig config = config("UTF-8");
    // The proxy answers getConfig with the configuration and returns null for every other
    // MetadataContext method, so only the config lookup gives the resolver real data.
    MetadataContext context = (MetadataContext) Proxy.newProxyInstance(MetadataContext.class.getClassLoader(),
        new Class<?>[] {MetadataContext.class}, (p, m, a) -> m.getName().equals("getConfig") ? Optional.of(config) : null);
    MetadataType type = new OutputResolver().getOutputType(context, null);
    String text = type.toString();
    // The type must describe UNB fields only, with no UNH key; the type text is the assertion
    // message so a failure shows it.
    assertTrue(text, text.contains("UNB0101") && text.contains("UNB0201") && text.contains("UNB05") && !text.contains("UNH"));
    Provider provider = new Provider();
    // connect and validate run without any configuration and must report a valid connection.
    assertTrue(provider.validate(provider.connect()).isValid());
  }
}
