/*
 * Hosts the applet in a frame through a dynamic proxy that acts as both its stub and its context,
 * drives it with synthetic mouse events, and checks which documents it asks to open. Each test
 * first calls host with parameters and a code base. It then presses at chosen heights and compares
 * the shared opened list, or samples the whole column with entriesDown. within polls for changes
 * that the scrolling produces over time, and close stops the applet and frees the frame after
 * every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

// The host's part as IcedTea-Web plays it: the applet in a 200x300 frame, parameters
// from a map, init() and start(); showDocument calls are kept in `opened`.
public class ScrollingMenuTest {
    /**
     * Each test gets fresh instances, so opened starts empty and holds only that test's requests.
     */
    private final Frame frame = new Frame();
    private final ScrollingMenu applet = new ScrollingMenu();
    private final List<String> opened = new ArrayList<>();

    private void host(Map<String, String> params, String codeBase) throws Exception {
        URL code = new File(codeBase).toURI().toURL();
        URL document = new File("src/main/web/").toURI().toURL();
        // One proxy implements both interfaces, so getAppletContext can hand back the proxy
        // itself; any method not listed answers null.
        Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getParameter": return params.get(args[0]);
                case "getCodeBase": return code;
                case "getDocumentBase": return document;
                case "getAppletContext": return proxy;
                case "getImage": return Toolkit.getDefaultToolkit().getImage((URL) args[0]);
                case "showDocument": opened.add(args[0] + " " + args[1]); return null;
                default: return null;
            }
        });
        // With no layout manager the applet keeps its 200x300 bounds; pack makes it displayable
        // without showing the frame.
        frame.setLayout(null);
        applet.setBounds(0, 0, 200, 300);
        frame.add(applet);
        frame.pack();
        // The stub must be in place before init, because parameters and the code base are read
        // through it.
        applet.setStub((AppletStub) host);
        applet.init();
        applet.start();
    }

    @After
    public void close() {
        applet.stop();
        frame.dispose();
    }

    private void mouse(int id, int y) {
        // dispatchEvent delivers the event on the calling thread, so opened is already updated
        // when this returns; x is fixed at 100 with a click count of 1.
        applet.dispatchEvent(new MouseEvent(applet, id, System.currentTimeMillis(), 0, 100, y, 1, false));
    }

    // what a click opens at each height below the header
    private List<String> entriesDown() {
        List<String> seen = new ArrayList<>();
        // Takes 240 samples for y from 60 to 299, with null where a press opens nothing; these
        // presses also grow opened.
        for (int y = 60; y < 300; y++) {
            int before = opened.size();
            mouse(MouseEvent.MOUSE_PRESSED, y);
            seen.add(opened.size() > before ? opened.get(before) : null);
        }
        return seen;
    }

    /**
     * Checks every 20 ms until the deadline, then once more, so a condition met during the last
     * sleep still counts.
     */
    private static boolean within(long millis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20))
            if (done.getAsBoolean())
                return true;
        return done.getAsBoolean();
    }

    @Test
    public void entryClickOpensItsLinkInItsTarget() throws Exception {
        // entry 13 has no link or message of its own: it falls back without failing init()
        host(Map.of("oNumber", "13", "sanal_Link3", "http://example.org/three", "sanal_Target3", "_self"), "src/main/web/");
        // The presses land at 144 and 216, taken as entries 3 and 5 before scrolling moves them;
        // entry 5 has no parameters and gives the default link.
        mouse(MouseEvent.MOUSE_PRESSED, 36 + 3 * 36);
        mouse(MouseEvent.MOUSE_PRESSED, 36 + 5 * 36);
        assertEquals(List.of("http://example.org/three _self",
                "http://javaboutique.internet.com/cathome.html _new"), opened);
    }

    @Test
    public void headerClickOpensTheSiteInNewWindow() throws Exception {
        host(Map.of(), "src/main/web/");
        mouse(MouseEvent.MOUSE_PRESSED, 10);
        mouse(MouseEvent.MOUSE_PRESSED, 30); // one of the two has an entry scrolling beneath it
        assertEquals(List.of("http://scrollmenu.example _new", "http://scrollmenu.example _new"), opened);
    }

    @Test
    public void malformedLinkOpensNothing() throws Exception {
        // Entry 2's press at 36 + 2 * 36 = 108 must add nothing when its link cannot be parsed.
        host(Map.of("sanal_Link2", "not a url"), "src/main/web/");
        mouse(MouseEvent.MOUSE_PRESSED, 36 + 2 * 36);
        assertEquals(List.of(), opened);
    }

    @Test
    public void scrollsPausesUnderThePointerAndStops() throws Exception {
        host(Map.of(), "src/main/web/");
        List<String> first = entriesDown();
        // Scrolling is detected only as a change in the sampled map within ten seconds.
        assertTrue(within(10000, () -> !entriesDown().equals(first)));

        // Entering pauses the scroll, so two samples 500 ms apart must match.
        mouse(MouseEvent.MOUSE_ENTERED, 150);
        List<String> paused = entriesDown();
        Thread.sleep(500);
        assertEquals(paused, entriesDown());
        mouse(MouseEvent.MOUSE_MOVED, 150);
        assertEquals(Cursor.HAND_CURSOR, applet.getCursor().getType());
        mouse(MouseEvent.MOUSE_EXITED, 150);
        assertTrue(within(10000, () -> !entriesDown().equals(paused)));

        // After stop the map must freeze; close then calls stop a second time.
        applet.stop();
        List<String> stopped = entriesDown();
        Thread.sleep(500);
        assertEquals(stopped, entriesDown());
    }

    @Test
    public void wrappedEntryKeepsTheRowSpacing() throws Exception {
        host(Map.of("oNumber", "2", "x_margin", "100"), "src/main/web/"); // entries at 36, 136, 236
        String first = "http://javaboutique.internet.com/ _new";
        assertTrue(within(10000, () -> entriesDown().lastIndexOf(first) > 150)); // entry 0 wraps round to 263
    }

    @Test
    public void missingArtPaintsTheErrorScreen() throws Exception {
        host(Map.of(), "src/main/java/"); // a code base without backicon.jpg and the logos
        BufferedImage screen = new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB);
        // Paints into an offscreen image and polls, since the screen may change after init
        // returns, until pixel (30, 10) has the expected colour.
        assertTrue(within(10000, () -> {
            applet.paint(screen.getGraphics());
            return screen.getRGB(30, 10) == new Color(115, 99, 156).getRGB();
        }));
    }
}
