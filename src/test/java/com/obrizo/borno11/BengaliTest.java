/*
 * Checks that getBengaliUTF puts shaped text and a non-default typeface on a TextView or a Button.
 * In the shaped text a reph becomes its consonant followed by U+F54A, and pre-base vowel signs
 * move before their consonant.
 */
package com.obrizo.borno11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rensavio.bengali.support.BengaliUnicodeString;

public class BengaliTest extends ScreenTest {

    /**
     * Runs the shaper on a fresh TextView and returns the text it set.
     */
    static String shaped(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        BengaliUnicodeString.getBengaliUTF(view.getContext(), text, view);
        return view.getText().toString();
    }

    @Test
    public void textIsShapedAndSetWithTheBundledFont() {
        Context context = RuntimeEnvironment.getApplication();
        TextView text = new TextView(context);
        BengaliUnicodeString.getBengaliUTF(context, "র্কি", text);
        assertEquals("\u09bf\u0995\uf54a", text.getText().toString());
        assertNotNull(text.getTypeface());
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());

        Button button = new Button(context);
        BengaliUnicodeString.getBengaliUTF(context, "কো", button);
        assertEquals("\u09c7\u0995\u09be", button.getText().toString());
        assertNotEquals(Typeface.DEFAULT, button.getTypeface());
    }

    @Test
    public void rephFollowsItsConsonantAndVowelSignsAreReordered() {
        assertEquals("ধম\uf54a", shaped("ধর্ম"));
        // RA VIRAMA with no consonant after it is left as it is.
        assertEquals("কর্", shaped("কর্"));
        assertEquals("বাংলা", shaped("বাংলা"));
        assertEquals("\u09c7ক", shaped("কে"));
        // The O sign splits: the E sign goes before ক and the AA sign after it.
        assertEquals("অ\u09c7ক\u09be", shaped("অকো"));
        assertEquals("\u09c7ব\u09d7", shaped("বৌ"));
        assertEquals("\u09c7ক\uf54a\u09be", shaped("র্কো"));
        assertEquals("ধ\u09bfম\uf54aক\uf54a", shaped("ধর্মির্ক"));
        assertEquals("\u09bfকার", shaped("\u09bfকার"));
    }
}
