package rensavio.bengali.support;

/**
 * Glyph substitution before Shape.reorder, on the shared text: the reph, RA (U+09B0) and VIRAMA
 * (U+09CD) before a consonant, becomes that consonant followed by the font's reph glyph U+F54A.
 */
public class GSUB {

    static char[] text;
    static int newlength;

    /**
     * Makes the first substitution found in text[0..length), sets newlength and returns 2;
     * returns 0 when there is nothing left to substitute.
     */
    static int mygsub(int length) {
        for (int i = 0; i + 2 < length; i++) {
            char c = text[i + 2];
            if (text[i] == 0x09b0 && text[i + 1] == 0x09cd
                    && ((c >= 0x0995 && c <= 0x09b9) || (c >= 0x09dc && c <= 0x09df))) {
                text[i] = c;
                text[i + 1] = (char) 0xf54a;
                System.arraycopy(text, i + 3, text, i + 2, length - i - 3);
                newlength = length - 1;
                return 2;
            }
        }
        return 0;
    }
}
