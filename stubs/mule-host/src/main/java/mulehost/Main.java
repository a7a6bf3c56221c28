// Stand-in for the Mule runtime's command line: finds the extension in a folder's classes, starts it
// through Host, runs one operation or source (or DataSense, a connection test, a listing) and prints it.
package mulehost;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * {@code java mulehost.Main --classes DIR [ExtensionSimpleName] <operation|source> key=value ... [--count N]},
 * {@code --metadata <op>}, {@code --test-connection}, {@code --list}; {@code --provider NAME} and
 * {@code --config NAME} choose among several. Exit codes: 0 done, 1 error of the run, 2 usage, 3 licence refused.
 */
public final class Main {

  private Main() {
  }

  static final class Usage extends RuntimeException {
    Usage(String m) {
      super(m);
    }
  }

  public static void main(String[] argv) {
    System.exit(run(argv));
  }

  static int run(String[] argv) {
    String classes = null;
    String mode = "run";
    String provider = null;
    String config = null;
    int count = -1;
    List<String> words = new ArrayList<>();
    Map<String, Object> params = new LinkedHashMap<>();
    try {
      for (int i = 0; i < argv.length; i++) {
        String a = argv[i];
        switch (a) {
          case "--classes":
            classes = need(argv, ++i, a);
            break;
          case "--metadata":
            mode = "metadata";
            break;
          case "--test-connection":
            mode = "test";
            break;
          case "--list":
            mode = "list";
            break;
          case "--provider":
            provider = need(argv, ++i, a);
            break;
          case "--config":
            config = need(argv, ++i, a);
            break;
          case "--count":
            try {
              count = Integer.parseInt(need(argv, ++i, a));
            } catch (NumberFormatException e) {
              throw new Usage("--count needs a number");
            }
            break;
          default:
            int eq = a.indexOf('=');
            if (a.startsWith("--")) {
              throw new Usage("unknown option " + a);
            } else if (eq > 0) {
              params.put(key(a.substring(0, eq)), value(a.substring(eq + 1)));
            } else {
              words.add(a);
            }
        }
      }
      if (classes == null) {
        throw new Usage("--classes DIR is needed");
      }
      List<Class<?>> exts = extensions(Paths.get(classes));
      if (exts.isEmpty()) {
        throw new Usage("no @Extension class under " + classes);
      }
      Class<?> ext = null;
      if (!words.isEmpty()) {
        for (Class<?> c : exts) {
          if (c.getSimpleName().equals(words.get(0)) || c.getName().equals(words.get(0))) {
            ext = c;
          }
        }
        if (ext != null) {
          words.remove(0);
        }
      }
      String target = words.isEmpty() ? null : words.get(0);
      if (words.size() > 1) {
        throw new Usage("unexpected words " + words.subList(1, words.size()) + " (parameters are key=value)");
      }
      if (!mode.equals("list") && !mode.equals("test") && target == null) {
        throw new Usage("name an operation or source (./run FOLDER --list lists them)");
      }
      if (ext == null) {
        ext = choose(exts, target);
      }
      return go(ext, mode, target, params, provider, config, count);
    } catch (Usage u) {
      System.err.println("usage: ./run NNN_name [Extension] <operation|source> key=value ... [--count N]");
      System.err.println("       ./run NNN_name [Extension] --metadata <operation> key=value ...");
      System.err.println("       ./run NNN_name [Extension] --test-connection key=value ...");
      System.err.println("       ./run NNN_name [Extension] --list");
      System.err.println("error: " + u.getMessage());
      return 2;
    }
  }

  private static String need(String[] argv, int i, String opt) {
    if (i >= argv.length) {
      throw new Usage(opt + " needs a value");
    }
    return argv[i];
  }

  /** config.x and connection.x name plain parameters too. */
  private static String key(String k) {
    // Once the prefix is stripped, config and connection values share one flat map with the
    // operation's parameters, whereas a Mule application declares them on separate config and
    // connection elements.
    for (String p : new String[] {"config.", "connection."}) {
      if (k.startsWith(p)) {
        return k.substring(p.length());
      }
    }
    return k;
  }

