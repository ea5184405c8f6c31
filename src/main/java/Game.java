/*
 * Builds the frame, adds one KeypressPanel at 1024 by 768, and packs the frame so the window fits
 * that size before showing it.
 */
import java.awt.Dimension;

import javax.swing.JFrame;

// Starts the game in a window sized to the play area. The sounds are read from the working directory.
public class Game {
	public static void main(String[] args) {
		JFrame frame = new JFrame("Keypress");
		KeypressPanel panel = new KeypressPanel("");
		panel.setPreferredSize(new Dimension(1024, 768));
		frame.add(panel);
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
