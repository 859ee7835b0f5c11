// Stand-in for the phone runtime's font: a plain host stub with fixed-size cells.
package com.a.a.bi;

public class l {
    private final int height;        // 字体高度

    private l(int height) {
        this.height = height;
    }

    // 按大小取得字体：8 小 (16)，0 中 (20)，16 大 (24)
    public static l q(int face, int style, int size) {
        return new l(size == 8 ? 16 : size == 16 ? 24 : 20);
    }

    public int getHeight() {
        return height;
    }

    // 字符串宽度：CJK 字符与字高同宽，其余为一半
    public int cl(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) >= '\u2E80' ? height : height >> 1;
        }
        return width;
    }
}
