/*
 * Runs the Power BI connector end to end against a local REST server that is started before each
 * test, closed after it, and seeded with one report. Each test builds a Host from connection
 * parameters and runs operations by name with string arguments. Results are read through the text,
 * json and status helpers, and failures are matched by the prefix of their error line. The tests
 * cover the OAuth connection, the dataset lifecycle, the admin group top filter, export polling
 * and download, and schema-derived input metadata.
 */
package com.garletia.connectors.powerbirest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectors.powerbirest.internal.extension.PowerBiConnector;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;

import mulehost.Host;
import restserver.RestServer;

public class PowerBiConnectorTest {

  /**
   * Id of the report seeded into the server, used by the export test for every call.
   */
  private static final String REPORT = "5b218778-e7a5-4d73-8187-f10824047715";
  /**
   * Push dataset body with two tables; the dataset test expects both tables back in the listing.
   */
  private static final String DATASET = "{\"name\": \"SalesPush\", \"defaultMode\": \"Push\", \"tables\": ["
      + "{\"name\": \"Product\", \"columns\": [{\"name\": \"ProductID\", \"dataType\": \"Int64\"}, {\"name\": \"Name\", \"dataType\": \"string\"}]},"
      + "{\"name\": \"Sales\", \"columns\": [{\"name\": \"Amount\", \"dataType\": \"Double\"}]}]}";

  private RestServer server;

  @Before
  public void startServer() throws Exception {
    // Registers the app/s3cret client that host() connects with, and seeds a report whose content
    // PBIX-bytes must come back from an export download.
    server = new RestServer(0).powerBi().client("app", "s3cret")
        .seed("{\"/reports\": [{\"id\": \"" + REPORT + "\", \"name\": \"Sales\", \"content\": \"PBIX-bytes\"}]}").start();
  }

  @After
  public void stopServer() {
    // Closing after each test means every test sees only the seed, which is why the listing
    // expects exactly one dataset.
    server.close();
  }

  /**
   * Every parameter points at this test's server, and only the secret differs between callers.
   */
  private Host host(String secret) {
    Map<String, Object> params = new HashMap<>();
    params.put("baseUri", server.baseUri() + "/v1.0/myorg");
    params.put("tokenUrl", server.baseUri() + "/oauth/token");
    params.put("clientId", "app");
    params.put("clientSecret", secret);
    return Host.start(PowerBiConnector.class, params);
  }

  private static String text(Object result) throws Exception {
    // Unwraps a Result, then a TypedValue, then reads a stream fully as UTF-8; any other value
    // falls back to String.valueOf.
    Object out = result instanceof Result ? ((Result<?, ?>) result).getOutput() : result;
    out = out instanceof TypedValue ? ((TypedValue<?>) out).getValue() : out;
    return out instanceof InputStream ? new String(((InputStream) out).readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(out);
  }

  private static JsonObject json(Object result) throws Exception {
    return JsonParser.parseString(text(result)).getAsJsonObject();
  }

  private static int status(Object result) {
    // Pulls statusCode from the string form of the attributes, so "...statusCode=202, ..." gives
    // 202; without a match the whole string reaches parseInt, which throws.
    return Integer.parseInt(String.valueOf(((Result<?, ?>) result).getAttributes().get()).replaceAll(".*statusCode=(\\d+).*", "$1"));
  }

  private static Map<String, Object> args(String... keyValues) {
    Map<String, Object> args = new HashMap<>();
    // Reads the arguments as alternating keys and values, so args() is an empty map and an odd
    // count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < keyValues.length; i += 2) {
      args.put(keyValues[i], keyValues[i + 1]);
    }
    return args;
  }

  private static String error(Host host, String operation, Map<String, Object> args) {
    // Asserts that the operation throws, and returns the host's one-line error for prefix checks.
    return host.errorLine(assertThrows(Throwable.class, () -> host.run(operation, args)));
  }

  // job 1
  @Test
  public void connectsWithAClientCredentialsTokenAndAWrongSecretFails() throws Exception {
    try (Host host = host("s3cret")) {
      host.testConnection();
    }
    try (Host host = host("wrong")) {
      // The same setup with a wrong secret must fail the connection test, and the error line also
      // serves as the assertion message.
      Throwable t = assertThrows(Throwable.class, host::testConnection);
      assertTrue(host.errorLine(t), host.errorLine(t).startsWith("POWERBI:CONNECTIVITY: OAuth"));
    }
  }

