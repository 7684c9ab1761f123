package com.obrizo.borno11.Toolz;

import android.app.Activity;
import android.view.View;

public class PrimaryTools {

    /**
     * The same sticky immersive flags that the screens set themselves: the status and navigation
     * bars stay hidden and the content is laid out as if they were.
     */
    public void hideNav(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
