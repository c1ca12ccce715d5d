/*
 * Four log levels declared DEBUG through ERROR; each description is just the constant's name.
 */
package com.ai.ipu.basic.log.impl;

public enum IpuLevel {
    DEBUG, INFO, WARN, ERROR;

    public String getDescription() {
        return name();
    }

}
