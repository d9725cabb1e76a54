package com.google.android.exoplayer2.audio;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: listens to an audio renderer. */
public interface AudioRendererEventListener {
}
