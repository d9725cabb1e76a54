package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: receives text output. */
public interface TextOutput {
}
