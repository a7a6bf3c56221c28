/*
 * Adds nothing to the input resolver; subclasses give both names.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public abstract class AbstractOrderInputMetadataResolver extends AbstractInputMetadataResolver {
}
