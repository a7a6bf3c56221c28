// Stand-in for the Mule flat file metadata: StructureHandler.
package org.mule.flatfile.metadata.schema;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.GroupComponent;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;
import java.util.Map;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;

/**
 * Describes EDI structures (transaction sets, messages): each section (Heading, Detail, Summary)
 * becomes an object whose fields are its segments (keyed {@code position_TAG}) and loops (keyed by
 * the loop's id), repeated ones as arrays and optional ones as optional fields.
 */
public class StructureHandler extends SegmentHandler {

  public StructureHandler(MetadataFormat format, EdiForm form, Map<String, ?> options) {
    super(form, format, options);
  }

  /** Adds the structure's sections to the object and returns it. */
  public ObjectTypeBuilder buildStructure(Structure structure, boolean readData, ObjectTypeBuilder object) {
    // HL7 and TRADACOMS messages hold their segments directly, not under section keys
    boolean flat = form != null && ("HL7".equals(form.text()) || "TRADACOMS".equals(form.text()));
    for (Object[] section : structure.sections()) {
      if (flat) {
        addSequence(object, (StructureSequence) section[1]);
        continue;
      }
      ObjectTypeBuilder sectionObject = new BaseTypeBuilder(format).objectType();
      addSequence(sectionObject, (StructureSequence) section[1]);
      object.addField().key((String) section[0]).value(sectionObject);
    }
    if (structure.name() != null) {
      object.description(structure.name());
    }
    return object;
  }

  /** Adds a field for one section (e.g. a TRADACOMS message type), an array of objects when repeated. */
  public ObjectTypeBuilder buildSection(String key, boolean repeated, StructureSequence sequence,
                                        ObjectTypeBuilder object) {
    ObjectTypeBuilder sectionObject = new BaseTypeBuilder(format).objectType();
    addSequence(sectionObject, sequence);
    ObjectFieldTypeBuilder field = object.addField().key(key);
    if (repeated) {
      field.value(new BaseTypeBuilder(format).arrayType().of(sectionObject));
    } else {
      field.value(sectionObject);
    }
    return object;
  }

  private void addSequence(ObjectTypeBuilder object, StructureSequence sequence) {
    for (StructureComponent component : sequence.javaItems()) {
      TypeBuilder<?> value;
      String key;
      if (component instanceof ReferenceComponent) {
        ReferenceComponent ref = (ReferenceComponent) component;
        key = component.key();
        value = buildSegment(ref.segment(), new BaseTypeBuilder(format).objectType());
      } else if (component instanceof GroupComponent) {
        GroupComponent group = (GroupComponent) component;
        key = component.key();
        ObjectTypeBuilder loop = new BaseTypeBuilder(format).objectType();
        addSequence(loop, group.seq());
        value = loop;
      } else {
        continue;
      }
      ObjectFieldTypeBuilder field = object.addField().key(key)
          .required(component.usage() != null && component.usage().required());
      if (component.count() > 1) {
        field.value(new BaseTypeBuilder(format).arrayType().of(value));
      } else {
        field.value(value);
      }
    }
  }
}
