/*
 * Tests MaterialDeterminateProgressBar by building each bar from an attribute string and reading
 * its drawn frames back as text. The expected frames are built by arc and background in the same
 * line format the canvas prints. Each test first reads the current sweep out of a real frame with
 * sweep and derives the other angles from it, so the checks do not depend on how far the animation
 * has run. next blocks for a frame and fails on timeout, and logOf captures standard output to
 * check log lines.
 */
package me.zhanghai.harmony.materialprogressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import me.zhanghai.harmony.materialprogressbar.sample.SampleMain;

import ohos.agp.components.ComponentContainer;
import ohos.app.Context;
import org.junit.Test;

/**
 * Each bar is created from attributes and laid out as the host does; its ticker updates it on the
 * main runner, and every frame that invalidate() draws is recorded as the stand-in canvas's text.
 */
public class MaterialDeterminateProgressBarTest {
    private static final long TIMEOUT_SECONDS = 10;
    /**
     * Arc bounds for a 100 by 100 bar: the whole component, since there is no padding.
     */
    private static final String SQUARE = "[0.0, 0.0, 100.0, 100.0]";
    private static final String GREEN = "#FF196F3D";
    private static final String DKGRAY = "#FF444444";

    @Test
    public void normalStyleFillsTheRingFromTheTopInTheCentredSquare() throws Exception {
        // In a 200 by 100 bar the square is 100 wide, centred at left (200 - 100) / 2 = 50, hence
        // [50, 0, 150, 100].
        BlockingQueue<String> frames = layOut("progressbar_style=normal;progressbar_type=background", 200, 100);
        String frame = next(frames);
        int sweep = sweep(frame);
        assertEquals(background("[50.0, 0.0, 150.0, 100.0]", sweep, 10), frame);
        // Each frame grows the sweep by 36 and wraps after a full ring: a frame at 360 is followed
        // by one at 36.
        assertEquals(background("[50.0, 0.0, 150.0, 100.0]", sweep % 360 + 36, 10), next(frames));
    }

    @Test
    public void dynamicStyleMovesTheArcWhileItGrowsThenHoldsItAtTheTop() throws Exception {
        BlockingQueue<String> frames = layOut(
                "progressbar_style=dynamic;progressbar_type=primary;progressbar_tinted=true;progressbar_width=12", 100, 100);
        int sweep = sweep(next(frames));
        while (sweep < 396) {
            sweep += 36;
            // Expected start for each sweep: 36 gives 0, 72 gives 72, and 360 or more gives 270.
            // The loop checks frames until the sweep reaches 396.
            int start = sweep >= 360 ? 270 : sweep > 36 ? sweep : 0;
            assertEquals(arc(SQUARE, start, sweep, "#FFFF6600", 12), next(frames));
        }
    }

    @Test
    public void secondaryTypeDrawsTheDarkArcOneStepAheadUnderTheArc() throws Exception {
        String frame = next(layOut("progressbar_style=normal;progressbar_type=secondary", 100, 100));
        int sweep = sweep(frame);
        // The dark secondary arc is drawn first and 36 degrees longer, so the green primary arc
        // lies on top of it.
        assertEquals(arc(SQUARE, 270, sweep + 36, DKGRAY, 10) + arc(SQUARE, 270, sweep, GREEN, 10), frame);
    }

    @Test
    public void unknownOrMissingStyleOrTypeIsLoggedAsUnhandled() throws Exception {
        String log = logOf(() -> layOut("progressbar_style=spin;progressbar_type=primary", 100, 100));
        assertTrue(log, log.contains("INFO MaterialDeterminateProgressBar: Unhandled Case"));
        log = logOf(() -> layOut("progressbar_type=primary", 100, 100));
        assertTrue(log, log.contains("INFO MaterialDeterminateProgressBar: Unhandled Case"));
        // The two bars log into one captured output, so this check passes if either of them logs
        // the message, while each must still draw an empty frame.
        log = logOf(() -> {
            assertEquals("", next(layOut("progressbar_style=normal;progressbar_type=ring", 100, 100)));
            assertEquals("", next(layOut("progressbar_style=dynamic", 100, 100)));
            return null;
        });
        assertTrue(log, log.contains("INFO MaterialDeterminateProgressBar: Unhandled Case"));
    }

