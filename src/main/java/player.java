// A ship, with its keys held, its shots and its state.
class player {
	bullet [] b = new bullet[50];
	/**
	 * A hit takes one life, sets inv to 35 and drops power to 1.
	 */
	int x, y, lives = 3, inv, power = 1, score, time;
	boolean left, right, up, down, fire, alive = true;
}
