/*
 * Holds the default EDIFACT separator and release characters as mutable public static strings, so
 * an assignment changes them for all code that reads them.
 */
package com.garletia.connectors.edifactpre.extension.internal.config;

/*
 * Default values for EDIFACT special characters.
 */
public class DocumentDefaultCharacter {

	public static String dataSeparator = "+";
	public static String componentSeparator = ":";
	public static String repetitionSeparator = "*";
	public static String segmentTerminator = "'";
	public static String releaseCharacter = "?";

}