  /** {@code @file} reads the file's bytes. */
  private static Object value(String v) {
    if (v.startsWith("@") && v.length() > 1) {
      try {
        return Files.readAllBytes(Paths.get(v.substring(1)));
      } catch (IOException e) {
        throw new Usage("cannot read " + v.substring(1) + ": " + e.getMessage());
      }
    }
    return v;
  }

  /** The classes under the folder whose bytes name the Extension annotation and that carry it. */
  static List<Class<?>> extensions(Path dir) {
    List<Class<?>> out = new ArrayList<>();
    if (!Files.isDirectory(dir)) {
      throw new Usage("no classes at " + dir + " (is the folder built?)");
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(dir)) {
      files = s.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$")).sorted().toList();
    } catch (IOException e) {
      throw new Usage("cannot read " + dir + ": " + e.getMessage());
    }
    for (Path p : files) {
      try {
        String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
        if (!bytes.contains("annotation/Extension;")) {
          continue;
        }
        String name = dir.relativize(p).toString().replace(File.separatorChar, '.');
        Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
        if (Ann.findOnType(c, "Extension") != null) {
          out.add(c);
        }
      } catch (IOException | ClassNotFoundException | LinkageError e) {
        System.err.println("[host] skipping " + p + ": " + e);
      }
    }
    return out;
  }

  /** The one extension, or the one that has the operation/source, else the first. */
  private static Class<?> choose(List<Class<?>> exts, String target) {
    if (exts.size() == 1) {
      return exts.get(0);
    }
    List<String> names = new ArrayList<>();
    for (Class<?> c : exts) {
      names.add(c.getSimpleName());
      if (target != null) {
        try {
          Host h = Host.start(c, Map.of());
          if (h.operation(target) != null || h.source(target) != null) {
            return c;
          }
        } catch (RuntimeException e) {
          // refused or broken: not this one
        }
      }
    }
    System.err.println("[host] several extensions (" + String.join(", ", names) + "); using " + names.get(0)
        + " (name one first)");
    return exts.get(0);
  }

  private static int go(Class<?> ext, String mode, String target, Map<String, Object> params, String provider,
                        String config, int count) {
    Host host;
    try {
      host = Host.start(ext, params);
    } catch (Host.LicenceRefusedException e) {
      System.err.println("LICENCE REFUSED: " + e.getMessage());
      return 3;
    }
    host.withProvider(provider).withConfig(config);
    Runtime.getRuntime().addShutdownHook(new Thread(host::close));
    try {
      switch (mode) {
        case "list":
          System.out.print(host.describe());
          return 0;
        case "test":
          host.testConnection();
          System.out.println("connection is valid");
          return 0;
        case "metadata":
          System.out.print(host.metadata(target, Map.of()));
          return 0;
        default:
          break;
      }
      if (host.operation(target) == null) {
        if (host.source(target) != null) {
          return source(host, target, count);
        }
        System.err.println("error: no operation or source '" + target + "'\n" + host.describe());
        return 2;
      }
      Object result = host.run(target, Map.of());
      warnUnused(host);
      print(result);
      return 0;
    } catch (IllegalArgumentException | IllegalStateException e) {
      if (!fromHost(e)) {
        return failed(host, e);
      }
      System.err.println("error: " + e.getMessage());
      return e instanceof IllegalArgumentException ? 2 : 1;
    } catch (Throwable t) {
      return failed(host, t);
    } finally {
      host.close();
    }
  }

  /** An argument error raised by the host itself (bad or missing parameter, unknown name), not by the connector. */
  private static boolean fromHost(Throwable e) {
    StackTraceElement[] st = e.getStackTrace();
    return st.length > 0 && st[0].getClassName().startsWith("mulehost.");
  }

  private static int failed(Host host, Throwable t) {
    System.out.flush();
    System.err.println(host.errorLine(t));
    if (Boolean.getBoolean("mulehost.trace")) {
      Host.unwrap(t).printStackTrace();
    }
    return 1;
  }

  private static void warnUnused(Host host) {
    List<String> unused = host.unusedKeys();
    if (!unused.isEmpty()) {
      System.err.println("[host] not used: " + String.join(", ", unused));
    }
  }

