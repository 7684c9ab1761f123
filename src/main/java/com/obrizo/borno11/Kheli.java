/*
 * Wires the games menu: each of three buttons opens its game with no transition and finishes the
 * menu, and Back starts Home the same way.
 */
package com.obrizo.borno11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obrizo.borno.R;
import com.obrizo.borno11.Toolz.PrimaryTools;

/**
 * Games menu. Like Home, it finishes when it opens a game, and each game's Back starts it again.
 */
public class Kheli extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kheli);
        new PrimaryTools().hideNav(this);
        open(R.id.shobdo_melao, ShobdoMelao.class);
        open(R.id.phone_call, PhoneCall.class);
        open(R.id.okkhor_melao, OkkhorMelao.class);
    }

    /**
     * game is final so the anonymous listener can capture it; each call gives one button its own
     * target.
     */
    private void open(int id, final Class<?> game) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Kheli.this, game));
                overridePendingTransition(0, 0);
                // Finishing keeps the menu off the back stack, which is why each game's Back has
                // to start it anew.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Kheli.this, Home.class));
        overridePendingTransition(0, 0);
        finish();
    }
}
