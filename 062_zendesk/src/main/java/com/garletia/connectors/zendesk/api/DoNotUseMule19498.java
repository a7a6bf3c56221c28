/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.garletia.connectors.zendesk.api;

public class DoNotUseMule19498 {
}
