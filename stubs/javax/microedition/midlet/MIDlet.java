// Stand-in for the phone runtime's MIDlet base class: a plain host stub, not the real runtime.
package javax.microedition.midlet;

/**
 * The application's base; the application manager calls i, j and b.
 */
public abstract class MIDlet {
    // 启动（或从暂停中恢复）
    protected abstract void i();

    // 暂停
    protected abstract void j();

    // 销毁
    protected abstract void b(boolean force);

    // MIDlet 告知已暂停
    public final void mz() {
        System.out.println("paused");
    }

    // MIDlet 告知已销毁
    public final void my() {
        System.out.println("destroyed");
    }
}
