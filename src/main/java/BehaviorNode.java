// 行为树节点，带对象池分配和逐帧更新
public final class BehaviorNode implements Layout {
    /**
     * addChild writes at childCount with no bound, so a node holds eight children at most.
     */
    BehaviorNode[] children = new BehaviorNode[8];   // 子节点数组
    /**
     * Picks the handler in both dispatchAction and stepRunning; a value outside 0 to 16 still
     * reaches state 2, after which update only advances tick.
     */
    int action;                     // 动作处理函数编号
    /**
     * stepInit handles only 0; any other value keeps state at 0, so the node never starts.
     */
    int initKind;                     // 初始化函数编号
    
    // ===== 节点状态字段 =====
    int state;                     // 节点当前状态 (0=init, 1=ready, 2=running, 3=done)
    int param1, param2, param3;          // 自定义参数
    int tick;                     // 执行计数器
    int subState;                     // 子状态标记
    
    // ===== 数据存储字段 =====
    int[] data = new int[8];             // 通用数据存储数组
    int childCount = 0, dataCount, doneFlag = 0;  // 子节点数量、数据计数、完成标志
    static boolean dirtyFlag;
    static int tickCount;
    int unusedCount;
    int[] buffer;       // 数据缓冲区

    /**
     * Stack of 32 free nodes: obtain pops at poolTop and recycle pushes back, and initPool must
     * run before the first obtain.
     */
    private static BehaviorNode[] pool = null;     // 树节点对象池
    /**
     * 31 after initPool and -1 once all 32 nodes are out; obtain then throws
     * ArrayIndexOutOfBoundsException.
     */
    static int poolTop = 0;         // 对象池栈顶指针
    
    private BehaviorNode() {}
    
    static void initPool() {
        if (pool == null) {
            pool = new BehaviorNode[32];
            poolTop = 31;
            for (int i = 0; i < 32; i++) {
                pool[i] = new BehaviorNode();
            }
        }
    }
    
    /**
     * Lets addChild and addData write from index 0 again; the old values in data stay in the
     * array.
     */
    private void clearData() {
        childCount = 0;
        dataCount = 0;
        buffer = null;
    }
    
    private void stepInit() {
        switch (initKind) {
            case 0:
                state = 1;
                return;
        }
    }
    
    /**
     * state is set to 2 before the handler runs, so any state the handler writes takes effect;
     * action 12's handler gets no node.
     */
    private void dispatchAction() {
        state = 2;
        switch (action) {
            case 0: GameTask.startAction0(this); return;
            case 1: GameTask.startAction1(this); return;
            case 2: GameTask.startAction2(this); return;
            case 3: GameTask.startAction3(this); return;
            case 4: GameTask.startAction4(this); return;
            case 5: GameTask.startAction5(this); return;
            case 6: GameTask.startAction6(this); return;
            case 7: GameTask.startAction7(this); return;
            case 8: GameTask.startAction8(this); return;
            case 9: GameTask.startAction9(this); return;
            case 10: GameTask.startAction10(this); return;
            case 11: GameTask.startAction11(this); return;
            case 12: GameTask.startAction12(); return;
            case 13: GameTask.startAction13(this); return;
            case 14: GameTask.startAction14(this); return;
            case 15: GameTask.startAction15(this); return;
            case 16: GameTask.startAction16(this); return;
        }
    }
    
