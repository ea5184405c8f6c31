/*
 * Opens the named file into a clip as it is constructed.
 */
import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

// Loads a WAV file into a Clip and keeps it. Where that fails, it says why and the game goes on.
class PlaySound {
	Clip clip;

	public PlaySound(String fileName) {
		try {
			Clip loaded = AudioSystem.getClip();
			loaded.open(AudioSystem.getAudioInputStream(new File(fileName)));
			// Assigned only after open succeeds, so a failed load leaves clip null.
			clip = loaded;
		} catch (Exception e) {
			System.out.println("Could not load " + fileName + ": " + e);
		}
	}
}
