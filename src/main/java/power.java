// The power-up, which falls at x 400 in the middle of the play field.
class power {
	int x = 400, y;
	boolean active;
}
