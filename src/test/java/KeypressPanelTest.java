/*
 * Drives KeypressPanel by hand with its timer stopped: key sends synthetic key events, tick runs
 * one game step and paint draws into an off-screen image. Movement and firing are checked after
 * tick, and hits, pickups and respawns after paint. Fields such as flip, positions and lives are
 * set directly to reach each case.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeypressPanelTest {
	KeypressPanel panel;
	player p0, p1;

	@BeforeEach
	void build() {
		panel = new KeypressPanel("");
		panel.time.stop();
		p0 = panel.p[0];
		p1 = panel.p[1];
	}

	void key(int id, char c) {
		// Carries only the typed character; the key code is left undefined.
		KeyEvent ke = new KeyEvent(panel, id, 0, 0, KeyEvent.VK_UNDEFINED, c);
		if (id == KeyEvent.KEY_PRESSED) panel.keyPressed(ke);
		else panel.keyReleased(ke);
	}

	void tick() {
		panel.actionPerformed(null);
	}

	void paint() {
		panel.paintComponent(new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	int shots(player s) {
		int n = 0;
		for (bullet shot : s.b) if (shot.active) n++;
		return n;
	}

	@Test
	void startShowsTheRunningPanelInAWindow() {
		Game.main(new String[0]);
		KeypressPanel shown = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && ((JFrame) f).getContentPane().getComponent(0) instanceof KeypressPanel k) shown = k;
		assertNotNull(shown);
		assertTrue(shown.time.isRunning());
		for (Frame f : Frame.getFrames()) f.dispose();
		shown.time.stop();
	}

	@Test
	void heldKeysMoveTheShipsTenPixelsATickWithinTheBounds() {
		// Left, right, up, down for p0, then the same for p1; e.g. k 5 picks p1 and '3', giving x
		// 310.
		String keys = "adws1352";
		int[][] step = {{-10, 0}, {10, 0}, {0, -10}, {0, 10}};
		for (int k = 0; k < 8; k++) {
			player s = panel.p[k / 4];
			s.x = 300;
			s.y = 300;
			key(KeyEvent.KEY_PRESSED, keys.charAt(k));
			tick();
			assertEquals(300 + step[k % 4][0], s.x);
			assertEquals(300 + step[k % 4][1], s.y);
			key(KeyEvent.KEY_RELEASED, keys.charAt(k));
			tick();
			assertEquals(300 + step[k % 4][0], s.x);
			assertEquals(300 + step[k % 4][1], s.y);
		}
		// Each ship sits on its limit and pushes outward, so no position changes.
		p0.x = 10;
		p0.y = 10;
		p1.x = 750;
		p1.y = 500;
		for (char c : "aw32".toCharArray()) key(KeyEvent.KEY_PRESSED, c);
		tick();
		assertArrayEquals(new int[] {10, 10, 750, 500}, new int[] {p0.x, p0.y, p1.x, p1.y});
	}

	@Test
	void aVolleyFiresPowerShotsAndShotsKillEnemies() {
		// With fire held, flip 3 fires nothing and drops the flag; flip 4 fires.
		panel.flip = 3;
		key(KeyEvent.KEY_PRESSED, 'b');
		tick();
		assertEquals(0, shots(p0));
		assertFalse(p0.fire);
		p1.power = 2;
		panel.flip = 4;
		key(KeyEvent.KEY_PRESSED, ']');
		tick();
		assertEquals(2, shots(p1));
		p1.alive = false;

		panel.fighter(0);
		int score = p0.score;
		for (int life = 1; life >= 0; life--) {
			panel.flip = 4;
			key(KeyEvent.KEY_PRESSED, 'b');
			tick();
			assertEquals(1, shots(p0));
			dot e = panel.d[0];
			// Puts the fighter just above the ship so the new shot hits it at paint.
			e.x = p0.x + 10;
			e.y = p0.y - 60;
			paint();
			assertEquals(0, shots(p0));
			assertEquals(life, e.life);
			assertEquals(life > 0, e.active);
		}
		assertTrue(panel.d[0].active && panel.d[0].y < 0);
		// Two hits, the second a kill, add 3 in all.
		assertEquals(score + 3, p0.score);
	}

	@Test
	void enemyShotsCostLivesOutsideCoverAndKillAtZero() {
		p0.power = 3;
		panel.fighter(0);
		panel.d[0].type = 0;
		panel.d[0].x = p0.x - 10;
		panel.d[0].y = p0.y - 20;
		// Flip 21 makes the fighter just above the ship shoot into p0.
		panel.flip = 21;
		tick();
		paint();
		assertEquals(2, p0.lives);
		assertEquals(35, p0.inv);
		assertEquals(1, p0.power);

		// While inv is 35, a shot on the ship costs no life.
		bullet shot = panel.b[199];
		shot.active = true;
		shot.x = p0.x + 10;
		shot.y = p0.y + 10;
		paint();
		assertEquals(2, p0.lives);

		// With no lives and no cover, the next hit kills p0, who then fires nothing.
		p0.lives = 0;
		p0.inv = 0;
		paint();
		assertFalse(p0.alive);
		panel.flip = 4;
		key(KeyEvent.KEY_PRESSED, 'b');
		tick();
		assertEquals(0, shots(p0));
	}

	@Test
	void thePowerUpFallsAndAddsPowerToTheShipOverIt() {
		// Flip 149 releases the power-up; after one paint it sits at y -2.
		panel.flip = 149;
		paint();
		assertTrue(panel.pup[0].active);
		assertEquals(-2, panel.pup[0].y);
		p0.x = panel.pup[0].x;
		p0.y = 0;
		paint();
		assertEquals(2, p0.power);
		assertFalse(panel.pup[0].active);

		panel.pup[0].active = true;
		// Near the 768 bottom, one paint moves it off and clears it.
		panel.pup[0].y = 765;
		paint();
		assertFalse(panel.pup[0].active);
	}

	@Test
	void enemiesSpawnAboveTheTopAndComeBackWhenTheyPassTheBottom() {
		boolean[] seen = new boolean[2];
		for (int n = 0; n < 200; n++) {
			panel.spawn(0);
			dot e = panel.d[0];
			// A type 2 here would overrun seen, so spawn gives fighters and destroyers only.
			seen[e.type] = true;
			assertEquals(e.type == 0 ? 40 : 80, e.size);
			assertEquals(e.type == 0 ? 2 : 5, e.life);
			assertTrue(e.y <= -50 && e.x >= 100 && e.x <= 700 && e.active);
		}
		assertArrayEquals(new boolean[] {true, true}, seen);
		dot old = panel.d[0];
		// Past the 768 bottom, so paint puts a new enemy in the slot.
		old.y = 769;
		paint();
		assertNotSame(old, panel.d[0]);
		assertTrue(panel.d[0].y < 0 && panel.d[0].active);
	}

	@Test
	void soundsLoadIntoAClipOrAreSkipped() {
		// Needs explosion1.wav in the working directory; a missing file leaves clip null.
		assertTrue(new PlaySound("explosion1.wav").clip.isOpen());
		assertNull(new PlaySound("missing.wav").clip);
	}
}
