// An enemy: its position, speed, size in pixels, type (0 fighter, 1 destroyer, 2 boss) and lives left.
class dot {
	int x, y, xv, yv, size, type, life;
	/**
	 * Cleared when life reaches zero; the slot later holds a fresh active enemy.
	 */
	boolean active = true;
}
