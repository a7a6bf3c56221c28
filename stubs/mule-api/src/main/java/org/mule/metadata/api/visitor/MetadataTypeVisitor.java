// Stand-in for the Mule metadata model API: MetadataTypeVisitor.
package org.mule.metadata.api.visitor;

import org.mule.metadata.api.model.*;

/**
 * Visits a metadata type by its kind; every visit method falls back to defaultVisit.
 */
public interface MetadataTypeVisitor {

  default void defaultVisit(MetadataType metadataType) {
  }

  default void visitAnyType(AnyType type) {
    defaultVisit(type);
  }

  default void visitArrayType(ArrayType type) {
    defaultVisit(type);
  }

  default void visitBinary(BinaryType type) {
    defaultVisit(type);
  }

  default void visitBoolean(BooleanType type) {
    defaultVisit(type);
  }

  default void visitDateTime(DateTimeType type) {
    defaultVisit(type);
  }

  default void visitDate(DateType type) {
    defaultVisit(type);
  }

  default void visitFunction(FunctionType type) {
    defaultVisit(type);
  }

  default void visitIntersection(IntersectionType type) {
    defaultVisit(type);
  }

  default void visitLocalDateTime(LocalDateTimeType type) {
    defaultVisit(type);
  }

  default void visitLocalTime(LocalTimeType type) {
    defaultVisit(type);
  }

  default void visitNothing(NothingType type) {
    defaultVisit(type);
  }

  default void visitNull(NullType type) {
    defaultVisit(type);
  }

  default void visitNumber(NumberType type) {
    defaultVisit(type);
  }

  default void visitObject(ObjectType type) {
    defaultVisit(type);
  }

  default void visitObjectField(ObjectFieldType type) {
    defaultVisit(type);
  }

  default void visitObjectKey(ObjectKeyType type) {
    defaultVisit(type);
  }

  default void visitAttributeField(AttributeFieldType type) {
    defaultVisit(type);
  }

  default void visitAttributeKey(AttributeKeyType type) {
    defaultVisit(type);
  }

  default void visitPeriod(PeriodType type) {
    defaultVisit(type);
  }

  default void visitRegex(RegexType type) {
    defaultVisit(type);
  }

  default void visitString(StringType type) {
    defaultVisit(type);
  }

  default void visitTime(TimeType type) {
    defaultVisit(type);
  }

  default void visitTimeZone(TimeZoneType type) {
    defaultVisit(type);
  }

  default void visitTuple(TupleType type) {
    defaultVisit(type);
  }

  default void visitTypeParameter(TypeParameterType type) {
    defaultVisit(type);
  }

  default void visitUnion(UnionType type) {
    defaultVisit(type);
  }

  default void visitVoid(VoidType type) {
    defaultVisit(type);
  }
}
