package com.garletia.connectivity.rest.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.internal.metadata.RestJsonTypeLoader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;

public class JsonSchemaMetadataTest {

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
    try (InputStream in = getClass().getResourceAsStream("/schemas/flight.json")) {
      schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    assertFields(new RestJsonTypeLoader(schema).load(null).get());
  }

  private static void assertFields(MetadataType type) {
    assertTrue(type instanceof ObjectType);
    ObjectType object = (ObjectType) type;
    Set<String> names = object.getFields().stream().map(f -> f.getKey().getName().getLocalPart()).collect(Collectors.toSet());
    assertEquals(Set.of("id", "seats", "legs"), names);
    assertTrue(object.getFieldByName("legs").get().getValue() instanceof ArrayType);
    assertTrue(object.getFieldByName("id").get().isRequired());
  }
}