    /**
     * Action 1 runs in two phases: when all children are in state 3, children[1] goes back to
     * state 1 and subState to 1; when all are done again, the node reaches state 3, so this action
     * needs at least two children.
     */
    private void stepRunning() {
        switch (action) {
            case 0: state = 3; break;
            case 1: {
                switch (subState) {
                    case 0:
                        if (allChildrenDone()) {
                            children[1].resetState();
                            subState = 1;
                        }
                        tick = tick + 1;
                        // Returns rather than breaks so the tick increment below is not applied a
                        // second time.
                        return;
                    case 1:
                        if (allChildrenDone()) {
                            state = 3;
                        }
                        tick = tick + 1;
                        return;
                    default:
                        tick = tick + 1;
                        return;
                }
            }
            case 2: GameTask.updateAction2(this); break;
            case 3: GameTask.updateAction3(this); break;
            case 4: GameTask.updateAction4(this); break;
            case 5: GameTask.updateAction5(this); break;
            case 6: GameTask.updateAction6(this); break;
            case 7: GameTask.updateAction7(this); break;
            case 8: state = 3; break;
            case 9: GameTask.updateAction9(this); break;
            case 10: GameTask.updateAction4(this); break;
            case 11: GameTask.updateAction11(this); break;
            case 12: GameTask.updateAction12(this); break;
            case 13: GameTask.updateAction13(this); break;
            case 14: GameTask.updateAction14(this); break;
            case 15: GameTask.updateAction15(this); break;
            case 16: GameTask.updateAction16(this); break;
            default: break;
        }
        tick = tick + 1;
    }
    
    // ===== 对象池方法 =====
    
    static BehaviorNode obtain() {
        // Does not clear the node, so callers run setup and setParams over the previous user's
        // values.
        BehaviorNode node = pool[poolTop];
        poolTop--;
        dirtyFlag = false;
        return node;
    }
    
    /**
     * The next update calls dispatchAction again; subState and children are kept as they are.
     */
    final void resetState() {
        state = 1;
        tick = 0;
    }
    
    final void setup(int act, int kind) {
        this.action = act;
        this.initKind = kind;
        this.state = 0;
        this.doneFlag = 0;
        this.tick = 0;
        this.subState = 0;
    }
    
    /**
     * dataCount becomes cnt, so a later addData writes at data[cnt]; a cnt of 1 appends right
     * after d0.
     */
    final void setParams(int p1, int p2, int p3, int d0, int cnt) {
        this.param1 = p1;
        this.param2 = p2;
        this.param3 = p3;
        this.data[0] = d0;
        this.dataCount = cnt;
    }
    
    final void addChild(BehaviorNode child) {
        children[childCount] = child;
        childCount++;
    }
    
    /**
     * Pushes the subtree depth first, children before their parent; a node with two leaf children
     * raises poolTop by 3.
     */
    final void recycle() {
        for (int i = 0; i < childCount; i++) {
            children[i].recycle();
            children[i] = null;
        }
        clearData();
        poolTop++;
        pool[poolTop] = this;
    }
    
    final BehaviorNode firstLeaf() {
        if (childCount > 0) {
            BehaviorNode cur = children[0];
            while (cur.childCount > 0) {
                cur = cur.children[0];
            }
            return cur;
        }
        return this;
    }
    
    /**
     * True when there are no children; stops at the first child not in state 3.
     */
    final boolean allChildrenDone() {
        boolean all = true;
        for (int i = 0; i < childCount; i++) {
            if (children[i].state != 3) {
                all = false;
                break;
            }
        }
        return all;
    }
    
    /**
     * Runs the step for this node's state, then updates every child on every call, even once this
     * node is in state 3; returns true only when it and all children report done.
     */
    final boolean update() {
        boolean myDone;
        switch (state) {
            case 0:
                this.stepInit();
                myDone = false;
                break;
            case 1:
                this.dispatchAction();
                myDone = false;
                break;
            case 2:
                this.stepRunning();
                myDone = false;
                break;
            case 3:
                myDone = true;
                break;
            default:
                myDone = false;
                break;
        }
        boolean allDone = myDone;
        for (int i = 0; i < childCount; i++) {
            // & instead of && keeps updating later children after a false; a done node whose
            // children return true and false yields false.
            allDone = allDone & children[i].update();
        }
        if (!allDone) {
            dirtyFlag = false;
        }
        return allDone;
    }
    
    final void allocBuffer() {
        // Each call replaces buffer with a new 69-int array; clearData drops it on recycle.
        buffer = new int[69];
    }
    
    final void addData(int val) {
        data[dataCount] = val;
        dataCount++;
    }
}
