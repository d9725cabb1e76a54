/*
 * Declares only getTrackType, so lambdas can implement it; ExoPlayer's Renderer has many more
 * abstract methods and can't be a lambda.
 */
package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8 to 2.11, which Maven Central does not serve here: a renderer of one track type. */
public interface Renderer {

    int getTrackType();
}
