/*
 * Tests for the Event Hubs connector: each test runs operations and sources through a Host whose
 * extension shares an in-memory hub, then checks what the hub recorded or what the sources
 * emitted. Publishing tests read the hub's send log and its per-partition event lists. Listener
 * tests seed the hub first, then collect emitted results. Two tests call the connector's own
 * classes directly: one checks connection validation with Active Directory settings, the other
 * checks that a failing partition stream reaches the source callback.
 */
package com.garletia.connectors.azure.eventhubs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.azure.core.amqp.exception.AmqpErrorCondition;
import com.azure.core.amqp.exception.AmqpErrorContext;
import com.azure.core.amqp.exception.AmqpException;
import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventHubConsumerAsyncClient;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.api.EventAttributes;
import com.garletia.connectors.azure.eventhubs.internal.client.DefaultPartitionConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.extension.AzureEventHubsConnector;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.DefaultEventHandler;

import java.io.InputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mulehost.Host;
import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import reactor.core.publisher.Flux;

public class EventHubsJobsTest {

  private InMemoryHub hub;
  private Host host;

  @Before
  public void setUp() {
    // The chained assignment puts the same hub in the extension's static field, where the
    // extension reads it, and in this test's field for inspection; it must run before Host.start
    // so the started extension sees the fresh hub.
    hub = InMemoryExtension.hub = new InMemoryHub();
    host = Host.start(InMemoryExtension.class, Map.of());
  }

  /**
   * Returns the host's one-line rendering of whatever the operation throws; fail raises an
   * AssertionError when nothing is thrown, so the return null after it is never reached.
   */
  private String error(String operation, Map<String, ?> args) {
    try {
      host.run(operation, args);
    } catch (Throwable t) {
      return host.errorLine(t);
    }
    fail("no error");
    return null;
  }

  @SuppressWarnings("unchecked")
  private List<Result<InputStream, EventAttributes>> listen(String source, Map<String, ?> args, int n) throws Throwable {
    List<Result<InputStream, EventAttributes>> events = new ArrayList<>();
    // Each emitted event is cast and appended to the list; the try-with-resources closes the run
    // after await is given the expected count n and the limit 5000, so the source is stopped
    // before the events are checked.
    try (Host.SourceRun run = host.startSource(source, args, e -> events.add((Result<InputStream, EventAttributes>) e))) {
      run.await(n, 5000);
    }
    return events;
  }

  @Test
  public void connectWithActiveDirectoryGivesConnectivityBeforeAnyNetwork() throws Exception {
    // Each row holds a client secret, an authority host and the expected innermost error message:
    // an empty authority host fails on its own, and an empty secret fails with the combined
    // credentials message.
    for (String[] bad : new String[][] {{"s3cret", "", "Authority Host cannot be null or empty"},
        {"", "https://login.example.test/", "Client ID or Client Secret ID or Tenant ID, cannot be null or empty"}}) {
      Host real = Host.start(AzureEventHubsConnector.class, Map.of("namespace", "myns", "eventHubName", "hub",
          "tokenCredentialProperties.clientId", "id", "tokenCredentialProperties.tenantId", "tenant",
          "tokenCredentialProperties.clientSecret", bad[0], "authorityHost", bad[1]))
          .withProvider("ActiveDirectoryAuthentication");
      try {
        real.testConnection();
        fail("connected");
      } catch (Exception e) {
        // The outer error is always the generic connectivity one, so the specific reason is
        // checked on the root cause found below.
        assertEquals("AZURE-EVENT-HUBS:CONNECTIVITY: There was a problem creating Event Hubs Connection", real.errorLine(e));
        Throwable cause = e;
        // Unwraps the cause chain down to the innermost throwable, whose message names the
        // rejected field.
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        assertEquals(bad[2], cause.getMessage());
      }
    }
  }

