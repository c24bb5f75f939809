/*
 * Holds a device's descriptive strings in one serializable object: setters store each value as
 * given, getters return it, and reset() brings every field back to its starting value so one
 * instance can be reused.
 */
package com.solvifen.swiss.provide.domain;

import java.io.Serializable;

/**
 * Device information
 */
public class DeviceInfo implements Serializable {
    /**
     * Starting values are an empty name and "0" for every other field; reset() repeats them, so
     * the two lists must change together.
     */
    private String deviceName = "";
    private String protocolVersion = "0";
    public String firmwareVersion = "0";
    private String hardwareVersion = "0";
    private String codecVersion = "0";
    private String manufacture = "0";
    private String licensedFor = "0";


    public String getCodecVersion() {
        return codecVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getLicensedFor() {
        return licensedFor;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Restores the field initializers' values, so after this call the object reads the same as a
     * freshly built one.
     */
    public void reset() {
        deviceName = "";
        protocolVersion = "0";
        firmwareVersion = "0";
        hardwareVersion = "0";
        codecVersion = "0";
        manufacture = "0";
        licensedFor = "0";
    }

    /**
     * Setters store the argument unchecked; passing null makes the matching getter return null
     * rather than the default.
     */
    public void setCodecVersion(String codecVersion) {
        this.codecVersion = codecVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setLicensedFor(String licensedFor) {
        this.licensedFor = licensedFor;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
