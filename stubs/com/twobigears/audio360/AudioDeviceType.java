package com.twobigears.audio360;

/**
 * Stand-in for the Audio360 SDK's audio device type, which can't be had here: the default device
 * or a custom one chosen by name.
 */
public enum AudioDeviceType {
    DEFAULT(0),
    CUSTOM(1);

    private final int value;

    AudioDeviceType(int value) {
        this.value = value;
    }

    public int swigValue() {
        return value;
    }

    public static AudioDeviceType swigToEnum(int value) {
        for (AudioDeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("No AudioDeviceType with value " + value);
    }
}
