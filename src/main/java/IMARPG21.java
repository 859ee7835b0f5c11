/*
 * Keeps the MIDlet instance and a GameTask made in the constructor; i hands the task to
 * j.a(this).a and starts it on a new thread, and j sets GameTask.stopRequested before calling mz.
 */
import com.a.a.bi.j;

import javax.microedition.midlet.MIDlet;

// 主MIDlet类，游戏入口，初始化游戏任务并启动引擎
public class IMARPG21 extends MIDlet implements Layout{
    @Override
    public void b(boolean force) {
        my();
    }

    static IMARPG21 instance;       // 当前实例
    static GameTask gameTask;      // 在独立线程中运行的游戏任务
    
    // 构造函数
    public IMARPG21() {
        instance = this;
        gameTask = new GameTask();
        j.a(this);
    }
    
    @Override
    public void i() {
        j.a(this).a(gameTask);
        new Thread(gameTask).start();
    }

    @Override
    public void j() {
        GameTask.stopRequested = true;
        mz();
    }
}
