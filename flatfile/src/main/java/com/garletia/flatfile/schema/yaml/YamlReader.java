// Own code: reads .esl (YAML) schemas into the schema model, using SnakeYAML.
package com.garletia.flatfile.schema.yaml;

import com.garletia.flatfile.internal.Scala;
import com.garletia.flatfile.schema.model.Composite;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.EdiSchemaVersion;
import com.garletia.flatfile.schema.model.Element;
import com.garletia.flatfile.schema.model.GroupComponent;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.SegmentComponent;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;
import com.garletia.flatfile.schema.model.Usage;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Schema layout: {@code form}, {@code version}, optional {@code imports} (paths of other schemas whose
 * definitions are shared), {@code elements} (id, name, type, minLength, maxLength), {@code composites} and
 * {@code segments} (id, name, values: idRef, name, usage, count), and {@code structures} (id, name, class,
 * heading / detail / summary: lists of {@code idRef} segment references with position, usage, count, or
 * loops with {@code groupId}, usage, count and {@code items}).
 */
public class YamlReader {

  /** A schema found on the classpath or on disk, and the prefixes its imports are resolved against. */
  public static final class InputSource {
    /**
     * The stream is opened by the finder and is not read here; importSchema closes it through its
     * reader once the imported schema is loaded.
     */
    private final InputStream input;
    /**
     * Holds the schema's parent directory when it has one and is empty otherwise; importSchema
     * tries each entry as a prefix before the bare import path.
     */
    private final scala.collection.immutable.List<String> prefixPaths;

    public InputSource(InputStream input, scala.collection.immutable.List<String> prefixPaths) {
      this.input = input;
      this.prefixPaths = prefixPaths;
    }

    public InputStream input() { return input; }
    public scala.collection.immutable.List<String> prefixPaths() { return prefixPaths; }
  }

  /**
   * Supplies the default form, the element type mapping and the value and component key formats
   * for every schema this reader loads.
   */
  protected final FormConverter converter;
  /**
   * True by default, so an unknown reference fails the load unless setCheckIdRef(false) is called
   * first.
   */
  private boolean checkIdRef = true;

  public YamlReader(FormConverter converter) {
    this.converter = converter;
  }

  /** When false, unknown idRefs in segments are dropped instead of failing the load. */
  public void setCheckIdRef(boolean check) {
    this.checkIdRef = check;
  }

  /** Whether values marked with usage "I" (ignored) are kept. */
  protected boolean includeIgnored() {
    // The base reader keeps ignored entries; X12YamlReader returns its constructor flag instead,
    // and values and components both consult this before dropping an entry.
    return true;
  }

  /**
   * Sections are read in dependency order: imports, elements, composites, segments, structures,
   * each resolving references only against the maps filled before it. A local definition with the
   * same id as an imported one replaces it, because put runs after putAll.
   */
  public EdiSchema loadYaml(Reader reader, scala.collection.immutable.List<String> basePaths, boolean identKeys) {
    Map<String, Element> elements = new LinkedHashMap<>();
    Map<String, Composite> composites = new LinkedHashMap<>();
    Map<String, Segment> segments = new LinkedHashMap<>();
    // SafeConstructor builds only plain YAML maps, lists and scalars; a top level that is not a
    // map makes asMap throw.
    Map<String, Object> root = asMap(new Yaml(new SafeConstructor(new LoaderOptions())).load(reader), "schema");
    EdiForm form = converter.form();
    Object formText = root.get("form");
    // The schema's own form is used only when its text differs, ignoring case, from the
    // converter's; text that names no known form keeps the converter's form.
    if (formText != null && !form.text().equalsIgnoreCase(formText.toString())) {
      form = formFor(formText.toString(), form);
    }
    // A missing version becomes an empty string, not null.
    String version = root.get("version") == null ? "" : root.get("version").toString();
    EdiSchemaVersion ediVersion = new EdiSchemaVersion(form, version);
    // Each import is loaded recursively with the same identKeys; a later import overwrites ids
    // from an earlier one.
    for (Object imp : asList(root.get("imports"))) {
      EdiSchema base = importSchema(imp.toString(), basePaths, identKeys);
      elements.putAll(base.javaElements());
      composites.putAll(base.javaComposites());
      segments.putAll(base.javaSegments());
    }
    for (Object o : asList(root.get("elements"))) {
      Map<String, Object> m = asMap(o, "element");
      String id = str(m.get("id"));
      // An absent minLength means 0 and an absent maxLength means Integer.MAX_VALUE.
      elements.put(id, new Element(id, str(m.get("name")), converter.elementType(str(m.get("type"))), num(m.get("minLength"), 0),
                                   num(m.get("maxLength"), Integer.MAX_VALUE)));
    }
    for (Object o : asList(root.get("composites"))) {
      Map<String, Object> m = asMap(o, "composite");
      String id = str(m.get("id"));
      // component keys are completed when the composite is used in a segment
      composites.put(id, new Composite(id, str(m.get("name")), values(null, m, elements, composites, identKeys)));
    }
    for (Object o : asList(root.get("segments"))) {
      Map<String, Object> m = asMap(o, "segment");
      String id = str(m.get("id"));
      // Passing the segment id lets values build keys such as "BEG01" for each position.
      segments.put(id, new Segment(id, str(m.get("name")), values(id, m, elements, composites, identKeys)));
    }
    Map<String, Structure> structures = new LinkedHashMap<>();
    for (Object o : asList(root.get("structures"))) {
      Map<String, Object> m = asMap(o, "structure");
      String id = str(m.get("id"));
      // "class" wins over "group" when the key is present; a structure with neither gets a null
      // class.
      Object cls = m.containsKey("class") ? m.get("class") : m.get("group");
      // Each of heading, detail and summary is null when its key is absent.
      structures.put(id, new Structure(id, str(m.get("name")), cls == null ? null : cls.toString(),
                                       sequence(m.get("heading"), segments, identKeys), sequence(m.get("detail"), segments, identKeys),
                                       sequence(m.get("summary"), segments, identKeys), ediVersion));
    }
    return new EdiSchema(ediVersion, elements, composites, segments, structures);
  }

