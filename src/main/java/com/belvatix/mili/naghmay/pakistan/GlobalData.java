/*
 * Holds two parallel static tables that the player screen shares: raw audio resource ids and
 * display titles, read by the same index. Playing_ac loads array_of_sound_id[position] and shows
 * array_of_poem_title[position] together. Entry i of one table must therefore belong with entry i
 * of the other, and both must keep equal length. With 21 entries each, valid positions run from 0
 * to 20, and next and previous wrap between those two ends.
 */
package com.belvatix.mili.naghmay.pakistan;

public class GlobalData {
    /**
     * Order matters because the index here is the position handed to the player and stepped by
     * next and previous. Reordering this list without the titles pairs tracks with the wrong
     * titles.
     */
    public static int[] array_of_sound_id = {R.raw.her_dil_ki_awaz, R.raw.ungli_mat_uthna, R.raw.tu_salmat_waten,
            R.raw.humain_pyar_hai_pakistan_se, R.raw.her_ek_pakistanine, R.raw.mere_watan_ye_aqeedaten,
            R.raw.dil_se_maine_dekha_pakistan, R.raw.aye_mard_e_mujahid, R.raw.aye_wattan_pyare_watten,
            R.raw.hum_ko_awaz_dy_do_jawad, R.raw.humara_parcham_yeh, R.raw.i_love_my_pakistan,
            R.raw.main_pakistan_hun, R.raw.mera_paigham_pakistan, R.raw.narae_takbeer_allah,
            R.raw.sada_rehna_pakistan_zindabad_rahat, R.raw.jeet_ki_lagan, R.raw.shukriya_pakistan,
            R.raw.ya_banday_mitti_k_banday, R.raw.hamara_pakistan_aman_ka_nishan, R.raw.zameen_jagti_hai_atif};

    /**
     * Titles are shown as-is behind a one-based number, so index 0 displays as "1: " followed by
     * the first entry. Adding a track means appending its title at the same index as its sound id.
     */
    public static String[] array_of_poem_title = {"\u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0632\u0646\u062f\u06c1 \u0628\u0627\u062f!",
            "\u0627\u0646\u06af\u0644\u06cc \u0645\u062a \u0627\u0679\u06be\u0627\u0646\u0627",
            "\u062a\u0648 \u0633\u0644\u0627\u0645\u062a \u0648\u0637\u0646",
            "\u06c1\u0645\u06cc\u06ba \u067e\u06cc\u0627\u0631 \u06c1\u06d2 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0633\u06d2!",
            "\u06c1\u0631 \u0627\u06a9 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646\u06cc \u067e\u06a9\u0627\u0631\u06d2!",
            "\u0645\u06cc\u0631\u06d2 \u0648\u0637\u0646 \u06cc\u06c1 \u0639\u0642\u06cc\u062f\u062a\u06cc\u06ba!",
            "\u062f\u0644 \u0633\u06d2 \u0645\u06cc\u06ba \u0646\u06d2 \u062f\u06cc\u06a9\u06be\u0627!",
            "\u0627\u06d2 \u0645\u0631\u062f \u0645\u062c\u0627\u06c1\u062f \u062c\u0627\u06af!",
            "\u0627\u06d2 \u0648\u0637\u0646 \u067e\u06cc\u0627\u0631\u06d2 \u0648\u0637\u0646!",
            "\u06c1\u0645 \u06a9\u0648 \u0622\u0648\u0627\u0632 \u062f\u06d2 \u062f\u0648!",
            "\u06c1\u0645\u0627\u0631\u0627 \u067e\u0631\u0686\u0645 \u06cc\u06c1 \u067e\u06cc\u0627\u0631\u0627!",
            "\u0622\u0626\u06cc \u0644\u0648 \u0645\u0627\u0626\u06cc \u067e\u0627\u06a9\u0633\u062a\u0627\u0646!",
            "\u0645\u06cc\u06ba \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u06be\u0648\u06ba!",
            "\u0645\u06cc\u0631\u0627 \u067e\u06cc\u063a\u0627\u0645 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646!",
            "\u0646\u0639\u0631\u06d2 \u062a\u06a9\u0628\u06cc\u0631 \u0627\u0644\u0644\u0647 \u0627\u06a9\u0628\u0631!",
            "\u0633\u062f\u0627 \u0631\u06c1\u0646\u0627 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646!",
            "\u062c\u06cc\u062a \u06a9\u06cc \u0644\u06af\u0646!",
            "\u0634\u06a9\u0631\u06cc\u06c1 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646!",
            "\u06cc\u06c1 \u0628\u0646\u062f\u06d2 \u0645\u0679\u06cc \u06a9\u06d2 \u0628\u0646\u062f\u06d2!",
            "\u06c1\u0645\u0627\u0631\u0627 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0627\u0645\u0646 \u06a9\u0627 \u0646\u0634\u0627\u0646!",
            "\u0632\u0645\u06cc\u06ba \u062c\u0627\u06af\u062a\u06cc \u06c1\u06d2!"};
}