  private static int source(Host host, String name, int count) throws Throwable {
    int[] seen = new int[1];
    Host.SourceRun run = host.startSource(name, Map.of(), event -> {
      synchronized (Main.class) {
        if (count > 0 && seen[0] >= count) {
          return;
        }
        seen[0]++;
        System.out.println("--- event " + seen[0]);
        print(event);
        System.out.flush();
      }
    });
    System.err.println("[host] source " + name + " started" + (count > 0 ? ", waiting for " + count + " event(s)" : "; stop with Ctrl-C"));
    long wait = Long.getLong("mulehost.sourceTimeoutSeconds", count > 0 ? 600 : Long.MAX_VALUE / 2000) * 1000;
    boolean got = run.await(count > 0 ? count : Integer.MAX_VALUE, wait);
    run.stop();
    warnUnused(host); // after the events: a source's @OnSuccess parameters are read when one is answered
    if (run.failure() != null) {
      throw run.failure();
    }
    if (count > 0 && !got) {
      System.err.println("[host] only " + run.count() + " of " + count + " event(s) came in time");
      return 1;
    }
    return 0;
  }

  /** Prints a result: payload as text, then attributes. */
  static void print(Object result) {
    if (result instanceof Host.Pages) {
      int n = 0;
      for (List<Object> page : (Host.Pages) result) {
        System.out.println("--- page " + (++n));
        for (Object item : page) {
          if (item != null && isResult(item.getClass())) {
            print(item);
          } else {
            System.out.println(text(item));
          }
        }
      }
      return;
    }
    Object payload = result;
    Object attributes = null;
    Object mediaType = null;
    if (result != null && isResult(result.getClass())) {
      payload = Host.callQuiet(result, "getOutput");
      attributes = Host.callQuiet(result, "getAttributes");
      mediaType = Host.callQuiet(result, "getMediaType");
    }
    attributes = attributes instanceof Optional ? ((Optional<?>) attributes).orElse(null) : attributes;
    mediaType = mediaType instanceof Optional ? ((Optional<?>) mediaType).orElse(null) : mediaType;
    System.out.println("payload" + (mediaType == null ? "" : " (" + mediaType + ")") + ":");
    System.out.println(text(payload));
    if (attributes != null) {
      System.out.println("attributes:");
      System.out.println(Json.hasOwnToString(attributes.getClass()) ? attributes.toString() : Json.write(attributes));
    }
  }

  /** A Result of the extension API (either family), whatever its concrete class. */
  static boolean isResult(Class<?> c) {
    for (Class<?> k = c; k != null; k = k.getSuperclass()) {
      if (k.getName().startsWith("org.mule.") && k.getSimpleName().equals("Result")) {
        return true;
      }
    }
    return false;
  }

  static String text(Object payload) {
    payload = Expressions.unwrap(payload);
    if (payload == null) {
      return "(none)";
    }
    Object cursor = payload.getClass().getName().startsWith("org.mule.") ? Host.callQuiet(payload, "openCursor") : null;
    if (cursor instanceof InputStream) {
      payload = cursor;
    } else if (cursor instanceof java.util.Iterator) {
      payload = Host.listOf(cursor);
    }
    if (payload instanceof java.util.Iterator) {
      payload = Host.listOf(payload);
    }
    if (payload instanceof InputStream || payload instanceof byte[] || payload instanceof CharSequence) {
      return Values.text(payload);
    }
    if (payload instanceof java.io.Reader) {
      try {
        StringBuilder b = new StringBuilder();
        char[] buf = new char[8192];
        for (int n; (n = ((java.io.Reader) payload).read(buf)) > 0; ) {
          b.append(buf, 0, n);
        }
        return b.toString();
      } catch (IOException e) {
        return "(unreadable: " + e + ")";
      }
    }
    if (payload instanceof Number || payload instanceof Boolean || payload instanceof Enum
        || (Json.hasOwnToString(payload.getClass()) && !(payload instanceof java.util.Collection) && !(payload instanceof Map))) {
      return payload.toString();
    }
    return Json.write(payload);
  }
}
