package com.obrizo.borno11.ModelClass;

/**
 * State shared by the screens: status is Home's background-music choice (1 on, 0 off), and
 * suni_status is 1 while a shuni recital runs.
 */
public class Temp {
    public static int status = 0;
    public static int suni_status = 0;
}
