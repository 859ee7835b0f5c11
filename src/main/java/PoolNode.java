// 对象池节点，带池化分配的有序双向链表节点
public final class PoolNode implements Layout {
    /**
     * Stack of 1024 free nodes: obtain pops at poolTop and recycle pushes back, and initPool must
     * run before the first obtain.
     */
    static PoolNode[] pool = null;          // 静态对象池数组
    static int poolTop = 0;             // 池栈顶指针
    
    PoolNode prev;                  // 链表前驱节点
    PoolNode next;                  // 链表后继节点
    byte kind;
        int key, value, extra;
            int extra2;
        short flag;
    
    // ===== 构造函数 =====
    private PoolNode() {
        reset();
    }
    
    // ===== 重置和初始化方法 =====
    private void reset() {
        prev = null;
        next = null;
        kind = 0;
        this.key = 0;
        this.value = 0;
        this.extra = 0;
    }
    
    /**
     * For a key not below head.key, a matching node gets its value from
     * GameTask.adjustValue(value, delta, limit); otherwise, only when limit > 0, a new node with
     * value limit is linked after the last node whose key is below key. For example, with keys 2,
     * 5, 9, inserting 7 with limit 3 links a node (7, 3) between 5 and 9.
     */
    static void insert(PoolNode head, int key, int delta, int limit, int extra, int extra2) {
        if (head == null) return;
        if (key < head.key) {
            if (limit > 0) {
                PoolNode node = obtain();
                node.key = key;
                node.value = limit;
                node.extra = extra;
                node.extra2 = extra2;
                head.linkAfter(node);
            }
            return;
        }
        // seek cannot return null here, since key is at least head.key.
        PoolNode found = head.seek(key);
        if (found.key == key) {
            found.value = GameTask.adjustValue(found.value, delta, limit);
            // A node whose value drops to zero or below is unlinked and returned to the pool; the
            // head, which the caller keeps, stays.
            if (found.value <= 0) {
                if (head.equals(found)) return;
                found.unlink();
                found.recycle();
            }
        } else if (limit > 0) {
            PoolNode node = obtain();
            node.key = key;
            node.value = limit;
            node.extra = extra;
            node.extra2 = extra2;
            found.linkAfter(node);
        }
    }
    
    static void initPool() {
        if (pool == null) {
            pool = new PoolNode[1024];
            poolTop = 1023;
            for (int i = 0; i < 1024; i++) {
                pool[i] = new PoolNode();
            }
        }
    }
    
    /**
     * Returns the last node from here whose key is at most key, or null when this node's key is
     * already larger.
     */
    private PoolNode seek(int key) {
        PoolNode cur = this;
        if (cur.key == key) return cur;
        if (cur.key > key) return null;
        while (cur.next != null && cur.next.key <= key) {
            cur = cur.next;
        }
        return cur;
    }
    
    // ===== 对象池方法 =====
    
    static PoolNode obtain() {
        // Clears links, kind, key, value and extra, but not extra2 or flag, which keep the last
        // user's values unless set.
        PoolNode obj = pool[poolTop];
        poolTop--;
        obj.reset();
        return obj;
    }
    
    /**
     * Splices target between this node and its old next; target should be detached, since its old
     * neighbors are not updated.
     */
    final void linkAfter(PoolNode target) {
        if (next != null) {
            next.prev = target;
            target.next = next;
        }
        next = target;
        target.prev = this;
    }
    
    final PoolNode nodeAt(int index) {
        if (index < 0) return null;
        PoolNode node = this;
        // Has no null check: index must be less than the number of nodes from here on.
        for (int i = 0; i < index; i++) {
            node = node.next;
        }
        return node;
    }
    
    final void copyFrom(PoolNode other) {
        this.key = other.key;
        this.kind = other.kind;
        this.value = other.value;
        this.extra = other.extra;
        this.extra2 = other.extra2;
    }
    
    /**
     * Walks while the next key is below targetKey; with keys 2, 5, 9, a targetKey of 5 gives the
     * node 2 and a targetKey of 20 gives 9.
     */
    final PoolNode findLastNotAfter(int targetKey) {
        PoolNode cur = this;
        while (cur != null && cur.next != null) {
            if (cur.next.key >= targetKey) break;
            cur = cur.next;
        }
        return cur;
    }
    
    /**
     * Starts at next, so this node's own key is never matched.
     */
    final PoolNode findByKey(int searchKey) {
        PoolNode cur = next;
        while (cur != null) {
            if (cur.key == searchKey) return cur;
            cur = cur.next;
        }
        return null;
    }
    
    /**
     * Does not unlink or clear next, so callers unlink first when the node sits in a live list.
     */
    final void recycle() {
        poolTop++;
        pool[poolTop] = this;
    }
    
    /**
     * Pushes every node after this one but not this one; reading cur.next after recycle works
     * because recycle leaves links intact.
     */
    final void recycleChain() {
        PoolNode cur = next;
        while (cur != null) {
            cur.recycle();
            cur = cur.next;
        }
    }
    
    /**
     * Counts this node as well.
     */
    final int count() {
        int cnt = 0;
        PoolNode cur = this;
        while (cur != null) {
            cnt++;
            cur = cur.next;
        }
        return cnt;
    }
    
    final PoolNode last() {
        PoolNode cur = this;
        while (cur.next != null) {
            cur = cur.next;
        }
        return cur;
    }
    
    final void unlink() {
        if (prev != null) prev.next = next;
        if (next != null) next.prev = prev;
        prev = next = null;
    }
}
