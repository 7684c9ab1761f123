package com.obrizo.borno11;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Home's lock: pins the app's task to the screen, so that a child cannot leave it, then returns to
 * Home, which lies below.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLockTask();
        finish();
    }
}
