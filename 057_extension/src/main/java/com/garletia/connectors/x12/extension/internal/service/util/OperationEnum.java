/*
 * Names three operation kinds: write, read and batch.
 */
package com.garletia.connectors.x12.extension.internal.service.util;

public enum OperationEnum {
  WRITE, READ, BATCH;
}
