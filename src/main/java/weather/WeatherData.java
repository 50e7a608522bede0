package weather;

/**
 * Computes the straight (great-circle) distance between two points given in degrees.
 */
public class WeatherData {

	/**
	 * This method uses the haversine formula on a sphere of the mean Earth radius, 6371 km.
	 * @return the distance in kilometres between (lat1, lon1) and (lat2, lon2)
	 */
	public static double getDistanceBetweenPoints(double lat1, double lon1, double lat2, double lon2) {
		// Math.sin and Math.cos take radians, so the degree differences are converted first.
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		// asin(sqrt(a)) is half the central angle, so doubling it and multiplying by the radius in
		// km gives the arc length.
		return 2 * 6371 * Math.asin(Math.sqrt(a));
	}
}
