/*
 * Collects multipart parts and turns them into a DataWeave script whose output is
 * multipart/form-data, then evaluates the script to get the payload stream. build writes the
 * script header, has a visitor append one entry per part in the order the parts were added, and
 * binds each part's content under a generated identifier. The script refers to those bindings, so
 * the content streams are never written into the script text.
 */
package com.garletia.connectivity.rest.commons.internal.multipart;

import com.garletia.connectivity.rest.commons.api.multipart.MultipartPayloadBuilder;
import com.garletia.connectivity.rest.commons.internal.util.DwUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;

public class DWMultipartPayloadBuilder implements MultipartPayloadBuilder {

  private final ExpressionLanguage expressionLanguage;
  private final List<Part> parts = new LinkedList<>();
  /**
   * Null means the boundary option is left out of the output directive.
   */
  private String boundary = null;


  public DWMultipartPayloadBuilder(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  @Override
  public MultipartPayloadBuilder addPart(String partName, TypedValue<InputStream> content) {
    parts.add(new Part(partName, content));
    return this;
  }

  @Override
  public MultipartPayloadBuilder addFilePart(String partName, String filename, TypedValue<InputStream> content) {
    parts.add(new FilePart(partName, filename, content));
    return this;
  }

  @Override
  public MultipartPayloadBuilder setBoundary(String boundary) {
    this.boundary = boundary;
    return this;
  }

  @Override
  public TypedValue<InputStream> build() {
    // The deferred=true writer option asks DataWeave to stream the multipart output rather than
    // build all of it in memory.
    final StringBuilder builder = new StringBuilder("%dw 2.0\noutput multipart/form-data deferred=true");

    if (boundary != null) {
      builder.append(", boundary='").append(boundary).append("'");
    }
    // Opens the outer object and its parts object; the closing text after the loop ends both.
    builder.append("\n---\n{\nparts: {\n");

    final BuilderVisitor visitor = new BuilderVisitor(builder);
    final BindingContext.Builder bindingContextBuilder = BindingContext.builder();

    // The identifier is recorded before accept because buildPart writes it as the content
    // reference, and the same identifier then names the binding, so the script and its bindings
    // always agree.
    parts.forEach(p -> {
      visitor.addPartDwIdentifier(p, DwUtils.getDwIdentifier(p.getName()));
      p.accept(visitor);
      bindingContextBuilder.addBinding(visitor.getPartDwIdentifier(p), p.getContent());
    });

    builder.append("\n}\n}");

    // The unchecked cast relies on the multipart output evaluating to a value with an InputStream
    // payload.
    @SuppressWarnings("unchecked")
    TypedValue<InputStream> multipart =
        (TypedValue<InputStream>) expressionLanguage.evaluate(builder.toString(), bindingContextBuilder.build());
    return multipart;
  }

  private static class BuilderVisitor implements PartVisitor {

    private final StringBuilder builder;
    /**
     * Tracks whether a part has been written yet, so a comma goes before every part after the
     * first.
     */
    private boolean partBuilt = false;
    private Map<Part, String> partDwIdentifier;

    public BuilderVisitor(StringBuilder builder) {
      this.builder = builder;
      this.partDwIdentifier = new HashMap<>();
    }

    public void addPartDwIdentifier(Part part, String dwIdentifier) {
      partDwIdentifier.put(part, dwIdentifier);
    }

    public String getPartDwIdentifier(Part part) {
      return partDwIdentifier.get(part);
    }

    @Override
    public void visit(Part part) {
      buildPart(part, Collections.emptyList());
    }

    @Override
    public void visit(FilePart part) {
      // File parts get a Content-Disposition header carrying the escaped name and filename; plain
      // parts get no extra headers.
      String header = new StringBuilder("\"Content-Disposition\": {\n")
              .append("name: \"")
              .append(escapeDwString(part.getName()))
              .append("\",\n")
              .append("filename: \"")
              .append(escapeDwString(part.getFilename()))
              .append("\"\n}")
              .toString();

      buildPart(part, Collections.singletonList(header));
    }

    private void buildPart(Part part, List<String> headers) {
      if (partBuilt) {
        this.builder.append(",\n");
      }

      this.builder.append("\"").append(escapeDwString(part.getName())).append("\": {\n")
              .append("headers: {\n");

      // Headers are joined with commas, and a trailing comma follows the last one written because
      // Content-Type is always appended after them.
      boolean headersAdded = false;
      for (String header : headers) {
        if (headersAdded) {
          this.builder.append(",\n");
        }
        this.builder.append(header);
        headersAdded = true;
      }
      if (headersAdded) {
        this.builder.append(",\n");
      }

      // The Content-Type comes from the part's media type. The content value is the bound
      // identifier, not a string literal, so it is not quoted.
      this.builder.append("\"Content-Type\": \"")
              .append(part.getContent().getDataType().getMediaType().toRfcString())
              .append("\"\n},\ncontent: ")
              .append(getPartDwIdentifier(part))
              .append("\n}");

      partBuilt = true;
    }

    // Escapes a value placed inside a double-quoted DataWeave string literal
    private static String escapeDwString(String value) {
      // Null passes through, and appending null to the StringBuilder then writes the text null.
      if (value == null) {
        return null;
      }
      // Backslashes are doubled first so the backslashes added before quotes and dollar signs are
      // not doubled again; for example a"b$ becomes a\"b\$.
      return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$");
    }
  }

}
