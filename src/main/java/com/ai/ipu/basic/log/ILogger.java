/*
 * Logging contract for debug and error messages, where error can also carry a throwable.
 */
package com.ai.ipu.basic.log;

public interface ILogger {

    void debug(String message);

    void error(String message);

    void error(String message, Throwable tr);

}