  /** A schema whose form text differs from the reader's converter (e.g. HIPAA read with the X12 reader). */
  protected EdiForm formFor(String text, EdiForm dflt) {
    EdiForm form = Forms.byText(text);
    return form == null ? dflt : form;
  }

  /**
   * With basePaths ["/x12/"] and path "common.esl", this tries "/x12/common.esl", then
   * "common.esl"; the first one found is loaded, using its own prefixes for any imports it has,
   * and none found throws.
   */
  private EdiSchema importSchema(String path, scala.collection.immutable.List<String> basePaths, boolean identKeys) {
    List<String> tries = new ArrayList<>();
    for (String prefix : Scala.javaList(basePaths)) tries.add(prefix + path);
    tries.add(path);
    for (String p : tries) {
      InputSource src = YamlReader$.MODULE$.tryFind(p);
      if (src != null) {
        try (Reader r = new InputStreamReader(src.input(), StandardCharsets.UTF_8)) {
          return loadYaml(r, src.prefixPaths(), identKeys);
        } catch (java.io.IOException e) {
          throw new IllegalArgumentException("Error reading imported schema " + p, e);
        }
      }
    }
    throw new IllegalArgumentException("Imported schema not found: " + path);
  }

  /**
   * pos counts every listed value, dropped ones included, so positions and keys follow the
   * schema's listing: if the second value is ignored and dropped, the third still gets position 3
   * and key "BEG03".
   */
  private List<SegmentComponent> values(String segTag, Map<String, Object> m, Map<String, Element> elements,
                                        Map<String, Composite> composites, boolean identKeys) {
    List<SegmentComponent> list = new ArrayList<>();
    int pos = 0;
    for (Object o : asList(m.get("values"))) {
      Map<String, Object> v = asMap(o, "value");
      pos++;
      Usage usage = Usage.of(str(v.get("usage")));
      if (usage == Usage.IGNORED && !includeIgnored()) continue;
      // idRef wins over compositeIdRef when both are given.
      String ref = str(v.containsKey("idRef") ? v.get("idRef") : v.get("compositeIdRef"));
      Element element = elements.get(ref);
      // An element id shadows a composite with the same id; composites are only searched when no
      // element matches.
      Composite composite = element == null ? composites.get(ref) : null;
      if (element == null && composite == null) {
        if (v.containsKey("type")) {
          // A value with its own type defines an element inline under the reference id; that
          // element is not added to the elements map.
          element = new Element(ref, str(v.get("name")), converter.elementType(str(v.get("type"))), num(v.get("minLength"), 0),
                                num(v.get("maxLength"), Integer.MAX_VALUE));
        } else if (checkIdRef) {
          throw new IllegalArgumentException("Unknown reference '" + ref + "' in " + (segTag == null ? "composite" : "segment " + segTag));
        } else {
          // With checking off, the unknown value is dropped but its position stays used.
          continue;
        }
      }
      String key = segTag == null ? null : converter.valueKey(segTag, pos);
      // A composite used in a segment is copied with keyed components, so the shared definition in
      // the map keeps null keys.
      if (composite != null && key != null) composite = keyed(composite, key);
      // The name comes from the value itself first, then from the element, then from the
      // composite.
      String name = v.get("name") != null ? str(v.get("name")) : element != null ? element.name() : composite.name();
      list.add(new SegmentComponent(key, name, pos, usage, count(v.get("count")), element, composite));
    }
    return list;
  }