  // job 2 (the stand-in refuses a body with two Content-Type headers, as the body operations sent before)
  @Test
  public void datasetIsCreatedListedTakesAndDropsRowsAndIsDeleted() throws Throwable {
    try (Host host = host("s3cret")) {
      // The id in the create response keys every later row call and the delete.
      String id = json(host.run("createDatasets", args("contentType", "application/json", "datasetsPostDatasetRequestContent", DATASET)))
          .get("id").getAsString();
      JsonArray listed = json(host.run("getDatasets", args())).getAsJsonArray("value");
      assertEquals(1, listed.size());
      assertEquals(2, listed.get(0).getAsJsonObject().getAsJsonArray("tables").size());
      Map<String, Object> rows = args("datasetId", id, "tableName", "Product", "contentType", "application/json",
          "datasetsPostRowsRequestContent", "{\"rows\": [{\"ProductID\": 1, \"Name\": \"Race\"}, {\"ProductID\": 2, \"Name\": \"Crankarm\"}]}");
      assertEquals(200, status(host.run("createDatasetsTablesRowsByDatasetIdTableName", rows)));
      assertEquals(200, status(host.run("deleteDatasetsTablesRowsByDatasetIdTableName", args("datasetId", id, "tableName", "Product"))));
      Object deleted = host.run("deleteDatasetsByDatasetId", args("datasetId", id));
      // A delete answers with an empty body yet status 200, and a later lookup of that id must map
      // to NOT_FOUND.
      assertEquals("", text(deleted));
      assertEquals(200, status(deleted));
      assertTrue(error(host, "getDatasetsByDatasetId", args("datasetId", id)).startsWith("POWERBI:NOT_FOUND"));
    }
  }

  // job 3
  @Test
  public void topCutsAdminGroupListsAndMustBeANumber() throws Throwable {
    try (Host host = host("s3cret")) {
      host.run("createGroups", args("contentType", "application/json", "createGroupRequestContent", "{\"name\": \"Finance\"}"));
      host.run("createGroups", args("contentType", "application/json", "createGroupRequestContent", "{\"name\": \"Marketing\"}"));
      // After two groups are created, top=1 keeps one, and it must be Finance, the first one
      // created.
      JsonArray one = json(host.run("getAdminGroups", args("top", "1"))).getAsJsonArray("value");
      assertEquals(1, one.size());
      assertEquals("Finance", one.get(0).getAsJsonObject().get("name").getAsString());
      // A non-numeric top must surface as BAD_REQUEST.
      assertTrue(error(host, "getAdminGroups", args("top", "one")).startsWith("POWERBI:BAD_REQUEST"));
    }
  }

  // job 4
  @Test
  public void reportIsExportedPolledToSucceededAndItsFileDownloaded() throws Throwable {
    try (Host host = host("s3cret")) {
      Object started = host.run("createReportsExportToByReportId",
          args("reportId", REPORT, "contentType", "application/json", "exportToFileRequestContent", "{\"format\": \"PDF\"}"));
      // Starting an export answers 202 and carries the export id in its body.
      assertEquals(202, status(started));
      String export = json(started).get("id").getAsString();
      String state;
      // Polls until the status leaves Running; only Succeeded then passes.
      do {
        state = json(host.run("getReportsExportsByReportIdExportId", args("reportId", REPORT, "exportId", export))).get("status").getAsString();
      } while (state.equals("Running"));
      assertEquals("Succeeded", state);
      // The downloaded file must equal the seeded content, and an unknown export id must give
      // NOT_FOUND.
      assertEquals("PBIX-bytes", text(host.run("getReportsExportsFileByReportIdExportId", args("reportId", REPORT, "exportId", export))));
      assertTrue(error(host, "getReportsExportsFileByReportIdExportId", args("reportId", REPORT, "exportId", "nope"))
          .startsWith("POWERBI:NOT_FOUND"));
    }
  }

  // job 5
  @Test
  public void bodyInputTypesComeFromTheirSchemas() throws Throwable {
    try (Host host = host("s3cret")) {
      // The createDatasets body type must show the nested tables and columns arrays of its schema.
      assertTrue(host.metadata("createDatasets", args()).contains(
          "tables: Array<Object{name: String, columns: Array<Object{name: String, dataType: String}>}>"));
      // Optional schema properties show a trailing ?, as in value?: and days?:.
      assertTrue(host.metadata("patchDatasetsRefreshScheduleByDatasetId", args()).contains("value?: Object{days?: Array<String>"));
    }
  }
}
