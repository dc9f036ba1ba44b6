/*
 * Checks which transcode classes TranscoderRegistry lists for a resource class and a target class.
 * It tries an empty registry, then one with entries added to its public list, and checks that
 * IdentityTransformation returns its input unchanged.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TranscoderRegistryTest {
    @Test
    @SuppressWarnings("unchecked")
    public void transcodeClassesFollowTheEntries() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // An empty registry yields CharSequence for String, which is a CharSequence, and nothing
        // for Integer, which is not.
        assertEquals(Collections.singletonList(CharSequence.class), registry.getTranscodeClasses(String.class, CharSequence.class));
        assertEquals(Collections.emptyList(), registry.getTranscodeClasses(Integer.class, CharSequence.class));

        IdentityTransformation<Object> identity = (IdentityTransformation<Object>) IdentityTransformation.INSTANCE;
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<Object, Object>(Object.class, Object.class, identity));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry(Object.class, String.class, identity));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry(Number.class, String.class, identity));
        // Once three entries are added, Integer gets two results, and each is the requested
        // CharSequence rather than an entry's own String.
        assertEquals(Arrays.asList(CharSequence.class, CharSequence.class), registry.getTranscodeClasses(Integer.class, CharSequence.class));
        // Boolean is not a Number, so the Number-to-String entry drops out and one fewer result
        // comes back than for Integer.
        assertEquals(Collections.singletonList(CharSequence.class), registry.getTranscodeClasses(Boolean.class, CharSequence.class));
    }

    @Test
    public void identityHandsBackTheSameResource() {
        Resource<String> resource = new SimpleResource<>("frame");
        // assertSame checks identity: the very same resource object comes back.
        assertSame(resource, new IdentityTransformation<String>().transcode(resource, new Options()));
    }
}
