// Stand-in for the Azure Service Bus management REST API (https://<namespace>.servicebus.windows.net): queues,
// topics, their subscriptions and rules, kept in memory as Atom entries, on a loopback port.
package servicebusserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Paths (names case-insensitive): {@code /$Resources/Queues|Topics} (feeds), {@code /{entity}},
 * {@code /{topic}/Subscriptions[/{subscription}[/rules[/{rule}]]]}. PUT of an Atom entry whose content holds a
 * Queue/Topic/Subscription/RuleDescription creates (201); an existing name needs {@code If-Match: *} to be updated
 * (200), else 409; GET gives the entry or a feed; DELETE removes (with what lies under it); unknown names give 404.
 * Every call must carry the configured {@code Authorization} value (401 otherwise).
 */
public final class ServiceBusServer implements AutoCloseable {

  static final String ATOM = "http://www.w3.org/2005/Atom";

  /** One stored entry: its description element (serialized) and its times; children are subscriptions or rules. */
  static final class Item {
    final String name;
    final String kind;
    String description;
    final Instant created = Instant.now();
    Instant updated = created;
    final Map<String, Item> children = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Item(String name, String kind, String description) {
      this.name = name;
      this.kind = kind;
      this.description = description;
    }
  }

  private final HttpServer server;
  private final String authorization;
  private final Map<String, Item> entities = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

