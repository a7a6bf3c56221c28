// Stand-in for the Mule runtime API: Category.
package org.mule.runtime.api.meta;

/** The licence category of an extension. */
public enum Category {
  COMMUNITY, SELECT, PREMIUM, CERTIFIED
}
