/*
 * Checks Layout's screen metrics under the stub font, whose small size is 16 pixels high and whose
 * CJK characters are as wide as they are high.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// 布局常量随字体而定
public class LayoutTest {
    @Test
    public void metricsFollowTheFont() {
        assertEquals(16, Layout.fontHeight);
        assertEquals(16, Layout.charWidth);
        assertEquals(46, Layout.menuTop);
        assertEquals(159, Layout.boxX);
        assertEquals(608, Layout.fieldWidth);
        assertEquals(328, Layout.fieldHeight);
    }
}
