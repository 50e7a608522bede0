package weather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeatherDataTest {

	@Test
	public void distanceIsGreatCircleKilometres() {
		assertEquals(533.65, WeatherData.getDistanceBetweenPoints(55.9533, -3.1883, 51.5074, -0.1278), 0.01);
		assertEquals(0.0, WeatherData.getDistanceBetweenPoints(55.9533, -3.1883, 55.9533, -3.1883), 0.0);
		// Across the 180th meridian the short way round, not the long one.
		assertEquals(111.19, WeatherData.getDistanceBetweenPoints(0, 179.5, 0, -179.5), 0.01);
	}
}
