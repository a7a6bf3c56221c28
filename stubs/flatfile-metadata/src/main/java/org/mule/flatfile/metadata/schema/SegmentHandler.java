// Stand-in for the Mule flat file metadata: SegmentHandler.
package org.mule.flatfile.metadata.schema;

import com.garletia.flatfile.lexical.TypeFormatConstants.GenericType;
import com.garletia.flatfile.schema.model.Composite;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.Element;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.SegmentComponent;
import java.util.Map;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Describes EDI segments as objects: one field per element or composite, keyed by the component's
 * key (such as {@code ISA01}) and labelled with its name; a repeated component gives an array, an
 * optional one an optional field; a composite is an object of its own components.
 */
public class SegmentHandler {
  protected final EdiForm form;
  protected final MetadataFormat format;
  protected final Map<GenericType, MetadataType> types;
  protected final Map<String, ?> options;

  public SegmentHandler(EdiForm form, MetadataFormat format, Map<String, ?> options) {
    this(form, format, TypeConverterFactory.buildTypeConverter(format), options);
  }

  public SegmentHandler(EdiForm form, Map<GenericType, MetadataType> types, Map<String, ?> options) {
    this(form, types.values().stream().findFirst().map(MetadataType::getMetadataFormat).orElse(MetadataFormat.JAVA),
         types, options);
  }

  protected SegmentHandler(EdiForm form, MetadataFormat format, Map<GenericType, MetadataType> types,
                           Map<String, ?> options) {
    this.form = form;
    this.format = format;
    this.types = types;
    this.options = options;
  }

  /** Adds the segment's element fields to the object. */
  public ObjectTypeBuilder buildSegment(Segment segment, ObjectTypeBuilder object) {
    for (SegmentComponent component : segment.components()) {
      addComponent(object, component);
    }
    if (segment.name() != null) {
      object.description(segment.name());
    }
    return object;
  }

  /** Makes the field's value the segment's object. */
  public ObjectTypeBuilder buildSegment(Segment segment, ObjectFieldTypeBuilder field) {
    ObjectTypeBuilder object = new BaseTypeBuilder(format).objectType();
    buildSegment(segment, object);
    field.value(object);
    return object;
  }

  protected void addComponent(ObjectTypeBuilder object, SegmentComponent component) {
    // EDIFACT and TRADACOMS segment maps hold a composite's components directly (e.g. UNB0201)
    if (component.isComposite() && component.count() <= 1
        && form != null && ("EDIFACT".equals(form.text()) || "TRADACOMS".equals(form.text()))) {
      for (SegmentComponent inner : component.composite().components()) {
        addComponent(object, inner);
      }
      return;
    }
    ObjectFieldTypeBuilder field = object.addField().key(component.key()).required(component.usage() != null
        && component.usage().required());
    if (component.name() != null) {
      field.label(component.name());
    }
    BaseTypeBuilder base = new BaseTypeBuilder(format);
    if (component.isComposite()) {
      Composite composite = component.composite();
      ObjectTypeBuilder value = base.objectType();
      for (SegmentComponent inner : composite.components()) {
        addComponent(value, inner);
      }
      if (component.count() > 1) {
        field.value(new BaseTypeBuilder(format).arrayType().of(value));
      } else {
        field.value(value);
      }
    } else {
      MetadataType value = elementType(component.element());
      if (component.count() > 1) {
        field.value(new BaseTypeBuilder(format).arrayType().of(value));
      } else {
        field.value(value);
      }
    }
  }

  protected MetadataType elementType(Element element) {
    GenericType type = element == null ? GenericType.STRING : GenericType.of(element.type());
    MetadataType found = types.get(type);
    return found != null ? found : new BaseTypeBuilder(format).stringType().build();
  }
}
