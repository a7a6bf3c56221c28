// Stand-in for the Mule runtime core: Either.
package org.mule.runtime.core.api.functional;

import java.util.function.Consumer;
import java.util.function.Function;

/** Holds either a left value or a right value. */
public final class Either<L, R> {

  private final L left;
  private final R right;
  private final boolean isLeft;

  private Either(L left, R right, boolean isLeft) {
    this.left = left;
    this.right = right;
    this.isLeft = isLeft;
  }

  public static <L, R> Either<L, R> left(L value) {
    return new Either<>(value, null, true);
  }

  public static <L, R> Either<L, R> right(R value) {
    return new Either<>(null, value, false);
  }

  public static <L, R> Either<L, R> empty() {
    return new Either<>(null, null, false);
  }

  public Object getValue() {
    return isLeft ? left : right;
  }

  public <T> T reduce(Function<L, T> leftFunc, Function<R, T> rightFunc) {
    return isLeft ? leftFunc.apply(left) : rightFunc.apply(right);
  }

  public void apply(Consumer<L> leftConsumer, Consumer<R> rightConsumer) {
    if (isLeft) {
      leftConsumer.accept(left);
    } else {
      rightConsumer.accept(right);
    }
  }

  @Override
  public String toString() {
    return isLeft ? "Left(" + left + ")" : "Right(" + right + ")";
  }
}
