// Stand-in for the Mule extension API: Result.
package org.mule.runtime.extension.api.runtime.operation;

import java.util.Optional;
import java.util.OptionalLong;
import org.mule.runtime.api.metadata.MediaType;

/**
 * What an operation or source gives back: an output, optional attributes and media types, and an
 * optional length. Built with {@link #builder()}.
 */
public abstract class Result<T, A> {

  protected Result() {}

  public static <T, A> Builder<T, A> builder() {
    return new Builder<>();
  }

  /** A builder that starts from this result's values. */
  public Builder<T, A> copy() {
    Builder<T, A> builder = new Builder<>();
    builder.output = getOutput();
    builder.attributes = getAttributes().orElse(null);
    builder.mediaType = getMediaType().orElse(null);
    builder.attributesMediaType = getAttributesMediaType().orElse(null);
    OptionalLong length = getByteLength();
    builder.length = length.isPresent() ? length.getAsLong() : null;
    return builder;
  }

  public abstract T getOutput();

  public abstract Optional<A> getAttributes();

  public abstract Optional<MediaType> getMediaType();

  public abstract Optional<MediaType> getAttributesMediaType();

  public abstract OptionalLong getByteLength();

  /** Same as {@link #getByteLength()}. */
  public OptionalLong getLength() {
    return getByteLength();
  }

  @Override
  public String toString() {
    return "Result{output=" + getOutput() + ", attributes=" + getAttributes().orElse(null)
        + ", mediaType=" + getMediaType().orElse(null) + "}";
  }

  /**
   * Collects the values of a {@link Result}. Each step may be typed by its target, so an untyped
   * {@code Result.builder()} chain fits the result type its caller expects.
   */
  public static class Builder<T, A> {

    private Object output;
    private Object attributes;
    private MediaType mediaType;
    private MediaType attributesMediaType;
    private Long length;

    protected Builder() {}

    public <O, B> Builder<O, B> output(T output) {
      this.output = output;
      return self();
    }

    public <O, B> Builder<O, B> attributes(A attributes) {
      this.attributes = attributes;
      return self();
    }

    public <O, B> Builder<O, B> mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return self();
    }

    public <O, B> Builder<O, B> attributesMediaType(MediaType attributesMediaType) {
      this.attributesMediaType = attributesMediaType;
      return self();
    }

    public <O, B> Builder<O, B> length(long length) {
      this.length = length;
      return self();
    }

    @SuppressWarnings("unchecked")
    public <O, B> Result<O, B> build() {
      return new Built<>((O) output, (B) attributes, mediaType, attributesMediaType, length);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <O, B> Builder<O, B> self() {
      return (Builder) this;
    }
  }

  private static final class Built<T, A> extends Result<T, A> {

    private final T output;
    private final A attributes;
    private final MediaType mediaType;
    private final MediaType attributesMediaType;
    private final Long length;

    Built(T output, A attributes, MediaType mediaType, MediaType attributesMediaType, Long length) {
      this.output = output;
      this.attributes = attributes;
      this.mediaType = mediaType;
      this.attributesMediaType = attributesMediaType;
      this.length = length;
    }

    @Override
    public T getOutput() {
      return output;
    }

    @Override
    public Optional<A> getAttributes() {
      return Optional.ofNullable(attributes);
    }

    @Override
    public Optional<MediaType> getMediaType() {
      return Optional.ofNullable(mediaType);
    }

    @Override
    public Optional<MediaType> getAttributesMediaType() {
      return Optional.ofNullable(attributesMediaType);
    }

    @Override
    public OptionalLong getByteLength() {
      return length == null ? OptionalLong.empty() : OptionalLong.of(length);
    }
  }
}
