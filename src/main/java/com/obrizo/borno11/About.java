/*
 * Shows the about layout with the system bars hidden; Back goes to Home with no transition
 * animation and closes this screen.
 */
package com.obrizo.borno11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obrizo.borno.R;
import com.obrizo.borno11.Toolz.PrimaryTools;

/**
 * Says what the app is.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        new PrimaryTools().hideNav(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Home is started again rather than only going back, since the menus finish when they open
        // a screen.
        startActivity(new Intent(About.this, Home.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
