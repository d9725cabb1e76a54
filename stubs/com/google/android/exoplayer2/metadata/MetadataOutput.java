package com.google.android.exoplayer2.metadata;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: receives metadata output. */
public interface MetadataOutput {
}