  @Test
  public void publishAndBulkPublishReachThePublisher() throws Throwable {
    host.run("publish", Map.of("event", Map.of("body", "one", "metadata", Map.of("origin", "test")),
        "partitionKey", "k", "correlationId", "c-1", "contentType", "text/plain"));
    host.run("publish", Map.of("event", Map.of("body", "two"), "partitionId", "1"));
    host.run("bulkPublish", Map.of("events", List.of(Map.of("body", "a"), Map.of("body", "b"), Map.of("body", "c")),
        "partitionId", "0", "maxBatchSizeInBytes", "4096"));
    // Each single publish logs one "send", while the bulk publish logs a single batch entry
    // carrying the count of 3 and the max size passed in as text.
    assertEquals(List.of("send", "send", "batch of 3 max 4096"), hub.sends);
    // The partition for key "k" is recomputed the same way the hub is expected to choose it:
    // "k".hashCode() is 107, and 107 % 2 is 1, so event "one" lands in partition "1".
    EventData one = hub.partitions.get(String.valueOf(Math.abs("k".hashCode()) % 2)).get(0);
    assertEquals("one", one.getBodyAsString());
    assertEquals("test", one.getProperties().get("origin"));
    assertEquals("c-1", one.getCorrelationId());
    assertEquals("text/plain", one.getContentType());
    assertTrue(hub.partitions.get("1").stream().anyMatch(e -> e.getBodyAsString().equals("two")));
    List<String> zero = new ArrayList<>();
    hub.partitions.get("0").forEach(e -> zero.add(e.getBodyAsString()));
    // containsAll is used rather than equality, so the order in which the batch was stored does
    // not matter.
    assertTrue(zero.toString(), zero.containsAll(List.of("a", "b", "c")));
  }

  @Test
  public void publishRejectsBothPartitionIdAndKeyAndAnEmptyBody() {
    assertEquals("AZURE-EVENT-HUBS:INVALID_INPUT: Only partition key or partition id can exist but not both at the same time",
        error("publish", Map.of("event", Map.of("body", "x"), "partitionId", "0", "partitionKey", "k")));
    assertEquals("AZURE-EVENT-HUBS:INVALID_INPUT: Body Event cannot be null or empty",
        error("bulkPublish", Map.of("events", List.of(Map.of("body", "x"), Map.of("body", "")))));
    // Neither rejected call reached the hub: the bulk case is refused as a whole even though its
    // first event is valid.
    assertTrue(hub.sends.isEmpty());
  }

  @Test
  public void hubListenerEmitsEachStoredEventWithItsAttributes() throws Throwable {
    EventData sent = new EventData("{\"a\":1}");
    sent.setContentType("application/json").setCorrelationId("c-9").setMessageId("m-1");
    sent.getProperties().put("k", "v");
    hub.store("0", null, sent);
    hub.store("1", null, new EventData("more"));
    // Both events are stored before the listener starts, so starting from the earliest position
    // must deliver both.
    List<Result<InputStream, EventAttributes>> events = listen("eventhub-listener",
        Map.of("eventHubEventPositionType", Map.of("earliestPosition", Map.of())), 2);
    assertEquals(2, events.size());
    Result<InputStream, EventAttributes> first = events.get(0);
    assertEquals("{\"a\":1}", new String(first.getOutput().readAllBytes()));
    EventAttributes a = first.getAttributes().get();
    // The event's content type becomes the result's media type as well as its attribute.
    assertEquals("application/json", first.getMediaType().get().toString());
    assertEquals("application/json", a.getContentType());
    assertEquals("c-9", a.getCorrelationId());
    assertEquals("m-1", a.getMessageId());
    // Sequence number and offset of 0 and the fixed enqueued time are what the in-memory hub
    // assigns to the first event it stores.
    assertEquals(Long.valueOf(0), a.getSequenceNumber());
    assertEquals(Long.valueOf(0), a.getOffset());
    assertEquals(Instant.ofEpochSecond(1_700_000_000L), a.getEnqueuedTime());
    assertEquals("v", a.getMetadata().get("k"));
  }