    @Test
    public void removedBarStopsTickingUntilAddedAgain() throws Exception {
        ComponentContainer layout = new ComponentContainer(new Context() {
        });
        MaterialDeterminateProgressBar bar = new MaterialDeterminateProgressBar(new Context() {
        }, SampleMain.attrSet("progressbar_style=normal;progressbar_type=primary"));
        // Adding binds the bar to the window through its listener and removing unbinds it; only
        // the bind state changes here.
        layout.addComponent(bar);
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        bar.addDrawTask((component, canvas) -> frames.add(canvas.toString()));
        next(frames);
        layout.removeComponent(bar);
        // No frame may arrive within two seconds after unbinding; the next wait shows that binding
        // again resumes drawing.
        assertNull("drawn after removal", frames.poll(2, TimeUnit.SECONDS));
        layout.addComponent(bar);
        next(frames);
    }

    @Test
    public void colorOverridesTintAndWidthTakesVp() throws Exception {
        String frame = next(layOut("progressbar_style=normal;progressbar_type=primary;progressbar_tinted=true;"
                + "progressbar_color=#8000FF00;progressbar_width=12vp", 100, 100));
        // An explicit colour, alpha included, wins over the tint, and "12vp" gives the same width
        // of 12 as a plain 12.
        assertEquals(arc(SQUARE, 270, sweep(frame), "#8000FF00", 12), frame);
    }

    @Test(expected = NumberFormatException.class)
    public void widthOtherThanNumberOrVpThrows() {
        layOut("progressbar_style=normal;progressbar_type=primary;progressbar_width=12px", 100, 100);
    }

    @Test
    public void eachBarDrawsWithItsOwnWidth() throws Exception {
        BlockingQueue<String> wide = layOut("progressbar_style=normal;progressbar_type=background;progressbar_width=20vp",
                100, 100);
        BlockingQueue<String> plain = layOut("progressbar_style=normal;progressbar_type=background", 100, 100);
        String frame = next(plain);
        assertEquals(background(SQUARE, sweep(frame), 10), frame);
        // Frames the wide bar queued earlier are dropped, so the frame checked is drawn after the
        // plain bar exists and shows it kept its own width of 20.
        wide.clear();
        frame = next(wide);
        assertEquals(background(SQUARE, sweep(frame), 20), frame);
    }

    private static BlockingQueue<String> layOut(String attrs, int width, int height) {
        MaterialDeterminateProgressBar bar = new MaterialDeterminateProgressBar(new Context() {
        }, SampleMain.attrSet(attrs));
        bar.setComponentSize(width, height);
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        // Every frame adds the full canvas text, so the queue holds one entry per draw.
        bar.addDrawTask((component, canvas) -> frames.add(canvas.toString()));
        return frames;
    }

    private static String next(BlockingQueue<String> frames) throws InterruptedException {
        // A missing frame fails the test instead of returning null after ten seconds.
        String frame = frames.poll(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        assertNotNull("no frame drawn", frame);
        return frame;
    }

    /**
     * The sweep of the last arc in the frame, the primary one.
     */
    private static int sweep(String frame) {
        // The greedy prefix with (?s) spans lines, so the last "sweep N" is captured; \d+ stops at
        // the dot, so "sweep 36.0" gives 36.
        return Integer.parseInt(frame.replaceAll("(?s).*sweep (\\d+).*", "$1"));
    }

    private static String background(String rect, int sweep, int width) {
        // A full light-grey ring from 0, then the secondary and primary arcs from 270.
        return arc(rect, 0, 360, "#FFCCCCCC", width) + arc(rect, 270, sweep + 36, DKGRAY, width)
                + arc(rect, 270, sweep, GREEN, width);
    }

    private static String arc(String rect, int start, int sweep, String color, int width) {
        // The int angles and widths become "36.0"-style floats, so only whole numbers can match a
        // frame.
        return "arc " + rect + " start " + start + ".0 sweep " + sweep + ".0 color " + color + " width " + width + ".0\n";
    }

    private static String logOf(Callable<?> job) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Frames that invalidate prints also go into the capture. The finally block restores the
        // stream even when the job throws.
        System.setOut(new PrintStream(log, true));
        try {
            job.call();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }
}
