/*
 * Runs the connector end to end against a local REST server. Before each test a new server is
 * started with one registered client. Each test then starts the connector in a Host configured
 * with that server's base URI and token endpoint, calls operations by name with argument maps, and
 * checks the returned JSON or text or the raised error type. Helpers turn results into text or
 * JSON and check error prefixes; hosts close through try-with-resources, and the server closes
 * after every test.
 */
package com.garletia.connectors.mediusconnectormule4.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.mediusconnectormule4.internal.extension.MediusConnectorMule4;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

/**
 * Every test depends on startServer having run, because host reads the base URI from the server
 * field.
 */
public class MediusConnectorMule4Test {

  /**
   * Replaced before each test, so data written by one test does not reach the next through this
   * field.
   */
  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // The client id registered here must match the clientId that host passes, or connection tests
    // fail.
    server = new RestServer(0).client("app", "s3cret").medius().start();
  }

  @After
  public void stopServer() {
    // Runs even when a test fails, so each server is released before the next one starts.
    server.close();
  }

  /**
   * The secret is a parameter so one test can connect with both the right and a wrong value
   * against the same server.
   */
  private Host host(String secret) {
    // The token URL is the server's own base URI plus "/oauth/token", so authentication also goes
    // to the local server.
    return Host.start(MediusConnectorMule4.class, Map.of("baseUri", server.baseUri(), "clientId", "app", "clientSecret", secret,
                                                         "tokenUrl", server.baseUri() + "/oauth/token"));
  }

  /**
   * A HashMap is used instead of Map.of because HashMap accepts null values, letting a test pass
   * an absent argument.
   */
  private static Map<String, Object> args(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    // Reads pairs: args("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
    // ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
    for (int i = 0; i < kv.length; i += 2) {
      m.put((String) kv[i], kv[i + 1]);
    }
    return m;
  }

  /**
   * Expects an operation Result whose output is an InputStream; any other shape fails with
   * ClassCastException.
   */
  private static String text(Object result) throws Exception {
    Object out = ((Result<?, ?>) result).getOutput();
    // A null output becomes "", which is how the queued-message test checks that content is gone
    // after its status changed.
    return out == null ? "" : new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8);
  }

  /**
   * Parses the full response text, so every call that uses it must return JSON.
   */
  private static JsonElement json(Object result) throws Exception {
    return JsonParser.parseString(text(result));
  }

  /**
   * Checks only the prefix, so extra detail after the type name, as in
   * "MULE4-MEDIUS-CONNECTOR:NOT_FOUND…", still passes.
   */
  private static void assertError(Host host, String type, Throwable e) {
    // The error line is also the failure message, so a mismatch shows what was actually raised.
    assertTrue(host.errorLine(e), host.errorLine(e).startsWith("MULE4-MEDIUS-CONNECTOR:" + type));
  }

  /**
   * Uses both secrets in one test to prove that the secret alone decides whether the connection
   * check passes.
   */
  @Test
  public void connectsWithTheClientSecretOnly() throws Exception {
    try (Host host = host("s3cret")) {
      host.testConnection();
    }
    try (Host host = host("wrong")) {
      // A wrong secret must surface as a CONNECTIVITY error, not as any other failure.
      Exception e = assertThrows(Exception.class, host::testConnection);
      assertError(host, "CONNECTIVITY", e);
    }
  }

  @Test
  public void importBatchIsQueuedShownAndDeleted() throws Throwable {
    try (Host host = host("s3cret")) {
      JsonElement job = json(host.run("supplierImportBatch", args("supplierImportBatchBodies", "[{\"id\":\"S1\"},{\"id\":\"S2\"}]")));
      // The import id returned by the batch call is the only link to the later status and delete
      // calls.
      String id = job.getAsJsonObject().get("importId").getAsString();
      Map<String, Object> ref = args("masterDataTypeUriParam", "SUPPLIER", "importIdUriParam", id);
      JsonElement status = json(host.run("getImportBatchJobStatus", ref));
      // Two records were posted, so the job must report an item count of 2. The upper-case type
      // argument is expected to come back as "Supplier".
      assertEquals(2, status.getAsJsonObject().get("itemCount").getAsInt());
      assertEquals("Supplier", status.getAsJsonObject().get("masterDataType").getAsString());
      host.run("deleteImportBatchJob", ref);
      // Reuses the same ref map after the delete, so NOT_FOUND shows the job itself is gone.
      assertError(host, "NOT_FOUND", assertThrows(Throwable.class, () -> host.run("getImportBatchJobStatus", ref)));
    }
  }

  @Test
  public void documentImagesAreListedAndFetchedByHash() throws Throwable {
    try (Host host = host("s3cret")) {
      JsonElement links = json(host.run("getDocumentImagesLinks", args("documentIdUriParam", 1)));
      assertEquals(2, links.getAsJsonArray().size());
      // Index 1 is the second of the two links, whose image content is expected to be the text
      // "page-2".
      String hash = links.getAsJsonArray().get(1).getAsJsonObject().get("hash").getAsString();
      // The image is read as text, so text() must decode the stream as UTF-8.
      assertEquals("page-2", text(host.run("getImage", args("documentIdUriParam", 1, "imageHashUriParam", hash))));
      assertError(host, "NOT_FOUND", assertThrows(Throwable.class,
          () -> host.run("getImage", args("documentIdUriParam", 1, "imageHashUriParam", "nope"))));
    }
  }

  @Test
  public void paymentBatchesAreReconciledByIdAndExternalId() throws Throwable {
    try (Host host = host("s3cret")) {
      JsonElement sent = json(host.run("sendPaymentBatches", args("sendPaymentBatchesBody",
          "[{\"externalBatchId\":\"EXT-1\",\"items\":[{\"itemId\":\"i1\"}]},{\"externalBatchId\":\"EXT-2\"}]")));
      // Only the first batch's server-assigned id is used for the id-based lookups that follow.
      long id = sent.getAsJsonArray().get(0).getAsJsonObject().get("paymentBatchId").getAsLong();
      assertEquals("EXT-1", json(host.run("getPaymentBatchReconciliationStatusByPaymentBatchId", args("paymentBatchIdUriParam", id)))
          .getAsJsonObject().get("externalBatchId").getAsString());
      // Compares the whole JSON element, so the lookup by external id must return exactly the
      // second element of the send response.
      assertEquals(sent.getAsJsonArray().get(1), json(host.run("getPaymentBatchReconciliationStatusByExternalBatchId",
          args("externalBatchIdQueryParam", "EXT-2"))));
      assertEquals("i1", json(host.run("getPaymentItemsReconciliationStatus", args("paymentBatchIdUriParam", id)))
          .getAsJsonArray().get(0).getAsJsonObject().get("itemId").getAsString());
      assertError(host, "NOT_FOUND", assertThrows(Throwable.class,
          () -> host.run("getPaymentBatchReconciliationStatusByPaymentBatchId", args("paymentBatchIdUriParam", 999L))));
    }
  }

  @Test
  public void queuedMessagesAreReadMovedAndSearched() throws Throwable {
    try (Host host = host("s3cret")) {
      JsonElement posted = json(host.run("searchInvoices", args("statusUriParam", "POSTED")));
      assertEquals(2, posted.getAsJsonArray().size());
      int id = posted.getAsJsonArray().get(0).getAsJsonObject().get("messageId").getAsInt();
      assertEquals("posted", json(host.run("getSupplierInvoiceMessageStatus", args("messageIdUriParam", id)))
          .getAsJsonObject().get("status").getAsString());
      assertEquals("1001", json(host.run("getSupplierInvoiceMessageContent", args("messageIdUriParam", id, "messageStatusUriParam", "posted")))
          .getAsJsonObject().get("number").getAsString());
      host.run("updateSupplierInvoiceStatus", args("messageIdUriParam", id, "messageStatusUriParam", "posted",
          "updateSupplierInvoiceStatusBody", "{\"status\":\"fetched\"}"));
      // After the update, reading the content under the old "posted" status must give empty
      // output, which text() turns into "".
      assertEquals("", text(host.run("getSupplierInvoiceMessageContent", args("messageIdUriParam", id, "messageStatusUriParam", "posted"))));
      // The bulk update is limited by both the status and the tag FINAL.
      host.run("bulkUpdateInvoiceStatus", args("statusUriParam", "POSTED", "tagQueryParam", "FINAL",
          "bulkUpdateInvoiceStatusBody", "{\"status\":\"fetched\"}"));
      // Two messages are expected under FETCHED with the correlation-key filter after both
      // updates.
      assertEquals(2, json(host.run("searchInvoices", args("statusUriParam", "FETCHED", "correlationKeyFilterQueryParam", "supplierinvoice")))
          .getAsJsonArray().size());
      assertError(host, "NOT_FOUND", assertThrows(Throwable.class,
          () -> host.run("getSupplierInvoiceMessageStatus", args("messageIdUriParam", 999))));
    }
  }

  @Test
  public void searchFiltersOnTagAndCorrelationKey() throws Throwable {
    try (Host host = host("s3cret")) {
      assertEquals(1, json(host.run("searchPurchaseOrders", args("statusUriParam", "POSTED", "tagQueryParam", "FINAL")))
          .getAsJsonArray().size());
      // An empty result must still be a JSON array, since size() is called on it.
      assertEquals(0, json(host.run("searchPurchaseOrders", args("statusUriParam", "POSTED", "correlationKeyFilterQueryParam", "nothing")))
          .getAsJsonArray().size());
    }
  }

  @Test
  public void currencyRateAndImageTypesComeFromTheirSchemas() throws Throwable {
    try (Host host = host("s3cret")) {
      String rates = host.metadata("currencyRateImportBatch", Map.of());
      // The optional fields are expected to appear with a trailing "?", as in "currency?: String".
      assertTrue(rates, rates.contains("currency?: String") && rates.contains("importId?: String"));
      String image = host.metadata("getImage", Map.of());
      // The image operation's output type must be String, even though the runtime result is read
      // from a stream.
      assertTrue(image, image.contains("output: String"));
    }
  }
}
