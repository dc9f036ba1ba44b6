package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for associating {@link ResourceTranscoder ResourceTranscoders} with a pair of classes.
 */
public class TranscoderRegistry {

  /**
   * Pairs one transcoder with the data class it accepts and the resource class it produces.
   */
  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> dataClass;
    public final Class<R> resourceClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(
        Class<Z> dataClass,
        Class<R> resourceClass,
        ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * Matches when the given data class is the entry's data class or a subclass, and the entry's
     * output is the requested class or a subclass. For example, an entry from Object to String
     * handles (Integer, CharSequence).
     */
    public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }

  public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

  /**
   * Returns all classes that we can transcode to given the class we are transcoding from and the
   * class that is being requested.
   *
   * @param dataClass The class of the data being transcoded.
   * @param resourceClass The class requested to be provided from the transcode operation.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass,
      Class<R> resourceClass) {
    // Holds one copy of the requested class per matching entry, so it can contain repeats; it is
    // empty when nothing matches.
    List<Class<R>> result = new ArrayList<>();
    // Fast Path: always known.
    if (resourceClass.isAssignableFrom(dataClass)) {
      result.add(resourceClass);
      return result;
    }
    for (TranscoderEntry<?, ?> entry : entries) {
      if (entry.handles(dataClass, resourceClass)) {
        result.add(resourceClass);
      }
    }
    return result;
  }

}
