/*
 * Runs the script tree on its own thread, one frame every 50 ms, and supplies the start and
 * per-frame handlers for the tree's actions. Each frame bumps BehaviorNode.tickCount, updates the
 * tree held in script and, once update returns true, recycles it and clears script. Timed actions
 * keep a frame count in subState and set state 3 once the node's tick reaches it. Item actions
 * edit the shared items list, whose head comes from the pool in the constructor.
 */
import com.a.a.bi.k;

// 游戏任务，在独立线程中逐帧运行脚本树，并提供行为树节点的动作处理函数
public final class GameTask extends k implements Runnable, Layout {
    /**
     * run() resets this to false on exit, so a caller that sets it can wait for it to drop back.
     */
    static volatile boolean stopRequested;   // 停止请求标志
    static volatile BehaviorNode script;     // 当前运行的脚本树，无则为 null
    static PoolNode items;                   // 道具链表头（键为正数）

    GameTask() {
        BehaviorNode.initPool();
        PoolNode.initPool();
        items = PoolNode.obtain();
    }

    /**
     * Runs one frame every 50 ms until a stop is requested, then clears the request so that the
     * game can be started again.
     */
    public void run() {
        while (!stopRequested) {
            BehaviorNode.tickCount++;
            // Reading script once keeps this frame on one tree even if another thread assigns
            // script meanwhile; while it is null only the frame counter advances.
            BehaviorNode tree = script;
            if (tree != null && tree.update()) {
                tree.recycle();
                script = null;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the loop like a stop and still reaches the reset below.
                break;
            }
        }
        stopRequested = false;
    }

    // 数值加上变化量，但不超过上限
    static int adjustValue(int value, int delta, int limit) {
        // For example value 4, delta 3 and limit 6 give 6; only the upper bound is applied.
        return Math.min(value + delta, limit);
    }

    // ===== 动作开始函数 =====

    // 动作 0 不做任何事
    static void startAction0(BehaviorNode node) {}

    // 顺序动作：重新开始时所有子节点也重新运行
    static void startAction1(BehaviorNode node) {
        node.subState = 0;
        // Resetting each child is what lets a sequence that is started again, such as one nested
        // in another sequence, rerun its children.
        for (int i = 0; i < node.childCount; i++) {
            node.children[i].resetState();
        }
    }

    // 定时动作：subState 为运行的帧数
    static void startAction2(BehaviorNode node) { node.subState = node.param1; }
    static void startAction3(BehaviorNode node) { node.subState = node.param1; }
    static void startAction4(BehaviorNode node) { node.subState = node.param1; }
    static void startAction5(BehaviorNode node) { node.subState = node.param1; }
    static void startAction6(BehaviorNode node) { node.subState = node.param1; }
    static void startAction7(BehaviorNode node) { node.subState = node.param1; }

    // 道具变化：键、变化量、上限
    static void startAction8(BehaviorNode node) {
        PoolNode.insert(items, node.param1, node.param2, node.param3, node.data[0], node.data[1]);
    }

    static void startAction9(BehaviorNode node) { node.subState = node.param1; }

    // 运行到第 param1 帧
    static void startAction10(BehaviorNode node) { node.subState = node.param1 - BehaviorNode.tickCount; }

    static void startAction11(BehaviorNode node) { node.subState = node.param1; }

    // 清空道具链表
    static void startAction12() {
        // Cutting next after the recycle keeps the head from pointing at nodes that are back in
        // the pool.
        items.recycleChain();
        items.next = null;
    }

    static void startAction13(BehaviorNode node) { node.subState = node.param1; }
    static void startAction14(BehaviorNode node) { node.subState = node.param1; }
    static void startAction15(BehaviorNode node) { node.subState = node.param1; }
    static void startAction16(BehaviorNode node) { node.subState = node.param1; }

    // ===== 动作每帧更新函数：计时到达后结束 =====

    static void updateAction2(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction3(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction4(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction5(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction6(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction7(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction9(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction11(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    /**
     * startAction12 sets no subState, so this handler compares the node's tick with param1 itself.
     */
    static void updateAction12(BehaviorNode node) { if (node.tick >= node.param1) node.state = 3; }
    static void updateAction13(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction14(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction15(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
    static void updateAction16(BehaviorNode node) { if (node.tick >= node.subState) node.state = 3; }
}
