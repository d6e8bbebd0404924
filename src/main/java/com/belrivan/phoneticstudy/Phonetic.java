/*
 * Holds one phonetic table entry: a label string, a sound id, two picture ids, an animation id and
 * an array of word-sound ids, all set by the constructor and read back through getters.
 */
package com.belrivan.phoneticstudy;

public class Phonetic {	

    private String phonContent;
    private int phonSound;
    private int word_picID;
    private int word_picInvID;
    int gif_ID;
    /**
     * The array is stored and returned as passed, not copied, so callers share it.
     */
    int[] wordSnd;

    public Phonetic(String phonContent, int phonSound, int word_picID, int word_picInvID, int gif_ID, int[] wordSnd) {
    	this.phonContent = phonContent;
		this.phonSound = phonSound;
		this.word_picID = word_picID;
		this.word_picInvID = word_picInvID;
		this.gif_ID = gif_ID;
		this.wordSnd = wordSnd;
    }
    
	public String getPhoneticContent() {
		return phonContent;
	}
	
	public int getPhoneticSound() {
		return phonSound;
	}
	
	public int getPhoneticWordPic() {
		return word_picID;
	}

	public int getPhoneticWordPicInv() {
		return word_picInvID;
	}
	
	public int getPhoneticGif() {
		return gif_ID;
	}

	public int[] getPhoneticWordSnd() {
		return wordSnd;
	}
}
