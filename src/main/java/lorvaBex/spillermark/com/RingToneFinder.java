package lorvaBex.spillermark.com;

/**
 * Holds no state, so any instance returns the same resource for a given selection.
 */
public class RingToneFinder {

	public static void main(String[] args) {
	}
	// Maps a ring tone selection (1-6) to its raw resource; anything else falls back to ring1
	public int returnMP3(int selection) {
		int mp3ref;
		switch (selection) {
        case(1):
        	mp3ref = R.raw.ring1;
        	break;
        case(2):
        	mp3ref = R.raw.ring2;
        	break;
        case(3):
        	mp3ref = R.raw.ring3;
        	break;
        case(4):
        	mp3ref = R.raw.ring4;
        	break;
        case(5):
        	mp3ref = R.raw.ring5;
        	break;
        case(6):
        	mp3ref = R.raw.ring6;
        	break;
        // Zero, negative and values above 6 all land here, so a valid R.raw id is always returned.
        default:
        	mp3ref = R.raw.ring1;
        	break;
		}
		return mp3ref;
	}
}
