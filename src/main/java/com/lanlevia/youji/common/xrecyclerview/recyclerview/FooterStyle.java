/*
 * Holds mutable static footer colors and texts shared by every reader; the setters swap in the
 * caller's array reference.
 */
package com.lanlevia.youji.common.xrecyclerview.recyclerview;

public class FooterStyle {
    public static int[] colors  = new int[]{
            0x3F51B5,
            0x99FF4081};

    /**
     * Index 0 is the loading text and index 1 the no-data text, as DefaultFooterConfig reads them.
     */
    public static String[] texts = new String[]{"加载中...","没有数据了"};

    static int[] getColors() {
        return colors;
    }

    public static void setColors(int[] colors) {
        FooterStyle.colors = colors;
    }

    public static void setTexts(String[] texts) {
        FooterStyle.texts = texts;
    }
}
