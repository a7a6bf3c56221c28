// Stand-in for the Mule atlantic commons: InstanceExecutionBuilderFactory.
package org.mule.commons.atlantic.execution.builder.factory;

import java.util.concurrent.Callable;
import org.mule.commons.atlantic.execution.builder.Execution10;
import org.mule.commons.atlantic.execution.builder.Execution11;
import org.mule.commons.atlantic.execution.builder.Execution12;
import org.mule.commons.atlantic.execution.builder.Execution1;
import org.mule.commons.atlantic.execution.builder.Execution2;
import org.mule.commons.atlantic.execution.builder.Execution3;
import org.mule.commons.atlantic.execution.builder.Execution4;
import org.mule.commons.atlantic.execution.builder.Execution5;
import org.mule.commons.atlantic.execution.builder.Execution6;
import org.mule.commons.atlantic.execution.builder.Execution7;
import org.mule.commons.atlantic.execution.builder.Execution8;
import org.mule.commons.atlantic.execution.builder.Execution9;
import org.mule.commons.atlantic.execution.builder.ExecutionContext;
import org.mule.commons.atlantic.lambda.consumer.BiConsumer;
import org.mule.commons.atlantic.lambda.consumer.Consumer;
import org.mule.commons.atlantic.lambda.consumer.DecaConsumer;
import org.mule.commons.atlantic.lambda.consumer.DodecaConsumer;
import org.mule.commons.atlantic.lambda.consumer.HeptaConsumer;
import org.mule.commons.atlantic.lambda.consumer.HexaConsumer;
import org.mule.commons.atlantic.lambda.consumer.NonaConsumer;
import org.mule.commons.atlantic.lambda.consumer.OctaConsumer;
import org.mule.commons.atlantic.lambda.consumer.PentaConsumer;
import org.mule.commons.atlantic.lambda.consumer.TetraConsumer;
import org.mule.commons.atlantic.lambda.consumer.TriConsumer;
import org.mule.commons.atlantic.lambda.consumer.TridecaConsumer;
import org.mule.commons.atlantic.lambda.consumer.UndecaConsumer;
import org.mule.commons.atlantic.lambda.function.BiFunction;
import org.mule.commons.atlantic.lambda.function.DecaFunction;
import org.mule.commons.atlantic.lambda.function.DodecaFunction;
import org.mule.commons.atlantic.lambda.function.Function;
import org.mule.commons.atlantic.lambda.function.HeptaFunction;
import org.mule.commons.atlantic.lambda.function.HexaFunction;
import org.mule.commons.atlantic.lambda.function.NonaFunction;
import org.mule.commons.atlantic.lambda.function.OctaFunction;
import org.mule.commons.atlantic.lambda.function.PentaFunction;
import org.mule.commons.atlantic.lambda.function.TetraFunction;
import org.mule.commons.atlantic.lambda.function.TriFunction;
import org.mule.commons.atlantic.lambda.function.TridecaFunction;
import org.mule.commons.atlantic.lambda.function.UndecaFunction;

/**
 * Builds the call of one method of a service instance: {@code execute} takes the method, each
 * {@code withParam} gives the next argument, and the last one creates the instance and runs the call,
 * mapping failures through the handlers given with {@link #withExceptionHandler}.
 */
public class InstanceExecutionBuilderFactory<S, RESULT> {
  private final ExecutionContext context;

  public InstanceExecutionBuilderFactory(Callable<S> instanceFactory) {
    this.context = new ExecutionContext(instanceFactory);
  }

  /** The handler for the closest superclass of a failure is called; it usually throws. */
  public <E extends Throwable> InstanceExecutionBuilderFactory<S, RESULT> withExceptionHandler(Class<E> type,
                                                                                      Consumer<? super E> handler) {
    context.addHandler(type, handler);
    return this;
  }

