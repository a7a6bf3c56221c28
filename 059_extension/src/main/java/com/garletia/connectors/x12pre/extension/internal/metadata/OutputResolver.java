/*
 * Builds the output metadata for the read operation: an object type in the X12Header format whose
 * fields come from the ISA interchange header segment definition. getOutputType ignores the
 * metadata key and delegates to the static getMetadata. That method needs a configuration in the
 * context, creates a builder for the format, and lets a SegmentHandler fill the root object from
 * the ISA segment.
 */
package com.garletia.connectors.x12pre.extension.internal.metadata;

import com.garletia.connectors.x12pre.extension.internal.config.X12Config;
import com.garletia.flatfile.schema.x12.X12Form$;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;

import java.util.Collections;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.SegmentHandler;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class OutputResolver implements OutputTypeResolver<Object> {

  /**
   * Custom metadata format with id x12header; types built with it declare application/dw as their
   * media type.
   */
  public static final MetadataFormat X12_HEADER = new MetadataFormat("X12Header", "x12header",
      new String[] {"application/dw"});

  /**
   * Requires an X12Config in the context and otherwise fails with INVALID_CONFIGURATION; every
   * call builds the same header type.
   */
  @SuppressWarnings("javadoc")
  public static MetadataType getMetadata(MetadataContext context) throws MetadataResolvingException {

    // Get the configuration
    X12Config config = context.<X12Config>getConfig().orElseThrow(() -> new MetadataResolvingException(
        "No configuration supplied for metadata generation", FailureCode.INVALID_CONFIGURATION));

    BaseTypeBuilder baseBuilder = new BaseTypeBuilder(X12_HEADER);
    ObjectTypeBuilder root = baseBuilder.objectType();

    // Only the ISA interchange header segment is described
    SegmentHandler segHandler = new SegmentHandler(X12Form$.MODULE$, X12_HEADER, Collections.emptyMap());
    // Fills root with the fields of the ISA segment definition; this must run before root.build()
    // so that they appear in the type.
    segHandler.buildSegment(X12SchemaDefs.ISASegment(), root);

    Optional<MetadataType> opttype = Optional.of(root.build());

    return opttype
        .orElseThrow(() -> new MetadataResolvingException("Unable to create metadata", FailureCode.INVALID_CONFIGURATION));
  }

  // METHODS
  @Override
  public MetadataType getOutputType(MetadataContext context, Object key)
      throws MetadataResolvingException {
    // The key is not consulted, so every key resolves to the ISA header type.
    return getMetadata(context);
  }

  @Override
  public String getCategoryName() {
    // Category name that groups this resolver's metadata.
    return "OutputResolver";
  }

}
