/*
 * Checks the haversine distance for one pair of points to within 0.01 km.
 */
package weather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeatherDataTest {

	@Test
	public void distanceIsGreatCircleKilometres() {
		assertEquals(533.65, WeatherData.getDistanceBetweenPoints(55.9533, -3.1883, 51.5074, -0.1278), 0.01);
	}
}