  public ServiceBusServer(int port, String authorization) throws IOException {
    this.authorization = authorization;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      // The header must equal the configured value exactly. The real service instead validates a
      // SharedAccessSignature token's signature and expiry.
      if (!authorization.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
        error(ex, 401, "Unauthorized: the Authorization header is missing or wrong");
        return;
      }
      List<String> segs = new ArrayList<>();
      for (String s : ex.getRequestURI().getRawPath().split("/")) {
        if (!s.isEmpty()) {
          segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        }
      }
      String method = ex.getRequestMethod();
      synchronized (entities) {
        if (segs.size() == 2 && segs.get(0).equalsIgnoreCase("$Resources") && method.equals("GET")) {
          String kind = segs.get(1).equalsIgnoreCase("Queues") ? "QueueDescription"
              : segs.get(1).equalsIgnoreCase("Topics") ? "TopicDescription" : null;
          if (kind == null) {
            error(ex, 404, "No resource collection " + segs.get(1));
            return;
          }
          List<Item> items = new ArrayList<>();
          final String k = kind;
          entities.values().stream().filter(i -> i.kind.equals(k)).forEach(items::add);
          // Every matching entity is listed at once, and the $skip and $top paging parameters that
          // the real service honours are ignored.
          send(ex, 200, feed(ex, segs.get(1), items, ""));
          return;
        }
        // Walk /{entity}[/Subscriptions[/{sub}[/rules[/{rule}]]]]: odd segments name the collection.
        String[] collections = {null, "Subscriptions", "rules"};
        String[] kinds = {null, "SubscriptionDescription", "RuleDescription"};
        if (segs.isEmpty() || segs.size() > 5) {
          error(ex, 404, "No such resource");
          return;
        }
        Map<String, Item> map = entities;
        Item parent = null;
        String prefix = "";
        for (int i = 0; i < segs.size(); i++) {
          if (i % 2 == 1) {
            if (!segs.get(i).equalsIgnoreCase(collections[(i + 1) / 2])
                || (i == 1 && !parent.kind.equals("TopicDescription"))) {
              error(ex, 404, "No such resource: " + String.join("/", segs));
              return;
            }
            prefix += "/" + segs.get(i);
            continue;
          }
          boolean last = i == segs.size() - 1;
          if (last) {
            break;
          }
          parent = map.get(segs.get(i));
          if (parent == null) {
            error(ex, 404, "No such " + (i == 0 ? "topic" : "subscription") + ": " + segs.get(i));
            return;
          }
          map = parent.children;
          prefix += "/" + parent.name;
        }
        if (segs.size() % 2 == 0) {
          if (!method.equals("GET")) {
            error(ex, 405, method + " is not allowed on a collection");
            return;
          }
          send(ex, 200, feed(ex, segs.get(segs.size() - 1), new ArrayList<>(map.values()), prefix));
          return;
        }
        String name = segs.get(segs.size() - 1);
        Item item = map.get(name);
        switch (method) {
          case "GET":
            if (item == null) {
              error(ex, 404, "No such entity: " + name);
            } else {
              send(ex, 200, entry(ex, item, prefix, true));
            }
            return;
          case "DELETE":
            if (map.remove(name) == null) {
              error(ex, 404, "No such entity: " + name);
            } else {
              send(ex, 200, "");
            }
            return;
          case "PUT":
            put(ex, map, item, name, prefix, kinds[segs.size() / 2]);
            return;
          default:
            error(ex, 405, method + " is not allowed");
        }
      }
    } catch (RuntimeException e) {
      error(ex, 500, String.valueOf(e));
    }
  }

  private void put(HttpExchange ex, Map<String, Item> map, Item item, String name, String prefix, String kind)
      throws IOException {
    Element description;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
      Element root = doc.getDocumentElement();
      Element content = root.getLocalName().equals("entry") && ATOM.equals(root.getNamespaceURI())
          ? child(root, ATOM, "content") : null;
      description = content == null ? null : child(content, null, null);
    } catch (Exception e) {
      error(ex, 400, "The body is not XML: " + e.getMessage());
      return;
    }
    String found = description == null ? null : description.getLocalName();
    boolean fits = kind == null ? "QueueDescription".equals(found) || "TopicDescription".equals(found) : kind.equals(found);
    if (!fits) {
      error(ex, 400, "The body must be an Atom entry whose content is a " + (kind == null ? "QueueDescription or "
          + "TopicDescription" : kind) + (found == null ? "" : ", not a " + found));
      return;
    }
    boolean update = "*".equals(ex.getRequestHeaders().getFirst("If-Match"));
    if (item != null && !update) {
      error(ex, 409, "The entity '" + name + "' already exists; send If-Match: * to update it");
    } else if (item == null && update) {
      error(ex, 404, "No such entity to update: " + name);
    } else if (item != null && !item.kind.equals(found)) {
      error(ex, 409, "The entity '" + name + "' is a " + item.kind + ", not a " + found);
    } else if (item != null) {
      // The description is stored and echoed as sent, so values the real service fills in, such as
      // defaults, counts and sizes, never appear.
      item.description = xml(description);
      item.updated = Instant.now();
      send(ex, 200, entry(ex, item, prefix, true));
    } else {
      Item created = new Item(name, found, xml(description));
      // A new subscription gets no rules in this stub, while the real service adds a $Default rule
      // with a true filter.
      map.put(name, created);
      send(ex, 201, entry(ex, created, prefix, true));
    }
  }

  private static Element child(Element parent, String ns, String local) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (local == null || (local.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI())))) {
        return (Element) n;
      }
    }
    return null;
  }

  private static String xml(Element e) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter w = new StringWriter();
      t.transform(new DOMSource(e), new StreamResult(w));
      return w.toString();
    } catch (Exception x) {
      throw new IllegalStateException(x);
    }
  }

  private static String base(HttpExchange ex) {
    return "http://" + ex.getRequestHeaders().getFirst("Host");
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static String entry(HttpExchange ex, Item item, String prefix, boolean root) {
    String href = esc(base(ex) + prefix + "/" + item.name);
    return (root ? "<?xml version=\"1.0\" encoding=\"utf-8\"?>" : "") + "<entry" + (root ? " xmlns=\"" + ATOM + "\"" : "")
        + "><id>" + href + "</id><title type=\"text\">" + esc(item.name) + "</title><published>" + item.created
        + "</published><updated>" + item.updated + "</updated><link rel=\"self\" href=\"" + href + "\"/>"
        + "<content type=\"application/xml\">" + item.description + "</content></entry>";
  }

  private static String feed(HttpExchange ex, String title, List<Item> items, String prefix) {
    StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><feed xmlns=\"" + ATOM
        + "\"><title type=\"text\">" + esc(title) + "</title><id>" + esc(base(ex) + ex.getRequestURI().getRawPath())
        + "</id><updated>" + Instant.now() + "</updated>");
    items.forEach(i -> b.append(entry(ex, i, prefix, false)));
    return b.append("</feed>").toString();
  }

  private static void error(HttpExchange ex, int status, String detail) throws IOException {
    send(ex, status, "<Error><Code>" + status + "</Code><Detail>" + esc(detail) + "</Detail></Error>");
  }

  private static void send(HttpExchange ex, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", body.startsWith("<?xml") ? "application/atom+xml;type="
        + (body.contains("<feed") ? "feed" : "entry") + ";charset=utf-8" : "application/xml;charset=utf-8");
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** {@code java -jar servicebus-server.jar PORT AUTHORIZATION}: serves until killed. */
  public static void main(String[] args) throws IOException {
    if (args.length != 2) {
      System.err.println("usage: java -jar servicebus-server.jar PORT AUTHORIZATION");
      System.exit(2);
    }
    ServiceBusServer s = new ServiceBusServer(Integer.parseInt(args[0]), args[1]);
    System.out.println("Service Bus stand-in on http://127.0.0.1:" + s.port());
  }
}
