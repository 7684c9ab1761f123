package com.obrizo.borno11;

import com.obrizo.borno.R;

/**
 * Screen of consonant buttons, ক to ঁ, made the way Shoroborno is: tapping one plays its clip, and
 * the shuni button plays them all in order, bouncing each button as its clip starts.
 */
public class Banjonborno extends Shoroborno {
    {
        layout = R.layout.activity_banjonborno;
        ids = new int[]{
                R.id.ka, R.id.kha, R.id.ga, R.id.gha, R.id.nga, R.id.ca, R.id.cha, R.id.ja, R.id.jha,
                R.id.nya, R.id.tta, R.id.ttha, R.id.dda, R.id.ddha, R.id.nna, R.id.ta, R.id.tha,
                R.id.da, R.id.dha, R.id.na, R.id.pa, R.id.pha, R.id.ba, R.id.bha, R.id.ma, R.id.ya,
                R.id.ra, R.id.la, R.id.sha, R.id.ssa, R.id.sa, R.id.ha, R.id.rra, R.id.rha, R.id.yya,
                R.id.khanda_ta, R.id.anusvara, R.id.visarga, R.id.candrabindu};
        idclips = new int[]{
                R.raw.ka, R.raw.kha, R.raw.ga, R.raw.gha, R.raw.nga, R.raw.ca, R.raw.cha, R.raw.ja,
                R.raw.jha, R.raw.nya, R.raw.tta, R.raw.ttha, R.raw.dda, R.raw.ddha, R.raw.nna, R.raw.ta,
                R.raw.tha, R.raw.da, R.raw.dha, R.raw.na, R.raw.pa, R.raw.pha, R.raw.ba, R.raw.bha,
                R.raw.ma, R.raw.ya, R.raw.ra, R.raw.la, R.raw.sha, R.raw.ssa, R.raw.sa, R.raw.ha,
                R.raw.rra, R.raw.rha, R.raw.yya, R.raw.khanda_ta, R.raw.anusvara, R.raw.visarga,
                R.raw.candrabindu};
    }
}
