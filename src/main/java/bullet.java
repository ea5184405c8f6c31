// A shot: its position, speed and size in pixels. Player shots are never given a size, so they keep this one.
class bullet {
	int x, y, xv, yv, size = 5;
	/**
	 * Set while the shot is in flight; a hit clears it.
	 */
	boolean active;
}
