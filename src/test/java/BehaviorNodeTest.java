/*
 * Drives BehaviorNode.update directly, without the frame thread, for a lone node, nested
 * sequences, the item actions and the frame-based action 10. Each test starts from a new GameTask,
 * which initialises both pools again and takes a new item list head.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// 脚本规则：直接调用 BehaviorNode.update
public class BehaviorNodeTest {
    @Before
    public void initGame() {
        new GameTask();
    }

    private static BehaviorNode node(int action, int p1, int p2, int p3) {
        BehaviorNode node = BehaviorNode.obtain();
        node.setup(action, 0);
        node.setParams(p1, p2, p3, 0, 1);
        return node;
    }

    @Test
    public void statesStepOncePerCall() {
        // Action 0 does nothing itself, so this shows the bare state walk: one step per call, and
        // true only on the call after state 3 is reached.
        BehaviorNode node = node(0, 0, 0, 0);
        assertFalse(node.update());
        assertEquals(1, node.state);
        assertFalse(node.update());
        assertEquals(2, node.state);
        assertFalse(node.update());
        assertEquals(3, node.state);
        assertTrue(node.update());
        node.recycle();
    }

    @Test
    public void sequenceRunsItsSecondChildTwice() {
        BehaviorNode sequence = node(1, 0, 0, 0);
        sequence.addChild(node(2, 2, 0, 0));
        sequence.addChild(node(8, 9, -1, 5));
        // The 50-call cap ends the loop if the sequence never finishes, so the asserts fail
        // instead of the test hanging.
        for (int calls = 0; !sequence.update() && calls < 50; calls++) {
        }
        assertEquals(3, sequence.state);
        assertEquals(4, GameTask.items.findByKey(9).value);
        sequence.recycle();
        // 31 is the pool top the test expects once the sequence and both of its children are back
        // in the pool.
        assertEquals(31, BehaviorNode.poolTop);
    }

    @Test
    public void aSequenceRunAgainRunsItsChildrenAgain() {
        BehaviorNode inner = node(1, 0, 0, 0);
        inner.addChild(node(2, 1, 0, 0));
        inner.addChild(node(8, 9, -1, 5));
        BehaviorNode outer = node(1, 0, 0, 0);
        outer.addChild(node(2, 1, 0, 0));
        outer.addChild(inner);
        for (int calls = 0; !outer.update() && calls < 50; calls++) {
        }
        assertEquals(2, GameTask.items.findByKey(9).value);
        outer.recycle();
    }

    @Test
    public void action12EmptiesTheItemList() {
        int top = PoolNode.poolTop;
        PoolNode.insert(GameTask.items, 3, 1, 2, 0, 0);
        PoolNode.insert(GameTask.items, 4, 1, 2, 0, 0);
        BehaviorNode node = node(12, 1, 0, 0);
        for (int calls = 0; !node.update() && calls < 50; calls++) {
        }
        assertNull(GameTask.items.next);
        // Equal pool tops show that both inserted item nodes went back to the PoolNode pool.
        assertEquals(top, PoolNode.poolTop);
        node.recycle();
    }

    @Test
    public void action10EndsAtItsGameFrame() {
        BehaviorNode.tickCount = 100;
        BehaviorNode node = node(10, 110, 0, 0);
        // tickCount is advanced before each update, as run() does; the node may finish on frame
        // 110 or one frame later.
        while (node.state != 3 && BehaviorNode.tickCount < 200) {
            BehaviorNode.tickCount++;
            node.update();
        }
        assertTrue(BehaviorNode.tickCount >= 110 && BehaviorNode.tickCount <= 111);
        node.recycle();
    }
}
