package mapGui;

import java.util.ArrayList;

import org.openstreetmap.gui.jmapviewer.Coordinate;

import weather.WeatherData;

/**
 * Example program that places two points on the map and prints the straight distance between them.
 */
public class MapExample {

	public static void main(String[] args) {
		
		// Example of how to add a point to the ArrayList to be drawn
		double lat1 = 55.932932;
		double lon1 = -3.213520;
		Coordinate coord1 = new Coordinate(lat1, lon1);
		ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
		coordinates.add(coord1);
		
		// Example of how to add a second point to the ArrayList to be drawn
		double lat2 = 55.918017;
		double lon2 = -3.238892;
		Coordinate coord2 = new Coordinate(lat2, lon2);
		coordinates.add(coord2);
		
		// This is the function to call to display the points in the map.
		mapGui.MapGui.showMap(coordinates);
		
		// This is a method for calculating the distance in kilometers between two points and outputting that.
		double distance = WeatherData.getDistanceBetweenPoints(lat1, lon1, lat2, lon2);
		System.out.println("The distance between location 1 and location 2 is " + distance + "Km");
		
		
		
		
		
		
	}
}
