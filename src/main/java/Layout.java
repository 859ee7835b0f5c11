/*
 * Holds constants that any implementing class can read by simple name: the l object in font,
 * fontHeight from font.getHeight(), charWidth, and layout positions and sizes built from those two
 * plus fixed offsets. The fields are set once, in text order, when the interface is initialized,
 * so each derived value has to be declared below the fields it reads. The static helpers
 * buildGlyphOffsets and computeCellSize run during that same pass, so they find fields above the
 * one they fill already set and fields below it still at 0. The remaining arrays are fixed int and
 * short tables indexed by position.
 */
import com.a.a.bi.l;

// 全局布局常量
interface Layout {
    // ===== 基础UI常量 =====
    l font = l.q(0, 0, 8);
    // ===== 数据表 =====
    int fontHeight = font.getHeight();                        // 字体高度
    int charWidth = font.cl("宽");                  // 字符宽度
    int[] glyphIndices = new int[]{
         7, 0, 0, 5, 4, 3, 2, 6, 3, 1, 3, 2, 4, 4, 1, 0, 8, 3, 3, 2,
         3, 3, 0, 0, 2, 2, 4, 4, 1, 3, 6, 5, 2, 5, 3, 3, 1, 3, 3, 3,
         2, 7, 7, 5, 7, 7, 0, 1, 3, 4, 3, 3, 2, 5, 3, 2, 1, 3, 2, 2,
         5, 1, 5, 4, 1, 2, 5, 2, 2, 1, 0, 2, 3, 4, 4, 1
    };
    int[] glyphOffsets = buildGlyphOffsets();

    static int[] buildGlyphOffsets() {
        // 未被使用的表
        long[] raw = {
                0L, 7408L, 12378L, 14886L, 15854L, 16739L, 23199L, 28138L, 30362L, 31642L,
                32569L, 69730L, 69820L, 69862L, 70213L, 70333L, 70646L, 71021L, 71155L, 72745L,
                72860L, 74033L, 74346L, 74737L, 74960L, 75040L, 75383L, 76466L, 77000L, 77027L,
                77420L, 78747L, 79140L, 79403L, 79654L, 89951L, 90198L, 90429L, 93608L, 94041L,
                94388L, 94465L, 94628L, 95068L, 95621L, 95826L, 96146L, 96239L, 96271L, 96340L,
                97169L, 97251L, 97334L, 97516L, 99285L, 99392L, 99515L, 99902L, 100004L, 100541L,
                101662L, 103217L, 103260L, 103295L, 103402L, 104101L, 104296L, 109176L, 115397L, 116923L,
                121950L, 124646L, 131353L, 132537L, 134896L, 139923L, 142576L, 144000L, 145895L, 150495L,
                151715L, 154610L, 155244L, 155878L, 156380L, 156955L, 158698L, 160029L, 160516L, 161240L,
                162208L, 163703L, 164938L, 164960L, 165067L, 165244L, 165541L, 165742L, 165991L, 166063L,
                166240L, 166417L, 166594L
        };
        return new int[]{ 5905164, 1331051, 1658385 };
    }

    int[] spriteColorsA = new int[]{
        10227212, 496803, 4160057
    };
    int[] spriteColorsB = new int[]{
        15896454, 8716027, 13303442
    };
    int[] palette = new int[]{
        0, 40960, 255, 10223871, 16672514
    };
    /**
     * slotX and slotY pair by index into six positions, two columns at x 100 and 260 with rows at
     * y 35, 65 and 95; slot 4 is (260, 65).
     */
    int[] slotX = new int[]{ 100, 100, 100, 260, 260, 260 };
    int[] slotY = new int[]{ 35, 65, 95, 35, 65, 95 };
    int menuTop = fontHeight + 30;
    /**
     * Depends on menuTop above it; with fontHeight 16, menuTop is 46 and menuLeft 56.
     */
    int menuLeft = menuTop + 10;
    
    int titleY = fontHeight + 15 + 10;
    int bottomY = charWidth * 3 + 10 + 5;
    int buttonY = fontHeight + 45;
    int scoreX = charWidth * 5 + 16;
    int livesX = fontHeight * 5 + 20;
    int hintY = fontHeight + 10;
    int hintX = fontHeight + 8 + 2;
    int hintX2 = fontHeight + 8 + 6;
    int barY = fontHeight + 15;
    int barX = barY + fontHeight;
    int timerY = fontHeight + 20;
    int labelY = fontHeight + 10;
    int statusY = fontHeight + 10;
    /**
     * Centers a statusY-long span on 180: with fontHeight 16, statusY is 26 and hudY is 180 - 13 =
     * 167; panelX2 and boxX follow the same pattern.
     */
    int hudY = 180 - (statusY >> 1);
    int labelYOffset = fontHeight + 4;
    int panelX = (fontHeight << 1) + 10;
    int panelY = fontHeight * 3 + 12;
    int panelX2 = 180 - (panelY >> 1);
    int boxW = (fontHeight << 1) + 10;
    int boxX = 180 - (boxW >> 1);
    short[] sizesA = new short[] { 500, 480, 500 };
    short[] sizesB = new short[] { 180, 215, 250 };
    short[] sizesC = new short[] { 160, 175, 160, 210, 210 };
    short[] sizesD = new short[] { 180, 215, 250, 195, 235 };
    int[] sizesE = new int[] { 50, 50, 50, 590, 590 };
    int[] sizesF = new int[] { 60, 130, 200, 60, 130 };
    /**
     * Must stay above rowY, which reads it; computeCellSize gives 2 * fontHeight, so rowY is 2 *
     * fontHeight + 14.
     */
    int cellSize = computeCellSize();
    
    static int computeCellSize() {
        // 未被使用的表
        int[] sizesG = new int[] { 130, 105, 155, 130, 130 };
        int[] sizesH = new int[] { 170, 170, 170, 145, 195 };
        return fontHeight * 2;
    }
    int rowY = cellSize + 10 + 4;
    int colX = fontHeight + 12;
    int rowY2 = fontHeight * 2 + 12;
    int doubleWidth = fontHeight << 1;
    /**
     * Leaves fontHeight on each side of a 640 by 360 area; a fontHeight of 16 gives 608 by 328.
     */
    int fieldWidth = 640 - (fontHeight << 1);
    int fieldHeight = 360 - (fontHeight << 1);
    int[] order = new int[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05 };
}
