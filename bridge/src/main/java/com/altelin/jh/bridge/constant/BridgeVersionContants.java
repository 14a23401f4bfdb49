/*
 * Holds the bridge version string as one shared public constant.
 */
package com.altelin.jh.bridge.constant;

public class BridgeVersionContants {

    public static final String BRIDGEVERSION = "1.0.15";
}
