/*
 * Checks the pooled item list on its own: ordered insertion, capped changes, removal at zero, the
 * limit-zero case and returning nodes to the pool. Each test initialises the pool again and takes
 * a fresh head.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// 道具链表规则
public class PoolNodeTest {
    private PoolNode head;

    @Before
    public void newList() {
        PoolNode.initPool();
        head = PoolNode.obtain();
    }

    @Test
    public void keysStayAscendingAndALowKeyGoesRightAfterTheHead() {
        PoolNode.insert(head, 30, 1, 3, 0, 0);
        PoolNode.insert(head, 10, 1, 3, 0, 0);
        PoolNode.insert(head, 20, 1, 3, 0, 0);
        assertEquals(10, head.nodeAt(1).key);
        assertEquals(20, head.nodeAt(2).key);
        assertEquals(30, head.last().key);
        // count includes the head, so three inserts give 4.
        assertEquals(4, head.count());

        PoolNode other = PoolNode.obtain();
        other.key = 10;
        // Key 5 is below this head's key 10, yet it is linked right after the head rather than
        // before it.
        PoolNode.insert(other, 5, 1, 3, 0, 0);
        assertEquals(5, other.next.key);
        assertEquals(2, other.count());
    }

    @Test
    public void presentKeyChangesByDeltaCappedAtLimitAndGoesAtZero() {
        int top = PoolNode.poolTop;
        PoolNode.insert(head, 4, 0, 5, 0, 0);
        assertEquals(5, head.findByKey(4).value);
        PoolNode.insert(head, 4, 3, 6, 0, 0);
        assertEquals(6, head.findByKey(4).value);
        PoolNode.insert(head, 4, -2, 6, 0, 0);
        assertEquals(4, head.findByKey(4).value);
        PoolNode.insert(head, 4, -4, 6, 0, 0);
        // The change to 0 removes key 4 and its node returns to the pool, so the pool top is back
        // where it started.
        assertNull(head.findByKey(4));
        assertNull(head.next);
        assertEquals(top, PoolNode.poolTop);
        // 表头自己的键降到零时，表头留在原处
        PoolNode.insert(head, 4, 0, 5, 0, 0);
        PoolNode.insert(head, 0, -1, 5, 0, 0);
        assertEquals(4, head.next.key);
        // The pool top is one lower because only key 4's node is taken.
        assertEquals(top - 1, PoolNode.poolTop);
    }

    @Test
    public void limitZeroCreatesNothing() {
        head.key = 10;
        PoolNode.insert(head, 5, 1, 0, 0, 0);
        PoolNode.insert(head, 15, 1, 0, 0, 0);
        assertEquals(1, head.count());
        // Neither insert created a node, so the head is alone, and a negative index finds nothing.
        assertNull(head.nodeAt(-1));
    }

    @Test
    public void recycleChainReturnsEveryNodeAfterTheHead() {
        int top = PoolNode.poolTop;
        PoolNode.insert(head, 1, 1, 3, 0, 0);
        PoolNode.insert(head, 2, 1, 3, 0, 0);
        PoolNode.insert(head, 3, 1, 3, 0, 0);
        head.recycleChain();
        assertEquals(top, PoolNode.poolTop);
    }
}
