/*
 * Holds the document-level settings: schema paths, a substitution character, the separator usage
 * mode and five delimiter characters. validate checks the five delimiters in a fixed order through
 * validateSeparator and then checks the substitution character. It stops at the first failure with
 * a RuntimeException that names the field. Schemas and separatorUsage are not checked here.
 */
package com.garletia.connectors.edifact.extension.internal.param;

import com.garletia.connectors.edifact.extension.api.config.SeparatorUsage;

import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class DocumentParams {

	/**
	 * Schema paths may point to the file system or the classpath; no default is declared, so a new
	 * instance starts with null.
	 */
	@Parameter
	@Optional
        @DisplayName("Schema definitions")
        @Summary("List of paths (either file system or classpath) for schemas to be used by connector")
        @Placement(order = 1)
        private List<String> schemas;

        @Parameter
        @Optional
        @DisplayName("Substitution character")
        @Summary("Substitution character used to replace invalid characters in string values")
        @Placement(order = 2)
        private String stringSubstitutionChar;

	/**
	 * Defaults to USE_SPECIFIED_FOR_ALL. The four delimiter fields and the release character below
	 * each declare a one-character default.
	 */
	@Parameter
	@Optional(defaultValue = "USE_SPECIFIED_FOR_ALL")
        @Placement(order = 3)
        @DisplayName("Separators usage")
        @Summary("Usage of specified separator/release characters")
	private SeparatorUsage separatorUsage;

	@Parameter
	@Optional(defaultValue="+")
        @Placement(order = 4)
        @DisplayName("Data element separator")
        @Summary("Data element separator character")
	private String dataSeparator;

	@Parameter
	@Optional(defaultValue=":")
        @Placement(order = 5)
        @DisplayName("Component element separator")
        @Summary("Component element separator character")
	private String componentSeparator;

	@Parameter
	@Optional(defaultValue="*")
        @Placement(order = 6)
        @DisplayName("Repetition separator")
        @Summary("Repetition separator character")
	private String repetitionSeparator;

	@Parameter
	@Optional(defaultValue="'")
        @Placement(order = 7)
        @DisplayName("Segment terminator")
        @Summary("Segment terminator character")
	private String segmentTerminator;

	@Parameter
	@Optional(defaultValue="?")
        @Placement(order = 8)
        @DisplayName("Release character")
        @Summary("Release character")
	private String releaseCharacter;

	public DocumentParams() {}
    
	public List<String> getSchemas() {
		return schemas;
	}

	public void setSchemas(List<String> schemas) {
		this.schemas = schemas;
	}

	public SeparatorUsage getSeparatorUsage() {
		return separatorUsage;
	}

	public String getStringSubstitutionChar() {
		return stringSubstitutionChar;
	}

	public void setStringSubstitutionChar(String stringSubstitutionChar) {
		this.stringSubstitutionChar = stringSubstitutionChar;
	}

	public void setSeparatorUsage(SeparatorUsage separatorUsage) {
		this.separatorUsage = separatorUsage;
	}

	public String getDataSeparator() {
		return dataSeparator;
	}

	public void setDataSeparator(String dataSeparator) {
		this.dataSeparator = dataSeparator;
	}

	public String getComponentSeparator() {
		return componentSeparator;
	}

	public void setComponentSeparator(String componentSeparator) {
		this.componentSeparator = componentSeparator;
	}

	public String getRepetitionSeparator() {
		return repetitionSeparator;
	}

	public void setRepetitionSeparator(String repetitionSeparator) {
		this.repetitionSeparator = repetitionSeparator;
	}

	public String getSegmentTerminator() {
		return segmentTerminator;
	}

	public void setSegmentTerminator(String segmentTerminator) {
		this.segmentTerminator = segmentTerminator;
	}

	public String getReleaseCharacter() {
		return releaseCharacter;
	}

	public void setReleaseCharacter(String releaseCharacter) {
		this.releaseCharacter = releaseCharacter;
	}

	/**
	 * Accepts only a value that is not null, is exactly one character long, and is neither a
	 * letter nor a digit. For example, "+" passes, while "A", "7", "++", "" and null each throw.
	 */
	private void validateSeparator(String name, String value) {
		// A null value falls to the else branch, so a delimiter cleared through its setter fails
		// with the single-character message rather than with a null pointer error.
		if (value != null && value.length() == 1) {
			char delim = value.charAt(0);
			// Character.isAlphabetic and Character.isDigit follow Unicode, so letters and digits
			// outside ASCII are refused as well.
			if (Character.isAlphabetic(delim) || Character.isDigit(delim)) {
				throw new RuntimeException(name + " must not be an alpha or digit");
			}
		} else {
			throw new RuntimeException(name + " value must be a single character");
		}
	}

	public void validate() {
		// The first invalid field stops the checks. With dataSeparator "ab" and releaseCharacter
		// "x", only the dataSeparator message is reported.
		validateSeparator("dataSeparator", dataSeparator);
		validateSeparator("componentSeparator", componentSeparator);
		validateSeparator("repetitionSeparator", repetitionSeparator);
		validateSeparator("segmentTerminator", segmentTerminator);
		validateSeparator("releaseCharacter", releaseCharacter);

		// Unlike the delimiters, null is allowed here. An empty string or "??" still fails,
		// because its length is not 1.
		if (stringSubstitutionChar != null && stringSubstitutionChar.length() != 1) {
			throw new RuntimeException("stringSubstitutionChar value must be a single character");
		}
	}
}
