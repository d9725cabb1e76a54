/*
 * Keeps the given AudioSink, unchecked, in a public final field and always reports the audio track
 * type. The factory tests read that field to confirm that the sink passed through.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioSink;

/**
 * An audio renderer that hands its output to the given sink.
 */
public class PassthroughAudioRenderer implements Renderer {

    public final AudioSink audioSink;

    public PassthroughAudioRenderer(AudioSink audioSink) {
        this.audioSink = audioSink;
    }

    @Override
    public int getTrackType() {
        return C.TRACK_TYPE_AUDIO;
    }
}
