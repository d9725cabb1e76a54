package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: the framework's media crypto. */
public final class FrameworkMediaCrypto {
}
