/*
 * Checks AudioSettings against the map-backed Audio360JNI stub. Each instance gets its own struct
 * with Java-default fields, and delete frees a struct only when the instance owns it, and only
 * once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.twobigears.audio360.AudioDeviceType;

import org.junit.Test;

public class AudioSettingsTest {

    @Test
    public void keepsEachValueApartFromOtherObjects() {
        AudioSettings a = new AudioSettings();
        AudioSettings b = new AudioSettings();
        a.setBufferSize(512);
        a.setCustomAudioDeviceName("usb");
        a.setDeviceType(AudioDeviceType.CUSTOM);
        a.setSampleRate(48000f);

        assertEquals(512, a.getBufferSize());
        assertEquals("usb", a.getCustomAudioDeviceName());
        assertEquals(AudioDeviceType.CUSTOM, a.getDeviceType());
        assertEquals(48000f, a.getSampleRate(), 0f);
        // b was never written, so these are the stub's fresh defaults; deviceType reads as
        // DEFAULT, the enum whose value is 0.
        assertEquals(0, b.getBufferSize());
        assertNull(b.getCustomAudioDeviceName());
        assertEquals(AudioDeviceType.DEFAULT, b.getDeviceType());
        assertEquals(0f, b.getSampleRate(), 0f);
    }

    @Test
    public void deleteFreesOwnedStructOnce() {
        AudioSettings owner = new AudioSettings();
        // false marks borrowed as not owning the struct, so it shares owner's pointer without the
        // right to free it.
        AudioSettings borrowed = new AudioSettings(owner.swigCPtr, false);
        owner.setBufferSize(256);

        // Deleting the borrower only zeroes its own pointer; the struct survives, as the 256 read
        // back through owner shows.
        borrowed.delete();
        assertEquals(0, borrowed.swigCPtr);
        assertEquals(256, owner.getBufferSize());

        // A second free would throw from the binding.
        owner.delete();
        owner.delete();
        // finalize after delete must also do nothing, since the pointer is already 0.
        owner.finalize();
        assertEquals(0, owner.swigCPtr);
    }
}
