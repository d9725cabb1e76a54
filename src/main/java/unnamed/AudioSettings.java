package unnamed;

import com.twobigears.audio360.Audio360JNI;
import com.twobigears.audio360.AudioDeviceType;

/** Class for representing audio settings */
public class AudioSettings {
  /**
   * Whether delete() frees the native struct, or only forgets the pointer.
   */
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AudioSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper becomes pointer 0 on the native side.
   */
  public static long getCPtr(AudioSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calling this again does nothing: ownership is cleared before freeing and the pointer is zeroed
   * after. So an explicit delete followed by the finalizer frees the struct only once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AudioSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Frees the native struct if delete() was never called.
   */
  @Override
  public void finalize() {
    delete();
  }
  /**
   * Gets buffer size for audio device 
   */
  public int getBufferSize() {
    return Audio360JNI.AudioSettings_bufferSize_get(swigCPtr, this);
  }

  /**
   * Gets the custom audio device name  
   */
  public String getCustomAudioDeviceName() {
    return Audio360JNI.AudioSettings_customAudioDeviceName_get(swigCPtr, this);
  }

  /**
   * Gets internal audio device type  
   */
  public AudioDeviceType getDeviceType() {
    return AudioDeviceType.swigToEnum(Audio360JNI.AudioSettings_deviceType_get(swigCPtr, this));
  }

  /**
   * Gets sample rate of audio device 
   */
  public float getSampleRate() {
    return Audio360JNI.AudioSettings_sampleRate_get(swigCPtr, this);
  }

  /**
   * Sets buffer size for audio device 
   * @param bufferSize Requested buffer size  
   */
  public void setBufferSize(int bufferSize) {
    Audio360JNI.AudioSettings_bufferSize_set(swigCPtr, this, bufferSize);
  }

  /**
   * Sets the custom audio device name 
   * @param name Name of audio device 
   * */
  public void setCustomAudioDeviceName(String name) {
    Audio360JNI.AudioSettings_customAudioDeviceName_set(swigCPtr, this, name);
  }

  /**
   * Sets internal audio device type 
   * @param deviceType type of audio device to be used 
   **/
  public void setDeviceType(AudioDeviceType deviceType) {
    // deviceType must not be null.
    Audio360JNI.AudioSettings_deviceType_set(swigCPtr, this, deviceType.swigValue());
  }

  /**
   * Sets desired sample rate of audio device 
   * @param sampleRate Requested sample rate  
   */
  public void setSampleRate(float sampleRate) {
    Audio360JNI.AudioSettings_sampleRate_set(swigCPtr, this, sampleRate);
  }

  public AudioSettings() {
    // The new native struct is owned by this object and freed by delete().
    this(Audio360JNI.new_AudioSettings(), true);
  }

}
