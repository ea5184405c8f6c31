/**
 * Truncating Math.random times n gives a whole number below n when n is positive.
 */
class MyLib {
	// a random int from 0 to n-1
	public static int randomInt(int n) {
		return (int) (Math.random() * n);
	}
}
