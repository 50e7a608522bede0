/*
 * Runs the example program, capturing its console output, and checks the printed distance and that
 * the map window shows both points as markers, in order.
 */
package mapGui;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.openstreetmap.gui.jmapviewer.Coordinate;

public class MapExampleTest {

	@After
	public void disposeWindows() {
		new MapGuiTest().disposeWindows();
	}

	@Test
	public void mainPrintsDistanceAndShowsBothPoints() throws Throwable {
		String printed = MapGuiTest.printedBy(() -> MapExample.main(new String[0]));
		// Only the prefix is matched, so any digits after 2.29 pass.
		assertTrue(printed, printed.contains("The distance between location 1 and location 2 is 2.29"));
		MapGuiTest.assertMarkers(MapGuiTest.openedWindow(),
				new Coordinate(55.932932, -3.213520), new Coordinate(55.918017, -3.238892));
	}
}
