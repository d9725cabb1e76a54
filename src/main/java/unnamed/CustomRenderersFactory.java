/*
 * Builds the renderer list by asking a wrapped RenderersFactory for its renderers. It then
 * replaces each renderer whose track type is audio with a PassthroughAudioRenderer bound to the
 * AudioSink given at construction. Video, text, metadata and other renderers come back exactly as
 * the delegate made them.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class CustomRenderersFactory implements RenderersFactory {

    public RenderersFactory delegateFactory;
    public AudioSink audioSink;

    public CustomRenderersFactory(AudioSink audioSink, RenderersFactory delegateFactory) {
        this.audioSink = audioSink;
        this.delegateFactory = delegateFactory;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {

        Renderer[] renderers = delegateFactory.createRenderers(
                eventHandler,
                videoRendererEventListener,
                audioRendererEventListener,
                textRendererOutput,
                metadataRendererOutput,
                drmSessionManager);

        // The swap is done in place, so array length and order stay as the delegate chose them. If
        // the delegate returns two audio renderers, both become separate PassthroughAudioRenderers
        // over the one shared sink. Neither replacement receives the event handler or the audio
        // listener.
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].getTrackType() == C.TRACK_TYPE_AUDIO) {
                renderers[i] = new PassthroughAudioRenderer(audioSink);
            }
        }

        return renderers;
    }

}
