/*
 * Checks that a JSON schema on the classpath becomes the same object type by two routes. One route
 * is a resolver subclass that supplies only a path and a category; the other feeds the schema text
 * straight to the type loader. A single shared assertion means both routes must agree on field
 * names, the array-typed field and the required flag. A last test checks that the sample data
 * provider passes an input stream's bytes through unchanged.
 */
package com.garletia.connectivity.rest.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.sampledata.RestSampleDataProvider;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.metadata.RestJsonTypeLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.sdk.api.runtime.operation.Result;

public class JsonSchemaMetadataTest {

  /**
   * Supplies only the schema resource path and the category name, so whatever getStaticMetadata
   * returns is built by the base resolver from these two values.
   */
  public static class FlightOutputResolver extends JsonOutputMetadataResolver {

    @Override
    public String getSchemaPath() {
      return "/schemas/flight.json";
    }

    @Override
    public String getCategoryName() {
      return "flights";
    }
  }

  @Test
  public void outputResolverLoadsItsSchemaResource() {
    MetadataType type = new FlightOutputResolver().getStaticMetadata();
    assertFields(type);
    assertEquals(MetadataFormat.JSON, type.getMetadataFormat());
  }

  @Test
  public void restJsonTypeLoaderReadsTheSameSchema() throws Exception {
    String schema;
    // getResourceAsStream gives null for a missing resource, and the test would then fail with a
    // NullPointerException on readAllBytes rather than on an assertion.
    try (InputStream in = getClass().getResourceAsStream("/schemas/flight.json")) {
      schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    // get() throws if the loader returns an empty Optional, so an unloadable schema fails here.
    assertFields(new RestJsonTypeLoader(schema).load(null).get());
  }

  private static void assertFields(MetadataType type) {
    assertTrue(type instanceof ObjectType);
    ObjectType object = (ObjectType) type;
    // Names are compared as a set of each key's local part, so field order in the schema does not
    // matter, but an extra or missing field does.
    Set<String> names = object.getFields().stream().map(f -> f.getKey().getName().getLocalPart()).collect(Collectors.toSet());
    assertEquals(Set.of("id", "seats", "legs"), names);
    assertTrue(object.getFieldByName("legs").get().getValue() instanceof ArrayType);
    assertTrue(object.getFieldByName("id").get().isRequired());
  }

  @Test
  public void sampleDataKeepsTheCharsetOfItsMediaType() throws Exception {
    // The instance initializer sets the inherited config field. build is left empty, so no
    // expression is configured. sample exposes the protected transformOutputToResult to the test.
    var provider = new RestSampleDataProvider() {
      {
        config = new RestConfiguration() {};
      }

      @Override
      protected void build(SampleDataResolverExpressionBuilder builder) {}

      Result<InputStream, HttpResponseAttributes> sample(TypedValue<?> output) {
        return transformOutputToResult(output);
      }
    };
    // In ISO-8859-1 each accented letter is one byte, which makes 12 bytes here against 15 in
    // UTF-8. Any decode and re-encode with another charset along the path would change the array
    // and fail the comparison.
    byte[] latin1 = "Cr\u00e8me br\u00fbl\u00e9e".getBytes(StandardCharsets.ISO_8859_1);
    MediaType mediaType = MediaType.parse("text/plain; charset=ISO-8859-1");
    Result<InputStream, HttpResponseAttributes> sample = provider.sample(new TypedValue<>(new ByteArrayInputStream(latin1),
        DataType.builder().type(InputStream.class).mediaType(mediaType).build()));
    assertArrayEquals(latin1, sample.getOutput().readAllBytes());
  }
}
