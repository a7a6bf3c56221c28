/*
 * Builds a SchemaSet over a fresh SchemaCache from the 997 schema on the classpath. The tests
 * check lookup by version and transaction set, the reporting of every missing path, and the
 * rejection of a schema whose form differs from the one requested.
 */
package com.garletia.connectors.x12pre.extension.internal.schemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.flatfile.schema.x12.HIPAAForm$;
import com.garletia.flatfile.schema.x12.X12Form$;

import java.util.List;

import org.junit.Test;

/** The schema cache and schema set rules the X12 configuration (057) rests on. */
public class SchemaSetTest {
  private static final String ACK = "/com/garletia/flatfile/x12/997.esl";

  @Test
  public void configuredSchemasAreIndexedByVersionAndEveryMissingPathIsListed() {
    SchemaSet set = new SchemaSet(true, false, X12Form$.MODULE$, new SchemaCache(), List.of(ACK), false);
    assertEquals("997", set.getStructureSchema("v005010", "005010", "997").ident());
    assertTrue(set.getEnvelopeSegmentsBy("v005010", "997").containsKey("ST"));
    try {
      // The present ACK path between the two missing ones is left out. Both missing paths are
      // reported in input order, not just the first.
      new SchemaSet(true, false, X12Form$.MODULE$, new SchemaCache(), List.of("/x12/missing/1.esl", ACK, "/x12/missing/2.esl"), false);
      fail();
    } catch (NotFoundException e) {
      assertEquals(List.of("/x12/missing/1.esl", "/x12/missing/2.esl"), e.getMissingPaths());
    }
  }

  @Test
  public void aSchemaOfAnotherFormIsRejected() {
    try {
      // The same X12 schema is loaded with the HIPAA form requested, so loading fails and the
      // message names the schema's own form.
      new SchemaSet(false, false, HIPAAForm$.MODULE$, new SchemaCache(), List.of(ACK), false);
      fail();
    } catch (LoadingErrorException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("is of form X12"));
    }
  }
}
