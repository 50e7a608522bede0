package mapgui;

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
		
	}
	
	public MapGui() {
		// Closing any map window exits the entire application.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 750, 1000);

		mapViewer = new JMapViewer();
		// TODO make it so that when we click on a marker, it displays information about that marker
		// Clicking anywhere on the map saves a screenshot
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
                createScreenshot();
            }
          });
		
		// Starts centred on latitude 56, longitude -4 at zoom 6.
		mapViewer.setDisplayPosition(new Coordinate(56.0, -4.0), 6);
		
		mapViewer.setBorder(new EmptyBorder(5, 5, 5, 5));
		mapViewer.setLayout(new BorderLayout(0, 0));
		setContentPane(mapViewer);
	}

	public static void showMap(ArrayList<Coordinate> coordinates) {
		// Builds and shows the frame later on the Swing event thread, so this method returns
		// before the window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MapGui frame = new MapGui();
					for (Coordinate c : coordinates) {
						frame.mapViewer.getMapMarkerList().add(new MapMarkerDot(c));
					}
					
					// Markers are placed before the frame becomes visible, so they appear on the
					// first paint.
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
	public static void showMap(Coordinate coordinate) {
		//TODO refactor this into one function
		ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
		coordinates.add(coordinate);
		showMap(coordinates);
	}
	
	public void createScreenshot() {
		Rectangle rectangle = mapViewer.getBounds();
		  BufferedImage bufferedImage = new BufferedImage(rectangle.width,
		    rectangle.height, BufferedImage.TYPE_INT_ARGB);
		  // Renders the viewer into an image matching its current on-screen size.
		  mapViewer.paint(bufferedImage.getGraphics());
		  try {
		   // Millisecond timestamp name, so saves within one millisecond overwrite each other in
		   // the working directory.
		   String filename = System.currentTimeMillis() + ".png";
		   File imgFile = new File(filename);
		   ImageIO.write(bufferedImage, "png", imgFile);
		   System.out.println(filename + " saved");
		  } catch (IOException e) {
		   e.printStackTrace();
		  }
	}

}
