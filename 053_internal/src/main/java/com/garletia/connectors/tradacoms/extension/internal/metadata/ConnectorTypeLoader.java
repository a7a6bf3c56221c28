/*
 * Builds the metadata type that describes a TRADACOMS transmission as a map, for the input of the
 * write operation and the output of the read operation. getMetadata takes the file schemas from
 * the TradacomsConfig in the metadata context, wraps them in a loader and calls load with the
 * "write" or "read" identifier. load builds a root object with a required STX segment field, a
 * file-name field, one field per configured schema holding that schema's structures as sections,
 * and, for read only, a list of errors. The identifier decides two things: whether the file name
 * is required, and whether the error list is added.
 */
package com.garletia.connectors.tradacoms.extension.internal.metadata;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.tradacoms.TradacomsError;
import com.garletia.flatfile.schema.tradacoms.TradacomsForm$;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaDefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.StructureHandler;
import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.model.impl.DefaultStringType;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

import scala.collection.JavaConverters;

public class ConnectorTypeLoader implements TypeLoader {

	public static final String TRADACOMS_LABEL = "TRADACOMS";
	/**
	 * Every builder in load is created against this format, so the generated types carry the
	 * "tradacoms" format and the "application/text" media type.
	 */
	public static final MetadataFormat TRADACOMS = new MetadataFormat(TRADACOMS_LABEL, "tradacoms", new String[] { "application/text" });
	/**
	 * The identifiers name the operation, not the direction: input metadata is what write
	 * consumes, and output metadata is what read produces.
	 */
	public static final String INPUT_IDENTIFIER = "write";
	public static final String OUTPUT_IDENTIFIER = "read";

	/**
	 * Keys become field names on the root object, and each value supplies the sections of that
	 * field.
	 */
	private final Map<String, EdiSchema> fileSchemas;

	/**
	 * Private, so instances in this class come only from getMetadata.
	 */
	private ConnectorTypeLoader(Map<String, EdiSchema> schemas) {
		this.fileSchemas = schemas;
	}

	/**
	 * Fails with INVALID_CONFIGURATION when the context carries no configuration, or when load
	 * yields an empty Optional.
	 */
	public static MetadataType getMetadata(MetadataContext context, String form) throws MetadataResolvingException {
		TradacomsConfig config = (TradacomsConfig) context.getConfig().orElseThrow(
				() -> new MetadataResolvingException("No configuration supplied for metadata generation", FailureCode.INVALID_CONFIGURATION));
		Map<String, EdiSchema> schemas = config.getFileSchemas();
		config.getWriterParams();
		// The one-argument load passes a null type alias.
		Optional<MetadataType> opttype = new ConnectorTypeLoader(schemas).load(form);
		return opttype.orElseThrow(() -> new MetadataResolvingException("Unable to create metadata", FailureCode.INVALID_CONFIGURATION));

	}

	@Override
	public Optional<MetadataType> load(String identifier) {
		return load(identifier, null);
	}

	@Override
	public Optional<MetadataType> load(String identifier, String typeAlias) {
		BaseTypeBuilder baseBuilder = new BaseTypeBuilder(TRADACOMS);
		ObjectTypeBuilder root = baseBuilder.objectType();

		// A single handler is shared by the STX segment and every section built below.
		StructureHandler structHandler = new StructureHandler(TRADACOMS, TradacomsForm$.MODULE$, Collections.emptyMap());

		ObjectFieldTypeBuilder stxField = root.addField();
		stxField.key(TradacomsSchemaDefs.stxKey()).required(true).description("STX segment");
		structHandler.buildSegment(TradacomsSchemaDefs.segSTX(), stxField);

		// The file name is a string limited to TradacomsSchemaDefs.fileNameLength characters.
		DefaultStringType fileNameType = baseBuilder.stringType().length(TradacomsSchemaDefs.fileNameLength()).build();
		ObjectFieldTypeBuilder dataField = root.addField();
		// Only the exact identifier "read" counts as a read. Any other value, including "write" or
		// null, gives a required file name and no error list; for "read" the file name is optional
		// and errors are added.
		boolean readOp = OUTPUT_IDENTIFIER.equals(identifier);
		dataField.key(SchemaJavaValues.structureId()).required(!readOp).description("File name").value(fileNameType);

		// Sorting fixes the field order regardless of map iteration order: keys "ORDHDR" and
		// "INVFIL" give INVFIL first.
		String[] skeys = fileSchemas.keySet().toArray(new String[] {});
		Arrays.sort(skeys);
		for (String skey : skeys) {
			ObjectFieldTypeBuilder fileField = root.addField();
			fileField.key(skey);
			ObjectTypeBuilder fileObject = fileField.value().objectType();
			EdiSchema schema = fileSchemas.get(skey);
			Structure[] structs = JavaConverters.mapAsJavaMap(schema.structures()).values().toArray(new Structure[] {});
			// Each structure must have a group defined, or get() throws. The comparison is between
			// strings, so "10" sorts before "2".
			Arrays.sort(structs, (o1, o2) -> o1.group().get().compareTo(o2.group().get()));
			for (Structure struct : structs) {
				// structures in group "2" are built as repeated sections
				boolean repeated = "2".equals(struct.group().get());
				// heading must also be defined for every structure, or get() throws.
				structHandler.buildSection(struct.ident(), repeated, struct.heading().get(), fileObject);
			}
		}

		if (readOp)
			addErrorList(root);

		// The alias is attached before build so that it is part of the built root type.
		MetadataTypeUtils.addTypeAlias(root, typeAlias);
		ObjectType rootType = root.build();

		return Optional.of(rootType);
	}

	/**
	 * Adds a required, repeated field under the error-list key. Its element type is derived by
	 * reflection from TradacomsError, using this class's class loader.
	 */
	private void addErrorList(ObjectTypeBuilder parent) {
		ObjectFieldTypeBuilder errorsField = parent.addField();
		errorsField.key(SchemaJavaValues.errorListKey()).description("Read errors").required(true).repeated(true);
		JavaTypeLoader loader = new JavaTypeLoader(getClass().getClassLoader());
		MetadataType javaType = loader.load(TradacomsError.class);
		errorsField.value(javaType);
	}
}
