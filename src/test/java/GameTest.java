/*
 * Starts the game through the host stubs, checks that frames stop while paused and resume on a new
 * start, and runs a small script on the live frame thread. Each test begins after three frames
 * have run and ends by pausing and waiting for run() to clear stopRequested.
 */
import static org.junit.Assert.*;

import com.a.a.bi.j;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// 经宿主替身启动游戏：开始、暂停、再开始，以及在运行中的游戏里执行脚本
public class GameTest {
    private IMARPG21 midlet;

    @Before
    public void start() throws Exception {
        midlet = new IMARPG21();
        midlet.i();
        waitForFrames();
    }

    @After
    public void pause() throws Exception {
        midlet.j();
        waitForStop();
    }

    @Test
    public void framesRunUntilPausedAndAgainAfterStart() throws Exception {
        assertSame(IMARPG21.gameTask, j.a(midlet).current);
        pause();
        int frame = BehaviorNode.tickCount;
        Thread.sleep(200);
        assertEquals(frame, BehaviorNode.tickCount);
        midlet.i();
        waitForFrames();
    }

    @Test
    public void scriptRunsToItsEndAndIsRecycled() throws Exception {
        BehaviorNode sequence = BehaviorNode.obtain();
        sequence.setup(1, 0);
        BehaviorNode wait = BehaviorNode.obtain();
        wait.setup(2, 0);
        wait.setParams(3, 0, 0, 0, 1);
        BehaviorNode item = BehaviorNode.obtain();
        item.setup(8, 0);
        item.setParams(7, 1, 5, 0, 1);
        sequence.addChild(wait);
        sequence.addChild(item);
        GameTask.script = sequence;
        // The frame thread picks up the assigned script; polling for about two seconds waits for
        // it to finish and set script to null.
        for (int i = 0; i < 100 && GameTask.script != null; i++) {
            Thread.sleep(20);
        }
        assertNull(GameTask.script);
        assertEquals(31, BehaviorNode.poolTop);
        assertEquals(5, GameTask.items.findByKey(7).value);
    }

    private static void waitForFrames() throws Exception {
        int frame = BehaviorNode.tickCount;
        for (int i = 0; i < 100 && BehaviorNode.tickCount < frame + 3; i++) {
            Thread.sleep(20);
        }
        assertTrue(BehaviorNode.tickCount >= frame + 3);
    }

    private static void waitForStop() throws Exception {
        for (int i = 0; i < 100 && GameTask.stopRequested; i++) {
            Thread.sleep(20);
        }
        // run() clears stopRequested as it exits, so false here means the frame loop has ended.
        assertFalse(GameTask.stopRequested);
    }
}
