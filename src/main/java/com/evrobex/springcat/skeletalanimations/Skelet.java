/*
 * Holds a skeleton's bones in a Hashtable keyed by string ID; putBone replaces any bone already
 * stored under that ID and returns its argument.
 */
package com.evrobex.springcat.skeletalanimations;

import java.util.Hashtable;

public class Skelet {
	protected Hashtable<String, Bone> bones = new Hashtable<String, Bone>();

	public Hashtable<String, Bone> getBones() {
		return bones;
	}
	
	public void setBones(Hashtable<String, Bone> bones) {
		this.bones = bones;
	}
	
	public Bone getBone(String ID) {
		return getBones().get(ID);
	}
	
	public Bone putBone(String ID, Bone bone) {
		getBones().put(ID, bone);
		return bone;
	}
	
}
