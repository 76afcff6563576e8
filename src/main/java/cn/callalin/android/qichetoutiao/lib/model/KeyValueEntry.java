/*
 * Plain holder for a key, a value and a tag string, with getters and setters and no checks; every
 * field starts null.
 */
package cn.callalin.android.qichetoutiao.lib.model;

public class KeyValueEntry {

	private String key;
	private String value;
	private String tag;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
}
