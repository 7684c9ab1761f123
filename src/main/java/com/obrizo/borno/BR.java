/*
 * Holds binding field ids; _all is the only one, set to 0.
 */
package com.obrizo.borno;

public class BR {
    public static final int _all = 0;
}
