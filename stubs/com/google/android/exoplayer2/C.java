/*
 * Holds only TRACK_TYPE_AUDIO, at ExoPlayer's value of 1, whereas ExoPlayer's C declares many more
 * constants.
 */
package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: its constants that the project uses. */
public final class C {

    public static final int TRACK_TYPE_AUDIO = 1;

    private C() {
    }
}
