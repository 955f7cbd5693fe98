// Stands in for the applet host (a browser's Java plug-in or appletviewer), which can't be had here:
// it shows one ParametricLab in a Frame and calls init(), start(), stop() and destroy() as a host does.
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ParametricLabViewer {

	public static void main(String[] args) {
		final Frame frame = new Frame("ParametricLab");
		final ParametricLab lab = new ParametricLab();
		// Preferred size comes from the lab's own width and height, so pack() sizes the frame to
		// fit it.
		lab.setPreferredSize(new Dimension((int)lab.width, (int)lab.height));
		frame.add(lab);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowIconified(WindowEvent e) {
				lab.stop();
			}
			public void windowDeiconified(WindowEvent e) {
				lab.start();
			}
			public void windowClosing(WindowEvent e) {
				// As a host does, stop comes before destroy.
				lab.stop();
				lab.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		// init runs before the frame is shown and start only after, in host order.
		lab.init();
		frame.setVisible(true);
		lab.start();
	}
}
