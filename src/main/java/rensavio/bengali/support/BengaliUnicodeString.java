/*
 * Shapes a string and puts it on a view. It runs GSUB substitution over shared static buffers
 * until mygsub stops returning 2, then reorders the result with Shape.reorder. Finally it sets
 * that text, with a font loaded from assets, on any TextView, Button, CheckBox or RadioButton.
 */
package rensavio.bengali.support;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

public class BengaliUnicodeString {

    static Typeface tf = null;

    public static void getBengaliUTF(Context ctx, String si, View element) {
        // A null input becomes empty, so toCharArray cannot fail.
        if (si == null) si = "";
        GSUB.text = si.toCharArray();
        // GSUB.text and GSUB.newlength are static state shared with GSUB, and the loop below keeps
        // calling mygsub until it returns something other than 2.
        GSUB.newlength = si.length();
        while (GSUB.mygsub(GSUB.newlength) == 2) ;
        String substituted = new String(GSUB.text, 0, GSUB.newlength);
        String output = new String(Shape.reorder(substituted.toCharArray()));
        try {
            // The font is loaded again on every call, and any exception is swallowed by the empty
            // catch, so a failed load leaves the view untouched.
            tf = Typeface.createFromAsset(ctx.getAssets(), "solaimanlipinormal.ttf");
            if (element instanceof TextView) {
                TextView infoText = (TextView) element;
                infoText.setTypeface(tf);
                infoText.setText(output);
            }
            if (element instanceof Button) {
                Button infoText = (Button) element;
                infoText.setTypeface(tf);
                infoText.setText(output);
            }
            if (element instanceof CheckBox) {
                CheckBox infoText = (CheckBox) element;
                infoText.setTypeface(tf);
                infoText.setText(output);
            }
            if (element instanceof RadioButton) {
                RadioButton infoText = (RadioButton) element;
                infoText.setTypeface(tf);
                infoText.setText(output);
            }

        } catch (Exception e) {
        }

    }
}
