// Stand-in for the phone runtime's display: a plain host stub that only records the shown screen.
package com.a.a.bi;

import javax.microedition.midlet.MIDlet;

public class j {
    private static j display;        // 手机唯一的显示
    public k current;                // 当前显示的画面

    private j() {}

    // 取得手机的显示
    public static synchronized j a(MIDlet midlet) {
        if (display == null) {
            display = new j();
        }
        return display;
    }

    // 显示该画面
    public void a(k screen) {
        current = screen;
    }
}