  public <R> R execute(Function<S, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <R, T> T execute(Function<S, R> function, Function<? super R, ? extends T> output) {
    return (T) context.run((s, a) -> function.apply((S) s), new Object[0], (Function<Object, Object>) (Function<?, ?>) output);
  }

  @SuppressWarnings("unchecked")
  public void execute(Consumer<S> consumer) {
    context.run((s, a) -> {
      consumer.accept((S) s);
      return null;
    }, new Object[0], null);
  }

  public <A, R> Execution1<A, R> execute(BiFunction<S, A, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, R, T> Execution1<A, T> execute(BiFunction<S, A, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution1<>(context, (s, a) -> function.apply((S) s, (A) a[0]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[1], 0);
  }

  @SuppressWarnings("unchecked")
  public <A> Execution1<A, Void> execute(BiConsumer<S, A> consumer) {
    return new Execution1<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0]);
      return null;
    }, null, new Object[1], 0);
  }

  public <A, B, R> Execution2<A, B, R> execute(TriFunction<S, A, B, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, R, T> Execution2<A, B, T> execute(TriFunction<S, A, B, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution2<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[2], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B> Execution2<A, B, Void> execute(TriConsumer<S, A, B> consumer) {
    return new Execution2<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1]);
      return null;
    }, null, new Object[2], 0);
  }

  public <A, B, C, R> Execution3<A, B, C, R> execute(TetraFunction<S, A, B, C, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, R, T> Execution3<A, B, C, T> execute(TetraFunction<S, A, B, C, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution3<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[3], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C> Execution3<A, B, C, Void> execute(TetraConsumer<S, A, B, C> consumer) {
    return new Execution3<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2]);
      return null;
    }, null, new Object[3], 0);
  }

  public <A, B, C, D, R> Execution4<A, B, C, D, R> execute(PentaFunction<S, A, B, C, D, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, R, T> Execution4<A, B, C, D, T> execute(PentaFunction<S, A, B, C, D, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution4<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[4], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D> Execution4<A, B, C, D, Void> execute(PentaConsumer<S, A, B, C, D> consumer) {
    return new Execution4<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3]);
      return null;
    }, null, new Object[4], 0);
  }

  public <A, B, C, D, E, R> Execution5<A, B, C, D, E, R> execute(HexaFunction<S, A, B, C, D, E, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, R, T> Execution5<A, B, C, D, E, T> execute(HexaFunction<S, A, B, C, D, E, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution5<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[5], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E> Execution5<A, B, C, D, E, Void> execute(HexaConsumer<S, A, B, C, D, E> consumer) {
    return new Execution5<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4]);
      return null;
    }, null, new Object[5], 0);
  }

  public <A, B, C, D, E, F, R> Execution6<A, B, C, D, E, F, R> execute(HeptaFunction<S, A, B, C, D, E, F, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, R, T> Execution6<A, B, C, D, E, F, T> execute(HeptaFunction<S, A, B, C, D, E, F, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution6<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[6], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F> Execution6<A, B, C, D, E, F, Void> execute(HeptaConsumer<S, A, B, C, D, E, F> consumer) {
    return new Execution6<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5]);
      return null;
    }, null, new Object[6], 0);
  }

  public <A, B, C, D, E, F, G, R> Execution7<A, B, C, D, E, F, G, R> execute(OctaFunction<S, A, B, C, D, E, F, G, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, R, T> Execution7<A, B, C, D, E, F, G, T> execute(OctaFunction<S, A, B, C, D, E, F, G, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution7<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[7], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G> Execution7<A, B, C, D, E, F, G, Void> execute(OctaConsumer<S, A, B, C, D, E, F, G> consumer) {
    return new Execution7<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6]);
      return null;
    }, null, new Object[7], 0);
  }

  public <A, B, C, D, E, F, G, H, R> Execution8<A, B, C, D, E, F, G, H, R> execute(NonaFunction<S, A, B, C, D, E, F, G, H, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, R, T> Execution8<A, B, C, D, E, F, G, H, T> execute(NonaFunction<S, A, B, C, D, E, F, G, H, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution8<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[8], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H> Execution8<A, B, C, D, E, F, G, H, Void> execute(NonaConsumer<S, A, B, C, D, E, F, G, H> consumer) {
    return new Execution8<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7]);
      return null;
    }, null, new Object[8], 0);
  }

  public <A, B, C, D, E, F, G, H, I, R> Execution9<A, B, C, D, E, F, G, H, I, R> execute(DecaFunction<S, A, B, C, D, E, F, G, H, I, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, R, T> Execution9<A, B, C, D, E, F, G, H, I, T> execute(DecaFunction<S, A, B, C, D, E, F, G, H, I, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution9<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[9], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I> Execution9<A, B, C, D, E, F, G, H, I, Void> execute(DecaConsumer<S, A, B, C, D, E, F, G, H, I> consumer) {
    return new Execution9<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8]);
      return null;
    }, null, new Object[9], 0);
  }

  public <A, B, C, D, E, F, G, H, I, J, R> Execution10<A, B, C, D, E, F, G, H, I, J, R> execute(UndecaFunction<S, A, B, C, D, E, F, G, H, I, J, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J, R, T> Execution10<A, B, C, D, E, F, G, H, I, J, T> execute(UndecaFunction<S, A, B, C, D, E, F, G, H, I, J, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution10<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[10], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J> Execution10<A, B, C, D, E, F, G, H, I, J, Void> execute(UndecaConsumer<S, A, B, C, D, E, F, G, H, I, J> consumer) {
    return new Execution10<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9]);
      return null;
    }, null, new Object[10], 0);
  }

  public <A, B, C, D, E, F, G, H, I, J, K, R> Execution11<A, B, C, D, E, F, G, H, I, J, K, R> execute(DodecaFunction<S, A, B, C, D, E, F, G, H, I, J, K, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J, K, R, T> Execution11<A, B, C, D, E, F, G, H, I, J, K, T> execute(DodecaFunction<S, A, B, C, D, E, F, G, H, I, J, K, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution11<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9], (K) a[10]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[11], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J, K> Execution11<A, B, C, D, E, F, G, H, I, J, K, Void> execute(DodecaConsumer<S, A, B, C, D, E, F, G, H, I, J, K> consumer) {
    return new Execution11<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9], (K) a[10]);
      return null;
    }, null, new Object[11], 0);
  }

  public <A, B, C, D, E, F, G, H, I, J, K, L, R> Execution12<A, B, C, D, E, F, G, H, I, J, K, L, R> execute(TridecaFunction<S, A, B, C, D, E, F, G, H, I, J, K, L, R> function) {
    return execute(function, null);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J, K, L, R, T> Execution12<A, B, C, D, E, F, G, H, I, J, K, L, T> execute(TridecaFunction<S, A, B, C, D, E, F, G, H, I, J, K, L, R> function,
                                                 Function<? super R, ? extends T> output) {
    return new Execution12<>(context, (s, a) -> function.apply((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9], (K) a[10], (L) a[11]),
                          (Function<Object, Object>) (Function<?, ?>) output, new Object[12], 0);
  }

  @SuppressWarnings("unchecked")
  public <A, B, C, D, E, F, G, H, I, J, K, L> Execution12<A, B, C, D, E, F, G, H, I, J, K, L, Void> execute(TridecaConsumer<S, A, B, C, D, E, F, G, H, I, J, K, L> consumer) {
    return new Execution12<>(context, (s, a) -> {
      consumer.accept((S) s, (A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6], (H) a[7], (I) a[8], (J) a[9], (K) a[10], (L) a[11]);
      return null;
    }, null, new Object[12], 0);
  }
}
