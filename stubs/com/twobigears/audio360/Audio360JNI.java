/*
 * Unlike the SDK's class, whose methods call native code, here each struct is a Java object in a
 * map under pointers counted up from 1. Its fields therefore start at Java defaults, and a freed
 * pointer makes every accessor throw NullPointerException.
 */
package com.twobigears.audio360;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AudioSettings;

/**
 * Stand-in for the Audio360 SDK's native binding, which can't be had here. Each settings struct
 * is kept on the Java side under its pointer; only the calls that AudioSettings makes are here.
 */
public class Audio360JNI {

    private static class Settings {
        int bufferSize;
        String customAudioDeviceName;
        int deviceType;
        float sampleRate;
    }

    private static final Map<Long, Settings> structs = new ConcurrentHashMap<Long, Settings>();
    private static final AtomicLong nextPtr = new AtomicLong(1);

    public static long new_AudioSettings() {
        long ptr = nextPtr.getAndIncrement();
        structs.put(ptr, new Settings());
        return ptr;
    }

    /** Freeing a pointer that is not live is a fault, as a double free is in native code. */
    public static void delete_AudioSettings(long ptr) {
        if (structs.remove(ptr) == null) {
            throw new IllegalStateException("AudioSettings " + ptr + " is not allocated");
        }
    }

    public static int AudioSettings_bufferSize_get(long ptr, AudioSettings self) {
        return structs.get(ptr).bufferSize;
    }

    public static void AudioSettings_bufferSize_set(long ptr, AudioSettings self, int value) {
        structs.get(ptr).bufferSize = value;
    }

    public static String AudioSettings_customAudioDeviceName_get(long ptr, AudioSettings self) {
        return structs.get(ptr).customAudioDeviceName;
    }

    public static void AudioSettings_customAudioDeviceName_set(long ptr, AudioSettings self, String value) {
        structs.get(ptr).customAudioDeviceName = value;
    }

    public static int AudioSettings_deviceType_get(long ptr, AudioSettings self) {
        return structs.get(ptr).deviceType;
    }

    public static void AudioSettings_deviceType_set(long ptr, AudioSettings self, int value) {
        structs.get(ptr).deviceType = value;
    }

    public static float AudioSettings_sampleRate_get(long ptr, AudioSettings self) {
        return structs.get(ptr).sampleRate;
    }

    public static void AudioSettings_sampleRate_set(long ptr, AudioSettings self, float value) {
        structs.get(ptr).sampleRate = value;
    }
}
