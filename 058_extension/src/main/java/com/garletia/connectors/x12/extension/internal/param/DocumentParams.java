/*
 * Holds the document-level settings for the X12 extension, which the Mule SDK fills from the
 * annotated fields, applying defaults for variation, encoding and character set. validate turns
 * the encoding choice into a Charset and stores it in the one field that is not a parameter. It
 * also checks the substitution character. getCharset returns null until validate has run, so
 * validate must be called first, with the runtime's default encoding name.
 */
package com.garletia.connectors.x12.extension.internal.param;

import com.garletia.connectors.x12.extension.api.config.CharacterEncoding;
import com.garletia.connectors.x12.extension.api.config.CharacterRestriction;
import com.garletia.connectors.x12.extension.api.config.X12Variation;

import java.nio.charset.Charset;
import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class DocumentParams {
	@Parameter
	@Optional(defaultValue = "X12")
	@DisplayName("Form and validation")
	@Placement(order = 0)
	private X12Variation formValidation;
	
	@Parameter
	@Optional
	@DisplayName("Schema definitions")
	@Placement(order = 1)
	@Summary("List of paths (either file system or classpath) for schemas to be used by connector")
	private List<String> schemas;
	
	@Parameter
	@Optional(defaultValue = "PLATFORM")
	@DisplayName("Character encoding")
	@Placement(order = 2)
	@Summary("Character encoding used for both send and receive messages")
	private CharacterEncoding characterEncoding;
	
	@Parameter
	@Optional(defaultValue = "EXTENDED")
	@DisplayName("Character set")
	@Placement(order = 3)
	@Summary("Characters allowed in string data")
	private CharacterRestriction stringCharacterSet;
	
	/**
	 * Has no default, so null means no substitution character is set; validate accepts null but
	 * rejects any other value unless its length is exactly one.
	 */
	@Parameter
	@Optional
	@DisplayName("Substitution character")
	@Placement(order = 4)
	@Summary("Substitution character used to replace invalid characters in string values")
	private String stringSubstitutionChar;
	
	@Parameter
	@Optional
	@DisplayName("Version identifier suffix")
	@Placement(order = 5)
	@Summary("Version identifier code suffix for group (GS segment)")
	private String versionIdentifierSuffix;
	
	// Derived value
	@Parameter
	@Optional
	@DisplayName("Time zone offset")
	@Placement(order = 6)
	@Summary("Offset of the time zone for generated dates and times, e.g. +01:00 (default UTC)")
	private String timezoneOffset;

	/**
	 * Not a configurable parameter: it is set only by validate and stays null until then.
	 */
	private Charset charset;

	
	public DocumentParams() {}

	
	public X12Variation getFormValidation() {
		return formValidation;
	}

	public void setFormValidation(X12Variation formValidation) {
		this.formValidation = formValidation;
	}

	public List<String> getSchemas() {
		return schemas;
	}

	public void setSchemas(List<String> schemas) {
		this.schemas = schemas;
	}

	public CharacterEncoding getCharacterEncoding() {
		return characterEncoding;
	}

	public void setCharacterEncoding(CharacterEncoding characterEncoding) {
		this.characterEncoding = characterEncoding;
	}

	public CharacterRestriction getStringCharacterSet() {
		return stringCharacterSet;
	}

	public void setStringCharacterSet(CharacterRestriction stringCharacterSet) {
		this.stringCharacterSet = stringCharacterSet;
	}

	public String getStringSubstitutionChar() {
		return stringSubstitutionChar;
	}

	public void setStringSubstitutionChar(String stringSubstitutionChar) {
		this.stringSubstitutionChar = stringSubstitutionChar;
	}

	public String getVersionIdentifierSuffix() {
		return versionIdentifierSuffix;
	}

	public void setVersionIdentifierSuffix(String versionIdentifierSuffix) {
		this.versionIdentifierSuffix = versionIdentifierSuffix;
	}

	public Charset getCharset() {
		return charset;
	}
	
	/**
	 * For PLATFORM, the encoding name passed in is resolved with Charset.forName, which throws for
	 * an unknown or unsupported name; for example, "UTF-8" yields the UTF-8 charset. Any other
	 * choice takes the Charset held by the enum constant and ignores muleEncoding.
	 */
	public void validate(String muleEncoding) {
		if (CharacterEncoding.PLATFORM == characterEncoding) {
			// A null name is rejected only on this path, because the other choices never read it.
			if (muleEncoding == null) throw new RuntimeException("No default encoding for platform");
			charset = Charset.forName(muleEncoding);
		}
		else {
			charset = characterEncoding.characterSet;
		}
		
		// String.length counts UTF-16 units, so "?" passes and "" and "ab" fail. A character
		// outside the Basic Multilingual Plane has length 2, so it fails as well.
		if (stringSubstitutionChar != null && stringSubstitutionChar.length() != 1) {
			throw new RuntimeException("stringSubstitutionChar value must be a single character, if used");
		}
	}

	/** The schemas configured; null or empty when schemas are found by version and set id. */
	public List<String> getConfiguredSchemas() {
		return schemas;
	}

	/**
	 * Returns the raw configured text, such as "+01:00", unparsed; null when none was configured.
	 */
	public String getTimezoneOffset() {
		return timezoneOffset;
	}
}
