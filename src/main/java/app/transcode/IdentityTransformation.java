package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A {@link ResourceTranscoder} that returns its input resource without doing any work.
 *
 * @param <Z> The type of the data to convert.
 */
public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every type because the transcoder keeps no state.
   */
  @SuppressWarnings("rawtypes")
  public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation();

  /**
   * Hands back the same resource object, so ownership and recycling stay with the caller.
   */
  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
