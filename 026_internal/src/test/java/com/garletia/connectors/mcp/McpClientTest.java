/*
 * Tests the client side of the connector against a test MCP server that is started once per class
 * on a free loopback port. A Mule host is configured with that server's URL. Helpers unwrap an
 * operation's Result output and flatten paged lists. The tests cover ping, listing and calling
 * tools, JSON-RPC errors, resource paging and reads, and DataSense metadata.
 */
package com.garletia.connectors.mcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garletia.connectors.mcp.api.client.resource.ResourceMetadata;
import com.garletia.connectors.mcp.api.client.resource.ResourceTemplateMetadata;
import com.garletia.connectors.mcp.api.client.tool.CallToolResponse;
import com.garletia.connectors.mcp.api.client.tool.CallToolResponseContent;
import com.garletia.connectors.mcp.api.client.tool.ResourceContent;
import com.garletia.connectors.mcp.api.client.tool.ToolContentType;
import com.garletia.connectors.mcp.api.client.tool.ToolMetadata;
import com.garletia.connectors.mcp.internal.client.operation.resource.ClientResourceOperations;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.extension.McpConnector;

import io.modelcontextprotocol.client.McpAsyncClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mcpserver.McpTestServer;
import mulehost.Host;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;

/** Client jobs against the MCP Java SDK's own server (stubs/mcp-server) on loopback. */
public class McpClientTest {

  /**
   * Shared by every test in the class, so the tests must not change the server's tools or
   * resources.
   */
  private static McpTestServer server;
  /**
   * Built after the server, because its serverUrl comes from server.url().
   */
  private static Host host;

  @BeforeClass
  public static void start() throws Exception {
    // Port 0 makes the OS pick a free port, and server.url() then carries the port that was
    // chosen.
    server = McpTestServer.start(0);
    host = Host.start(McpConnector.class, Map.of("serverUrl", server.url())).withConfig("client");
  }

  @AfterClass
  public static void stop() {
    host.close();
    // Closed in reverse order of start, so the client host goes down before the server it talks
    // to.
    server.close();
  }

  /**
   * Single-result operations return a Result, and this throws ClassCastException for any other
   * value.
   */
  private static Object output(Object result) {
    return ((Result<?, ?>) result).getOutput();
  }

  /**
   * Paged operations return a list of pages, which this flattens in page order; for example, [[a,
   * b], [c]] becomes [a, b, c]. The cast is unchecked, so a wrong T fails only when an element is
   * used.
   */
  @SuppressWarnings("unchecked")
  private static <T> List<T> items(Object pages) {
    List<T> all = new ArrayList<>();
    ((List<List<Object>>) pages).forEach(p -> p.forEach(o -> all.add((T) o)));
    return all;
  }

  @Test
  public void pingsAndAPortWithNoServerIsAConnectivityError() throws Throwable {
    host.run("ping", Map.of());
    // A second, short-lived host points at a port that the test expects to have no server, so the
    // first session initialization fails.
    Host other = Host.start(McpConnector.class, Map.of("serverUrl", "http://127.0.0.1:9"));
    try {
      other.run("ping", Map.of());
      fail("pinged nothing");
    } catch (Throwable t) {
      String line = other.errorLine(t);
      assertTrue(line, line.startsWith("MCP:CONNECTIVITY: Could not initialize MCP session"));
    } finally {
      // Closed in finally, so a failed assertion does not leave the extra host running.
      other.close();
    }
  }

