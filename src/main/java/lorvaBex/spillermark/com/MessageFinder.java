/*
 * Maps a message number to its raw sound resource.
 */
package lorvaBex.spillermark.com;

public class MessageFinder {

	public static void main(String args[]) {

	}

	/**
	 * Numbers 1 to 15 give mess1 to mess15, so 8 (agency type 2, list position 2) gives mess8. Any
	 * other number, such as 0 or 16, falls through to mess1.
	 */
	public int returnMP3(int choice) {
		int MP3fileRef;
		switch (choice) {
		case 1:
			MP3fileRef = R.raw.mess1;
			break;
		case 2:
			MP3fileRef = R.raw.mess2;
			break;
		case 3:
			MP3fileRef = R.raw.mess3;
			break;
		case 4:
			MP3fileRef = R.raw.mess4;
			break;
		case 5:
			MP3fileRef = R.raw.mess5;
			break;
		case 6:
			MP3fileRef = R.raw.mess6;
			break;
		case 7:
			MP3fileRef = R.raw.mess7;
			break;
		case 8:
			MP3fileRef = R.raw.mess8;
			break;
		case 9:
			MP3fileRef = R.raw.mess9;
			break;
		case 10:
			MP3fileRef = R.raw.mess10;
			break;
		case 11:
			MP3fileRef = R.raw.mess11;
			break;
		case 12:
			MP3fileRef = R.raw.mess12;
			break;
		case 13:
			MP3fileRef = R.raw.mess13;
			break;
		case 14:
			MP3fileRef = R.raw.mess14;
			break;
		case 15:
			MP3fileRef = R.raw.mess15;
			break;
		default:
			MP3fileRef = R.raw.mess1;
		}
		return MP3fileRef;
	}
}