  private Composite keyed(Composite composite, String valueKey) {
    List<SegmentComponent> comps = new ArrayList<>();
    for (SegmentComponent c : composite.components()) {
      // With the default format, value key "DTM01" and component position 2 give "DTM0102"; nested
      // composites are passed on unchanged.
      comps.add(new SegmentComponent(converter.componentKey(valueKey, c.position()), c.name(), c.position(), c.usage(),
                                     c.count(), c.element(), c.composite()));
    }
    return new Composite(composite.ident(), composite.name(), comps);
  }

  /**
   * A missing section yields null rather than an empty sequence.
   */
  private StructureSequence sequence(Object o, Map<String, Segment> segments, boolean identKeys) {
    if (o == null) return null;
    return new StructureSequence(components(asList(o), segments, identKeys));
  }

  /** identKeys: segment and loop keys without the numeric position prefix ("MSH", not "01_MSH"). */
  private List<StructureComponent> components(List<Object> items, Map<String, Segment> segments, boolean identKeys) {
    List<StructureComponent> list = new ArrayList<>();
    // auto grows by 10 for every item, skipped ones included, so the third item gets the default
    // position "0030".
    int auto = 0;
    for (Object o : items) {
      Map<String, Object> m = asMap(o, "structure item");
      auto += 10;
      Usage usage = Usage.of(str(m.get("usage")));
      if (usage == Usage.IGNORED && !includeIgnored()) continue;
      if (m.containsKey("items")) {
        String ident = str(m.containsKey("groupId") ? m.get("groupId") : m.get("loopId"));
        List<StructureComponent> inner = components(asList(m.get("items")), segments, identKeys);
        // A loop whose items were all dropped is dropped as well.
        if (inner.isEmpty()) continue;
        list.add(new GroupComponent(ident, usage, count(m.get("count")), inner, identKeys));
      } else {
        String ref = str(m.get("idRef"));
        Segment seg = segments.get(ref);
        if (seg == null) {
          // With checking off, the unknown segment reference is skipped.
          if (checkIdRef) throw new IllegalArgumentException("Unknown segment '" + ref + "' in structure");
          continue;
        }
        // An explicit position is kept exactly as written; only a missing one is zero-padded to
        // four digits.
        String position = m.get("position") == null ? String.format("%04d", auto) : str(m.get("position"));
        list.add(new ReferenceComponent(seg, position, usage, count(m.get("count")), identKeys));
      }
    }
    return list;
  }

  // --- small YAML helpers

  @SuppressWarnings("unchecked")
  static Map<String, Object> asMap(Object o, String what) {
    // Null also fails here, and the message then shows "null".
    if (o instanceof Map) return (Map<String, Object>) o;
    throw new IllegalArgumentException("Schema " + what + " must be a map, found: " + o);
  }

  @SuppressWarnings("unchecked")
  static List<Object> asList(Object o) {
    // A missing key gives an empty list, so absent sections are skipped; a lone scalar becomes a
    // one-item list.
    if (o == null) return Collections.emptyList();
    if (o instanceof List) return (List<Object>) o;
    return Collections.singletonList(o);
  }

  static String str(Object o) {
    return o == null ? null : o.toString();
  }

  static int num(Object o, int dflt) {
    if (o == null) return dflt;
    // Numbers are truncated by intValue; any other text is trimmed and parsed, throwing
    // NumberFormatException when it is not an integer.
    if (o instanceof Number) return ((Number) o).intValue();
    return Integer.parseInt(o.toString().trim());
  }

  /** Repetition count: a number, or "&gt;1" for unbounded. */
  static int count(Object o) {
    // No count means 1; any text starting with ">" means unbounded, and "5" gives 5.
    if (o == null) return 1;
    String s = o.toString().trim();
    if (s.startsWith(">")) return Integer.MAX_VALUE;
    return Integer.parseInt(s);
  }
}
