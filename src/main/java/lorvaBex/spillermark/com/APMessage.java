/*
 * Holds one alarm's choices: a message number, a ring tone number and an Agency. The
 * agency-prefixed methods pass straight through to that Agency, reading or writing its type and
 * its resource IDs for the message list, image and intro clip.
 */
package lorvaBex.spillermark.com;

public class APMessage {
	int ApMessage;
	Agency agency;
	int RingTone;
	boolean allDone;

	public int getApMessage() {
		return ApMessage;
	}

	public void setApMessage(int apMessage) {
		ApMessage = apMessage;
	}

	public Agency getAgency() {
		return agency;
	}

	public void setAgency(Agency agency) {
		this.agency = agency;
	}

	public int getRingTone() {
		return RingTone;
	}

	public void setRingTone(int ringTone) {
		RingTone = ringTone;
	}


	public void setAllDone(boolean allDone) {
		this.allDone = allDone;
	}

	/**
	 * Defaults to message 1 and ring tone 1 with a fresh Agency, whose own constructor supplies
	 * the first agency's resources.
	 */
	public APMessage() {
		ApMessage = 1;
		agency = new Agency();
		RingTone = 1;
		allDone = true;



	}

	public static void main(String[] args) {

	}

	public boolean getAllDone() {
		return false;
	}

	public void setAgencyOptions(int stringRes) {
		agency.setArrayItems(stringRes);
	}

	public int getAgencyOptions() {
		return agency.getArrayItems();
	}

	public void setAgencyImage(int image) {
		agency.setImage(image);
	}

	public void setAgencyType(int type) {
		agency.setType(type);
	}

	public void setAgencyVoice(int intro) {
		agency.setIntro(intro);

	}

	public int getAgencyVoice() {
		return agency.getIntro();

	}

	public int getAgencyImage() {
		return agency.getImage();

	}
	
	public int getAgencyType(){
		return agency.getType();
	}

}
