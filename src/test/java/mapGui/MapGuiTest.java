/*
 * Shared helpers and tests for the map window. The helpers find the single visible window, reach
 * its JMapViewer content pane, compare markers and capture standard output. Each test calls
 * MapGui, then openedWindow, then inspects the viewer. Every MapGui frame is disposed after each
 * test, so the next test starts with no open window.
 */
package mapGui;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.openstreetmap.gui.jmapviewer.Coordinate;
import org.openstreetmap.gui.jmapviewer.JMapViewer;
import org.openstreetmap.gui.jmapviewer.interfaces.ICoordinate;
import org.openstreetmap.gui.jmapviewer.interfaces.MapMarker;

public class MapGuiTest {

	/** Waits for showMap's queued work, then returns the one visible map window. */
	static MapGui openedWindow() throws Exception {
		// An empty task runs only after every event queued ahead of it, so the window exists and
		// is shown once this returns.
		EventQueue.invokeAndWait(() -> { });
		MapGui found = null;
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MapGui && frame.isVisible()) {
				// A second visible map window, such as one left open by an earlier test, fails
				// here.
				assertNull("only one map window is open", found);
				found = (MapGui) frame;
			}
		}
		assertNotNull("a map window is open", found);
		return found;
	}

	/**
	 * The cast assumes the frame's content pane is the JMapViewer itself; any other pane throws
	 * ClassCastException.
	 */
	static JMapViewer viewer(MapGui frame) {
		return (JMapViewer) frame.getContentPane();
	}

	/**
	 * Markers are compared in list order, to within 1e-9 degrees; with no expected coordinates
	 * this asserts that the marker list is empty.
	 */
	static void assertMarkers(MapGui frame, Coordinate... expected) {
		List<MapMarker> markers = viewer(frame).getMapMarkerList();
		assertEquals(expected.length, markers.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i].getLat(), markers.get(i).getLat(), 1e-9);
			assertEquals(expected[i].getLon(), markers.get(i).getLon(), 1e-9);
		}
	}

	static String printedBy(ThrowingRunnable action) throws Throwable {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush sends each println straight into the buffer.
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// Restored even when the action throws, so later tests still print to the real
			// console.
			System.setOut(original);
		}
		return out.toString();
	}

	@After
	public void disposeWindows() {
		// Hidden frames are disposed too; openedWindow's visibility check passes over any frame
		// still listed after disposal.
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MapGui) {
				frame.dispose();
			}
		}
	}

	@Test
	public void showMapListOpensCentredWindowWithADotAtEachCoordinate() throws Exception {
		Coordinate a = new Coordinate(55.93, -3.21);
		Coordinate b = new Coordinate(51.5, -0.12);
		MapGui.showMap(new ArrayList<Coordinate>(Arrays.asList(a, b)));
		MapGui frame = openedWindow();
		ICoordinate centre = viewer(frame).getPosition();
		// The expected centre is not the midpoint of the two points (about 53.7, -1.7).
		assertEquals(56.0, centre.getLat(), 0.05);
		assertEquals(-4.0, centre.getLon(), 0.05);
		assertEquals(6, viewer(frame).getZoom());
		assertMarkers(frame, a, b);
	}

	@Test
	public void mainOpensWindowWithNoMarkers() throws Exception {
		MapGui.main(new String[0]);
		assertMarkers(openedWindow());
	}

	@Test
	public void clickOnSingleMarkerMapSavesScreenshotOfTheViewer() throws Throwable {
		Coordinate a = new Coordinate(57.15, -2.09);
		MapGui.showMap(a);
		MapGui frame = openedWindow();
		assertMarkers(frame, a);
		JMapViewer viewer = viewer(frame);
		// Dispatching on the event thread and waiting means the click handler has run and printed
		// before output capture ends.
		String printed = printedBy(() -> EventQueue.invokeAndWait(() -> viewer.dispatchEvent(new MouseEvent(viewer,
				MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 20, 20, 1, false, MouseEvent.BUTTON1))));
		// The saved file's name is the run of digits before ".png saved", resolved against the
		// working directory.
		Matcher saved = Pattern.compile("(\\d+)\\.png saved").matcher(printed);
		assertTrue(printed, saved.find());
		File file = new File(saved.group(1) + ".png");
		try {
			BufferedImage image = ImageIO.read(file);
			assertEquals(viewer.getWidth(), image.getWidth());
			assertEquals(viewer.getHeight(), image.getHeight());
		} finally {
			// Deleted in finally so the screenshot is removed even when a size check fails.
			file.delete();
		}
	}
}
