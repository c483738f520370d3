/*
 * Maps one state entry from the state list response into three String fields, with getters and
 * setters that only read and write them; a key missing from the JSON leaves its field null.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

public class DiyaStateList {

	@SerializedName("english")
	private String english;

	@SerializedName("id")
	private String id;

	@SerializedName("status")
	private String status;


	public String getEnglish () {
		return english;
	}

	public String getId () {
		return id;
	}

	public String getStatus () {
		return status;
	}


	public void setEnglish (String value) {
		this.english = value;
	}

	public void setId (String value) {
		this.id = value;
	}

	public void setStatus (String value) {
		this.status = value;
	}

}
