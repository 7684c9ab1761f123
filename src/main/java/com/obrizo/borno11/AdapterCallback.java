/*
 * Callback with one method that returns a boolean result to its caller.
 */
package com.obrizo.borno11;

public interface AdapterCallback {
    boolean onMethodCallback();
}
