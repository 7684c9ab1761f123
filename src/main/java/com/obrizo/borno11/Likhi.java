package com.obrizo.borno11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.obrizo.borno.R;
import com.obrizo.borno11.Toolz.PrimaryTools;

/**
 * Writing screen: a letter to write over, with a Draw pad on it that shows the finger's strokes.
 */
public class Likhi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likhi);
        new PrimaryTools().hideNav(this);
        Draw draw = new Draw(this);
        ((FrameLayout) findViewById(R.id.pad)).addView(draw, draw.params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Likhi.this, Home.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
