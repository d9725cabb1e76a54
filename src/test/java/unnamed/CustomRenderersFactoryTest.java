/*
 * Checks that CustomRenderersFactory keeps the delegate's array length and order. Each audio-typed
 * renderer is swapped for a PassthroughAudioRenderer holding the given sink, and every other
 * renderer passes through as the same object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioSink;

import org.junit.Test;

public class CustomRenderersFactoryTest {

    @Test
    public void replacesEachAudioRendererInPlace() {
        Renderer video = () -> 2;
        Renderer text = () -> 3;
        // Audio renderers at both odd indexes show that every one is replaced, not just the first.
        Renderer[] fromDelegate = {video, () -> C.TRACK_TYPE_AUDIO, text, () -> C.TRACK_TYPE_AUDIO};
        AudioSink sink = new AudioSink() {
        };
        CustomRenderersFactory factory = new CustomRenderersFactory(sink,
                (handler, v, a, t, m, drm) -> fromDelegate.clone());

        // The delegate ignores its arguments, so nulls are enough here.
        Renderer[] renderers = factory.createRenderers(null, null, null, null, null, null);

        assertEquals(4, renderers.length);
        assertSame(video, renderers[0]);
        assertSame(text, renderers[2]);
        for (int i : new int[] {1, 3}) {
            assertTrue(renderers[i] instanceof PassthroughAudioRenderer);
            assertSame(sink, ((PassthroughAudioRenderer) renderers[i]).audioSink);
            assertEquals(C.TRACK_TYPE_AUDIO, renderers[i].getTrackType());
        }
    }
}