  @Test
  public void listsToolsWithSchemasAndCallsThem() throws Throwable {
    List<ToolMetadata> tools = items(host.run("listTools", Map.of()));
    // Sorted, so the order in which the server lists its tools does not matter.
    assertEquals(List.of("echo", "getTinyImage"), tools.stream().map(ToolMetadata::getName).sorted().toList());
    ToolMetadata echo = tools.stream().filter(t -> t.getName().equals("echo")).findFirst().get();
    assertTrue(echo.getInputSchema(), echo.getInputSchema().contains("\"required\":[\"message\"]"));

    CallToolResponse texts = (CallToolResponse) output(host.run("callTool", Map.of("toolName", "echo",
                                                                                  "arguments", Map.of("message", "one", "also", "two"))));
    assertFalse(texts.isError());
    assertEquals(List.of("Echo: one", "Echo: two"), texts.getContents().stream().map(CallToolResponseContent::getText).toList());

    CallToolResponseContent image = ((CallToolResponse) output(host.run("callTool", Map.of("toolName", "getTinyImage",
                                                                                          "arguments", Map.of())))).getContents().get(0);
    assertEquals(ToolContentType.image, image.getType());
    assertEquals("image/png", image.getMimeType());
    // Only the first four bytes of the decoded image data are compared with the expected header.
    assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(image.getData(), 4));
  }

  @Test
  public void unknownToolIsAJsonRpcError() {
    try {
      host.run("callTool", Map.of("toolName", "nope", "arguments", Map.of()));
      fail("called an unknown tool");
    } catch (Throwable t) {
      String line = host.errorLine(t);
      assertTrue(line, line.startsWith("MCP:") && line.contains("Tool not found: nope"));
      // The error type is the second colon-separated field; for example, "MCP:X: Tool not found"
      // splits to give "X". valueOf throws for an unknown name, and that also fails the test.
      assertTrue(line, McpErrorTypes.valueOf(line.split(":")[1]).isJsonRpcError());
    }
  }

  @Test
  public void listsEveryResourcePageOnceAndReadsTextAndBlob() throws Throwable {
    Object pages = host.run("listResources", Map.of());
    // Ceiling division gives the expected page count; with 25 resources and pages of 10, this is
    // (25 + 9) / 10 = 3.
    assertEquals((McpTestServer.RESOURCES + McpTestServer.PAGE - 1) / McpTestServer.PAGE, ((List<?>) pages).size());
    List<ResourceMetadata> resources = items(pages);
    Set<String> uris = new HashSet<>();
    // Set.add returns false for a URI it has already seen, so a resource repeated across pages
    // fails with that URI.
    resources.forEach(r -> assertTrue("twice: " + r.getUri(), uris.add(r.getUri())));
    assertEquals(McpTestServer.RESOURCES, uris.size());

    McpAsyncClient client = (McpAsyncClient) host.testConnection();
    // Reads only the first page of templates, directly through the operations class on the client
    // from testConnection.
    List<ResourceTemplateMetadata> templates = new ClientResourceOperations().listResourceTemplates().getPage(client);
    assertEquals("test://static/resource/{id}", templates.get(0).getUriTemplate());

    ResourceContent text = (ResourceContent) output(host.run("readResource", Map.of("uri", "test://static/resource/1")));
    assertEquals("Resource 1: This is a plaintext resource", text.getText());
    ResourceContent blob = (ResourceContent) output(host.run("readResource", Map.of("uri", "test://static/resource/2")));
    // The blob bytes are decoded as UTF-8 for the comparison.
    assertEquals("Resource 2: binary", new String(blob.getBlob(), StandardCharsets.UTF_8));
    assertEquals("application/octet-stream", blob.getMimeType());
  }

  @Test
  public void dataSenseGivesToolKeysInputTypeAndResourceUris() throws Throwable {
    // Metadata is resolved for the echo tool key, and the check looks for the input shape with the
    // optional also field, the output Java type and the list of tool keys.
    String call = host.metadata("callTool", Map.of("toolName", "echo"));
    assertTrue(call, call.contains("input arguments: Object{message: String, also?: String}"));
    assertTrue(call, call.contains("output: com.garletia.connectors.mcp.api.client.tool.CallToolResponse (Java)"));
    assertTrue(call, call.contains("  echo\n") && call.contains("  getTinyImage"));
    String read = host.metadata("readResource", Map.of());
    assertTrue(read, read.contains("test://static/resource/7 (Resource 7)"));
  }
}
