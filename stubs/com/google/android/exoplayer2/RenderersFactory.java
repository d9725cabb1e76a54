package com.google.android.exoplayer2;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: builds a player's renderers. */
public interface RenderersFactory {

    Renderer[] createRenderers(Handler eventHandler,
                               VideoRendererEventListener videoRendererEventListener,
                               AudioRendererEventListener audioRendererEventListener,
                               TextOutput textRendererOutput,
                               MetadataOutput metadataRendererOutput,
                               DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);
}
