// Stand-in for the phone's application manager, the part that starts, pauses and ends a MIDlet.
package javax.microedition.midlet;

import com.a.a.bi.j;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Usage: Launcher ClassName; then start, pause or exit, one a line, on standard input.
 */
public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        // The named class needs a no-argument constructor that this code can reach.
        MIDlet midlet = (MIDlet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        start(midlet);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // 输入结束与 exit 相同
        while ((line = in.readLine()) != null && !line.equals("exit")) {
            if (line.equals("start")) {
                start(midlet);
            } else if (line.equals("pause")) {
                midlet.j();
            } else {
                System.out.println("commands: start, pause, exit");
            }
        }
        midlet.b(true);
        System.exit(0);
    }

    private static void start(MIDlet midlet) {
        midlet.i();
        System.out.println("started, showing " + j.a(midlet).current.getClass().getSimpleName());
    }
}
