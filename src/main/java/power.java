// The power-up, which falls at x 400.
class power {
	int x = 400, y;
	/**
	 * Set when the power-up drops; cleared on pickup or past the bottom.
	 */
	boolean active;
}
