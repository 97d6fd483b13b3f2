/*
 * Describes one selectable agency as a name, a type number and Android resource IDs for its
 * message string array, intro sound and image.
 */
package lorvaBex.spillermark.com;

public class Agency {
	String name;
	int type;
	int arrayItems;
	int intro;
	int image;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getArrayItems() {
		return arrayItems;
	}

	public void setArrayItems(int arrayItems) {
		this.arrayItems = arrayItems;
	}


	/**
	 * Starts as agency type 1 with the agency1 resources; APMessage overwrites these through its
	 * setters when another agency is picked.
	 */
	public Agency() {
		this.name = "CIA";
		this.type = 1;
		arrayItems = R.array.agency1_array;
		intro = R.raw.agencyintro1;
		image = R.drawable.agency1;
	}

	public void setAgency(int agencyNum) {

	}

	public int getIntro() {
		return intro;
	}

	public void setIntro(int intro) {
		this.intro = intro;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

}
