/*
 * Reorders a char array by moving sign code points earlier. reorder scans left to right and moves
 * three code points back one cell with swap. It expands two others into a pair with split and then
 * swaps. swap edits the array in place, while split returns a new, longer array.
 */
package rensavio.bengali.support;

import java.util.ArrayList;

public class Shape {

    static char temp;
    static ArrayList<Character> split_matra;

    public static char[] reorder(char m[]) {

        // The bound is read again on each pass, so an array lengthened by split is scanned to its
        // new end.
        for (int pos = 0; pos < m.length; pos++) {
            // pos > 0 gives swap a cell at pos - 1.
            if (pos > 0 && (m[pos] == (char) 0x09c7 || m[pos] == (char) 0x09c8
                    || m[pos] == (char) 0x09bf)) {

                m = swap(m, pos);
                // After the swap, m[pos] holds the previous char, and if it is 0xf54a the sign
                // moves back one more cell.
                if (m[pos] == (char) 0xf54a) { // match for ref , juktoborno
                    m = swap(m, pos - 1);
                }

            }
            if (m[pos] == (char) 0x09cb || m[pos] == (char) 0x09cc) {
                m = split(m, pos);
                // Example: [a, b, 0x09cb] at pos 2 becomes [0x09c7, a, b, 0x09be] after split, and
                // this swap then exchanges cells 1 and 0.
                if (pos - 1 > 0 && m[pos] != (char) 0xf54a) {

                    m = swap(m, pos - 1);

                }

            }

        }
        return m;
    }

    public static char[] split(char m[], int pos) {
        split_matra = new ArrayList<Character>();
        for (int i = 0; i < m.length; i++) // just copy
            split_matra.add(m[i]);

        // Each branch inserts 0x09c7 two cells earlier (or at 0), which shifts the match to pos +
        // 1, and then replaces it with its second part.
        if (split_matra.get(pos) == (char) 0x09cb) {
            if (pos - 2 >= 0) {
                split_matra.add(pos - 2, (char) 0x09c7);
                split_matra.remove(pos + 1);
                split_matra.add(pos + 1, (char) 0x09be);

            } else {
                split_matra.add(0, (char) 0x09c7);
                split_matra.remove(pos + 1);
                split_matra.add(pos + 1, (char) 0x09be);

            }

        }
        if (split_matra.get(pos) == (char) 0x09cc) {
            if (pos - 2 >= 0) {
                split_matra.add(pos - 2, (char) 0x09c7);
                split_matra.remove(pos + 1);
                split_matra.add(pos + 1, (char) 0x09d7);

            } else {
                split_matra.add(0, (char) 0x09c7);
                split_matra.remove(pos + 1);
                split_matra.add(pos + 1, (char) 0x09d7);
            }

        }
        m = new char[split_matra.size()]; // recopy to m
        for (int i = 0; i < m.length; i++)
            m[i] = split_matra.get(i);

        return m;

    }

    /**
     * pos must be at least 1.
     */
    public static char[] swap(char m[], int pos) {
        temp = m[pos];
        m[pos] = m[pos - 1];
        m[pos - 1] = temp;
        return m;

    }

}
