package mapGui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

import org.openstreetmap.gui.jmapviewer.Coordinate;
import org.openstreetmap.gui.jmapviewer.JMapViewer;
import org.openstreetmap.gui.jmapviewer.MapMarkerDot;

/**
 * Window showing an OpenStreetMap viewer with dot markers, built only on the Swing event thread by
 * showMap.
 */
public class MapGui extends JFrame {

	
	private JMapViewer mapViewer;

	public static void main(String[] args)
	{
		showMap(new ArrayList<Coordinate>());
	}

	/**
	 * This is the constructor for MapGui
	 */
	public MapGui() {
		// Closing this window ends the whole program, including any other open map windows.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 750, 1000);

		mapViewer = new JMapViewer();
		// TODO make it so that when we click on a marker, it displays information about that marker
		mapViewer.addMouseListener(new MouseListener() {
            @Override
            public void mouseReleased(MouseEvent e) {
            }
            @Override
            public void mousePressed(MouseEvent e) {
            	
            }
            @Override
            public void mouseExited(MouseEvent e) {
            }
            @Override
            public void mouseEntered(MouseEvent e) {
            }
            @Override
            public void mouseClicked(MouseEvent e) {
                // Any click anywhere on the map saves a screenshot, not only a click on a marker.
                createScreenshot();
            }
          });
		
		// Opens centred on latitude 56, longitude -4 at zoom level 6 until the user pans or zooms.
		mapViewer.setDisplayPosition(new Coordinate(56.0, -4.0), 6);
		
		mapViewer.setBorder(new EmptyBorder(5, 5, 5, 5));
		mapViewer.setLayout(new BorderLayout(0, 0));
		setContentPane(mapViewer);
	}

	/**
	 * This function takes ArrayList of coordinates and displays them as marker dots on the map 
	 * @param coordinates Takes an ArrayList of Coordinate objects from the openstreetmap library.  Coordinates contain a latitude and a longitude.
	 */
	public static void showMap(ArrayList<Coordinate> coordinates) {
		// Frame creation and marker setup run on the Swing event thread because Swing components
		// must be built and changed there. This method returns before the window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MapGui frame = new MapGui();
					// An empty list still opens the window, just with no markers.
					for (Coordinate c : coordinates) {
						frame.mapViewer.getMapMarkerList().add(new MapMarkerDot(c));
					}
					
					// Markers are added before the frame is shown, so the first paint already
					// includes them.
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	/**
	 * This is an overloaded method for showMap.  It takes a single coordinate.
	 * @param coordinate Takes a Coordinate object.  Coordinates contain a latitude and a longitude.
	 */
	public static void showMap(Coordinate coordinate) {
		//TODO refactor this into one function
		ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
		coordinates.add(coordinate);
		// Each call opens a new window rather than adding to an existing one.
		showMap(coordinates);
	}
	
	/*
	 * This method is used for creating a screenshot of the map
	 */
	public void createScreenshot() {
		Rectangle rectangle = mapViewer.getBounds();
		  BufferedImage bufferedImage = new BufferedImage(rectangle.width,
		    rectangle.height, BufferedImage.TYPE_INT_ARGB);
		  // Paints the viewer into an off-screen image the size of its current bounds, so the file
		  // matches what is on screen.
		  mapViewer.paint(bufferedImage.getGraphics());
		  try {
		   // File name is the current time in milliseconds, so two saves in the same millisecond
		   // write to the same file.
		   String filename = System.currentTimeMillis() + ".png";
		   // A relative path, so the image lands in the process working directory.
		   File imgFile = new File(filename);
		   ImageIO.write(bufferedImage, "png", imgFile);
		   System.out.println(filename + " saved");
		  } catch (IOException e) {
		   e.printStackTrace();
		  }
	}

}