  @Test
  public void anUnparsableContentTypeGivesBinaryAndTheBytesAsSent() throws Throwable {
    byte[] body = {(byte) 0xff, 0x00, (byte) 0xc3, 0x28};
    EventData sent = new EventData(body);
    sent.setContentType("not a type");
    hub.store("0", null, sent);
    Result<InputStream, EventAttributes> event = listen("eventhub-listener",
        Map.of("eventHubEventPositionType", Map.of("earliestPosition", Map.of())), 1).get(0);
    assertEquals("application/octet-stream", event.getAttributes().get().getContentType());
    // Even with an unparsable content type, the body bytes arrive unchanged and the type falls
    // back to application/octet-stream.
    assertArrayEquals(body, event.getOutput().readAllBytes());
  }

  @Test
  public void partitionListenerReadsOnlyThatPartitionAfterTheSequence() throws Throwable {
    // Each body is named after its partition and that partition's size before storing, giving
    // p0-0, then p1-0, p1-1 and p1-2.
    for (String p : new String[] {"0", "1", "1", "1"}) {
      hub.store(p, null, new EventData("p" + p + "-" + hub.partitions.get(p).size()));
    }
    // Reading partition 1 from sequence 0 expects p1-1 and p1-2 only, so the event at sequence 0
    // itself is excluded and partition 0 is never read.
    List<Result<InputStream, EventAttributes>> events = listen("PartitionListener",
        Map.of("partitionId", "1", "eventPositionType", Map.of("sequence", Map.of("sequence", 0))), 2);
    List<String> bodies = new ArrayList<>();
    for (Result<InputStream, EventAttributes> e : events) {
      bodies.add(new String(e.getOutput().readAllBytes()));
    }
    assertEquals(List.of("p1-1", "p1-2"), bodies);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aFailedPartitionStreamReachesTheSourceAsAConnectionError() {
    // This test skips the host and calls the client directly with a mocked async client whose
    // partition stream fails at once.
    EventHubConsumerAsyncClient client = mock(EventHubConsumerAsyncClient.class);
    // The first constructor argument marks the AMQP failure as transient.
    AmqpException lost = new AmqpException(true, "link lost", new AmqpErrorContext("myns"));
    when(client.receiveFromPartition(any(), any())).thenReturn(Flux.error(lost));
    SourceCallback<InputStream, EventAttributes> callback = mock(SourceCallback.class);
    new DefaultPartitionConsumerClient(client).consume(new DefaultEventHandler(callback), "0", EventPosition.latest());
    // Checks by identity that the callback's connection exception wraps the very exception the
    // stream failed with.
    verify(callback).onConnectionException(argThat(e -> e.getCause() == lost));
  }

  @Test
  public void partitionIdsAreOffered() throws Throwable {
    String metadata = host.metadata("publish", Map.of());
    // The publish metadata must offer the hub's two partition ids as values of partitionId.
    assertTrue(metadata, metadata.contains("values of partitionId:\n  0\n  1\n"));
  }

  @Test
  public void amqpErrorsMapToTheConnectorsErrorTypes() {
    Map<AmqpErrorCondition, String> expected = Map.of(AmqpErrorCondition.UNAUTHORIZED_ACCESS, "AUTHENTICATION",
        AmqpErrorCondition.LINK_PAYLOAD_SIZE_EXCEEDED, "INVALID_INPUT", AmqpErrorCondition.SERVER_BUSY_ERROR, "AEH_ERROR");
    expected.forEach((condition, type) -> {
      // Setting failWith makes the hub's next sends fail with this condition, so each publish path
      // below reports it.
      hub.failWith = new AmqpException(false, condition, "refused: " + condition, new AmqpErrorContext("myns"));
      // The expected text is the connector's error type, then the AMQP message, then the error
      // context rendered with the namespace; single and bulk publish must map each condition the
      // same way.
      assertEquals("AZURE-EVENT-HUBS:" + type + ": refused: " + condition + ", errorContext[NAMESPACE: myns. ERROR CONTEXT: N/A]",
          error("publish", Map.of("event", Map.of("body", "x"))));
      assertEquals("AZURE-EVENT-HUBS:" + type + ": refused: " + condition + ", errorContext[NAMESPACE: myns. ERROR CONTEXT: N/A]",
          error("bulkPublish", Map.of("events", List.of(Map.of("body", "x")))));
    });
  }
}
